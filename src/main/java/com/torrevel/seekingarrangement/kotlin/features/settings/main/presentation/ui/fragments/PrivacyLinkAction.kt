/*
 * Click action in the form of a plain function that opens a fixed help page in a custom tab from
 * the fragment's activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import com.torrevel.seekingarrangement.utils.CommonUtility

class PrivacyLinkAction(private val fragment: VerifyPhoneNumberDialogFragment) :
    () -> Unit {

    override fun invoke() {
        CommonUtility.openInCustomTab(
            fragment.activity, "https://www.app.example/help/ticket", "privacy"
        )
    }
}
