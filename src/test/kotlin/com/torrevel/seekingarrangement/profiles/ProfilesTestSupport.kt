package com.torrevel.seekingarrangement.profiles

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/** The app's own clients, built as its Hilt network module builds them (signed with the stored keys). */
object ProfilesTestSupport {
    private val client get() = NetworkModule.providesHttpClient(AppTestSupport.context, NetworkModule.provideLoggingInterceptor())

    fun apollo(): ApolloClient = NetworkModule.provideApolloClient(client)

    fun saService(): SaService = NetworkModule.provideSaService(NetworkModule.getRetrofitClient(client))

    /** Collects a use case's flow and returns its last answer (after Loading). */
    fun <T> last(flow: Flow<NetworkResponse<T>>): NetworkResponse<T> = runBlocking { flow.toList().last() }

    fun <T> result(flow: Flow<NetworkResponse<T>>): T = (last(flow) as NetworkResponse.Success<T>).result
}
