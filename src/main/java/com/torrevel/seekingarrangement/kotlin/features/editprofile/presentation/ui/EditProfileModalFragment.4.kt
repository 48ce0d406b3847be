package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.OptionsListAdapters
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

// Holds the gender-selection styling and the occupation, education and drinking list setup.
// It uses these members declared elsewhere in the class:
//   val editProfileViewModel: EditProfileViewModel
//   fun initializeList(s: String, z: Boolean) (z has a default value)
//   private fun setListData(redirectionValue: String, redirectionKey: String)
@AndroidEntryPoint
class EditProfileModalFragment : Hilt_EditProfileModalFragment(),
    Interaction, TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates, PhotoInteraction {
    lateinit var binding: FragmentEditOrCompleteProfileBinding

    private var adapterIndustry: OptionsListAdapters? = null

    // One preference highlights its own button, two highlight "everyone"
    private fun setSelection() {
        val list = editProfileViewModel.genderPreferences
        if (list.isNotEmpty()) {
            // Only sizes 1 and 2 restyle the buttons. An empty list, a larger list or an unmatched
            // single id leaves the current styling unchanged.
            when (list.size) {
                1 -> {
                    val id = list[0]
                    when {
                        // "248" highlights the male button and "249" the female one. Each branch
                        // also disables the other two buttons, so exactly one stays enabled.
                        id.equals("248") -> {
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setEnabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                        }
                        id.equals("249") -> {
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setDisabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setEnabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnFemale)
                        }
                    }
                }
                // With two preferences, only the "everyone" button is highlighted, whatever the
                // two ids are.
                2 -> {
                    CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                    CommonFunctions.setDisabledTextColor(requireContext(),
                        binding.includeInterestedIn.btnFemale)
                    CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                    CommonFunctions.setDisabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                    CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                    CommonFunctions.setEnabledTextColor(requireContext(),
                        binding.includeInterestedIn.btnEveryone)
                }
            }
        }
    }

    private fun updateOccupationUI(redirectionKey: String, redirectionValue: String) {
        // The list type is fixed to "industry" here rather than taken from redirectionKey, unlike
        // the education and drinking setups.
        editProfileViewModel.setCurrentListType("industry")
        binding.includeIndustry.root.visible()
        // getDataList must return an ArrayList for this key, or the cast throws.
        val dataList = editProfileViewModel.getDataList("industry") as ArrayList<SelectOptionsBean>
        adapterIndustry = OptionsListAdapters(dataList) {
            // The option id is stored as both fields of the SelectedOption, while the item data
            // map gets the display value.
            editProfileViewModel.mapOfSelectedOptions["industry"] = SelectedOption(it.id.toString(), it.id.toString())

            editProfileViewModel.addItemDataMap(it.value.toString(), it.value.toString())
            CommonUtility.hideSoftKeyboard(requireContext(), requireView())
            binding.includeIndustry.etIndustry.setText(it.value)
            // setText above fires the watcher, which shows the list again, so hiding it must come
            // after setText.
            binding.includeIndustry.rvIndustry.gone()
            // The cursor moves to the end of the chosen value.
            binding.includeIndustry.etIndustry.setSelection(binding.includeIndustry.etIndustry.text.length)

        }
        binding.includeIndustry.rvIndustry.apply {
            adapter = adapterIndustry
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // The field is prefilled only when the value is non-empty and does not match the empty
        // label, ignoring case.
        if (redirectionValue.isNotEmpty() && !redirectionValue.equals(
                getString(R.string.empty_label),
                true
            )
        ) {
            binding.includeIndustry.etIndustry.setText(redirectionValue)
            binding.includeIndustry.rvIndustry.gone()
        }
        // The watcher is attached only after the prefill, so restoring a saved value does not open
        // the suggestion list.
        binding.includeIndustry.etIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit, typed or set by code, reopens the list and filters it by the full
                // current text.
                binding.includeIndustry.rvIndustry.visible()
                adapterIndustry?.filter(input.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
    }

    private fun updateEducationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val headerLabel = getString(R.string.select_your_edu_level)
        // The second argument takes its default value.
        initializeList(headerLabel)
        // "education" is passed as the key, so the list shown follows that key whatever
        // redirectionKey holds.
        setListData(redirectionValue, "education")
    }

    private fun updateDrinkUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val headerLabel = getString(R.string.do_you_drink)
        initializeList(headerLabel)
        setListData(redirectionValue,"drinking")
    }

}
