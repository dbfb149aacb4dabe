package com.renvotor.lazybearuser.base;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the navigation screen: owns the navigation engine and forwards the lifecycle to the
 * navigation view that the subclass sets up. Leaving the navigation view closes the screen.
 */
public abstract class BaseNaviActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onNaviCancel() {
        finish();
    }
}
