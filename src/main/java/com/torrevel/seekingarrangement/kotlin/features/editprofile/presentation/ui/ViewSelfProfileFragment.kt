/*
 * Shows the signed-in user's own profile in a list and reloads it when signals arrive through view
 * models shared with the activity. When the view is created, the keyboard is hidden, the adapter
 * is attached, three flows are collected for the view's lifetime, and a back callback pops the
 * navigation stack. A refresh request or a successful profile save fetches the profile when
 * online. Each successful load updates a profile-completion section in a child container and
 * passes the response to the adapter when the page flag allows it. A redirect-to-login state
 * clears stored data and restarts at the auth activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.databinding.FragmentViewProfileBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberProfileAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ViewSelfProfileFragment: Hilt_ViewSelfProfileFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentViewProfileBinding
    /**
     * Activity-scoped, so this fragment shares one instance with other screens of the same
     * activity and sees the state they set.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()
    /**
     * Created in setUpList, which must run before any collector can deliver a Success.
     */
    lateinit var profileAdapter: MemberProfileAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentViewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CommonUtility.hideSoftKeyboard(requireActivity(),requireView())
        initialize()
        handleOnBackPressed()
    }


    private fun handleOnBackPressed() {
        // handle on back pressed
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
    }

    private fun initialize() {

        // Order matters: lifecycleScope launches start right away on the main thread, so a Success
        // already held by the flow could reach profileAdapter.setData before the adapter existed.
        setUpList()
        onClicks()
        collectUiState()

    }


    private fun onClicks() {

    }

    private fun setUpList() {

        profileAdapter =
            MemberProfileAdapter(null)
        profileAdapter.apply {
            // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
            // re-measuring on updates.
            binding.rvMemberProfile.setHasFixedSize(true)
            binding.rvMemberProfile.adapter = profileAdapter
            }
    }

    private fun fetchUserProfile() {

        // When offline, only a snackbar is shown, and nothing retries the fetch later.
        if (CommonFunctions.isConnected(requireActivity())) {
            editProfileViewModel.fetchUserProfileView(metaDataViewModel.getUserUID())
        } else {
            CommonFunctions.seekingSnackBar(
                requireView(),
                Constants.INTERNET_MESSAGE,
                BarType.ERROR
            )
        }
    }

    private fun collectUiState() {

        // Each flow gets its own launch because collect suspends until its flow ends, so one
        // coroutine could only drain the first flow.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.userProfileState.collect{
                when(it) {
                    is MemberProfileState.Loading -> {

                    }
                    is MemberProfileState.Error -> {

                    }
                    is MemberProfileState.Success -> {
                        // Runs on every Success, including one whose response is null.
                        setProgressUserAccount()
                        it.response?.let { response ->
                            if(editProfileViewModel.memberProfileData.pageData) {
                                // The response reaches the list only while pageData is true;
                                // otherwise the list keeps its previous contents.
                                profileAdapter.setData(response)
                            }
                        }
                    }

                    is MemberProfileState.RedirectToLogin -> {
                        clearDataAndLogout()
                    }

                    else -> {}

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.getRefreshEditProfileDataStates().collect {
                when(it) {
                    is EditProfileViewModel.RefreshEditProfileDataOnPageChange.ViewProfile -> {
                        // The signal is reset to None before fetching, so a collector that starts
                        // later, as after the view is recreated, does not act on the same request
                        // again if the flow keeps its last value.
                        editProfileViewModel.refreshEditProfilePage(EditProfileViewModel.RefreshEditProfileDataOnPageChange.None)
                        fetchUserProfile()
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.getSaveProfileData().collect {
                when(it) {
                    is SaveProfileDataState.Success -> {
                       // Reloads after a save so that the saved changes appear in the list.
                       fetchUserProfile()
                    }

                    else -> {}
                }
            }
        }

    }

    override fun onClick(v: View) {}

    /**
     * Stored data is cleared before the auth activity starts, and finishAffinity then closes this
     * activity and the ones below it in the task, so back cannot return to the profile.
     */
    private fun clearDataAndLogout() {

        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
        return
    }

    private fun setProgressUserAccount() {
        // Keeps at most one UserProfileWallFragment under the tag while the profile is incomplete.
        // For example, the first incomplete Success finds no tag and adds it; a second finds it
        // and does nothing; a tag held by another type is replaced.
        val pcrProfileStatus: Boolean =
            editProfileViewModel.isPCRProfileCompleted()

        val pcrProfileTag = "PROFILE_COMPLETE_FRAGMENT"
        if (!pcrProfileStatus) {
            val transaction: FragmentTransaction =
                childFragmentManager.beginTransaction()
            val userProfileWallFragment: Fragment? =
                childFragmentManager.findFragmentByTag(pcrProfileTag)
            if (userProfileWallFragment !is UserProfileWallFragment) {
                val newUserProfileWallFragment: Fragment =
                    UserProfileWallFragment()
                if (userProfileWallFragment == null) {
                    // Committed at once, so that a second Success arriving before a posted commit
                    // ran finds the fragment under its tag and adds no second one.
                    transaction.add(
                        binding.lytUserProgressBar.id,
                        newUserProfileWallFragment,
                        pcrProfileTag
                    )
                        .commitNow()
                } else {
                    // if fragment is already created, then do replace
                    transaction.replace(
                        binding.lytUserProgressBar.id,
                        newUserProfileWallFragment,
                        pcrProfileTag
                    )
                        .commit()
                }
            }
        } else {
            // Completed while the section showed (from its Complete profile): the section goes.
            childFragmentManager.findFragmentByTag(pcrProfileTag)?.let {
                // Removed at once with commitNow, so a later lookup by tag no longer finds it.
                childFragmentManager.beginTransaction().remove(it).commitNow()
            }
        }
    }

}
