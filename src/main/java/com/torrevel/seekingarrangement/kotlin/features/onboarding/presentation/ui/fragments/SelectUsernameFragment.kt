/*
 * Onboarding screen where the user picks a username, validates it, and then moves on to the
 * location step. Every edit is checked against NICKNAME_PATTERN, which switches the hint and
 * requirement labels and enables or disables the confirm button. The Suggest button asks
 * SuggestNicknameViewModel for a name based on the cached sex, and its state flow fills the field.
 * Confirm saves the username and language through the activity-scoped OnboardingViewModel and
 * keeps the choice in mapOfSelectedOptions so the field can be refilled later. On the "dashboard"
 * route the screen also watches the profile fetch to drive the host loader and refill the field.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.SelectUsernameFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.FetchProfileState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SuggestNicknameViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SuggestUsernameState
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SelectUsernameFragment : Hilt_SelectUsernameFragment(), View.OnClickListener, TextWatcher {
    /**
     * Nullable because it only exists between onCreateView and onDestroyView, so every access uses
     * safe calls.
     */
    private var binding: SelectUsernameFragmentBinding? = null
    /**
     * These view models are scoped to the activity, so selections and suggestion state are shared
     * with the other onboarding fragments and outlive this one.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val suggestNicknameViewModel: SuggestNicknameViewModel by activityViewModels()
    /**
     * Scoped to the fragment, unlike the others, because it is only used to log events.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    /**
     * Filled from the cache in initialize; if it or its sex is null, Suggest does nothing.
     */
    private var metaDataModel: MetaDataModel? = null
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectUsernameFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pan mode moves the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as OnboardingHostActivity).loaderVisibility(false)
        initialize()
        collectUiState()
        CommonUtility.addFirebaseAnalytics("Onboarding - Select Username")
    }

    private fun initialize() {
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
        // Marks this screen as step 1 of the onboarding progress.
        onboardingViewModel.updateProgressStep(1)
        binding?.nickNameParent?.btSuggest?.setOnClickListener(this)
        binding?.confirmUsername?.setOnClickListener(this)
        // The watcher is attached before setDataIfExists, so a restored name also passes through
        // afterTextChanged and updates the labels.
        binding?.nickNameParent?.etUname?.addTextChangedListener(this)
        setDataIfExists()
    }

    private fun setDataIfExists(){
        // Null when no username was chosen yet.
        val selectedValue = onboardingViewModel.mapOfSelectedOptions[USERNAME]
       // A missing entry or an empty string, for example on a first visit, leaves the field
       // untouched and the confirm button disabled.
       if (!selectedValue?.selectedValue.isNullOrEmpty()) {
            binding?.nickNameParent?.etUname?.setText(selectedValue?.selectedValue)
            enableButtonState(requireContext(), binding?.confirmUsername)
        }else{
            disableButtonState(requireContext(), binding?.confirmUsername)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view binding means later callbacks with binding?. have no effect instead of
        // touching a dead view.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun collectUiState() {
        suggestNicknameViewModel.resetState()
        // Tied to the view lifecycle, so collection stops at onDestroyView and restarts with a new
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            suggestNicknameViewModel.suggestUsername.collect {
                when (it) {
                    is SuggestUsernameState.Loading -> {
                        CommonUtility.showProgressDialog(requireContext())
                    }

                    is SuggestUsernameState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // An empty suggestion only dismisses the dialog and leaves the field and
                        // button as they were.
                        if (it.username.isNotEmpty()) {
                            // setText triggers afterTextChanged, which hides tvHint, so the hint
                            // must be shown again after this line and not before it.
                            binding?.nickNameParent?.etUname?.setText(it.username)
                            binding?.nickNameParent?.tvHint?.visibility = View.VISIBLE
                            binding?.nickNameParent?.tvHint?.text = getString(R.string.good_choice)
                            binding?.nickNameParent?.tvHint?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.green_uname
                                )
                            )
                            enableButtonState(requireContext(), binding?.confirmUsername)
                        }
                    }

                    is SuggestUsernameState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        // Disables confirm even if the field still holds valid text typed earlier.
                        disableButtonState(requireContext(), binding?.confirmUsername)
                    }

                    else -> {}
                }
            }
        }

        // Only the dashboard route waits for a profile fetch, so only there does the field need
        // refilling once the fetch ends.
        if (onboardingViewModel.route == "dashboard") {
            Timber.e("LaunchedCollectUi")
            viewLifecycleOwner.lifecycleScope.launch {
                onboardingViewModel.readProfileDataCompleted.collect {
                    when (it) {
                        is FetchProfileState.Started -> CoroutineScope(Dispatchers.Main).launch {
                            (activity as OnboardingHostActivity).loaderVisibility(true)
                        }

                        is FetchProfileState.Fetched -> {
                            CoroutineScope(Dispatchers.Main).launch {
                                (activity as OnboardingHostActivity).loaderVisibility(false)
                                // After a fetch, the username kept in mapOfSelectedOptions is
                                // loaded back into the field and sets the button state.
                                setDataIfExists()
                            }
                        }

                        is FetchProfileState.None, FetchProfileState.Error -> {
                            // Both None and Error only hide the loader and leave the field as it
                            // is.
                            CoroutineScope(Dispatchers.Main).launch {
                                (activity as OnboardingHostActivity).loaderVisibility(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_suggest -> {
                callVysionEvent("onboarding-username-suggestClick", "suggestClick")
                // The suggestion request is sent only when the cached metadata has a sex value.
                metaDataModel?.sex?.let { suggestNicknameViewModel.generateNickname(it) }
            }

            R.id.confirmUsername -> {
                val userUid = SAPreferences.readString(requireContext(), "uid")
                val username = binding?.nickNameParent?.etUname?.text.toString()
                // An empty field returns before anything is saved, logged or navigated.
                if (username.isEmpty())
                    return
                // The username and the language are sent in two separate saveProfileData calls:
                // this one with the username body, the next with the locale language.
                onboardingViewModel.saveProfileData(userUid,onboardingViewModel.createUserNameBody(username))
                saveLanguageBasedOnLocale()
                // Kept in the shared map so setDataIfExists can restore it when the user comes
                // back to this screen.
                onboardingViewModel.mapOfSelectedOptions[USERNAME] = SelectedOption(selectedValue = username)
                callVysionEvent("onboarding-username-continue", "continue")
                findNavController().navigate(R.id.select_username_to_select_location)
            }
        }
    }

    private fun saveLanguageBasedOnLocale() {
        // Uses the UID from MetaDataViewModel, not the "uid" preference read in onClick, and sends
        // only the language entry.
        onboardingViewModel.saveProfileData(metaDataViewModel.getUserUID(),hashMapOf("language" to CommonFunctions.getLanguageID()))
    }

    /**
     * Every event from this screen uses the page "Onboarding", the action "click", and USERNAME as
     * the section, so only the name and component change.
     */
    private fun callVysionEvent(eventName: String, component: String) {
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Onboarding",
            "click",
            USERNAME
        )
    }
    /**
     * Cases: "" shows the missing-nickname message; "a b", if the pattern rejects it, shows the
     * restriction label; a matching name hides the label with invisible, which keeps its space.
     * tvHint is hidden in every case.
     */
    override fun afterTextChanged(editable: Editable) {
        val username = editable.toString()
        if (username.isNotEmpty() && !Constants.NICKNAME_PATTERN.toRegex().matches(username)) {
            binding?.nickNameParent?.tvHint?.gone()
            binding?.nickNameParent?.tvUnameReq?.visible()
            binding?.nickNameParent?.tvUnameReq?.text =
                getString(R.string.username_restriction_label)
        } else {
            if (username.isNotEmpty()) {
                binding?.nickNameParent?.tvUnameReq?.invisible()
            } else {
                binding?.nickNameParent?.tvUnameReq?.text =
                    getString(R.string.missing_you_nickname_err_message)
                binding?.nickNameParent?.tvUnameReq?.visible()
            }
            binding?.nickNameParent?.tvHint?.gone()
        }
        // The button follows the same rule as the labels: it is enabled only for a non-empty name
        // that matches the pattern.
        if (username.isNotEmpty() && Constants.NICKNAME_PATTERN.toRegex().matches(username)) {
            enableButtonState(requireContext(), binding?.confirmUsername)
        } else {
            disableButtonState(requireContext(), binding?.confirmUsername)
        }
    }

    /**
     * Required by TextWatcher, but all the work is done in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {
        /**
         * Used both as the key in mapOfSelectedOptions and as the section name in logged events.
         */
        const val USERNAME = "username"
    }

}
