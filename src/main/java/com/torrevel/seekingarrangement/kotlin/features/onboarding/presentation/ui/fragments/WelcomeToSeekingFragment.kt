/*
 * Runs a welcome screen at the end of onboarding. When the view is created, it sets the progress
 * step, fills the text rows and button label by account type and gender preference, marks IPCF
 * done and requests the profile status. It then logs completion to Mixpanel, Vysion and Firebase.
 * The binding exists only between onCreateView and onDestroyView. Tapping continue clears the
 * picked photos and opens SaHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.WelcomeToSeekingFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WelcomeToSeekingFragment : Hilt_WelcomeToSeekingFragment(),
    View.OnClickListener {


    /**
     * Nullable because the view can be destroyed while the fragment lives on; every later access
     * therefore uses safe calls.
     */
    private var binding: WelcomeToSeekingFragmentBinding? = null

    /**
     * Activity-scoped, so the progress step and join properties are shared with the host activity
     * and other onboarding fragments.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    private val mixpanelEventsViewModel : TrackMixpanelEventsViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike the activity-scoped models above, so a new instance comes
     * with each new fragment.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    private val profileStatusViewModel: ProfileStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomeToSeekingFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        eventsTracking()
    }

    private fun eventsTracking() {
        trackMixpanelEvent() //MixPanel Event
        // The component is left empty; the screen name and the "success" status are added in
        // callVysionEvent.
        callVysionEvent("onboarding-Success", "", "view") // Vysion Event
        CommonUtility.addFirebaseAnalytics("Onboarding - Complete") // firebase event
    }

    private fun initialize() {
        (activity as OnboardingHostActivity).topBarVisibility(true)
        val attractiveCompletedPercent = 17
        val generousCompletedPercent = 19
        // For example, an attractive account passes 17 to updateProgressStep and any other account
        // passes 19.
        val onboardingROAStepPercent: Int =
            if (metaDataViewModel.isAttractiveAccountType())
                attractiveCompletedPercent
            else
                generousCompletedPercent
        onboardingViewModel.updateProgressStep(onboardingROAStepPercent)
        binding?.btContinue?.text = getButtonText()
        binding?.btContinue?.setOnClickListener(this)
        // Row two uses the same string for both account types; only rows zero and one differ.
        binding?.row2Text?.text =
            Html.fromHtml(
                getString(R.string.welcome_attractive_line_two),
                Html.FROM_HTML_MODE_LEGACY
            )
        // The romantic row and row zero are changed only for attractive accounts; otherwise they
        // keep their layout defaults.
        if (metaDataViewModel.isAttractiveAccountType()) {
            binding?.romanticRow?.visible(true)
            binding?.row0Text?.text =
                Html.fromHtml(
                    getString(R.string.welcome_generous_line_zero),
                    Html.FROM_HTML_MODE_LEGACY
                )
            binding?.row1Text?.text =
                Html.fromHtml(
                    getString(R.string.welcome_attractive_line_one),
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding?.row1Text?.text =
                Html.fromHtml(
                    getString(R.string.welcome_generous_line_one),
                    Html.FROM_HTML_MODE_LEGACY
                )
        }

        markIPCFCompleted()
        fetchProfile()

    }

    private fun fetchProfile() {
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }


    private fun markIPCFCompleted() {
        onboardingViewModel.markIPCFCompleted(metaDataViewModel.getUserUID())
    }

    /**
     * Non-attractive accounts get showmw_sugarbabies. Attractive accounts get mommies_choice_sb
     * only when the preference is female and not male. A male preference, or neither, gives
     * both_choice_sb.
     */
    private fun getButtonText(): String {

        return if (!metaDataViewModel.isAttractiveAccountType()) {
            getString(R.string.showmw_sugarbabies)
        } else
            if (metaDataViewModel.isGenderPrefMale()) {
                getString(R.string.both_choice_sb)
            } else if (metaDataViewModel.isGenderPrefFemale()) {
                getString(R.string.mommies_choice_sb)
            } else {
                getString(R.string.both_choice_sb)
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy isn't held while the fragment
        // stays alive.
        binding = null
    }

    override fun onClick(view: View) {

        // Empties the shared photo collection on every tap, before the next activity starts.
        PhotoStore.pickedPhotos.clear()

        // No intent flags are set and this fragment doesn't finish its activity, so the onboarding
        // activity stays in the back stack.
        val intent = Intent(requireContext(), SaHostActivity::class.java)

        startActivity(intent)
    }

    private fun callVysionEvent(event: String, component: String, actions: String) {
        vysionEventsViewModel.logVysionEvent(
            event, component, "Onboarding",
            actions, "success"
        )
    }

    private fun trackMixpanelEvent() {
        // The join-completed properties are built by the onboarding view model from the current
        // user's UID.
        mixpanelEventsViewModel.trackMixpanelEvents(onboardingViewModel.getJoinCompletedMixpanelProperties(metaDataViewModel.getUserUID()))
    }
}
