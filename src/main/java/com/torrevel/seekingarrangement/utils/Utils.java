package com.torrevel.seekingarrangement.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes, a date of birth in milliseconds, small stored flags and the rooted-device checks.
 */
public class Utils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return (int) (dp * metrics().density);
    }

    /** The screen width in dp. */
    public static int getWidthDp() {
        return (int) (metrics().widthPixels / metrics().density);
    }

    /** The screen height in dp. */
    public static int getHeightDp() {
        return (int) (metrics().heightPixels / metrics().density);
    }

    /** The display size in pixels. */
    public static Point getDisplaySize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /** A date picked as "MM/dd/yyyy" in epoch milliseconds (0 if it does not parse). */
    public static long getMilliFromDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static void saveBooleanForKey(Context context, boolean value, String key) {
        SAPreferences.putBoolean(context, key, value);
    }

    public static boolean getBooleanForKey(Context context, String key) {
        return SAPreferences.getBoolean(context, key);
    }

    /** Built with test keys. */
    public static boolean checkRootMethod1() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /** An su binary or a superuser app in a usual place. */
    public static boolean checkRootMethod2() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The device's own "which" finds su. */
    public static boolean checkRootMethod3() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
