/*
 * getWebHostPath always returns a fixed host URL and logs it at error level through Timber;
 * getWebHostFromPrefs reads the "webPathUrlTest" entry from SAPreferences.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context

import com.torrevel.seekingarrangement.utils.SAPreferences

import timber.log.Timber

class GetWebHostPath(private val mContext: Context) {

    fun getWebHostPath() : String {
        val webHostPathInUse = "https://members.webapp.example"
        Timber.e("webHostPathInUse=%s", webHostPathInUse)
        return webHostPathInUse
    }

    private fun getWebHostFromPrefs(mContext: Context): String? {
        return SAPreferences.readString(mContext, "webPathUrlTest")
    }

}
