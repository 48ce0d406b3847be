/*
 * Shows how complete the user's profile is: a percentage label, a status line, a step progress
 * bar, a title and a subtitle, all derived from one percentage read from the activity-scoped
 * EditProfileViewModel. It also shows a countdown banner, but only while that view model reports a
 * running timer. onCreateView inflates the binding and sets up the banner before returning the
 * view. onViewCreated then wires the button and fills in the progress views. The button opens the
 * edit-or-complete screen, and both countdowns are stopped when the fragment is destroyed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentProfileWallBinding
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.startTimerCompleteProfile
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.stopCountdownCompleteProfile
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.stopCountdownEditProfile
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.formatDeniedText
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setProgressForValue
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_UserProfileWallFragment from this annotation, and the class extends it so
 * the activity-scoped view models can be injected.
 */
@AndroidEntryPoint(Fragment::class)
class UserProfileWallFragment : Hilt_UserProfileWallFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileWallBinding
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Because this is scoped to the activity through activityViewModels, the timer and percentage
     * state are shared with other fragments of that activity and outlive this fragment's view.
     */
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileWallBinding.inflate(inflater, container, false)
        // Runs before the root view is returned, so the banner's visibility is already set when
        // the view is first laid out.
        setBoostTimer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        onClicks()
        setProgressUserAccount()
    }

    private fun onClicks() {
        binding.btnCompleteProfile.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v may be null; the safe call then yields null, which matches no branch, so nothing
        // happens.
        when (v?.id) {
            binding.btnCompleteProfile.id -> {
                // The bundle passes the key "from" with the value "view_profile" to the
                // destination as an argument.
                findNavController().navigate(
                    R.id.action_editProfileBaseFragment_to_editOrCompleteProfileFragment,
                    bundleOf("from" to "view_profile")
                )
            }

        }
    }

    private fun setBoostTimer() {
        // Called first so that any earlier complete-profile countdown is stopped before the check
        // below may start another.
        stopCountdownCompleteProfile()
        if (editProfileViewModel.isTimerStart()) {
            binding.completeProfileWithTimer.visible()
            // The starting value comes from the view model's getTimeLeft, not a fixed duration.
            startTimerCompleteProfile(
                binding.completeProfileWithTimer,
                requireContext(),
                editProfileViewModel.getTimeLeft()
            )
        } else {
            binding.completeProfileWithTimer.gone()
        }
    }

    private fun setProgressUserAccount() {
        // The same percentage feeds all five views; for example, 60 gives "60% " followed by the
        // complete string.
        binding.tvCountComplete.text = editProfileViewModel.getProfilePercentagePCR().toString()+"% " +ContextCompat.getString(requireContext(),
            R.string.complete)
        // The label that setProfileStatusLabel picks for the percentage is passed with the
        // profile_states string resource to formatDeniedText.
        binding.tvProfileStatus.text = formatDeniedText(requireContext(), R.string.profile_states, editProfileViewModel.setProfileStatusLabel(editProfileViewModel.getProfilePercentagePCR()))

        binding.stepProgressbar.setProgressForValue(editProfileViewModel.getProfilePercentagePCR())
        binding.tvTitle.text = editProfileViewModel.setProfileTitleLabel(editProfileViewModel.getProfilePercentagePCR())
        binding.tvSubtitle.text = editProfileViewModel.setProfileSubTitleLabel(editProfileViewModel.getProfilePercentagePCR())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the edit-profile and complete-profile countdowns only when the fragment itself is
        // destroyed, not each time its view is.
        stopCountdownEditProfile()
        stopCountdownCompleteProfile()
    }
}
