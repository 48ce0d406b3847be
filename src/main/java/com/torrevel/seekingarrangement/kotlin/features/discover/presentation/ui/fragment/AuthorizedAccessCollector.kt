/*
 * Routes each authorized-data state to the owning SeekingFragment: a Success hands its data to the
 * fragment's handleDialog, a RedirectToLogin calls the fragment's clearDataAndLogout, and every
 * other state is dropped with no effect.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizedAccessCollector(
    private val fragment: SeekingFragment
) : FlowCollector<UserConfirmationViewModel.AuthorizedDataState> {
    override suspend fun emit(value: UserConfirmationViewModel.AuthorizedDataState) {
        when (value) {
            is UserConfirmationViewModel.AuthorizedDataState.Success -> {
                fragment.handleDialog(value.data)
            }
            is UserConfirmationViewModel.AuthorizedDataState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }
            else -> {}
        }
    }
}
