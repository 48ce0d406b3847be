/*
 * Keeps the saved-search spinner in step with the view model's saved searches state. Each success
 * reloads the adapter and restores the stored selection, and each error shows its message in a
 * snackbar.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility

internal suspend fun observeSavedSearchResults(model: SearchViewModel, fragment: SearchFiltersMainFragmentNew) {
    model.savedSearchesState.collect { state ->
        if (state is SearchViewModel.SearchSavedResultDataState.Success) {
            // Posting defers attaching the fragment as item listener until the spinner's message
            // queue runs, which is after this pass sets the adapter data and the selection.
            fragment.binding.savedSearchSpinner.post {
                fragment.binding.savedSearchSpinner.onItemSelectedListener = fragment
            }
            fragment.savedSearchSpinnerAdapter.setData(state.data)
            if (state.data.isNotEmpty()) {
                // Position 0 leaves the buttons and selection as they are; any other stored
                // position shows delete and rename and reselects it.
                if (model.spinnerSelectedPosition != 0) {
                    fragment.hideShowDeleteAndRenameButton(true)
                    fragment.binding.savedSearchSpinner.setSelection(model.spinnerSelectedPosition)
                }
            } else {
                fragment.hideShowDeleteAndRenameButton(false)
            }
        } else if (state is SearchViewModel.SearchSavedResultDataState.Error) {
            CommonUtility.showSnackBar(fragment.requireView(), state.message)
        }
    }
}
