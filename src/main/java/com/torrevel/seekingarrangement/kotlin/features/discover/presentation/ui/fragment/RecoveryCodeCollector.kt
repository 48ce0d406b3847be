/*
 * Shows the recovery-code popup when a RecoveryCodeDataState.Success arrives, passing along its
 * data. The popup's callback submits the verified recovery code under the UID read from
 * metaDataViewModel. All other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showRecoveryCodePopup
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class RecoveryCodeCollector(
    private val fragment: SeekingFragment
) : FlowCollector<UserConfirmationViewModel.RecoveryCodeDataState> {
    override suspend fun emit(value: UserConfirmationViewModel.RecoveryCodeDataState) {
        when (value) {
            is UserConfirmationViewModel.RecoveryCodeDataState.Success -> {
                // requireContext throws if the fragment is not attached when a Success is emitted.
                fragment.requireContext().showRecoveryCodePopup(value.data) {
                    fragment.userConfirmationViewModel.submitVerifiedRecoveryCode(fragment.metaDataViewModel.getUserUID())
                }
            }
            else -> {}
        }
    }
}
