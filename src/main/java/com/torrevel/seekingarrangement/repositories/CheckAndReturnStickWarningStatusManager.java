/*
 * Reads the "user" block of an API meta object and picks one warning kind from its flags. It opens
 * the screen that handles that kind and returns the kind's constant from Constants. There are two
 * checks: a full one and a shorter login one that looks only at the underage and
 * temporary-password flags. Every screen is opened through the private startActivity helper.
 * checkSuspensionCode parses a raw response separately and wipes stored login state when one of
 * two listed error codes is returned.
 */
package com.torrevel.seekingarrangement.repositories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.views.activities.AdminMessageShowActivity;
import com.torrevel.seekingarrangement.view.activities.StickChangePasswordActivity;
import com.torrevel.seekingarrangement.kotlin.features.stickwarning.StickWarningWebActivity;
import com.torrevel.seekingarrangement.views.activities.UnderAgeDocumentUploadActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckAndReturnStickWarningStatusManager {

    /**
     * The flags are tested as an else-if chain in a fixed priority, so at most one screen opens.
     * For example, a user with both has_unacknowledged_punishment and has_underage_punishment true
     * yields STICK_TYPE and only the web warning screen. The result is "" when there is no "user"
     * key or a read throws before a branch is chosen. It is NONE_TYPE when the user has no flag
     * set.
     */
    public String warningType(Context mContext, JSONObject metaObject) {
        String warningType = "";
        try {
            boolean has_unacknowledged_punishment = false;
            boolean has_underage_punishment = false;
            boolean is_admin_message = false;
            int is_age_verified = 0;
            int is_temp_password = 0;

            if (metaObject.has("user")) {
                JSONObject userObject = metaObject.getJSONObject("user");
                if (userObject.has("has_unacknowledged_punishment")) {
                    has_unacknowledged_punishment = userObject.getBoolean("has_unacknowledged_punishment");
                }

                if (userObject.has("has_underage_punishment")) {
                    has_underage_punishment = userObject.getBoolean("has_underage_punishment");
                }

                if (userObject.has("is_admin_message")) {
                    is_admin_message = userObject.getBoolean("is_admin_message");
                }

                if (userObject.has("is_temp_password")) {
                    // Only the value 2 leads to the password-reset screen; 0, 1 or any other
                    // number falls through to NONE_TYPE.
                    is_temp_password = userObject.getInt("is_temp_password");
                }

                //We will perform checking and launching activity accordingly

                if (has_unacknowledged_punishment) {
                    warningType = Constants.STICK_TYPE;
                    startActivity(mContext, new Intent(mContext, StickWarningWebActivity.class));
                } else if (has_underage_punishment) {
                    // The type is set before is_age_verified is read, so a non-integer
                    // is_age_verified returns UNDERAGE_TYPE without opening any screen.
                    warningType = Constants.UNDERAGE_TYPE;

                    // The value is read only in this branch and stays 0 when absent; it reaches
                    // the upload screen as an int extra.
                    if (userObject.has("is_age_verified")) {
                        is_age_verified = userObject.getInt("is_age_verified");
                    }

                    Intent intent = new Intent(mContext, UnderAgeDocumentUploadActivity.class);
                    intent.putExtra("is_age_verified", is_age_verified);
                    startActivity(mContext, intent);

                } else if (is_admin_message) {
                    warningType = Constants.ADMINMESSAGE_TYPE;
                    startActivity(mContext, new Intent(mContext, AdminMessageShowActivity.class));

                } else if (is_temp_password == 2) {
                    warningType = Constants.PASS_RESET_TYPE;
                    startActivity(mContext, new Intent(mContext, StickChangePasswordActivity.class));
                } else {
                    warningType = Constants.NONE_TYPE;
                    // at this point we have not any warning
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return warningType;
    }

    /**
     * Only has_underage_punishment and is_temp_password decide the result, and underage wins when
     * both are set. The punishment and admin-message flags never select a screen here.
     * Empty-string and NONE_TYPE results follow the same rules as warningType.
     */
    public String warningTypeOnLogin(Context mContext, JSONObject metaObject) {
        String warningType = "";
        boolean has_unacknowledged_punishment = false;
        boolean has_underage_punishment = false;
        boolean is_admin_message = false;
        int is_age_verified = 0;
        int is_temp_password = 0;

        try {
            if (metaObject.has("user")) {
                JSONObject userObject = metaObject.getJSONObject("user");
                if (userObject.has("has_unacknowledged_punishment")) {
                    has_unacknowledged_punishment = userObject.getBoolean("has_unacknowledged_punishment");
                }

                if (userObject.has("has_underage_punishment")) {
                    has_underage_punishment = userObject.getBoolean("has_underage_punishment");
                }

                if (userObject.has("is_admin_message")) {
                    is_admin_message = userObject.getBoolean("is_admin_message");
                }

                if (userObject.has("is_temp_password")) {
                    is_temp_password = userObject.getInt("is_temp_password");
                }

                //We will perform checking and launching activity accordingly

                if (has_underage_punishment) {
                    warningType = Constants.UNDERAGE_TYPE;

                    if (userObject.has("is_age_verified")) {
                        is_age_verified = userObject.getInt("is_age_verified");
                    }

                    Intent intent = new Intent(mContext, UnderAgeDocumentUploadActivity.class);
                    intent.putExtra("is_age_verified", is_age_verified);
                    startActivity(mContext, intent);
                } else if (is_temp_password == 2) {
                    warningType = Constants.PASS_RESET_TYPE;
                    startActivity(mContext, new Intent(mContext, StickChangePasswordActivity.class));
                } else {
                    warningType = Constants.NONE_TYPE;
                    // at this point we have not any warning
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return warningType;
    }

    /**
     * The answers that carry a warning also reach managers called from a receiver or a service,
     * whose context starts an activity only in a new task.
     */
    private void startActivity(Context mContext, Intent intent) {
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * The result is true only when the status is present and is not OK (compared
     * case-insensitively), error.code is an Integer, and the code equals one of the two listed
     * values. In that case stored credentials are cleared before the method returns. A malformed
     * response is logged and returns false.
     */
    public boolean checkSuspensionCode(Context mContext, String response) {
        boolean isSusupended = false;
        try {
            JSONObject mainObj = new JSONObject(response);
            if (mainObj.has("status")) {
                String status = mainObj.getString("status");
                if (!status.equalsIgnoreCase(Constants.OK)) {
                    if (mainObj.has("error")) {
                        JSONObject errorObj = mainObj.getJSONObject("error");

                        // The instanceof test skips codes sent as strings, such as "40101013", so
                        // those never count as a suspension.
                        if (errorObj.has("code") && errorObj.get("code") instanceof Integer) {
                            int code = errorObj.getInt("code");
                            if ((code == 40101013 || code == 40308019)) {
                                clearAllData(mContext);
                                isSusupended = true;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSusupended;
    }

    /**
     * After this, any request signed from preferences reads empty credentials, and the login flag
     * reads 0.
     */
    private void clearAllData(Context mContext) {
        //Clear stored login state and API credentials
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }
}
