package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction,
    TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding
    private lateinit var adapterChoices: OnboardingChoiceAdapter

    // Stores the edited value of the current list type in the view model
    private fun setEditableValues() {
        // Free-text types store the same string as both id and value, because typed input has no
        // separate identifier.
        when (editProfileViewModel.currentListType) {
            "about_me" -> {
                // Text longer than 4000 characters is not stored, so the view model keeps whatever
                // value it held for about_me before this edit.
                if (binding.includeAboutMeLookingFor.editText.editableText.length <= 4000) {
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(
                            binding.includeAboutMeLookingFor.editText.editableText.toString(),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    editProfileViewModel.updateLocalModerationDataCopy("about_me")
                    editProfileViewModel.addItemDataMap(
                        binding.includeAboutMeLookingFor.editText.editableText.toString(),
                        binding.includeAboutMeLookingFor.editText.editableText.toString()
                    )
                }
            }
            "looking_for" -> {
                // Same 4000-character cap as about_me; a longer edit leaves the earlier
                // looking_for value in place.
                if (binding.includeAboutMeLookingFor.editText.editableText.length <= 4000) {
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(
                            binding.includeAboutMeLookingFor.editText.editableText.toString(),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                    editProfileViewModel.addItemDataMap(
                        binding.includeAboutMeLookingFor.editText.editableText.toString(),
                        binding.includeAboutMeLookingFor.editText.editableText.toString()
                    )
                }
            }
            "username" -> {
                // Trimmed, so leading and trailing spaces never reach the stored username; the key
                // is written literally, matching currentListType in this branch.
                editProfileViewModel.mapOfSelectedOptions["username"] =
                    SelectedOption(
                        binding.includeUsername.etUname.text.toString().trim(),
                        binding.includeUsername.etUname.text.toString().trim()
                    )
                editProfileViewModel.updateLocalModerationDataCopy("username")
                editProfileViewModel.addItemDataMap(
                    binding.includeUsername.etUname.text.toString().trim(),
                    binding.includeUsername.etUname.text.toString().trim()
                )
            }
            "heading" -> {
                editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                    SelectedOption(
                        binding.includeForEditableTypes.editFieldHeading.editableText.toString(),
                        binding.includeForEditableTypes.editFieldHeading.editableText.toString()
                    )
                editProfileViewModel.updateLocalModerationDataCopy("heading")
                editProfileViewModel.addItemDataMap(
                    binding.includeForEditableTypes.editFieldHeading.editableText.toString(),
                    binding.includeForEditableTypes.editFieldHeading.editableText.toString()
                )
            }
            "height" -> {
                if (heightOptionsViewModel.selectedHeightData.selectedPosition.toString().isEmpty())
                    // Leaves the item data map untouched when no position string is available.
                    return
                if (heightOptionsViewModel.selectedHeightData.unit == "imperial") {
                    // Imperial heights are stored exactly as the view model returns them, with no
                    // unit suffix.
                    editProfileViewModel.addItemDataMap(
                        heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition),
                        heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                    )
                } else {
                    // Metric heights get a space and the cm string appended, e.g. "170" becomes
                    // "170 " plus that string, except the "other" entry (matched ignoring case),
                    // which is stored bare.
                    if (heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                            .equals(getString(R.string.other), ignoreCase = true)
                    ) {
                        editProfileViewModel.addItemDataMap(
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition),
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                        )
                    } else {
                        editProfileViewModel.addItemDataMap(
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition) + " " + getString(
                                R.string.cm
                            ),
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition) + " " + getString(
                                R.string.cm
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * List choices keep id and display value apart, and the adapter then highlights the chosen id
     * so the list reflects the new selection.
     */
    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
            SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        editProfileViewModel.addItemDataMap(selectOptionsBean.id, selectOptionsBean.value)
        adapterChoices.updateSelectedId(selectOptionsBean.id)
    }

    private fun getHintBasedOnAccountType(): String {
        // Any exception from the account type or gender lookups falls back to the standard hint
        // rather than leaving the field without one.
        return try {
            if (metaDataViewModel.isGenerousAccountType()) {
                getString(R.string.std_user_describe_urself)
            } else {
                if (metaDataViewModel.isMale()) {
                    getString(R.string.attractive_user_daddydescribe_urself)
                } else {
                    getString(R.string.attractive_user_mommydescribe_urself)
                }
            }
        } catch (e: Exception) {
            getString(R.string.std_user_describe_urself)
        }
    }

    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        // This watcher is shared by several fields, so matching the hash of the incoming text
        // against the about-me field's text limits the counter update to that field; other fields
        // fall through with no effect.
        if (input.hashCode() == binding.includeAboutMeLookingFor.editText.text.hashCode()) {
            binding.includeAboutMeLookingFor.tvTextCount.text = input.length.toString() + "/5000"
            // The counter shows length over 5000, while the warning appears only past 4000
            // characters, e.g. 4001 characters shows it and 4000 hides it.
            if (input.isNotEmpty() && input.length > 4000) {
                binding.includeAboutMeLookingFor.tvMaximumText.visible()
            } else {
                binding.includeAboutMeLookingFor.tvMaximumText.gone()
            }
        }
    }
}
