/*
 * Shows the member's photos full-screen in a swipeable pager, reading them from the
 * activity-scoped MemberProfileViewModelNew. onViewCreated builds the pager, picks the starting
 * photo and sets the username title, then registers back handling. Both system back and the
 * on-screen back button pop the navigation back stack.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentPhotoPinchAndZoomBinding
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.PinchZoomPhotoAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class MemberPhotosPinchZoomFragment : Hilt_MemberPhotosPinchZoomFragment() {
    private lateinit var binding: FragmentPhotoPinchAndZoomBinding
    /**
     * Scoped to the activity, so it holds the photo list and basic info already present there
     * rather than loading them here.
     */
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here and must exist before onViewCreated calls initialize.
        binding = FragmentPhotoPinchAndZoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        handleOnBackPressed()
    }

    private fun handleOnBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot pop the stack afterwards.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closePage()
                }
            },
        )
    }

    private fun initialize() {
        setViewPagerAdapter()

        binding.imageButtonBack.setOnClickListener {
            closePage()
        }
    }

    private fun closePage() {
        findNavController().popBackStack()
    }

    private fun setViewPagerAdapter() {

        // Drops photos whose link is empty or equals "PrivatePhotoView", so the pager pages only
        // the remaining entries.
        val photosList = memberProfileViewModel.photosList
            .filter { it.photolink.isNotEmpty() && it.photolink != "PrivatePhotoView" }
        val adapterPhoto = PinchZoomPhotoAdapter(photosList)
        binding.pagerPhotos.adapter = adapterPhoto


        // The empty configurator leaves the tabs without text, so the tab layout acts only as a
        // page indicator kept in sync with the pager.
        TabLayoutMediator(binding.pageIndicator, binding.pagerPhotos) { _, _ ->
        }.attach()

        val basicInfoList = memberProfileViewModel.basicInfoFromMemberList
        // The stored position is treated as 1-based, so a value of 3 selects index 2. With 4
        // filtered photos, a stored 6 gives 5, which is out of range, so the pager opens on the
        // first photo.
        var pagerPosition = basicInfoList.viewPagePhotoPosition - 1
        if (pagerPosition >= photosList.count())
            pagerPosition = 0
        Timber.e("pagerPosition=" + pagerPosition)

        // Passing false jumps straight to the page without a scroll animation.
        binding.pagerPhotos.setCurrentItem(
            pagerPosition,
            false,
        )

        // Check if username available for show in top.
        if (basicInfoList.profileAttributes.username.isNotEmpty())
            binding.username.text = basicInfoList.profileAttributes.username
        else
            binding.username.text = getString(R.string.no_username)
    }
}
