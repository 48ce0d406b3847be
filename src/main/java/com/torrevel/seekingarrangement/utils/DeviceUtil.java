package com.torrevel.seekingarrangement.utils;

import android.os.Build;

/**
 * The device facts that login, join and support requests send (mobile_manufacturer,
 * mobile_model, os_version).
 */
public class DeviceUtil {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
