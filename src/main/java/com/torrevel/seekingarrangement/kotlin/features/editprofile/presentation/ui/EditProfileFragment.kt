/*
 * Runs the edit-profile screen: a six-slot photo grid, heading and nickname fields, three location
 * rows, attribute rows that open a separate editor, two long text sections, seeking-tag chips and
 * a member-since line. Activity-scoped view models hold the loaded profile and the pending
 * selections, and their flows are collected for the view's lifetime by collector objects built
 * with this fragment. Typed text is saved when a field loses focus, which saveEditableData forces
 * by clearing focus. Location lookups write into one shared localLocationModel, and a type string
 * kept in userLocationsViewModel decides which row receives the result.
 */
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoStore
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import kotlinx.coroutines.launch
import android.text.Editable
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.customviews.photocomponent.SpanSize
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.SpaceItemDecorator
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.formatDeniedText
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.EditProfileModel
import timber.log.Timber
import android.widget.AdapterView
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import kotlin.collections.emptyList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.enable
import android.text.Html
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import eu.fiskur.chipcloud.ChipCloud
import eu.fiskur.chipcloud.ChipCloudConfig
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.databinding.DialogSelectionUserProfileBinding
import com.torrevel.seekingarrangement.kotlin.common.showCustomAlertDialog
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.defaultPhotoSelectionPicker
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.openEditProfilePhotoDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsClickListener
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.utils.ImagePicker

