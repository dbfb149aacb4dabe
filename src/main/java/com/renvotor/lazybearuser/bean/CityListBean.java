package com.renvotor.lazybearuser.bean;

/**
 * One city and district of the city list (getCityList).
 */
public class CityListBean {

    private String cityname;
    private String areaname;

    public String getCityname() {
        return cityname;
    }

    public String getAreaname() {
        return areaname;
    }
}
