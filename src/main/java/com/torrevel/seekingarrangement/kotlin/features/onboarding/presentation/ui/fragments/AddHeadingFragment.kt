/*
 * Runs the onboarding step where the user types a profile heading, checks its length and saves it.
 * The heading is kept in the activity-scoped OnboardingViewModel, so the text survives moving
 * between onboarding screens. initialize() fills the labels, hooks up the text watcher, restores
 * any saved value and sets up focus tracking. afterTextChanged then enables or disables the
 * confirm button on every edit. onClick stores the text, sends it through saveProfileData with the
 * uid held in preferences, logs an event and moves to the next screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.OnboardingEditFieldStyleFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AddHeadingFragment : Hilt_AddHeadingFragment(), View.OnClickListener, TextWatcher {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses a safe call, so calls
     * made without a view do nothing.
     */
    private var binding: OnboardingEditFieldStyleFragmentBinding? = null
    /**
     * Scoped to the activity so selected options and the progress step are shared with the other
     * onboarding fragments. The Vysion model below is scoped to this fragment only.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = OnboardingEditFieldStyleFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window resize when the soft keyboard opens. This changes the host activity's
        // window, not just this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initialize()
        binding?.confirm?.setOnClickListener(this)
        // The empty component string marks a plain screen-view event, unlike the focus and click
        // events.
        callVysionEvent("onboarding-heading", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Heading")
    }

    private fun initialize() {
        binding?.labelTitle?.text = getString(R.string.choose_your_heading)
        binding?.LabelDescription?.text = getString(R.string.choose_your_heading_desc)
        binding?.editFieldHeading?.hint = getString(R.string.fifthpage_eyecatching)
        binding?.editFieldHeading?.visibility = View.VISIBLE
        binding?.layEditField?.visibility = View.GONE
        onboardingViewModel.updateProgressStep(14)
        // The watcher is registered before setDataIfExists. As a result, its setText call also
        // runs afterTextChanged, which shows the matching error for a restored value that is too
        // short or too long.
        binding?.editFieldHeading?.addTextChangedListener(this)
        setDataIfExists()
        setFocus()
    }

    private fun setFocus() {
        binding?.editFieldHeading?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                callVysionEvent(
                    "onboarding-heading-Focus",
                    "suggestFocus",
                    "onFocus"
                )
            }
        }
    }

    private fun setDataIfExists() {
        val option = onboardingViewModel.mapOfSelectedOptions[HEADING]
        // Covers both a missing map entry and an empty stored value. The field stays blank and the
        // button starts disabled with no error shown.
        if (option?.selectedValue.isNullOrEmpty()) {
            disableButtonState(requireContext(), binding?.confirm)
            return
        }
        binding?.editFieldHeading?.setText(option?.selectedValue)
        // The limits are inclusive. For example, a restored 3-character value disables the button,
        // while a 50-character value enables it.
        val inRange =
            option?.selectedValue?.length in MIN_CHAR_LIMIT..MAX_CHAR_LIMIT
        if (inRange) {
            enableButtonState(requireContext(), binding?.confirm)
            binding?.tvErrorMessageHeading?.gone()
        } else {
            disableButtonState(requireContext(), binding?.confirm)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(view: View) {
        val heading = binding?.editFieldHeading?.editableText.toString()
        // Writing the value back to the map lets setDataIfExists restore it if the user returns to
        // this screen.
        onboardingViewModel.mapOfSelectedOptions[HEADING] = SelectedOption(selectedValue = heading)
        val currentUserUId = SAPreferences.readString(requireContext(), "uid")
        // The value is sent under the same "heading" key that is used for the local map and the
        // analytics events.
        val map = hashMapOf<String, Any>(HEADING to heading)
        onboardingViewModel.saveProfileData(currentUserUId, map)
        callVysionEvent("onboarding-heading-continue", "continue", "click")
        findNavController().navigate(R.id.add_heading_to_describe_yourself)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val length = editable.toString().length
        // MIN_CHAR_LIMIT..< MAX_CHAR_LIMIT + 1 is the same range as 4..50, matching the check in
        // setDataIfExists.
        if (length in MIN_CHAR_LIMIT..< MAX_CHAR_LIMIT + 1) {
            enableButtonState(requireContext(), binding?.confirm)
            binding?.tvErrorMessageHeading?.gone()
        } else {
            // Only out-of-range lengths get here. For example, 51 characters shows the max error
            // and 2 characters shows the min error. The button is disabled in both cases.
            when (editable.toString().length) {
                in MAX_CHAR_LIMIT + 1..Int.MAX_VALUE -> {
                    binding?.tvErrorMessageHeading?.visible()
                    binding?.tvErrorMessageHeading?.setText(R.string.error_max_heading)
                }
                in 0 until  MIN_CHAR_LIMIT -> {
                    binding?.tvErrorMessageHeading?.visible()
                    binding?.tvErrorMessageHeading?.setText(R.string.error_min_heading)
                }
                else -> {
                    binding?.tvErrorMessageHeading?.gone()
                }
            }
            disableButtonState(requireContext(), binding?.confirm)
        }
    }

    companion object {
        const val HEADING = "heading"
        const val MAX_CHAR_LIMIT = 50
        const val MIN_CHAR_LIMIT = 4
    }
    /**
     * Adds the fixed "Onboarding" and HEADING values, so each event from this screen differs only
     * in name, component and action.
     */
    private fun callVysionEvent(
        eventName: String,
        component: String,
        action: String
    ) {
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Onboarding",
            action,
            HEADING
        )
    }

}
