/*
 * Checks what the force-version use case returns for app version 4.91 against a StandInServer,
 * with each test first setting the server state it needs. `check` builds the service from the same
 * `NetworkModule` chain, logging interceptor to HTTP client to Retrofit client to service, and
 * runs the use case with "4.91" and "android". It returns the final emission, unwrapped from
 * `Success`. A server is started before each test and stopped after it.
 */
package com.torrevel.seekingarrangement.host

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.data.ForceVersionCheckRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckerUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionState
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import com.torrevel.seekingarrangement.testsupport.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** The version check's three outcomes, as the server answers the version the app sends (4.91). */
@RunWith(RobolectricTestRunner::class)
class ForceVersionRulesTest {

    /**
     * Set anew in `start` before each test; `stop` reads it afterwards.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = AppTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun check(): ForceVersionState {
        val app = RuntimeEnvironment.getApplication()
        val saService = NetworkModule.provideSaService(
            NetworkModule.getRetrofitClient(
                NetworkModule.providesHttpClient(app, NetworkModule.provideLoggingInterceptor())
            )
        )
        // `last()` collects the flow to its end and keeps only its final value; it throws if the
        // flow emits nothing.
        val result = runBlocking {
            ForceVersionCheckerUseCase(ForceVersionCheckRepositoryImpl(saService))("4.91", "android", "android").last()
        }
        // The cast throws if the response is not `Success`, so even the 404 case must come back as
        // `Success`.
        return (result as NetworkResponse.Success).result
    }

    @Test
    fun aSupportedVersionNeedsNoUpgrade() {
        server.setMinimumAppVersion("4.0")
        // 4.91 is at or above the 4.0 minimum, so `required` is false.
        assertEquals(ForceVersionState.ForceVersionStatus(required = false), check())
    }

    @Test
    fun anOlderVersionThanTheMinimumMustUpgrade() {
        // 4.91 is below the 5.2 minimum, so `required` is true.
        server.setMinimumAppVersion("5.2")
        assertEquals(ForceVersionState.ForceVersionStatus(required = true), check())
    }

    @Test
    fun anErrorThatAsksForNoUpdateForcesNone() {
        // a path the service does not serve: 404, "No such endpoint"
        System.setProperty("sa.server.url", server.baseUrl() + "elsewhere/")
        assertEquals(ForceVersionState.ForceVersionStatus(required = false), check())
    }

    @Test
    fun maintenanceWinsOverTheUpgrade() {
        server.setMinimumAppVersion("5.2")
        server.setMaintenance(true)
        // Both an upgrade and maintenance apply here, yet the state returned is `MaintenanceMode`,
        // not `ForceVersionStatus(required = true)`.
        assertEquals(ForceVersionState.MaintenanceMode(required = true), check())
    }
}
