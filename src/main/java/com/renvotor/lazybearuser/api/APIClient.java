package com.renvotor.lazybearuser.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server's address is a setting: the system property
 * "lazybear.api", by default the backend stand-in on this machine.
 */
public class APIClient {

    public static final String BASE_URL_PROPERTY = "lazybear.api";

    private static APIClient instance;

    private final APIService apiService;

    private APIClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8808/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(APIService.class);
    }

    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public APIService getAPIService() {
        return apiService;
    }
}
