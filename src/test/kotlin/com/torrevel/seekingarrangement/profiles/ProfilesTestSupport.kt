package com.torrevel.seekingarrangement.profiles

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import com.torrevel.seekingarrangement.testsupport.signedCall
import com.torrevel.seekingarrangement.utils.SAPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import standin.server.StandInServer

/** The app's own clients, built as its Hilt network module builds them (signed with the stored keys). */
object ProfilesTestSupport {
    private val client get() = NetworkModule.providesHttpClient(AppTestSupport.context, NetworkModule.provideLoggingInterceptor())

    fun apollo(): ApolloClient = NetworkModule.provideApolloClient(client)

    fun saService(): SaService = NetworkModule.provideSaService(NetworkModule.getRetrofitClient(client))

    /** Collects a use case's flow and returns its last answer (after Loading). */
    fun <T> last(flow: Flow<NetworkResponse<T>>): NetworkResponse<T> = runBlocking { flow.toList().last() }

    /** [email] buys a month of premium in the store: the test's own purchase, confirmed to the stand-in server as the app confirms one. */
    fun buyPremium(server: StandInServer, email: String) {
        val uid = AppTestSupport.signIn(server, email)
        server.recordPlayPurchase("purchase-$uid", "premium_1_month")
        val receipt = JSONObject().put("token", "purchase-$uid").put("productId", "premium_1_month")
        signedCall(server, "POST", "billing/mobile/confirm-payment/$uid", SAPreferences.readString(AppTestSupport.context, "api_key"),
            SAPreferences.readString(AppTestSupport.context, "api_secret"), JSONObject().put("receipt", receipt))
    }

    fun <T> result(flow: Flow<NetworkResponse<T>>): T = (last(flow) as NetworkResponse.Success<T>).result
}
