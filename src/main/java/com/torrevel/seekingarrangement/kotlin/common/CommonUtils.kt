/*
 * Opens this app's system details settings screen from any Context, adding FLAG_ACTIVITY_NEW_TASK
 * so non-Activity contexts can start it.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object CommonUtils {
    fun Context.openAppSettings() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.also(::startActivity)
    }
}
