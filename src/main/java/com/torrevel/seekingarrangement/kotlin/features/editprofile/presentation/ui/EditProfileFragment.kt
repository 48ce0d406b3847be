package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEditProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpannedGridLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.PhotoPickerSheetDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditPhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.EditProfilePhotosAdapter
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsListAdapter
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener,
    TextWatcher, LocationUpdates, PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {

    companion object {
        const val MAX_CHAR_LIMIT = 5000
        const val MAX_CHAR_LIMIT_HEADER = 50
        const val MAX_PHOTOS = 6
        const val MIN_CHAR_LIMIT = 50
        const val MIN_CHAR_LIMIT_HEADER = 4
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditProfileBinding

    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var mAdapter: LocationsAdapter? = null
    private var menuOptionsListAdapter: MenuOptionsListAdapter? = null
    private lateinit var photoPickerSheetDialog: PhotoPickerSheetDialog
    private var spannedGridLayoutManager: SpannedGridLayoutManager? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient


    /**
     * Activity-scoped view models are shared with the host activity and its other fragments, and
     * keep their state when this fragment's view is recreated.
     */
    internal val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    internal val editProfileViewModel by activityViewModels<EditProfileViewModel>()

    internal val locationSearchViewModel by activityViewModels<LocationSearchViewModel>()
    internal val userLocationsViewModel by activityViewModels<UserLocationsViewModel>()
    private val profileStatusViewModel by activityViewModels<ProfileStatusViewModel>()
    internal val userPhotoUploadViewModel by activityViewModels<PhotoUploadEditProfileViewModel>()

    /**
     * Built when the fragment is constructed, before any view exists, with the fragment as its
     * interaction callback.
     */
    private var photoAdapter = EditProfilePhotosAdapter(this)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        // Runs before the view is returned, so the photo grid is laid out before onViewCreated
        // wires listeners and collects state.
        setupPhotoLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides any keyboard left open by the previous screen before the form is shown.
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        init()
    }

    /**
     * Inside this block `this` is the activity, so the fragment has to be passed as
     * this@EditProfileFragment for the picker's callbacks.
     */
    private fun init() = with(requireActivity()) {
        photoPickerSheetDialog = PhotoPickerSheetDialog(this, this@EditProfileFragment)
        setUp()
        onClicks()
        collectUiState()
        handleOnBackPressed()
        saveLanguageBasedOnLocale()

    }

    /**
     * Runs on every view creation, so the language entry is saved again each time the screen is
     * shown.
     */
    private fun saveLanguageBasedOnLocale() {
        editProfileViewModel.saveProfileData(
            metaDataViewModel.userUID, hashMapOf(
                "language" to CommonFunctions.getLanguageID()
            )
        )

    }

    private fun setUp(){
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    private fun handleOnBackPressed() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated. Enabled from the start, it replaces the
        // activity's default back handling with a pop of this fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               findNavController().popBackStack()
            }

        })
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed; registering after the fragment is started throws.
     */
    private var imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // When the result carries no Intent or no URI, processImage receives null.
                val data: Intent? = result.data
                processImage(data?.data)
            } else if (result.resultCode == 64) {
                // the picker could not read the selected image
                Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The fragment is the single TextWatcher for all four text fields. The watcher callbacks only
     * receive the text, not the field it came from.
     */
    private fun onClicks(){
        binding.itemHead.edtLabel.addTextChangedListener(this)
        binding.itemNickName.edtLabel.addTextChangedListener(this)
        binding.itemAboutMe.editText.addTextChangedListener(this)
        binding.itemLookingFor.editText.addTextChangedListener(this)

        // Every tappable row shares this fragment as its click listener, so onClick has to tell
        // the rows apart by view.
        binding.itemHead.lytParent.setOnClickListener(this)
        binding.itemNickName.lytParent.setOnClickListener(this)
        binding.itemAboutMe.lytParent.setOnClickListener(this)
        binding.itemLookingFor.lytParent.setOnClickListener(this)
        binding.itemPrimaryLocation.lytParent.setOnClickListener(this)
        binding.itemSecondaryLocation.lytParent.setOnClickListener(this)
        binding.itemOtherLocation.lytParent.setOnClickListener(this)

        binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.setOnClickListener(this)
        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.setOnClickListener(this)
        binding.itemOtherLocation.lytOtherFetchCurrentLocations.setOnClickListener(this)

        binding.itemSecondaryLocation.tvSetPrimarySecondaryLocation.setOnClickListener(this)
        binding.itemOtherLocation.tvSetPrimaryOtherLocation.setOnClickListener(this)

        binding.itemSecondaryLocation.tvRemoveLocationSecondaryLocation.setOnClickListener(this)
        binding.itemOtherLocation.tvRemoveLocationOtherLocation.setOnClickListener(this)

        binding.itemSecondaryLocation.ivSecondaryLock.setOnClickListener(this)
        binding.itemOtherLocation.ivOtherLock.setOnClickListener(this)

        binding.itemHeight.root.setOnClickListener(this)
        binding.itemWeight.root.setOnClickListener(this)
        binding.itemEthnicity.root.setOnClickListener(this)
        binding.itemRelationShipStates.root.setOnClickListener(this)
        binding.itemChildren.root.setOnClickListener(this)
        binding.itemDoYoSmoke.root.setOnClickListener(this)
        binding.itemDoYouDrink.root.setOnClickListener(this)
        binding.itemEducation.root.setOnClickListener(this)
        binding.itemOccupation.root.setOnClickListener(this)
        binding.itemInterested.root.setOnClickListener(this)
        binding.itemAgePreference.root.setOnClickListener(this)
        binding.itemSeekingTags.root.setOnClickListener(this)
    }


}
