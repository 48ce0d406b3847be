/*
 * Hosts a two-tab profile screen, view and edit, in a ViewPager2 whose pages come from
 * EditProfileViewModel. That view model and MetaDataViewModel are scoped to the activity, so their
 * state outlives this fragment. Once the view exists, setup wires the back button, builds the
 * pager and tabs, registers system back handling, then fetches the profile only if none is loaded.
 * Each page change stores the tab position in the view model and asks it to refresh that page, so
 * the pager reopens on the last tab.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBaseBinding
import com.torrevel.seekingarrangement.kotlin.common.CustomSnackbar
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.stopCountdownEditProfile
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserProfileBaseFragment : Hilt_UserProfileBaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentEditProfileBaseBinding
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    /**
     * Shared with the activity, so the loaded profile and selected tab survive this fragment being
     * recreated.
     */
    private val editProfileViewModel by activityViewModels<EditProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        init()
    }

    private fun init() {
        onClicks()
        pagerEditProfile()
        handleOnBackPressed()
        initialProfileView()
    }

    private fun initialProfileView() {
        // The pageData flag skips the network fetch when the activity-scoped view model already
        // holds profile data, for example after navigating back here.
        if (!editProfileViewModel.memberProfileData.pageData) editProfileViewModel.fetchUserProfileView(
            metaDataViewModel.getUserUID()
        )
    }

    private fun handleOnBackPressed() {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot pop the stack afterwards.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                    CustomSnackbar.hide()
                }
            })
    }

    private fun onClicks() {
        binding.imageButtonBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.imageButtonBack.id -> {
                findNavController().popBackStack()
                CustomSnackbar.hide()
            }
        }
    }

    private fun pagerEditProfile() {
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        binding.viewpagerEditProfile.isUserInputEnabled = false
        binding.viewpagerEditProfile.adapter =
            ViewPagerAdapter(this, editProfileViewModel.getTabList())

        // A limit of 2 covers both pages, so neither page is discarded while the other is shown.
        binding.viewpagerEditProfile.offscreenPageLimit = 2

        TabLayoutMediator(
            binding.tabsProfile,
            binding.viewpagerEditProfile
        ) { tab, position ->
            when (position) {
                // Only positions 0 and 1 get titles, so any further tab from getTabList would stay
                // unlabeled.
                0 -> tab.text = getString(R.string.view_profile_label)
                1 -> tab.text = getString(R.string.edit_profile_label)
            }
        }.attach()

        // Registered before setCurrentItem. Restoring a stored position other than 0 therefore
        // runs the same keyboard, save and refresh steps as a tab tap.
        binding.viewpagerEditProfile.registerOnPageChangeCallback(pageChangeCallback)

        binding.viewpagerEditProfile.setCurrentItem(
            editProfileViewModel.getSelectedTabPosition(),
            false
        )
    }

    /**
     * Created with the fragment but only invoked while the pager is attached, so requireView is
     * valid here.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            CommonUtility.hideSoftKeyboard(
                requireActivity(),
                requireView()
            )
            editProfileViewModel.updateSelectedTabPosition(position)
            when (position) {
                0 -> editProfileViewModel.refreshEditProfilePage(EditProfileViewModel.RefreshEditProfileDataOnPageChange.ViewProfile)
                1 -> editProfileViewModel.refreshEditProfilePage(
                    EditProfileViewModel.RefreshEditProfileDataOnPageChange.EditProfile
                )
            }

        }
    }


    /**
     * Runs in onDestroy rather than onDestroyView, so the countdown is stopped only when the
     * fragment itself goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdownEditProfile()
    }
}
