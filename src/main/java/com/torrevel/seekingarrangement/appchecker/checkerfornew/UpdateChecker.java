/*
 * Declares a static update-check entry point, marked JvmStatic for Kotlin callers, taking a
 * context, version string and dialog flag.
 */
package com.torrevel.seekingarrangement.appchecker.checkerfornew;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public class UpdateChecker {
    @JvmStatic
    public static void checkForDialog(Context context, String currentVersion, boolean showDialog){
    }

}
