/*
 * Runs GPS driving navigation from a start point to a shop point, both passed as string extras in
 * the launching intent. onCreate sets up the navigation view and reads the four extras into
 * one-element start and end lists. When the navigation engine reports it is ready,
 * onInitNaviSuccess requests a driving route over those lists. Once a route is calculated,
 * navigation starts. The route request relies on the lists being filled in onCreate.
 */
package com.renvotor.lazybearuser.activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseNaviActivity;

import java.util.ArrayList;
import java.util.List;

public class GPSNaviActivity extends BaseNaviActivity {
    private String locaLon = "";
    private String locaLat = "";
    private String shopLon = "";
    private String shopLat = "";
    protected NaviLatLng mEndLatlng ;
    protected NaviLatLng mStartLatlng ;
    protected List<NaviLatLng> sList;
    protected List<NaviLatLng> eList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_dh);
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        viewOptions.setScreenAlwaysBright(false);//关闭屏幕常亮
        mAMapNaviView.setViewOptions(viewOptions);//设置导航界面UI选项
        iniView();
    }

    private void iniView() {
        locaLon = getIntent().getStringExtra("locaLon");
        locaLat = getIntent().getStringExtra("locaLat");
        shopLon = getIntent().getStringExtra("shopLon");
        shopLat = getIntent().getStringExtra("shopLat");
        // NaviLatLng takes latitude first, so each pair is passed as lat, lon. A missing or
        // non-numeric extra makes parseDouble throw here, which aborts onCreate.
        mStartLatlng = new NaviLatLng(Double.parseDouble(locaLat), Double.parseDouble(locaLon));
        mEndLatlng = new NaviLatLng(Double.parseDouble(shopLat), Double.parseDouble(shopLon));
        sList = new ArrayList<NaviLatLng>();
        eList = new ArrayList<NaviLatLng>();
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each list holds one point, for example start (30.1, 120.2) and end (30.3, 120.4), and
        // the route passes through mWayPointList in between.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Navigation begins only after a route exists. NaviType.GPS follows real device
        // positioning rather than a simulated drive.
        mAMapNavi.startNavi(NaviType.GPS);
    }
}
