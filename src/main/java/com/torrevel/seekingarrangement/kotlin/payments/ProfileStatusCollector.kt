/*
 * After a profile status refresh ends, whether it succeeded or failed, waits half a second and
 * then leaves the payment screen.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel.UserProfileStatusDataState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigates to the next screen once profile status refresh is completed.
 */
internal class ProfileStatusCollector(private val host: PremiumHostFragment) :
    FlowCollector<UserProfileStatusDataState> {

    override suspend fun emit(value: UserProfileStatusDataState) {
        when (value) {
            is UserProfileStatusDataState.Success, is UserProfileStatusDataState.Error -> {
                // delay suspends, so if the collecting coroutine is cancelled it stops before
                // navigating.
                delay(500)
                // IDV purchases go to payment history; other purchases pop back to the previous
                // screen.
                if (host.upgradePackagesViewModel.IDV)
                    host.redirectToPaymentHistory()
                else
                    host.popBack()
            }
            else -> Unit
        }
    }
}
