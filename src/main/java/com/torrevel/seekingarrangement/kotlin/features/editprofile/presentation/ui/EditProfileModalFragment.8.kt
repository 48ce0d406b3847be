package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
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

@AndroidEntryPoint(DialogFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher, View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number?>, LocationUpdates,
    PhotoInteraction {
    lateinit var binding: FragmentEditOrCompleteProfileBinding

    private lateinit var adapterChoices: OnboardingChoiceAdapter

    // Stores the value of the field currently being edited into the view model.
    private fun setEditableValues() {
        binding.apply {
            when (editProfileViewModel.currentListType) {
                "username" -> {
                    // The username is trimmed before storing, while heading and about-me text are
                    // stored untrimmed. For free-text fields the same string is used as both id
                    // and value.
                    val str = binding.includeUsername.etUname.text.toString().trim()

                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(str, str)
                    // The moderation copy is updated after the selected-option map changes, so the
                    // copy is taken from the new value.
                    editProfileViewModel.updateLocalModerationDataCopy("username")
                    editProfileViewModel.addItemDataMap(str, str)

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

                "about_me" -> {
                    // Text over 4000 characters is not stored, so the previously saved value stays
                    // in the view model. The 4000 limit is the same threshold at which
                    // onTextChanged shows the maximum-text warning.
                    if (binding.includeAboutMeLookingFor.editText.editableText.length <= 4000) {
                        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                            SelectedOption(
                                binding.includeAboutMeLookingFor.editText.editableText.toString(),
                                binding.includeAboutMeLookingFor.editText.editableText.toString()
                            )
                        editProfileViewModel.updateLocalModerationDataCopy("about_me")
                        editProfileViewModel.addItemDataMap(
                            (binding.includeAboutMeLookingFor.editText.editableText.toString()),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    }
                }

                "looking_for" -> {
                    if (binding.includeAboutMeLookingFor.editText.editableText.length <= 4000) {
                        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                            SelectedOption(
                                binding.includeAboutMeLookingFor.editText.editableText.toString(),
                                binding.includeAboutMeLookingFor.editText.editableText.toString()
                            )
                        editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                        editProfileViewModel.addItemDataMap(
                            (binding.includeAboutMeLookingFor.editText.editableText.toString()),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    }
                }

                "height" -> {
                    if (heightOptionsViewModel.selectedHeightData.selectedPosition.toString().length > 0) {
                        // Imperial values are stored exactly as the height view model returns
                        // them, with no unit added.
                        if (heightOptionsViewModel.selectedHeightData.unit == "imperial") {
                            editProfileViewModel.addItemDataMap(
                                heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                ),
                                heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                )
                            )
                        } else {
                            // In metric units a value of "other" (case-insensitive) is stored as
                            // is, without a unit suffix.
                            if (heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                ).equals(getString(R.string.other), true)
                            ) {
                                editProfileViewModel.addItemDataMap(
                                    heightOptionsViewModel.getValueOfSelectedHeight(
                                        heightOptionsViewModel.selectedHeightData.selectedPosition
                                    ),
                                    heightOptionsViewModel.getValueOfSelectedHeight(
                                        heightOptionsViewModel.selectedHeightData.selectedPosition
                                    )
                                )
                            } else {
                                // Metric values get a space and the cm string appended, e.g. 170
                                // becomes "170 " followed by that string. The same text is used as
                                // both id and value.
                                editProfileViewModel.addItemDataMap(
                                    "${
                                        heightOptionsViewModel.getValueOfSelectedHeight(
                                            heightOptionsViewModel.selectedHeightData.selectedPosition
                                        )
                                    } ${getString(R.string.cm)}",
                                    "${
                                        heightOptionsViewModel.getValueOfSelectedHeight(
                                            heightOptionsViewModel.selectedHeightData.selectedPosition
                                        )
                                    } ${getString(R.string.cm)}"
                                )

                            }
                        }
                    }
                }

                "weight" -> {
                    // Weight is stored only once an id has been chosen. Unlike the text fields,
                    // its id and display value are different strings.
                    if (weightOptionsViewModel.selectedWeightData.selectedWeightId.length > 0) {
                        editProfileViewModel.addItemDataMap(
                            weightOptionsViewModel.selectedWeightData.selectedWeightId,
                            weightOptionsViewModel.selectedWeightData.selectedWeightValue
                        )


                    }
                }
            }
        }
    }

    /**
     * A picked list option is recorded in the selection map and the item data map first. Only then
     * is the adapter told which id to highlight.
     */
    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
            SelectedOption(
                selectOptionsBean.id,
                selectOptionsBean.value
            )
        editProfileViewModel.addItemDataMap(
            selectOptionsBean.id,
            selectOptionsBean.value
        )

        adapterChoices.updateSelectedId(selectOptionsBean.id)

    }

    /**
     * Generous accounts get the standard hint, and the others get a hint chosen by isMale. Any
     * exception while checking the account type also falls back to the standard hint.
     */
    private fun getHintBasedOnAccountType(): String {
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
        } catch (exp: Exception) {
            getString(R.string.std_user_describe_urself)

        }

    }

    override fun onTextChanged(
        input: CharSequence,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
        val identifier = input.hashCode()

        when (identifier) {
            // The incoming text is matched to the about-me/looking-for field by hash code. Any
            // other input falls through and leaves the counter untouched.
            binding.includeAboutMeLookingFor.editText.text.hashCode() -> {
                binding.includeAboutMeLookingFor.tvTextCount.text =
                    "${input.length}/5000"
                // The counter is always refreshed, but the warning appears only above 4000
                // characters. At exactly 4000 it stays hidden.
                if (input.isNotEmpty() && input.length > 4000) {
                    binding.includeAboutMeLookingFor.tvMaximumText.visible()
                } else {
                    binding.includeAboutMeLookingFor.tvMaximumText.gone()
                }
            }
        }

    }

}
