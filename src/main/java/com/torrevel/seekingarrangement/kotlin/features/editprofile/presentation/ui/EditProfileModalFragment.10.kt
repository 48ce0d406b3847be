package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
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

@AndroidEntryPoint
class EditProfileModalFragment() : Hilt_EditProfileModalFragment(), Interaction, TextWatcher,
    View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>, LocationUpdates, PhotoInteraction {

    private lateinit var binding: FragmentEditOrCompleteProfileBinding


    private var mAdapter: LocationsAdapter? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient


    private fun updateLocationUI(
        redirectionKey: String,
        @Suppress("UNUSED_PARAMETER") redirectionValue: String,
    ) {

        // Records which key opened the location section, so later handling knows the current list
        // type.
        editProfileViewModel.currentListType = redirectionKey
        binding.includeLocation.root.visible()
        initializeLocation()
        // Runs after initializeLocation has attached the observers. The observer does nothing for
        // the Initial state.
        resetLocationState()

    }



    private fun resetLocationState() {
        locationSearchViewModel.resetCurrentLocationState()
    }



    private fun initializeLocation() {
        // A new client is created each time the location section is opened.
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        binding.includeLocation?.locationSection?.viewCurrentLocation?.setOnClickListener(this)
        binding.includeLocation?.locationSection?.etLocation?.addTextChangedListener(this)
        binding.includeLocation?.confirmLocation?.gone()

        // The adapter starts empty. Search results from locationsResponse fill it.
        mAdapter = LocationsAdapter(
            requireActivity(),
            R.layout.spinner_custom_item,
            emptyList()
        )
        binding.includeLocation?.locationSection?.etLocation?.setAdapter(mAdapter)
        observeLocationResponse()
        locationAdapterOnItemClick()

        // Fills the field from a location already chosen during onboarding, if there is one.
        if (onboardingViewModel.selectedLocation != null) {
            setData(onboardingViewModel.selectedLocation)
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

                // Any exception here is only printed, so a failed lookup leaves the field and the
                // model unchanged.
                val mSelectedCar = mAdapter?.getItem(position)
                setData(mSelectedCar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.includeLocation?.locationSection?.etLocation?.onItemClickListener = mItemClickListener
    }

    private fun setData(mSelectedLocation: LocationSearchModel?) {
        // A null selection stores 0.0 coordinates and null city, region and country.
        editProfileViewModel.localLocationModel.latitude = mSelectedLocation?.latitude ?: 0.0
        editProfileViewModel.localLocationModel.longitude = mSelectedLocation?.longitude ?: 0.0
        editProfileViewModel.localLocationModel.city = mSelectedLocation?.city
        editProfileViewModel.localLocationModel.region = mSelectedLocation?.region
        editProfileViewModel.localLocationModel.country = mSelectedLocation?.country
        val displayableLocation = mSelectedLocation?.locationProcessed
        binding.includeLocation?.locationSection?.etLocation?.setText(displayableLocation)
        // Puts the cursor after the text. Null text gives position 0.
        binding.includeLocation?.locationSection?.etLocation?.setSelection(displayableLocation?.length ?: 0)
        // If displayableLocation is null, toString() gives the text "null" for both key and value.
        editProfileViewModel.addItemDataMap(displayableLocation.toString(), displayableLocation.toString())
        CommonUtility.hideSoftKeyboard(activity, binding.root)
    }







    private fun observeLocationResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and is cancelled when the view is
            // destroyed.
            onboardingViewModel.saveLocationData.collect(LocationSaveCollector(this@EditProfileModalFragment))
        }
        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) {
            mAdapter?.setData(it)
        }

        with(receiver = locationSearchViewModel.currentLocationsResponseDialog) {
            observe(requireActivity(), Observer { state ->
                when (state) {
                    is LocationSearchViewModel.CurrentLocationState.Initial -> {}
                    is LocationSearchViewModel.CurrentLocationState.Success -> {
                        // The progress UI is cleared before the result is applied, in both Success
                        // and Error.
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

}
