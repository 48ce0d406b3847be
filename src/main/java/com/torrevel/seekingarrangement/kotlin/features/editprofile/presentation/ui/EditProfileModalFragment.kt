/*
 * Shows one profile field at a time in a full-screen dialog and walks the user through an ordered
 * list of fields still to fill, saving each one before moving on. onViewCreated builds that list
 * from the missing-data model and an optional redirect key, and showSelectedSettingUI hides every
 * panel, shows the one for the current key and records that key as the view model's current list
 * type. Continue copies text and picker values into the view model, saves the field picked by the
 * current list type, then advances a 1-based progress index or closes at the last step; Back steps
 * the index down. Selections are kept in editProfileViewModel, while location, units and photos go
 * through their own activity-scoped view models, with flows, LiveData and an EventBus event
 * feeding results back to the panels.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter.OptionsListAdapters
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.GridItemAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.OnboardingChoiceAdapter
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.HeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.initialize
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setGridComponent
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setProgressForCompletedProfile
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.utils.ImagePicker
import kotlinx.coroutines.launch
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.toStringArray
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import org.json.JSONArray
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.utils.CommonUtility
import androidx.recyclerview.widget.GridLayoutManager
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AdaptiveSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelAdapter
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelItem
import com.torrevel.seekingarrangement.models.EventBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.os.bundleOf
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionLeftToRight
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionRightToLeft
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.invisible
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationServices
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest

/**
 * Hilt injects this dialog fragment with DialogFragment as its base type, so the
 * activityViewModels delegates below resolve to view models held by the host activity and shared
 * with any other fragment of that activity.
 */
