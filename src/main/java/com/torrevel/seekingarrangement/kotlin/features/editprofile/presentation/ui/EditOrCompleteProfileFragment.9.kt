package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentEditOrCompleteProfileBinding
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.Interaction
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters.PhotoInteraction
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// This part handles setting up the location search field and its adapter,
// the click on a location suggestion, filling the location fields from a chosen
// location, and showing or hiding the progress state and the current-location control.
//
// Used here, declared in other parts:
//   val onboardingViewModel: OnboardingViewModel
//   val editProfileViewModel: EditProfileViewModel
//   private val locationSearchViewModel: LocationSearchViewModel
@AndroidEntryPoint
class EditOrCompleteProfileFragment : Hilt_EditOrCompleteProfileFragment(), Interaction,
    TextWatcher, View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates,
    PhotoInteraction {

    lateinit var binding: FragmentEditOrCompleteProfileBinding
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    private var mAdapter: LocationsAdapter? = null

    private fun initializeLocation() {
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
        // The adapter starts empty. The locationsResponse observer in observeLocationResponse
        // supplies the suggestions as search results arrive.
        binding.includeLocation?.locationSection?.etLocation?.setAdapter(mAdapter)
        // Because this fragment's TextWatcher is attached above, filling in the saved onboarding
        // location below also triggers its text callbacks.
        observeLocationResponse()
        locationAdapterOnItemClick()
        /* fills in the location if one was already selected during onboarding */
        if (onboardingViewModel.selectedLocation != null) {
            setData(onboardingViewModel.selectedLocation)
        }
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
        binding.includeLocation?.locationSection?.etLocation
            ?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            try {
                // The position comes from the dropdown that this adapter fills, so the item is the
                // suggestion that was tapped.
                setData(mAdapter?.getItem(position))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /* for the drop down code in location fragment instead of RecyclerView */
    private fun setData(locationSearchModel: LocationSearchModel?) {
        // A null model resets latitude and longitude to 0.0 and city, region and country to null,
        // so values from an earlier selection are overwritten, not kept.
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
        val processed = locationSearchModel?.locationProcessed
        // setText on this field also triggers this fragment's TextWatcher, registered in
        // initializeLocation.
        binding.includeLocation?.locationSection?.etLocation?.setText(processed)
        // Puts the cursor after the filled text. A null processed string gives position 0, which
        // is valid for the empty field.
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
            // Collection runs in the view lifecycle scope, so it stops when the fragment's view is
            // destroyed and restarts with a fresh collector when the view is recreated.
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
        locationSearchViewModel.currentLocationsResponseDialog.observe(requireActivity()) { state ->
            when (state) {
                is LocationSearchViewModel.CurrentLocationState.Initial -> {}
                is LocationSearchViewModel.CurrentLocationState.Error -> {
                    // Ends the progress state before the alert, so the current-location control is
                    // shown again and the user can retry.
                    locationProcessUiState(false)
                    AlertUtils.infoAlert(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.error_in_fetching_current_loc)
                    )
                }
                is LocationSearchViewModel.CurrentLocationState.Success -> {
                    // The progress state ends before setData fills the fields and hides the
                    // keyboard.
                    locationProcessUiState(false)
                    setData(state.locationData)
                }
                else -> {}
            }

        }

    }


    /**
     * True swaps the current-location control for the progress indicator, and false swaps them
     * back. Exactly one of the two is visible after each call.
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

}
