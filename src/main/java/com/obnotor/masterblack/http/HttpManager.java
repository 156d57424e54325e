/*
 * Builds one Retrofit service lazily, on the first getHttpManager call, and hands that same
 * instance to every caller. Its OkHttp client has a 15 s connect timeout and a 30 s read timeout.
 * Gson parses the bodies, and the RxJava2 adapter makes service methods return Observables.
 */
package com.obnotor.masterblack.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the system property api.url where one is
 * set, else ApiStores.API_SERVER_URL.
 */
public class HttpManager {

    private static HttpManager httpManager;
    private final ApiStores apiStores;

    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        apiStores = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", ApiStores.API_SERVER_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiStores.class);
    }

    /**
     * Synchronized so that two threads racing on the first call still build only one client.
     */
    public static synchronized HttpManager getHttpManager() {
        if (httpManager == null) {
            httpManager = new HttpManager();
        }
        return httpManager;
    }

    public ApiStores getHttpService() {
        return apiStores;
    }
}
