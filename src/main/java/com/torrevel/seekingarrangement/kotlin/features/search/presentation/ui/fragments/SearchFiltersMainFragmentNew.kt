/*
 * Drives the search-filter screen, keeping its widgets in step with activity-scoped view models
 * shared with the other search screens. On view creation it wires listeners and decodes the last
 * stored search into the persisted filter state, once per SearchFiltersViewModel. It also starts
 * collectors for persisted filters, saved searches and user locations. Most user changes end in
 * saveSelectedFilters, which reads the widgets into a fresh SearchFiltersInitial and pushes it to
 * searchFiltersPersistedData; applying also routes that object to SearchViewModel by the selected
 * sort tab and pops back. Code-driven switch changes go through SwitchCompat.setValue, which
 * detaches the listeners so that restoring state does not re-run change handling.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar
import com.torrevel.seekingarrangement.databinding.FragmentMainFiltersSearchBinding
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.common.isGPSEnabled
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.openActivity
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.customviews.rangebar.WeightSliderHelper
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.common.tooltips.showTouToolTip
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.openSaveSearchDeleteDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.openSaveSearchRenameDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.openSaveSearchResultsDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.ParamsStringsDecoder
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.RESULT_CODE_101
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.RESULT_CODE_2
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.convertKmToMile
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.convertMileToKm
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.AppliedSavedSearchHandling
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.AdvanceFilters
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter.SavedSearchSpinnerAdapter
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.OnAdvanceBackClick
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SaveSearchActionListener
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.views.activities.NewSeekingTagSelectionActivity
import com.torrevel.seekingarrangement.views.activities.WilfTooltipActivity
import eu.fiskur.chipcloud.ChipCloud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Implements every listener interface itself, so one instance is the callback for the text field,
 * range bars, switches, clicks, permission results, saved-search dialogs and the saved-search
 * spinner.
 */
