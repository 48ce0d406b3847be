/*
 * Onboarding step where the user writes what they seek in a partner. Text length is checked on
 * every edit against an inclusive range: 15 to 5000 characters when
 * `metaDataViewModel.isLocaleChina()` is true, otherwise 50 to 5000. The confirm button is enabled
 * only inside that range. The text is held in the activity-scoped `OnboardingViewModel` under
 * `looking_for`, so returning to this screen restores it. Confirming stores it, saves it for the
 * stored uid, logs an event and navigates to the photos step.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingEditFieldStyleFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WhatAreYouSeekingFragment : Hilt_WhatAreYouSeekingFragment() , View.OnClickListener, TextWatcher {


    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. Every access uses safe calls, so a
     * callback arriving without a view does nothing.
     */
    private var binding: OnboardingEditFieldStyleFragmentBinding? = null
    /**
     * Activity-scoped, so this fragment and the activity share one instance and its
     * selected-options map.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    companion object {
        // Both limits are inclusive: outside China, 49 characters keeps the button disabled and 50
        // enables it.
        const val MIN_CHAR_LIMIT = 50
        const val MIN_CHAR_LIMIT_CHINA = 15
        const val MAX_CHAR_LIMIT = 5000
        // Used as the key in the view model's options map and in the saved profile map.
        const val LOOKING_FOR = "looking_for"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingEditFieldStyleFragmentBinding.inflate(inflater, container, false)
        (activity as OnboardingHostActivity?)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        callVysionEvent("onboarding-seekingPartner", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Seeking")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.what_you_seek_in_a_partner)
        binding?.LabelDescription?.text = getString(R.string.what_you_seek_in_a_partner_desc)
        binding?.editField?.hint = getString(R.string.fifthpage_seeking)
        binding?.editFieldHeading?.gone()
        binding?.layEditField?.visible()

        onboardingViewModel.updateProgressStep(12)
        // The watcher is registered before `setDataIfExists`, so its `setText` also runs
        // `afterTextChanged`. A restored text that is too short therefore shows the minimum-length
        // error.
        binding?.editField?.addTextChangedListener(this)

        binding?.confirm?.setOnClickListener(this)

        setDataIfExists()
        setFocus()
    }

    private fun setFocus() {
        binding?.editField?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                callVysionEvent("onboarding-seekingPartner-Focus", "suggestFocus", "onFocus")
            }
        }
    }

    private fun setDataIfExists() {
        // A missing entry or an empty value both leave the button disabled.
        onboardingViewModel.mapOfSelectedOptions[LOOKING_FOR]?.let { data ->

            if (data.selectedValue.isNullOrEmpty()) {
                disableButtonState(requireContext(), binding?.confirm)
            } else {
                binding?.editField?.setText(data.selectedValue)

                // For example, outside China a restored 30-character text fails this check and the
                // button stays disabled.
                if (data.selectedValue.length in getMinCharLimit()..MAX_CHAR_LIMIT) {
                    enableButtonState(requireContext(), binding?.confirm)
                    binding?.tvErrorMessageCommon?.gone()
                } else {
                    disableButtonState(requireContext(), binding?.confirm)
                }
            }

        } ?: run {
            disableButtonState(requireContext(), binding?.confirm)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onClick(view: View) {
        val text = binding?.editField?.editableText.toString()
        // Stored before navigating, so coming back to this screen refills the field.
        onboardingViewModel.mapOfSelectedOptions[LOOKING_FOR] = SelectedOption(selectedValue = text)
        // The uid is read from shared preferences under the key "uid".
        val userUid = SAPreferences.readString(requireContext(), "uid")

        val map = hashMapOf<String, Any>()
        map[LOOKING_FOR] = text

        onboardingViewModel.saveProfileData(userUid, map)
        callVysionEvent("onboarding-seekingPartner-continue", "continue", "click")
        findNavController().navigate(R.id.select_seeking_text_to_photos)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No Implementation here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No Implementation here
    }

    override fun afterTextChanged(s: Editable?) {

        // For example, outside China 4999 characters enables the button, while 5001 goes to the
        // else branch.
        if (!s.isNullOrEmpty() && s.length in getMinCharLimit()..MAX_CHAR_LIMIT) {
            enableButtonState(requireContext(), binding?.confirm)
            binding?.tvErrorMessageCommon?.gone()
        } else {
            disableButtonState(requireContext(), binding?.confirm)
            // For example, 5001 characters shows the maximum message, while 10 characters shows
            // the minimum message with the limit filled in.
            if (s.toString().length > MAX_CHAR_LIMIT) {
                binding?.tvErrorMessageCommon?.visible()
                binding?.tvErrorMessageCommon?.setText(R.string.looking_max_common)
            } else if (s.toString().length < getMinCharLimit()) {
                binding?.tvErrorMessageCommon?.visible()
                binding?.tvErrorMessageCommon?.text =
                    getString(R.string.aboutme_min_common, getMinCharLimit())

            } else {
                binding?.tvErrorMessageCommon?.gone()
            }
        }
    }

    /**
     * Evaluated on every call, so validation follows the current value of `isLocaleChina()`.
     */
    private fun getMinCharLimit(): Int {
        return if (metaDataViewModel.isLocaleChina()) {
            MIN_CHAR_LIMIT_CHINA
        } else {
            MIN_CHAR_LIMIT
        }
    }

    /**
     * Every event from this screen is logged with the section "Onboarding" and the page
     * "seekingPartner".
     */
    private fun callVysionEvent(eventName: String, component: String, action: String) {
        vysionEventsViewModel.logVysionEvent(eventName, component, "Onboarding", action, "seekingPartner")
    }
}
