/*
 * Reacts to each add-mobile-number state emitted into this collector, acting on the
 * VerifyPhoneNumberDialogFragment it was built with. On Success it resets the view model's verify
 * states, dismisses the progress dialog, shows a success snackbar and finishes the hosting
 * activity. Every other state only dismisses the progress dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingAddMobileNumberState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class AddMobileNumberCollector(private val fragment: VerifyPhoneNumberDialogFragment) :
    FlowCollector<SettingAddMobileNumberState> {

    override suspend fun emit(state: SettingAddMobileNumberState) {

        when (state) {
            is SettingAddMobileNumberState.Success -> {
                with(fragment.verifyAddMobileViewModel) {
                    resetVerifyMobileNumberStates()
                }
                CommonUtility.dismissProgressDialog()
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    fragment.getString(R.string.thankyou_phone_verification_message),
                    BarType.SUCCESS
                )
                // Finishing the activity comes last, because the snackbar above needs
                // requireView(), which throws once the fragment's view is gone.
                fragment.requireActivity().finish()
            }

            else -> {
                CommonUtility.dismissProgressDialog()
            }
        }

    }

}
