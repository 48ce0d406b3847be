/*
 * Sends analytics events to SAApplication's Firebase instance, either with an empty Bundle or with
 * the caller's data, and discards any exception thrown so callers are never interrupted.
 */
package com.torrevel.seekingarrangement.utils

import android.os.Bundle

import com.torrevel.seekingarrangement.global.SAApplication

import timber.log.Timber

object FirebaseEventListener {
    @JvmStatic
    fun fbEvent(fbVal: String?) {
        fbEventTrack(fbVal)
    }

    private fun fbEventTrack(fbVal: String?) {
        try {
            val bundle = Bundle()
            // A null event name sends nothing.
            fbVal?.let {
                SAApplication.analyticsFirebase().logEvent(it, bundle)
            }
        } catch (ex: Exception) {
        }
    }

    @JvmStatic
    fun trackEventsWithData(eventName: String, data: Bundle){
        try {
            // The name and bundle are logged at error level before the event is sent.
            Timber.e("eventName=$eventName"+"eventData=%s", data.toString())
            SAApplication.analyticsFirebase().logEvent(eventName, data)
        } catch (ex: Exception) {
        }
    }
}
