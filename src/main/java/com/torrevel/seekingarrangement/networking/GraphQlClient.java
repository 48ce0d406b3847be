package com.torrevel.seekingarrangement.networking;

import com.apollographql.apollo.ApolloClient;
import com.torrevel.seekingarrangement.global.SAApplication;
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule;

/**
 * The ApolloClient of the app's backend for code outside Hilt: the same one NetworkModule builds.
 */
public class GraphQlClient {

    private static ApolloClient apolloClient;

    public static synchronized ApolloClient getClient() {
        if (apolloClient == null) {
            NetworkModule module = NetworkModule.INSTANCE;
            apolloClient = module.provideApolloClient(
                    module.providesHttpClient(SAApplication.getInstance(), module.provideLoggingInterceptor()));
        }
        return apolloClient;
    }
}