@AndroidEntryPoint(DialogFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    /**
     * The companion values live on the class rather than on an instance, so they outlast this
     * fragment and are shared by every instance in the process.
     */
    companion object {
        const val LOCATION = "location"
        /**
         * Start at the age seek bar's bounds of 18 and 60; onRangeSeekBarValuesChanged overwrites
         * them with the user's last chosen range, which updateAgePreferenceUI may later reapply.
         */
        private var minAge = 18
        private var maxAge = 60
    }

    //View Model
    internal val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Activity-scoped like the others, so a location or attribute state set here stays visible to
     * the screens of the same activity after this dialog closes.
     */
    internal val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private val weightOptionsViewModel: WeightOptionsViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    internal val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val locationSearchViewModel: LocationSearchViewModel by activityViewModels()
    internal val viewModelPhotoUpload: PhotoUploadEditProfileViewModel by activityViewModels()
    /**
     * The same class as metaDataViewModel under the same activity scope, so both properties reach
     * one shared instance; the photo code uses this name and the rest of the class uses the other.
     */
    internal val metadataViewModel: MetaDataViewModel by activityViewModels()

    // Adapters
    private lateinit var adapterIndustry: OptionsListAdapters
    private lateinit var adapterChoices: OnboardingChoiceAdapter
    private lateinit var tagsAdapter: TagsAdapter
    private lateinit var mAdapter: LocationsAdapter
    /**
     * Built when the fragment object is created, with this fragment as its PhotoInteraction, so
     * its add, remove and edit callbacks land in addNewPhoto, removeImageAdded and editPhoto.
     */
    internal val photoAdapter: GridItemAdapter = GridItemAdapter(this)
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    // Binding
    lateinit var binding: FragmentEditOrCompleteProfileBinding

    // Picks an image and hands its uri on, or reports a failed read (result code 64)
    private var imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result hands on the uri of the picked image, which may be null if the
                // result carried no data.
                processImage(result.data?.data)
            } else if (result.resultCode == 64) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.failed_read_data),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here and read by every later method, so none of them may run
        // before onCreateView.
        binding = FragmentEditOrCompleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a title-less dialog whose window spans the screen with a transparent background;
        // the empty RelativeLayout is only initial content, since DialogFragment puts the view
        // from onCreateView into the dialog afterwards.
        val relativeLayout = RelativeLayout(requireActivity())
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
        // The transparent background lets the layout draw its own corners and shading, and
        // MATCH_PARENT on the window overrides the narrow default dialog width.
        dialog.window?.run {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments fall back to an empty string, which later means no forced first field and
        // no preset value for it.
        val redirectKey: String = arguments?.getString("redirect_key") ?: ""
        var redirectValue: String = arguments?.getString("redirect_value") ?: ""
        onClicks()
        // The attribute options and the user's profile are requested before any panel is built, so
        // list, height and weight panels can find their data; those pickers call
        // fetchProfileAttributes again when their options are still empty.
        fetchProfileAttributes()
        callWebToFetchUserDetails()
        // The step list must exist before the first panel is chosen, because redirectionInitial
        // falls back to its first entry when no redirect key was passed.
        setInitialMissingList(redirectKey,editProfileViewModel.getMissingData())
        // The redirect value is used only for this first panel; later steps are shown with no
        // preset value or with the value stored in the view model.
        showSelectedSettingUI(redirectionInitial(redirectKey), redirectValue)
        updateStepBar()
    }

    internal fun setInitialMissingList(redirectKey: String = "",missingDataModel: MissingModel) {
        // Both the missing list and the selected-data map are cleared first, so reopening the
        // dialog starts a fresh walk rather than appending to the last one.
        editProfileViewModel.clearMissingData()
        editProfileViewModel.clearSelectedDataMap()
        val from: String = arguments?.getString("from") ?:""
        // Resets the progress index; the rest of the class reads it as 1-based, with entry index -
        // 1 being the panel on screen.
        editProfileViewModel.setInitialIndexProgressbar()

        // The redirect key goes in first so it becomes step one, ahead of every missing attribute.
        if (redirectKey.isNotEmpty()) {
            editProfileViewModel.selectedPlusMissingAttributesList.add(redirectKey)
        }

        // income, net_worth and body_type are dropped from each of the three missing lists, and
        // the redirect key is skipped with a case-insensitive match; an attribute present in more
        // than one list is added once per list.
        missingDataModel.isSearchable.filter { it != "income" && it != "net_worth" && it != "body_type" }
            .forEach {
                Timber.e("isSearchableData:=$it")
                if (!redirectKey.equals(
                        it,
                        true
                    )
                ) editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }

        missingDataModel.canInteract.filter { it != "income" && it != "net_worth" && it != "body_type" }
            .forEach {
                Timber.e("isSearchableCanInteract:=$it")
                if (!redirectKey.equals(
                        it,
                        true
                    )
                ) editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }

        missingDataModel.isPcrComplete.filter { it != "income" && it != "net_worth" && it != "body_type" }
            .forEach {
                Timber.e("isSearchableIsPcrComplete:=$it")
                if (!redirectKey.equals(
                        it,
                        true
                    )
                ) editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }

        // Coming from the profile view adds a final summary step, the complete_user_profile panel,
        // after every field.
        if (from.equals("view_profile", true)) {
            editProfileViewModel.selectedPlusMissingAttributesList.add("complete_user_profile")
        }

        // Removes from the step list any key that already has an entry in the view model's
        // selected-options map.
        updateDialogList()
    }

    /**
     * With no redirect key the first queued step is shown; with an empty list this gives an empty
     * key, which matches no panel and leaves all of them hidden.
     */
    private fun redirectionInitial(redirectKey: String): String =
        if (redirectKey.isEmpty()) editProfileViewModel.selectedPlusMissingAttributesList.firstOrNull()
            ?: "" else redirectKey

    private fun callWebToFetchUserDetails() {
        // Offline, no request is sent and a snackbar reports the missing connection instead.
        if (CommonFunctions.isConnected(requireActivity()))
            editProfileViewModel.fetchUserProfile(metaDataViewModel.getUserUID(), true)
        else
            CommonFunctions.seekingSnackBar(
                requireView(),
                Constants.INTERNET_MESSAGE,
                BarType.ERROR
            )
    }


    private fun updateStepBar() {
        // Skipped when the list is empty, so the bar is never asked to show a share of zero steps.
        if (editProfileViewModel.selectedPlusMissingAttributesList.size != 0) {
            binding.stepProgressbar.setProgressForCompletedProfile(
                editProfileViewModel.getCurrentIndexProgressBar(), editProfileViewModel.selectedPlusMissingAttributesList.size
            )
        }
    }

    private fun showSelectedSettingUI(redirectionKey: String, redirectionValue: String = "") {
        // All panels are hidden first because several keys share one include (all list types and
        // the age seek bar use includeForListTypes), so only the panel for the new key may stay
        // visible.
        hideAllIncludeLayouts()
        // A key with no branch here leaves every panel hidden. Each branch sets the current list
        // type that Continue and the selection callbacks later use as the map key.
        when (redirectionKey) {
            "seeking_tags" -> updateSeekingTagsUI(redirectionKey, redirectionValue)
            "username" -> updateUsernameUI(redirectionKey, redirectionValue)
            "primary_location" -> updateLocationUI(redirectionKey, redirectionValue)
            "heading" -> updateHeadingUI(redirectionKey, redirectionValue)
            "about_me" -> updateAboutMeUI(redirectionKey, redirectionValue)
            "looking_for" -> updateLookingForUI(redirectionKey, redirectionValue)
            "interested_in" -> updateInterestedInUI(redirectionKey, redirectionValue)
            "age_preference" -> updateAgePreferenceUI(redirectionKey, redirectionValue)
            "photos" -> updatePhotosUI(redirectionKey, redirectionValue)
            "height" -> updateHeightUI(redirectionKey, redirectionValue)
            "weight" -> updateWeightUI(redirectionKey, redirectionValue)
            "ethnicity" -> updateEthnicityUI(redirectionKey, redirectionValue)
            "smoking" -> updateSmokeUI(redirectionKey, redirectionValue)
            "drinking" -> updateDrinkUI(redirectionKey, redirectionValue)
            "children" -> updateChildrenUI(redirectionKey, redirectionValue)
            "complete_user_profile" -> {
                // Clears the held profile data before the summary panel fetches it again, so the
                // summary is built from a fresh response.
                editProfileViewModel.resetUserProfileData()
                updateCompleteUserProfileUI(redirectionKey)
            }

            "occupation" -> updateOccupationUI(redirectionKey, redirectionValue)
            "education" -> updateEducationUI(redirectionKey, redirectionValue)
            "relationship_status" -> updateRelationshipStatusUI(redirectionKey, redirectionValue)
        }
    }

    private fun updatePhotosUI(redirectionKey: String, redirectionValue: String) {
        // Sets the type that Continue switches on, which makes Continue upload the picked photos.
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includePhoto.root.visible()
        binding.includePhoto.continuePhotos.gone()
        binding.includePhoto.LabelTip.gone()
        // Fills the photo grid from metadataViewModel and links the adapter to
        // viewModelPhotoUpload before starting to collect its photo-added flow.
        initialize(metadataViewModel, binding)
        setGridComponent(binding, photoAdapter, viewModelPhotoUpload)
        observePhotosFlow()
    }

    private fun observePhotosFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and refreshes the whole grid only when the
            // flow reports true; a false value leaves it unchanged.
            viewModelPhotoUpload.photoAddedFlow.collect { isPhotoAdded ->
                if (isPhotoAdded) {
                    photoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun processImage(uri: Uri?) {
        viewModelPhotoUpload.resetAddPhotoState()
        Timber.e("URI_PHOTO_PICKER=${uri}")
        // Clears the previous add-photo state first so the photo-added flow can report this new
        // addition; the uri is passed on as a string.
        viewModelPhotoUpload.addPhoto(uri.toString())
    }

    override fun addNewPhoto(photoModel: PhotoModel) {
        // Only an empty slot, one with no photoUri, opens the image picker; tapping a filled slot
        // does nothing here.
        if (photoModel.photoUri.isEmpty()) {
            pickImage()
        }
    }

    /******************************** OPEN IMAGE PICKER */
    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        viewModelPhotoUpload.resetAddPhotoState()
        // The photo is removed by its uri together with the user's uid, after the add state is
        // reset as in processImage.
        viewModelPhotoUpload.removePhoto(photoModel.photoUri, metadataViewModel.getUserUID())

    }

    override fun editPhoto(photoModel: PhotoModel) {
        val bundle = Bundle()
        bundle.putString("photo_uid", photoModel.photoUid)
        // Leaves this dialog for the photo editor, passing the photo's uid under the "photo_uid"
        // key.
        findNavController().navigate(R.id.action_from_editOrCompleteProfileFragment_to_editUploadedPhotoFragment, bundle)

    }

    private fun updateAboutMeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        // The text is cleared first because about_me and looking_for share this field, so text
        // from one must not carry over into the other.
        binding.includeAboutMeLookingFor.editText.text.clear()
        binding.includeAboutMeLookingFor.tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
        binding.includeAboutMeLookingFor.tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
        // The hint varies with account type and gender, see getHintBasedOnAccountType.
        binding.includeAboutMeLookingFor.editText?.hint = getHintBasedOnAccountType()
        // The fragment itself is the watcher; afterTextChanged tells fields apart by comparing
        // hash codes and applies the minimum-length and 5000-character rules here.
        binding.includeAboutMeLookingFor.editText.addTextChangedListener(this)
    }

    private fun updateLookingForUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        binding.includeAboutMeLookingFor.editText.text.clear()
        binding.includeAboutMeLookingFor.tvTitle.setText(R.string.what_i_am_seeking)
        binding.includeAboutMeLookingFor.tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
        binding.includeAboutMeLookingFor.editText.hint = getString(R.string.fifthpage_seeking)
        binding.includeAboutMeLookingFor.editText.addTextChangedListener(this)
    }

    private fun updateHeadingUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForEditableTypes.root.visible()
        // The heading field is cleared on each visit, so Continue starts disabled until
        // afterTextChanged sees 4 to 5000 characters.
        binding.includeForEditableTypes.editFieldHeading.text.clear()
        binding.includeForEditableTypes.labelTitle.text = getString(R.string.choose_your_heading)
        binding.includeForEditableTypes.LabelDescription.text = getString(R.string.choose_your_heading_desc)
        binding.includeForEditableTypes.editFieldHeading.hint = getString(R.string.fifthpage_eyecatching)
        binding.includeForEditableTypes.editFieldHeading.visible()
        binding.includeForEditableTypes.layEditField.gone()
        binding.includeForEditableTypes.editFieldHeading.addTextChangedListener(this)

        // Set focus change listener to manage background selector
        binding.includeForEditableTypes?.editFieldHeading?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // The focus listener swaps the wrapper layEditField's background between the
                // focused and normal drawables.
                binding.includeForEditableTypes?.layEditField?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focused)
            } else {
                binding.includeForEditableTypes?.layEditField?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
            }
        }
    }

    private fun updateNetWorthUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        // true makes initializeList use a two-column grid for these options.
        initializeList(getString(R.string.what_is_your_nw), true)
        setListData(redirectionValue, "net_worth")
    }

    private fun updateAnnualIncomeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val labelText = getString(R.string.what_is_your_annual_income)
        initializeList(labelText, true)
        setListData(redirectionValue, "income")

    }

    private fun updateSeekingTagsUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeSeekingTags.root.visible()
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH

        // The tag options come from the "looking_for_tags" list and are stored on the view model,
        // so the click handler, returnSelectedSize and updateSelectionToProfile all work on this
        // same list.
        editProfileViewModel.chipManagementData = editProfileViewModel.getDataList("looking_for_tags")
        tagsAdapter =
            TagsAdapter(activity, editProfileViewModel.chipManagementData as ArrayList<SelectOptionsBean>)
        binding.includeSeekingTags.apply {
            seekingTags.layoutManager = layoutManager
            seekingTags.adapter = tagsAdapter
        }
        // Tags picked earlier in this view model take precedence; otherwise the tags in the
        // fetched profile response mark the initial selection.
        var selectedTagsList = if (editProfileViewModel.selectedTagsList_2.isEmpty()) {
            editProfileViewModel.editProfileDataModel.responseData.seekingTags
        } else {
            editProfileViewModel.selectedTagsList_2
        }

        // Each option is selected when any chosen tag has the same id, so selection follows ids,
        // not labels.
        editProfileViewModel.chipManagementData.forEach { option ->
            val res = selectedTagsList.any{  model ->  model.id == option.id  }
            option.isSelected = res
        }

        // Tapping a selected chip clears it; tapping an unselected one selects it unless seven are
        // already selected.
        ItemClickSupport.addTo(binding.includeSeekingTags.seekingTags).setOnItemClickListener { _, position, _ ->
            if (editProfileViewModel.chipManagementData[position].isSelected) {
                editProfileViewModel.chipManagementData[position].isSelected = false
            } else {
                // With 7 already selected, the eighth tap shows the maximum-tags alert and returns
                // before the adapter refresh, so nothing changes.
                if (returnSelectedSize() == 7){
                    AlertUtils.infoAlert(requireContext(), getString(R.string.max_tag_selected), getString(R.string.max_tag))
                    return@setOnItemClickListener
                }
                editProfileViewModel.chipManagementData[position].isSelected = true
            }
            tagsAdapter?.notifyDataSetChanged()
        }
    }

    /** Return the Selected Tags Size*/
    private fun returnSelectedSize() : Int{
        // Counts the options whose isSelected flag is set in chipManagementData.
        var size = 0
        editProfileViewModel.chipManagementData.forEach { option ->
            if (editProfileViewModel.chipManagementData.isNotEmpty() && option.isSelected ){
                size += 1
            }
        }
        return size
    }

    /**Save the selected seeking tags to the user's profile */
    private fun updateSelectionToProfile() {

            // Sends the ids of the selected chips to the server under "seeking_tags" and keeps the
            // selection in the view model.
            val updatedSelecetOptions = hashMapOf<String, Any>()
            //set chipData as selectOptions
            val selectedTags = editProfileViewModel.chipManagementData.filter {it.isSelected}
            val selectedTagsList = editProfileViewModel._selectedTagsList.value!!
            // Each selected option becomes a SeekingTagModel with its id and value, which is
            // appended to the list held in _selectedTagsList.
            val seekingTagsList = selectedTags.map { SeekingTagModel(it.id,it.value) }
            selectedTagsList.addAll(seekingTagsList)
            editProfileViewModel.selectOptionsBeansL = ArrayList(selectedTags)
            // updateTagList receives the same id and value pairs built for the list above.
            editProfileViewModel.updateTagList(selectedTags.map { SeekingTagModel(it.id,it.value) })
            try {
                var jsonArray = JSONArray()
                if (editProfileViewModel.selectOptionsBeansL.size > 0) {
                    jsonArray = JSONArray()
                }
                for (selectOptionsBeen in editProfileViewModel.selectOptionsBeansL) {
                    jsonArray.put(selectOptionsBeen.id)
                }
                // The body carries the ids as a string array; if toStringArray returns null, an
                // empty array is sent.
                updatedSelecetOptions["seeking_tags"] = toStringArray(jsonArray) ?: arrayOf<String>()

                if (updatedSelecetOptions.isNotEmpty()) {
                    // The map always holds the seeking_tags entry at this point, so the save is
                    // sent even with no tags selected.
                    editProfileViewModel.saveProfileData(metaDataViewModel.getUserUID(), updatedSelecetOptions as HashMap<String, Any>)
                }
            } catch (e : java.lang.Exception) {
            }
    }

    private fun updateAgePreferenceUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        // The age seek bar sits inside the shared list include, which is why hideAllIncludeLayouts
        // hides it separately.
        binding.includeForListTypes.rbAge.visible()
        binding.includeForListTypes.labelTitle.text = getString(R.string.what_is_your_age_preference)
        binding.includeForListTypes.LabelDescription.text = getString(R.string.how_young_or_old_is_the_person_you_prefer_to_meet_with_this_preference_will_show_on_your_profile)
        binding.includeForListTypes.apply {
            rbAge.rangeType = 2
            // Range type 2 and bounds of 18 to 60 are set on each visit, with the selection first
            // spread over the full range.
            rbAge.setRangeValues(18, 60)
            rbAge.selectedMinValue = 18
            rbAge.selectedMaxValue = 60
            rbAge.setOnRangeSeekBarChangeListener(this@EditProfileModalFragment)
        }

        // The stored range is used only when neither bound sits at its default
        if (minAge == 18 || maxAge == 60) {
            // When minAge is 18 or maxAge is 60, the range saved in the view model is shown; when
            // both bounds were moved, the companion values from the last drag are reapplied.
            binding.includeForListTypes.rbAge.selectedMinValue = editProfileViewModel.getMinAge()
            binding.includeForListTypes.rbAge.selectedMaxValue = editProfileViewModel.getMaxAge()
        } else {
            // For example, a drag to 25–40 on an earlier visit makes this branch set the thumbs
            // back to 25 and 40.
            binding.includeForListTypes.rbAge.selectedMinValue = minAge
            binding.includeForListTypes.rbAge.selectedMaxValue = maxAge
        }
    }

    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>?, minValue: Number?, maxValue: Number?) {
        // Only the age seek bar is handled; the bar's current thumb values are read rather than
        // the callback arguments.
        if (bar?.id == binding.includeForListTypes.rbAge.id) {
            // Writing the companion values is what lets updateAgePreferenceUI restore this range
            // on a later visit.
            minAge = binding.includeForListTypes.rbAge.selectedMinValue.toInt()
            maxAge = binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
            editProfileViewModel.editProfileDataModel.responseData.minAge = minAge.toString()
            editProfileViewModel.editProfileDataModel.responseData.maxAge = maxAge.toString()
            // Keyed by the current list type, which is "age_preference" on this panel; for 25 and
            // 40 both records hold "25 - 40".
            editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] = SelectedOption("age_preference", "$minAge - $maxAge")
            editProfileViewModel.addItemDataMap("age_preference", "$minAge - $maxAge")
        }
    }

    private fun updateInterestedInUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeInterestedIn.root.visible()
        // A null value is passed as empty; setSelection then styles the buttons from whatever
        // genderPreferences holds after this call.
        editProfileViewModel.getGenderPreferences(redirectionValue ?: "")
        setSelection()
        setInterestedValue()
    }

    private fun setInterestedValue() {
        binding.includeInterestedIn.apply {
            // Each button passes its own value to getGenderPreferences and then restyles all three
            // from the updated genderPreferences list.
            btnFemale.setOnClickListener {
                editProfileViewModel.getGenderPreferences("female")
                setSelection()
            }

            btnMale.setOnClickListener {
                editProfileViewModel.getGenderPreferences("male")
                setSelection()
            }

            btnEveryone.setOnClickListener {
                editProfileViewModel.getGenderPreferences("every_one")
                setSelection()
            }
        }
    }

    // Holds the gender-selection styling and the occupation, education and drinking list setup.
    // It uses these members declared elsewhere in the class:
    //   val editProfileViewModel: EditProfileViewModel
    //   fun initializeList(labelText: String, isGrid: Boolean) (isGrid has a default value)
    //   private fun setListData(redirectionValue: String, redirectionKey: String)

    // One preference highlights its own button, two highlight "everyone"
    private fun setSelection() {
        // An empty list, or a list of more than two entries, leaves the button styles as they
        // were.
        val list = editProfileViewModel.genderPreferences
        if (list.isNotEmpty()) {
            when (list.size) {
                1 -> {
                    val id = list[0]
                    when {
                        // A single "248" enables only btnMale and greys the other two; a single
                        // "249" does the same for btnFemale; any other single id changes nothing.
                        id.equals("248") -> {
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setEnabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                        }
                        id.equals("249") -> {
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnEveryone)
                            CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setDisabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                            CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                            CommonFunctions.setEnabledTextColor(requireContext(),
                                binding.includeInterestedIn.btnFemale)
                        }
                    }
                }
                // Any two entries enable btnEveryone and grey out the male and female buttons,
                // whatever the two ids are.
                2 -> {
                    CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnFemale)
                    CommonFunctions.setDisabledTextColor(requireContext(),
                        binding.includeInterestedIn.btnFemale)
                    CommonFunctions.setDisabledBgColor(requireContext(),binding.includeInterestedIn.btnMale)
                    CommonFunctions.setDisabledTextColor(requireContext(),binding.includeInterestedIn.btnMale)
                    CommonFunctions.setEnabledBgColor(requireContext(),binding.includeInterestedIn.btnEveryone)
                    CommonFunctions.setEnabledTextColor(requireContext(),
                        binding.includeInterestedIn.btnEveryone)
                }
            }
        }
    }

    private fun updateOccupationUI(redirectionKey: String, redirectionValue: String) {
        // The current list type is "industry", not the redirect key, so selections and the save
        // use that key.
        editProfileViewModel.setCurrentListType("industry")
        binding.includeIndustry.root.visible()
        val dataList = editProfileViewModel.getDataList("industry") as ArrayList<SelectOptionsBean>
        // The chosen option's id is stored as both fields of the industry selection, while its
        // label goes into the data map for display.
        adapterIndustry = OptionsListAdapters(dataList) {
            editProfileViewModel.mapOfSelectedOptions["industry"] = SelectedOption(it.id.toString(), it.id.toString())

            editProfileViewModel.addItemDataMap(it.value.toString(), it.value.toString())
            CommonUtility.hideSoftKeyboard(requireContext(), requireView())
            binding.includeIndustry.etIndustry.setText(it.value)
            // The list is hidden after setText because the text watcher below shows the list on
            // any text change, including this one.
            binding.includeIndustry.rvIndustry.gone()
            binding.includeIndustry.etIndustry.setSelection(binding.includeIndustry.etIndustry.text.length)

        }
        binding.includeIndustry.rvIndustry.apply {
            adapter = adapterIndustry
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // A stored occupation fills the field unless it equals the empty-label string, and the
        // suggestion list stays hidden until the user types.
        if (redirectionValue.isNotEmpty() && !redirectionValue.equals(
                getString(R.string.empty_label),
                true
            )
        ) {
            binding.includeIndustry.etIndustry.setText(redirectionValue)
            binding.includeIndustry.rvIndustry.gone()
        }
        // Typing shows the list again and filters the adapter by the typed text.
        binding.includeIndustry.etIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.includeIndustry.rvIndustry.visible()
                adapterIndustry?.filter(input.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
    }

    private fun updateEducationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val headerLabel = getString(R.string.select_your_edu_level)
        initializeList(headerLabel)
        setListData(redirectionValue, "education")
    }

    private fun updateDrinkUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        val headerLabel = getString(R.string.do_you_drink)
        initializeList(headerLabel)
        setListData(redirectionValue,"drinking")
    }

    /**
     * Modal fragment for editing one profile field at a time. The update*UI methods show the matching
     * panel and record the field in editProfileViewModel.getCurrentListType().
     */

    private fun updateSmokeUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_smoke))
        setListData(redirectionValue, "smoking")
    }

    private fun updateChildrenUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_have_any_children))
        setListData(redirectionValue, "children")
    }

    private fun updateRelationshipStatusUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_relation_status))
        setListData(redirectionValue, "relationship_status")
    }

    private fun updateEthnicityUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_ethnicity))
        setListData(redirectionValue, "ethnicity")
    }

    private fun updateBodyTypeUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_body_type))
        setListData(redirectionValue, "body_type")
    }

    /**
     * Sets the title and gives the shared list a new adapter on each call, with this fragment
     * receiving item clicks through itemClicked.
     */
    private fun initializeList(labelText: String, isGrid: Boolean = false) {
        binding.includeForListTypes.labelTitle.text = labelText
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@EditProfileModalFragment)
        val layoutManager =
            if (isGrid) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }

        binding.includeForListTypes.viewListOptions.apply {
            this.layoutManager = layoutManager
            adapter = adapterChoices
            // The spacing decoration is added only on the first call; later calls reuse the
            // RecyclerView and would otherwise stack the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(AdaptiveSpacingItemDecoration(20))
            }
        }
    }

    private fun setListData(redirectionValue: String?, redirectionKey: String) {
        // Overrides the current list type set by the caller with the data key, which is what
        // Continue later sends as the field name.
        editProfileViewModel.setCurrentListType(redirectionKey)
        val dataList = editProfileViewModel.getDataList(redirectionKey)

        // Preselect the option whose value matches the current profile value
        val initId = dataList.firstOrNull { it.value == redirectionValue }?.id ?: ""
        // An option whose label equals the current value is preselected, for example a value
        // matching one label gets that option's id; no match gives an empty id.
        if (dataList.isNotEmpty()) {
            adapterChoices.setData(dataList, initId)
        }
        // Records the starting id and value for this key, with an empty value for null, even when
        // the option list is empty.
        editProfileViewModel.initialSelectedOption(
            redirectionKey, initId, redirectionValue.orEmpty()
        )
    }

    private fun updateHeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        // The wheel background is forced into its selected and pressed look, which is not left to
        // touch events.
        binding.includeHeight.itemPickerView.bgSelector.isSelected = true
        binding.includeHeight.itemPickerView.bgSelector.isPressed = true
        binding.includeHeight.root.visible()
        binding.includeHeight.confirmHeight.gone()
        // Both resets run before reading the unit, so a unit left from an earlier visit is cleared
        // and replaced by the stored preference when it is null.
        updateMeasurementUnitViewModel.resetUnitState()
        heightOptionsViewModel.resetSelectedHeightData()
        if (heightOptionsViewModel.selectedHeightData.unit == null) {
            heightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
        }
        // The toggle is configured before the picker is built, and the picker falls back to
        // "metric" when no unit is set.
        updateHeightBar()
        setUpHeightPicker(
            heightOptionsViewModel.selectedHeightData.unit ?: "metric",
            redirectionValue ?: ""
        )
    }

    private fun updateWeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeWeight.itemPickerView.bgSelector.isSelected = true
        binding.includeWeight.itemPickerView.bgSelector.isPressed = true
        binding.includeWeight.root.visible()
        binding.includeWeight.confirmWeight.gone()
        updateMeasurementUnitViewModel.resetUnitState()
        weightOptionsViewModel.resetSelectedWeightData()
        if (weightOptionsViewModel.selectedWeightData.unit == null) {
            weightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
        }
        updateWeightBar()
        setUpWeightPicker(
            weightOptionsViewModel.selectedWeightData.unit ?: "metric",
            redirectionValue ?: ""
        )
    }

    private fun updateWeightBar() {
        binding.includeWeight.switchUnits.setLabels("lbs", "kg")
        // Left is lbs and imperial, right is kg and metric; each toggle saves the unit on the
        // server and rebuilds the picker with no preset value.
        binding.includeWeight.switchUnits.setOnToggleListener { state ->
            when (state) {
                is OptionToggle.ToggleState.Left -> {
                    updateMeasurementUnit("imperial")
                    weightOptionsViewModel.setSelectedUnitType("imperial")
                    setUpWeightPicker("imperial", "")
                }

                is OptionToggle.ToggleState.Right -> {
                    updateMeasurementUnit("metric")
                    weightOptionsViewModel.setSelectedUnitType("metric")
                    setUpWeightPicker("metric", "")
                }
            }

        }

        // Any unit other than "imperial", including none, shows the kg side.
        if (weightOptionsViewModel.selectedWeightData.unit == "imperial") binding.includeWeight.switchUnits.setState(
            OptionToggle.ToggleState.Left("lbs")
        ) else binding.includeWeight.switchUnits.setState(OptionToggle.ToggleState.Right("kg"))

        binding.includeWeight.switchSettings.setLabels(
            getString(R.string.visible_label),
            getString(R.string.hidden_label)
        )

        binding.includeWeight.switchSettings.setOnToggleListener { state ->

            when (state) {
                is OptionToggle.ToggleState.Left -> {
                    updateWeightSettings(true)

                }

                is OptionToggle.ToggleState.Right -> {
                    updateWeightSettings(false)

                }

            }

        }

        // The visibility toggle starts from the stored weight-visible flag, with left meaning
        // visible and right meaning hidden.
        if (metaDataViewModel.isWeightVisible())  binding.includeWeight.switchSettings.setState(
            OptionToggle.ToggleState.Left(
                getString(R.string.visible_label)
            )
        ) else binding.includeWeight.switchSettings.setState(OptionToggle.ToggleState.Right(
            getString(
                R.string.hidden_label
            )
        ))

    }

    private fun updateWeightSettings(isWeightVisible: Boolean) {
        profileStatusViewModel.setIsWeightVisible(isWeightVisible)
        // The server setting stores the inverse: "1" hides the weight
        settingsViewModel.updateActivitySettings(
            metaDataViewModel.getUserUID(), hashMapOf(
                "setting_hide_weight" to if (isWeightVisible) "0" else "1"
            )
        )
    }

    private fun setUpWeightPicker(weightUnit: String, weightLabelValue: String) {
        Timber.e("weightLabelValue=${weightLabelValue}")
        // Options are read for the given unit; an empty result asks for the attribute options
        // again and leaves the picker unset for this call.
        val weightOptions = weightOptionsViewModel.getWeightData(
            weightUnit,
        )
        if (weightOptions.isEmpty()) {
            fetchProfileAttributes()
        } else {
            binding.includeWeight.itemPickerView.itemPicker.apply {
                setData(weightOptions) { item ->
                    (item as SelectOptionsBean).value
                }
                // Each wheel selection is stored both in weightOptionsViewModel and under the
                // current list type, so Continue can save it.
                setOnItemSelectedListener { item, _ ->
                    item as SelectOptionsBean
                    Timber.e("positionValue=${item.value}" + "   id=" + item.id)
                    weightOptionsViewModel.setSelectedWeightData(item.id, item.value)
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                        SelectedOption(
                            item.id,
                            item.value,
                        )
                }

                // getRedirectValue picks from the options the label to scroll to for the given
                // value, which starts the wheel on the saved weight.
                scrollToLabel(
                    weightOptionsViewModel.getRedirectValue(
                        weightOptions,
                        redirectionValue = weightLabelValue
                    )
                )
            }
        }
    }

    private fun updateUsernameUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeUsername.root.visible()
        // The fragment's text watcher enables Continue only for non-empty input that matches
        // Constants.NICKNAME_PATTERN.
        binding.includeUsername.etUname.apply {
            this.addTextChangedListener(this@EditProfileModalFragment)
        }
    }

    private fun updateCompleteUserProfileUI(redirectionKey: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeSuccessMissing.root.visible()
        // The summary panel supplies its own later and complete buttons, so Continue is hidden
        // here; btnCompleteProfile shows it again.
        binding.buttonContinue.gone()
        callWebToFetchUserDetails()
        collectCompleteUserProfileUiState()
    }

    private fun collectCompleteUserProfileUiState() {
        // Each call starts both collectors, which stay active until the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.fetchUserProfileState.collect(
                CompleteUserProfileUiStateCollector(this@EditProfileModalFragment)
            )
        }
        // The step just left is saved while the panel loads: once the server holds it, the profile is
        // loaded again, so that the share and the missing steps count it.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.getSaveProfileData().collect {
                if (it is SaveProfileDataState.Success) callWebToFetchUserDetails()
            }
        }
    }

    private fun hideAllIncludeLayouts() {
        // Lists every include that showSelectedSettingUI can show, plus the age seek bar that
        // lives inside the shared list include.
        binding.includeHeight.root.gone()
        binding.includeWeight.root.gone()
        binding.includeForListTypes.root.gone()
        binding.includeAboutMeLookingFor.root.gone()
        binding.includeForEditableTypes.root.gone()
        binding.includeUsername.root.gone()
        binding.includeSeekingTags.root.gone()
        binding.includeInterestedIn.root.gone()
        binding.includeLocation.root.gone()
        binding.includeIndustry.root.gone()
        binding.includeSuccessMissing.root.gone()
        binding.includePhoto.root.gone()
        binding.includeForListTypes.rbAge.gone()
    }

    private fun setUpHeightPicker(heightUnit: String, redirectionValue: String) {
        // Height labels for the unit come from heightOptionsViewModel, with the cm string passed
        // in for the metric labels.
        val mainItems = mutableListOf<WheelItem<String>>()
        val heightItems = heightOptionsViewModel.getHeightData(
            heightUnit,
            getString(R.string.cm)
        )

        // With no options the attributes are requested again and the wheel is not bound on this
        // call.
        if (heightItems.isEmpty()) {
            fetchProfileAttributes()
        } else {

            heightItems.forEach {
                mainItems.add(WheelItem(it))
            }

            val wheelAdapter = WheelAdapter<String>()
            wheelAdapter.setData(mainItems)
            // The selected label's index in heightItems becomes the position stored in both view
            // models, and the id and label for that index are stored under the current list type.
            wheelAdapter.setOnItemSelectedListener { selectedItem ->
                val position = heightItems.indexOfFirst { height -> height == selectedItem }
                Timber.e(
                    "position=" + position + " :: value " + selectedItem + " :: id = " + heightOptionsViewModel.getIdOfSelectedHeight(
                        position
                    )
                )
                heightOptionsViewModel.setSelectedPosition(position)
                editProfileViewModel.setSelectedPosition(position)
                editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                    SelectedOption(
                        heightOptionsViewModel.getIdOfSelectedHeight(
                            position
                        ), heightOptionsViewModel.getValueOfSelectedHeight(position)
                    )
            }
            wheelAdapter.bind(binding.includeHeight.itemPickerView.itemPicker)

            // The saved value must equal a label exactly; when found, its index becomes the stored
            // position, otherwise the wheel goes back to the position last stored in
            // editProfileViewModel.
            val postValue = heightItems.indexOfFirst { value -> value == redirectionValue }
            wheelAdapter.setSelectedItemPosition(postValue)
            if (postValue != -1) {
                editProfileViewModel.setSelectedPosition(postValue)
                wheelAdapter.setSelectedItemPosition(postValue)
            } else {
                wheelAdapter.setSelectedItemPosition(editProfileViewModel.getSelectedPosition())
            }
        }
    }

    /**
     * Runs on the main thread and receives events only while the fragment is registered, between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val updatedKey = bean.key
        CommonUtility.dismissProgressDialog()
        when (updatedKey) {
            // Any event dismisses the progress dialog shown by the height unit toggle; only these
            // two keys rebuild the height toggle and picker, using the current unit and no preset
            // value.
            704907, 708907 -> {
                updateHeightBar()
                setUpHeightPicker(
                    heightUnit = heightOptionsViewModel.selectedHeightData.unit ?: "metric",
                    redirectionValue = ""
                )
            }
        }
    }

    private fun updateHeightBar() {
        binding.includeHeight.switchUnits.apply {
            // Here left is cm and metric and right is ft/in and imperial, the reverse of the
            // weight toggle's order.
            setLabels("cm", "ft/in")
            // Add listener
            setOnToggleListener { state ->
                when (state) {
                    is OptionToggle.ToggleState.Left -> {
                        // A progress dialog shows before the unit is saved; onEvent dismisses it
                        // and rebuilds the picker, so the wheel is not rebuilt here.
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("metric")
                        heightOptionsViewModel.setSelectedUnitType(
                            "metric"
                        )
                    }

                    is OptionToggle.ToggleState.Right -> {
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("imperial")
                        heightOptionsViewModel.setSelectedUnitType(
                            "imperial"
                        )
                    }
                }
            }
            // Only "metric" selects the cm side; any other unit, including none, shows ft/in.
            if (heightOptionsViewModel.selectedHeightData.unit == "metric") {
                setState(OptionToggle.ToggleState.Left("cm"))
            } else {
                setState(OptionToggle.ToggleState.Right("ft/in"))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause and registering on resume limits height refresh events to the
        // time the fragment is on screen; the isRegistered checks prevent a second registration.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    // This part of the fragment handles the click routing for the profile edit steps,
    // moving back and forward through the setting screens and keeping the progress bar in sync.
    // Members used here but declared in other parts of the class:
    //   val onboardingViewModel: OnboardingViewModel
    //   val metaDataViewModel: MetaDataViewModel
    //   private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel
    //   val editProfileViewModel: EditProfileViewModel
    //   val viewModelPhotoUpload: PhotoUploadEditProfileViewModel
    //   val metadataViewModel: MetaDataViewModel
    //   private fun callWebToFetchUserDetails()
    //   private fun updateStepBar()
    //   private fun showSelectedSettingUI(redirectionKey: String, redirectionValue: String? = null)
    //   private fun updateSelectionToProfile()
    //   private fun setEditableValues()
    //   private fun getCurrentLocation()
    //   private fun confirmLocation()

    private fun fetchProfileAttributes() {
        // Asks for the attribute options used by the list, height and weight panels, tied to the
        // current user uid.
        onboardingViewModel.updateProfileAttributesAfterLocationSaved(requireContext(), metaDataViewModel.getUserUID())
    }

    /**
     * shouldUpdateSuccess is passed through unchanged to the view model and defaults to true.
     */
    private fun updateMeasurementUnit(unit: String, shouldUpdateSuccess: Boolean = true) {
        updateMeasurementUnitViewModel.updateMeasurementUnit(
            metaDataViewModel.getUserUID(),
            hashMapOf("preferred_unit" to unit),
            shouldUpdateSuccess
        )
    }

    /**
     * All these buttons go to the single onClick below; the current-location button is set again
     * when the location panel is built.
     */
    private fun onClicks() {
        binding.apply {
            closeBtn.setOnClickListener(this@EditProfileModalFragment)
            buttonContinue.setOnClickListener(this@EditProfileModalFragment)
            imageButtonBack.setOnClickListener(this@EditProfileModalFragment)
            includeSuccessMissing.btnLater.setOnClickListener(this@EditProfileModalFragment)
            includeSuccessMissing.btnCompleteProfile.setOnClickListener(this@EditProfileModalFragment)
            includeLocation.locationSection.viewCurrentLocation.setOnClickListener(this@EditProfileModalFragment)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id

        // The current-location button is checked before the when so it runs the permission and
        // location flow rather than step navigation.
        if (id != binding.includeLocation.locationSection.viewCurrentLocation.id) {
            when (id) {
                binding.closeBtn.id -> {
                    handlingBackPress()
                }

                binding.imageButtonBack.id -> {
                    // For example, at index 3 of [username, heading, photos] the index drops to 2
                    // and the entry at position 1, heading, is shown with its stored value.
                    if (editProfileViewModel.getCurrentIndexProgressBar() > 1) {
                        editProfileViewModel.decreaseCurrentIndexProgressBar()
                        updateStepBar()
                        // Read after the decrease, so index - 1 is the step now being returned to.
                        val key = editProfileViewModel.selectedPlusMissingAttributesList[editProfileViewModel.getCurrentIndexProgressBar() - 1]
                        showSelectedSettingUI(key, editProfileViewModel.getSelectedValue(key))

                        // The back arrow is hidden on the first step, and Continue is shown again
                        // because the summary step hides it.
                        if (editProfileViewModel.getCurrentIndexProgressBar() == 1)
                            binding.imageButtonBack.gone()
                        else
                            binding.imageButtonBack.visible()

                        binding.buttonContinue.visible()

                        slideViewWithTransitionLeftToRight(binding.lytMiddle, true)
                    } else {
                        binding.imageButtonBack.gone()
                        findNavController().popBackStack()
                    }

                    // Continue is enabled whichever branch ran, so a step left with invalid text
                    // still starts enabled.
                    enableButtonState(requireContext(), binding.buttonContinue)
                }

                binding.buttonContinue.id -> {
                    CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                    // The typed and picked values must be copied into the view model first,
                    // because the saves below read them from there.
                    setEditableValues()

                    when (editProfileViewModel.getCurrentListType()) {
                        "interested_in" -> {
                            // Gender preference is sent as the genderPreferences list under
                            // "gender_preference", not as a single selected id.
                            editProfileViewModel.saveProfileData(
                                metaDataViewModel.getUserUID(),
                                editProfileViewModel.createSaveUserProfileBody(
                                    "gender_preference",
                                    editProfileViewModel.genderPreferences
                                )
                            )
                        }

                        "seeking_tags" -> {
                            updateSelectionToProfile()
                        }

                        "photos" -> {
                            // Nothing is uploaded when no photo was picked; otherwise the upload
                            // begins with a getS3Url request for the user.
                            if (viewModelPhotoUpload.pickedPhotos.isNotEmpty()) {
                                viewModelPhotoUpload.getS3Url(metadataViewModel.getUserUID())
                            }
                        }

                        "primary_location" -> {
                            // Saves the location only when city, region and country can all be
                            // filled; see confirmLocation.
                            confirmLocation()
                        }

                        "age_preference" -> {
                            // Reads both thumbs straight from the seek bar at the moment Continue
                            // is pressed.
                            editProfileViewModel.saveProfileData(
                                metaDataViewModel.getUserUID(),
                                editProfileViewModel.createAgePreferenceBody(
                                    binding.includeForListTypes.rbAge.selectedMinValue.toInt(),
                                    binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
                                )
                            )
                        }

                        else -> {
                            // The save runs only when isSelectedData returns false; the field name
                            // comes from getKeyValue and the id is the one stored for the current
                            // list type.
                            if (!editProfileViewModel.isSelectedData()) {
                                editProfileViewModel.saveProfileData(
                                    metaDataViewModel.getUserUID(),
                                    editProfileViewModel.createSaveUserProfileBody(
                                        getKeyValue(),
                                        editProfileViewModel.getSelectedId(editProfileViewModel.getCurrentListType())
                                    )
                                )
                            }
                        }
                    }

                    // On the last step the current list type is cleared before closing, so no
                    // stale type remains in the shared view model.
                    if (editProfileViewModel.getCurrentIndexProgressBar() == editProfileViewModel.selectedPlusMissingAttributesList.size) {
                        editProfileViewModel.setCurrentListType("")
                        handlingBackPress()
                    } else {
                        // For example, at index 1 of three steps the index rises to 2 and the
                        // entry at position 1 is shown.
                        editProfileViewModel.updateCurrentIndexProgressBar()
                        updateStepBar()
                        // The next panel is shown with no preset value.
                        showSelectedSettingUI(editProfileViewModel.selectedPlusMissingAttributesList[editProfileViewModel.getCurrentIndexProgressBar() - 1])
                        setShowBackButton()

                        slideViewWithTransitionRightToLeft(binding.lytMiddle, true)
                    }
                }

                binding.includeSuccessMissing.btnLater.id -> {
                    findNavController().popBackStack()
                }

                binding.includeSuccessMissing.btnCompleteProfile.id -> {
                    binding.apply {
                        buttonContinue.visible()
                        // With steps still queued, this dialog navigates to a new copy of itself
                        // marked as coming from the profile view, which rebuilds the step list and
                        // adds the summary step; otherwise it just closes.
                        if (editProfileViewModel.selectedPlusMissingAttributesList.isNotEmpty()) {
                            findNavController().navigate(
                                R.id.action_from_editOrCompleteProfileFragment_self,
                                bundleOf("from" to "view_profile")
                            )
                        } else
                            findNavController().popBackStack()
                    }
                }
            }
        } else {
            // With location permission the lookup starts at once; without it permission is
            // requested and onRequestPermissionsResult continues the flow.
            if (requireActivity().checkPermissionLocationPermission()) {
                getCurrentLocation()
            } else {
                requestPermissionLocation()
            }
        }
    }

    /**
     * Maps the list type "occupation" to the field name "industry"; any other type is sent
     * unchanged.
     */
    private fun getKeyValue(): String {
        return if (editProfileViewModel.getCurrentListType() == "occupation")
            "industry"
        else
            editProfileViewModel.getCurrentListType()
    }

    private fun handlingBackPress() {
        // Refreshes the profile before leaving, so the calling screen sees the saved fields.
        callWebToFetchUserDetails()
        findNavController().popBackStack()
    }

    private fun updateDialogList() {
        // Works on the list in place; removing each selected key ensures a field already chosen is
        // not shown again as a step.
        if (editProfileViewModel.selectedPlusMissingAttributesList.isNotEmpty()) {
            val missingAttrList = editProfileViewModel.selectedPlusMissingAttributesList
            // Keys come from the current value of mutableMapSelectedOptions.
            for (i in editProfileViewModel.mutableMapSelectedOptions.value.keys) {
                if (missingAttrList.contains(i)) {
                    missingAttrList.remove(i)
                }
            }

            editProfileViewModel.selectedPlusMissingAttributesList = missingAttrList
        }
    }

    private fun setShowBackButton() {
        // Shows the back arrow for any index of 1 or more, including the first step.
        if (editProfileViewModel.getCurrentIndexProgressBar() >= 1)
            binding.imageButtonBack.visible()
        else
            binding.imageButtonBack.gone()
    }

    // Stores the value of the field currently being edited into the view model.
    private fun setEditableValues() {
        binding.apply {
            when (editProfileViewModel.getCurrentListType()) {
                "username" -> {
                    // The username is trimmed, while heading and about-me text are stored as
                    // typed.
                    val str = binding.includeUsername.etUname.text.toString().trim()

                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                        SelectedOption(str, str)
                    // Each text field also updates the local copy of moderation data under its own
                    // key before the value enters the data map.
                    editProfileViewModel.updateLocalModerationDataCopy("username")
                    editProfileViewModel.addItemDataMap(str, str)

                }

                "heading" -> {

                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                        SelectedOption(
                            binding.includeForEditableTypes.editFieldHeading.editableText.toString(),
                            binding.includeForEditableTypes.editFieldHeading.editableText.toString()
                        )
                    editProfileViewModel.updateLocalModerationDataCopy("heading")
                    editProfileViewModel.addItemDataMap(
                        binding.includeForEditableTypes.editFieldHeading.editableText.toString(),
                        binding.includeForEditableTypes.editFieldHeading.editableText.toString()
                    )
                }

                "about_me" -> {
                    // Text over 5000 characters is not stored, so the previously saved value stays
                    // in the view model. The 5000 limit is the same one at which afterTextChanged
                    // disables Continue.
                    if (binding.includeAboutMeLookingFor.editText.editableText.length <= 5000) {
                        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                            SelectedOption(
                                binding.includeAboutMeLookingFor.editText.editableText.toString(),
                                binding.includeAboutMeLookingFor.editText.editableText.toString()
                            )
                        editProfileViewModel.updateLocalModerationDataCopy("about_me")
                        editProfileViewModel.addItemDataMap(
                            (binding.includeAboutMeLookingFor.editText.editableText.toString()),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    }
                }

                "looking_for" -> {
                    if (binding.includeAboutMeLookingFor.editText.editableText.length <= 5000) {
                        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
                            SelectedOption(
                                binding.includeAboutMeLookingFor.editText.editableText.toString(),
                                binding.includeAboutMeLookingFor.editText.editableText.toString()
                            )
                        editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                        editProfileViewModel.addItemDataMap(
                            (binding.includeAboutMeLookingFor.editText.editableText.toString()),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    }
                }

                "height" -> {
                    // Imperial heights are stored as their label; metric heights get a space and
                    // the cm string appended unless the label equals the "other" string, compared
                    // without case.
                    if (heightOptionsViewModel.selectedHeightData.selectedPosition.toString().length > 0) {
                        if (heightOptionsViewModel.selectedHeightData.unit == "imperial") {
                            editProfileViewModel.addItemDataMap(
                                heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                ),
                                heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                )
                            )
                        } else {
                            // For example, a metric label of "170" is stored as "170" followed by
                            // a space and the cm string.
                            if (heightOptionsViewModel.getValueOfSelectedHeight(
                                    heightOptionsViewModel.selectedHeightData.selectedPosition
                                ).equals(getString(R.string.other), true)
                            ) {
                                editProfileViewModel.addItemDataMap(
                                    heightOptionsViewModel.getValueOfSelectedHeight(
                                        heightOptionsViewModel.selectedHeightData.selectedPosition
                                    ),
                                    heightOptionsViewModel.getValueOfSelectedHeight(
                                        heightOptionsViewModel.selectedHeightData.selectedPosition
                                    )
                                )
                            } else {
                                editProfileViewModel.addItemDataMap(
                                    "${
                                        heightOptionsViewModel.getValueOfSelectedHeight(
                                            heightOptionsViewModel.selectedHeightData.selectedPosition
                                        )
                                    } ${getString(R.string.cm)}",
                                    "${
                                        heightOptionsViewModel.getValueOfSelectedHeight(
                                            heightOptionsViewModel.selectedHeightData.selectedPosition
                                        )
                                    } ${getString(R.string.cm)}"
                                )

                            }
                        }
                    }
                }

                "weight" -> {
                    // A weight is stored only once the picker has set an id; its id and label are
                    // stored as the pair.
                    if (weightOptionsViewModel.selectedWeightData.selectedWeightId.length > 0) {
                        editProfileViewModel.addItemDataMap(
                            weightOptionsViewModel.selectedWeightData.selectedWeightId,
                            weightOptionsViewModel.selectedWeightData.selectedWeightValue
                        )

                    }
                }
            }
        }
    }

    /**
     * List items record their id and label under the current list type and in the data map, then
     * the adapter moves its highlight to the clicked id.
     */
    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.getCurrentListType()] =
            SelectedOption(
                selectOptionsBean.id,
                selectOptionsBean.value
            )
        editProfileViewModel.addItemDataMap(
            selectOptionsBean.id,
            selectOptionsBean.value
        )

        adapterChoices.updateSelectedId(selectOptionsBean.id)

    }

    /**
     * Generous accounts get the standard hint; otherwise the hint depends on isMale; any exception
     * while reading these falls back to the standard hint.
     */
    private fun getHintBasedOnAccountType(): String {
        return try {
            if (metaDataViewModel.isGenerousAccountType()) {
                getString(R.string.std_user_describe_urself)
            } else {
                if (metaDataViewModel.isMale()) {
                    getString(R.string.attractive_user_daddydescribe_urself)
                } else {
                    getString(R.string.attractive_user_mommydescribe_urself)
                }
            }
        } catch (exp: Exception) {
            getString(R.string.std_user_describe_urself)

        }

    }

    override fun onTextChanged(
        input: CharSequence,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
        // The changed text is matched to a field by comparing its hashCode with the current text's
        // hashCode of each field; only the shared about-me and looking-for field has a case here.
        val identifier = input.hashCode()

        when (identifier) {
            binding.includeAboutMeLookingFor.editText.text.hashCode() -> {
                binding.includeAboutMeLookingFor.tvTextCount.text =
                    "${input.length}/5000"
                // The counter shows length out of 5000, and the warning appears above 4000
                // characters, e.g. at 4001.
                if (input.isNotEmpty() && input.length > 4000) {
                    binding.includeAboutMeLookingFor.tvMaximumText.visible()
                } else {
                    binding.includeAboutMeLookingFor.tvMaximumText.gone()
                }
            }
        }

    }

    override fun afterTextChanged(input: Editable) {
        // Each field is identified by the hashCode of its current text, so one watcher instance
        // can serve several fields.
        when (input.hashCode()) {
            // Update For Heading
            binding.includeForEditableTypes.editFieldHeading.text.hashCode() -> {
                // 4 to 5000 characters enables Continue; 3 characters shows the minimum error and
                // 5001 the maximum error, both disabling Continue.
                if (input.length in 4..5000) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                    binding.includeForEditableTypes.tvErrorMessageHeading.gone()
                } else {
                    if (input.length > 5000) {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.visible()
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.setText(R.string.error_max_heading)
                    } else if (input.length < 4) {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.visible()
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.setText(R.string.error_min_heading)
                    } else {
                        binding.includeForEditableTypes?.tvErrorMessageHeading?.gone()
                    }
                    disableButtonState(requireContext(), binding.buttonContinue)
                }
            }

            // Update For UserName
            binding.includeUsername?.etUname?.text.hashCode() -> {
                // Non-empty text that fails NICKNAME_PATTERN shows the restriction label; empty
                // text shows the missing-nickname message; valid text hides the message but keeps
                // its space.
                if (input.isNotEmpty() && !input.matches(Constants.NICKNAME_PATTERN.toRegex())) {
                    binding.includeUsername?.tvHint?.gone()
                    binding.includeUsername?.tvUnameReq?.visible()
                    binding.includeUsername?.tvUnameReq?.text =
                        getString(R.string.username_restriction_label)
                } else {
                    if (input.isNotEmpty()) {
                        binding.includeUsername?.tvUnameReq?.invisible()
                    } else {
                        binding.includeUsername?.tvUnameReq?.text =
                            getString(R.string.missing_you_nickname_err_message)
                        binding.includeUsername?.tvUnameReq?.visible()
                    }
                    binding.includeUsername?.tvHint?.gone()
                }

                // Continue follows the same check: enabled only for non-empty text that matches
                // the pattern.
                if (input.isNotEmpty() && input.toString().matches(Constants.NICKNAME_PATTERN.toRegex())) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                } else {
                    disableButtonState(requireContext(), binding.buttonContinue)
                }
            }

            // Location Search
            binding.includeLocation?.locationSection?.etLocation?.text.hashCode() -> {
                // Empty text starts no search. Results are scoped to metaDataViewModel.getCfCountry().
                if (input.isNotEmpty()) {
                    locationSearchViewModel.fetchResultsUsingMicroService(
                        input.toString(), metaDataViewModel.getCfCountry()
                    )
                }
            }

            // Update For Looking for
            binding.includeAboutMeLookingFor.editText.text.hashCode() -> {
                // The lower bound is 15 characters for the China locale and 50 otherwise, so with
                // 49 characters outside China Continue is disabled and the minimum message shows
                // that limit.
                if (input.length in getMinCharLimit()..5000) {
                    enableButtonState(requireContext(), binding.buttonContinue)
                    binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility = View.GONE
                } else {
                    disableButtonState(requireContext(), binding.buttonContinue)
                    if (input.length > 5000) {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.VISIBLE
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.setText(R.string.aboutme_max_common)
                    } else if (input.length < getMinCharLimit()) {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.VISIBLE
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.text =
                            getString(R.string.aboutme_min_common, getMinCharLimit())
                    } else {
                        binding.includeAboutMeLookingFor?.tvErrorMessageCommon?.visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * The minimum length depends only on isLocaleChina.
     */
    private fun getMinCharLimit() =
        if (metaDataViewModel.isLocaleChina()) 15
        else 50

    private fun updateLocationUI(
        redirectionKey: String,
        @Suppress("UNUSED_PARAMETER") redirectionValue: String,
    ) {

        // The redirect value is not used; the field is prefilled from the location saved in
        // onboardingViewModel instead.
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeLocation.root.visible()
        initializeLocation()
        // Runs after initializeLocation has attached the observers, clearing the current-location
        // state held in the view model.
        resetLocationState()

    }

    private fun resetLocationState() {
        locationSearchViewModel.resetCurrentLocationState()
    }

    private fun initializeLocation() {
        // Each visit gets a new client, which getLatLng later uses to read the last known
        // location.
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        binding.includeLocation?.locationSection?.viewCurrentLocation?.setOnClickListener(this)
        binding.includeLocation?.locationSection?.etLocation?.addTextChangedListener(this)
        binding.includeLocation?.confirmLocation?.gone()

        // Suggestions start empty and are replaced by each search response through
        // observeLocationResponse.
        mAdapter = LocationsAdapter(
            requireActivity(),
            R.layout.spinner_custom_item,
            emptyList()
        )
        binding.includeLocation?.locationSection?.etLocation?.setAdapter(mAdapter)
        // The observers and the item-click handler must be set before setData may run below.
        observeLocationResponse()
        locationAdapterOnItemClick()

        // A location saved in onboardingViewModel fills the field and the local model right away.
        if (onboardingViewModel.getSelectedLocation() != null) {
            setData(onboardingViewModel.getSelectedLocation())
        }

        hideCurrentLocationForChina()
    }

    // Current location lookup is hidden on the China build.
    private fun hideCurrentLocationForChina() {
        if ("GOOGLE".equals("CHINA", true)) {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.gone()
        } else {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.visible()
        }
    }

    private fun locationAdapterOnItemClick() {
        val mItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            try {

                // The tapped suggestion fills the local model and the field; an exception is
                // printed and leaves the earlier choice in place.
                val mSelectedLocation = mAdapter?.getItem(position)
                setData(mSelectedLocation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.includeLocation?.locationSection?.etLocation?.onItemClickListener = mItemClickListener
    }

    private fun setData(mSelectedLocation: LocationSearchModel?) {
        // A null location sets both coordinates to 0.0 and city, region and country to null.
        editProfileViewModel.localLocationModel.latitude = mSelectedLocation?.latitude ?: 0.0
        editProfileViewModel.localLocationModel.longitude = mSelectedLocation?.longitude ?: 0.0
        editProfileViewModel.localLocationModel.city = mSelectedLocation?.city
        editProfileViewModel.localLocationModel.region = mSelectedLocation?.region
        editProfileViewModel.localLocationModel.country = mSelectedLocation?.country
        val displayableLocation = mSelectedLocation?.locationProcessed
        // setText also runs the fragment's afterTextChanged, which starts a search for the
        // displayed text when it is not empty.
        binding.includeLocation?.locationSection?.etLocation?.setText(displayableLocation)
        binding.includeLocation?.locationSection?.etLocation?.setSelection(displayableLocation?.length ?: 0)
        // The displayed text is stored as both fields in the data map.
        editProfileViewModel.addItemDataMap(displayableLocation.toString(), displayableLocation.toString())
        CommonUtility.hideSoftKeyboard(activity, binding.root)
    }

    private fun observeLocationResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Save results for the location are collected on the view lifecycle by
            // LocationResponseCollector.
            onboardingViewModel.saveLocationData.collect(LocationResponseCollector(this@EditProfileModalFragment))
        }
        // Each search response replaces the suggestions shown under the field.
        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) {
            mAdapter?.setData(it)
        }

        // Both outcomes restore the current-location button; success fills the field from the
        // returned place, while an error shows an alert and leaves the field as it was.
        with(receiver = locationSearchViewModel.currentLocationsResponseDialog) {
            observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is LocationSearchViewModel.CurrentLocationState.Initial -> {}
                    is LocationSearchViewModel.CurrentLocationState.Success -> {
                        locationProcessUiState(false)
                        setData(state.locationData)
                    }
                    is LocationSearchViewModel.CurrentLocationState.Error -> {
                        locationProcessUiState(false)
                        AlertUtils.infoAlert(
                            requireContext(),
                            getString(R.string.error),
                            getString(R.string.error_in_fetching_current_loc)
                        )
                    }
                }
            })
        }
    }

    /**
     * true swaps the current-location button for the spinner; false restores the button.
     */
    private fun locationProcessUiState(showProgress: Boolean) {
        when (showProgress) {
            true -> {
                binding.includeLocation?.locationSection?.viewCurrentLocation?.gone()
                binding.includeLocation?.locationSection?.progress?.visible()
            }
            false -> {
                binding.includeLocation?.locationSection?.viewCurrentLocation?.visible()
                binding.includeLocation?.locationSection?.progress?.gone()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLatLng() {
        // The lookup goes on when either fine or coarse permission is granted; with neither it
        // asks again and stops.
        if (ActivityCompat.checkSelfPermission(requireActivity(), permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(requireActivity(), permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLocation()
            return
        }
        // A null last location starts fresh location updates with this fragment as the listener,
        // which finishes the lookup in onLocationResult.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.getCfCountry()
                )
                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else { //fetch new location on null case
                // The updates helper gets the activity and this fragment as its LocationUpdates
                // listener.
                FetchLocationUpdates.getInstance().startLocationUpdates(activity, this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled; an empty result shows the permission alert.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                val fineLocationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                // Fine or coarse is enough to go on, as getLatLng reads it; denying both shows the
                // same alert as an empty result.
                val coarseLocationGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (fineLocationGranted || coarseLocationGranted) {
                    getCurrentLocation()
                } else {
                    CommonUtility.showAlert(
                        activity,
                        getString(R.string.per_two),
                        getString(R.string.per_one)
                    )
                }
            } else {
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.per_two),
                    getString(R.string.per_one)
                )
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getCurrentLocation() {
        // With location services off the settings request is shown and no lookup is made;
        // otherwise the spinner is shown before the lookup starts.
        if (requireContext().isLocationEnabled()) locationProcessUiState(true)
        else {
            requireActivity().displayLocationSettingsRequest()
            return
        }
        // getLatLng checks permission again before reading the location.
        getLatLng()
    }

    override fun onLocationResult(location: Location?) {
        // The coordinates are sent as a "latitude,longitude" string with the user's country; a
        // null location is ignored.
        location?.let {
            editProfileViewModel.localLocationModel.latitude = it.latitude
            editProfileViewModel.localLocationModel.longitude = it.longitude
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.getCfCountry()
            )
        }
    }

    private fun confirmLocation() {
        editProfileViewModel.localLocationModel.apply {
            // Missing names are filled from each other: with no city, region "Ontario" and country
            // "Canada", city becomes "Ontario"; with only country "Canada", city becomes "Canada"
            // and then region copies city.
            if (city.isNullOrEmpty()) city = if (region.isNullOrEmpty()) country else region
            if (region.isNullOrEmpty()) region = if (city.isNullOrEmpty()) country else city
        }
        // Text for the field is trimmed; missing names become empty strings in the model stored in
        // onboardingViewModel.
        val model = LocationSearchModel(
            city = editProfileViewModel.localLocationModel.city ?: "",
            region = editProfileViewModel.localLocationModel.region ?: "",
            country = editProfileViewModel.localLocationModel.country ?: "",
            latitude = (editProfileViewModel.localLocationModel.latitude),
            longitude = (editProfileViewModel.localLocationModel.longitude),
            locationProcessed = binding.includeLocation.locationSection.etLocation.text?.trim().toString()
        )
        // The model is stored in onboardingViewModel before the save, so initializeLocation can
        // prefill it on the next visit.
        onboardingViewModel.setSelectedLocationData(model)

        //save location
        with(editProfileViewModel.localLocationModel) {
            // The save is sent only when city, region and country are all non-empty after the fill
            // above.
            if ((city ?: "").isNotEmpty() && (region ?: "").isNotEmpty() && (country
                    ?: "").isNotEmpty()
            ) onboardingViewModel.saveLocationData(
                metaDataViewModel.getUserUID(),
                onboardingViewModel.createLocationBody(
                    latitude,
                    longitude,
                    city ?: "",
                    region ?: "",
                    country ?: ""
                )
            )
        }
        // The location entry is recorded from the field's text whether or not the save was sent.
        onboardingViewModel.mapOfSelectedOptions["location"] = SelectedOption(
            selectedValue = binding.includeLocation?.locationSection?.etLocation?.text.toString()
        )
    }

    /**
     * Needed by the TextWatcher interface; the fragment does all its work in onTextChanged and
     * afterTextChanged.
     */
    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) {
    }
}
