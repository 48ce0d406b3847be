/*
 * Holds the state of the search-filter screens: location, seeking tag lists, advance filter
 * options and a few flags. It also mirrors seeking tags into the ModelManager cache manager.
 * Advance filter options come from the cached profile attributes and are converted to
 * AdvanceFilters. They are marked selected using the companion map, then published through the
 * advanceFilters flow. Seeking tags are edited on searchFiltersInitial and copied into the cache
 * manager by saveTags and setSeekingTags. The companion map is shared across instances in the
 * process, so it outlives any one view model until clearAllPersistedData empties it.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.StaticLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.AdvanceFilters
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.OnAdvanceBackClick
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.repositories.ModelManager

import dagger.hilt.android.qualifiers.ApplicationContext

import eu.fiskur.chipcloud.ChipCloud
import eu.fiskur.chipcloud.ChipCloudConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SearchFiltersViewModel @Inject constructor(
    @ApplicationContext private val mContext: Context
) : ViewModel() {
    companion object{
        /**
         * Maps an attribute key to its stored selected filters. fetchAdvanceFilters reads it only
         * to match ids, and it is cleared only in clearAllPersistedData.
         */
        val mutableMapToStoreAdvanceFilter = mutableMapOf<String, List<AdvanceFilters>>()
    }

    var persistFilteredLocation  = PersistFilteredLocation()

    /**
     * Working copy that the seeking setters edit in place. searchFiltersPersistedData does not
     * follow it and changes only when updateSearchFiltersPersistedData is called.
     */
    var searchFiltersInitial = SearchFiltersInitial()

    private val _searchFiltersPersistedData = MutableStateFlow(
        SearchFiltersInitial()
    )
    val searchFiltersPersistedData: StateFlow<SearchFiltersInitial> = _searchFiltersPersistedData.asStateFlow()

    /**
     * Each fetchAdvanceFilters publishes a new map holding just the fetched key, so the previously
     * fetched key's list is dropped.
     */
    private val _advanceFilters = MutableStateFlow(mutableMapOf<String, List<AdvanceFilters>>())
    val advanceFilters: StateFlow<MutableMap<String, List<AdvanceFilters>>> = _advanceFilters.asStateFlow()

    private val _isInitialsUpdated = MutableStateFlow(false)
    /**
     * Kept private and read only through updatedIsInitialFlag.
     */
    private val isInitialsUpdated: StateFlow<Boolean> = _isInitialsUpdated.asStateFlow()

    private val _isFilterApplied = MutableStateFlow(false)
    val isFilterApplied: StateFlow<Boolean> = _isFilterApplied.asStateFlow()

    fun updateIsFiltersApplied(value:Boolean){
        _isFilterApplied.value = value
    }

    fun updateIsInitialUpdateFlag(isUpdateTrue: Boolean) {
        _isInitialsUpdated.value = isUpdateTrue
    }

    val updatedIsInitialFlag get() = isInitialsUpdated.value

    fun updateSearchFiltersPersistedData(searchFiltersInitial: SearchFiltersInitial) {
        _searchFiltersPersistedData.value = searchFiltersInitial
    }

    private fun updateAdvanceFilters(advanceFilters: MutableMap<String, List<AdvanceFilters>>) {
        _advanceFilters.value = advanceFilters
    }


    /**
     * Builds a new location from the StaticLocation defaults with an empty userLocation. The
     * persistFilteredLocation field is not assigned, so the caller must store the result.
     */
    fun setLocation(): PersistFilteredLocation {
        val staticLocation = StaticLocation()
        val persistFilteredLocation = PersistFilteredLocation()

        persistFilteredLocation.latitude = staticLocation.latitude
        persistFilteredLocation.longitude = staticLocation.longitude
        persistFilteredLocation.city = staticLocation.city
        persistFilteredLocation.region = staticLocation.region
        persistFilteredLocation.country = staticLocation.country
        persistFilteredLocation.userLocation = ""
        return persistFilteredLocation
    }

    /**
     * Null until init runs, and stays null if the cache returns null. In that case every advance
     * list comes back empty.
     */
    private var profileAttributes: HashMap<String, ArrayList<SelectOptionsBean>>? = null

    init {
        profileAttributes = ModelManager.getInstance().cacheManager.getHashMapProfileAttributes()
    }

    private fun refreshProfileAttribute() {
        profileAttributes = ModelManager.getInstance().cacheManager.getHashMapProfileAttributes()
    }


    // Converts the cached profile attribute options for the key into advance filters via JSON
    private fun getAdvanceFilteredList(key: String): List<AdvanceFilters> {
        // Reloaded on every call, so options added to the cache after construction are picked up.
        refreshProfileAttribute()
        // The Gson round trip turns SelectOptionsBean entries into AdvanceFilters by matching JSON
        // field names. Fields with no counterpart keep their defaults, so every item starts
        // unselected. A cache without an entry for the key gives an empty list.
        return Gson().fromJson(
            Gson().toJson(profileAttributes?.get(key)),
            Array<AdvanceFilters>::class.java
        )?.toList() ?: emptyList()
    }

    /**
     * The context parameter shadows the injected mContext, so the caller's context resolves the
     * string. Any key not listed here yields an empty title.
     */
    fun getParentFilterName(key: String, mContext: Context): String {
        return when (key) {
            "smoking" -> {
                mContext.getString(R.string.smoking)
            }
            "relationship_status" -> {
                mContext.getString(R.string.relation_status_txt)
            }
            "language" -> {
                mContext.getString(R.string.language)
            }
            "income" -> {
                mContext.getString(R.string.annual_income)
            }
            "gender_preference" -> {
                mContext.getString(R.string.interested_in_search)
            }
            "ethnicity" -> {
                mContext.getString(R.string.ethnicity)
            }
            "drinking" -> {
                mContext.getString(R.string.drinking)
            }
            "education" -> {
                mContext.getString(R.string.education)
            }
            "hair_color" -> {
                mContext.getString(R.string.haircolor)
            }
            "body_type" -> {
                mContext.getString(R.string.body_type)
            }
            "net_worth" -> {
                mContext.getString(R.string.net_worth)
            }
            "children" -> {
                mContext.getString(R.string.children)
            }
            else -> ""
        }
    }

    /**
     * For key "smoking" with stored ids {2} and cached options with ids 1, 2 and 3, only option 2
     * ends up selected. A key with no stored entry leaves every option unselected.
     */
    fun fetchAdvanceFilters(keyName: String) {
        val advanceFilters = mutableMapOf<String, List<AdvanceFilters>>()
        val listOfSelected = mutableMapToStoreAdvanceFilter[keyName]
        val advanceFilteredList = getAdvanceFilteredList(keyName)

        // Mark the filters that were stored as selected for this key
        listOfSelected?.forEach { advanceFilterItem ->
            advanceFilteredList.forEach { filterItem ->
                if (advanceFilterItem.id == filterItem.id) {
                    filterItem.isSelected = true
                }
            }
        }
        advanceFilters[keyName] = advanceFilteredList
        updateAdvanceFilters(advanceFilters)
    }

    /**
     * Empty until updateSelectedAdvancedFilter is called. It is exposed read-only through
     * filterSelectionKey.
     */
    private var mSelectedAdvancedFilter: String = ""

    val filterSelectionKey: String get() {
        return mSelectedAdvancedFilter
    }

    /**
     * A fresh config is built on every read, with multi-select enabled. The colors are resolved
     * from the application context, not from an activity theme.
     */
    val chipCloudConfig: ChipCloudConfig get() {
        return ChipCloudConfig()
            .selectMode(ChipCloud.SelectMode.multi)
            .checkedChipColor(ContextCompat.getColor(mContext, R.color.selection_button_state_enabled_bg_color))
            .checkedTextColor(ContextCompat.getColor(mContext, R.color.primary_text_color))
            .uncheckedChipColor(ContextCompat.getColor(mContext, R.color.selection_button_state_enabled_bg_color))
            .uncheckedTextColor(ContextCompat.getColor(mContext, R.color.primary_text_color))
            .showClose(ContextCompat.getColor(mContext, R.color.primary_text_color))
            .useInsetPadding(false)
    }


    /**
     * The cache tag list is replaced before filling, so tags from an earlier call never
     * accumulate. Only "seeking" picks the show list; any other value, including an empty string,
     * picks the don't-show list. tagList then reads back whatever was filled here.
     */
    fun saveTags(selectedComponent: String) {
        ModelManager.getInstance().cacheManager.listManageTags = java.util.ArrayList()
        val init = searchFiltersInitial
        when(selectedComponent) {
            "seeking" -> {
                if (init.showMemberSeekingList.isNotEmpty())
                    ModelManager.getInstance().cacheManager.listManageTags.addAll(init.showMemberSeekingList)
            }
            else -> {
                if (init.dontShowMemberSeekingList.isNotEmpty())
                    ModelManager.getInstance().cacheManager.listManageTags.addAll(init.dontShowMemberSeekingList)
            }
        }
    }

    fun setSeekingTags(isReset: Boolean) {
        val init = searchFiltersInitial
        // With isReset true, both cache fields get new empty lists and the working lists are not
        // read. Otherwise they take the current lists from searchFiltersInitial.
        ModelManager.getInstance().cacheManager.lookingForLastSearchData = if(isReset) java.util.ArrayList() else init.showMemberSeekingList
        ModelManager.getInstance().cacheManager.notLookingForLastSearchData = if(isReset) java.util.ArrayList() else init.dontShowMemberSeekingList
    }

    /**
     * Reads the cache manager directly, so it reflects the latest saveTags call from any caller.
     */
    val tagList: Collection<SelectOptionsBean> get() = ModelManager.getInstance().cacheManager.listManageTags

    val showMemberSeekingList get() = searchFiltersInitial.showMemberSeekingList

    val dontShowMemberSeekingList get() = searchFiltersInitial.dontShowMemberSeekingList

    /**
     * Replaces the list on the current searchFiltersInitial. After clearAllPersistedData swaps in
     * a new object, earlier assignments are gone.
     */
    fun setShowMemberSeeking(showMemberSeekingList: java.util.ArrayList<SelectOptionsBean>) {
        searchFiltersInitial.showMemberSeekingList = showMemberSeekingList
    }

    fun setDontShowMemberSeeking(dontShowMemberSeekingList: java.util.ArrayList<SelectOptionsBean>) {
        searchFiltersInitial.dontShowMemberSeekingList = dontShowMemberSeekingList
    }

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var onAdvanceBackClick: OnAdvanceBackClick

    fun updateSelectedAdvancedFilter(key: String) {
        mSelectedAdvancedFilter = key
    }

    /**
     * Resets the location to an empty PersistFilteredLocation, not the setLocation defaults.
     * searchFiltersInitial is replaced first so that the final publish sends the new empty object
     * to collectors.
     */
    fun clearAllPersistedData() {
        persistFilteredLocation  = PersistFilteredLocation()
        searchFiltersInitial = SearchFiltersInitial()
        setSeekingTags(true)
        updateIsInitialUpdateFlag(false)
        // Clearing the shared map means a later fetchAdvanceFilters marks nothing selected for any
        // key.
        mutableMapToStoreAdvanceFilter.clear()
        updateSearchFiltersPersistedData(searchFiltersInitial)
    }
}
