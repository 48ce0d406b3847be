/*
 * Shows the latest subscription name in the pending overlay's package description, placed between
 * two string resources, or shows the error message in a snackbar. Other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.SubscriptionUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the latest subscription name or an error banner.
 */
internal class SubscriptionUiStateCollector(private val host: PremiumHostFragment) :
    FlowCollector<SubscriptionUiState> {

    override suspend fun emit(value: SubscriptionUiState) {
        when (value) {
            is SubscriptionUiState.Success -> {
                // An empty name leaves the current description unchanged instead of writing a
                // sentence with nothing between its two parts.
                if (value.name.isNotEmpty()) {
                    // With the name Gold, the text is the first resource, a space, Gold, a space,
                    // then the second resource.
                    val latestSubscription: String =
                        "${host.getString(R.string.label_latest_sub_part)} ${value.name} ${host.getString(
                            R.string.label_latest_sub_part_two
                        )}"
                    host.binding.pendingOverlay.tvPackageDesc.text = latestSubscription
                }
            }

            is SubscriptionUiState.Error -> {
                CommonFunctions.seekingSnackBar(host.binding.root, value.errorMessage, BarType.ERROR)
            }

            else -> Unit
        }
    }

}