class SearchFiltersMainFragmentNew : BaseFragment(), TextWatcher,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, CompoundButton.OnCheckedChangeListener, OnAdvanceBackClick,
    PermissionUtil.ResultCallBack, View.OnClickListener, SaveSearchActionListener,
    AdapterView.OnItemSelectedListener {

    /**
     * All six view models are scoped to the activity, so their state outlives this view and is
     * shared with the screens navigated to from here, such as the advanced-filter and
     * restriction-info destinations.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()
    internal val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels()
    private val currentLocationProviderViewModel: CurrentLocationProviderViewModel by activityViewModels()
    private val userLocationsViewModel: UserLocationsViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentMainFiltersSearchBinding
    /**
     * Rebuilt by setSavedSearchDropDown for each new view, seeded from
     * searchViewModel.defaultSavedList.
     */
    lateinit var savedSearchSpinnerAdapter: SavedSearchSpinnerAdapter
    /**
     * Held so onDestroyView can remove the window-focus listener that setSavedSearchDropDown adds.
     */
    private var savedSearchFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * Cancelled and replaced on every checkForLocationSelectCheck call, so at most one
     * LocationSelectCheckCollector runs at a time.
     */
    private var locationSelectCheckJob: Job? = null
    /**
     * Cancelled and replaced on every observeLatestLocation call, so only the newest location
     * request is collected.
     */
    private var latestLocationJob: Job? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Both the tag picker and the location picker are launched
     * through it, and the result code picks the branch.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CODE_2) {
                val data = it.data
                binding.includeLocationSection.apply {
                    searchFiltersViewModel.apply {
                        if (data != null) {
                            // Missing extras become empty strings, so a result without a place
                            // falls through to the no-coordinates branch below.
                            val city = data.getStringExtra("city") ?: ""
                            val country = data.getStringExtra("country") ?: ""
                            val lat = data.getStringExtra("lat") ?: ""
                            val lon = data.getStringExtra("lon") ?: ""
                            val region = data.getStringExtra("region") ?: ""
                            // A place is accepted only when both coordinates are present. With
                            // city empty, country "France" and region empty, the stored name and
                            // region both become "France". The trailing "0" is the userLocation
                            // value that setupLastSelectedFilters later tests to restore this
                            // label.
                            if (lat.isNotEmpty() && lon.isNotEmpty()) {
                                persistFilteredLocation = PersistFilteredLocation(
                                    city.ifEmpty { country },
                                    country,
                                    lat,
                                    lon,
                                    region.ifEmpty { city.ifEmpty { country } },
                                    "0"
                                )
                                // The visible label prefers the city and falls back to the
                                // country, matching the name stored just above.
                                if (city.isEmpty()) {
                                    tvSelectedLocation.text = country
                                } else {
                                    tvSelectedLocation.text = city
                                }
                                binding.includeLocationSection.laySelectedLocation.visible()
                            } else {
                                // With no coordinates, the screen returns to GPS only if no
                                // earlier place is shown; an existing label and its stored
                                // location are kept.
                                if (binding.includeLocationSection.tvSelectedLocation.text
                                        .toString().isEmpty()
                                ) {
                                    resetOtherLocation()
                                    // setValue switches GPS on without firing onCheckedChanged, so
                                    // the location fetch is started explicitly on the next line.
                                    binding.includeLocationSection.swGps.setValue(true)
                                    observeLatestLocation()
                                }
                            }
                        }
                    }
                }

            } else if (it.resultCode == RESULT_CODE_101) {
                // The selection is read from searchFiltersViewModel.tagList, not from the result
                // intent.
                val selectedTags = searchFiltersViewModel.tagList
                Timber.e("selectedTags=" + selectedTags.map { it.value })
                // selectedComponent was set by openSeekingSelectorActivity before launch.
                // "seeking" edits the show list, and any other value edits the don't-show list.
                if (searchFiltersViewModel.searchFiltersInitial.selectedComponent == "seeking") {
                    searchFiltersViewModel.searchFiltersInitial.showMemberSeekingList.clear()
                    if (selectedTags.isNotEmpty()) {
                        searchFiltersViewModel.searchFiltersInitial.showMemberSeekingList.addAll(
                            selectedTags
                        )
                        // Redraws this list's chips, then showMemberSeeking strips the same tags
                        // from the opposite list and redraws that one, so one tag cannot stay in
                        // both lists.
                        resetView(true)
                        showMemberSeeking()
                    } else {
                        // The list was already cleared above, so only the chips remain to be
                        // removed.
                        binding.includeAdvanceFilters.flexboxWilflookingfor.removeAllViews()
                    }
                } else {
                    searchFiltersViewModel.searchFiltersInitial.dontShowMemberSeekingList.clear()
                    if (selectedTags.isNotEmpty()) {
                        searchFiltersViewModel.searchFiltersInitial.dontShowMemberSeekingList.addAll(
                            selectedTags
                        )
                        resetView(false)
                        dontShowMemberSeeking()
                    } else {
                        binding.includeAdvanceFilters.flexboxWilfnotlookingfor.removeAllViews()
                    }
                }
                // Persists the edited tag lists together with the current widget values.
                saveSelectedFilters()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Hands itself to the view model as its OnAdvanceBackClick before returning the inflated
        // root.
        binding = FragmentMainFiltersSearchBinding.inflate(inflater, container, false)
        searchFiltersViewModel.onAdvanceBackClick = this
        return binding.root
    }

    /**
     * Order matters here. init sets up the spinner, listeners, range bars and location collection.
     * updateInitials writes any decoded last search before observeInitialFilters starts collecting
     * the persisted data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setClickListener()
        updateInitials()
        observeInitialFilters()

        saveSearchResultObserver()
        saveSearchDeleteObserver()
        // Requests the saved-search list; its result arrives through the collector that init
        // launched in getSavedSearchResultObserver.
        searchViewModel.getSavedSearchResult()
        // May switch the screen to GPS when the device allows it and no saved location is chosen;
        // see checkPhoneLocation.
        checkPhoneLocation()
        limitedExposure()

    }

    private fun limitedExposure() {
        // isLimitedExposureActive is compared with true, so a null result hides the tooltip icon
        // as well.
        binding.toolTipLimitedExp.isVisible = metaDataViewModel.isLimitedExposureActive() == true
    }

    private fun limitedExposureTooltip() {
        // The tooltip opens only when an expiry text exists; a null or empty text makes the click
        // do nothing.
        if (!metaDataViewModel.expiryLimitedExposure().isNullOrEmpty()) {
            requireContext().showTouToolTip(
                binding.toolTipLimitedExp,
                metaDataViewModel.expiryLimitedExposure() ?: ""
            )
        }
    }

    private fun checkPhoneLocation() {
       // When isGPSSwitchEnabled holds, the other-location label is cleared, GPS is set on without
       // callbacks, and a fresh location fetch is started.
       if (isGPSSwitchEnabled()) {
           resetOtherLocation()
           binding.includeLocationSection.swGps.setValue(true)
           observeLatestLocation()
       }
    }

    private fun isGPSSwitchEnabled(): Boolean {
        return binding.includeLocationSection.run {
            // True only when device GPS is on, location permission is granted, and none of the
            // four saved or other-location switches is checked.
            requireActivity().isGPSEnabled() && PermissionUtil.checkLocationPermissions(requireContext())
                    && !swLocationone.isChecked
                    && !swLocationtwo.isChecked
                    && !swLocationThree.isChecked
                    && !swLocationOther.isChecked
        }
    }

    private fun saveSearchDeleteObserver() {
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.deleteSavedSearchState.collect(SaveSearchDeleteCollector(this@SearchFiltersMainFragmentNew))
        }
    }

    private fun saveSearchResultObserver() {
        // Rename results from SearchViewModel are collected for the lifetime of this view and
        // handed to a collector that holds this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.renameSelectedSavedSearch.collect(SaveSearchResultCollector(this@SearchFiltersMainFragmentNew))
        }
    }

    private fun updateInitials() {
        // The flag lives on the activity-scoped view model, so this block runs once per view
        // model. Later recreations of the view keep the filters already in memory instead of
        // decoding the stored search again.
        if (!searchFiltersViewModel.updatedIsInitialFlag) {
            searchFiltersViewModel.updateIsInitialUpdateFlag(true)
            if (metaDataViewModel.getLastSearch().isNotEmpty()) {
                // Decodes the stored last-search string using the current user locations, which
                // may still be null if they have not loaded.
                val prevSaveSearch = ParamsStringsDecoder.savedSearchDecoder(
                    metaDataViewModel.getLastSearch(), requireContext(),
                    userLocationsViewModel.userLocationsState.value
                )
                searchFiltersViewModel.searchFiltersInitial = prevSaveSearch
                searchViewModel.searchFiltersInitial = prevSaveSearch
                searchFiltersViewModel.persistFilteredLocation = prevSaveSearch.persistFilteredLocation
                searchFiltersViewModel.updateSearchFiltersPersistedData(
                    prevSaveSearch
                )
            }
            // Runs whether or not a last search existed, so the working copy becomes whatever the
            // persisted data holds after the decode step.
            searchFiltersViewModel.searchFiltersInitial =
                searchFiltersViewModel.searchFiltersPersistedData.value
        }
    }

    private fun setLocations() {
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull holds the collector back until the user locations have loaded at least
            // once.
            userLocationsViewModel.userLocationsState.filterNotNull().collect(SetLocationsCollector(this@SearchFiltersMainFragmentNew))
        }
    }

    private fun observeInitialFilters() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Persisted filter updates, including those pushed by saveSelectedFilters, reach
            // InitialFiltersCollector for as long as this view lives.
            searchFiltersViewModel.searchFiltersPersistedData.collect(InitialFiltersCollector(this@SearchFiltersMainFragmentNew))
        }
    }

    /**
     * Pushes a SearchFiltersInitial into the widgets. Switches go through setValue, so restoring
     * state logs no analytics events and triggers no saves.
     */
    fun setupLastSelectedFilters(searchFiltersInitial: SearchFiltersInitial) {
        binding.apply {
            searchFiltersViewModel.apply {
                // The tag lists are set on the view model first, because resetView draws its chips
                // from the view model's searchFiltersInitial lists.
                setShowMemberSeeking(searchFiltersInitial.showMemberSeekingList)
                resetView(true)
                setDontShowMemberSeeking(searchFiltersInitial.dontShowMemberSeekingList)
                resetView(false)
            }

            // setText is skipped when the text already matches, so the cursor and the text
            // watchers are left alone.
            if (etProfiletext.text.toString() != searchFiltersInitial.profileTextInitial) {
                etProfiletext.setText(searchFiltersInitial.profileTextInitial)
            }

            // radius is stored in miles. Metric users get it converted and rounded, so a
            // conversion result of 160.9 puts the slider at 161. An empty unit setting is treated
            // like the imperial case.
            if (metaDataViewModel.getUnitMeasurement().isNotEmpty()) {
                if (metaDataViewModel.getUnitMeasurement().equals("metric", true)) {
                    val roundedValue =
                        convertMileToKm(searchFiltersInitial.radius.toDouble()).roundToInt()
                    includeDistanceSection.rangeSeekbar.setSelectedMaxValue(
                        roundedValue
                    )
                } else {
                    includeDistanceSection.rangeSeekbar.setSelectedMaxValue(
                        searchFiltersInitial.radius
                    )
                }
            } else {
                includeDistanceSection.rangeSeekbar.setSelectedMaxValue(
                    searchFiltersInitial.radius
                )
            }
            includeBasicFilters.run {
                rbAge.setSelectedMaxValue(searchFiltersInitial.maxAge)
                rbAge.setSelectedMaxValue(searchFiltersInitial.maxAge)
                rbAge.setSelectedMinValue(searchFiltersInitial.minAge)
                rbHeight.setSelectedMaxValue(searchFiltersInitial.maxHeight)
                rbHeight.setSelectedMinValue(searchFiltersInitial.minHeight)
                // Weight is restored by attribute keys through WeightSliderHelper rather than by
                // slider positions.
                setInitialWeight(searchFiltersInitial.minWeight, searchFiltersInitial.maxWeight)
                swIdVerified.setValue(searchFiltersInitial.idVerifiedSelected)
                swIdSelfie.setValue(searchFiltersInitial.idSelfieVerifiedSelected)
                swDiamond.setValue(searchFiltersInitial.diamondSelected)
                swHasPhotos.setValue(searchFiltersInitial.hasPhotosSelected)
                swBackgroundCheck.setValue(searchFiltersInitial.hasBackgroundSelected)
                swPremium.setValue(searchFiltersInitial.premiumSelected)
                swOnline.setValue(searchFiltersInitial.hasOnlineSelected)
                swViewedme.setValue(searchFiltersInitial.viewedMeSelected)
                swUnviewed.setValue(searchFiltersInitial.unviewedSelected)
                swViewed.setValue(searchFiltersInitial.viewedSelected)
                swFavorited.setValue(searchFiltersInitial.favoritedSelected)
                swFavoritedme.setValue(searchFiltersInitial.favouritedmeSelected)
            }
            includeLocationSection.run {
                swLocationone.setValue(searchFiltersInitial.selectedFirstLocation)
                swLocationtwo.setValue(searchFiltersInitial.selectedSecondLocation)
                swLocationThree.setValue(searchFiltersInitial.selectedThirdLocation)
                // The other-location label is restored only when the flag is set, its text is
                // non-empty, and the stored location carries userLocation "0". That is the value
                // the location-result branch writes. selectedGPS is cleared on the passed object
                // itself, not on the GPS switch.
                if (searchFiltersInitial.selectedOtherLocation && searchFiltersInitial.selectedOtherLocationText.isNotEmpty() && searchFiltersInitial.persistFilteredLocation.userLocation == "0") {
                    searchFiltersInitial.selectedGPS = false
                    swLocationOther.setValue(searchFiltersInitial.selectedOtherLocation)
                    tvSelectedLocation.text = searchFiltersInitial.selectedOtherLocationText
                    binding.includeLocationSection.laySelectedLocation.visible()
                }
            }
            // An empty map resets every advanced-filter label to the any_txt text. Otherwise only
            // keys present in the map are updated; unknown keys are ignored and absent ones keep
            // their current label.
            if (searchFiltersInitial.selectedAdvanceFilters.isEmpty()) {
                val views = listOf(
                    includeAdvanceFilters.tvSelectedGenderpreference,
                    includeAdvanceFilters.tvSelectedEthnicity,
                    includeAdvanceFilters.tvSelectedHaircolor,
                    includeAdvanceFilters.tvSelectedSmoking,
                    includeAdvanceFilters.tvSelectedDrinking,
                    includeAdvanceFilters.tvSelectedRelationship,
                    includeAdvanceFilters.tvSelectedChildren,
                    includeAdvanceFilters.tvSelectedEducation,
                    includeAdvanceFilters.tvSelectedLanguage
                )
                views.forEach {
                    showSelectedTextView(listOf(), it)
                }
            } else {
                searchFiltersInitial.selectedAdvanceFilters.forEach { (key, value) ->
                    binding.includeAdvanceFilters.run {
                        when (key) {
                            "smoking" -> showSelectedTextView(value, tvSelectedSmoking)
                            "relationship_status" -> showSelectedTextView(value, tvSelectedRelationship)
                            "language" -> showSelectedTextView(value, tvSelectedLanguage)
                            "gender_preference" -> showSelectedTextView(value, tvSelectedGenderpreference)
                            "ethnicity" -> showSelectedTextView(value, tvSelectedEthnicity)
                            "drinking" -> showSelectedTextView(value, tvSelectedDrinking)
                            "education" -> showSelectedTextView(value, tvSelectedEducation)
                            "hair_color" -> showSelectedTextView(value, tvSelectedHaircolor)
                            "children" -> showSelectedTextView(value, tvSelectedChildren)
                        }
                    }
                }
            }
        }
    }

    private fun setInitialWeight(minWeight: Int, maxWeight: Int) {
        try {
            // Converts the stored ints to the string keys the helper expects. An exception from
            // the helper leaves the slider as it was.
            WeightSliderHelper.setSelectedWeightRangeByKeys(
                binding.includeBasicFilters.weightRangeSlider,
                ModelManager.getInstance().cacheManager.weightAttribute, minWeight.toString(), maxWeight.toString()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the label for one advanced-filter row from its option list.
     */
    private fun showSelectedTextView(value: List<AdvanceFilters>, textView: TextView) {
        if (value.isEmpty()) {
            textView.text = getString(R.string.any_txt)
        } else {
            // Only selected options count. One selected shows its value; three selected show "3"
            // followed by the selected string. A non-empty list with none selected shows the
            // any_txt text.
            val selectedItems = value.filter { it.isSelected }
            when {
                selectedItems.size == 1 -> textView.text = selectedItems[0].value
                selectedItems.size > 1 -> textView.text =
                    "${selectedItems.size} ${getString(R.string.selected)}"

                else -> textView.text = getString(R.string.any_txt)
            }
        }
    }

    private fun init() {
        // The back callback is tied to viewLifecycleOwner, so it is removed with this view.
        handleOnBackPressed()
        // Starts with the switch and range-bar listeners detached. They are attached by the first
        // setValue call, which here is hideAgeAndHeightSwitches further down.
        setClickListenerForLocationSwitch(null)

        // Registers this fragment as the save-search listener before the spinner and its observers
        // are set up.
        searchViewModel.setSaveSearchResultListener(this)
        setSavedSearchDropDown()
        getSavedSearchResultObserver()
        adjustKeyboard()
        // The permission callback is registered before any location request can be made from
        // checkPhoneLocation or the GPS switch.
        PermissionUtil.setPermissionCallBack(this)
        PermissionUtil(this)
        setDefaultAny()
        addListeners()
        // Its setValue calls attach the switch listeners, so everything after it in init runs with
        // them active.
        hideAgeAndHeightSwitches()
        updateGenderPreferenceViews()
        updateDistanceLabelHeader()
        setRangeBars()
        setWeightBar()
        // Starts the user-location collector last, once every view it may touch is configured.
        setLocations()
    }

    private fun setWeightBar() {
        // With no cached weight attribute the weight row is hidden and the slider is left
        // unconfigured.
        val weightAttribute = ModelManager.getInstance().cacheManager.weightAttribute
        Timber.e("weightAttributeSF=" + weightAttribute)
        if (weightAttribute != null) {
            // Visibility comes from metadata, but the slider is still configured when the row is
            // hidden.
            val weightVisible = metaDataViewModel.isWeightVisible()
            Timber.e("weightAttributeSF=" + weightVisible)
            if (weightVisible) {
                binding.includeBasicFilters.weightLayoutParent.visible()
            } else
                binding.includeBasicFilters.weightLayoutParent.gone()

            // Both change callbacks are empty; the chosen range is read later through
            // WeightSliderHelper.getSelectedWeightRangeKeys in saveSelectedFilters.
            WeightSliderHelper.setupWeightSlider(
                requireContext(),
                binding.includeBasicFilters.weightRangeSlider,
                binding.includeBasicFilters.weightLabel,
                weightAttribute, metaDataViewModel.isMetricUnitMeasurement(),
                { _, _ -> },
                { _, _ ->

                }
            )
        } else {
            binding.includeBasicFilters.weightLayoutParent.gone()
        }
    }

    private fun getSavedSearchResultObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Receives the spinner data requested in onViewCreated; the fragment is passed so
            // results can update this view.
            observeSavedSearchResults(
                searchViewModel, this@SearchFiltersMainFragmentNew
            )
        }
    }

    private fun setSavedSearchDropDown() {
        binding.apply {
            // Clears any earlier item listener before the adapter is replaced.
            savedSearchSpinner.onItemSelectedListener = null
            savedSearchSpinnerAdapter = SavedSearchSpinnerAdapter(
                requireContext(), searchViewModel.defaultSavedList.toMutableList()
            )
            savedSearchSpinner.adapter = savedSearchSpinnerAdapter
            // The adapter receives the inverse of the window-focus flag, so losing focus passes
            // true and regaining it passes false.
            val focusListener = ViewTreeObserver.OnWindowFocusChangeListener {
                savedSearchSpinnerAdapter.updateData(!it)
            }
            savedSearchFocusListener = focusListener
            savedSearchSpinner.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)
        }
    }

    private fun adjustKeyboard() {
        // Sets the soft-input mode on the activity window, so it affects the whole activity, not
        // just this screen.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Sets every advanced-filter label to the any_txt text before any stored filters are applied.
     */
    private fun setDefaultAny() {
        listOf(
            binding.includeAdvanceFilters.tvSelectedGenderpreference,
            binding.includeAdvanceFilters.tvSelectedEthnicity,
            binding.includeAdvanceFilters.tvSelectedHaircolor,
            binding.includeAdvanceFilters.tvSelectedSmoking,
            binding.includeAdvanceFilters.tvSelectedDrinking,
            binding.includeAdvanceFilters.tvSelectedRelationship,
            binding.includeAdvanceFilters.tvSelectedChildren,
            binding.includeAdvanceFilters.tvSelectedEducation,
            binding.includeAdvanceFilters.tvSelectedLanguage
        ).forEach { showSelectedTextView(listOf(), it) }
    }

    /**
     * Sets the default slider ranges. resetFilters reuses it to restore them. Age spans 18 to 60,
     * and saveSelectedFilters stores a top value of 60 as 99. Distance is 0 to 1600 with 160
     * selected for metric, or 0 to 1000 with 100 for other units.
     */
    private fun setRangeBars() {
        binding.includeBasicFilters.apply {
            rbAge.setRangeType(2)
            rbAge.setRangeValues(18, 60)
            rbAge.setSelectedMinValue(18)
            rbAge.setSelectedMaxValue(60)
            if (metaDataViewModel.getUnitMeasurement().equals("metric", true)) {
                rbHeight.setRangeType(3)
                binding.includeDistanceSection.rangeSeekbar.setRangeType(14)
                binding.includeDistanceSection.rangeSeekbar.setRangeValues(0, 1600)
                binding.includeDistanceSection.rangeSeekbar.setSelectedMaxValue(160)
            } else {
                rbHeight.setRangeType(13)
                binding.includeDistanceSection.rangeSeekbar.setRangeType(0)
                binding.includeDistanceSection.rangeSeekbar.setRangeValues(0, 1000)
                binding.includeDistanceSection.rangeSeekbar.setSelectedMaxValue(100)
            }
            // Height uses the same 137 to 213 range in both unit systems; only its range type
            // differs.
            rbHeight.setRangeValues(
                137.0f,
                213.0f
            )

            rbHeight.setSelectedMinValue(137.0f)
            rbHeight.setSelectedMaxValue(213.0f)
        }
    }

    private fun addListeners() {
        binding.apply {
            // The attached watcher's methods are empty; the profile text is read directly from the
            // field in saveSelectedFilters.
            etProfiletext.addTextChangedListener(this@SearchFiltersMainFragmentNew)
            // Only place the distance bar gets a listener; setClickListenerForLocationSwitch
            // handles age and height but not distance.
            includeDistanceSection.rangeSeekbar.setOnRangeSeekBarChangeListener(this@SearchFiltersMainFragmentNew)
            includeBasicFilters.run {
                rbAge.setOnRangeSeekBarChangeListener(this@SearchFiltersMainFragmentNew)
                rbHeight.setOnRangeSeekBarChangeListener(this@SearchFiltersMainFragmentNew)
            }
        }
    }

    private fun onBack() {
        // Saves before popping, so the persisted filters reflect the screen as it was left.
        saveSelectedFilters()
        findNavController().popBackStack()
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. Ids registered in setClickListener without a branch
        // here do nothing.
        when (view?.id) {
            R.id.toolTipLimitedExp ->{
                limitedExposureTooltip()
            }
            R.id.btnDeleteSavedSearch -> {
                openDeleteDialog()
            }

            R.id.layRenameSavedSearch -> {
                openRenameDialog()
            }

            R.id.tv_redirecttags -> {
                openSeekingSelectorActivity("seeking")
            }

            R.id.tv_add_notshowtags -> {
                openSeekingSelectorActivity("not_seeking")
            }

            R.id.tv_lookingfortags, R.id.tv_notlookingfortags -> {
                requireContext().openActivity(WilfTooltipActivity::class.java)
            }

            R.id.lay_selected_location -> {
                redirectToOtherLocation()
            }

            R.id.button_back -> {
                onBack()
            }

            R.id.bt_applyfilters -> {
                vysionEventsViewModel.logVysionEvent("search-search", "Search button", "Search", "click", "Search filters")
                // saveSelectedFilters pops the back stack before updateIsFiltersApplied runs.
                saveSelectedFilters(isFilterApplied = true)
                searchFiltersViewModel.updateIsFiltersApplied(
                    true
                )
            }

            R.id.btnSaveThisSearch -> {
                requireContext().openSaveSearchResultsDialog(this)
            }

            R.id.btnReset -> {
                resetFilters()
                vysionEventsViewModel.logVysionEvent(" search-resetAll", "Reset all button", "Search", "click", "")
            }

            R.id.lay_noneditable -> {
                // The restriction screen opens only when the lock layout is visible.
                if (binding.layNoneditable.visibility == View.VISIBLE) {
                    showRestrictionInfo()
                }
            }

            R.id.lay_premium -> {
                if (binding.includeBasicFilters.icLockPremiumstatus.visibility == View.VISIBLE) {
                    showRestrictionInfo()
                }
            }

            R.id.weightLayoutParent -> {
                if (binding.includeBasicFilters.icLockWeight.visibility == View.VISIBLE) {
                    showRestrictionInfo()
                }
            }

            R.id.lay_genderpreference -> {
                openAdvanceFilters("gender_preference")
            }

            R.id.lay_ethnicity -> {
                // The ethnicity row opens only while its status icon is visible;
                // updateViewsIfFeatureRestricted hides that icon, which turns the click into
                // restriction info.
                if (binding.includeAdvanceFilters.ivEthnicityStatus.visibility == View.VISIBLE) {
                    openAdvanceFilters("ethnicity")
                } else {
                    showRestrictionInfo()
                }
            }

            R.id.lay_haircolor -> {
                openAdvanceFilters("hair_color")
            }

            R.id.lay_smoking -> {
                openAdvanceFilters("smoking")
            }

            R.id.lay_drinking -> {
                openAdvanceFilters("drinking")
            }

            R.id.lay_relation -> {
                // Same rule as ethnicity, keyed on the relationship status icon.
                if (binding.includeAdvanceFilters.ivRelationshipStatus.visibility == View.VISIBLE) {
                    openAdvanceFilters("relationship_status")
                } else {
                    showRestrictionInfo()
                }
            }

            R.id.lay_children -> {
                openAdvanceFilters("children")
            }

            R.id.lay_education -> {
                openAdvanceFilters("education")
            }

            R.id.lay_language -> {
                openAdvanceFilters("language")
            }
        }
    }

    private fun openRenameDialog() {
        openSaveSearchRenameDialog(
            requireContext(), this,
            (savedSearchSpinnerAdapter.getItem(binding.savedSearchSpinner.selectedItemPosition))
        )
    }

    private fun openDeleteDialog() {
        val selectedUid =
            (savedSearchSpinnerAdapter.getItem(binding.savedSearchSpinner.selectedItemPosition).uid)
        // Deletion is offered only for an item whose uid is non-empty and not "0".
        if (selectedUid.isNotEmpty() && selectedUid != "0") {
            requireContext().openSaveSearchDeleteDialog(this, selectedUid)
        }
    }

    private fun setClickListener() {
        binding.apply {
            // Each click target goes to the shared onClick dispatcher.
            includeLocationSection.laySelectedLocation.setOnClickListener(this@SearchFiltersMainFragmentNew)
            buttonBack.setOnClickListener(this@SearchFiltersMainFragmentNew)
            btApplyfilters.setOnClickListener(this@SearchFiltersMainFragmentNew)
            btnSaveThisSearch.setOnClickListener(this@SearchFiltersMainFragmentNew)
            btnReset.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layNoneditable.setOnClickListener(this@SearchFiltersMainFragmentNew)
            includeBasicFilters.layPremium.setOnClickListener(this@SearchFiltersMainFragmentNew)
            btnDeleteSavedSearch.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layRenameSavedSearch.setOnClickListener(this@SearchFiltersMainFragmentNew)
            toolTipLimitedExp.setOnClickListener(this@SearchFiltersMainFragmentNew)
            includeBasicFilters.weightLayoutParent.setOnClickListener(this@SearchFiltersMainFragmentNew)
        }

        binding.includeAdvanceFilters.apply {
            tvRedirecttags.setOnClickListener(this@SearchFiltersMainFragmentNew)
            tvAddNotshowtags.setOnClickListener(this@SearchFiltersMainFragmentNew)
            tvLookingfortags.setOnClickListener(this@SearchFiltersMainFragmentNew)
            tvNotlookingfortags.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layGenderpreference.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layBtype.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layEthnicity.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layHaircolor.setOnClickListener(this@SearchFiltersMainFragmentNew)
            laySmoking.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layDrinking.setOnClickListener(this@SearchFiltersMainFragmentNew)
            ivRelationshipStatus.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layRelation.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layChildren.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layEducation.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layLanguage.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layIncome.setOnClickListener(this@SearchFiltersMainFragmentNew)
            layNtworth.setOnClickListener(this@SearchFiltersMainFragmentNew)
        }
        // Logs an analytics event each time the profile-text field gains focus.
        binding.etProfiletext.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vysionEventsViewModel.logVysionEvent(" search-profileText", "Profile text", "Search", "click",  "Profile Text")
            }
        }
    }

    private fun openSeekingSelectorActivity(tagType: String) {
        // saveTags runs before selectedComponent is set and before the picker launches. The
        // launcher reads selectedComponent to decide which list the result replaces.
        searchFiltersViewModel.saveTags(tagType)
        searchFiltersViewModel.searchFiltersInitial.selectedComponent = tagType
        val intent = Intent(requireContext(), NewSeekingTagSelectionActivity::class.java)
        intent.putExtra("component", tagType)
        launcher.launch(intent)
    }

    private fun openAdvanceFilters(filterType: String) {
        // Saves only after the initial load has run, so the current screen state is persisted
        // before the advanced-filter screen loads its data.
        if (searchFiltersViewModel.updatedIsInitialFlag) saveSelectedFilters()
        searchFiltersViewModel.fetchAdvanceFilters(filterType)
        findNavController().navigate(R.id.action_from_searchFiltersFragment_to_advancedSearchFiltersFragmentNew)
    }

    private fun showRestrictionInfo() {
        // Navigates only when metadata says the restriction info should be shown; otherwise the
        // click has no effect.
        if (metaDataViewModel.shouldShowRestrictionInfo()) {
            findNavController().navigate(R.id.action_from_searchFiltersFragment_to_SBRestrictionInfoFragment)
        }
    }

    fun resetFilters() {
        // Order matters. The other location and tags are cleared, the saved-search UI and slider
        // defaults are restored, and the shared static advanced-filter map is emptied before the
        // location is rebuilt.
        searchFiltersViewModel.apply {
            resetOtherLocation()
            setSeekingTags(true)
            clearSavedSearchUi()
            setRangeBars()
            SearchFiltersViewModel.mutableMapToStoreAdvanceFilter.clear()
            persistFilteredLocation = PersistFilteredLocation()
            // Assigned directly rather than through setValue, so onCheckedChanged runs for sw_gps.
            // That makes GPS the only location switch, starts a location request or permission
            // prompt, clears the other location and saves.
            binding.includeLocationSection.swGps.isChecked = true
            // The working copy is replaced with SearchViewModel's reset object and pushed, which
            // restores the widgets through the persisted-data collector.
            searchFiltersInitial = searchViewModel.resetSearchFiltersInitial()
            updateSearchFiltersPersistedData(
                searchFiltersInitial
            )
        }
    }

    private fun clearSavedSearchUi() {
        // Hides the rename and delete buttons and moves the spinner and its stored position back
        // to item 0.
        hideShowDeleteAndRenameButton(false)
        binding.savedSearchSpinner.setSelection(0)
        searchViewModel.updateSpinnerSelectedPosition(0)
        viewLifecycleOwner.lifecycleScope.launch {
            // The saved-search handling is replaced only after 500 ms, inside the view's scope, so
            // the step is dropped if the view is destroyed first.
            delay(500)
            searchViewModel.appliedSavedSearchHandling = AppliedSavedSearchHandling()
        }
    }

    private fun clearSavedSearch() {
        // Called before every save, rename or delete request made from this screen.
        searchViewModel.clearAvailableData()
    }

    /**
     * Collects the current filter values and persists them.
     *
     * @param isFilterApplied If true, navigates back and updates the filter. Otherwise, just saves.
     * @return The completed [SearchFiltersInitial] object.
     */
    fun saveSelectedFilters(isFilterApplied: Boolean = false): SearchFiltersInitial {
        // Initialize a fresh SearchFiltersInitial object
        val storeInitialFilter = SearchFiltersInitial()

        // The result is built only from widgets and view-model state; the working
        // searchFiltersInitial is read only for nothing here and is not modified.
        binding.apply {

            // The tag lists come from the view model's own properties, not from the widget chips.
            storeInitialFilter.showMemberSeekingList = searchFiltersViewModel.showMemberSeekingList
            storeInitialFilter.dontShowMemberSeekingList = searchFiltersViewModel.dontShowMemberSeekingList

            storeInitialFilter.profileTextInitial = etProfiletext.text.toString()
            // Distance

            if (metaDataViewModel.getUnitMeasurement().isNotEmpty()) {
                if (metaDataViewModel.getUnitMeasurement().equals("metric", true)) {
                    storeInitialFilter.radius =
                        convertKmToMile(binding.includeDistanceSection.rangeSeekbar.selectedMaxValue.toDouble()).roundToInt()
                } else {
                    storeInitialFilter.radius =
                        binding.includeDistanceSection.rangeSeekbar.selectedMaxValue.toInt()
                }
            } else {
                storeInitialFilter.radius =
                    binding.includeDistanceSection.rangeSeekbar.selectedMaxValue.toInt()
            }
            // Age
            storeInitialFilter.maxAge =
                includeBasicFilters.rbAge.selectedMaxValue.toInt().let { maxAge ->
                    if (maxAge >= 60) 99 // Cap max age at 99
                    else maxAge
                }
            // The max age stored just above turns a top slider value of 60 into 99, while 45 stays
            // 45.
            storeInitialFilter.minAge = includeBasicFilters.rbAge.selectedMinValue.toInt()
            // Height
            storeInitialFilter.maxHeight = includeBasicFilters.rbHeight.selectedMaxValue.toInt()
            // toInt truncates the float heights, so 170.6 is stored as 170.
            storeInitialFilter.minHeight = includeBasicFilters.rbHeight.selectedMinValue.toInt()
            // The weight keys come from WeightSliderHelper, not from the binding; a null key falls
            // back to the fixed values written below.
            val (minKey, maxKey) = WeightSliderHelper.getSelectedWeightRangeKeys()
            // Weight
            storeInitialFilter.maxWeight = maxKey?.toInt() ?: "136".toInt()
            storeInitialFilter.minWeight = minKey?.toInt() ?: "39".toInt()
            // Boolean toggles for filters
            storeInitialFilter.idSelfieVerifiedSelected = includeBasicFilters.swIdSelfie.isChecked
            storeInitialFilter.idVerifiedSelected = includeBasicFilters.swIdVerified.isChecked
            storeInitialFilter.diamondSelected = includeBasicFilters.swDiamond.isChecked
            storeInitialFilter.hasPhotosSelected = includeBasicFilters.swHasPhotos.isChecked
            storeInitialFilter.hasBackgroundSelected = includeBasicFilters.swBackgroundCheck.isChecked
            storeInitialFilter.premiumSelected = includeBasicFilters.swPremium.isChecked
            storeInitialFilter.hasOnlineSelected = includeBasicFilters.swOnline.isChecked
            storeInitialFilter.viewedMeSelected = includeBasicFilters.swViewedme.isChecked
            storeInitialFilter.unviewedSelected = includeBasicFilters.swUnviewed.isChecked
            storeInitialFilter.viewedSelected = includeBasicFilters.swViewed.isChecked
            storeInitialFilter.favoritedSelected = includeBasicFilters.swFavorited.isChecked
            storeInitialFilter.favouritedmeSelected = includeBasicFilters.swFavoritedme.isChecked
            // Location options
            storeInitialFilter.selectedGPS = includeLocationSection.swGps.isChecked
            storeInitialFilter.selectedFirstLocation = includeLocationSection.swLocationone.isChecked
            storeInitialFilter.selectedSecondLocation = includeLocationSection.swLocationtwo.isChecked
            storeInitialFilter.selectedThirdLocation = includeLocationSection.swLocationThree.isChecked

            // The other-location fields are copied only while a label is shown; otherwise the
            // fresh object's defaults remain.
            if (includeLocationSection.tvSelectedLocation.text.isNotEmpty()) {
                storeInitialFilter.selectedOtherLocation = includeLocationSection.swLocationOther.isChecked
                storeInitialFilter.selectedOtherLocationText = includeLocationSection.tvSelectedLocation.text.toString()
            }
            // Restarts the location-check collector on every save.
            checkForLocationSelectCheck()
            // View type
            storeInitialFilter.mobileView = "grid"
            // Sorting
            storeInitialFilter.sortBy = searchViewModel.selectedFragment

            // The stored location comes from the view model. The launcher writes it there, and
            // resetFilters or loading a saved search replaces it.
            storeInitialFilter.persistFilteredLocation =
                searchFiltersViewModel.persistFilteredLocation
            // Selected advanced filters
            storeInitialFilter.selectedAdvanceFilters =
                SearchFiltersViewModel.mutableMapToStoreAdvanceFilter

            // Every call pushes the result, whether or not filters are being applied.
            searchFiltersViewModel.updateSearchFiltersPersistedData(
                storeInitialFilter
            )

            // When applying, the result goes to the matching SearchViewModel channel. Any other
            // selectedFragment value sends nothing but still pops back.
            if (isFilterApplied) {
                searchViewModel.setDefaultSearchData()
                searchFiltersViewModel.setSeekingTags(false)
                when (searchViewModel.selectedFragment) {
                    "newest-profile" ->
                        searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.NewestFragment(
                                storeInitialFilter
                            )
                        )
                    "recently-active" ->
                        searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.RecentlyActiveFragment(
                                storeInitialFilter
                            )
                        )
                    "nearest-location" ->
                        searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.NearestFragment(
                                storeInitialFilter
                            )
                        )
                }
                findNavController().popBackStack()
            }
        }
        // onSaveSearchResult sends this returned object to the save-search request.
        return storeInitialFilter
    }

    private fun hideAgeAndHeightSwitches() {
        listOf(
            binding.includeBasicFilters.swAge,
            binding.includeBasicFilters.swHeight
        ).forEach {
            // These switches stay hidden and forced on. setValue also reattaches every switch
            // listener, which is the first attachment during init.
            it.gone()
            it.setValue(true)
        }
    }

    private fun updateGenderPreferenceViews() {
        binding.includeAdvanceFilters.apply {
            // The gender-preference row shows only when the metadata value equals "male,female",
            // ignoring case.
            if (metaDataViewModel.getGenderPreference().equals("male,female", true)) {
                viewPreference.visible()
                layGenderpreference.visible()
            } else {
                viewPreference.gone()
                layGenderpreference.gone()
            }
        }
    }

    private fun updateDistanceLabelHeader() {
        // The header string follows the same metric test as setRangeBars.
        binding.tvDistanceheader.text =
            getString(if (metaDataViewModel.getUnitMeasurement().equals("metric", true)) R.string.distance_filters_text_metric else R.string.distance_filters_text)
    }

    private fun updateViewsBasedOnRestrictions() {
        // Runs from onResume, so visibility is re-evaluated whenever the screen returns. The
        // account-type branch runs first, then the feature-restriction branch. The second step
        // sets layEditable, layNoneditable, the lock icons and the weight and premium views last.
        binding.apply {
            // A generous account with a restricted feature first gets layEditable shown and the
            // locks hidden. updateViewsIfFeatureRestricted then hides layEditable and shows the
            // locks.
            if (metaDataViewModel.isGenerousAccountType()) {
                listOf(
                    layEditable, includeBasicFilters.layWeightseeklay
                ).forEach { it.visible() }
                layNoneditable.gone()

                listOf(
                    includeBasicFilters.layDiamond,
                    includeBasicFilters.viewDiamond,
                    includeBasicFilters.layCollege,
                    includeBasicFilters.viewCollege,
                    includeAdvanceFilters.layNtworth,
                    includeAdvanceFilters.layIncome,
                    includeAdvanceFilters.viewIncome,
                    includeAdvanceFilters.viewLang,
                    includeBasicFilters.icLockPremiumstatus,
                    includeBasicFilters.icLockWeight
                ).forEach { it.gone() }
                includeAdvanceFilters.tvRelationtext.text = getString(R.string.relationship)
            } else {
                listOf(
                    includeBasicFilters.layCollege,
                    includeBasicFilters.viewCollege,
                    includeAdvanceFilters.layNtworth,
                    includeAdvanceFilters.layIncome
                ).forEach { it.gone() }
                includeAdvanceFilters.tvRelationtext.text =
                    getString(R.string.relation_status_txt)
                // For other account types the diamond row depends only on the country check.
                if (metaDataViewModel.isChinaCountry()) {
                    includeBasicFilters.layDiamond.gone()
                    includeBasicFilters.viewDiamond.gone()
                } else {
                    includeBasicFilters.layDiamond.visible()
                    includeBasicFilters.viewDiamond.visible()
                }
            }
            if (metaDataViewModel.getIsFeatureRestricted()) updateViewsIfFeatureRestricted()
            else updateViewsIfFeatureNotRestricted()
        }
    }

    private fun updateViewsIfFeatureRestricted() {
        // Hides the editable section, the weight slider, the premium switch and the ethnicity and
        // relationship values, and shows the lock icons. The click handlers use those visibilities
        // to route taps to restriction info.
        binding.apply {
            layEditable.gone()
            layNoneditable.visible()
            listOf(includeBasicFilters.icLockPremiumstatus, includeBasicFilters.icLockWeight).forEach { it.visible() }
            // Hide the weight slider and premium switch for restricted accounts
            listOf(includeBasicFilters.layWeightseeklay, includeBasicFilters.swPremium).forEach { it.gone() }

            // Hide ethnicity and relationship status views
            listOf(
                includeAdvanceFilters.ivEthnicityStatus,
                includeAdvanceFilters.ivRelationshipStatus,
                includeAdvanceFilters.tvSelectedEthnicity,
                includeAdvanceFilters.tvSelectedRelationship
            ).forEach { it.gone() }

            // Show lock icons for ethnicity and relationship
            listOf(
                includeAdvanceFilters.ivLockEthnicityStatus,
                includeAdvanceFilters.ivLockRelationshipStatus
            ).forEach { it.visible() }

            setTextViewColor(R.color.background99)
        }
    }

    // Handle the logic when feature is not restricted
    private fun updateViewsIfFeatureNotRestricted() {
        // Mirror of updateViewsIfFeatureRestricted; each view it touches gets the opposite
        // visibility, and the labels get the other color.
        binding.apply {
            layEditable.visible()
            layNoneditable.gone()
            listOf(includeBasicFilters.icLockPremiumstatus, includeBasicFilters.icLockWeight).forEach { it.gone() }
            listOf(includeBasicFilters.layWeightseeklay, includeBasicFilters.swPremium).forEach { it.visible() }
            // Show ethnicity and relationship views
            listOf(
                includeAdvanceFilters.ivEthnicityStatus,
                includeAdvanceFilters.ivRelationshipStatus,
                includeAdvanceFilters.tvSelectedEthnicity,
                includeAdvanceFilters.tvSelectedRelationship
            ).forEach { it.visible() }

            // Hide lock icons for ethnicity and relationship
            listOf(
                includeAdvanceFilters.ivLockEthnicityStatus,
                includeAdvanceFilters.ivLockRelationshipStatus
            ).forEach { it.gone() }

            setTextViewColor(R.color.background42)
        }
    }

    /**
     * Recolors the ethnicity, relationship and premium labels with the given color resource.
     */
    private fun setTextViewColor(colorResId: Int) {
        binding.apply {
            listOf(
                includeAdvanceFilters.tvEthnicity,
                includeAdvanceFilters.tvRelationtext,
                includeBasicFilters.tvPremium
            ).forEach {
                it.setTextColor(CommonUtility.getColor(requireContext(), colorResId))
            }
        }
    }

    /**
     * The watcher callbacks are empty, so typing saves nothing until some other action calls
     * saveSelectedFilters.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<Number>?,
        minValue: Number?,
        maxValue: Number?
    ) {
        // Only age and height moves are logged; a distance move skips logging but still saves
        // below.
        when (bar?.id) {
            R.id.rb_age -> {
                vysionEventsViewModel.logVysionEvent("search-age", "Age", "Search", "click", "")
            }

            R.id.rb_height -> {
                vysionEventsViewModel.logVysionEvent("search-height", "Height", "Search", "click", "")
            }
        }

        // Saves only after the initial load, so range changes made while restoring do not persist.
        if (searchFiltersViewModel.updatedIsInitialFlag) saveSelectedFilters()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Every branch falls through to the save at the end, with no initial-load check, unlike
        // the range-bar handler.
        when (buttonView?.id) {
            // Verified IDs and selfies
            R.id.swIdVerified -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent("search-options-idVerified", "Options", "Search", "click", "ID Verified")
                }
            }
            R.id.swIdSelfie -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent("search-options-selfieVerified", "Options", "Search", "click", "Selfie Verified")
                }
            }

            // Diamond status
            R.id.sw_diamond -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent("search-options-diamond", "Options","Search", "click", "Diamond")
                }
            }

            // Has Photos
            R.id.sw_has_photos -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent(
                        "search-options-photos",
                        "Options",
                        "Search",
                        "click",
                        "Photos"
                    )
                }
            }

            // Premium status
            R.id.sw_premium -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent(
                        "search-options-premium",
                        "Options",
                        "Search",
                        "click",
                        "Premium"
                    )
                }
            }

            // Viewed Me
            R.id.sw_viewedme -> {
                if (isChecked) {
                    vysionEventsViewModel.logVysionEvent(
                        "search-options-viewedMe",
                        "Options",
                        "Search",
                        "click",
                        "Viewed me"
                    )
                }
            }

            // Unviewed
            R.id.sw_unviewed -> {
                if (isChecked) {
                    // Viewed and unviewed exclude each other. setValue turns the opposite switch
                    // off without calling back into this method.
                    binding.includeBasicFilters.swViewed.setValue(false)
            vysionEventsViewModel.logVysionEvent("search-options-unviewed", "Options","Search", "click", "Unviewed")
            }
            }

            // Viewed
            R.id.sw_viewed -> {
                if (isChecked) {
                    binding.includeBasicFilters.swUnviewed.setValue(false)
            vysionEventsViewModel.logVysionEvent("search-options-viewed", "Options", "Search", "click", "Viewed")
            }
            }

            // Favorited
            R.id.sw_favorited -> {
                if (isChecked) {
            vysionEventsViewModel.logVysionEvent("search-options-favorited", "Options", "Search", "click", "Favorited")
            }
            }

            // Favorited Me
            R.id.sw_favoritedme -> {
                if (isChecked) {
            vysionEventsViewModel.logVysionEvent("search-options-favoritedMe", "Options", "Search", "click", "Favorited Me")

            }
            }

            // Location - GPS
            R.id.sw_gps -> {
                // Turning GPS on makes it the only location switch and then checks permission. In
                // both cases the other-location label is cleared, and turning GPS off leaves the
                // other switches as they are.
                if (isChecked) {
                    setCheckedSwapForLocation("gps")
                    currentLocation()

                }
                resetOtherLocation()
            }

            // Location - Other
            R.id.sw_location_other -> {
                // The other-location switch is turned off first and then set back on by the swap.
                // Because the label was just cleared, the picker starts without the "yes" and
                // "location" extras.
                resetOtherLocation()
                if (isChecked) {
                    setCheckedSwapForLocation("other")
                    redirectToOtherLocation()
                    vysionEventsViewModel.logVysionEvent("search-otherLocations-textBox", "Other locations", "Search", "click", "")

                } else {
                    // Turning other off reads the remaining switches and then forces GPS on
                    // regardless, starting a new location fetch.
                    getAllFalseTheGpsTrue()
                    binding.includeLocationSection.swGps.setValue(true)
                    observeLatestLocation()
                }
            }

            // Location first
            R.id.sw_locationone -> {
                // Turning a saved location on turns the others and GPS off without callbacks.
                // Turning it off switches GPS on only when no other location switch is still
                // checked, and no location fetch is started.
                if (isChecked) {
                    setCheckedSwapForLocation("one")
                    vysionEventsViewModel.logVysionEvent("search-location-primaryLocation", "Primary Location", "Search", "click", "")

                } else {
                    getAllFalseTheGpsTrue()
                }
                resetOtherLocation()
            }

            // Location second
            R.id.sw_locationtwo -> {
                if (isChecked) {
                    setCheckedSwapForLocation("two")
                    vysionEventsViewModel.logVysionEvent("search-location-secondaryLocation", "Secondary Location", "Search", "click", "")
                } else {
                    getAllFalseTheGpsTrue()
                }
                resetOtherLocation()
            }

            // Location third
            R.id.sw_location_three -> {
                if (isChecked) {
                    setCheckedSwapForLocation("three")
                    vysionEventsViewModel.logVysionEvent("search-location-otherLocation", "Other locations", "Search", "click", "")
                } else {
                    getAllFalseTheGpsTrue()
                }
                resetOtherLocation()
            }
        }
        // Runs for every switch change, including those with no branch above.
        saveSelectedFilters()
    }

    // Reset
    private fun resetOtherLocation() {
        // Clears the other-location switch, label and working fields. persistFilteredLocation in
        // the view model is left unchanged.
        binding.apply {
            includeLocationSection.swLocationOther.setValue(false)
            includeLocationSection.laySelectedLocation.gone()
            includeLocationSection.tvSelectedLocation.text = ""
            searchFiltersViewModel.searchFiltersInitial.apply {
                selectedOtherLocation = false
                selectedOtherLocationText = ""
            }
        }
    }

    private fun setCheckedSwapForLocation(location: String) {
        // Leaves exactly one of the five switches on for a known name, or all off for any other
        // string. setValue means none of these changes reaches onCheckedChanged.
        binding.includeLocationSection.apply {
            swLocationOther.setValue(location.equals("other", true))
            swLocationone.setValue(location.equals("one", true))
            swLocationtwo.setValue(location.equals("two", true))
            swLocationThree.setValue(location.equals("three", true))
            swGps.setValue(location.equals("gps", true))
        }

    }


    private fun getAllFalseTheGpsTrue() {
        binding.includeLocationSection.apply {
            // GPS ends up on only when no other location switch is checked.
            val isAnyLocationChecked = swLocationone.isChecked
                    || swLocationtwo.isChecked
                    || swLocationThree.isChecked
                    || swLocationOther.isChecked
            swGps.setValue(!isAnyLocationChecked)
        }
    }

    private fun redirectToOtherLocation() {
        val intent = Intent(requireContext(), TomActivity::class.java)
        val location = binding.includeLocationSection.tvSelectedLocation.text.toString()
        // The current label and a flag are passed only when a place is already shown.
        if (location.isNotEmpty()) {
            intent.putExtra("yes", true)
            intent.putExtra("location", location)
        }
        launcher.launch(intent)
    }

    private fun currentLocation() {
        // Without permission a request is made, and the outcome arrives through the PermissionUtil
        // callbacks further down.
        if (PermissionUtil.checkLocationPermissions(requireContext())) {
            observeLatestLocation()
        } else {
            PermissionUtil.requestLocationPermissions()
        }
    }

    // Removes tags from the "don't show" list that are also in the "show" list
    private fun showMemberSeeking() {
        // With show [A, B] and don't-show [B, C], don't-show becomes [C] and its chips are
        // redrawn.
        searchFiltersViewModel.apply {
            searchFiltersInitial.dontShowMemberSeekingList.removeAll { item ->
                searchFiltersInitial.showMemberSeekingList.contains(item)
            }
            resetView(seekingTags = false)
        }
    }

    // Removes tags from the "show" list that are also in the "don't show" list
    private fun dontShowMemberSeeking() {
        // Mirror of showMemberSeeking. With don't-show [B] and show [A, B], show becomes [A] and
        // is redrawn.
        searchFiltersViewModel.apply {
            searchFiltersInitial.showMemberSeekingList.removeAll { item ->
                searchFiltersInitial.dontShowMemberSeekingList.contains(item)
            }
            resetView(seekingTags = true)
        }
    }

    private fun resetView(seekingTags: Boolean) {
        // Redraws one chip group from the matching list in
        // searchFiltersViewModel.searchFiltersInitial. An exception leaves the group as far as it
        // got.
        try {
            // Determine which list to use based on 'seekingTags' parameter
            val tagsList =
                if (seekingTags) searchFiltersViewModel.searchFiltersInitial.showMemberSeekingList
                else searchFiltersViewModel.searchFiltersInitial.dontShowMemberSeekingList
            val flexboxLayout =
                if (seekingTags) binding.includeAdvanceFilters.flexboxWilflookingfor
                else binding.includeAdvanceFilters.flexboxWilfnotlookingfor
            // The layout is emptied before the early return below, so a list whose first value is
            // null or empty shows no chips at all.
            flexboxLayout.removeAllViews()
            val chipCloud = ChipCloud(requireContext(), flexboxLayout, searchFiltersViewModel.chipCloudConfig)
            val tags = tagsList.map { it.value }
            if (tags.isNotEmpty() && tags[0].isNullOrEmpty()) return
            // Add chips to the FlexboxLayout
            Timber.e("selectedTagsAdded=$tags")
            // Chips are added in list order, so the index passed to the delete listener matches
            // the list position that removeAt uses.
            chipCloud.addChips(tags)
            // Set delete listener for chips
            chipCloud.setDeleteListener { index, _ ->
                if (seekingTags) searchFiltersViewModel.searchFiltersInitial.showMemberSeekingList.removeAt(index)
                else searchFiltersViewModel.searchFiltersInitial.dontShowMemberSeekingList.removeAt(
                    index
                )
                // Each chip removal saves at once, so the persisted lists follow the chips.
                saveSelectedFilters()
            }

        } catch (e: Exception) {
        }
    }

    private fun checkForLocationSelectCheck() {
        // Collects for as long as the view lives, and each call replaces the previous collector.
        locationSelectCheckJob?.cancel()
        locationSelectCheckJob = viewLifecycleOwner.lifecycleScope.launch {
            // Unlike setLocations there is no filterNotNull, so null location states also reach
            // this collector.
            userLocationsViewModel.userLocationsState.collect(
                LocationSelectCheckCollector(this@SearchFiltersMainFragmentNew)
            )
        }
    }

    override fun observeLatestLocation() {
        // Check if GPS is enabled
        activity?.let {
            // With GPS off the system location-settings request is shown and no fetch starts. When
            // the activity is null the check is skipped.
            if (!it.isGPSEnabled()) {
                PermissionUtil.displayLocationSettingsRequest(requireContext())
                return
            }
        }
        // Fetch the location in a coroutine
        latestLocationJob?.cancel()
        // Runs on Dispatchers.IO within the view's scope. The previous job is cancelled first, and
        // collectLatest drops handling of an older result when a newer one arrives.
        latestLocationJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            currentLocationProviderViewModel.getLatestLocation(requireContext())
            currentLocationProviderViewModel.locationState.collectLatest { result ->
                handleLatestLocationResult(result, this@SearchFiltersMainFragmentNew, this) // Handle the location result
            }
        }
    }


    override fun onPermissionsDenied() {
        // Sets GPS off without calling onCheckedChanged, so nothing is saved here.
        binding.includeLocationSection.swGps.setValue(false)
    }

    override fun showSettingsDialog() {
        // Sets GPS off quietly and offers a dialog whose action opens the app's permission
        // settings.
        binding.includeLocationSection.swGps.setValue(false)
        AlertUtils.showAlertDialog(
            requireContext(),
            getString(R.string.loc_perm_required),
            getString(R.string.loc_perm_denied)
        ) {
            CommonFunctions.goToPermissionSettings(requireContext())
        }
    }

    fun hideShowDeleteAndRenameButton(isShow: Boolean) {
        // Shown once a saved search is chosen through the spinner, and hidden by
        // clearSavedSearchUi.
        binding.apply {
            if (isShow) {
                btnDeleteSavedSearch.visible()
                layRenameSavedSearch.visible()
            } else {
                btnDeleteSavedSearch.gone()
                layRenameSavedSearch.gone()
            }
        }
    }

    override fun onSaveSearchResult(searchedText: String) {
        // Clears cached search data, marks the spinner so its next selection does not apply a
        // search, and stores position 1. It then saves, applies and pops before sending the name
        // with the built filters.
        clearSavedSearch()
        searchViewModel.setSpinnerRedirectionState(false)
        searchViewModel.updateSpinnerSelectedPosition(1)
        searchViewModel.searchSaveResultCall(
            searchedText, saveSelectedFilters(isFilterApplied = true)
        )
    }

    override fun onDelete(searchedUid: String) {
        // Clears cached search data before the delete request for that uid.
        clearSavedSearch()
        searchViewModel.deleteSavedSearchResult(searchedUid)
    }

    override fun onRename(uid: String, searchedText: String) {
        // Same spinner preparation as a new save, followed by the rename request; the current
        // filters are not re-applied.
        clearSavedSearch()
        searchViewModel.setSpinnerRedirectionState(false)
        searchViewModel.updateSpinnerSelectedPosition(1)
        searchViewModel.searchSaveRenameCall(uid, searchedText)
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0, or a false spinnerState, restores the stored position and disables
        // redirection. Otherwise the position is stored. The first such pick only enables
        // redirection and shows the buttons, and a pick made while redirection is on loads that
        // saved search.
        searchViewModel.apply {
            if (position != 0 && spinnerState) {
                updateSpinnerSelectedPosition(position)
                if (redirectionState) {
                    val paramData = savedSearchSpinnerAdapter.getItem(position).params
                    // Decodes the saved item's params with the current user locations and pushes
                    // the result, so the persisted-data collector can restore the widgets.
                    val searchFiltersInitial = ParamsStringsDecoder.savedSearchDecoder(
                        paramData, requireContext(),
                        userLocationsViewModel.userLocationsState.value
                    )
                    searchFiltersViewModel.persistFilteredLocation =
                        searchFiltersInitial.persistFilteredLocation
                    searchFiltersViewModel.updateSearchFiltersPersistedData(
                        searchFiltersInitial
                    )
                    // Applies through saveSelectedFilters, which builds its result from the
                    // widgets and view-model state at this moment.
                    saveSelectedFilters(isFilterApplied = true)
                } else {
                    setSpinnerRedirectionState(true)
                    hideShowDeleteAndRenameButton(true)
                }
            } else {
                binding.savedSearchSpinner.setSelection(searchViewModel.spinnerSelectedPosition)
                setSpinnerRedirectionState(false)
            }
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {}


    /**
     * Detaches every switch and age and height listener, sets the value, then reattaches this
     * fragment. Any call therefore leaves the listeners attached, even if they were detached
     * before it.
     */
    fun SwitchCompat.setValue(isChecked: Boolean) {
        setClickListenerForLocationSwitch(null)
        this.isChecked = isChecked
        setClickListenerForLocationSwitch(this@SearchFiltersMainFragmentNew)
    }

    /**
     * Passing null detaches and passing this fragment attaches. It covers the age and height bars,
     * the basic-filter switches and the location switches, but not the distance bar.
     */
    private fun setClickListenerForLocationSwitch(listener: SearchFiltersMainFragmentNew?) {
        binding.includeBasicFilters.apply {
            rbAge.setOnRangeSeekBarChangeListener(listener)
            rbHeight.setOnRangeSeekBarChangeListener(listener)
            swIdVerified.setOnCheckedChangeListener(listener)
            swIdSelfie.setOnCheckedChangeListener(listener)
            swDiamond.setOnCheckedChangeListener(listener)
            swHasPhotos.setOnCheckedChangeListener(listener)
            swBackgroundCheck.setOnCheckedChangeListener(listener)
            swPremium.setOnCheckedChangeListener(listener)
            swOnline.setOnCheckedChangeListener(listener)
            swViewedme.setOnCheckedChangeListener(listener)
            swUnviewed.setOnCheckedChangeListener(listener)
            swViewed.setOnCheckedChangeListener(listener)
            swFavorited.setOnCheckedChangeListener(listener)
            swFavoritedme.setOnCheckedChangeListener(listener)
        }
        binding.includeLocationSection.apply {
            swGps.setOnCheckedChangeListener(listener)
            swLocationone.setOnCheckedChangeListener(listener)
            swLocationtwo.setOnCheckedChangeListener(listener)
            swLocationThree.setOnCheckedChangeListener(listener)
            swLocationOther.setOnCheckedChangeListener(listener)
        }
    }


    private fun handleOnBackPressed() {
        // The callback is registered with viewLifecycleOwner, so it is removed with the view. A
        // back press saves first, then pops.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
    }

    /**
     * Intentionally empty; this fragment takes no action when the advanced screen reports a back
     * press.
     */
    override fun onBackPressedInAdvance() {

    }

    override fun onDestroyView() {
        // Removes the stored focus listener through the decor view's tree observer and drops the
        // reference before the view goes away.
        savedSearchFocusListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(it)
        }
        savedSearchFocusListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on every resume, so metadata changes made while another screen
        // was shown take effect on return.
        updateViewsBasedOnRestrictions()
    }
}
