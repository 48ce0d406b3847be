/*
 * Drives a filter screen for the discover feed: two range bars for age and distance, two gender
 * switches, and five location switches (GPS, three saved user locations and a freely picked other
 * location), which are kept mutually exclusive whenever the user turns one on. Filter state lives
 * in activity-scoped view models, so onViewCreated first configures the bars, then starts flow
 * collectors, seeds the persisted filters once per view-model lifetime, and finally sets the GPS
 * switch. Every user change to a switch or bar rebuilds a fresh SeekingFiltersInitial from the
 * widgets through saveSelectedFilters. The apply button also makes that object the active and
 * saved filter and pops the screen. Programmatic switch changes go through SwitchCompat.setValue,
 * which detaches the listeners so the changes do not re-enter onCheckedChanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentSeekingFiltersBinding
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.common.getMaxAge
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.isGPSEnabled
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Acts as its own listener for switches, range bars, clicks and permission results; the single
 * onCheckedChanged and the single onClick tell the sources apart by view id.
 */
class SeekingFiltersFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener,
    PermissionUtil.ResultCallBack, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    View.OnClickListener {
    private fun setSelectedUnselectedFont(isSelected: Boolean, textView: TextView) {
    }

    /**
     * Set in onCreateView; nearly every other member reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentSeekingFiltersBinding

    /**
     * Loaded by initFonts from bundled assets; stays null if loading throws.
     */
    private var normalFont: Typeface? = null
    private var semiboldFont: Typeface? = null

    // Location Outsourcer Launcher
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 2) {
                // The launcher is registered as a property initializer, so registration happens
                // before the fragment starts, as the Activity Result API requires. Only result
                // code 2 is handled, and any other code leaves the screen as it was.
                binding.includedLocation.apply {
                    result.data?.let { data ->
                        val city = data.getStringExtra("city") ?: ""
                        val country = data.getStringExtra("country") ?: ""
                        val lat = data.getStringExtra("lat") ?: ""
                        val lon = data.getStringExtra("lon") ?: ""
                        val sate = data.getStringExtra("region") ?: ""
                        // A pick counts only when both coordinates are present. A missing city
                        // falls back to country for the stored name and the shown text, and a
                        // missing region falls back to city, then country; e.g. an empty city,
                        // country X and an empty region give X in both places.
                        if (lat.isNotEmpty() && lon.isNotEmpty()) {
                            val locationState =
                                PersistFilteredLocation(
                                    city.ifEmpty { country },
                                    country,
                                    lat,
                                    lon,
                                    sate.ifEmpty { if (city.isEmpty()) country else city },
                                    "0"
                                )
                            // Stored on the shared view model before saveSelectedFilters runs,
                            // because that method copies persistFilteredLocation into the new
                            // filter object.
                            seekingViewModel.persistFilteredLocation = locationState
                            tvSelectedLocation.text = if (city.isNotEmpty()) city else country
                            seekingViewModel.saveSelectedLocationType("others")
                            laySelectedLocation.visible()
                            // setValue turns this switch on without entering onCheckedChanged,
                            // which would clear the text just set and open the picker again.
                            swLocationOther.setValue(true)

                            setSelectedUnselectedFont(true, tvOtherLoc)

                            saveSelectedFilters()
                        } else if (tvSelectedLocation.text.toString().isEmpty()) {
                            // No coordinates and no place shown from before, so the screen falls
                            // back to GPS. Opening the picker through the switch clears
                            // tvSelectedLocation first, so this branch applies there. Tapping the
                            // shown place keeps the old text, so the earlier choice stays. Turning
                            // swGps on here fires no callback, so observeLatestLocation is called
                            // directly.
                            swLocationOther.setValue(false)
                            laySelectedLocation.gone()
                            setSelectedUnselectedFont(false, tvOtherLoc)
                            binding.includedLocation.swGps.setValue(true)
                            observeLatestLocation()
                        }
                    }
                }
            }
        }

    /**
     * All five view models are activity-scoped, so their state is shared with other screens of the
     * same activity and outlives this fragment's view.
     */
    private val currentLocationProviderViewModel by activityViewModels<CurrentLocationProviderViewModel>()
    private val seekingFiltersViewModel by activityViewModels<SeekingFiltersViewModel>()
    internal val seekingViewModel by activityViewModels<SeekingViewModel>()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    private val userLocationsViewModel by activityViewModels<UserLocationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSeekingFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: listeners are detached before any widget is set, and the bars get their
     * ranges before persisted values are written into them. Collectors also start before
     * checkLastSelectedData pushes seeded data. The last step calls setValue, which leaves all
     * switch listeners attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialization()
        setRangeBars()
        initFonts()
        setClickListener()
        setLocations()
        persistedDataObserver()
        checkLastSelectedData()
        saveLastPersistedData()
        checkPhoneLocationEnabled()
    }

    /**
     * GPS starts on only if location services and permission are available and no other location
     * switch is already checked by the restored data.
     */
    private fun checkPhoneLocationEnabled() {
        binding.includedLocation.swGps.setValue(isGPSSwitchEnabled())
    }

    /**
     * Copies whatever the persisted flow holds right now into the saved filters, so the saved copy
     * matches the screen's starting state.
     */
    private fun saveLastPersistedData() {
        seekingFiltersViewModel.updateSavedFilters(
            seekingFiltersViewModel.seekingFiltersPersistedData.value
        )
    }

    private fun setClickListenerForLocationSwitch(clickListener: SeekingFiltersFragment?) {
        binding.includedLocation.apply {
            swGps.setOnCheckedChangeListener(
                clickListener
            )
            swLocationOther.setOnCheckedChangeListener(
                clickListener
            )
            swLocationone.setOnCheckedChangeListener(
                clickListener
            )
            swLocationtwo.setOnCheckedChangeListener(
                clickListener
            )
            swLocationThree.setOnCheckedChangeListener(
                clickListener
            )
        }
        binding.swMale.setOnCheckedChangeListener(clickListener)
        binding.swFemale.setOnCheckedChangeListener(clickListener)
    }

    /**
     * Seeds the persisted data only on the first visit. A view-model flag guards this, and this
     * method sets the flag before seeding; later visits reuse what the activity-scoped view model
     * already holds.
     */
    private fun checkLastSelectedData() {
        if (!seekingFiltersViewModel.updatedIsInitialFlag) {
            seekingFiltersViewModel.updateIsInitialUpdateFlag(true)
            val seekingFiltersInitial = seekingViewModel.seekingFiltersInitial
            val updatedSeekingFiltersInitial = getSavedLocation(seekingFiltersInitial)
            // getSavedLocation mutates its argument and returns the same object, so this location
            // already carries any coordinates copied from a matched saved location.
            seekingViewModel.persistFilteredLocation = seekingFiltersInitial.location
            seekingFiltersViewModel.updateSeekingFiltersPersistedData(updatedSeekingFiltersInitial)
        }
    }

    /**
     * Restores which location switch should be on. A non-empty userLocation is matched by
     * locationUID against the first three entries of the user-locations value; on a match the
     * matching flag is set and its coordinates are copied as strings. If the list is null or
     * empty, or nothing matches, no flag is set. An empty userLocation instead reads the last
     * applied selection from preferences.
     */
    private fun getSavedLocation(
        seekingFiltersInitial: SeekingFiltersInitial,
    ): SeekingFiltersInitial {
        // Reads the flow's current value once; locations that arrive later are not applied here.
        val listOfLocations = userLocationsViewModel.userLocationsState.value
        val locationUID = seekingFiltersInitial.location.userLocation

        if (locationUID.isNotEmpty()) {
            val persistFilteredLocation = seekingFiltersInitial.location
            if (!listOfLocations.isNullOrEmpty()) {
                if (locationUID == listOfLocations.getOrNull(0)?.locationUID) {
                    seekingFiltersInitial.selectedFirstLocation = true
                    persistFilteredLocation.latitude = listOfLocations[0].latitude.toString()
                    persistFilteredLocation.longitude = listOfLocations[0].longitude.toString()
                } else {
                    if (locationUID == listOfLocations.getOrNull(1)?.locationUID) {
                        seekingFiltersInitial.selectedSecondLocation = true
                        persistFilteredLocation.latitude = listOfLocations[1].latitude.toString()
                        persistFilteredLocation.longitude = listOfLocations[1].longitude.toString()
                    } else {
                        if (locationUID == listOfLocations.getOrNull(2)?.locationUID) {
                            seekingFiltersInitial.selectedThirdLocation = true
                            persistFilteredLocation.latitude =
                                listOfLocations[2].latitude.toString()
                            persistFilteredLocation.longitude =
                                listOfLocations[2].longitude.toString()
                        }
                    }
                }
            }
        } else {
            // Only gps and others are recognised, setting userLocation to 1 and 0 respectively; an
            // empty or other stored string leaves every location flag as it was.
            val savedSelection = SAPreferences.readString(requireContext(), "seek_applied_selection")
            if (savedSelection.isNotEmpty()) {
                if (savedSelection == "gps") {
                    seekingFiltersInitial.isGpsSelected = true
                    seekingFiltersInitial.location.userLocation = "1"
                } else if (savedSelection == "others") {
                    seekingFiltersInitial.isOtherLocationSelected = true
                    seekingFiltersInitial.location.userLocation = "0"
                }
            }
        }
        return seekingFiltersInitial
    }

    /**
     * Starts with the apply flag cleared and all switch listeners removed, so restoring values
     * cannot trigger saves. PermissionUtil is given this fragment as the target of its
     * ResultCallBack for later permission results.
     */
    private fun initialization() {
        seekingFiltersViewModel.updateNewFilterApplied(false)
        handleOnBackPressed()
        setClickListenerForLocationSwitch(null)
        PermissionUtil.setPermissionCallBack(this)
        @Suppress("UNUSED_VARIABLE") val permissionUtil = PermissionUtil(this@SeekingFiltersFragment)
    }


    /**
     * Collection is tied to the view lifecycle scope, so it is cancelled when the view is
     * destroyed and started again on the next onViewCreated.
     */
    private fun setLocations() {
        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.userLocationsState
                .collect(
                    LocationCountCollector(this@SeekingFiltersFragment)
                )
        }
    }

    /**
     * Called from saveSelectedFilters; the collector receives this fragment and each
     * user-locations value.
     */
    private fun checkForLocationSelectCheck() {
        viewLifecycleOwner.lifecycleScope.launch {
            userLocationsViewModel.userLocationsState
                .collect(
                    LocationCheckCollector(this@SeekingFiltersFragment)
                )
        }
    }

    /**
     * Two independent collectors, one for the persisted filter data and one for the apply button
     * visibility, each given this fragment and bound to the view lifecycle.
     */
    private fun persistedDataObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            seekingFiltersViewModel.seekingFiltersPersistedData
                .collect(
                    PersistedDataCollector(this@SeekingFiltersFragment)
                )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            seekingFiltersViewModel.applyFilterButtonVisibility
                .collect(
                    ApplyButtonCollector(this@SeekingFiltersFragment)
                )
        }
    }

    /**
     * Writes a filter object back into the widgets. Switches are set through setValue, so no
     * onCheckedChanged and no save fires while restoring. With isUnitMeasurement the stored radius
     * is multiplied by 1.6 for the bar, e.g. 100 becomes 160, the inverse of the radius getter.
     */
    internal fun setLastPersistedData(seekingFiltersInitial: SeekingFiltersInitial) {
        binding.includeDistanceSection.rbDistance.selectedMaxValue =
            if (metaDataViewModel.isUnitMeasurement()) {
                (seekingFiltersInitial.radius * 1.6).roundToInt()
            } else {
                seekingFiltersInitial.radius
            }

        binding.rbAge.selectedMinValue = seekingFiltersInitial.minAge.toInt()
        binding.rbAge.selectedMaxValue = seekingFiltersInitial.maxAge.toInt()
        binding.swMale.setValue(seekingFiltersInitial.isMaleSelected)
        binding.swFemale.setValue(seekingFiltersInitial.isFemaleSelected)
        binding.includedLocation.swLocationone.setValue(seekingFiltersInitial.selectedFirstLocation)
        binding.includedLocation.swLocationtwo.setValue(seekingFiltersInitial.selectedSecondLocation)
        binding.includedLocation.swLocationThree.setValue(seekingFiltersInitial.selectedThirdLocation)
        // The shared location is replaced with the restored one, so a later saveSelectedFilters
        // copies it back unchanged.
        seekingViewModel.persistFilteredLocation = seekingFiltersInitial.location
        binding.includedLocation.apply {
            swGps.setValue(seekingFiltersInitial.isGpsSelected)
            swLocationOther.setValue(seekingFiltersInitial.isOtherLocationSelected)
            // Only the other-location choice shows a place name. It uses the stored city, which
            // the picker path fills with the country when the city is empty.
            if (seekingFiltersInitial.isOtherLocationSelected) {
                laySelectedLocation.visible()
                tvSelectedLocation.text = seekingFiltersInitial.location.city
            } else {
                laySelectedLocation.gone()
                tvSelectedLocation.text = ""
            }
        }
    }

    /**
     * True only when location services are on, permission is granted and none of the four other
     * location switches is checked; e.g. a restored saved-location selection keeps GPS off.
     */
    private fun isGPSSwitchEnabled(): Boolean {
        return if (requireActivity().isGPSEnabled() && PermissionUtil.checkLocationPermissions(
                requireContext()
            )
        ) {
            !binding.includedLocation.swLocationone.isChecked
                    && !binding.includedLocation.swLocationtwo.isChecked
                    && !binding.includedLocation.swLocationThree.isChecked
                    && !binding.includedLocation.swLocationOther.isChecked
        } else {
            false
        }
    }


    private fun setClickListener() {
        binding.apply {
            btApplyfilters.setOnClickListener(this@SeekingFiltersFragment)
            buttonBack.setOnClickListener(this@SeekingFiltersFragment)
            binding.includedLocation.tvSelectedLocation.setOnClickListener(this@SeekingFiltersFragment)
            rbAge.setOnRangeSeekBarChangeListener(this@SeekingFiltersFragment)
            includeDistanceSection.rbDistance.setOnRangeSeekBarChangeListener(this@SeekingFiltersFragment)
        }
    }

    /**
     * With permission, the location is read at once. Otherwise permission is requested, and
     * PermissionUtil reports back through the callbacks on this fragment.
     */
    private fun getCurrentLocation() {
        if (PermissionUtil.checkLocationPermissions(requireContext())) {
            observeLatestLocation()
        } else {
            PermissionUtil.requestLocationPermissions()
        }
    }

    /**
     * With location services off, the GPS switch is turned back off and the settings request is
     * shown. Otherwise the lookup starts on the IO dispatcher in the view lifecycle scope. Each
     * emission of locationState goes to handleLocationResult, and collectLatest cancels the
     * handling of the previous one.
     */
    override fun observeLatestLocation() {
        if (activity?.isGPSEnabled() == false) {
            binding.includedLocation.swGps.setValue(false)
            PermissionUtil.displayLocationSettingsRequest(requireContext())
        } else {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                currentLocationProviderViewModel.getLatestLocation(requireContext())
                currentLocationProviderViewModel.locationState.collectLatest {
                    handleLocationResult(this@SeekingFiltersFragment, it)
                }
            }
        }
    }

    /**
     * Both denial paths switch GPS off through setValue, so no further location request is
     * triggered.
     */
    override fun onPermissionsDenied() {
        binding.includedLocation.swGps.setValue(false)
    }

    override fun showSettingsDialog() {
        binding.includedLocation.swGps.setValue(false)
        AlertUtils.showAlertDialog(
            requireContext(),
            getString(R.string.loc_perm_required),
            getString(R.string.loc_perm_denied)
        ) {
            CommonFunctions.goToPermissionSettings(
                requireContext()
            )
        }
    }

    /**
     * Rebuilds the whole filter from the widgets instead of patching the previous object, so every
     * switch, both bars and the shared location are read afresh. It is called without arguments
     * after every switch or bar change and on back, and with true from the apply button.
     */
    internal fun saveSelectedFilters(isFilterApplied: Boolean = false) {
        val newSeekingFiltersInitial = SeekingFiltersInitial()
        newSeekingFiltersInitial.radius = radius
        newSeekingFiltersInitial.minAge = binding.rbAge.selectedMinValue.toInt()
        newSeekingFiltersInitial.maxAge = binding.rbAge.getMaxAge()
        checkForLocationSelectCheck()
        newSeekingFiltersInitial.location =
            seekingViewModel.persistFilteredLocation
        newSeekingFiltersInitial.isGpsSelected = binding.includedLocation.swGps.isChecked
        val locationText = binding.includedLocation.tvSelectedLocation.text
        // isOtherLocationSelected is taken from the switch only while a place name is shown; with
        // empty text it keeps the value SeekingFiltersInitial() gave it.
        if (locationText.isNotEmpty()) {
            newSeekingFiltersInitial.isOtherLocationSelected =
                binding.includedLocation.swLocationOther.isChecked
        }
        newSeekingFiltersInitial.selectedFirstLocation =
            binding.includedLocation.swLocationone.isChecked
        newSeekingFiltersInitial.selectedSecondLocation =
            binding.includedLocation.swLocationtwo.isChecked
        newSeekingFiltersInitial.selectedThirdLocation =
            binding.includedLocation.swLocationThree.isChecked
        newSeekingFiltersInitial.isFemaleSelected = binding.swFemale.isChecked
        newSeekingFiltersInitial.isMaleSelected = binding.swMale.isChecked
        seekingFiltersViewModel.updateApplyButtonVisibility(newSeekingFiltersInitial)

        seekingFiltersViewModel.updateSeekingFiltersPersistedData(newSeekingFiltersInitial)
        // Applying also makes this filter the active and saved one, marks a new filter as applied
        // and leaves the screen.
        if (isFilterApplied) {
            seekingViewModel.filterApplied(false)
            seekingViewModel.updateSeekingFiltersInitial(newSeekingFiltersInitial)
            seekingFiltersViewModel.updateSavedFilters(newSeekingFiltersInitial)
            seekingFiltersViewModel.updateNewFilterApplied(true)
            findNavController().popBackStack()
        }
    }

    /**
     * Converts the distance bar back to the stored radius. With isUnitMeasurement it divides by
     * 1.6 and rounds: 160 gives 100, and 161 gives 100.625, so 101. Otherwise the bar value is
     * used as is.
     */
    private val radius
        get(): Int {
            return if (metaDataViewModel.isUnitMeasurement()) {
                (binding.includeDistanceSection.rbDistance.selectedMaxValue.toInt() / 1.6).roundToInt()
            } else {
                binding.includeDistanceSection.rbDistance.selectedMaxValue.toInt()
            }
        }

    /**
     * Turns exactly one of the five location switches on, matching the key case-insensitively; an
     * unknown key turns them all off. setValue keeps these changes from firing onCheckedChanged.
     */
    private fun setCheckedSwapForLocation(which: String) {
        binding.includedLocation.apply {
            swLocationOther.setValue(which.equals("other", true))
            swLocationone.setValue(which.equals("one", true))
            swLocationtwo.setValue(which.equals("two", true))
            swLocationThree.setValue(which.equals("three", true))
            swGps.setValue(which.equals("gps", true))
        }
    }

    /**
     * GPS becomes the fallback: it is turned on only when none of the other four location switches
     * is checked. Since setValue does not fire onCheckedChanged, this path starts no location
     * lookup.
     */
    private fun getAllFalseTheGpsTrue() {
        binding.includedLocation.apply {
            swGps.setValue(
                !(swLocationone.isChecked || swLocationtwo.isChecked || swLocationThree.isChecked || swLocationOther.isChecked)
            )
        }
    }

    /**
     * Exceptions are printed and swallowed, and the fonts then stay null.
     */
    private fun initFonts() {
        try {
            normalFont =
                Typeface.createFromAsset(requireContext().assets, "fonts/SourceSansPro-Regular.otf")
            semiboldFont =
                Typeface.createFromAsset(requireContext().assets, "fonts/SourceSansPro-Semibold.otf")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Age runs from 18 to 60 with the full range selected. Distance spans 0 to 1600 on the bar in
     * both branches. The default selection is 160 with isUnitMeasurement and 100 otherwise, and
     * either one maps to a radius of 100 through the radius getter.
     */
    private fun setRangeBars() {
        binding.rbAge.apply {
            setRangeType(2)

            setRangeValues(18, 60)
            selectedMinValue = 18
            selectedMaxValue = 60
        }

        if (metaDataViewModel.isUnitMeasurement()) {
            binding.includeDistanceSection.rbDistance.apply {
                setRangeType(14)
                setRangeValues(0, 1600)
                selectedMaxValue = 160
            }


        } else {
            binding.includeDistanceSection.rbDistance.apply {
                setRangeType(0)
                setRangeValues(0, 1600)
                selectedMaxValue = 100
            }
        }
    }

    /**
     * When a place is already shown, the picker gets the extra yes set to true and the current
     * name under location; otherwise it starts with no extras.
     */
    private fun redirectToOtherLocation() {
        val intent = Intent(requireContext(), TomActivity::class.java)
        if (binding.includedLocation.tvSelectedLocation.text.toString().isNotEmpty()) {
            intent.putExtra("yes", true)
            intent.putExtra(
                "location",
                binding.includedLocation.tvSelectedLocation.text.toString()
            )
        }
        launcher.launch(intent)
    }

    /**
     * For apply, available data is cleared before saving. The seeking profile state is reset and
     * the apply button hidden afterwards, and these two calls still run after
     * saveSelectedFilters(true) has popped the back stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_applyfilters -> {
                seekingViewModel.clearAvailableData()
                saveSelectedFilters(true)
                seekingViewModel.resetSeekingProfileState()
                seekingFiltersViewModel.hideApplyButtonStatus()
            }

            R.id.button_back -> backPressAction()

            // Tapping the shown place opens the picker again without clearing the text, unlike
            // toggling the other-location switch.
            R.id.tv_selected_location -> {
                setCheckedSwapForLocation("other")
                redirectToOtherLocation()
            }
        }
    }

    /**
     * A change on either bar ends in saveSelectedFilters, which reads both bars from the widgets.
     */
    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<Number>?,
        minValue: Number?,
        maxValue: Number?,
    ) {

        when (bar?.id) {
            R.id.rb_distance -> {
            }
        }
        saveSelectedFilters()
    }

    /**
     * Programmatic changes made through setValue do not arrive here. Each case reacts to the
     * toggle, and all of them end in one saveSelectedFilters.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Turning GPS on makes it the only location choice and starts a location lookup;
            // turning it off only updates the label.
            R.id.sw_gps -> {
                setSelectedUnselectedFont(isChecked, binding.includedLocation.tvGps)
                if (isChecked) {
                    seekingViewModel.saveSelectedLocationType("gps")
                    setCheckedSwapForLocation("gps")
                    getCurrentLocation()
                }
            }

            // The previously picked place is cleared whether the switch goes on or off. On opens
            // the picker; off lets GPS take over if nothing else is checked.
            R.id.sw_location_other -> {
                binding.includedLocation.laySelectedLocation.gone()
                binding.includedLocation.tvSelectedLocation.text = ""
                setSelectedUnselectedFont(isChecked, binding.includedLocation.tvOtherLoc)
                if (isChecked) {
                    setCheckedSwapForLocation("other")
                    redirectToOtherLocation()
                } else {
                    getAllFalseTheGpsTrue()
                }
            }

            // Checking a saved location makes it the only location choice; unchecking it falls
            // back to GPS when no other location is on. The two cases below follow the same
            // pattern.
            R.id.sw_locationone -> {

                if (isChecked) {
                    setCheckedSwapForLocation("one")
                } else {
                    getAllFalseTheGpsTrue()
                }

                setSelectedUnselectedFont(isChecked, binding.includedLocation.tvFirstLoc)
            }

            R.id.sw_locationtwo -> {
                if (isChecked) {
                    setCheckedSwapForLocation("two")
                } else {
                    getAllFalseTheGpsTrue()
                }

                setSelectedUnselectedFont(isChecked, binding.includedLocation.tvSecLoc)
            }

            R.id.sw_location_three -> {
                if (isChecked) {
                    setCheckedSwapForLocation("three")
                } else {
                    getAllFalseTheGpsTrue()
                }

                setSelectedUnselectedFont(isChecked, binding.includedLocation.tvThirdLoc)
            }

            R.id.sw_male -> {
                setSelectedUnselectedFont(isChecked, binding.tvMale)
            }

            R.id.sw_female -> {
                setSelectedUnselectedFont(isChecked, binding.tvFemale)
            }

            else -> {
            }
        }
        saveSelectedFilters()
    }

    /**
     * Sets a switch without triggering onCheckedChanged: the listeners of all seven switches are
     * removed, the state is set, and this fragment is attached again. The label matching the
     * switch id is then updated the same way a user toggle would update it.
     */
    fun SwitchCompat.setValue(isChecked: Boolean) {
        setClickListenerForLocationSwitch(null)
        setChecked(isChecked)
        setClickListenerForLocationSwitch(this@SeekingFiltersFragment)
        when (this@setValue.id) {
            R.id.sw_female -> {
                setSelectedUnselectedFont(isChecked, binding.tvFemale)
            }

            R.id.sw_gps -> setSelectedUnselectedFont(isChecked, binding.includedLocation.tvGps)
            R.id.sw_location_other -> setSelectedUnselectedFont(
                isChecked,
                binding.includedLocation.tvOtherLoc
            )

            R.id.sw_location_three -> setSelectedUnselectedFont(
                isChecked,
                binding.includedLocation.tvThirdLoc
            )

            R.id.sw_locationone -> setSelectedUnselectedFont(
                isChecked,
                binding.includedLocation.tvFirstLoc
            )

            R.id.sw_locationtwo -> setSelectedUnselectedFont(
                isChecked,
                binding.includedLocation.tvSecLoc
            )

            R.id.sw_male -> {
                setSelectedUnselectedFont(isChecked, binding.tvMale)
            }

            else -> {
            }
        }
    }

    // listener use for back press in this fragment ---
    private fun handleOnBackPressed() {
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressAction()
                }

            }
        )
    }

    /**
     * Back, from the system or from the on-screen button, saves the current widgets as persisted
     * data without applying them, then leaves.
     */
    private fun backPressAction() {
        saveSelectedFilters()
        findNavController().popBackStack()
    }
}
