package com.torrevel.seekingarrangement.views.uiutils;

import android.widget.TextView;

import com.torrevel.seekingarrangement.R;

/**
 * Written from its callers: helpers shared by the screens' views. The search filters name their
 * analytics events with convertToCamelCase.
 */
public class CommonUIComponentMethods {

    /** "Body type" gives "bodyType"; characters other than letters and digits separate words. */
    public static String convertToCamelCase(String text) {
        StringBuilder result = new StringBuilder();
        for (String word : text.trim().split("[^A-Za-z0-9]+")) {
            if (word.isEmpty()) continue;
            String lower = word.toLowerCase();
            result.append(result.length() == 0 ? lower : Character.toUpperCase(lower.charAt(0)) + lower.substring(1));
        }
        return result.toString();
    }

    /** The online dot before a member's name and the verified badge (badgeRes) after it. */
    public static void setOnlineAndVerifiedBadges(TextView name, boolean isOnline, boolean isVerified, int badgeRes) {
        name.setCompoundDrawablesRelativeWithIntrinsicBounds(isOnline ? R.drawable.circular_shape_online : 0, 0,
                isVerified ? badgeRes : 0, 0);
    }
}