/**
 * Serves as click listener, text watcher, location-update receiver and callback target for both
 * the photo picker sheet and the photo grid adapter, so most UI events end in a method of this
 * class. Every view model comes from activityViewModels, so it outlives this fragment's view and
 * keeps pending edits while the user visits the detail editors reached from the attribute rows.
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener,
    TextWatcher, LocationUpdates, PhotoPickerSheetDialog.Interaction, EditPhotoInteraction {

    /**
     * Limits used by the validators and focus-loss savers: the heading is saved only at 4 to 50
     * characters, and about-me and looking-for only at 50 to 5000. The counters written in
     * onTextChanged print the same maximums as literals, so a change here must be matched there.
     */
    companion object {
        const val MAX_CHAR_LIMIT = 5000
        const val MAX_CHAR_LIMIT_HEADER = 50
        /**
         * setupPhotoLayout seeds the same number of empty slots, indices 0 through 5, when the
         * shared photo list is empty.
         */
        const val MAX_PHOTOS = 6
        const val MIN_CHAR_LIMIT = 50
        const val MIN_CHAR_LIMIT_HEADER = 4
    }

    /**
     * Assigned in onCreateView; every method that touches views relies on it, so any call made
     * before the view exists throws because the lateinit property is still unset.
     */
    lateinit var binding: FragmentEditProfileBinding

    /**
     * Created anew each time onPopUpMenuClickAndShowDialog runs and dismissed by
     * handleOptionSelected, which can only run from the menu adapter built just before that
     * dialog.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * One adapter shared by all three location fields: gaining focus on any of them replaces it,
     * the locationsResponse observer pushes results into whichever one is current, and item clicks
     * read the chosen entry back from it.
     */
    private var mAdapter: LocationsAdapter? = null
    /**
     * Rebuilt on every menuOptionEditProfile call so its click handler captures that photo and
     * position; it must be assigned before onPopUpMenuClickAndShowDialog reads it.
     */
    private lateinit var menuOptionsListAdapter: MenuOptionsListAdapter
    private lateinit var photoPickerSheetDialog: PhotoPickerSheetDialog
    /**
     * Set by onSheetItemClicked just before the picker launches and read by processImage when the
     * result returns, so it carries the public or private choice across the activity result.
     */
    private var isPrivatePick = false
    private var spannedGridLayoutManager: SpannedGridLayoutManager? = null
    /**
     * Assigned in setUp during init, before the fetch-location buttons get their listeners, so
     * getLatLng can use it.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * These instances are shared with every other fragment in the same activity, which is why
     * pending option values, the tag list and localLocationModel survive navigation away and back.
     */
    internal val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    internal val editProfileViewModel by activityViewModels<EditProfileViewModel>()

    internal val locationSearchViewModel by activityViewModels<LocationSearchViewModel>()
    internal val userLocationsViewModel by activityViewModels<UserLocationsViewModel>()
    private val profileStatusViewModel by activityViewModels<ProfileStatusViewModel>()
    /**
     * Receives the current photo count and each picked image URI before the upload sheet is
     * opened.
     */
    internal val userPhotoUploadViewModel by activityViewModels<PhotoUploadEditProfileViewModel>()

    /**
     * Built at construction with this fragment as its EditPhotoInteraction; the grid's span lookup
     * reads its photos list by position.
     */
    private var photoAdapter = EditProfilePhotosAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, as the fragment framework attaches the
        // returned root itself; the photo grid is configured here so it has a layout manager and
        // adapter before the view is returned.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        setupPhotoLayout()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any keyboard left open by the previous screen before the form is set up.
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        init()
    }

    /**
     * Runs once per created view; inside with the activity is the receiver, hence the explicit
     * this@EditProfileFragment for the picker's callback. setUp precedes onClicks so the location
     * client exists before any fetch button can be tapped, and the collectors start after
     * listeners are attached.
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
     * Sends the current language id to the profile save call each time the view is created, using
     * the same save path as edited fields.
     */
    private fun saveLanguageBasedOnLocale() {
        editProfileViewModel.saveProfileData(
            metaDataViewModel.getUserUID(), hashMapOf(
                "language" to CommonFunctions.getLanguageID()
            )
        )

    }

    private fun setUp(){
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * Registered with viewLifecycleOwner, so the callback is removed when the view is destroyed
     * and a fresh one is added with the next view; while enabled it takes the back press and only
     * pops the navigation stack.
     */
    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               findNavController().popBackStack()
            }

        })
    }

    /**
     * Registered as a property initializer, during construction, which meets the rule that
     * registerForActivityResult be called before the fragment is created. A successful result
     * passes the returned URI on, which may be null when the result carries no data; codes other
     * than RESULT_OK and 64, such as a cancel, are ignored.
     */
    private var imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                processImage(data?.data)
            } else if (result.resultCode == 64) {
                // the picker could not read the selected image
                Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * The same watcher instance serves four fields, so onTextChanged and afterTextChanged tell
     * them apart by comparing hashes; the location fields get their own watcher classes when they
     * gain focus instead.
     */
    private fun onClicks(){
        binding.itemHead.edtLabel.addTextChangedListener(this)
        binding.itemNickName.edtLabel.addTextChangedListener(this)
        binding.itemAboutMe.editText.addTextChangedListener(this)
        binding.itemLookingFor.editText.addTextChangedListener(this)

        // Tapping a text row's container only clears focus in onClick, which is what triggers the
        // save of the focused field.
        binding.itemHead.lytParent.setOnClickListener(this)
        binding.itemNickName.lytParent.setOnClickListener(this)
        binding.itemAboutMe.lytParent.setOnClickListener(this)
        binding.itemLookingFor.lytParent.setOnClickListener(this)
        binding.itemPrimaryLocation.lytParent.setOnClickListener(this)
        binding.itemSecondaryLocation.lytParent.setOnClickListener(this)
        binding.itemOtherLocation.lytParent.setOnClickListener(this)

        // Each fetch button records its row type first, then asks for permission or the current
        // location.
        binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.setOnClickListener(this)
        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.setOnClickListener(this)
        binding.itemOtherLocation.lytOtherFetchCurrentLocations.setOnClickListener(this)

        binding.itemSecondaryLocation.tvSetPrimarySecondaryLocation.setOnClickListener(this)
        binding.itemOtherLocation.tvSetPrimaryOtherLocation.setOnClickListener(this)

        binding.itemSecondaryLocation.tvRemoveLocationSecondaryLocation.setOnClickListener(this)
        binding.itemOtherLocation.tvRemoveLocationOtherLocation.setOnClickListener(this)

        // The lock icons open the payments screen for members without premium; onResume re-checks
        // premium when the user comes back.
        binding.itemSecondaryLocation.ivSecondaryLock.setOnClickListener(this)
        binding.itemOtherLocation.ivOtherLock.setOnClickListener(this)

        // These rows hold read-only values; tapping one opens the shared editor with a key naming
        // the attribute.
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

    /**
     * Dispatches by comparing the clicked view's id with ids read from the binding; the first
     * matching branch wins. Text-row containers only clear focus, location actions dim the rows
     * and call the location view model, and attribute rows save pending text before navigating.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.itemHead.lytParent.id, binding.itemNickName.lytParent.id,
            binding.itemPrimaryLocation.lytParent.id, binding.itemSecondaryLocation.lytParent.id,
            binding.itemOtherLocation.lytParent.id, binding.itemAboutMe.lytParent.id,
            binding.itemLookingFor.lytParent.id -> {
                // Clearing focus makes the focused field's focus-loss listener run, and that
                // listener does the actual save.
                saveEditableData()
            }
            // The row type is stored before the delete so results can be routed to this row; the
            // three location rows drop to 0.4 alpha while the request runs, and the location uid
            // comes from the loaded profile in editProfileViewModel.
            binding.itemSecondaryLocation.tvRemoveLocationSecondaryLocation.id -> {
                userLocationsViewModel.setLocationType("secondary_location")
                setLocationsOpacity(true)
                userLocationsViewModel.deleteUserLocation(userUid = metaDataViewModel.getUserUID(), locationUid = editProfileViewModel.getSecondaryLocationUid())
            }
            binding.itemOtherLocation.tvRemoveLocationOtherLocation.id -> {
                userLocationsViewModel.setLocationType("other_location")
                setLocationsOpacity(true)
                userLocationsViewModel.deleteUserLocation(userUid = metaDataViewModel.getUserUID(), locationUid = editProfileViewModel.getOtherLocationUid())
            }
            // Promotes the secondary location to primary, following the same order as removal:
            // type, dimming, then the request with the secondary uid.
            binding.itemSecondaryLocation.tvSetPrimarySecondaryLocation.id -> {
                userLocationsViewModel.setLocationType("secondary_location")
                setLocationsOpacity(true)
                userLocationsViewModel.setPrimaryLocation(
                    userUid = metaDataViewModel.getUserUID(), locationUid = editProfileViewModel.getSecondaryLocationUid()
                )
            }
            binding.itemOtherLocation.tvSetPrimaryOtherLocation.id -> {
                userLocationsViewModel.setLocationType("other_location")
                setLocationsOpacity(true)
                userLocationsViewModel.setPrimaryLocation(
                    userUid = metaDataViewModel.getUserUID(), locationUid = editProfileViewModel.getOtherLocationUid()
                )
            }
            // Both lock icons go to the same payments activity; there is no result handling, so
            // premium status is picked up in onResume.
            binding.itemSecondaryLocation.ivSecondaryLock.id -> {
                startActivity(Intent(requireContext(), PaymentsActivity::class.java))
            }
            binding.itemOtherLocation.ivOtherLock.id -> {
                startActivity(Intent(requireContext(), PaymentsActivity::class.java))
            }
            binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.id -> {
                // Without location permission, this branch asks for it through the fragment; the
                // row's type is set first, so a grant fetches the location for this row.
                userLocationsViewModel.setLocationType("primary_location")
                if (requireActivity().checkPermissionLocationPermission()) {
                    getCurrentLocation("primary_location")
                } else {
                    requestPermissionLocation()
                }
            }
            binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.id -> {
                userLocationsViewModel.setLocationType("secondary_location")
                if (requireActivity().checkPermissionLocationPermission()) {
                    getCurrentLocation("secondary_location")
                } else {
                    requestPermissionLocation()
                }
            }
            binding.itemOtherLocation.lytOtherFetchCurrentLocations.id -> {
                userLocationsViewModel.setLocationType("other_location")
                if (requireActivity().checkPermissionLocationPermission()) {
                    getCurrentLocation("other_location")
                } else {
                    requestPermissionLocation()
                }
            }
            // Every attribute branch follows this shape: flush the focused text field, then
            // navigate with a key and the text currently displayed, which may already be a pending
            // selection rather than the loaded value.
            binding.itemHeight.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("height", binding.itemHeight.tvValue.text.toString())
            }
            binding.itemWeight.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("weight", binding.itemWeight.tvValue.text.toString())
            }
            binding.itemEthnicity.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("ethnicity", binding.itemEthnicity.tvValue.text.toString())
            }
            binding.itemRelationShipStates.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("relationship_status", binding.itemRelationShipStates.tvValue.text.toString())
            }
            binding.itemChildren.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("children", binding.itemChildren.tvValue.text.toString())
            }
            binding.itemDoYoSmoke.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("smoking", binding.itemDoYoSmoke.tvValue.text.toString())
            }
            binding.itemDoYouDrink.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("drinking", binding.itemDoYouDrink.tvValue.text.toString())
            }
            binding.itemEducation.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("education", binding.itemEducation.tvValue.text.toString())
            }
            binding.itemOccupation.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("occupation", binding.itemOccupation.tvValue.text.toString())
            }
            binding.itemInterested.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("interested_in", binding.itemInterested.tvValue.text.toString())
            }
            binding.itemAgePreference.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("age_preference", binding.itemAgePreference.tvValue.text.toString())
            }
            binding.itemSeekingTags.root.id -> {
                saveEditableData()
                redirectionUpdateAndMissingFragment("seeking_tags", binding.itemSeekingTags.tvValue.text.toString())
            }
        }
    }


    // Hides the keyboard and drops focus from every editable field before leaving the screen
    private fun saveEditableData() {
        // clearFocus only changes a field that holds focus, so at most one focus-loss listener
        // fires, and for the heading, nickname, long texts and locations that listener saves the
        // text. Callers run this before navigating or opening the photo picker so typed text is
        // not left unsaved.
        CommonUtility.hideSoftKeyboard(requireContext(), requireView())
        binding.itemHead.edtLabel.clearFocus()
        binding.itemNickName.edtLabel.clearFocus()
        binding.itemPrimaryLocation.etPrimaryLabelLocation.clearFocus()
        binding.itemSecondaryLocation.etSecondaryLocation.clearFocus()
        binding.itemOtherLocation.etOtherLocation.clearFocus()
        binding.itemAboutMe.editText.clearFocus()
        binding.itemLookingFor.editText.clearFocus()
    }

    private fun redirectionUpdateAndMissingFragment(redirectKey: String, redirectValue: String) {
        // The editor receives the attribute key and the displayed value as bundle entries under
        // "redirect_key" and "redirect_value".
        findNavController().navigate(
            R.id.action_editProfileBaseFragment_to_editOrCompleteProfileFragment,
            bundleOf(
                "redirect_key" to redirectKey,
                "redirect_value" to redirectValue
            )
        )
    }

    // Subscribes the screen to view model state and location updates for the view's lifetime.
    private fun collectUiState() {

        // Each collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with the next one; the collector objects receive this fragment
        // to update the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.mutableMapSelectedOptions.collect(SelectedOptionsCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.selectedTagsList.collect(SeekingTagsCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.fetchUserProfileState.collect(FetchUserProfileStateCollector(this@EditProfileFragment))
        }

        // Search results go to the adapter of whichever location field last gained focus; while
        // mAdapter is still null they are dropped.
        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) {
            mAdapter?.setData(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.getSaveLocationData().collect(SaveUserProfileDataStateCollector(this@EditProfileFragment))
        }

        //Reset the state of current location
        locationSearchViewModel.resetCurrentLocationState()

        //Set current location data
        locationSearchViewModel.currentLocationsResponse.observe(viewLifecycleOwner) {
            // LiveData hands its latest value to a new observer, so the reset above must run first
            // or a Success from an earlier visit would be applied again. On Success the stored
            // type is read twice, to clear that row's progress and to write and save the result,
            // before it is blanked and the state reset so the same result is not handled twice.
            when (it) {
                is LocationSearchViewModel.CurrentLocationState.Initial -> {

                }

                is LocationSearchViewModel.CurrentLocationState.Success -> {
                    locationProcessUiState(
                        false,
                        userLocationsViewModel.getLocationType()
                    )

                    setUserLocationData(
                        userLocationsViewModel.getLocationType(),
                        it.locationData
                    )

                    userLocationsViewModel.setLocationType("")
                    locationSearchViewModel.resetCurrentLocationState()
                }

                is LocationSearchViewModel.CurrentLocationState.Error -> {

                    // On Error only the progress indicator is cleared and an alert shown; the
                    // stored type and the error state stay as they are.
                    locationProcessUiState(
                        false,
                        userLocationsViewModel.getLocationType()
                    )
                    AlertUtils.infoAlert(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.error_in_fetching_current_loc)
                    )

                }

            }
        }

        // A removed or newly primary location is shown once the profile is fetched again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Removal and set-primary results each go to a collector that, per the comment above,
            // leads to a fresh profile fetch.
            userLocationsViewModel.getDeleteLocationState().collect(SaveProfileFetchCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.getSetPrimaryLocationState().collect(SaveProfileRefetchCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.getRefreshEditProfileDataStates().collect(RefreshPageChangeCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Photo list changes from the edit view model feed the grid through their collector.
            editProfileViewModel.photoAddedFlow.collect(UserPhotoListCollector(this@EditProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Upload progress comes from the shared PhotoStore rather than this view model.
            PhotoStore.photosUploaded.collect(UploadPhotoProgressCollector(this@EditProfileFragment))
        }
    }

    /**
     * Fetches the profile only when connected; offline it shows a snackbar instead. requireView
     * throws when the fragment has no view, which is the failure the empty catch absorbs.
     */
    fun callWebToFetchUserDetails() {
        if (CommonFunctions
                .isConnected(requireActivity())
        ) {
            editProfileViewModel.fetchUserProfile(uid = metaDataViewModel.getUserUID())
        } else {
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
     * The shimmer placeholder and the scroll view svWhole are never shown together: starting shows
     * the shimmer and hides svWhole, stopping does the reverse and also stops and clears the
     * animation.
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
        // Seeds six add-photo placeholders only when the shared list is empty, with slot 0 marked
        // primary and big; because the list lives in an activity-scoped view model, a recreated
        // view reuses the existing entries instead of seeding again.
        if (editProfileViewModel.getUserPhotoList().isEmpty()) {
            for (i in 0..5) {
                editProfileViewModel.getUserPhotoList().add(
                    MemberProfilePhoto(
                        photolink = "",
                        isPrimary = i == 0,
                        isAddPhoto = true,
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
        // Declares that item order does not change between layouts; together with the span lookup
        // below it shapes the three-column grid.
        spannedGridLayoutManager?.itemOrderIsStable = true
        if (editProfileViewModel.getUserPhotoList().isNotEmpty()) {
            // In the three-span grid a big item takes SpanSize(2, 2) and every other item
            // SpanSize(1, 1). The lookup reads photoAdapter.photos by position, so it depends on
            // the adapter's data, not on the view model list checked above.
            spannedGridLayoutManager?.spanSizeLookup =
                SpannedGridLayoutManager.SpanSizeLookup {
                    if (photoAdapter.photos[it].isBigItem ){
                        SpanSize(2, 2)
                    } else {
                        SpanSize(1, 1)
                    }
                }
        }
        // Adds 10 of spacing on each side of every tile; this runs once per created view, since
        // each onCreateView builds a new binding and grid.
        binding.photoGrid.addItemDecoration(
            SpaceItemDecorator(
                leftSpace = 10,
                topSpace = 10,
                rightSpace = 10,
                bottomSpace = 10
            )
        )
        spannedGridLayoutManager?.isAutoMeasureEnabled = true
        binding.photoGrid.layoutManager = spannedGridLayoutManager
        binding.photoGrid.adapter = photoAdapter
    }

    /**
     * Replaces the grid's data; the span lookup then reads the new list, so the big tile follows
     * whichever photo is flagged isBigItem.
     */
    fun setGridComponent(photoList: List<MemberProfilePhoto>) {
        binding.apply {
            photoAdapter.setData(photoList)
        }
    }

    /**
     * Runs before any change in all four watched fields, not just the heading: it clears the
     * heading error text, restores the normal background and hides the end image, so
     * setHeading(CharSequence) only has to add error state afterwards.
     */
    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) {
        binding.itemHead.tvError.gone()
        binding.itemHead.edtLabel.setBackgroundResource(R.drawable.edit_box_state_selector)
        binding.itemHead.ivEndImage.gone()
    }

    /**
     * The nickname field has no branch here; its counter is not updated, and it is validated in
     * afterTextChanged instead.
     */
    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        // The changed text is matched to its field by the hash of the field's Editable
        when (input.hashCode()) {
            binding.itemHead.edtLabel.text.hashCode() -> {
                // Shows the running count against the heading maximum, for example 12 typed
                // characters give "12/50".
                binding.itemHead.tvTextCount.text = "${input.length}/50"
                setHeading(input)
            }
            binding.itemAboutMe.editText.text.hashCode() -> {
                // Both long texts use the 5000 maximum, so 320 characters show "320/5000".
                binding.itemAboutMe.tvTextCount.text = "${input.length}/5000"
            }
            binding.itemLookingFor.editText.text.hashCode() -> {
                binding.itemLookingFor.tvTextCount.text = "${input.length}/5000"
            }
        }
    }

    override fun afterTextChanged(input: Editable) {
        // The nickname is validated here, after the text is final; the long-text branches pass the
        // finished Editable to the CharSequence overloads of setAboutMe and setLookingFor.
        when (input.hashCode()) {
            binding.itemNickName.edtLabel.text.hashCode() -> {
                // Three outcomes: non-empty text that fails NICKNAME_PATTERN shows the restriction
                // message; valid text hides the error but keeps its space; empty text shows the
                // one-time-change notice in the user_name_error color.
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

    /**
     * Picks the message from the length: 30 characters fall below MIN_CHAR_LIMIT and show the
     * minimum message, 200 hide it, 5001 show the maximum message. Empty input changes nothing, so
     * an earlier message stays until text returns.
     */
    private fun setLookingFor(input: CharSequence) {
        binding.itemLookingFor.apply {
            if (input.isNotEmpty()) {
                when {
                    input.length in MIN_CHAR_LIMIT..MAX_CHAR_LIMIT -> {
                        binding.itemLookingFor?.tvMaximumText?.gone()
                    }
                    input.length > MAX_CHAR_LIMIT -> {
                        binding.itemLookingFor?.tvMaximumText?.visible()
                        binding.itemLookingFor?.tvMaximumText?.setText(R.string.looking_max_common)
                    }
                    input.length < MIN_CHAR_LIMIT -> {
                        binding.itemLookingFor?.tvMaximumText?.visible()
                        // The number shown in the minimum message comes from getMinCharLimit,
                        // while the branch itself was chosen with MIN_CHAR_LIMIT.
                        binding.itemLookingFor?.tvMaximumText?.text = getString(
                            R.string.looking_min_common,
                            getMinCharLimit()
                        )
                    }
                    else -> {
                        binding.itemLookingFor?.tvMaximumText?.gone()
                    }
                }
            }
        }
    }

    /**
     * Resets the hint on every call, then follows the same length rules as setLookingFor; empty
     * text leaves the message visibility as it was.
     */
    private fun setAboutMe(data: CharSequence) {
        binding.itemAboutMe.editText.hint = getString(R.string.fifthpage_describeyourself)
        if (data.isNotEmpty()) {
            if (data.length in MIN_CHAR_LIMIT..MAX_CHAR_LIMIT) {
                binding.itemAboutMe?.tvMaximumText?.gone()
            } else if (data.length > MAX_CHAR_LIMIT) {
                binding.itemAboutMe?.tvMaximumText?.visible()
                binding.itemAboutMe?.tvMaximumText?.setText(R.string.aboutme_max_common)
            } else if (data.length < MIN_CHAR_LIMIT) {
                binding.itemAboutMe?.tvMaximumText?.visible()
                binding.itemAboutMe?.tvMaximumText?.text =
                    getString(R.string.aboutme_min_common, getMinCharLimit())
            } else {
                binding.itemAboutMe?.tvMaximumText?.gone()
            }
        }
    }

    /**
     * Returns 15 when the metadata reports a China locale and 50 otherwise; only the wording of
     * the minimum messages uses it.
     */
    private fun getMinCharLimit(): Int {
        return if (metaDataViewModel.isLocaleChina()) 15 else MIN_CHAR_LIMIT
    }

    /**
     * Worked lengths: 0 shows the missing-heading message, 3 shows the minimum error, 20 only
     * hides the end image and keeps the normal state that beforeTextChanged restored, 51 shows the
     * maximum error with the error background.
     */
    private fun setHeading(data: CharSequence) {
        if (data.isNotEmpty()) {
            if (data.length in MIN_CHAR_LIMIT_HEADER..MAX_CHAR_LIMIT_HEADER) {
                binding.itemHead.ivEndImage.gone()
            } else if (data.length > MAX_CHAR_LIMIT_HEADER) {
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
                binding.itemHead.tvError.text = ContextCompat.getString(requireContext(), R.string.error_max_heading)
                binding.itemHead.tvError.visible()
                binding.itemHead.ivEndImage.gone()
            } else if (data.length < 50) {
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
                binding.itemHead.tvError?.visible()
                binding.itemHead.tvError?.setText(R.string.error_min_heading)
            } else {
                binding.itemHead.tvError.gone()
                if (editProfileViewModel.editProfileDataModel.responseData.heading.isNotEmpty())
                    binding.itemHead.ivEndImage.visible()
                else
                    binding.itemHead.ivEndImage.gone()
                binding.itemHead.edtLabel.setBackgroundResource(R.drawable.edit_box_state_selector)
            }
        } else {
            binding.itemHead.tvError.text = ContextCompat.getString(requireContext(), R.string.you_are_missing_your_heading)
            binding.itemHead.edtLabel.setBackgroundResource(R.drawable.bg_edit_profile_edittext_error)
            binding.itemHead.tvError.visible()
            binding.itemHead.ivEndImage.gone()
        }
    }

    /**
     * Each call resolves to the EditProfileModel overloads, not the CharSequence validators.
     * Setting text on a watched field fires this fragment's TextWatcher, so loaded values are
     * counted and validated as if typed. The secondary and other location setters both toggle both
     * premium-only rows.
     */
    fun setUserAttributes(data: EditProfileModel) {
        setHeading(data)
        setNickName(data)
        setPrimaryLocation(data)
        setSecondaryLocations(data)
        setOtherLocations(data)
        setHeight(data)
        setWeight(data)
        setBodyType(data)
        setEthnicity(data)
        setRelationshipStatus(data)
        setChildren(data)
        setSmoking(data)
        setDrinking(data)
        setEducation(data)
        setOccupation(data)
        setIncomeAndNetWorth(data)
        setAboutMe(data)
        setLookingFor(data)
        setInterestedIn(data)
        setAgePreferences(data)
        setSeekingTags(data)
        setMemberSince(data)
    }

// moderation one line text field
    private fun setHeading(data: EditProfileModel) = binding.run {
        itemHead.ivEndImage.gone()
        itemHead.tvTextCount.visible()
        itemHead.tvLabel.text = ContextCompat.getString(requireContext(), R.string.fifthpage_Heading)
        itemHead.edtLabel.hint = getString(R.string.share_a_captivating_phrase)
        itemHead.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heading, 0, 0, 0)
        if (editProfileViewModel.getSelectedOptionValue("heading").isNotEmpty())
            itemHead.edtLabel.setText(editProfileViewModel.getSelectedOptionValue("heading"))
        else itemHead.edtLabel.setText(data.heading)

        var heading = data.inModeration.heading
        itemHead.lytModerationError.gone()
        if (!heading.isEmpty()) {
            // Only the first moderation entry is read; status "2" is the case the code shows as
            // denied, with the banner text built from the entry's reason, or an empty reason when
            // it has none.
            val deniedHeading = data.inModeration.heading.get(0).status.equals("2")
            Timber.e("deniedHeading=$deniedHeading")
            var message = data.inModeration.heading.get(0).value
            var reason = data.inModeration.heading.get(0).reason ?: ""
            if (deniedHeading){
                itemHead.lytModerationError.visible()
                itemHead.tvModerationError.text = formatDeniedText(requireContext(),R.string.contents_denied, reason)
                itemHead.edtLabel.setText(message)
            }else{
                itemHead.lytModerationError.gone()
                itemHead.edtLabel.setText(message)
            }
        }

        // Saves only when the text is 4 to 50 characters long; outside that range leaving the
        // field sends nothing and the validator's error stays visible. Here, as in every saver,
        // setCurrentListType is called before addItemDataMap.
        itemHead.edtLabel.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    val editData = this@EditProfileFragment.binding.itemHead.edtLabel.editableText.toString()
                    if(editData.length in MIN_CHAR_LIMIT_HEADER..MAX_CHAR_LIMIT_HEADER){
                        editProfileViewModel.setCurrentListType("heading")
                        if (editData.isNotEmpty()){
                            saveDataAPI("heading",editData)
                            editProfileViewModel.updateLocalModerationDataCopy("heading")
                            editProfileViewModel.addItemDataMap(editData,editData)
                        }
                    }
                }
            }
    }

    /**
     * The pending "username" value wins over the loaded userName, and a moderation entry then
     * overwrites the text either way. The field is enabled when the entry is denied or the profile
     * says the username is editable; the whole row stays visible only when the username is empty
     * or editable.
     */
    private fun setNickName(data: EditProfileModel) {
        binding.itemNickName.run {
            ivEndImage.gone()
            tvLabel.text = ContextCompat.getString(requireContext(), R.string.nickname_label)
            edtLabel.setHint(R.string.share_a_captivating_phrase)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_username,
                0,
                0,
                0
            )

            if(editProfileViewModel.getSelectedOptionValue("username").isNotEmpty()){
                edtLabel.setText(editProfileViewModel.getSelectedOptionValue("username"))
                binding.itemNickName.lytModerationError.gone()
            }else{
                edtLabel.setText(data.userName)
            }

            val isEditable = data.isUsernameEditable
            val moderationInfo = data.inModeration.username
            var deniedUsername = false
            binding.itemNickName.lytModerationError.gone()
            if(moderationInfo.isNotEmpty()) {
                 deniedUsername = data.inModeration.username[0].status.equals("2")
                Timber.e("deniedUsername=$deniedUsername")
                val value = data.inModeration.username[0].value
                val reason = data.inModeration.username[0].reason ?: ""
                if (deniedUsername) {
                    binding.itemNickName.lytModerationError.visible()
                    binding.itemNickName.tvModerationError.text = formatDeniedText(requireContext(), R.string.contents_denied, reason)
                    binding.itemNickName.edtLabel.setText(value)
                } else {
                    binding.itemNickName.lytModerationError.gone()
                    binding.itemNickName.edtLabel.setText(value)
                }
            }
            // A denied username stays editable so it can be changed.
            edtLabel.isEnabled = deniedUsername || isEditable

            if (CommonFunctions.isEmpty(data.userName) || data.isUsernameEditable) {
                root.visible()
            } else {
                root.gone()
            }
        }
        // setOnFocusChangeListener replaces the previous listener, so reloading the profile does
        // not stack savers. Saving needs the same NICKNAME_PATTERN match the validator checks, so
        // a name that shows the restriction error is never sent.
        val nickFocusListener = binding.itemNickName.edtLabel
        nickFocusListener.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                Timber.e("USERNAME_FOCUS=$hasFocus")
                var text = binding.itemNickName.edtLabel.text.toString()
                if (text.isNotEmpty() && Regex(Constants.NICKNAME_PATTERN).matches(text)) {
                    saveDataAPI("username", text)
                    editProfileViewModel.updateLocalModerationDataCopy("username")
                    editProfileViewModel.setCurrentListType("username")
                    editProfileViewModel.addItemDataMap(text, text)
                }
            }
        }
    }

    /**
     * Each location row includes all three variants of the location layout; this call shows only
     * the primary variant and fills its label, hint and text.
     */
    private fun setPrimaryLocation(data: EditProfileModel) {
        binding.itemPrimaryLocation.run {
            lytPrimaryLocation.visible()
            lytSecondaryLocation.gone()
            lytOtherLocation.gone()
            tvPrimaryLabel.text = ContextCompat.getString(requireContext(), R.string.primary_location)
            tvPrimaryLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_one,
                0,
                0,
                0
            )
            etPrimaryLabelLocation.setHint(R.string.type_city_name_new)

            // A pending primary_location value, such as one just chosen, takes precedence over the
            // loaded location name.
            if (editProfileViewModel.getSelectedOptionValue("primary_location").isNotEmpty()) {
                etPrimaryLabelLocation.setText(editProfileViewModel.getSelectedOptionValue("primary_location"))
            } else {
                etPrimaryLabelLocation.setText(data.primaryLocation.name)
            }
        }
        setupSavePrimaryLocation()
    }

    /**
     * Gaining focus builds a fresh empty adapter and adds a PrimaryLocationTextWatcher; losing
     * focus saves whatever coordinates localLocationModel currently holds, which may come from an
     * earlier selection or a GPS fetch.
     */
    private fun setupSavePrimaryLocation() {
        val itemFocusListener = binding.itemPrimaryLocation.etPrimaryLabelLocation
        itemFocusListener.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                savePrimaryLocation()
            } else {
                setupPrimaryLocation()
                val mPrimaryWatcher = PrimaryLocationTextWatcher(this)
                binding.itemPrimaryLocation.etPrimaryLabelLocation.addTextChangedListener(
                    mPrimaryWatcher
                )
            }
        }
    }

    /**
     * Sets the type before saving so the save-state collector can tell which row the result
     * belongs to. Null text parts of the shared model become empty strings, oldLocation is the
     * loaded primary name, and the uid comes from the loaded profile.
     */
    private fun savePrimaryLocation() {
        userLocationsViewModel.setLocationType("primary_location")
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.getPrimaryLocationUid(),
            userLocationsViewModel.createLocationBody(
                latitude = editProfileViewModel.localLocationModel.latitude,
                longitude = editProfileViewModel.localLocationModel.longitude,
                city = editProfileViewModel.localLocationModel.city.orEmpty(),
                region = editProfileViewModel.localLocationModel.region.orEmpty(),
                country = editProfileViewModel.localLocationModel.country.orEmpty(),
                oldLocation = editProfileViewModel.editProfileDataModel.responseData.primaryLocation.name,
                placeId = editProfileViewModel.localLocationModel.placeId.orEmpty(),
                countryCode = editProfileViewModel.localLocationModel.countryCode.orEmpty(),
                userUID = metaDataViewModel.getUserUID()
            )
        )
    }

    /**
     * The adapter starts empty; the locationsResponse observer fills it as search results arrive.
     */
    private fun setupPrimaryLocation() {
        mAdapter = LocationsAdapter(
            requireActivity(),
            R.layout.spinner_custom_item,
            emptyList<LocationSearchModel>()
        )
        binding.itemPrimaryLocation.etPrimaryLabelLocation.setAdapter(mAdapter)
        primaryLocationAdapterOnItemClick()
    }

    private fun primaryLocationAdapterOnItemClick() {
        // getItem on a stale position can throw, which the catch prints so a bad tap only loses
        // that selection.
        val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            try {
                val selectedModel = mAdapter?.getItem(position)
                setUserLocationData("primary_location", selectedModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.itemPrimaryLocation?.etPrimaryLabelLocation?.onItemClickListener = itemClickListener
    }

    /**
     * The premium check toggles both the secondary and the other location rows, so this and
     * setOtherLocations each redo the whole toggle; the secondary text is always the loaded name.
     */
    private fun setSecondaryLocations(data: EditProfileModel) {
        if (metaDataViewModel.isPremium()) {
            enableOtherLocations(data)
        } else {
            disableOtherLocations()
        }

        binding.itemSecondaryLocation.run {
            lytPrimaryLocation.gone()
            lytSecondaryLocation.visible()
            lytOtherLocation.gone()
            tvSecondaryLabel.text = ContextCompat.getString(requireContext(), R.string.sec_loc)
            tvSecondaryLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_two,
                0,
                0,
                0
            )
            etSecondaryLocation.setHint(R.string.type_city_name_new)
            etSecondaryLocation.setText(data.secondaryLocation.name)
        }
        setupSaveSecondaryLocation()
    }


    /**
     * Same steps as setupPrimaryLocation, but the fresh adapter now serves the secondary field and
     * replaces any previous one in mAdapter.
     */
    private fun setupSecondaryLocation() {
        binding.apply {
            mAdapter = LocationsAdapter(
                requireActivity(),
                R.layout.spinner_custom_item,
                emptyList()
            )
            itemSecondaryLocation.etSecondaryLocation.setAdapter(mAdapter)
            secondaryLocationAdapterOnItemClick()
        }
    }

    /**
     * When mAdapter is null, let still runs with null, which setUserLocationData stores as 0.0
     * coordinates and empty text.
     */
    private fun secondaryLocationAdapterOnItemClick() {
        binding.apply {
            itemSecondaryLocation?.etSecondaryLocation?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                try {
                    mAdapter?.getItem(i).let {
                        setUserLocationData("secondary_location", it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same focus pattern as the primary row: gaining focus attaches a fresh adapter and watcher,
     * losing focus saves from localLocationModel.
     */
    private fun setupSaveSecondaryLocation() {
        binding.apply {
            itemSecondaryLocation.etSecondaryLocation.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    saveSecondaryLocation()
                } else {
                    setupSecondaryLocation()
                    binding.itemSecondaryLocation.etSecondaryLocation.addTextChangedListener(
                        SecondaryLocationTextWatcher(this@EditProfileFragment))
                }
            }
        }
    }

    /**
     * Identical to savePrimaryLocation except for the type, the secondary uid and the loaded
     * secondary name sent as the old location.
     */
    private fun saveSecondaryLocation() {
        userLocationsViewModel.setLocationType("secondary_location")
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.getSecondaryLocationUid(),
            userLocationsViewModel.createLocationBody(
                editProfileViewModel.localLocationModel.latitude,
                editProfileViewModel.localLocationModel.longitude,
                editProfileViewModel.localLocationModel.city ?: "",
                editProfileViewModel.localLocationModel.region ?: "",
                editProfileViewModel.localLocationModel.country ?: "",
                editProfileViewModel.editProfileDataModel.responseData.secondaryLocation.name,
                editProfileViewModel.localLocationModel.placeId ?: "",
                editProfileViewModel.localLocationModel.countryCode ?: "",
                metaDataViewModel.getUserUID()
            )
        )
    }

    /**
     * Shows only the other-location variant of the shared row layout and fills it from the loaded
     * profile.
     */
    private fun setOtherLocations(data: EditProfileModel) {
        if (metaDataViewModel.isPremium()) enableOtherLocations(data)
        else disableOtherLocations()
        binding.itemOtherLocation.lytPrimaryLocation.gone()
        binding.itemOtherLocation.lytSecondaryLocation.gone()
        binding.itemOtherLocation.lytOtherLocation.visible()
        binding.itemOtherLocation.apply {
            tvOtherLabel.text = ContextCompat.getString(requireContext(), R.string.other_loc)
            tvOtherLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_header_home_three, 0, 0, 0)
            etOtherLocation.setHint(R.string.type_city_name_new)
            etOtherLocation.setText(data.otherLocation.name)
        }
        setupSaveOtherLocation()
    }

    /**
     * Re-evaluates isPremium each time the fragment resumes, such as on return from the payments
     * screen. The model passed is default-constructed, so the action layouts follow that model's
     * location names rather than the loaded profile.
     */
    override fun onResume() {
        super.onResume()
            if (metaDataViewModel.isPremium()) {
                enableOtherLocations(EditProfileModel())
                enableOtherLocations(EditProfileModel())
            } else {
                disableOtherLocations()
                disableOtherLocations()
            }
    }

    private fun setupSaveOtherLocation() {
        binding.apply {
            itemOtherLocation.etOtherLocation.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    saveOtherLocations()
                } else {
                    setupOtherLocation()
                    binding.itemOtherLocation.etOtherLocation.addTextChangedListener(
                        OtherLocationTextWatcher(this@EditProfileFragment))
                }
            }
        }
    }

    /**
     * Same body as the other location savers, keyed by "other_location" and the other-location
     * uid.
     */
    private fun saveOtherLocations() {
        userLocationsViewModel.setLocationType("other_location")
        userLocationsViewModel.saveLocationData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.getOtherLocationUid(),
            userLocationsViewModel.createLocationBody(
                editProfileViewModel.localLocationModel.latitude,
                editProfileViewModel.localLocationModel.longitude,
                editProfileViewModel.localLocationModel.city ?: "",
                editProfileViewModel.localLocationModel.region ?: "",
                editProfileViewModel.localLocationModel.country ?: "",
                editProfileViewModel.editProfileDataModel.responseData.otherLocation.name,
                editProfileViewModel.localLocationModel.placeId ?: "",
                editProfileViewModel.localLocationModel.countryCode ?: "",
                metaDataViewModel.getUserUID()
            )
        )
    }

    /**
     * Gaining focus on the other field makes its adapter the shared mAdapter, so search results
     * now go here.
     */
    private fun setupOtherLocation() {
        binding.apply {
            mAdapter = LocationsAdapter(
                requireActivity(),
                R.layout.spinner_custom_item,
                emptyList()
            )
            itemOtherLocation.etOtherLocation.setAdapter(mAdapter)
            otherLocationAdapterOnItemClick()
        }
    }

    private fun otherLocationAdapterOnItemClick() {
        binding.apply {
            itemOtherLocation?.etOtherLocation?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    try {
                        mAdapter?.getItem(i).let {
                            setUserLocationData("other_location", it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * Writes the chosen place into the shared localLocationModel; a null model leaves 0.0
     * coordinates and null text parts. For a known type it shows the processed name, puts the
     * cursor at its end, for example at 12 for a 12-character name, and saves that row at once;
     * any other type updates the model only.
     */
    private fun setUserLocationData(
        locationType: String,
        locationSearchModel: LocationSearchModel?
    ) {
        editProfileViewModel.localLocationModel.apply {
            latitude =
                locationSearchModel?.latitude ?: 0.0
            longitude =
                locationSearchModel?.longitude ?: 0.0
            city = locationSearchModel?.city
            region = locationSearchModel?.region
            country = locationSearchModel?.country
            placeId = locationSearchModel?.placeID
            // The country code is carried in the search model's view field
            countryCode = locationSearchModel?.view
        }
        val locationProcessed = locationSearchModel?.locationProcessed
        when (locationType) {
            "primary_location" -> {
                binding.itemPrimaryLocation?.etPrimaryLabelLocation?.setText(locationProcessed)
                binding.itemPrimaryLocation?.etPrimaryLabelLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                savePrimaryLocation()
            }
            "secondary_location" -> {
                binding.itemSecondaryLocation?.etSecondaryLocation?.setText(locationProcessed)
                binding.itemSecondaryLocation?.etSecondaryLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                saveSecondaryLocation()
            }
            "other_location" -> {
                binding.itemOtherLocation?.etOtherLocation?.setText(locationProcessed)
                binding.itemOtherLocation?.etOtherLocation?.setSelection(
                    locationProcessed?.length ?: 0
                )
                saveOtherLocations()
            }
        }
        // The keyboard is closed after every selection, including one from a GPS result.
        CommonUtility.hideSoftKeyboard(activity, binding.root)
    }


    /**
     * Unlocks editing for both premium-only rows; each row's action layout is shown only when the
     * passed model has a non-empty name for it, and the other row's layout is shown just before
     * that check decides.
     */
    private fun enableOtherLocations(data: EditProfileModel) {

        binding.itemSecondaryLocation.ivSecondaryLock.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.enable()

        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.enable()

        binding.itemSecondaryLocation.etSecondaryLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        if (data.secondaryLocation.name.isNotEmpty()) {
            binding.itemSecondaryLocation.lytSecondaryLocations.visible()
        } else {
            binding.itemSecondaryLocation.lytSecondaryLocations.gone()
        }

        binding.itemOtherLocation.ivOtherLock.gone()

        binding.itemOtherLocation.etOtherLocation.enable()

        binding.itemOtherLocation.lytOtherFetchCurrentLocations.enable()

        binding.itemOtherLocation.etOtherLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        binding.itemOtherLocation.lytOtherLocations.visible()

        if (data.otherLocation.name.isNotEmpty()) {
            binding.itemOtherLocation.lytOtherLocations.visible()
        } else {
            binding.itemOtherLocation.lytOtherLocations.gone()
        }

    }

    /**
     * Shows both lock icons, disables both text fields and fetch buttons, and hides the action
     * layouts, while keeping the normal field background.
     */
    private fun disableOtherLocations() {
        binding.itemSecondaryLocation.ivSecondaryLock.visible()

        binding.itemSecondaryLocation.lytOtherLocations.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.disable()

        binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.disable()

        binding.itemSecondaryLocation.lytSecondaryLocations.gone()

        binding.itemSecondaryLocation.etSecondaryLocation.setBackgroundResource(R.drawable.edit_box_state_selector)

        binding.itemOtherLocation.ivOtherLock.visible()

        binding.itemOtherLocation.lytOtherLocations.gone()

        binding.itemOtherLocation.etOtherLocation.disable()

        binding.itemOtherLocation.lytOtherFetchCurrentLocations.disable()

        binding.itemOtherLocation.lytOtherLocations.gone()

        binding.itemOtherLocation.etOtherLocation.setBackgroundResource(R.drawable.edit_box_state_selector)
    }

    /**
     * Like the other attribute setters that follow: fixed icon and label, then the pending value
     * stored under the option key when non-empty, else the loaded value.
     */
    private fun setHeight(data: EditProfileModel) {
        binding.itemHeight.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_header_height,0,0,0)
        binding.itemHeight.tvLabel.setText(R.string.height)

        if(editProfileViewModel.getSelectedOptionValue("height").isNotEmpty()){
            binding.itemHeight.tvValue.setText(editProfileViewModel.getSelectedOptionValue("height"))
        }else{
            binding.itemHeight.tvValue.setText(data.height)
        }

    }

    private fun setWeight(data: EditProfileModel) {

        binding.itemWeight.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_weight,0,0,0)

        val fullText = getString(R.string.weight_label)

        // Weight visibility is also published to profileStatusViewModel, so screens sharing that
        // view model see the same flag.
        var isWeightVisible: Boolean = metaDataViewModel.isWeightVisible()
        profileStatusViewModel.setIsWeightVisible(isWeightVisible)
        var isVisible: String ="";
        if(!isWeightVisible){
            val hiddenLabel = getString(R.string.hidden_label)
            isVisible= "(${hiddenLabel})"
        }
        // Italicise the text after the label (the hidden marker, if any)
        val weightStrings = "$fullText $isVisible"
        val spannable = SpannableString(weightStrings)
        // The italic span starts after the label and the space. For a 6-character label and a
        // 7-character marker the string is 14 characters and the span covers 7 to 14.
        spannable.setSpan(StyleSpan(Typeface.ITALIC), fullText.length+1, weightStrings.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.itemWeight.tvLabel.setText(spannable)

        if(editProfileViewModel.getSelectedOptionValue("weight").isNotEmpty()){
            binding.itemWeight.tvValue.setText(editProfileViewModel.getSelectedOptionValue("weight"))
        }else{
            binding.itemWeight.tvValue.setText(data.weight)
        }

    }

    private fun setBodyType(data: EditProfileModel) {
        binding.itemBodyType.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_body_type,0,0,0)
        binding.itemBodyType.tvLabel.setText(R.string.body_type)

        if(editProfileViewModel.getSelectedOptionValue("body_type").isNotEmpty()){
            binding.itemBodyType.tvValue.setText(editProfileViewModel.getSelectedOptionValue("body_type"))
        }else{
            binding.itemBodyType.tvValue.setText(data.bodyType)
        }

    }

    private fun setEthnicity(data: EditProfileModel) {
        binding.itemEthnicity.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ethnicity,0,0,0)
        binding.itemEthnicity.tvLabel.setText(R.string.ethnicity)

        if(editProfileViewModel.getSelectedOptionValue("ethnicity").isNotEmpty()){
            binding.itemEthnicity.tvValue.setText(editProfileViewModel.getSelectedOptionValue("ethnicity"))
        }else{
            binding.itemEthnicity.tvValue.setText(data.ethnicity)
        }

    }

    private fun setRelationshipStatus(data: EditProfileModel) {
        binding.itemRelationShipStates.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_relationship,0,0,0)
        binding.itemRelationShipStates.tvLabel.setText(R.string.relation_status_txt)

        if(editProfileViewModel.getSelectedOptionValue("relationship_status").isNotEmpty()){
            binding.itemRelationShipStates.tvValue.setText(editProfileViewModel.getSelectedOptionValue("relationship_status"))
        }else{
            binding.itemRelationShipStates.tvValue.setText(data.relationShipStates)
        }

    }

    private fun setChildren(data: EditProfileModel) {
        binding.itemChildren.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_has_childern,0,0,0)
        binding.itemChildren.tvLabel.setText(R.string.children)

        if(editProfileViewModel.getSelectedOptionValue("children").isNotEmpty()){
            binding.itemChildren.tvValue.setText(editProfileViewModel.getSelectedOptionValue("children"))
        }else{
            binding.itemChildren.tvValue.setText(data.children)
        }

    }

    private fun setSmoking(data: EditProfileModel) {

        binding.itemDoYoSmoke.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smoker,0,0,0)
        binding.itemDoYoSmoke.tvLabel.setText(R.string.do_smoke)

        if(editProfileViewModel.getSelectedOptionValue("smoking").isNotEmpty()){
            binding.itemDoYoSmoke.tvValue.setText(editProfileViewModel.getSelectedOptionValue("smoking"))
        }else{
            binding.itemDoYoSmoke.tvValue.setText(data.doYouSmoke)
        }

    }

    private fun setDrinking(data: EditProfileModel) {

        binding.itemDoYouDrink.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drinking,0,0,0)
        binding.itemDoYouDrink.tvLabel.setText(R.string.do_drink)

        if(editProfileViewModel.getSelectedOptionValue("drinking").isNotEmpty()){
            binding.itemDoYouDrink.tvValue.setText(editProfileViewModel.getSelectedOptionValue("drinking"))
        }else{
            binding.itemDoYouDrink.tvValue.setText(data.doYouDrink)
        }

    }

    private fun setEducation(data: EditProfileModel) {

        binding.itemEducation.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_education,0,0,0)
        binding.itemEducation.tvLabel.setText(R.string.education)

        if(editProfileViewModel.getSelectedOptionValue("education").isNotEmpty()){
            binding.itemEducation.tvValue.setText(editProfileViewModel.getSelectedOptionValue("education"))
        }else{
            binding.itemEducation.tvValue.setText(data.education)
        }

    }

    private fun setOccupation(data: EditProfileModel) {

        binding.itemOccupation.tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_industry,0,0,0)
        binding.itemOccupation.tvLabel.setText(R.string.occupation_label)

        // The pending value is read under "industry", while the click branch passes "occupation"
        // to the editor.
        if(editProfileViewModel.getSelectedOptionValue("industry").isNotEmpty()){
            binding.itemOccupation.tvValue.setText(editProfileViewModel.getSelectedOptionValue("industry"))
        }else{
            binding.itemOccupation.tvValue.setText(data.occupation)
        }

    }

    // This part of EditProfileFragment fills the profile form sections for income and net worth,
    // about me, looking for, interested in, age preferences and seeking tags, and wires the
    // focus listeners that save edited text. It uses these members declared elsewhere in the class:
    //   val metaDataViewModel: MetaDataViewModel
    //   val editProfileViewModel: EditProfileViewModel
    //   private fun setSeekingTags(tags: List<SeekingTagModel>)
    //   private fun saveDataAPI(inputType: String, inputData: String)

    private fun setIncomeAndNetWorth(data: EditProfileModel) {
        // Income and net worth rows appear only for the generous account type; other accounts hide
        // both.
        if (metaDataViewModel.isGenerousAccountType()) {
            binding.itemAnnualIncome.root.visible()
            binding.itemNetWorth.root.visible()

            binding.itemAnnualIncome.apply {
                // A null currency icon becomes 0, which sets no left drawable.
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(data.imgAnnualCurrency ?: 0, 0, 0, 0)
                tvLabel.setText(R.string.annual_income)
                if (editProfileViewModel.getSelectedOptionValue("income").isNotEmpty()){
                    // Values are parsed as HTML so markup or entities in them render as formatted
                    // text.
                    tvValue.setText(
                        Html.fromHtml(
                            editProfileViewModel.getSelectedOptionValue("income"),
                            Html.FROM_HTML_MODE_LEGACY
                        ))

                }else{
                    tvValue.setText(Html.fromHtml(data.annualIncome, Html.FROM_HTML_MODE_LEGACY))
                }
            }
            binding.itemNetWorth.apply {
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(data.imgNetWorthCurrency ?: 0, 0, 0, 0)
                tvLabel.setText(R.string.net_worth)
                if (editProfileViewModel.getSelectedOptionValue("net_worth").isNotEmpty()){
                    tvValue.setText(
                        Html.fromHtml(
                            editProfileViewModel.getSelectedOptionValue("net_worth"),
                            Html.FROM_HTML_MODE_LEGACY
                        ))
                }else{
                    tvValue.setText(Html.fromHtml(data.netWorth, Html.FROM_HTML_MODE_LEGACY))
                }

            }
        } else {
            binding.itemAnnualIncome.root.gone()
            binding.itemNetWorth.root.gone()
        }
    }

    /**
     * Same precedence as the heading: pending value, then loaded text, then any moderation value
     * overwrites both. Only the first moderation entry is read.
     */
    private fun setAboutMe(data: EditProfileModel) {
        binding.itemAboutMe.apply {
            tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
            tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
            if (editProfileViewModel.getSelectedOptionValue("about_me").isNotEmpty()){
                editText.setText(editProfileViewModel.getSelectedOptionValue("about_me"))
            }else{
                editText.setText(data.aboutMe)
            }

            lytModerationError.gone()

            if (data.inModeration.aboutMe.isNotEmpty()) {
                val deniedAboutMe =data.inModeration.aboutMe[0].status =="2"
                Timber.e("deniedAboutMe="+deniedAboutMe)

                val originalData=data.inModeration.aboutMe[0].value
                val reason=data.inModeration.aboutMe[0].reason?:""

                if (deniedAboutMe) {
                    lytModerationError.visible()
                    tvModerationError.text =
                        formatDeniedText(requireContext(),R.string.contents_denied, reason)
                    editText.setText(originalData)
                } else {
                    lytModerationError.gone()
                    editText.setText(originalData)
                }
            }

            // Leaving the field saves only text between 50 and 5000 characters; shorter or longer
            // text is not sent.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) { // when the editText loses focus
                    val input = binding.itemAboutMe.editText.text.toString()
                    if (input.isNotEmpty() && input.length in MIN_CHAR_LIMIT..MAX_CHAR_LIMIT) {
                        saveDataAPI("about_me",input)  // post API
                        editProfileViewModel.updateLocalModerationDataCopy("about_me")
                        editProfileViewModel.setCurrentListType("about_me")
                        editProfileViewModel.addItemDataMap(input,input)
                    }
                }
            }
        }
    }

    /**
     * Mirrors setAboutMe with the looking_for key and moderation list.
     */
    private fun setLookingFor(data: EditProfileModel) {
        binding.itemLookingFor.apply {
            tvTitle.setText(R.string.what_i_am_seeking)
            tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
            editText.setHint(getString(R.string.fifthpage_seeking))

            if (editProfileViewModel.getSelectedOptionValue("looking_for").isNotEmpty()){
                editText.setText(editProfileViewModel.getSelectedOptionValue("looking_for"))
            }else{
                editText.setText(data.lookingFor)
            }

            lytModerationError.gone()

            if (data.inModeration.lookingFor.isNotEmpty()) {
                val deniedLookingFor =data.inModeration.lookingFor[0].status =="2"
                Timber.e("deniedLookingFor="+deniedLookingFor)

                val originalData=data.inModeration.lookingFor[0].value
                val reason=data.inModeration.lookingFor[0].reason?:""

                if (deniedLookingFor) {
                    lytModerationError.visible()
                    tvModerationError.text =
                        formatDeniedText(requireContext(),R.string.contents_denied, reason)
                    editText.setText(originalData)
                } else {
                    lytModerationError.gone()
                    editText.setText(originalData)
                }
            }

            // The save rule is the same 50 to 5000 character range used by the about-me field.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) { // when the editText loses focus
                    val input = binding.itemLookingFor.editText.text.toString()
                    if (input.isNotEmpty() && input.length in MIN_CHAR_LIMIT..MAX_CHAR_LIMIT) {
                        saveDataAPI("looking_for",input)  // post API
                        editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                        editProfileViewModel.setCurrentListType("looking_for")
                        editProfileViewModel.addItemDataMap(input,input)
                    }
                }
            }
        }
    }

    /**
     * No icon is drawn; the value is the pending interested_in text or the loaded showMaleWoman
     * value.
     */
    private  fun setInterestedIn(data: EditProfileModel) {
        binding.itemInterested.apply {
            tvLabel.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0)
            tvLabel.setText(R.string.who_are_you_interested_in)
            if (editProfileViewModel.getSelectedOptionValue("interested_in").isNotEmpty()){
                tvValue.setText(editProfileViewModel.getSelectedOptionValue("interested_in"))
            }else{
                tvValue.setText(data.showMaleWoman)
            }

        }
    }

    private fun setAgePreferences(data: EditProfileModel) {
        binding.itemAgePreference.apply {
            tvLabel.setText(R.string.age_preferences)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (editProfileViewModel.getSelectedOptionValue("age_preference").isNotEmpty()){
                tvValue.setText(editProfileViewModel.getSelectedOptionValue("age_preference"))
            }else{
                // Without a pending value the range is built from the loaded ages, so 18 and 35
                // show "18 - 35".
                tvValue.setText("${data.minAge} - ${data.maxAge}")
            }
        }
    }

    /**
     * The value text is cleared because the tags show as chips. Chips are drawn and the view model
     * seeded only while selectedTagsList_2 is empty, so a tag list the view model already holds is
     * not replaced by the loaded one.
     */
    private fun setSeekingTags(data: EditProfileModel) {
        binding.itemSeekingTags.apply {
            tvLabel.setText(R.string.seeking_tags)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvValue.setText("")
            if (data.seekingTags.isNotEmpty()) {
                layLookingFlex.visible()
                if (editProfileViewModel.selectedTagsList_2.isEmpty()) {
                    setSeekingTags(data.seekingTags)
                    editProfileViewModel.updateTagList(data.seekingTags)
                }

            } else {
                layLookingFlex.gone()
            }
        }
    }

    // This part of the EditProfileFragment class covers member-since and seeking-tag
    // display, location lookup and permission handling, location progress state,
    // and the location opacity toggle.
    // Members used here but declared in other parts of the class:
    //   val metaDataViewModel: MetaDataViewModel
    //   val editProfileViewModel: EditProfileViewModel
    //   val locationSearchViewModel: LocationSearchViewModel
    //   val userLocationsViewModel: UserLocationsViewModel
    //   private fun pickImage()

    private fun setMemberSince(data: EditProfileModel) {
        // Rendering screen data
        binding.itemMemberSince.run {
            // Shows the member-since label with its icon, and the empty-label string when the date
            // text is empty.
            tvLabel.setText(R.string.mem_since)
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_member_since, 0, 0, 0
            )
            tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvValue.text = data.memberSince.ifEmpty {
                ContextCompat.getString(requireContext(), R.string.empty_label)
            }
        }
    }

    /**
     * Checked and unchecked chips get the same colors, so every chip looks alike whatever its
     * state.
     */
    internal fun setSeekingTags(tags: List<SeekingTagModel>) {
        // Initialize chip cloud with tags
        val config = ChipCloudConfig()
            .checkedChipColor(
                ContextCompat.getColor(
                    requireContext(), R.color.selection_button_state_enabled_bg_color
                )
            )
            .checkedTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_text_color
                )
            )
            .uncheckedChipColor(
                ContextCompat.getColor(
                    requireContext(), R.color.selection_button_state_enabled_bg_color
                )
            )
            .uncheckedTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_text_color
                )
            )
        // Old chips are removed first so repeated calls do not duplicate tags.
        binding.itemSeekingTags.flexbox.removeAllViews()
        ChipCloud(
            requireContext(),
            binding.itemSeekingTags.flexbox, config
        ).apply {
            // Only each tag's value text is shown; no click handling is attached here.
            tags.forEach { this.addChip(it.value) }
        }
    }

    // Calls the save API with a request body built from the input type and data
    private fun saveDataAPI(inputType: String, inputData: String) {
        // All text savers go through here, so the request body for any field is shaped by
        // createSaveUserProfileBody from its key and text.
        editProfileViewModel.saveProfileData(
            metaDataViewModel.getUserUID(),
            editProfileViewModel.createSaveUserProfileBody(inputType, inputData)
        )
    }

    /**
     * Receives the fix requested from FetchLocationUpdates when no cached location existed; a null
     * location is ignored. Coordinates go to the shared model and a "lat,lng" string such as
     * "40.7,-74.0" is sent for lookup, whose result arrives through currentLocationsResponse.
     */
    override fun onLocationResult(location: Location?) {
        location?.let {
            editProfileViewModel.localLocationModel.latitude = it.latitude
            editProfileViewModel.localLocationModel.longitude = it.longitude
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.getCfCountry()
            )
        }
    }

    /**
     * When location services are off, only the settings request is shown; no progress appears and
     * nothing is fetched by this call.
     */
    private fun getCurrentLocation(locationType: String) {
        if (requireContext().isLocationEnabled()) {
            //   GPS enabled
            locationProcessUiState(true, locationType)
            getLatLng()
        } else {
            //   GPS is not enabled
            requireActivity().displayLocationSettingsRequest()
        }
    }

    /**
     * Swaps a row's fetch button for its progress bar and back; a type matching none of the three,
     * such as the blank string, changes nothing.
     */
    private fun locationProcessUiState(showProgress: Boolean, locationType: String) {

        if (showProgress) {
            when (locationType) {
                "other_location" -> {
                    //hide other location fetch
                    binding.itemOtherLocation.lytOtherFetchCurrentLocations.gone()
                    //show other location progress
                    binding.itemOtherLocation.fetchOtherLocationProgressBar.visible()
                }

                "primary_location" -> {
                    //hide primary location fetch
                    binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.gone()
                    //show primary location progress
                    binding.itemPrimaryLocation.fetchPrimaryLocationProgressBar.visible()
                }

                "secondary_location" -> {
                    //hide secondary location fetch
                    binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.gone()
                    //show secondary location progress
                    binding.itemSecondaryLocation.fetchSecondaryLocationProgressBar.visible()
                }
            }
        } else {
            when (locationType) {
                "other_location" -> {
                    //show other location fetch
                    binding.itemOtherLocation.lytOtherFetchCurrentLocations.visible()
                    //hide other location progress
                    binding.itemOtherLocation.fetchOtherLocationProgressBar.gone()
                }

                "primary_location" -> {
                    //show primary location fetch
                    binding.itemPrimaryLocation.lytPrimaryFetchCurrentLocations.visible()
                    //hide primary location progress
                    binding.itemPrimaryLocation.fetchPrimaryLocationProgressBar.gone()
                }

                "secondary_location" -> {
                    //show secondary location fetch
                    binding.itemSecondaryLocation.lytSecondaryFetchCurrentLocations.visible()
                    //hide secondary location progress
                    binding.itemSecondaryLocation.fetchSecondaryLocationProgressBar.gone()
                }
            }
        }
    }

    /**
     * The lint warning is suppressed because both permissions are checked just below; either fine
     * or coarse is enough to continue.
     */
    @SuppressLint("MissingPermission")
    private fun getLatLng() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission to access the location is missing; request it
            requestPermissionLocation()
            return
        }
        // The success listener is bound to the activity, so it is removed when the activity stops.
        // A cached location is used at once; with none, live updates are started and the answer
        // comes through onLocationResult.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.getCfCountry()
                )
                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else {
                FetchLocationUpdates.getInstance().startLocationUpdates(activity, this)
            }
        }
    }

    /**
     * Only request code 1 is handled; other codes are ignored. The row to fetch for is the type
     * stored by the click before the permission request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    // Fine or coarse is enough to retry the fetch, as getLatLng reads it; denying
                    // both shows the same alert as an empty result.
                    val permissionLocation = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED
                    // The second entry is read whenever the array is non-empty, so this branch
                    // expects results for two permissions.
                    val permissionLocation2 = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED
                    if (permissionLocation || permissionLocation2) {
                        // A location permission granted; fetch the current location
                        getCurrentLocation(userLocationsViewModel.getLocationType())
                    } else {
                        CommonUtility.showAlert(
                            activity,
                            getString(R.string.per_two),
                            getString(R.string.per_one)
                        )
                    }
                } else {
                    // No permission result; show the permission alert
                    CommonUtility.showAlert(
                        activity,
                        getString(R.string.per_two),
                        getString(R.string.per_one)
                    )
                }
            }
        }
    }

    /**
     * 0.4 alpha marks all three location rows as busy while a remove or set-primary request runs;
     * 1f restores them.
     */
    internal fun setLocationsOpacity(isSemiOpacity: Boolean) {
        if (isSemiOpacity) {
            //semi transparent
            binding.itemPrimaryLocation.lytParent.alpha = 0.4f
            binding.itemSecondaryLocation.lytParent.alpha = 0.4f
            binding.itemOtherLocation.lytParent.alpha = 0.4f
        } else {
            //non transparent
            binding.itemPrimaryLocation.lytParent.alpha = 1f
            binding.itemSecondaryLocation.lytParent.alpha = 1f
            binding.itemOtherLocation.lytParent.alpha = 1f
        }
    }

    /**
     * Stores the chosen visibility before launching the picker; processImage reads it when the
     * image returns.
     */
    override fun onSheetItemClicked(isPrivate: Boolean) {
        isPrivatePick = isPrivate
        pickImage()
    }

    @Suppress("NAME_SHADOWING", "DEPRECATED_IDENTITY_EQUALS", "UNUSED_EXPRESSION",
        "USELESS_ELVIS", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
        "unused", "LocalVariableName")

    /**
     * Updates the upload view model's count and flushes the focused text field before the picker
     * sheet opens; the sheet is told whether the member is male.
     */
    override fun addNewPhoto(photoModel: MemberProfilePhoto) {
        setUploadPhotoCount()
        saveEditableData()
        photoPickerSheetDialog?.showBottomSheetDialog(metaDataViewModel.isMale())
    }

    /**
     * Copies the uploaded-photo count into the upload view model before a new pick.
     */
    private fun setUploadPhotoCount() {
        userPhotoUploadViewModel.photoCount = editProfileViewModel.getUploadedPhotosCount()
    }

    override fun removeImageAdded(photoModel: MemberProfilePhoto) {
    }

    /**
     * Opens the photo dialog for the given photo uid and grid position.
     */
    override fun editPhoto(
        photoModel: MemberProfilePhoto,
        position: Int
    ) {
        val bundle = Bundle()
        bundle.putString("photo_uid", photoModel.photoUid)
        bundle.putInt("position", position)

        findNavController().navigate(
            R.id.action_from_editProfileBaseFragment_to_editProfileUploadedPhotoEditDialogFragment,
            bundle
        )
    }

    /**
     * Launches the picker through imageLauncher, whose callback hands the URI to processImage.
     */
    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    /**
     * The URI is passed as text together with the private flag, then the upload sheet opens and
     * the picker sheet is hidden.
     */
    private fun processImage(uri: Uri?) {
        Timber.e("URI_PHOTO_PICKER=$uri")
        userPhotoUploadViewModel.addPhoto(uri.toString(), isPrivatePick)
        findNavController().navigate(
            R.id.action_from_editProfileBaseFragment_to_photoUploadSheetDialogFragment
        )
        photoPickerSheetDialog?.hideDialog()
    }

    /**
     * The listener captures this photo and position, so the option chosen in the sheet acts on the
     * photo whose menu was opened.
     */
    override fun menuOptionEditProfile(photoModel: MemberProfilePhoto, position: Int) {
        menuOptionsListAdapter = MenuOptionsListAdapter(object : MenuOptionsClickListener {
            override fun onMenuItemClick(option: String) {
                handleOptionSelected(option, photoModel, position)
            }
        })

        onPopUpMenuClickAndShowDialog()
    }

    /**
     * The local binding shadows the fragment's binding, so everything here refers to the dialog
     * layout. The heading text is set but then hidden, and the adapter must already hold this
     * photo's listener.
     */
    private fun onPopUpMenuClickAndShowDialog() {
        val defaultPhotoOptionList =
            editProfileViewModel.getDefaultPhotoOptionList(true)
        mBottomSheetDialog =
            BottomSheetDialogManager.createBottomSheetDialog(requireContext())
        val binding = DialogSelectionUserProfileBinding.inflate(requireActivity().layoutInflater)
        mBottomSheetDialog.setContentView(binding.root)
        mBottomSheetDialog.setCancelable(true)
        binding.tvTopheading.text = requireActivity().getString(R.string.select_option)
        binding.tvTopheading.visibility = View.GONE
        val lvSelectionChoice = binding.lvSelectionChoice
        lvSelectionChoice.setHasFixedSize(true)
        lvSelectionChoice.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        lvSelectionChoice.adapter = menuOptionsListAdapter
        menuOptionsListAdapter.setMenuOptionsListAdapter(
            requireContext(),
            defaultPhotoOptionList
        )
        mBottomSheetDialog.show()
    }

    private fun handleOptionSelected(
        selectedOption: String,
        photoModel: MemberProfilePhoto,
        position: Int
    ) {
        // Options are matched by comparing the chosen text with localized labels; any label other
        // than the first three falls through to delete.
        if (selectedOption == getString(R.string.view_profile_picture_label)) {

            val bundle = Bundle()
            bundle.putString("photo_uid", photoModel.photoUid)
            bundle.putInt("position", position)

            findNavController().navigate(
                R.id.action_from_editProfileBaseFragment_to_editProfileUploadedPhotoEditDialogFragment,
                bundle
            )
        } else if (selectedOption == getString(R.string.update_profile_picture_label)) {
            // The picker lists public approved photos, and the selected uid becomes the new
            // primary photo.
            defaultPhotoSelectionPicker(
                requireActivity(),
                editProfileViewModel.getPublicAndApproved()
            ) { selectedPhotoUid ->
                    editProfileViewModel.updateNewPrimary(
                        metaDataViewModel.getUserUID(),
                        selectedPhotoUid
                    )
            }
        } else if (selectedOption == getString(R.string.move_to_private_label)) {

            requireContext().openEditProfilePhotoDialog(
                getString(R.string.make_this_photo_private),
                getString(R.string.make_private_photo_desc),
                getString(R.string.make_private)
            ) {
                // The add-photo state is reset before the private move and before delete, here and
                // in deniedUserPhoto.
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.updatePhotoPrivate(
                    metaDataViewModel.getUserUID(),
                    photoModel.photoUid ?: ""
                )
            }
        } else {
            requireContext().openEditProfilePhotoDialog(
                getString(R.string.delete_this_photo),
                getString(R.string.delete_photo_desc),
                getString(R.string.delete)
            ) {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(
                    photoModel.photolink ?: "",
                    metaDataViewModel.getUserUID()
                )
            }
        }
        // The option sheet is dismissed for every option, while any picker or confirmation dialog
        // opened above stays on screen.
        mBottomSheetDialog.dismiss()
    }

    /**
     * Shows the deny reason with two actions: the first deletes the photo, the second deletes it,
     * refreshes the upload count and reopens the picker sheet.
     */
    override fun deniedUserPhoto(photoModel: MemberProfilePhoto) {
        showCustomAlertDialog(
            getString(R.string.photo_was_denied_title),
            getString(R.string.reason_title) + " " + photoModel.photoDeniedReason,
            getString(R.string.delete),
            getString(R.string.upload_new_photo_label), {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(photoModel.photolink, metaDataViewModel.getUserUID())
            }, {
                editProfileViewModel.resetAddPhotoState()
                editProfileViewModel.deletePhoto(photoModel.photolink ?: "", metaDataViewModel.getUserUID())
                setUploadPhotoCount()
                photoPickerSheetDialog?.showBottomSheetDialog(metaDataViewModel.isMale())
            })
    }
}
