/*
 * Navigates from search to the standalone weight screen, and shows an error snackbar on the
 * fragment's root view if that navigation fails.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions

internal class MissingWeightNavigationAction(private val fragment: SearchFragmentNew) :
    () -> Unit {
    override fun invoke() {
        // NavController throws IllegalArgumentException when the action cannot be resolved from
        // the current destination; only that exception is caught, others propagate.
        try {
            fragment.findNavController()
                .navigate(R.id.action_from_searchFragment_to_standaloneWeightFragment)
        } catch (e: IllegalArgumentException) {
            CommonFunctions.seekingSnackBar(
                fragment.binding.root,
                fragment.getString(R.string.navigate_to_profile_fill_wight_error),
                BarType.ERROR
            )
        }
    }
}
