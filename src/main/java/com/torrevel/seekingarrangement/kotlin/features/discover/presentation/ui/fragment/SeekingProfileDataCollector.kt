/*
 * Turns each emitted profile-data state into calls on SeekingFragment. Loading turns the shimmer
 * on, and Success and Error turn it off before showing cards or an error. RedirectToLogin logs
 * out, and None does nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showCommonErrorDialog
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel.SeekingProfileDataState
import kotlinx.coroutines.flow.FlowCollector

internal class SeekingProfileDataCollector(
    private val seekingFragment: SeekingFragment
) :
    FlowCollector<SeekingProfileDataState> {
    override suspend fun emit(value: SeekingProfileDataState) {
        if (value is SeekingProfileDataState.Success) {
            seekingFragment.hideShowShimmerEffect(false)
            // An empty success list shows the no-data view and leaves the adapter's current data
            // untouched.
            if (value.data.isNotEmpty()) {
                seekingFragment.cardStackViewAdapter.setData(value.data)
                seekingFragment.removeItemCard()
            } else {
                seekingFragment.noDataUI()
            }
        } else if (value is SeekingProfileDataState.Error) {
            seekingFragment.hideShowShimmerEffect(false)
            // This is a case-sensitive substring test, so only messages containing exactly "swipe
            // blocked" show the spam-prevention card.
            if (value.message.contains("swipe blocked")) {
                seekingFragment.showSpamPreventionCardTwo()
            } else {
                // requireContext throws if the fragment is detached when this state arrives.
                seekingFragment.requireContext().showCommonErrorDialog(
                    seekingFragment.getString(R.string.error),
                    value.message
                )
            }
        } else if (value is SeekingProfileDataState.RedirectToLogin) {
            seekingFragment.clearDataAndLogout()
        } else if (value is SeekingProfileDataState.Loading) {
            seekingFragment.hideShowShimmerEffect(true)
        } else if (value is SeekingProfileDataState.None) {

        }
    }
}
