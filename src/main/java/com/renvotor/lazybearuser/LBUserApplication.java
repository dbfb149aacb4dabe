package com.renvotor.lazybearuser;

import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

/**
 * Application subclass that starts the push, speech, crash-report, chat and customer-service SDKs
 * once per process and holds the last known location in memory.
 */
public class LBUserApplication extends MultiDexApplication {

    public static LBUserApplication application;

    private String provinceName;

    private String cityName;

    private String areaName;

    private double LocaLon;

    private double LocaLat;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any SDK starts so code run from those init calls can already reach
        // getInstance().
        application = this;

        initMeiqiaSDK();

        // The policy is built and installed before detectFileUriExposure() is called, so that
        // setting is not part of the active policy; only an empty VmPolicy is installed.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Debug mode is on for every build, including release builds.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");
    }

    /**
     * Before onCreate has run this returns a fresh, unattached instance that is not stored; its
     * location fields are empty and it has no usable Context.
     */
    public static LBUserApplication getInstance() {
        if (application == null) {
            return new LBUserApplication();
        } else {
            return application;
        }
    }

    /**
     * Both callbacks are empty, so a failed customer-service init is silent and nothing waits for
     * the client id.
     */
    private void initMeiqiaSDK() {
        // 启用美洽 SDK 的调试模式
        MQManager.setDebugMode(true);
        // 初始化美洽 SDK
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Sets all five location values at once; the single setters below change one field and leave
     * the rest as they were.
     */
    public void setCity(String provinceName, String cityName, String areaName, double mLocaLon, double mLocaLat) {

        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.LocaLon = mLocaLon;
        this.LocaLat = mLocaLat;
    }

    public double getLocaLon() {
        return LocaLon;
    }

    public void setLocaLon(double locaLon) {
        LocaLon = locaLon;
    }

    public double getLocaLat() {
        return LocaLat;
    }

    public void setLocaLat(double locaLat) {
        LocaLat = locaLat;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
