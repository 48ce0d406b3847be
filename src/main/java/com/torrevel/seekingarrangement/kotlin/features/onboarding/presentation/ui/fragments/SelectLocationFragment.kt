/*
 * Lets the user pick a location during onboarding, either by typing into an autocomplete field or
 * from the device's current position, and then saves it. Text of three or more characters is sent
 * to LocationSearchViewModel, whose results fill the adapter. Picking a row, or a current-location
 * success, passes a LocationSearchModel to setData, which copies city, region, country and
 * coordinates into fields and sets the confirm button. Confirm sends those fields to
 * OnboardingViewModel; when the save flow reports success or error the profile attributes are
 * refreshed. An EventBus event with one of two keys then navigates to the height step.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnSuccessListener
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ChooseLocationFragmentBinding
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates
import com.torrevel.seekingarrangement.interfaces.LocationUpdates
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.isGPSEnabled
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.HeightOptionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationsAdapter
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The fields latitude, longitude, city, region and country hold the pending choice between setData
 * and a confirm click. They are plain fields, so after recreation the only way back is initialize
 * reloading onboardingViewModel.getSelectedLocation.
 */
@AndroidEntryPoint(Fragment::class)
class SelectLocationFragment : Hilt_SelectLocationFragment(), View.OnClickListener, TextWatcher, LocationUpdates {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and a
     * callback that arrives after the view is gone leaves the UI untouched.
     */
    private var binding: ChooseLocationFragmentBinding?= null
    /**
     * Scoped to the host activity, so this state is shared with the other onboarding fragments
     * there and outlives this fragment.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val locationSearchViewModel: LocationSearchViewModel by activityViewModels()
    val metadataViewModel: MetaDataViewModel by activityViewModels()
    private val heightOptionsViewModel: HeightOptionsViewModel by activityViewModels()
    private var mAdapter: LocationsAdapter?=null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Written by setData, the last-location callback and onLocationResult, and cleared back to 0.0
     * by afterTextChanged.
     */
    private var latitude: Double = 00.0
    private var longitude: Double = 00.0
    private var city: String?=""
    private var country: String?=""
    private var region: String?=""
    /**
     * Unlike the others, this view model is scoped to this fragment.
     */
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = ChooseLocationFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initialize()
        // The current-location state lives at activity scope, so this reset keeps a result left
        // from an earlier visit from reaching the observer attached in initialize.
        resetState()
        CommonUtility.addFirebaseAnalytics("Onboarding - Select Location")
    }

    override fun onPause() {
        super.onPause()
        // Registered in onResume and unregistered here, so events reach the fragment only while it
        // is resumed. Each isRegistered check guards against registering or unregistering twice.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread, so the dialog and navigation calls are allowed here. Every event
     * resets the onboarding and height state and dismisses the progress dialog shown by confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eb: EventBean) {
        val what = eb.key
        onboardingViewModel.resetState()
        heightOptionsViewModel.resetSelectedHeightData()
        CommonUtility.dismissProgressDialog()
        // Only these two keys move on to the height step; any other key still dismisses the dialog
        // and leaves the user on this screen.
        if(what ==704907 || what == 708907){
            findNavController().navigate(R.id.select_location_to_select_height)
        }
    }

    private fun resetState(){
        locationSearchViewModel.resetCurrentLocationState()
    }
    /**
     * Order matters: the text watcher is attached before a saved selection is restored, so the
     * restore's setText also passes through afterTextChanged.
     */
    private fun initialize() {
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        binding?.locationSection?.viewCurrentLocation?.setOnClickListener(this)
        binding?.locationSection?.etLocation?.addTextChangedListener(this)
        binding?.confirmLocation?.setOnClickListener(this)
        onboardingViewModel.updateProgressStep(2)
        // Starts empty and is filled by the locationsResponse observer each time a search returns.
        mAdapter = requireActivity().let { LocationsAdapter(it, R.layout.spinner_custom_item, emptyList()) }
        binding?.locationSection?.etLocation?.setAdapter(mAdapter)
        observeLocationResponse()
        locationAdapterOnItemClick()
        // Restores a location saved on an earlier confirm, so returning to this step shows it and
        // enables confirm.
        if (onboardingViewModel.getSelectedLocation() != null) setData(onboardingViewModel.getSelectedLocation())
        callVysionEvent("onboarding-location", "", "view")
        hideCurrentLocationForChina()
    }

    private fun hideCurrentLocationForChina() {
        // The current-location lookup is hidden on the China build
        if ("GOOGLE".equals("CHINA", true))
           binding?.locationSection?.viewCurrentLocation?.gone()
        else
        binding?.locationSection?.viewCurrentLocation?.visible()
    }

    /**
     * Picking a suggestion is the only way a typed search becomes a choice with coordinates.
     */
    private fun locationAdapterOnItemClick() {
        binding?.locationSection?.etLocation?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                try {
                    setData(mAdapter?.getItem(position))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * A null model gives empty text, 0.0 coordinates and a disabled button, the same as nothing
     * chosen.
     */
    private fun setData(locationSearchModel: LocationSearchModel?) {
        city = locationSearchModel?.city
        region = locationSearchModel?.region
        country = locationSearchModel?.country
        val locationProcessed = locationSearchModel?.locationProcessed ?: ""
        // setText fires afterTextChanged, which zeroes latitude and longitude and disables
        // confirm. The coordinates and button state are therefore set after this line. Text of
        // three or more characters also starts another search.
        binding?.locationSection?.etLocation?.setText(locationProcessed)
        // Puts the cursor at the end of the filled text.
        binding?.locationSection?.etLocation?.setSelection(locationProcessed.length)
        latitude = locationSearchModel?.latitude?:00.0
        longitude = locationSearchModel?.longitude?:00.0
        // Example: locationProcessed "" disables confirm; any non-empty text enables it.
        if(locationProcessed.isNotEmpty()){
            enableButtonState(requireContext(), binding?.confirmLocation)
        } else {
            disableButtonState(requireContext(), binding?.confirmLocation)
        }
        CommonUtility.hideSoftKeyboard(activity, binding?.root)
    }


    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again on the next onViewCreated.
     */
    private fun observeLocationResponse() {
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingViewModel.saveLocationData.collect {
                // Both outcomes lead to the same attribute refresh; any other state is ignored.
                if(it is SaveProfileDataState.Error || it is SaveProfileDataState.Success){
                    onboardingViewModel.updateProfileAttributesAfterLocationSaved(requireContext(), metadataViewModel.getUserUID())
                }
            }
        }
        locationSearchViewModel.locationsResponse.observe(viewLifecycleOwner) {
            mAdapter?.setData(it)
        }
        locationSearchViewModel.currentLocationsResponse.observe(viewLifecycleOwner) {
            // Initial is skipped, so a reset state neither hides the spinner nor shows an alert.
            if (it !is LocationSearchViewModel.CurrentLocationState.Initial) {
                if (it is LocationSearchViewModel.CurrentLocationState.Success) {
                    // The spinner is swapped back for the current-location view before the result
                    // is filled in, and the same happens on error.
                    locationProcessUiState(false)
                    setData(it.locationData)
                } else if (it is LocationSearchViewModel.CurrentLocationState.Error) {
                    locationProcessUiState(false)
                    AlertUtils.infoAlert(requireContext(), getString(R.string.error), getString(R.string.error_in_fetching_current_loc))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Dispatches clicks from the two views registered in initialize.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewCurrentLocation -> {
                callVysionEvent("onboarding-location-suggestClick", "suggestFocus", "click")
                // When permission is missing, the launcher callback calls getCurrentLocation after
                // a grant.
                if (isLocationPermissionGranted()) getCurrentLocation()
                else requestLocationPermission()
            }

            R.id.confirmLocation -> {
                if(city.isNullOrEmpty()) city = if(!region.isNullOrEmpty()) region else country
                if(region.isNullOrEmpty()) region = if(!city.isNullOrEmpty()) city else country
                // A 0.0/0.0 pair is the "nothing chosen" value, set at start, on each edit, and by setData when
                // the model or its coordinates are null.
                if(latitude==0.0 && longitude==0.0){
                    binding?.root?.let {
                       CommonFunctions.seekingSnackBar(it, getString(R.string.please_select_location_err_message), BarType.ERROR)
                    }
                    return
                }
                onboardingViewModel.setSelectedLocationData(LocationSearchModel(city = city?:"", region = region?:"", country = country?:"", latitude = latitude, longitude = longitude, locationProcessed = binding?.locationSection?.etLocation?.text?.trim().toString()))
                // The dialog stays up until onEvent dismisses it.
                CommonUtility.showProgressDialog(requireContext(), false, getString(R.string.fetch_attributes_message))
                // Null names are sent as "" in the request body.
                onboardingViewModel.saveLocationData(metadataViewModel.getUserUID(), onboardingViewModel.createLocationBody(latitude, longitude, city?:"", region?:"", country?:""))
                onboardingViewModel.mapOfSelectedOptions[LOCATION] = SelectedOption(selectedValue = binding?.locationSection?.etLocation?.text.toString())
                callVysionEvent("onboarding-location-continue", "continue", "click")
            }
        }
    }

    /**
     * true shows the spinner in place of the current-location view; false restores it.
     */
    private fun locationProcessUiState(status: Boolean) {
        if(status) {
            binding?.locationSection?.viewCurrentLocation?.gone()
            binding?.locationSection?.progress?.visible()
        } else {
            binding?.locationSection?.viewCurrentLocation?.visible()
            binding?.locationSection?.progress?.gone()
        }
    }

    /**
     * With GPS off, the settings check runs instead. Its success listener calls this method again,
     * which then finds GPS on.
     */
    private fun getCurrentLocation() {
        if(activity?.isGPSEnabled() == true){
            locationProcessUiState(true)
            getLatLng()
        }
        else {
            displayLocationSettingsRequest(requireActivity())
        }
    }

    private fun displayLocationSettingsRequest(context: Context) {
        // The 10 s interval and 5 s minimum only describe the request for the settings check; no
        // updates are requested from it.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).apply {
            setMinUpdateIntervalMillis(5000L)
            setWaitForAccurateLocation(true)
        }.build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener {
            getCurrentLocation()
        }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Ask the user to turn on location; 35 is the request code for this resolution
                try {
                    (context as Activity).startIntentSenderForResult(
                        exception.resolution.intentSender, 35, null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. A grant
     * of either permission proceeds; denial of both shows an alert whose action opens the app's
     * permission settings.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                getCurrentLocation()
            } else {
                AlertUtils.showAlertDialog(requireContext(),
                    getString(R.string.loc_perm_required),
                    getString(R.string.loc_perm_denied)) {
                    CommonFunctions.goToPermissionSettings(requireContext())
                }
            }
        }

    @SuppressLint("MissingPermission")
    private fun getLatLng() {
        // This lets the lookup go ahead when either permission is granted, while
        // isLocationPermissionGranted requires both.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
            return
        }
        // lastLocation can be null when no fix is cached. In that case FetchLocationUpdates is
        // started with this fragment as listener, and the position arrives in onLocationResult.
        // Tying the listener to the activity drops it once the activity stops.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(
            requireActivity(),
            OnSuccessListener { location ->
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    Timber.e("currentLocationFetched="+latitude + "||..||" + longitude)
                    // The query is "lat,lng", for example "43.65,-79.38", plus the country from
                    // metadata. The reply comes back through currentLocationsResponse.
                    locationSearchViewModel.fetchCurrentLocation("" + latitude + "," + longitude, metadataViewModel.getCfCountry())
                    CommonUtility.hideSoftKeyboard(activity, binding?.root)
                } else FetchLocationUpdates.getInstance().startLocationUpdates(activity, this)
            })
    }

    /**
     * With only coarse granted this returns false, so onClick asks again; the launcher callback
     * then goes ahead on the coarse grant.
     */
    private fun isLocationPermissionGranted(): Boolean {
        val fineLocationPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        locationPermissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Every edit, including setData's own setText, clears the coordinates and disables confirm, so
     * typed text alone can never be confirmed.
     */
    override fun afterTextChanged(editable: Editable?) {
        val value = editable.toString()
        latitude = 00.0
        longitude = 00.0
        disableButtonState(requireContext(), binding?.confirmLocation)
        // A search runs only from the third character on. Shorter edits return here.
        if(value.length < 3) return
        Timber.e("Tom_Api_Call="+value)
        if (value.isNotEmpty()) {
            // Example: "Tor" is long enough and starts a search with the country from metadata.
            locationSearchViewModel.fetchResultsUsingMicroService(value, metadataViewModel.getCfCountry())
        } else {
            disableButtonState(requireContext(), binding?.confirmLocation)
        }

    }

    companion object{
        const val PERMISSION_REQUEST_CODE = 1
        /**
         * Key under which the chosen text is stored in mapOfSelectedOptions.
         */
        const val LOCATION = "location"
    }

    /**
     * Called by FetchLocationUpdates when getLatLng had no cached fix; a null location is ignored.
     */
    override fun onLocationResult(location: Location?) {
        if(location!=null){
            Timber.tag("locationResultLegacy=").e("%s%s", "latitudeCallback==>" + location.latitude + "longitudeCallback==>", location.longitude)
            latitude = location.latitude
            longitude = location.longitude
            locationSearchViewModel.fetchCurrentLocation("" + latitude + "," + longitude, metadataViewModel.getCfCountry())
        }
    }

    private fun callVysionEvent(itemName: String, category: String, event: String) {
        // Every event here is logged under "Onboarding" and "location"; only the item, category
        // and event vary.
        vysionEventsViewModel.logVysionEvent(itemName, category, "Onboarding", event, "location")
    }
}
