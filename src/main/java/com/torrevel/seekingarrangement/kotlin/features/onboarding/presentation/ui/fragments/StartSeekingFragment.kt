/*
 * Closes the onboarding flow with a final screen whose button opens the main host activity. When
 * the view is created, it hides the host's top bar, updates the progress step and marks IPCF
 * completed. It then requests the profile status and logs completion to Mixpanel, Vysion and
 * Firebase. Both the completion mark and the profile request use the user UID from the metadata
 * view model. Back presses are consumed, so the only way forward is the button.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torrevel.seekingarrangement.databinding.StartSeekingFragmentBinding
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

/**
 * The activity-scoped view models are shared with the onboarding host, so state from earlier steps
 * is visible here, while the Vysion and profile-status view models belong to this fragment alone.
 */
@AndroidEntryPoint(Fragment::class)
class StartSeekingFragment : Hilt_StartSeekingFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView so the destroyed view hierarchy is not
     * retained, which is why every access goes through safe calls.
     */
    private var binding: StartSeekingFragmentBinding? = null
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = StartSeekingFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization runs before the analytics calls, so the IPCF mark and the profile request
        // are issued first.
        initialize()
        eventsTracking()
        overrideBackPress()
    }

    private fun eventsTracking() {
        trackMixpanelEvent()
        callVysionEvent("onboarding-Success", "", "view")
        CommonUtility.addFirebaseAnalytics("Onboarding - Complete")
    }

    private fun initialize() {
        (activity as OnboardingHostActivity).topBarVisibility(false)
        onboardingViewModel.updateProgressStep(17)
        binding?.startSeekingButton?.setOnClickListener(this)
        markIPCFCompleted()
        fetchProfile()
    }

    private fun fetchProfile() {
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    private fun markIPCFCompleted() {
        onboardingViewModel.markIPCFCompleted(metaDataViewModel.getUserUID())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(view: View) {
        // Empties the shared photo store before leaving, so photos picked during onboarding do not
        // carry over; this activity is not finished here.
        PhotoStore.pickedPhotos.clear()
        startActivity(Intent(requireContext(), SaHostActivity::class.java))
    }

    private fun callVysionEvent(
        eventName: String,
        component: String,
        action: String,
    ) {
        // The section and status are fixed, and the caller passes an empty component.
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Onboarding",
            action,
            "success",
        )
    }

    /**
     * Track mixpanel events
     */
    private fun trackMixpanelEvent() {
        mixpanelEventsViewModel.trackMixpanelEvents(
            onboardingViewModel.getJoinCompletedMixpanelProperties(metaDataViewModel.getUserUID()),
        )
    }

    private fun overrideBackPress() {
        // An enabled callback with an empty body intercepts back presses so they do nothing, and
        // registering it with viewLifecycleOwner removes it when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // No-op
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }
}
