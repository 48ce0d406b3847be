package com.torrevel.seekingarrangement.networking;

import com.torrevel.seekingarrangement.global.SAApplication;
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule;

import retrofit2.Retrofit;

/**
 * The Retrofit of the app's backend for code outside Hilt: the same signed client as SaService.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            NetworkModule module = NetworkModule.INSTANCE;
            retrofit = module.getRetrofitClient(
                    module.providesHttpClient(SAApplication.getInstance(), module.provideLoggingInterceptor()));
        }
        return retrofit;
    }
}
