package com.renvotor.lazybearuser.bean;

import com.renvotor.lazybearuser.indexablerv.IndexableEntity;

/**
 * One city and district of the city list (getCityList); the list is indexed by the city's name.
 */
public class CityListBean implements IndexableEntity {

    private String cityname;
    private String areaname;

    public String getCityname() {
        return cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    @Override
    public String getFieldIndexBy() {
        return cityname;
    }
}
