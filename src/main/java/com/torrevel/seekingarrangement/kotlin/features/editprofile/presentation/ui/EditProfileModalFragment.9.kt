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

@AndroidEntryPoint
class EditProfileModalFragment :
    Hilt_EditProfileModalFragment(),
    Interaction,
    TextWatcher,
    View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding

    override fun afterTextChanged(input: Editable) {
        // One watcher serves several fields. The changed text's hashCode is compared with each
        // field's current text hashCode, the first matching branch runs, and text matching no
        // field is ignored.
        when (input.hashCode()) {
            // Update For Heading
            binding.includeForEditableTypes.editFieldHeading.text.hashCode() -> {
                // Heading must be 4 to 5000 characters, both ends included. Outside that range
                // Continue is disabled and the too-long or too-short message is shown.
                if (input.length in 4..5000) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                    binding.includeForEditableTypes.tvErrorMessageHeading.gone()
                } else {
                    if (input.length > 5000) {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.visible()
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.setText(R.string.error_max_heading)
                    } else if (input.length < 4) {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.visible()
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.setText(R.string.error_min_heading)
                    } else {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.gone()
                    }
                    disableButtonState(requireContext(), binding.buttonContinue)
                }
            }

            // Update For UserName
            binding.includeUsername?.etUname?.text.hashCode() -> {
                // A non-empty nickname that fails NICKNAME_PATTERN shows the restriction label.
                // Empty text shows the missing-nickname message instead, so the two errors never
                // appear together.
                if (input.isNotEmpty() && !input.matches(Constants.NICKNAME_PATTERN.toRegex())) {
                    binding.includeUsername?.tvHint?.gone()
                    binding.includeUsername?.tvUnameReq?.visible()
                    binding.includeUsername?.tvUnameReq?.text =
                        getString(R.string.username_restriction_label)
                } else {
                    if (input.isNotEmpty()) {
                        binding.includeUsername?.tvUnameReq?.invisible()
                    } else {
                        binding.includeUsername?.tvUnameReq?.text =
                            getString(R.string.missing_you_nickname_err_message)
                        binding.includeUsername?.tvUnameReq?.visible()
                    }
                    binding.includeUsername?.tvHint?.gone()
                }

                // Continue is enabled only for a non-empty nickname matching the pattern, so
                // clearing the field also disables it.
                if (input.isNotEmpty() && input.toString().matches(Constants.NICKNAME_PATTERN.toRegex())) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                } else {
                    disableButtonState(requireContext(), binding.buttonContinue)
                }
            }

            // Location Search
            binding.includeLocation?.locationSection?.etLocation?.text.hashCode() -> {
                // Empty text starts no search. Results are scoped to metaDataViewModel.cfCountry.
                if (input.isNotEmpty()) {
                    locationSearchViewModel.fetchResultsUsingMicroService(
                        input.toString(), metaDataViewModel.cfCountry
                    )
                }
            }

            // Update For Looking for
            binding.includeAboutMeLookingFor.editText.text.hashCode() -> {
                // The lower bound depends on locale. For example, 30 characters pass under the
                // China locale (minimum 15) but fail elsewhere (minimum 50); 5000 is the upper
                // bound either way.
                if (input.length in getMinCharLimit()..5000) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                    binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility = View.GONE
                } else {
                    disableButtonState(requireContext(), binding.buttonContinue)
                    if (input.length > 5000) {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.VISIBLE
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.setText(R.string.aboutme_max_common)
                    } else if (input.length < getMinCharLimit()) {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.VISIBLE
                        // The too-short message is formatted with the same limit used in the
                        // check, so the text and the rule always agree.
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.text =
                            getString(R.string.aboutme_min_common, getMinCharLimit())
                    } else {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * Minimum About Me / Looking For length: 15 when metaDataViewModel reports the China locale,
     * otherwise 50.
     */
    private fun getMinCharLimit() =
        if (metaDataViewModel.isLocaleChina()) 15
        else 50

}
