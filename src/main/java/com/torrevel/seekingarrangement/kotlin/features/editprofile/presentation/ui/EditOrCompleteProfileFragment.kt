/*
 * Runs a full-screen, step-by-step dialog that edits one profile attribute per screen while
 * walking through a queue of attributes held in EditProfileViewModel. onViewCreated reads the
 * redirect arguments, builds that queue with the redirected key first and the missing attributes
 * after it, then shows the first step. The Continue and back buttons move a one-based index
 * through the queue: Continue runs the current step's save before advancing, and after the last
 * step the navigation stack is popped. Each screen is an included layout; hideAllIncludeLayouts
 * hides all of them before showSelectedSettingUI reveals one. Choices live in view models shared
 * with the activity. Height-unit changes rebuild the picker when an EventBus event arrives, and
 * location, photo and profile-fetch results come through flows or LiveData observed on the view
 * lifecycle.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.app.Activity.RESULT_OK
import android.app.Dialog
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
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.initialize
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setGridComponent
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setProgressForCompletedProfile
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
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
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
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.ImagePicker
import com.torrevel.seekingarrangement.utils.ItemClickSupport
import kotlinx.coroutines.launch
import timber.log.Timber
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setDisabledBgColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setDisabledTextColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setEnabledBgColor
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions.setEnabledTextColor
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.toStringArray
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import org.json.JSONArray
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AdaptiveSpacingItemDecoration
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelAdapter
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelItem
import com.torrevel.seekingarrangement.kotlin.customviews.customtoggleswitch.BaseToggleSwitch
import com.torrevel.seekingarrangement.models.EventBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.os.bundleOf
import com.torrevel.seekingarrangement.kotlin.common.checkPermissionLocationPermission
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.requestPermissionLocation
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionLeftToRight
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.slideViewWithTransitionRightToLeft
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.invisible
import android.widget.AdapterView
import com.google.android.gms.location.LocationServices
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.displayLocationSettingsRequest
import com.torrevel.seekingarrangement.kotlin.common.isLocationEnabled

// Edits a profile field: it reads the redirect arguments, prepares the
// missing-field list and routes to the matching field editor.
@AndroidEntryPoint(DialogFragment::class)
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction,
    TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates, PhotoInteraction {

    /**
     * Constants and age-range state shared by every instance of this fragment.
     * PERMISSION_REQUEST_CODE is 1, the same value onRequestPermissionsResult matches on.
     */
    companion object {
        const val LOCATION = "location"
        const val PERMISSION_REQUEST_CODE = 1
        /**
         * Because minAge and maxAge sit in the companion, they outlive a single fragment instance.
         * A range picked in one dialog is still here the next time the age step opens in the same
         * process. They start at the seek bar's own bounds of 18 and 60.
         */
        private var minAge = 18
        private var maxAge = 60
    }

    /**
     * Rebuilt by initializeList every time a single-choice list screen opens. itemClicked then
     * moves its highlighted id, so it always refers to the list currently on screen.
     */
    private var adapterChoices: OnboardingChoiceAdapter? = null
    private var adapterIndustry: OptionsListAdapters? = null

    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    /**
     * Stays null until initializeLocation runs on the location step, which is why getLatLng
     * reaches it through safe calls.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Feeds suggestions to the location auto-complete field. It starts empty and is refilled each
     * time locationSearchViewModel.locationsResponse emits.
     */
    private var mAdapter: LocationsAdapter? = null
    private var tagsAdapter: TagsAdapter? = null

    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val locationSearchViewModel: LocationSearchViewModel by activityViewModels()

    /**
     * Created at construction with this fragment as its PhotoInteraction. Taps on grid cells
     * therefore come back to addNewPhoto, removeImageAdded and editPhoto.
     */
    private val photoAdapter = GridItemAdapter(this@EditOrCompleteProfileFragment)
    private val viewModelPhotoUpload: PhotoUploadEditProfileViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started,
     * which the Activity Result API requires. RESULT_OK passes the picked Uri on. Result code 64
     * shows a short read-failure toast. Any other result code, including a cancel, is ignored.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> {
                    // it.data?.data is null when the picker returns no intent or no Uri, and that
                    // null is still handed to processImage.
                    processImage(it.data?.data)
                }

                // Image picker error result
                64 -> {
                    Toast.makeText(
                        requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditOrCompleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a title-less dialog whose window is transparent and stretched to match_parent both
     * ways. The layout inflated in onCreateView then fills the whole screen instead of a framed
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val conLayout: RelativeLayout = RelativeLayout(requireActivity())
        conLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(conLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both redirect values fall back to empty strings when there are no arguments or a key is
        // absent. An empty redirectionKey is what makes redirectionInitial choose the first queued
        // attribute instead.
        var redirectionKey = ""
        var redirectionValue = ""
        arguments?.let {
            redirectionKey = it.getString("redirect_key") ?: ""
            redirectionValue = it.getString("redirect_value") ?: ""
        }
        // Click listeners are attached once here. Each later screen only toggles visibility, and
        // onClick tells the buttons apart by view id.
        onClicks()
        callWebToFetchUserDetails()

        // The queue has to be built before showSelectedSettingUI runs, because redirectionInitial
        // reads its first element when no key was passed. Building it afterwards would leave that
        // case showing nothing.
        setInitialMissingList(redirectionKey, editProfileViewModel.missingData)

        // When no redirection key is passed, the first missing attribute is shown.
        showSelectedSettingUI(redirectionInitial(redirectionKey), redirectionValue)
        // Drawn last so the progress bar uses the index set by setInitialIndexProgressbar and the
        // final size of the queue.
        updateStepBar()
    }

    /**
     * Rebuilds selectedPlusMissingAttributesList from scratch. The redirect key goes first, then
     * the isSearchable, canInteract and isPcrComplete entries in that order, each skipped when it
     * equals the redirect key ignoring case. For example, redirect "height" with isSearchable
     * ["Height", "photos"] gives ["height", "photos"]. An entry appearing in two of the three
     * lists is added twice. The terminal "complete_user_profile" step is appended only when the
     * caller passed from=view_profile.
     */
    @Suppress("DEPRECATION")
    private fun setInitialMissingList(
        redirectionKey: String = "", missingData: MissingModel
    ) {
        // Clearing first means a fragment recreated with new arguments starts from a fresh queue
        // instead of appending to the old one.
        editProfileViewModel.clearMissingData()
        editProfileViewModel.clearSelectedDataMap()
        val from = arguments?.getString("from") ?: ""
        editProfileViewModel.setInitialIndexProgressbar()
        // With an empty redirect key nothing is prepended, and the first missing attribute becomes
        // the opening step.
        if (redirectionKey.isNotEmpty()) {
            editProfileViewModel.selectedPlusMissingAttributesList.add(redirectionKey)
        }
        // Comparing with ignoreCase keeps the redirected attribute from appearing twice even when
        // the server spells it in different case.
        missingData.isSearchable.forEach {
            if (!redirectionKey.equals(it, ignoreCase = true)) {
                editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }
        }

        missingData.canInteract.forEach {
            if (!redirectionKey.equals(it, ignoreCase = true)) {
                editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }
        }

        missingData.isPcrComplete.forEach {
            if (!redirectionKey.equals(it, ignoreCase = true)) {
                editProfileViewModel.selectedPlusMissingAttributesList.add(it)
            }
        }

        // This last step is the summary screen. Its Complete Profile button navigates back into
        // this fragment with from=view_profile, so any attributes still missing get another pass.
        if (from.equals("view_profile", true)) {
            editProfileViewModel.selectedPlusMissingAttributesList.add("complete_user_profile")
        }
        // Runs after every key is queued. It removes the ones that already have an entry in the
        // selected-options map, so those steps are not asked again.
        updateDialogList()

    }

    /**
     * Returns the redirect key unchanged when it is non-empty. Otherwise it returns the first
     * queued attribute, or an empty string when the queue is empty. For example, "" with queue
     * ["ethnicity", "photos"] gives "ethnicity". An empty result matches no branch in
     * showSelectedSettingUI, so every screen stays hidden.
     */
    private fun redirectionInitial(redirectionKey: String): String {
        return redirectionKey.ifEmpty {
            if (editProfileViewModel.selectedPlusMissingAttributesList.isNotEmpty()) {
                editProfileViewModel.selectedPlusMissingAttributesList.firstOrNull()
                    ?.toString() ?: ""
            } else ""
        }
    }

    private fun callWebToFetchUserDetails() {

        // The connectivity check guards the network call. Offline, only an error snackbar is shown
        // and no fetch is started. requireView means this may only run once the view exists.
        if (CommonFunctions.isConnected(requireActivity())) {
            editProfileViewModel.fetchUserProfile(metaDataViewModel.getUserUID(), true)
        } else CommonFunctions.seekingSnackBar(
            requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR
        )

    }

    private fun updateStepBar() {
        // An empty queue would give a step count of zero, so the bar is left untouched in that
        // case.
        if (editProfileViewModel.selectedPlusMissingAttributesList.size != 0) {
            setProgressForCompletedProfile(
                binding.stepProgressbar,
                editProfileViewModel.currentIndexProgressBar,
                editProfileViewModel.selectedPlusMissingAttributesList.count(),
            )
        }
    }

    private fun showSelectedSettingUI(
        redirectionKey: String, redirectionValue: String = ""
    ) {
        // Every included screen is hidden first, so exactly one is visible after a matching branch
        // below. A key that matches no branch leaves the dialog with no screen at all.
        hideAllIncludeLayouts()

        when (redirectionKey) {

            "looking_for" -> {
                updateLookingForUI(redirectionKey, redirectionValue)
            }

            "ethnicity" -> {
                updateEthnicityUI(redirectionKey, redirectionValue)
            }

            "body_type" -> {
                updateBodyTypeUI(redirectionKey, redirectionValue)
            }

            "education" -> {
                updateEducationUI(redirectionKey, redirectionValue)
            }

            "about_me" -> {
                updateAboutMeUI(redirectionKey, redirectionValue)
            }

            "occupation" -> {
                updateOccupationUI(redirectionKey, redirectionValue)
            }

            "children" -> {
                updateChildrenUI(redirectionKey, redirectionValue)
            }

            "net_worth" -> {
                updateNetWorthUI(redirectionKey, redirectionValue)
            }

            "income" -> {
                updateAnnualIncomeUI(redirectionKey, redirectionValue)
            }

            "heading" -> {
                updateHeadingUI(redirectionKey, redirectionValue)
            }

            "username" -> {
                updateUsernameUI(redirectionKey, redirectionValue)
            }

            "age_preference" -> {
                updateAgePreferenceUI(redirectionKey, redirectionValue)
            }

            //UI update for height
            "height" -> {
                updateHeightUI(redirectionKey, redirectionValue)
            }

            "primary_location" -> {
                updateLocationUI(redirectionKey, redirectionValue)
            }

            //UI update for photos
            "photos" -> {
                updatePhotosUI(redirectionKey, redirectionValue)
            }

            "complete_user_profile" -> {
                // The profile data held in the view model is reset before the summary screen
                // refetches the profile, so the collector reacts to the new response rather than a
                // cached one.
                editProfileViewModel.resetUserProfileData()
                updateCompleteUserProfileUI(redirectionKey)
            }

            "seeking_tags" -> {
                updateSeekingTagsUI(redirectionKey, redirectionValue)
            }

            "smoking" -> {
                updateSmokeUI(redirectionKey, redirectionValue)
            }

            "drinking" -> {
                updateDrinkUI(redirectionKey, redirectionValue)
            }

            "interested_in" -> {
                updateInterestedInUI(redirectionKey, redirectionValue)
            }

            "relationship_status" -> {
                updateRelationshipStatusUI(redirectionKey, redirectionValue)
            }
        }
    }

    private fun updatePhotosUI(
        redirectionKey: String,
        redirectionValue: String
    ) {
        // Photos assign currentListType directly instead of calling setCurrentListType. onClick
        // later switches on this value to start the upload.
        editProfileViewModel.currentListType = redirectionKey
        binding.includePhoto.root.visible()
        // The Continue button and tip label from the shared photo layout are hidden here; the
        // dialog's own buttonContinue drives this step instead.
        binding.includePhoto.continuePhotos.gone()
        binding.includePhoto.LabelTip.gone()
        // The photo grid is set up from metadata first, and only then bound to the adapter and the
        // upload view model. The photos flow is collected last.
        initialize(metadataViewModel, binding)
        setGridComponent(binding, photoAdapter, viewModelPhotoUpload)
        observePhotosFlow()
    }

      /**
       * Collection is scoped to the view lifecycle, so it stops when the view is destroyed. Each
       * time the photo step is shown, another collector is launched.
       */
      private fun observePhotosFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelPhotoUpload.photoAddedFlow.collect(
                photoAddedCollector(this@EditOrCompleteProfileFragment)
            )
        }
    }

    private fun processImage(uri: Uri?) {
        // The add-photo state is reset before the new Uri is added, so the collector reacts to
        // this addition and not to a previous result.
        viewModelPhotoUpload.resetAddPhotoState()
        Timber.e("URI_PHOTO_PICKER=$uri")
        viewModelPhotoUpload.addPhoto(uri.toString())
    }

    override fun addNewPhoto(photoModel: PhotoModel) {
        // Only a cell whose photoUri is empty opens the picker. Tapping a cell that already holds
        // a photo does nothing here.
        if (photoModel.photoUri.isEmpty()) {
            pickImage()
        }
    }

    private fun pickImage() {
        ImagePicker.selectImage(requireActivity(), imageLauncher, true)
    }

    override fun removeImageAdded(photoModel: PhotoModel) {
        viewModelPhotoUpload.resetAddPhotoState()
        // The photo is removed by its Uri for the current user's UID. The add-photo state is reset
        // first so the removal is not read as a pending addition.
        viewModelPhotoUpload.removePhoto(photoModel.photoUri, metadataViewModel.getUserUID())
    }

    override fun editPhoto(photoModel: PhotoModel) {
        val bundle = Bundle()
        // The edit screen receives only the photo's uid under "photo_uid" and has to look the rest
        // up itself.
        bundle.putString("photo_uid", photoModel.photoUid)
        findNavController().navigate(
            R.id.action_from_editOrCompleteProfileFragment_to_editUploadedPhotoFragment,
            bundle)
    }

    private fun updateAboutMeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        val item = binding.includeAboutMeLookingFor
        // The field is cleared on every visit, so a value typed earlier does not show when the
        // step is revisited. The counter and limits are then driven by the watcher added below.
        item.editText.text.clear()
        item.tvTitle.setText(R.string.tell_us_a_bit_about_yourself)
        item.tvSubTitle.setText(R.string.tell_us_your_story_and_interests_to_attract_the_right_people)
        item.editText.hint = getHintBasedOnAccountType()
        // about_me and looking_for share this EditText. The fragment itself is the watcher, and
        // afterTextChanged sees which field changed by comparing text hash codes.
        item.editText.addTextChangedListener(this)
    }

    private fun updateLookingForUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeAboutMeLookingFor.root.visible()
        val item = binding.includeAboutMeLookingFor
        item.editText.text.clear()
        item.tvTitle.setText(R.string.what_i_am_seeking)
        item.tvSubTitle.setText(R.string.need_help_talk_about_the_kind_of_relationship_you_want_and_note_your_deal_breakers)
        // The looking_for step reuses the about_me layout and differs only in its title, subtitle
        // and this fixed hint.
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
        // The heading field swaps the container's background between the focused and normal
        // drawables. The container itself is hidden just above, so only its background is changed.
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
        // Passing true lays net worth and income options out as a two-column grid; the other list
        // steps use a vertical list.
        initializeList(getString(R.string.what_is_your_nw), true)
        // Setting up the list preselects the option whose value equals redirectionValue and
        // records it as the initial choice.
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
        // Tag options come from the "looking_for_tags" data list. The adapter is built on this
        // same list, so toggling isSelected on an entry changes what the chips show.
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

        // The tags chosen in this session win. When that list is empty, the seeking tags from the
        // fetched profile are used. Each option is then marked selected exactly when its id
        // appears in the chosen set.
        editProfileViewModel.selectedTagsList_2.let {
            val selectedTags = it.ifEmpty {
                editProfileViewModel.getEditProfileDataModel().getResponseData().seekingTags
            }
            for (selectOptionsBean in editProfileViewModel.chipManagementData) {
                selectOptionsBean.isSelected =
                    selectedTags.find { bean -> selectOptionsBean.id == bean.id } != null
            }
        }
        // A tap on a selected chip deselects it. A tap on an unselected chip selects it, unless 7
        // are already selected. For example, with 7 selected, tapping an eighth shows the max-tag
        // alert and returns before the adapter refresh, so nothing changes.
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
                // The whole adapter is refreshed because isSelected is changed on the shared bean
                // list, not through the adapter.
                tagsAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * Counts how many entries in chipManagementData have isSelected set. An empty list gives 0.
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

    private fun updateSelectionToProfile(){
        // Collects the selected chips in display order; the tag list, the bean list and the
        // request body below are all built from this list.
        val selectedOptionsList: MutableList<SelectOptionsBean> = getEditProfileViewModel().getChipManagementData()
            .filterTo(ArrayList()) { it.isSelected }

        //Add selected options to the selected tags list
        getEditProfileViewModel()._selectedTagsList.value!!.addAll(selectedOptionsList.map {
            SeekingTagModel(
                id = it.id,
                value = it.value)
        })

        //Update selected options list
        getEditProfileViewModel().selectOptionsBeansL= ArrayList(selectedOptionsList)
        // The chosen tags are written three ways: appended to _selectedTagsList, stored as
        // selectOptionsBeansL, and pushed through updateTagList. The request body below is built
        // from selectOptionsBeansL.
        getEditProfileViewModel().updateTagList(selectedOptionsList.map { SeekingTagModel(it.id,it.value) })

        //Save selected tags to the profile
        try {

            // The request holds only the ids of the selected tags, in list order. With no tags
            // selected, the array stays empty and an empty array is still sent.
            var jSelectedTagList = JSONArray()
            if (getEditProfileViewModel().selectOptionsBeansL.size > 0) jSelectedTagList = JSONArray()
            for (i in 0 until getEditProfileViewModel().selectOptionsBeansL.size) {
             jSelectedTagList.put(getEditProfileViewModel().selectOptionsBeansL[i].id)
            }
            val array = toStringArray(jSelectedTagList)

            val map: MutableMap<String?, Any?> = HashMap()
            // A null conversion result is replaced by an empty String array, so the "seeking_tags"
            // key is always present in the body.
            map["seeking_tags"] = array ?: emptyArray<String>()
            if (map.isNotEmpty()) {
                getEditProfileViewModel()
                    .saveProfileData(getMetaDataViewModel().getUserUID(), map)
            }
        } catch (ex: Exception) {
            // Any exception while building or sending the body is swallowed and this step saves
            // nothing, without any message to the user.
            return
        }
    }

    /**
     * The age step reuses the list-type layout. It shows only the range bar, which is reset to
     * 18–60 before the saved range is applied.
     */
    private fun updateAgePreferenceUI(redirectionKey: String?, redirectionValue: String?) {
        getEditProfileViewModel().currentListType = redirectionKey
        binding.includeForListTypes.root.visible()
        binding.includeForListTypes.apply {
            rbAge.visible()
            labelTitle.setText(getString(com.torrevel.seekingarrangement.R.string.what_is_your_age_preference))
            LabelDescription.setText(getString(com.torrevel.seekingarrangement.R.string.how_young_or_old_is_the_person_you_prefer_to_meet_with_this_preference_will_show_on_your_profile))
            rbAge.setRangeType(2)
            // The bar is limited to 18..60 on each visit, so stored ages outside that span cannot
            // be shown beyond its ends.
            rbAge.setRangeValues(18,60)
            rbAge.setSelectedMinValue(18)
            rbAge.setSelectedMaxValue(60)
            rbAge.setOnRangeSeekBarChangeListener(this@EditOrCompleteProfileFragment)

        }
        // The stored companion values are reused only when both ends have moved off their
        // defaults. For example, 25–60 fails the test because maxAge is still 60, so the view
        // model's minAge and maxAge are shown instead.
        if (minAge != 18 && maxAge != 60) {
            binding.includeForListTypes.rbAge.setSelectedMinValue(minAge)
            binding.includeForListTypes.rbAge.setSelectedMaxValue(maxAge)
        } else {
            binding.includeForListTypes.rbAge.setSelectedMinValue(getEditProfileViewModel().minAge)
            binding.includeForListTypes.rbAge.setSelectedMaxValue(getEditProfileViewModel().maxAge)
        }
    }

    /**
     * Runs only for the age bar. The chosen range is copied into the companion fields, into the
     * cached profile response as strings, and into the selected-options data. Continue then builds
     * the save body from the bar's own values.
     */
    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Number>?, minValue: Number?, maxValue: Number?) {
        if (bar?.id == binding.includeForListTypes.rbAge.id) {
            minAge = binding.includeForListTypes.rbAge.selectedMinValue.toInt()
            maxAge = binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
            getEditProfileViewModel().editProfileDataModel.responseData.minAge = minAge.toString()
            getEditProfileViewModel().editProfileDataModel.responseData.maxAge = maxAge.toString()

            // The entry is keyed by currentListType, which updateAgePreferenceUI has set to
            // "age_preference". A move of 25 to 40 stores "25 - 40".
            getEditProfileViewModel().mapOfSelectedOptions[getEditProfileViewModel().currentListType] = SelectedOption(
                "age_preference",
                "$minAge - $maxAge"
            )
            getEditProfileViewModel().addItemDataMap("age_preference", "$minAge - $maxAge")

        }
    }

    private fun updateInterestedInUI(redirectionKey: String?, redirectionValue: String?) {
        getEditProfileViewModel().currentListType = redirectionKey
        binding.includeInterestedIn.root.visible()
        // The single-argument getGenderPreferences records a preference from redirectionValue.
        // setSelection then reads it back through the no-argument form to colour the buttons.
        getEditProfileViewModel().getGenderPreferences(redirectionValue ?: "")
        setSelection()
        setInterestedValue()
    }

    /**
     * Each button writes its preference and recolours all three at once, so only one state appears
     * highlighted.
     */
    private fun setInterestedValue() {
        with(binding.includeInterestedIn) {
            btnFemale.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("female")
                setSelection()
            }
            btnMale.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("male")
                setSelection()
            }
            btnEveryone.setOnClickListener {
                getEditProfileViewModel().getGenderPreferences("every_one")
                setSelection()
            }
        }
    }

    /**
     * Does nothing when no preference is stored. With two ids stored, only Everyone is
     * highlighted. With one id, that id decides which of Male and Female is highlighted. A single
     * id other than the two compared leaves every colour as it was.
     */
    private fun setSelection() {
        val getGender = getEditProfileViewModel().getGenderPreferences()
        if (getGender.isNotEmpty()) {
            when (getGender.size) {
                1 -> {
                    if (getGender[0] == "248") {
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                    } else if (getGender[0] == "249") {
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                        setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                        setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                        setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    }

                }
                2 -> {
                    setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnFemale)
                    setDisabledBgColor(requireContext(), binding.includeInterestedIn.btnMale)
                    setDisabledTextColor(requireContext(), binding.includeInterestedIn.btnMale)
                    setEnabledBgColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                    setEnabledTextColor(requireContext(), binding.includeInterestedIn.btnEveryone)
                }
            }
        }
    }

    /**
     * Drinking, smoking, children, relationship status, ethnicity, body type and education all
     * follow this same pattern. Each shows the list layout as a vertical list, sets its title, and
     * loads its options by key.
     */
    private fun updateDrinkUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_drink))
        setListData(redirectionValue, "drinking")
    }

    private fun updateSmokeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_smoke))
        setListData(redirectionValue, "smoking")
    }

    private fun updateChildrenUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.do_you_have_any_children))
        setListData(redirectionValue, "children")
    }

    private fun updateRelationshipStatusUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_relation_status))
        setListData(redirectionValue, "relationship_status")
    }

    private fun updateEthnicityUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_ethnicity))
        setListData(redirectionValue, "ethnicity")
    }

    private fun updateBodyTypeUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_body_type))
        setListData(redirectionValue, "body_type")
    }

    private fun updateHeightUI(redirectionKey: String, redirectionValue: String?) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        // The picker's selector background is forced into its selected and pressed look every time
        // the height step opens.
        binding.includeHeight?.itemPickerView?.bgSelector?.apply {
            isSelected = true
            isPressed = true
        }
        binding.includeHeight.root.visible()
        binding.includeHeight.confirmHeight.gone()

        // Reset all the states to the initial values
        updateMeasurementUnitViewModel.resetUnitState()
        heightOptionsViewModel.resetSelectedHeightData()

        observeMeasurementUpdate()
        // Right after the reset the unit is null, so the user's stored unit is applied. It is also
        // saved without the height-page flag.
        if (heightOptionsViewModel.selectedHeightData.unit == null) {
            heightOptionsViewModel.setSelectedUnitType(metaDataViewModel.getUnitMeasurement())
            updateMeasurementUnit(metaDataViewModel.getUnitMeasurement(), false)
        }
        updateTopBar()
        // updateTopBar sets the toggle without firing its listener, and setUpNewPicker reattaches
        // it afterwards. The unit falls back to "metric" if it is still null.
        setUpNewPicker(heightOptionsViewModel.selectedHeightData.unit ?: "metric", redirectionValue ?: "")
    }

    private fun updateUsernameUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeUsername.root.visible()
        // The fragment watches the username field; afterTextChanged validates it and enables or
        // disables Continue.
        binding.includeUsername.etUname.addTextChangedListener(this)
    }

    private fun updateEducationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeForListTypes.root.visible()
        initializeList(getString(R.string.select_your_edu_level))
        setListData(redirectionValue, "education")
    }

    private fun updateOccupationUI(redirectionKey: String, redirectionValue: String?) {
        // The step registers as "industry" rather than the redirect key "occupation", so the
        // selected option and the save body both use "industry".
        editProfileViewModel.setCurrentListType("industry")
        binding.includeIndustry.root.visible()
        // Choosing a suggestion stores its id as the industry selection, writes its value into the
        // field and hides the keyboard. The list is hidden only after setText, because setText
        // fires the watcher below, which would otherwise show the list again.
        adapterIndustry = OptionsListAdapters(editProfileViewModel.getDataList("industry") as ArrayList<SelectOptionsBean>) {
            it.let {
                editProfileViewModel.mapOfSelectedOptions["industry"] =
                    SelectedOption(it.id.toString(), it.id.toString())
                editProfileViewModel.addItemDataMap(it.value.toString(), it.value.toString())
                CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                binding.includeIndustry.etIndustry.setText(it.value)
                binding.includeIndustry.rvIndustry.gone()
                binding.includeIndustry.etIndustry.setSelection(binding.includeIndustry.etIndustry.text.length);
            }
        }
        binding.includeIndustry.rvIndustry.adapter = adapterIndustry
        binding.includeIndustry.rvIndustry.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The field is prefilled only when the redirect value is non-empty and differs, ignoring
        // case, from the empty-label string. The watcher is not yet attached, so this prefill does
        // not open the suggestion list.
        if (redirectionValue.toString().isNotEmpty() && !redirectionValue.toString().equals(
                getString(R.string.empty_label),
                true
            )
        ) {
            binding.includeIndustry.etIndustry.setText(redirectionValue)
            binding.includeIndustry.rvIndustry.gone()
        }
        // Every edit reveals the suggestion list and filters it by the typed text.
        binding.includeIndustry.etIndustry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.includeIndustry.rvIndustry.visible()
                adapterIndustry?.filter(input.toString())
            }
        })
    }

    /**
     * Runs before setListData on every list step. It sets the title, creates a fresh choice
     * adapter and picks a two-column grid or a vertical list.
     */
    private fun initializeList(labelText: String, isGrid: Boolean = false) {
        binding.includeForListTypes.labelTitle.text = labelText
        adapterChoices = OnboardingChoiceAdapter(requireContext(), this@EditOrCompleteProfileFragment)

        // Set layout manager for the RecyclerView
        val layoutManager = if (isGrid) {
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.includeForListTypes.viewListOptions.layoutManager = layoutManager
        binding.includeForListTypes.viewListOptions.adapter = adapterChoices

        // Ensure only one decoration is added
        if (binding.includeForListTypes.viewListOptions.itemDecorationCount == 0) {
            // The RecyclerView is reused across steps, so the spacing decoration is added only
            // when none is present; otherwise the gaps would grow with each visit.
            binding.includeForListTypes.viewListOptions.addItemDecoration(
                AdaptiveSpacingItemDecoration(20)
            )
        }
    }

    /**
     * Loads the options for the given key and preselects the entry whose value equals
     * redirectionValue exactly. For example, a value of "Average" selects the option whose value
     * is "Average". When no value matches, the selected id is "".
     */
    private fun setListData(redirectionValue: String?, redirectionKey: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        val dataList = editProfileViewModel.getDataList(redirectionKey)
        val selectedOption = dataList.firstOrNull { it.value == redirectionValue }
        val selectedOptionId = selectedOption?.id ?: ""  // Retrieve the selected ID

        // An empty option list leaves the adapter as initializeList built it, and the initial
        // selection is still recorded below.
        if (dataList.isNotEmpty()) {
            adapterChoices?.setData(dataList, selectedOptionId) // Pass the selectedId
        }
        // The initial choice is stored with the id found above and the raw value, defaulting to ""
        // when the value is null.
        editProfileViewModel.initialSelectedOption(redirectionKey, selectedOptionId, redirectionValue ?: "")
    }

    /**
     * Fragment that edits or completes a user profile.
     */

    private fun updateCompleteUserProfileUI(redirectingFrom: String) {
        // The summary step hides Continue, refetches the profile and listens for the result. Its
        // own two buttons decide whether to loop again or close.
        editProfileViewModel.currentListType = redirectingFrom
        binding.includeSuccessMissing.root.visible()
        binding.buttonContinue.gone()

        callWebToFetchUserDetails()
        collectCompleteUserProfileUiState()

    }

    private fun collectCompleteUserProfileUiState() {

        // Profile-fetch states are handled by FetchUserProfileCollector while the view is alive.
        viewLifecycleOwner.lifecycleScope.launch {
            editProfileViewModel.fetchUserProfileState.collect(FetchUserProfileCollector(this@EditOrCompleteProfileFragment))
        }

    }

    /**
     * Each included layout is listed here. A new step layout must be added, or it would stay
     * visible under the next step. The age bar lives inside the list layout, so it is hidden
     * separately.
     */
    private fun hideAllIncludeLayouts() {
        binding.includeHeight.root.gone()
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

    private fun setUpNewPicker(selectedUnit:String, selectedValue:String) {

        // The toggle listener is removed first, so building the picker cannot fire a unit change
        // and start another server round-trip.
        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener(null)
        val heightPositions = arrayListOf<WheelItem>()

        // Asks for the height labels in the selected unit. An empty result means the height
        // options are not loaded yet.
        val selectedHeightData = heightOptionsViewModel.getHeightData(selectedUnit,getString(R.string.cm))

        if(selectedHeightData.isNotEmpty()){
            for (height in selectedHeightData) {
                heightPositions.add(WheelItem(height))
            }
        }else{
            // With no data, the profile attributes are refetched and the picker is left unbound.
            // The toggle listener also stays detached until a later rebuild.
            fetchProfileAttributes()
            return
        }

          val wheelAdapter: WheelAdapter<String> = WheelAdapter()
        wheelAdapter.setData(heightPositions)
        // The position of a chosen label is found by matching the label, and the id and value are
        // read at that position. Both height and edit-profile view models store the position, and
        // the selection is keyed by currentListType.
        wheelAdapter.setOnItemSelectedListener {name->

           val position =selectedHeightData.indexOfFirst {
                it==name
            }

            val id = heightOptionsViewModel.getIdOfSelectedHeight(position)

            Timber.e("position=$position :: value $name :: id = $id")

            heightOptionsViewModel.setSelectedPosition(position)
            editProfileViewModel.setSelectedPosition(position)
            editProfileViewModel.mapOfSelectedOptions.put(editProfileViewModel.currentListType, SelectedOption(heightOptionsViewModel.getIdOfSelectedHeight(position),heightOptionsViewModel.getValueOfSelectedHeight(position)))

        }
        wheelAdapter.bind(binding.includeHeight.itemPickerView.heightPicker)
        // The saved value is looked up by exact label. For example, when the list holds "170" and
        // selectedValue is "170", that index is selected. When there is no match, the position
        // kept in the edit-profile view model is used instead.
        val position = selectedHeightData.indexOfFirst {
            it==selectedValue
        }
         wheelAdapter.setSelectedItemPosition(position)

        if(position!=-1){
            editProfileViewModel.setSelectedPosition(position)
            wheelAdapter.setSelectedItemPosition(position)
        }else{
            wheelAdapter.setSelectedItemPosition(editProfileViewModel.selectedPosition)

        }

        // Toggle position 0 means metric, any other position means imperial. A change shows a
        // progress dialog and saves the unit, and onEvent later dismisses the dialog and rebuilds
        // the picker.
        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener (object : BaseToggleSwitch.OnToggleSwitchChangeListener{
            override fun onToggleSwitchChangeListener(position: Int, isChecked: Boolean) {
                // The wheel position goes back to 0 because the labels change with the unit, so an
                // index from the old unit would point at a different height.
                heightOptionsViewModel.setSelectedPosition(0)
                when (position) {
                    0 -> {
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("metric")
                        heightOptionsViewModel.setSelectedUnitType("metric")
                    }

                    else -> {
                        CommonUtility.showProgressDialog(requireContext())
                        updateMeasurementUnit("imperial")
                        heightOptionsViewModel.setSelectedUnitType("imperial")
                    }
                }
            }

        })

    }

    /**
     * Runs on the main thread and only while registered between onResume and onPause. Every event
     * dismisses the progress dialog; only the two keys below also rebuild the height UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val key = bean.key
        CommonUtility.dismissProgressDialog()
        when (key) {
            // After a unit change, the toggle and wheel are rebuilt with an empty selected value,
            // so the wheel falls back to the stored position.
            704907, 708907->{
                updateTopBar()
                val unitType = heightOptionsViewModel.selectedHeightData.unit ?: "metric"
                setUpNewPicker(unitType,"")
            }
        }

    }

    /**
     * Detaches the listener before setting the toggle, so matching it to the stored unit does not
     * count as a user change. A unit of "metric" checks position 0; any other value, null
     * included, checks position 1.
     */
    private fun updateTopBar() {
        binding.includeHeight.switchUnits.setOnToggleSwitchChangeListener(null)
        when(heightOptionsViewModel.selectedHeightData.unit){
            "metric"->binding.includeHeight.switchUnits.setCheckedTogglePosition(0)
            else->binding.includeHeight.switchUnits.setCheckedTogglePosition(1)
        }
    }

    /**
     * Unregistering here and registering in onResume means events posted while the dialog is not
     * resumed are not delivered to onEvent.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Refreshes profile attributes for the current user. setUpNewPicker calls it when no height
     * options are loaded.
     */
    fun fetchProfileAttributes(){

        onboardingViewModel.updateProfileAttributesAfterLocationSaved(requireContext(),metaDataViewModel.getUserUID())
    }

    /**
     * Saves the unit as "preferred_unit" for the current user. The flag defaults to true; the
     * height step's automatic save passes false.
     */
    private fun updateMeasurementUnit(unit:String, isChooseYourHeightPage:Boolean = true){
        updateMeasurementUnitViewModel.updateMeasurementUnit(metaDataViewModel.getUserUID(),hashMapOf(Pair("preferred_unit",unit)),isChooseYourHeightPage)
    }

    /**
     * The save result of a unit change is handled by SaveUnitMeasurementCollector for as long as
     * the view lives.
     */
    private fun observeMeasurementUpdate() {
        viewLifecycleOwner.lifecycleScope.launch {
            updateMeasurementUnitViewModel.saveUnitMeasurement.collect(
                SaveUnitMeasurementCollector(this@EditOrCompleteProfileFragment)
            )
        }
    }

    /**
     * These views all route to onClick. The location control is wired here and again in
     * initializeLocation.
     */
    private fun onClicks() {
        binding.closeBtn.setOnClickListener(this)
        binding.buttonContinue.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
        binding.includeSuccessMissing.btnLater.setOnClickListener(this)
        binding.includeSuccessMissing.btnCompleteProfile.setOnClickListener(this)
        binding.includeLocation.locationSection.viewCurrentLocation.setOnClickListener(this)
    }

    /**
     * Fragment for editing or completing the user profile step by step.
     */

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.includeLocation.locationSection.viewCurrentLocation.id -> {
                // The current location is read only when permission is already held. Otherwise
                // permission is requested and the result arrives in onRequestPermissionsResult.
                if (checkPermissionLocationPermission(requireActivity())) {
                    getCurrentLocation()
                } else {
                    requestPermissionLocation(requireActivity())
                }
            }
            binding.buttonContinue.id -> {
                CommonUtility.hideSoftKeyboard(requireContext(), requireView())
                // The typed value of the current step is stored before the save branch runs, so
                // the save sees it.
                setEditableValues()

                // The save depends on the current step. Interest, tags, photos, age and location
                // each have their own request. Every other step saves through the generic body,
                // keyed by keyValue.
                when (getEditProfileViewModel().currentListType) {
                    "interested_in" -> {
                        getEditProfileViewModel().saveProfileData(
                            getMetaDataViewModel().getUserUID(),
                            getEditProfileViewModel().createSaveUserProfileBody(
                                "gender_preference",
                                getEditProfileViewModel().getGenderPreferences()
                            )
                        )
                    }

                    "seeking_tags" -> {
                        updateSelectionToProfile()
                    }

                    "photos" -> {
                        // Upload starts only when photos were picked; with none, Continue just
                        // advances.
                        if (getViewModelPhotoUpload().getPickedPhotos().isNotEmpty()) {
                            getViewModelPhotoUpload().getS3Url(
                                getMetadataViewModel().getUserUID()
                            )
                        }
                    }

                    "age_preference" -> {
                        // The save uses the bar's current ends, not the companion fields, so the
                        // request matches what is on screen.
                        getEditProfileViewModel().saveProfileData(
                            getMetaDataViewModel().getUserUID(),
                            getEditProfileViewModel().createAgePreferenceBody(
                                binding.includeForListTypes.rbAge.selectedMinValue.toInt(),
                                binding.includeForListTypes.rbAge.selectedMaxValue.toInt()
                            )
                        )
                    }

                    "primary_location" -> {
                        confirmLocation()
                    }

                    else -> {
                        // The generic save is skipped while isSelectedData is true. When it does
                        // run, it sends the selected id for currentListType.
                        if (!getEditProfileViewModel().isSelectedData) {
                            getEditProfileViewModel().saveProfileData(
                                getMetaDataViewModel().getUserUID(),
                                getEditProfileViewModel().createSaveUserProfileBody(
                                    keyValue,
                                    getEditProfileViewModel().getSelectedId(getEditProfileViewModel().currentListType)
                                )
                            )
                        }
                    }
                }

                // The index is one-based against the queue length. For example, with 3 queued
                // steps and the index at 3, Continue clears the list type, refetches the profile
                // and closes. With the index at 2, it advances to 3 and shows the third step.
                when (getEditProfileViewModel().getCurrentIndexProgressBar()) {
                    getEditProfileViewModel().getSelectedPlusMissingAttributesList().size -> {
                        getEditProfileViewModel().setCurrentListType("")
                        handlingBackPress()

                    }
                    else -> {
                        getEditProfileViewModel().updateCurrentIndexProgressBar()
                        updateStepBar()
                        val editProfileViewModel = getEditProfileViewModel()
                        // After the increment, index - 1 is the zero-based slot of the next step.
                        // No redirect value is passed, so list steps open without a preselection.
                        val defaultValue =
                            editProfileViewModel.selectedPlusMissingAttributesList[getEditProfileViewModel().getCurrentIndexProgressBar() - 1]
                        showSelectedSettingUI(defaultValue)
                        // Any step after an advance has a predecessor, so the back button is shown
                        // here.
                        setShowBackButton()
                        binding.lytMiddle.slideViewWithTransitionRightToLeft(true)
                    }
                }
            }
            // Continue is shown again when leaving the summary. A non-empty queue restarts this
            // fragment with from=view_profile, which queues the remaining attributes and ends with
            // the summary again; an empty queue just closes.
            binding.includeSuccessMissing.btnCompleteProfile.id -> {
                binding.buttonContinue.visible()
                when {
                    getEditProfileViewModel().getSelectedPlusMissingAttributesList()
                        .isNotEmpty() -> {
                        findNavController().navigate(
                            R.id.action_from_editOrCompleteProfileFragment_self,
                            bundleOf("from" to "view_profile")
                        )
                    }
                    else -> {
                        findNavController().popBackStack()
                    }
                }
            }
            binding.includeSuccessMissing.btnLater.id -> {
                findNavController().popBackStack()
            }
            // Close refetches the profile before popping, so the screen underneath sees the saved
            // values.
            binding.closeBtn.id -> {
                handlingBackPress()
            }
            binding.imageButtonBack.id -> {
                when {
                    // Going back decrements the index and reopens the previous step with the value
                    // it stored. For example, from index 3 it shows the second queued step. At
                    // index 1 or below, back closes the dialog.
                    getEditProfileViewModel().getCurrentIndexProgressBar() > 1 -> {
                        getEditProfileViewModel().decreaseCurrentIndexProgressBar()
                        updateStepBar()
                        val previousViewType =
                            getEditProfileViewModel().selectedPlusMissingAttributesList[getEditProfileViewModel().getCurrentIndexProgressBar() - 1]
                        val previousViewValue = getEditProfileViewModel().getSelectedValue(previousViewType)
                        showSelectedSettingUI(previousViewType, previousViewValue)
                        // On the first step there is nothing earlier, so the back button is
                        // hidden.
                        when (getEditProfileViewModel().getCurrentIndexProgressBar()) {
                            1 -> {
                                binding.imageButtonBack.gone()
                            }
                            else -> {
                                binding.imageButtonBack.visible()
                            }
                        }

                        binding.buttonContinue.visible()
                        binding.lytMiddle.slideViewWithTransitionLeftToRight(true)
                    }
                    else -> {
                        binding.imageButtonBack.gone()
                        findNavController().popBackStack()
                    }
                }
                // Continue is enabled after every back press, even when the reopened step's own
                // validation would disable it.
                enableButtonState(requireContext(), binding.buttonContinue)
            }
        }
    }

    // The API expects "industry" for the occupation list type.
    private val keyValue: String
        get() {
            // Maps the "occupation" list type to the "industry" key the API uses. Every other list
            // type is used as its own key.
            return when (getEditProfileViewModel().currentListType) {
                "occupation" -> {
                    "industry"
                }
                else -> {
                    getEditProfileViewModel().currentListType
                }
            }
        }

    /**
     * Refetches the profile before popping the dialog, so callers see fresh data.
     */
    private fun handlingBackPress() {
        callWebToFetchUserDetails()
        findNavController().popBackStack()
    }

    /**
     * Removes every attribute that already has an entry in the selected-options map, then writes
     * the list back. An empty list is left untouched. The !! means the map LiveData must already
     * hold a value.
     */
    private fun updateDialogList() {
        val list: MutableList<String> =
            getEditProfileViewModel().getSelectedPlusMissingAttributesList()
        if (list.isNotEmpty()) {
            val selectedMutableList: MutableList<String> =
                getEditProfileViewModel().getSelectedPlusMissingAttributesList()
            for (key in getEditProfileViewModel().getMutableMapSelectedOptions().value?.keys!!) {
                if (selectedMutableList.contains(key)) {
                    selectedMutableList.remove(key)
                }
            }
            getEditProfileViewModel().setSelectedPlusMissingAttributesList(selectedMutableList)
        }
    }

    /**
     * Shows the back button once the index is 1 or more; at 0 or below it is hidden.
     */
    private fun setShowBackButton() {
        when {
            getEditProfileViewModel().getCurrentIndexProgressBar() >= 1 -> {
                binding.imageButtonBack.visible()
            }
            else -> {
                binding.imageButtonBack.gone()
            }
        }
    }

    // Stores the edited value of the current list type in the view model
    private fun setEditableValues() {
        when (editProfileViewModel.currentListType) {
            "about_me" -> {
                // Text longer than 5000 characters is not stored, so the view model keeps whatever
                // value it held for about_me before this edit.
                if (binding.includeAboutMeLookingFor.editText.editableText.length <= 5000) {
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(
                            binding.includeAboutMeLookingFor.editText.editableText.toString(),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    editProfileViewModel.updateLocalModerationDataCopy("about_me")
                    editProfileViewModel.addItemDataMap(
                        binding.includeAboutMeLookingFor.editText.editableText.toString(),
                        binding.includeAboutMeLookingFor.editText.editableText.toString()
                    )
                }
            }
            "looking_for" -> {
                // Same 5000-character cap as about_me; a longer edit leaves the earlier
                // looking_for value in place.
                if (binding.includeAboutMeLookingFor.editText.editableText.length <= 5000) {
                    editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
                        SelectedOption(
                            binding.includeAboutMeLookingFor.editText.editableText.toString(),
                            binding.includeAboutMeLookingFor.editText.editableText.toString()
                        )
                    editProfileViewModel.updateLocalModerationDataCopy("looking_for")
                    editProfileViewModel.addItemDataMap(
                        binding.includeAboutMeLookingFor.editText.editableText.toString(),
                        binding.includeAboutMeLookingFor.editText.editableText.toString()
                    )
                }
            }
            "username" -> {
                // The username is trimmed before it is stored, so surrounding spaces are never
                // saved, even though the validator in afterTextChanged checks the untrimmed text.
                editProfileViewModel.mapOfSelectedOptions["username"] =
                    SelectedOption(
                        binding.includeUsername.etUname.text.toString().trim(),
                        binding.includeUsername.etUname.text.toString().trim()
                    )
                editProfileViewModel.updateLocalModerationDataCopy("username")
                editProfileViewModel.addItemDataMap(
                    binding.includeUsername.etUname.text.toString().trim(),
                    binding.includeUsername.etUname.text.toString().trim()
                )
            }
            "heading" -> {
                editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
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
            "height" -> {
                // The early return is for an empty position string; otherwise the height is
                // recorded with a unit suffix that depends on the unit.
                if (heightOptionsViewModel.selectedHeightData.selectedPosition.toString().isEmpty())
                    return
                if (heightOptionsViewModel.selectedHeightData.unit == "imperial") {
                    editProfileViewModel.addItemDataMap(
                        heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition),
                        heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                    )
                } else {
                    // Metric values get a space and the cm label appended, except the "other"
                    // entry, which is stored unchanged. For example, "170" becomes "170 cm", while
                    // "Other" stays "Other". Imperial labels are stored as they are.
                    if (heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                            .equals(getString(R.string.other), ignoreCase = true)
                    ) {
                        editProfileViewModel.addItemDataMap(
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition),
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition)
                        )
                    } else {
                        editProfileViewModel.addItemDataMap(
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition) + " " + getString(
                                R.string.cm
                            ),
                            heightOptionsViewModel.getValueOfSelectedHeight(heightOptionsViewModel.selectedHeightData.selectedPosition) + " " + getString(
                                R.string.cm
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Records the tapped option's id and value under the current list type and moves the adapter
     * highlight to it; Continue saves the id later.
     */
    override fun itemClicked(selectOptionsBean: SelectOptionsBean) {
        editProfileViewModel.mapOfSelectedOptions[editProfileViewModel.currentListType] =
            SelectedOption(selectOptionsBean.id, selectOptionsBean.value)
        editProfileViewModel.addItemDataMap(selectOptionsBean.id, selectOptionsBean.value)
        adapterChoices?.updateSelectedId(selectOptionsBean.id)
    }

    /**
     * Generous accounts get the standard hint. Other accounts get a male or female variant
     * depending on metadata. Any exception while reading metadata falls back to the standard hint.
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
        } catch (e: Exception) {
            getString(R.string.std_user_describe_urself)
        }
    }

    override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
        // Only the about_me / looking_for field updates the counter. For example, 4,200 characters
        // shows "4200/5000" and reveals the warning, since the warning appears only above 4,000.
        if (input.hashCode() == binding.includeAboutMeLookingFor.editText.text.hashCode()) {
            binding.includeAboutMeLookingFor.tvTextCount.text = input.length.toString() + "/5000"
            if (input.isNotEmpty() && input.length > 4000) {
                binding.includeAboutMeLookingFor.tvMaximumText.visible()
            } else {
                binding.includeAboutMeLookingFor.tvMaximumText.gone()
            }
        }
    }

    override fun afterTextChanged(input: Editable) {
        binding.run {
            // The edited field is identified by comparing the text hash codes
            when (input.hashCode()) {
                includeForEditableTypes.editFieldHeading.text.hashCode() -> {
                    // Heading lengths of 4 to 5,000 enable Continue. For example, 3 characters
                    // shows the minimum-length error and 5,001 shows the maximum-length error;
                    // both of those disable Continue.
                    val length = input.length
                    when (length) {
                        in 4..5000 -> {
                            requireContext().enableButtonState(buttonContinue)
                            includeForEditableTypes.tvErrorMessageHeading.gone()
                        }
                        in 5001..Int.MAX_VALUE -> {
                            includeForEditableTypes.tvErrorMessageHeading.visible()
                            includeForEditableTypes.tvErrorMessageHeading.setText(R.string.error_max_heading)
                            requireContext().disableButtonState(buttonContinue)
                        }
                        in Int.MIN_VALUE until 4 -> {
                            includeForEditableTypes.tvErrorMessageHeading.visible()
                            includeForEditableTypes.tvErrorMessageHeading.setText(R.string.error_min_heading)
                            requireContext().disableButtonState(buttonContinue)
                        }
                    }
                }

                includeUsername.etUname.text.hashCode() -> {
                    // The nickname pattern is checked only on non-empty text. A mismatch shows the
                    // restriction message; empty text shows the missing-nickname message instead.
                    if (input.isNotEmpty() && !Regex(Constants.NICKNAME_PATTERN).matches(input)) {
                        includeUsername.run {
                            tvHint.gone()
                            tvUnameReq.visible()
                            tvUnameReq.text =
                                getString(R.string.username_restriction_label)
                        }
                    } else {
                        includeUsername.run {
                            if (input.isNotEmpty()) {
                                tvUnameReq.invisible()
                            } else {
                                tvUnameReq.text =
                                    getString(R.string.missing_you_nickname_err_message)
                                tvUnameReq.visible()
                            }
                            tvHint.gone()
                        }
                    }
                    // Continue is enabled only for non-empty text that fully matches the nickname
                    // pattern.
                    if (input.isNotEmpty() && Regex(Constants.NICKNAME_PATTERN).matches(input)) {
                        requireContext().enableButtonState(buttonContinue)
                    } else {
                        requireContext().disableButtonState(buttonContinue)
                    }
                }

                includeLocation.locationSection.etLocation.text.hashCode() -> {
                    // Each non-empty edit of the location field starts a search filtered by the
                    // user's country. Results refill mAdapter through the locationsResponse
                    // observer.
                    if (input.isNotEmpty()) getLocationSearchViewModel().fetchResultsUsingMicroService(
                        input.toString(),
                        metaDataViewModel.getCfCountry()
                    )
                }

                includeAboutMeLookingFor.editText.text.hashCode() -> {
                    val aboutMeLookingForStr = input.toString()
                    // The lower bound comes from getMinCharLimit. For example, outside China a
                    // 49-character entry shows the minimum message with 50 and disables Continue,
                    // while 50 to 5,000 enables it. Over 5,000 shows the maximum message.
                    when (aboutMeLookingForStr.length) {
                        in getMinCharLimit()..5000 -> {
                            requireContext().enableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.GONE)
                        }
                        in 5001..Int.MAX_VALUE -> {
                            requireContext().disableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.VISIBLE)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setText(R.string.aboutme_max_common)
                        }

                        in Int.MIN_VALUE until getMinCharLimit()
                        -> {
                            requireContext().disableButtonState(buttonContinue)
                            includeAboutMeLookingFor.tvErrorMessageCommon.setVisibility(View.VISIBLE)
                            val msg = getString(
                                R.string.aboutme_min_common,
                                getMinCharLimit()
                            )
                            includeAboutMeLookingFor.tvErrorMessageCommon.text = msg
                        }
                    }
                }
            }
        }
    }

    /**
     * The minimum length for about_me and looking_for is 15 characters under the China locale and
     * 50 otherwise.
     */
    private fun getMinCharLimit(): Int {
        if (metaDataViewModel.isLocaleChina) {
            return 15
        }
        return 50
    }

    private fun updateLocationUI(redirectionKey: String, redirectionValue: String) {
        editProfileViewModel.setCurrentListType(redirectionKey)
        binding.includeLocation.root.visible()
        initializeLocation()
        // The current-location state is reset on each visit, so an earlier Success or Error is not
        // replayed into the fields.
        resetLocationState()
    }

    private fun resetLocationState() {
        getLocationSearchViewModel().resetCurrentLocationState()
    }

    // This part handles setting up the location search field and its adapter,
    // the click on a location suggestion, filling the location fields from a chosen
    // location, and showing or hiding the progress state and the current-location control.
    //
    // Used here, declared in other parts:
    //   val onboardingViewModel: OnboardingViewModel
    //   val editProfileViewModel: EditProfileViewModel
    //   private val locationSearchViewModel: LocationSearchViewModel

    private fun initializeLocation() {
        // The location client is created here because getLatLng reads it only after this step has
        // been shown.
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(
                requireActivity()
            )

        binding.includeLocation?.locationSection?.viewCurrentLocation?.setOnClickListener(this)
        binding.includeLocation?.locationSection?.etLocation?.addTextChangedListener(this)

        binding.includeLocation?.confirmLocation?.gone()

        /* for the drop down code in location fragment instead of RecyclerView */
        mAdapter = LocationsAdapter(
            requireActivity(),
            R.layout.spinner_custom_item,
            emptyList()
        )
        // The adapter starts empty; the observer in observeLocationResponse fills it as searches
        // return.
        binding.includeLocation?.locationSection?.etLocation?.setAdapter(mAdapter)
        observeLocationResponse()
        locationAdapterOnItemClick()
        /* fills in the location if one was already selected during onboarding */
        if (onboardingViewModel.selectedLocation != null) {
            // A location already chosen in the onboarding view model is prefilled through the same
            // path as a suggestion tap.
            setData(onboardingViewModel.selectedLocation)
        }
        // The current-location control is shown or hidden by comparing a fixed provider name with
        // "CHINA", ignoring case.
        hideCurrentLocationForChina()
        /* end for the drop down code in location fragment instead of RecyclerView */

    }

    private fun hideCurrentLocationForChina() {
        val physicalAsset =
            "GOOGLE"
        if (physicalAsset.equals(
                "CHINA",
                true
            )
        ) {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.gone()

        } else {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.visible()
        }
    }

    /* for the drop down code in location fragment instead of RecyclerView */
    private fun locationAdapterOnItemClick() {
        // A tapped suggestion fills the location fields through setData. An exception is printed
        // and the fields stay as they were.
        binding.includeLocation?.locationSection?.etLocation
            ?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            try {
                setData(mAdapter?.getItem(position))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /* for the drop down code in location fragment instead of RecyclerView */
    private fun setData(locationSearchModel: LocationSearchModel?) {
        // A null model sets the coordinates to 0.0 and city, region and country to null.
        // confirmLocation later fills a missing city or region from what remains.
        editProfileViewModel.localLocationModel.latitude =
            locationSearchModel?.latitude ?: 0.0
        editProfileViewModel.localLocationModel.longitude =
            locationSearchModel?.longitude ?: 0.0

        editProfileViewModel.localLocationModel.city =
            locationSearchModel?.city
        editProfileViewModel.localLocationModel.region =
            locationSearchModel?.region
        editProfileViewModel.localLocationModel.country =
            locationSearchModel?.country
        // The field shows the processed label with the cursor at its end, and the same label is
        // recorded as the selection.
        val processed = locationSearchModel?.locationProcessed
        binding.includeLocation?.locationSection?.etLocation?.setText(processed)
        binding.includeLocation?.locationSection?.etLocation?.setSelection(processed?.length ?: 0)
        editProfileViewModel.addItemDataMap(processed.toString(), processed.toString())
        CommonUtility.hideSoftKeyboard(
            activity,
            binding.root
        )

    }

    /* end for the drop down code in location fragment instead of RecyclerView */

    private fun observeLocationResponse() {
        /*profile update response*/
        viewLifecycleOwner.lifecycleScope.launch {
            // Location save results go to SaveLocationCollector. Search and current-location
            // results below are LiveData tied to the view lifecycle.
            onboardingViewModel.saveLocationData.collect(SaveLocationCollector(this@EditOrCompleteProfileFragment))
        }

        /* observing location search response*/
        /*for auto complete text view*/
        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) { locationSearchModels ->
            mAdapter?.setData(
                locationSearchModels
            )
        }
        /*for auto complete text view*/
        locationSearchViewModel.currentLocationsResponseDialog.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LocationSearchViewModel.CurrentLocationState.Initial -> {}
                is LocationSearchViewModel.CurrentLocationState.Error -> {
                    // A failed lookup restores the current-location control and shows an alert,
                    // leaving the fields unchanged. A successful one restores the control and
                    // fills the fields.
                    locationProcessUiState(false)
                    AlertUtils.infoAlert(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.error_in_fetching_current_loc)
                    )
                }
                is LocationSearchViewModel.CurrentLocationState.Success -> {
                    locationProcessUiState(false)
                    setData(state.locationData)
                }
                else -> {}
            }

        }

    }

    /**
     * While a lookup runs, the current-location control is swapped for a progress indicator; the
     * observer swaps them back on Success or Error.
     */
    private fun locationProcessUiState(isProcessing: Boolean) {
        if (isProcessing) {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.gone()
            binding.includeLocation?.locationSection?.progress?.visible()
        } else {
            binding.includeLocation?.locationSection?.viewCurrentLocation?.visible()
            binding.includeLocation?.locationSection?.progress?.gone()
        }
    }

    private fun getLatLng() {
        // Either fine or coarse permission is enough. Only when both are missing is permission
        // requested, and the lookup stops.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLocation(requireActivity())
            return
        }
        // The last known location gives the coordinates, which are sent to the reverse lookup as
        // "lat,lng". For example, 12.5 and 77.6 become "12.5,77.6".
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(
            requireActivity()
        ) { location ->
            if (location != null) {
                editProfileViewModel.localLocationModel.latitude = location.latitude
                editProfileViewModel.localLocationModel.longitude = location.longitude
                locationSearchViewModel.fetchCurrentLocation(
                    "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                    metaDataViewModel.getCfCountry()
                )

                CommonUtility.hideSoftKeyboard(activity, binding.root)
            } else {
                // With no cached location, live updates are started with this fragment as the
                // listener. The fix arrives in onLocationResult.
                FetchLocationUpdates.getInstance()
                    .startLocationUpdates(activity, this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 1 is handled; results for other codes are ignored.
            1 -> {
                if (grantResults.size != 0) {
                    val fineLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    // Fine or coarse is enough to fetch the location, as getLatLng reads it. A
                    // denial of both, or an empty result, shows the permission alert instead.
                    val coarseLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (fineLocation
                        || coarseLocation
                    ) {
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

            else -> {}
        }
    }

    /**
     * With location services off, the settings request is shown instead, and nothing is marked as
     * in progress.
     */
    private fun getCurrentLocation() {
        if (isLocationEnabled(requireContext())) {
            locationProcessUiState(true)
            getLatLng()
        } else {
            displayLocationSettingsRequest(requireActivity())
        }
    }

    /**
     * Receives the fix from live updates. It stores the coordinates and starts the same reverse
     * lookup as getLatLng; a null location is ignored.
     */
    override fun onLocationResult(location: Location?) {
        if (location != null) {
            editProfileViewModel.localLocationModel.latitude = location.latitude
            editProfileViewModel.localLocationModel.longitude = location.longitude
            locationSearchViewModel.fetchCurrentLocation(
                "${editProfileViewModel.localLocationModel.latitude},${editProfileViewModel.localLocationModel.longitude}",
                metaDataViewModel.getCfCountry()
            )
        }
    }

    private fun confirmLocation() {

        // A missing city or region is filled from the other one, falling back to the country
        if (editProfileViewModel.localLocationModel.city.isNullOrEmpty()) {
            editProfileViewModel.localLocationModel.city =
                if (editProfileViewModel.localLocationModel.region.isNullOrEmpty()) {
                    editProfileViewModel.localLocationModel.country
                } else {
                    editProfileViewModel.localLocationModel.region
                }
        }
        // For example, with city and region empty and country "Canada", both become "Canada". With
        // only region "Ontario", city becomes "Ontario" and region stays.
        if (editProfileViewModel.localLocationModel.region.isNullOrEmpty()) {
            editProfileViewModel.localLocationModel.region =
                if (editProfileViewModel.localLocationModel.city.isNullOrEmpty()) {
                    editProfileViewModel.localLocationModel.country

                } else {
                    editProfileViewModel.localLocationModel.city
                }
        }
        // The onboarding view model gets this location, with a trimmed display address, whether or
        // not the save below runs.
        val locationSearchModel = LocationSearchModel(
            city = editProfileViewModel.localLocationModel.city ?: "",
            region = editProfileViewModel.localLocationModel.region ?: "",
            country = editProfileViewModel.localLocationModel.country ?: "",
            lat = editProfileViewModel.localLocationModel.latitude,
            lng = editProfileViewModel.localLocationModel.longitude,
            displayAddress = binding.includeLocation.locationSection.etLocation.text?.trim().toString()
        )

        onboardingViewModel.setSelectedLocationData(locationSearchModel)
        // The server save is sent only when city, region and country are all non-empty after the
        // filling above. Otherwise Continue just advances.
        if (((editProfileViewModel.localLocationModel.city
                ?: "").isNotEmpty()) && (editProfileViewModel.localLocationModel.region
                ?: "").isNotEmpty() && (editProfileViewModel.localLocationModel.country ?: "").isNotEmpty()
        ) {
            onboardingViewModel.saveLocationData(
                metaDataViewModel.getUserUID(),
                onboardingViewModel.createLocationBody(
                    lat = editProfileViewModel.localLocationModel.latitude,
                    lng = editProfileViewModel.localLocationModel.longitude,
                    city = editProfileViewModel.localLocationModel.city ?: "",
                    region = editProfileViewModel.localLocationModel.region ?: "",
                    country = editProfileViewModel.localLocationModel.country ?: ""
                )
            )
        }

        // The field text is always stored as the onboarding location selection, even when the save
        // was skipped.
        onboardingViewModel.mapOfSelectedOptions["location"] =
            SelectedOption(location = binding.includeLocation?.locationSection?.etLocation?.text.toString())

    }

    /**
     * Part of the TextWatcher contract; the fragment reacts only in onTextChanged and
     * afterTextChanged.
     */
    override fun beforeTextChanged(input: CharSequence, start: Int, count: Int, after: Int) = Unit
}
