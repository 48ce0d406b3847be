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
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.adapters.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class EditProfileModalFragment : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {


    /**
     * These live in the companion object, so every instance of this fragment shares the same
     * values.
     */
    companion object {
        const val LOCATION = "location"
        private var minAge = 18
        private var maxAge = 60
    }

    //View Model
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private val weightOptionsViewModel: WeightOptionsViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    private val updateMeasurementUnitViewModel: UpdateMeasurementUnitViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val locationSearchViewModel: LocationSearchViewModel by activityViewModels()
    private val viewModelPhotoUpload: PhotoUploadEditProfileViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    // Adapters
    private lateinit var adapterIndustry: OptionsListAdapters
    private lateinit var adapterChoices: OnboardingChoiceAdapter
    private lateinit var tagsAdapter: TagsAdapter
    private lateinit var mAdapter: LocationsAdapter
    /**
     * Built when the fragment is constructed, with this fragment as its PhotoInteraction, so it
     * exists before any view does.
     */
    internal val photoAdapter: GridItemAdapter = GridItemAdapter(this)
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    // Binding
    lateinit var binding: FragmentEditOrCompleteProfileBinding

    // Picks an image and hands its uri on, or reports a failed read (result code 64)
    private var imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // processImage receives null when the result carries no uri.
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
        binding = FragmentEditOrCompleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A title-less, full-screen dialog with a transparent window background, so the inflated
     * layout draws its own backdrop edge to edge.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(requireActivity())
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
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
        // Absent arguments become "", which means no redirect and the default first step.
        val redirectKey: String = arguments?.getString("redirect_key") ?: ""
        var redirectValue: String = arguments?.getString("redirect_value") ?: ""
        onClicks()
        fetchProfileAttributes()
        callWebToFetchUserDetails()
        // The missing list must be rebuilt before redirectionInitial runs on the next line,
        // because with no redirect key the first screen shown is the list's first entry.
        setInitialMissingList(redirectKey,editProfileViewModel.getMissingData())
        showSelectedSettingUI(redirectionInitial(redirectKey), redirectValue)
        updateStepBar()
    }

    /**
     * Clears the previous list and selections, then rebuilds it in a fixed order: the redirect
     * key, then isSearchable, canInteract and isPcrComplete entries, then "complete_user_profile".
     * For example, redirectKey "height", isSearchable ["height", "income", "age"], canInteract
     * ["tagline"] and from "view_profile" give ["height", "age", "tagline",
     * "complete_user_profile"].
     */
    private fun setInitialMissingList(redirectKey: String = "",missingDataModel: MissingModel) {
        editProfileViewModel.clearMissingData()
        editProfileViewModel.clearSelectedDataMap()
        val from: String = arguments?.getString("from") ?:""
        // The progress index is reset before the list is rebuilt, so the step bar starts again
        // from the beginning.
        editProfileViewModel.setInitialIndexProgressbar()

        if (redirectKey.isNotEmpty()) {
            // Added first so the screen the caller asked for becomes step one.
            editProfileViewModel.selectedPlusMissingAttributesList.add(redirectKey)
        }

        // income, net_worth and body_type are never added from these groups. The redirect key is
        // matched ignoring case, so it is not added a second time. An attribute found in more than
        // one group is added once for each group.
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

        // Matched ignoring case. When set, the list always ends with "complete_user_profile".
        if (from.equals("view_profile", true)) {
            editProfileViewModel.selectedPlusMissingAttributesList.add("complete_user_profile")
        }

        updateDialogList()
    }

    /**
     * With an empty redirect key this falls back to the first missing attribute, or to "" when
     * nothing is missing.
     */
    private fun redirectionInitial(redirectKey: String): String =
        if (redirectKey.isEmpty()) editProfileViewModel.selectedPlusMissingAttributesList.firstOrNull()
            ?: "" else redirectKey

    /**
     * When offline, no fetch is made. Only a snackbar is shown, and the screen keeps whatever the
     * view model already holds.
     */
    private fun callWebToFetchUserDetails() {
        if (CommonFunctions.isConnected(requireActivity()))
            editProfileViewModel.fetchUserProfile(metaDataViewModel.userUID, true)
        else
            CommonFunctions.seekingSnackBar(
                requireView(),
                Constants.INTERNET_MESSAGE,
                BarType.ERROR
            )
    }

}
