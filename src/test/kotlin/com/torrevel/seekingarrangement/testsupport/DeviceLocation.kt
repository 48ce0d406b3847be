package com.torrevel.seekingarrangement.testsupport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.lang.reflect.Proxy

/**
 * The device's location fix, as a test double for the device: Google's fused location client asks
 * the Play services app for fixes, which no Robolectric host has. This shadow of [LocationServices]
 * hands out a client that answers with [fix]. A test takes it with
 * `@Config(shadows = [DeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])`
 * and lets the app read the location with [grantPermissions].
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        /** The device's fix (Las Vegas unless a test sets another). */
        var fix: Location = at(36.1699, -115.1398)

        fun at(latitude: Double, longitude: Double) = Location("fused").also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        }

        fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()

        @JvmStatic @Resetter
        fun reset() { fix = at(36.1699, -115.1398) }

        /** Last and current location answer the fix; updates deliver it once on the main looper; the rest completes. */
        private fun client() = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            val main = Handler(Looper.getMainLooper())
            args.orEmpty().forEach { arg ->
                if (method.name == "requestLocationUpdates" && arg is LocationCallback) main.post { arg.onLocationResult(LocationResult.create(listOf(fix))) }
                if (method.name == "requestLocationUpdates" && arg is LocationListener) main.post { arg.onLocationChanged(fix) }
            }
            when {
                method.name == "getLastLocation" || method.name == "getCurrentLocation" -> Tasks.forResult(fix)
                method.name == "equals" -> proxy === args!![0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "DeviceLocation client"
                method.returnType == Task::class.java -> Tasks.forResult(null)
                else -> null
            }
        } as FusedLocationProviderClient
    }
}
