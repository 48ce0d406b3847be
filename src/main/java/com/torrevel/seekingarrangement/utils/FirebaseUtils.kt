package com.torrevel.seekingarrangement.utils

import com.torrevel.seekingarrangement.global.SAApplication
import java.util.Locale

/**
 * Names of the analytics events that are split by the member's sex and the sex they seek (as
 * stored at login or join), e.g. "sign_up_male_seeking_female".
 */
object FirebaseUtils {

    fun constructSignUpFbEvent(): String = "sign_up_" + sexAndPreference()

    fun constructPurchaseEventBasedOnSexAndPref(): String = "purchase_" + sexAndPreference()

    private fun sexAndPreference(): String {
        val context = SAApplication.getInstance()
        val sex = SAPreferences.readString(context, "sex").orEmpty()
        val preference = SAPreferences.readString(context, "gender_preference").orEmpty()
        return eventPart(sex) + "_seeking_" + eventPart(preference)
    }

    /** Analytics event names take letters, digits and underscores only. */
    private fun eventPart(value: String): String =
        value.lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "_").ifEmpty { "unknown" }
}
