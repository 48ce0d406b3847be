/*
 * Builds six matching chains of HTTP client, Retrofit and service interface, each bound under its
 * own @Named key, plus a GraphQL client that reuses the "sa" HTTP client. A service call goes from
 * the Retrofit call factory, which signs the request, through the signing interceptor, which signs
 * it again and passes the response to the metadata refresh, then through the logging interceptor
 * to the network. sign() is the one place that reads the stored credentials, so Retrofit and
 * GraphQL requests get the same three headers.
 */
package com.torrevel.seekingarrangement.kotlin.di.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.torrevel.seekingarrangement.global.SAApplication
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.ThanosService
import com.torrevel.seekingarrangement.kotlin.features.common.metadata.MetaDataInterceptor
import com.torrevel.seekingarrangement.kotlin.features.onboarding.data.service.SuggestNicknameService
import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService
import com.torrevel.seekingarrangement.utils.ConfigFile
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The clients of the app's backend. Every base URL is ConfigFile's server URL. The clients of the
 * app's own services sign each call of a signed-in member (MakeAuthorizationHelper) and apply the
 * metadata that a response carries (MetaDataInterceptor).
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * One logger is shared by all six clients. BASIC writes only the request line and the response
     * status line with its timing and size, not headers or bodies.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * Each named client is its own singleton built by signedClient. The six are configured alike,
     * and each build gets its own connection pool and dispatcher.
     */
    @Provides
    @Singleton
    @Named("sa")
    fun providesHttpClient(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    @Provides
    @Singleton
    @Named("search")
    fun providesHttpClientSearch(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    @Provides
    @Singleton
    @Named("messagingSls")
    fun providesHttpClientMessagingSls(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    @Provides
    @Singleton
    @Named("dragyn")
    fun providesHttpClientDragyn(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    @Provides
    @Singleton
    @Named("thanos")
    fun providesHttpClientThanos(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    @Provides
    @Singleton
    @Named("nickname")
    fun providesHttpClientNickname(
        @ApplicationContext appContext: Context,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = signedClient(appContext, loggingInterceptor)

    /**
     * Each Retrofit is paired with the HTTP client of the same name. All six share the base URL,
     * call factory and converters set in retrofit().
     */
    @Provides
    @Singleton
    @Named("sa")
    fun getRetrofitClient(@Named("sa") httpClient: OkHttpClient): Retrofit = retrofit(httpClient)

    @Provides
    @Singleton
    @Named("search")
    fun getRetrofitClientSearch(@Named("search") httpClient: OkHttpClient): Retrofit = retrofit(httpClient)

    @Provides
    @Singleton
    @Named("messagingSls")
    fun getRetrofitClientMessagingSls(@Named("messagingSls") httpClient: OkHttpClient): Retrofit =
        retrofit(httpClient)

    @Provides
    @Singleton
    @Named("dragyn")
    fun getRetrofitClientDragyn(@Named("dragyn") httpClient: OkHttpClient): Retrofit = retrofit(httpClient)

    @Provides
    @Singleton
    @Named("thanos")
    fun getRetrofitClientThanos(@Named("thanos") httpClient: OkHttpClient): Retrofit = retrofit(httpClient)

    @Provides
    @Singleton
    @Named("nickname")
    fun getRetrofitClientNickname(@Named("nickname") httpClient: OkHttpClient): Retrofit =
        retrofit(httpClient)

    /**
     * Retrofit turns the interface into a proxy whose calls go through the call factory set in
     * retrofit().
     */
    @Provides
    @Singleton
    fun provideSaService(@Named("sa") retrofitClient: Retrofit): SaService =
        retrofitClient.create(SaService::class.java)

    @Provides
    @Singleton
    fun provideSearch(@Named("search") retrofitClient: Retrofit): SearchService =
        retrofitClient.create(SearchService::class.java)

    @Provides
    @Singleton
    fun provideMessagingSlsService(@Named("messagingSls") retrofitClient: Retrofit): MessagingSlsService =
        retrofitClient.create(MessagingSlsService::class.java)

    @Provides
    @Singleton
    fun provideDragyn(@Named("dragyn") retrofitClient: Retrofit): DragynService =
        retrofitClient.create(DragynService::class.java)

    @Provides
    @Singleton
    fun provideThanosService(@Named("thanos") retrofitClient: Retrofit): ThanosService =
        retrofitClient.create(ThanosService::class.java)

    @Provides
    @Singleton
    fun provideSuggestNicknameService(@Named("nickname") retrofitClient: Retrofit): SuggestNicknameService =
        retrofitClient.create(SuggestNicknameService::class.java)

    /**
     * GraphQL requests do not pass through Retrofit's call factory, so only the "sa" client's
     * interceptor signs them. The endpoint is the server URL with "graphql" appended directly, so
     * that URL must end in a slash: a path of "/api/" gives "/api/graphql".
     */
    @Provides
    @Singleton
    fun provideApolloClient(@Named("sa") httpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(ConfigFile.getInstance().serverUrl + "graphql")
            .okHttpClient(httpClient)
            .build()

    /**
     * Each call is signed when it is made, on the caller's thread (and again when it goes out): a
     * call made just before a sign-out clears the credentials, such as the logout call, still goes
     * out signed. Callbacks of enqueued calls run on the main thread, as Retrofit does on a device.
     */
    private fun retrofit(httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ConfigFile.getInstance().serverUrl)
        .callFactory { request -> httpClient.newCall(sign(SAApplication.getInstance(), request)) }
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The signing interceptor is added first, which makes it the outermost. The logger sees the
     * signed request, and refreshMetadata gets the response only after the logger has handled it.
     */
    private fun signedClient(appContext: Context, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(signingInterceptor(appContext))
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * Signs the call when a member is signed in (api_key/api_secret stored), with the path relative
     * to the base URL, then hands the response to MetaDataInterceptor.
     */
    private fun signingInterceptor(appContext: Context) = Interceptor { chain ->
        val response = chain.proceed(sign(appContext, chain.request()))
        // Runs on the call's thread, before the response reaches Retrofit's converter. It runs for
        // error statuses too, since the interceptor does not check the code.
        MetaDataInterceptor.refreshMetadata(appContext, response)
        response
    }

    private fun sign(appContext: Context, request: Request): Request {
        val apiKey = SAPreferences.readString(appContext, "api_key")
        // With no stored key, such as before sign-in, the request goes out unchanged. Only the key
        // is tested; the secret is read as it is stored.
        if (apiKey.isNullOrEmpty()) return request
        val basePath = ConfigFile.getInstance().serverUrl.toHttpUrl().encodedPath
        // The signed path is the request path with the base URL's path removed. For example, a
        // base path of "/api/" and a request of "/api/users/me" give "users/me". A path that does
        // not start with the base path is signed whole.
        val path = request.url.encodedPath.removePrefix(basePath)
        // This is Date's default text form in the device time zone. The same string goes into both
        // the signature and the Date header, so the two always agree.
        val date = Date().toString()
        val key = MakeAuthorizationHelper.makeAuthorizationKey(
            apiKey, SAPreferences.readString(appContext, "api_secret"), request.method, path, date,
            MakeAuthorizationHelper.sixNumberRandom()
        )
        // header() replaces any value already set under that name. The second signing therefore
        // overwrites the first, with a new date and random number, instead of adding duplicate
        // headers.
        return request.newBuilder()
            .header("api_key", apiKey)
            .header("Date", date)
            .header("Authorization", "Basic " + MakeAuthorizationHelper.base64(key))
            .build()
    }
}
