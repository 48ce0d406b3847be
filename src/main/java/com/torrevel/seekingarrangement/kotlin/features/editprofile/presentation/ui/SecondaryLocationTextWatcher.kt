/*
 * Runs a location search after every edit of the secondary-location field. It passes the field's
 * full current text and the country from the metadata view model to the location search view
 * model.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Editable
import android.text.TextWatcher

class SecondaryLocationTextWatcher(private val owner: EditProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do here as of now
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do here as of now
    }

    /**
     * The text is read from the bound field, not from the argument, and an emptied field still
     * starts a search with empty text.
     */
    override fun afterTextChanged(s: Editable?) {
        owner.locationSearchViewModel.fetchResultsUsingMicroService(
            owner.binding.itemSecondaryLocation.etSecondaryLocation.editableText.toString(),
            owner.metaDataViewModel.getCfCountry()
        )

    }
}
