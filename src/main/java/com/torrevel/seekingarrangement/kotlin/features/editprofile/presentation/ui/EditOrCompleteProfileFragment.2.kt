package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.ImagePicker
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction, TextWatcher, View.OnClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {
    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    private var tagsAdapter: TagsAdapter? = null

   /**
    * Registered when the fragment is constructed, because AndroidX only accepts result launchers
    * registered before the fragment is started. Only a RESULT_OK result with a non-null intent and
    * data URI reaches processImage; a cancelled pick or empty result is ignored.
    */
   private val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val _intent = result.data
            if (_intent == null) {
                return@registerForActivityResult
            }
            _intent.data?.let { processImage(it) }
        }
    }

      /**
       * Collection is bound to the view lifecycle, so it stops when the view is destroyed and
       * starts again with a new view.
       */
      private fun observePhotosFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelPhotoUpload.photoAddedFlow.collect(
                photoAddedCollector(this@EditOrCompleteProfileFragment)
            )
        }
    }


    private fun processImage(uri: Uri) {
        viewModelPhotoUpload.resetAddPhotoState()
        Timber.e("URI_PHOTO_PICKER=$uri")
        viewModelPhotoUpload.addPhoto(uri.toString())
    }

    /**
     * Only a slot with an empty URI opens the picker; tapping a slot that already holds a photo
     * does nothing here.
     */
    override fun addNewPhoto(photoModel: PhotoModel) {
        if (photoModel.photoUri.isEmpty()) {
            pickImage()
        }
    }


    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        viewModelPhotoUpload.resetAddPhotoState()
        // The photo to remove is identified by its URI together with the current user's UID.
        viewModelPhotoUpload.removePhoto(photoModel.photoUri, metadataViewModel.getUserUID())
    }

    override fun editPhoto(photoModel: PhotoModel) {
        val bundle = Bundle()
        bundle.putString("photo_uid", photoModel.photoUid)
        findNavController().navigate(
            R.id.action_from_editOrCompleteProfileFragment_to_editUploadedPhotoFragment,
            bundle)
    }



    private fun updateAboutMeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        val item = binding.includeAboutMeLookingFor
        // The old text is cleared before this call adds its watcher, so that watcher does not see
        // the clear.
        item.editText.text.clear()
        item.tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
        item.tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
        item.editText.hint = getHintBasedOnAccountType()
        item.editText.addTextChangedListener(this)
    }


    private fun updateLookingForUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        val item = binding.includeAboutMeLookingFor
        item.editText.text.clear()
        item.tvTitle.setText(R.string.what_i_am_seeking)
        item.tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
        item.editText.hint = getString(R.string.fifthpage_seeking)
        item.editText.addTextChangedListener(this)
    }



    private fun updateHeadingUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForEditableTypes.root.visible()
        val item = binding.includeForEditableTypes
        item.editFieldHeading.text.clear()
        item.labelTitle.text = getString(R.string.choose_your_heading)
        item.LabelDescription.text = getString(R.string.choose_your_heading_desc)
        item.editFieldHeading.hint = getString(R.string.fifthpage_eyecatching)
        item.editFieldHeading.visible()
        val layEditField: NestedScrollView = item.layEditField
        layEditField.gone()
        item.editFieldHeading.addTextChangedListener(this)
        // Focus on the heading field swaps the background of layEditField, which this method has
        // just hidden.
        item.editFieldHeading.onFocusChangeListener =
            View.OnFocusChangeListener { _, b ->
                if (b) binding.includeForEditableTypes.layEditField.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focused)
                else binding.includeForEditableTypes.layEditField.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
            }
    }




    private fun updateNetWorthUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        // Net worth and annual income share the list layout; only the title and the data key
        // ("net_worth" or "income") differ.
        initializeList(getString(R.string.what_is_your_nw), true)
        setListData(redirectionValue, "net_worth")

    }

    private fun updateAnnualIncomeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.what_is_your_annual_income), true)
        setListData(redirectionValue, "income")
    }



    private fun updateSeekingTagsUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeSeekingTags.root.visible()
        val item = binding.includeSeekingTags
        editProfileViewModel.chipManagementData =
            editProfileViewModel.getDataList("looking_for_tags")
        tagsAdapter = TagsAdapter(
            activity,
            editProfileViewModel.chipManagementData as ArrayList<SelectOptionsBean>
        )
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH
        val seekingTagsRecycler = item.seekingTags
        seekingTagsRecycler.layoutManager = layoutManager
        seekingTagsRecycler.adapter = tagsAdapter

        editProfileViewModel.selectedTagsList_2.let {
            // Saved selection comes from selectedTagsList_2 when it has entries, otherwise from
            // the seeking tags in the profile response. Chips are matched by id, so every chip not
            // found is explicitly deselected.
            val selectedTags = it.ifEmpty {
                editProfileViewModel.getEditProfileDataModel().getResponseData().seekingTags
            }
            for (selectOptionsBean in editProfileViewModel.chipManagementData) {
                selectOptionsBean.isSelected =
                    selectedTags.find { bean -> selectOptionsBean.id == bean.id } != null
            }
        }
        // Tapping a selected chip deselects it. Tapping an unselected chip when 7 are already
        // selected shows an alert and returns before the refresh, so at most 7 tags can be
        // selected.
        ItemClickSupport.addTo(item.seekingTags)
            .setOnItemClickListener { _: RecyclerView?, position, _: View? ->
                if (editProfileViewModel.chipManagementData[position].isSelected) {
                    editProfileViewModel.chipManagementData[position].isSelected = false
                } else if (returnSelectedSize() == 7) {
                    AlertUtils.infoAlert(
                        requireContext(),
                        getString(R.string.max_tag_selected),
                        getString(R.string.max_tag)
                    )
                    return@setOnItemClickListener
                } else editProfileViewModel.chipManagementData[position].isSelected = true
                tagsAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * Counts the selected chips; an empty list gives 0.
     */
    private fun returnSelectedSize(): Int {
        var i = 0
        for (selectOptionsBean in editProfileViewModel.chipManagementData) {
            if (editProfileViewModel.chipManagementData.isNotEmpty()
                && selectOptionsBean.isSelected
            ) {
                i++
            }
        }
        return i
    }

}
