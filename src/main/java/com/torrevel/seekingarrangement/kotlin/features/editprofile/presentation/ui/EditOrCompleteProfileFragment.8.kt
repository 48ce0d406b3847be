package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(EditCompleteProfileBaseFragment::class)
class EditOrCompleteProfileFragment :
    Hilt_EditOrCompleteProfileFragment(),
    Interaction,
    TextWatcher,
    View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates,
    PhotoInteraction {

    /*binding for current fragment*/
    private lateinit var binding: FragmentEditOrCompleteProfileBinding

    override fun afterTextChanged(input: Editable) {
        binding.run {
            // The edited field is identified by comparing the text hash codes
            when (input.hashCode()) {
                // The input is matched against each field's current text, and the first branch
                // whose hash equals it handles the change, so a collision between two fields'
                // texts sends the input to the earlier branch.
                includeForEditableTypes.editFieldHeading.text.hashCode() -> {
                    val length = input.length
                    // A heading is valid at 4 to 5000 characters. For example, 3 characters shows
                    // the minimum error and 5001 shows the maximum error, and both disable
                    // Continue. Empty text falls in the minimum branch.
                    when (length) {
                        in 4..5000 -> {
                            requireContext().enableButtonState(buttonContinue)
                            includeForEditableTypes.tvErrorMessageHeading.gone()
                        }
                        in 5001..Int.MAX_VALUE -> {
                            includeForEditableTypes.tvErrorMessageHeading.visible()
                            includeForEditableTypes.tvErrorMessageHeading.setText(R.string.error_max_heading)
                            requireContext().disableButtonState(buttonContinue)
                        }
                        in Int.MIN_VALUE until 4 -> {
                            includeForEditableTypes.tvErrorMessageHeading.visible()
                            includeForEditableTypes.tvErrorMessageHeading.setText(R.string.error_min_heading)
                            requireContext().disableButtonState(buttonContinue)
                        }
                    }
                }

                includeUsername.etUname.text.hashCode() -> {
                    // Non-empty text that fails the nickname pattern shows the restriction label.
                    // Empty text instead shows the missing-nickname message in the else branch.
                    if (input.isNotEmpty() && !Regex(Constants.NICKNAME_PATTERN).matches(input)) {
                        includeUsername.run {
                            tvHint.gone()
                            tvUnameReq.visible()
                            tvUnameReq.text =
                                getString(R.string.username_restriction_label)
                        }
                    } else {
                        includeUsername.run {
                            if (input.isNotEmpty()) {
                                tvUnameReq.invisible()
                            } else {
                                tvUnameReq.text =
                                    getString(R.string.missing_you_nickname_err_message)
                                tvUnameReq.visible()
                            }
                            tvHint.gone()
                        }
                    }
                    // Continue is enabled only for a non-empty nickname that matches the pattern,
                    // independent of which label was shown above.
                    if (input.isNotEmpty() && Regex(Constants.NICKNAME_PATTERN).matches(input)) {
                        requireContext().enableButtonState(buttonContinue)
                    } else {
                        requireContext().disableButtonState(buttonContinue)
                    }
                }

                includeLocation.locationSection.etLocation.text.hashCode() -> {
                    // Empty text sends no search request.
                    if (input.isNotEmpty()) getLocationSearchViewModel().fetchResultsUsingMicroService(
                        input.toString(),
                        metaDataViewModel.cfCountry
                    )
                }

                includeAboutMeLookingFor.editText.text.hashCode() -> {
                    val aboutMeLookingForStr = input.toString()
                    // The lower bound depends on locale. For example, 20 characters passes with
                    // the China limit of 15 but fails with the default limit of 50.
                    when (aboutMeLookingForStr.length) {
                        in getMinCharLimit()..5000 -> {
                            requireContext().enableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.GONE)
                        }
                        in 5001..Int.MAX_VALUE -> {
                            requireContext().disableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.VISIBLE)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setText(R.string.aboutme_max_common)
                        }

                        in Int.MIN_VALUE until getMinCharLimit()
                        -> {
                            requireContext().disableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.VISIBLE)
                            // The message is formatted with the current minimum, so it matches the
                            // bound that was checked.
                            val msg = getString(
                                R.string.aboutme_min_common,
                                getMinCharLimit()
                            )
                            includeAboutMeLookingFor.tvErrorMessageCommon.text = msg
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns 15 when the locale is China and 50 otherwise. It is used both for the range
     * check and for the error text.
     */
    private fun getMinCharLimit(): Int {
        if (metaDataViewModel.isLocaleChina) {
            return 15
        }
        return 50
    }

    private fun updateLocationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeLocation.root.visible()
        initializeLocation()
        // The reset runs after initializeLocation, so the location search state is cleared each
        // time this section is shown.
        resetLocationState()
    }
    private fun resetLocationState() {
        getLocationSearchViewModel().resetCurrentLocationState()
    }
}
