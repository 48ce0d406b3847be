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

// Edits a profile field: it reads the redirect arguments, prepares the
// missing-field list and routes to the matching field editor.
@AndroidEntryPoint(DialogFragment::class)
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction,
    TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    LocationUpdates, PhotoInteraction {

    companion object {
        const val LOCATION = "location"
        const val PERMISSION_REQUEST_CODE = 1
        /**
         * These live in the companion, so every instance of this fragment shares them.
         */
        private var minAge = 18
        private var maxAge = 60
    }

    private var adapterChoices: OnboardingChoiceAdapter? = null
    private var adapterIndustry: OptionsListAdapters? = null

    /**
     * Set in onCreateView. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEditOrCompleteProfileBinding
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mAdapter: LocationsAdapter? = null
    private var tagsAdapter: TagsAdapter? = null

    /**
     * All view models are activity-scoped, so their state outlives this dialog and is shared with
     * other fragments in the activity.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val locationSearchViewModel: LocationSearchViewModel by activityViewModels()

    private val photoAdapter = GridItemAdapter(this@EditOrCompleteProfileFragment)
    private val viewModelPhotoUpload: PhotoUploadEditProfileViewModel by activityViewModels()
    /**
     * This resolves to the same activity-scoped instance as metaDataViewModel, since both use the
     * same class.
     */
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    /**
     * This is registered during construction because activity result launchers must be registered
     * before the fragment is created. Result codes other than the two handled here, such as a
     * cancel, are ignored.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> {
                    // A result without data passes null to processImage.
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val conLayout: RelativeLayout = RelativeLayout(requireActivity())
        conLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        // A window feature has to be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(conLayout)
        // The transparent background and the MATCH_PARENT size make the dialog fill the screen
        // without the default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var redirectionKey = ""
        var redirectionValue = ""
        // A missing bundle or key leaves both values as "", which means no redirect.
        arguments?.let {
            redirectionKey = it.getString("redirect_key") ?: ""
            redirectionValue = it.getString("redirect_value") ?: ""
        }
        onClicks()
        callWebToFetchUserDetails()

        // This must run before redirectionInitial, because that call reads the first entry of the
        // list built here.
        setInitialMissingList(redirectionKey, editProfileViewModel.missingData)

        // When no redirection key is passed, the first missing attribute is shown.
        showSelectedSettingUI(redirectionInitial(redirectionKey), redirectionValue)
        // Runs after the list is built so the count includes every queued attribute.
        updateStepBar()
    }


    /**
     * Rebuilds the attribute list from scratch. The redirect key goes first so that it is index 0.
     * Then come isSearchable, canInteract and isPcrComplete in that order. An entry matching the
     * redirect key, ignoring case, is skipped so that key is not listed twice.
     * "complete_user_profile" is appended last only when opened from "view_profile".
     */
    @Suppress("DEPRECATION")
    private fun setInitialMissingList(
        redirectionKey: String = "", missingData: MissingModel
    ) {
        editProfileViewModel.clearMissingData()
        editProfileViewModel.clearSelectedDataMap()
        // A missing "from" argument counts as not coming from the profile view.
        val from = arguments?.getString("from") ?: ""
        editProfileViewModel.setInitialIndexProgressbar()
        if (redirectionKey.isNotEmpty()) {
            editProfileViewModel.selectedPlusMissingAttributesList.add(redirectionKey)
        }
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


        if (from.equals("view_profile", true)) {
            editProfileViewModel.selectedPlusMissingAttributesList.add("complete_user_profile")
        }
        updateDialogList()

    }

    /**
     * An empty key falls back to the list's first entry. With an empty list it returns "". That
     * matches no branch in showSelectedSettingUI, so every include layout stays hidden.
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

        // When offline no fetch is made, and only an error snackbar is shown.
        if (CommonFunctions.isConnected(requireActivity())) {
            editProfileViewModel.fetchUserProfile(metaDataViewModel.userUID, true)
        } else CommonFunctions.seekingSnackBar(
            requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR
        )

    }


    /**
     * With an empty list no progress is drawn. Otherwise the bar gets the current index and the
     * total count, e.g. index 0 of 4 attributes.
     */
    private fun updateStepBar() {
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
        // Hides every field editor first so that only the one picked below is visible.
        hideAllIncludeLayouts()


        // Matching here is case-sensitive, unlike the ignoreCase comparison used while building
        // the list. A key that matches no branch leaves the screen blank.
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
                // Profile data is reset before the combined screen is built from it.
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
        // Records which list is active so later callbacks know the current attribute.
        editProfileViewModel.currentListType = redirectionKey
        binding.includePhoto.root.visible()
        // The continue button and tip are hidden in the edit flow.
        binding.includePhoto.continuePhotos.gone()
        binding.includePhoto.LabelTip.gone()
        initialize(metadataViewModel, binding)
        setGridComponent(binding, photoAdapter, viewModelPhotoUpload)
        observePhotosFlow()
    }
}
