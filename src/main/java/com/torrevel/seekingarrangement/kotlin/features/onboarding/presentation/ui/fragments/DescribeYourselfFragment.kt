/*
 * Shows one free-text field where the user writes an about-me text during onboarding, checks its
 * length as they type, and saves it on confirm. onViewCreated sets up the screen and logs a view
 * event, and initialize fills the labels and hint, attaches the listeners, restores earlier text
 * and hooks up focus logging. afterTextChanged turns the confirm button on only while the length
 * is within a range whose minimum depends on the locale. onClick stores the text in the
 * activity-wide option map, passes it to saveProfileData and then navigates according to the
 * liveness data. The binding exists only between onCreateView and onDestroyView, so every view
 * access uses safe calls.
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
import com.torrevel.seekingarrangement.databinding.OnboardingEditFieldStyleFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DescribeYourselfFragment : Hilt_DescribeYourselfFragment(), View.OnClickListener, TextWatcher {
    private var binding: OnboardingEditFieldStyleFragmentBinding? = null
    /**
     * Scoped to the activity, so mapOfSelectedOptions outlives this fragment and setDataIfExists
     * can put back text entered on an earlier visit.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    /**
     * Scoped to this fragment, unlike the two activity-scoped models above.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OnboardingEditFieldStyleFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens, so the field and
        // confirm button stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initialize()
        callVysionEvent("onboarding-aboutMe", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - AboutMe")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.tell_us_about_your_self)
        binding?.LabelDescription?.text = getString(R.string.tell_us_about_your_self_desc)
        binding?.editField?.hint = getHintBasedOnAccountType()
        binding?.editFieldHeading?.gone()
        binding?.layEditField?.visible()
        onboardingViewModel.updateProgressStep(15)
        // The watcher is attached before setDataIfExists calls setText, so restored text also
        // passes through afterTextChanged and shows its error message if it is out of range.
        binding?.editField?.addTextChangedListener(this)
        binding?.confirm?.setOnClickListener(this)
        setDataIfExists()
        setFocus()
    }

    private fun setFocus() {
        binding?.editField?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                callVysionEvent("onboarding-aboutMe-Focus", "suggestFocus", "onFocus")
            }
        }
    }


    private fun setDataIfExists() {
        // Reads the value that onClick stored under ABOUT_ME; on a first visit there is none and
        // the button starts disabled.
        val selectedOption = onboardingViewModel.mapOfSelectedOptions[ABOUT_ME]
        if (!selectedOption?.selectedValue.isNullOrEmpty()) {
            binding?.editField?.setText(selectedOption?.selectedValue)

            // IntRange includes both ends. With the default minimum, a restored text of 49
            // characters leaves the button disabled, while 50 to 5000 characters enables it; under
            // the China locale the lower bound is 15.
            if (selectedOption?.selectedValue?.length in IntRange(
                    getMinCharLimit(),
                    MAX_CHAR_LIMIT
                )
            ) {
                enableButtonState(
                    requireContext(),
                    binding?.confirm
                )
                binding?.tvErrorMessageCommon?.gone()
            } else {
                disableButtonState(requireContext(), binding?.confirm)
            }
        } else {
            disableButtonState(requireContext(), binding?.confirm)
        }
    }

    /**
     * Starts from the standard hint and keeps it when the cached metadata is null or an exception
     * is thrown. Otherwise, an account_type equal to GENEROUS_TYPE (ignoring case) keeps the
     * standard hint. Any other account type gets a hint chosen by gender_preference: "male" or
     * "female" (ignoring case) pick their own resources, and any other value gets the "both"
     * resource.
     */
    private fun getHintBasedOnAccountType(): String {
        var hint = getString(R.string.std_user_describe_urself)
        val metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
        try {
            if (metaDataModel != null) {
                val accountType = metaDataModel.account_type
                val genderPreference = metaDataModel.gender_preference

                if (accountType.equals(Constants.GENEROUS_TYPE, true)) {
                    hint = getString(R.string.std_user_describe_urself)
                } else if (genderPreference.equals(
                        "male",
                        true
                    )
                ) {
                    hint =
                        getString(R.string.attractive_user_daddydescribe_urself)
                } else if (genderPreference.equals(
                        "female",
                        true
                    )
                ) {
                    hint =
                        getString(R.string.attractive_user_mommydescribe_urself)
                } else {
                    hint =
                        getString(R.string.attractive_user_bothdescribe_urself)
                }
            }
        } catch (e: Exception) {
            hint = getString(R.string.std_user_describe_urself)

        }
        return hint
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onClick(view: View) {
        val editText = binding?.editField?.editableText.toString()
        // Saving into the shared map lets setDataIfExists restore this text if the user comes back
        // to this screen.
        onboardingViewModel.mapOfSelectedOptions[ABOUT_ME] =
            SelectedOption(selectedValue = editText)
        onboardingViewModel.saveProfileData(
            metaDataViewModel.getUserUID(),
            hashMapOf(ABOUT_ME to editText)
        )
        callVysionEvent("onboarding-aboutMe-continue", "continue", "view")
        val livenessData = metaDataViewModel.getLivenessData()
        // The flow goes to start-seeking only when liveness data exists and says it is not
        // required. Null liveness data, or required set to true, sends the user to selfie
        // verification.
        if (livenessData != null && !livenessData.required) {
            findNavController().navigate(R.id.add_describe_yourself_to_start_seeking_fragment)
        } else
            findNavController().navigate(R.id.add_describe_yourself_to_selfie_verification)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val editText = s.toString()
        // Each edit sets the button state again. For example, with a minimum of 50, 5001
        // characters shows the maximum message and 10 characters shows the minimum message
        // formatted with 50.
        if (editText.length in getMinCharLimit()..MAX_CHAR_LIMIT) {
            enableButtonState(requireContext(), binding?.confirm)
            binding?.tvErrorMessageCommon?.gone()
        } else {
            disableButtonState(requireContext(), binding?.confirm)
            if (editText.length > MAX_CHAR_LIMIT) {
                binding?.tvErrorMessageCommon?.visible()
                binding?.tvErrorMessageCommon?.text = getString(R.string.aboutme_max_common)
            } else if (editText.length < getMinCharLimit()) {
                binding?.tvErrorMessageCommon?.visible()
                binding?.tvErrorMessageCommon?.text =
                    getString(R.string.aboutme_min_common, getMinCharLimit())
            } else {
                binding?.tvErrorMessageCommon?.gone()
            }
        }
    }

    /**
     * Checked again on every call, so each validation uses the current locale answer from
     * metaDataViewModel.
     */
    private fun getMinCharLimit() =
        if (metaDataViewModel.isLocaleChina()) MIN_CHAR_LIMIT_CHINA else MIN_CHAR_LIMIT

    /**
     * Adds the fixed "Onboarding" and "aboutMe" values around the event, component and action that
     * callers pass in.
     */
    private fun callVysionEvent(event: String, component: String, action: String) {
        vysionEventsViewModel.logVysionEvent(
            event,
            component,
            "Onboarding",
            action,
            "aboutMe"
        )
    }

    companion object {
        const val ABOUT_ME = "about_me"
        /**
         * Limits count String.length, meaning UTF-16 code units, not visible characters.
         */
        const val MIN_CHAR_LIMIT = 50
        const val MIN_CHAR_LIMIT_CHINA = 15
        const val MAX_CHAR_LIMIT = 5000
    }
}
