package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpanSize
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpannedGridLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditProfilePhotosAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.SpaceItemDecorator
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), EditPhotoInteraction, TextWatcher, View.OnClickListener,
    LocationUpdates, PhotoPickerSheetDialog.Interaction {

    lateinit var binding: FragmentEditProfileBinding
    private lateinit var spannedGridLayoutManager: SpannedGridLayoutManager

    private lateinit var photoAdapter: EditProfilePhotosAdapter

    fun callWebToFetchUserDetails() {
        // Loads the profile only when a connection is available. Otherwise a snackbar is shown
        // instead.
        if (CommonFunctions
                .isConnected(requireActivity())
        ) {
            editProfileViewModel.fetchUserProfile(userUID = metaDataViewModel.userUID)
        } else {
            // requireView() throws if the fragment has no view yet. Any exception from showing the
            // snackbar is swallowed, so the offline path never crashes.
            try {
                CommonFunctions.seekingSnackBar(
                    requireView(),
                    Constants.INTERNET_MESSAGE,
                    BarType.ERROR
                )
            } catch (e: Exception) {
                // Do Nothing
            }
        }
    }

    /**
     * The shimmer placeholder and the scroll content are never visible at the same time.
     */
    fun startStopShimmer(isStart: Boolean) {
        if (isStart) {
            binding.apply {
                shimmerViewContainer.visible()
                shimmerViewContainer.startShimmer()
                svWhole.gone()
            }
        } else {
            binding.apply {
                shimmerViewContainer.gone()
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.clearAnimation()
                svWhole.visible()
            }
        }
    }

    private fun setupPhotoLayout() {
        if (editProfileViewModel.userPhotoList.isEmpty()) {
            // 0..5 is inclusive, so this creates six placeholders. Only the first is big and
            // requires approval. An existing list is left untouched.
            for (i in 0..5) {
                editProfileViewModel.userPhotoList.add(
                    MemberProfilePhoto(
                        cropInfo = "",
                        requires_approval = i == 0,
                        isEditable = true,
                        isBigItem = i == 0
                    )
                )
            }
        }
        // recyclerview photo grid
        spannedGridLayoutManager =
            SpannedGridLayoutManager(
                orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
                spans = 3
            )
        // Placing item 0 as 2x2 in a three-column grid leaves one column beside it for items 1 and
        // 2. Items 3 to 5 then fill the third row, giving nine cells for six items.
        spannedGridLayoutManager.itemOrderIsStable = true
        if (editProfileViewModel.userPhotoList.isNotEmpty()) {
            // The lookup reads photoAdapter.photos by position, so photoAdapter must be assigned
            // before this runs, and its list must cover every laid-out position.
            spannedGridLayoutManager.spanSizeLookup =
                SpannedGridLayoutManager.SpanSizeLookup {
                    if (photoAdapter.photos[it].isBigItem ){
                        SpanSize(2, 2)
                    } else {
                        SpanSize(1, 1)
                    }
                }
        }
        binding.photoGrid.addItemDecoration(
            SpaceItemDecorator(
                leftSpace = 10,
                topSpace = 10,
                rightSpace = 10,
                bottomSpace = 10
            )
        )
        spannedGridLayoutManager.isAutoMeasureEnabled = true
        binding.photoGrid.layoutManager = spannedGridLayoutManager
        binding.photoGrid.adapter = photoAdapter
    }

    fun setGridComponent(photoList: List<MemberProfilePhoto>) {
        binding.apply {
            photoAdapter.setData(photoList)
        }
    }

    /**
     * This runs for every watched field, so editing any of them clears the heading's error state
     * and end icon.
     */
    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) {
        binding.itemHead.tvError.gone()
        binding.itemHead.edtLabel.setBackgroundResource(R.drawable.edit_box_state_selector)
        binding.itemHead.ivEndImage.gone()
    }

    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        // The changed text is matched to its field by the hash of the field's Editable
        when (input.hashCode()) {
            binding.itemHead.edtLabel.text.hashCode() -> {
                // These counters only display the lengths. They do not enforce the limits.
                binding.itemHead.tvTextCount.text = "${input.length}/50"
                setHeading(input)
            }
            binding.itemAboutMe.editText.text.hashCode() -> {
                binding.itemAboutMe.tvTextCount.text = "${input.length}/5000"
            }
            binding.itemLookingFor.editText.text.hashCode() -> {
                binding.itemLookingFor.tvTextCount.text = "${input.length}/5000"
            }
        }
    }

    override fun afterTextChanged(input: Editable) {
        // Same dispatch as onTextChanged. If two fields' Editables hash alike, only the first
        // matching branch runs.
        when (input.hashCode()) {
            binding.itemNickName.edtLabel.text.hashCode() -> {
                // A non-empty nickname that fails the pattern shows the restriction message. A
                // valid one hides the error with invisible, which keeps its layout space. An empty
                // one shows the one-time-update notice in the error colour.
                if (input.isNotEmpty() && !input.matches(Regex(Constants.NICKNAME_PATTERN))) {
                    binding.itemNickName.tvError?.visible()
                    binding.itemNickName.tvError?.text =
                        getString(R.string.username_restriction_label)
                } else {
                    if (input.isNotEmpty()) {
                        binding.itemNickName.tvError?.invisible()
                    } else {
                        binding.itemNickName.tvError.visible()
                        binding.itemNickName.ivEndImage.gone()
                        binding.itemNickName.tvError.text = getString(R.string.please_do_not_use_your_full_name_you_can_only_update_this_one_time)
                        binding.itemNickName.tvError.setTextColor(ContextCompat.getColor(requireContext(),R.color.user_name_error))
                    }
                }
            }

            binding.itemAboutMe.editText.text.hashCode() -> {
                setAboutMe(input)
            }
            binding.itemLookingFor.editText.text.hashCode() -> {
                setLookingFor(input)
            }

        }
    }

    private fun setLookingFor(input: CharSequence) {
        binding.itemLookingFor.apply {
            // Empty input changes nothing, so whatever message was last shown stays.
            if (input.isNotEmpty()) {
                when {
                    // The range is inclusive, so exactly 50 or 5000 characters hides the message.
                    // The three branches cover every length, so else is never reached.
                    input.length in 50..5000 -> {
                        binding.itemLookingFor?.tvMaximumText?.gone()
                    }
                    input.length > 5000 -> {
                        binding.itemLookingFor?.tvMaximumText?.visible()
                        binding.itemLookingFor?.tvMaximumText?.setText(R.string.looking_max_common)
                    }
                    input.length < 50 -> {
                        binding.itemLookingFor?.tvMaximumText?.visible()
                        binding.itemLookingFor?.tvMaximumText?.text = getString(
                            R.string.looking_min_common,
                            minCharLimit
                        )
                    }
                    else -> {
                        binding.itemLookingFor?.tvMaximumText?.gone()
                    }
                }
            }
        }
    }

}
