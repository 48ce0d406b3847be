/*
 * Holds the state for a paged, tabbed member search and for the user's saved searches, and exposes
 * it to the UI as StateFlows. A search starts in searchDataCall and reaches fetchSearchData. That
 * function either replays the cached results or builds a query from the filters, page cursor,
 * grid/list mode and tab sort order. It waits out a 500 ms debounce, merges each page into
 * searchTabResponseData and advances the cursor. After the first non-empty page it also saves the
 * query as the last search. Saved-search loading, saving, renaming and deleting each publish to
 * their own flow. The UI pushes tab, filter, favorite and spinner events back in through plain
 * setters.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.SearchParameterUtils
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.SearchTabs
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.StaticLocation
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.AppliedSavedSearchHandling
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SavedSearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.DeleteSavedSearchResultUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.RenameSavedSearchUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SaveQuerySearchUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchSaveUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchSavedResultUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchUseCase
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SaveSearchActionListener
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SearchFilterListener
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.NearestSearchFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.NewestSearchFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.RecentlyActiveFragmentNew
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps the filters, the page cursor, the accumulated results and the saved-search spinner flags
 * in mutable fields, shared by the search and saved-search calls below.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    @ApplicationContext internal val mContext: Context,
    private val searchUseCase: SearchUseCase,
    private val searchSaveUseCase: SearchSaveUseCase,
    private val searchSavedResultUseCase: SearchSavedResultUseCase,
    private val deleteSavedSearchResultUseCase: DeleteSavedSearchResultUseCase,
    internal val saveQuerySearchUseCase: SaveQuerySearchUseCase,
    private val renameSavedSearchUseCase: RenameSavedSearchUseCase
) : ViewModel() {
    /**
     * The pending or running search request, replaced on every fetch so that only the latest
     * request within the debounce window reaches the network.
     */
    private var debounceJob: Job? = null
    /**
     * Same role as debounceJob, but for the request that stores the last search query.
     */
    private var lastSearchDebounceJob: Job? = null
    /**
     * Assigned through setSearchFilterListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchListener: SearchFilterListener
    private var saveSearchActionListener: SaveSearchActionListener? = null
    /**
     * Defaults to position 1, which buildSortBy maps to the "recently-active" sort.
     */
    private var selectTabPosition: SelectTabPosition = SelectTabPosition()
    /**
     * Shared filter object: getParamsHashMap reads it for renames, and clearAllPersistedData
     * replaces it.
     */
    var searchFiltersInitial: SearchFiltersInitial =
        SearchFiltersInitial()
    /**
     * Page cursor, loading flag and the results gathered across pages; fetchSearchData reads and
     * mutates it.
     */
    var searchTabResponseData: SearchTabResponseData =
        SearchTabResponseData()
    /**
     * Spinner flags for the saved-search dropdown; clearAvailableData and
     * resetSavedSearchAppliedItem swap in a fresh instance.
     */
    var appliedSavedSearchHandling: AppliedSavedSearchHandling = AppliedSavedSearchHandling()

    /**
     * True when no page has been merged yet; fetchSearchData only replays the cache when this is
     * false.
     */
    fun hasNoData(): Boolean {
        return this.searchTabResponseData.data.isEmpty()
    }

    /**
     * Mirrors the flag set by setSearchPaginationLoading; while true, fetchSearchData skips the
     * cache and requests the next page.
     */
    private fun paginating(): Boolean {
        return this.searchTabResponseData.loading
    }

    /**
     * Emits each page's results or an error; searchDataCall sets it to None first so the new
     * request's states are not compared against stale ones.
     */
    internal val _searchData = MutableStateFlow<SearchDataState>(SearchDataState.None)
    val searchData: StateFlow<SearchDataState> = _searchData
    private val _handleMemberProfileActionData =
        MutableStateFlow<HandleMemberProfileActionState>(HandleMemberProfileActionState.None)
    val handleMemberProfileActionData: StateFlow<HandleMemberProfileActionState> =
        _handleMemberProfileActionData
    private val _updateSearchUI = MutableStateFlow<UpdateSearchUI>(UpdateSearchUI.None)
    val updateSearchUI: StateFlow<UpdateSearchUI> = _updateSearchUI
    private val _applyFilters = MutableStateFlow<ApplyFilters>(ApplyFilters.None)
    val applyFilters: StateFlow<ApplyFilters> = _applyFilters
    /**
     * Delete, save, rename and list each get their own flow, so observing one action does not pick
     * up another action's UpdateUI or Error.
     */
    private val _deleteSavedSearchState =
        MutableStateFlow<SearchSavedResultDataState>(SearchSavedResultDataState.None)
    val deleteSavedSearchState: StateFlow<SearchSavedResultDataState> = _deleteSavedSearchState
    private val _saveNewSearchState =
        MutableStateFlow<SearchSavedResultDataState>(SearchSavedResultDataState.None)
    val saveNewSearchState: StateFlow<SearchSavedResultDataState> = _saveNewSearchState
    private val _renameSelectedSavedSearch =
        MutableStateFlow<SearchSavedResultDataState>(SearchSavedResultDataState.None)
    val renameSelectedSavedSearch: StateFlow<SearchSavedResultDataState> =
        _renameSelectedSavedSearch
    private val _savedSearchesState =
        MutableStateFlow<SearchSavedResultDataState>(SearchSavedResultDataState.None)
    val savedSearchesState: StateFlow<SearchSavedResultDataState> =
        _savedSearchesState
    private val _switchTabActionState =
        MutableStateFlow<RefreshTabDataOnChangeFragment>(RefreshTabDataOnChangeFragment.None)
    val switchTabActionState: StateFlow<RefreshTabDataOnChangeFragment> = _switchTabActionState
    /**
     * True means grid. getMobileView turns it into the "grid"/"list" value sent with every query.
     */
    private val _changeGridView =
        MutableStateFlow(true)
    /**
     * Exposed as mutable, so a collector that writes to it also changes the view mode sent in
     * later queries.
     */
    val changeGridView: MutableStateFlow<Boolean> = _changeGridView
    private var selectedFragmentTag: String = "recently-active"

    /**
     * Success after the last-search save succeeds, Initial for any other response.
     */
    internal val _saveRecentQueryState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val saveRecentQueryState: StateFlow<CommonUiState> = _saveRecentQueryState

    companion object {
        /**
         * Milliseconds to wait before sending a search or last-search request; a new call within
         * this window cancels the previous one.
         */
        const val INTERVAL_DEBOUNCE_API: Long =
            500
    }

    /**
     * Post-increments the cursor: with pageNumber 1 it returns 1 and leaves 2 stored for the next
     * request.
     */
    private fun updateFilterOutPageNumber(): Int {
        val pageNumber = this.searchTabResponseData.pageNumber
        this.searchTabResponseData.pageNumber++
        return pageNumber
    }

    /**
     * Stays true until the first non-empty page advances the cursor, which is why fetchSearchData
     * checks it before calling updateFilterOutPageNumber.
     */
    fun isFirstPage(): Boolean {
        return this.searchTabResponseData.pageNumber == 1
    }

    fun pageNumber(): Int {
        return this.searchTabResponseData.pageNumber
    }

    /**
     * Builds new fragment instances on every read; index 0 nearest, 1 recently active, 2 newest,
     * matching the positions used by buildSortBy.
     */
    val searchTabsFragment: List<Fragment> get() {
        val fragments: ArrayList<Fragment> = ArrayList()
        fragments.add(NearestSearchFragmentNew())
        fragments.add(RecentlyActiveFragmentNew())
        fragments.add(NewestSearchFragmentNew())
        return fragments
    }

    fun setSearchFilterListener(listener: SearchFilterListener) {
        this.searchListener = listener
    }

    /**
     * StateFlow skips values equal to the current one, so posting the same tab object twice in a
     * row notifies collectors only once.
     */
    fun refreshPage(call: RefreshTabDataOnChangeFragment) {
        _switchTabActionState.value = call
    }

    /**
     * ApplyFilters subclasses are data classes, so posting equal filters for the same tab again
     * does not re-emit.
     */
    fun updateAppliedFilters(state: ApplyFilters) {
        _applyFilters.value = state
    }

    fun updateSearchUI(state: UpdateSearchUI) {
        _updateSearchUI.value = state
    }

    fun updateFavoriteAndHideProfile(state: HandleMemberProfileActionState) {
        _handleMemberProfileActionData.value = state
    }

    /** Resets the search state, shows the shimmer if requested and then fetches the results. **/
    fun searchDataCall(searchFiltersInitial: SearchFiltersInitial, isShowShimmer: Boolean = false) {
        // Resetting to None first means a following Loading or Success is always a change that
        // collectors receive, even if it equals the previous state.
        _searchData.value = SearchDataState.None
        if (isShowShimmer) {
            _searchData.value = SearchDataState.Loading
        }
        fetchSearchData(searchFiltersInitial)
    }

    private fun noLocationSwitchEnabled(): Boolean {
        return !this.searchFiltersInitial.selectedFirstLocation && !this.searchFiltersInitial.selectedSecondLocation
                && !this.searchFiltersInitial.selectedThirdLocation && !this.searchFiltersInitial.selectedOtherLocation
                && !this.searchFiltersInitial.selectedGPS
    }

    private fun defaultLVLocation() {
        val staticLocation = StaticLocation()
        this.searchFiltersInitial.persistFilteredLocation.latitude = staticLocation.latitude
        this.searchFiltersInitial.persistFilteredLocation.longitude = staticLocation.longitude
        this.searchFiltersInitial.persistFilteredLocation.city = staticLocation.city
        this.searchFiltersInitial.persistFilteredLocation.region = staticLocation.region
        this.searchFiltersInitial.persistFilteredLocation.country = staticLocation.country
        this.searchFiltersInitial.persistFilteredLocation.userLocation = ""
        fetchSearchData(searchFiltersInitial)
    }

    /**
     * Example: with 20 cached entries and loading false it re-emits those 20 without a request.
     * With no entries it requests page 1. With loading true it requests the page at the current
     * cursor.
     */
    private fun fetchSearchData(searchFiltersInitial: SearchFiltersInitial) {
        if (!this.hasNoData() && !this.paginating()) {
            _searchData.value = SearchDataState.Success(this.searchTabResponseData.data)
            return
        }
        // Cancelling stops an earlier request whether it is still waiting out its delay or already
        // collecting, because collection runs as a child of the debounce job.
        this.debounceJob?.cancel()
        // Writes the page, view mode and sort into the caller's filter object, so the caller's
        // copy changes too.
        searchFiltersInitial.page = this.searchTabResponseData.pageNumber
        searchFiltersInitial.mobileView = this.getMobileView()
        // Sort order comes from the selected tab position, not from the filters passed in.
        searchFiltersInitial.sortBy = this.selectedFragment
        val uris =
            SearchParameterUtils.getFinalFiltersParamsString(searchFiltersInitial)
        Timber.e("appliedFilterParams=${uris}")
        this.debounceJob = viewModelScope.launch {
            delay(INTERVAL_DEBOUNCE_API)
            // The request path is the fixed prefix followed by the encoded filter string built
            // above.
            searchUseCase.invoke(
                "search?with=featuredMembers&$uris"
            ).onEach {
                if (it is NetworkResponse.Success) {
                    // Set to true when a page comes back null or empty, marking that no further
                    // results were returned.
                    this@SearchViewModel.searchTabResponseData.pageData =
                        it.result.isNullOrEmpty()
                    it.result?.let { result ->
                        this@SearchViewModel.searchTabResponseData.data.putAll(result)
                        // Emits only this page's entries; the accumulated set stays in
                        // searchTabResponseData.data.
                        _searchData.value = SearchDataState.Success(result)
                        // Runs for the first page only, since the cursor is still 1 here; later
                        // pages never store a last search.
                        if (this@SearchViewModel.isFirstPage() && result.isNotEmpty()) {
                            saveLastSearch(searchFiltersInitial)
                        }
                    }
                    // An empty page leaves the cursor unchanged, so the next paging fetch asks for
                    // the same page again.
                    if (!it.result.isNullOrEmpty()) {
                        this@SearchViewModel.updateFilterOutPageNumber()
                    }
                } else if (it is NetworkResponse.Error) {
                    _searchData.value = SearchDataState.Error(it.errorMessage)
                } else {
                    // Any response that is neither Success nor Error is shown as Loading.
                    _searchData.value = SearchDataState.Loading
                }
            }.launchIn(this)
        }
    }

    fun setDefaultSearchData() {
        _searchData.value = SearchDataState.None
    }

    /**
     * When a non-empty list is already held, it reuses that list and sets the redirection flag
     * instead of calling the network.
     */
    fun getSavedSearchResult() {
        if (isDataAvailable()) {
            setSpinnerRedirectionState(true)
            _savedSearchesState.value =
                SearchSavedResultDataState.Success((_savedSearchesState.value as SearchSavedResultDataState.Success).data)
        } else {
            searchSavedResultUseCase.invoke(
                mContext.getUserUID()
            ).onEach {
                if (it is NetworkResponse.Success) {
                    it.result?.let { result ->
                        val arrayList: ArrayList<SavedSearchResultDomainModel> = ArrayList()
                        // An empty result becomes a two-item list: the header and a "no saved
                        // search" placeholder, with the spinner flag off.
                        if (result.isEmpty()) {
                            setSpinnerState(false)
                            arrayList.addAll(getDefaultNoSavedList())
                            _savedSearchesState.value = SearchSavedResultDataState.Success(arrayList)
                        } else {
                            // Example: 3 saved searches become a 4-item list with the header at
                            // index 0 followed by the 3 results.
                            setSpinnerState(true)
                            arrayList.addAll(result)
                            arrayList.addAll(0, defaultSavedList)
                            _savedSearchesState.value = SearchSavedResultDataState.Success(arrayList)
                        }
                    }
                } else if (it is NetworkResponse.Error) {
                    _savedSearchesState.value = SearchSavedResultDataState.Error(it.errorMessage)
                } else {
                    _savedSearchesState.value = SearchSavedResultDataState.Loading
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The placeholder list for an empty account also counts as available, because it holds two
     * items.
     */
    private fun isDataAvailable(): Boolean {
        return _savedSearchesState.value is SearchSavedResultDataState.Success && (_savedSearchesState.value as SearchSavedResultDataState.Success).data.isNotEmpty()
    }

    /**
     * Empties the held list in place, so anything still referencing it sees it empty. It then
     * publishes a new empty Success, so the next getSavedSearchResult goes to the network. It does
     * nothing unless the state is Success.
     */
    fun clearAvailableData() {
        if (_savedSearchesState.value is SearchSavedResultDataState.Success) {
            (_savedSearchesState.value as SearchSavedResultDataState.Success).data.clear()
            appliedSavedSearchHandling = AppliedSavedSearchHandling()
            _savedSearchesState.value = SearchSavedResultDataState.Success(mutableListOf())
        }
    }

    /**
     * Publishes the UpdateUI object on success; because that is a single object,
     * resetDeleteSavedSearchObserver must set None between deletes or the next success is not
     * emitted.
     */
    fun deleteSavedSearchResult(searchedUid: String) {
        deleteSavedSearchResultUseCase.invoke(
            searchedUid, mContext.getUserUID()
        ).onEach {
            if (it is NetworkResponse.Success) {
                _deleteSavedSearchState.value = SearchSavedResultDataState.UpdateUI
            } else if (it is NetworkResponse.Error) {
                _deleteSavedSearchState.value =
                    SearchSavedResultDataState.Error(it.errorMessage)
            } else {
                _deleteSavedSearchState.value = SearchSavedResultDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the given name with the encoded filters; on success the response's metadata is applied
     * through updateMetaData.
     */
    fun searchSaveResultCall(searchedText: String, searchFiltersInitial: SearchFiltersInitial) {
        val uris = SearchParameterUtils.getFinalFiltersParamsString(searchFiltersInitial)
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["name"] = searchedText
        hashMap["searchparams"] = uris
        searchSaveUseCase.invoke(
            mContext.getUserUID(), hashMap
        ).onEach {
            if (it is NetworkResponse.Success) {
                updateMetaData(it.result?.metaData)
            } else if (it is NetworkResponse.Error) {
                _saveNewSearchState.value = SearchSavedResultDataState.Error(it.errorMessage)
            } else {
                _saveNewSearchState.value = SearchSavedResultDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A null metadata string is ignored; non-null text is parsed with JSONObject, which throws
     * JSONException if the text is not valid JSON.
     */
    private fun updateMetaData(metadata: String?) {
        metadata?.let { it1 ->
            ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(
                mContext,
                JSONObject(it1), true
            )
        }
    }

    /**
     * The search parameters come from the view model's own searchFiltersInitial, not from the
     * caller, and UpdateUI is published only when the result is non-null.
     */
    fun searchSaveRenameCall(uid: String, searchedText: String) {
        val hashMap: HashMap<String, String> = getParamsHashMap(searchedText)
        renameSavedSearchUseCase.invoke(
            mContext.getUserUID(), uid, hashMap
        ).onEach {
            if (it is NetworkResponse.Success) {
                if (it.result != null) {
                    _renameSelectedSavedSearch.value = SearchSavedResultDataState.UpdateUI
                }
            } else if (it is NetworkResponse.Error) {
                _renameSelectedSavedSearch.value = SearchSavedResultDataState.Error(it.errorMessage)
            } else {
                _renameSelectedSavedSearch.value = SearchSavedResultDataState.Loading
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Stamps the same page, view mode and sort as fetchSearchData, so the stored query matches the
     * one that returned results.
     */
    private fun saveLastSearch(searchFiltersInitial: SearchFiltersInitial) {
        this.lastSearchDebounceJob?.cancel()
        searchFiltersInitial.page = this.searchTabResponseData.pageNumber
        searchFiltersInitial.mobileView = this.getMobileView()
        searchFiltersInitial.sortBy = this.selectedFragment
        val uris = SearchParameterUtils.getFinalFiltersParamsString(searchFiltersInitial)
        Timber.e("lastSearchQuerySaved=$uris")
        // Cancelling this job stops the save only during the delay, because the collection below
        // is launched in viewModelScope and not as a child of this job.
        this.lastSearchDebounceJob = viewModelScope.launch {
            delay(INTERVAL_DEBOUNCE_API)
            val request = HashMap<String, String>().apply {
                // The filter string is sent under the "last_search" key.
                put("last_search", uris)
            }
            saveQuerySearchUseCase.invoke(mContext.getUserUID(), request).onEach {
                if (it is NetworkResponse.Success) {
                    it.result?.let { response ->
                        updateMetaData(response.metaData)
                    }
                    _saveRecentQueryState.value = CommonUiState.Success
                } else {
                    _saveRecentQueryState.value = CommonUiState.Initial
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Also writes the current view mode into the shared searchFiltersInitial before encoding it.
     */
    private fun getParamsHashMap(searchedText: String): HashMap<String, String> {
        this.searchFiltersInitial.mobileView = this.getMobileView()
        return HashMap<String, String>().apply {
            put(
                "name",
                searchedText
            )
            put(
                "searchparams",
                SearchParameterUtils.getFinalFiltersParamsString(this@SearchViewModel.searchFiltersInitial)
            )
        }
    }

    private fun getMobileView(): String {
        return if (changeGridView.value) "grid" else "list"
    }

    fun updateGridView(isGrid: Boolean) {
        _changeGridView.value = isGrid
    }

    /**
     * Must be set to true before a fetch meant to load the next page; while it is false and data
     * exists, fetchSearchData only replays the cache.
     */
    fun setSearchPaginationLoading(loading: Boolean) {
        this.searchTabResponseData.loading = loading
    }

    fun setSaveSearchResultListener(listener: SaveSearchActionListener) {
        this.saveSearchActionListener = listener
    }

    /**
     * Setting None lets an identical UpdateUI from a later delete reach collectors.
     */
    fun resetDeleteSavedSearchObserver() {
        _deleteSavedSearchState.value = SearchSavedResultDataState.None
    }

    /**
     * Same reason as resetDeleteSavedSearchObserver, for rename results.
     */
    fun resetRenameSavedSearchObserver() {
        _renameSelectedSavedSearch.value = SearchSavedResultDataState.None
    }

    fun resetSavedSearchAppliedItem() {
        appliedSavedSearchHandling = AppliedSavedSearchHandling()
    }

    /**
     * Set by getSavedSearchResult: false for an empty account, true when real saved searches
     * exist.
     */
    private fun setSpinnerState(state: Boolean) {
        appliedSavedSearchHandling.isNotEmpty = state
    }

    val spinnerState: Boolean get() {
        return appliedSavedSearchHandling.isNotEmpty
    }

    /**
     * Only the cached path of getSavedSearchResult sets this to true within this class.
     */
    fun setSpinnerRedirectionState(state: Boolean) {
        appliedSavedSearchHandling.isRedirectToSearchTab =
            state
    }

    val redirectionState: Boolean get() {
        return appliedSavedSearchHandling.isRedirectToSearchTab
    }

    fun updateSpinnerSelectedPosition(position: Int) {
        appliedSavedSearchHandling.selectedSpinnerPosition =
            position
    }

    val spinnerSelectedPosition: Int get() {
        return appliedSavedSearchHandling.selectedSpinnerPosition
    }

    /**
     * Returns a new one-item list holding the header entry each time it is read;
     * getSavedSearchResult inserts it at index 0.
     */
    val defaultSavedList: List<SavedSearchResultDomainModel> get() {
        val arrayList: ArrayList<SavedSearchResultDomainModel> = ArrayList()
        val savedTitle = mContext.getString(R.string.saved_serches)
        val defaultSaved = SavedSearchResultDomainModel(savedTitle)
        arrayList.add(
            0,
            defaultSaved
        )
        return arrayList
    }

    /**
     * Header at index 0 and the "no saved search" entry at index 1.
     */
    private fun getDefaultNoSavedList(): List<SavedSearchResultDomainModel> {
        val arrayList: ArrayList<SavedSearchResultDomainModel> = ArrayList()
        val savedTitle = mContext.getString(R.string.saved_serches)
        val defaultSaved = SavedSearchResultDomainModel(savedTitle)
        arrayList.add(
            0,
            defaultSaved
        )
        arrayList.add(
            1,
            SavedSearchResultDomainModel(
                mContext.getString(
                    R.string.no_saved_search
                )
            )
        )
        return arrayList
    }

    /**
     * Any position outside 0 to 2 stores the "recently-active" tag, while the raw position is
     * kept, so buildSortBy falls back the same way.
     */
    fun updateSelectedTabPosition(position: Int) {
        selectTabPosition.selectedPosition = position
        selectedFragmentTag = when (position) {
            0 -> "nearest-location"
            1 -> "recently-active"
            2 -> "newest-profile"
            else -> "recently-active"
        }
    }

    /**
     * Read by fetchSearchData and saveLastSearch as the sortBy value.
     */
    val selectedFragment: String get() {
        return buildSortBy(selectTabPosition.selectedPosition)
    }

    /**
     * Example: position 0 gives the nearest-location constant, position 7 falls through to
     * "recently-active".
     */
    private fun buildSortBy(position: Int): String {
        return when (position) {
            0 -> SearchTabs.SORT_BY_NEAREST_LOCATION.value
            1 -> "recently-active"
            2 -> SearchTabs.SORT_BY_NEWEST_PROFILE.value
            else -> "recently-active"
        }
    }

    val selectedTabPosition: Int get() {
        return selectTabPosition.selectedPosition
    }

    /**
     * Returns new filters with only the first location selected and every other field left at its
     * default.
     */
    fun resetSearchFiltersInitial(): SearchFiltersInitial {
        return SearchFiltersInitial(
            selectedFirstLocation = true,
            selectedSecondLocation = false,
            selectedThirdLocation = false,
            selectedOtherLocation = false,
            selectedGPS = false
        )
    }

    /**
     * pageNumber is the next page to request, starting at 1. pageData becomes true after an empty
     * page. data holds results in arrival order, keyed by the member ID that updateFavorite looks
     * up.
     */
    data class SearchTabResponseData(
        var pageNumber: Int = 1,
        var loading: Boolean = false,
        var pageData: Boolean = false,
        var data: LinkedHashMap<String, SearchResultDomainModel> = linkedMapOf()
    )

    /**
     * Starts at 1, the recently-active tab.
     */
    data class SelectTabPosition(var selectedPosition: Int = 1)

    sealed class SearchDataState {
        object Loading : SearchDataState()
        /**
         * Carries one page of results, not the accumulated map.
         */
        data class Success(val data: LinkedHashMap<String, SearchResultDomainModel>) :
            SearchDataState()

        data class Error(val message: String) : SearchDataState()
        object None : SearchDataState()
    }

    sealed class HandleMemberProfileActionState {
        data class Favorite(val memberID: String, val isFavorite: Boolean) :
            HandleMemberProfileActionState()

        data class HideProfile(val memberID: String) : HandleMemberProfileActionState()
        object None : HandleMemberProfileActionState()
    }

    sealed class UpdateSearchUI {
        object ShowNoDataView : UpdateSearchUI()
        object None : UpdateSearchUI()
    }

    sealed class SearchSavedResultDataState {
        object Loading : SearchSavedResultDataState()
        data class Success(val data: MutableList<SavedSearchResultDomainModel>) :
            SearchSavedResultDataState()

        data class Error(val message: String) : SearchSavedResultDataState()
        object None : SearchSavedResultDataState()
        /**
         * Signals a completed delete or rename; as a single object it needs a reset to None before
         * it can be emitted again.
         */
        object UpdateUI : SearchSavedResultDataState()
    }

    sealed class ApplyFilters {
        data class NearestFragment(val searchFiltersInitial: SearchFiltersInitial) : ApplyFilters()
        data class RecentlyActiveFragment(val searchFiltersInitial: SearchFiltersInitial) :
            ApplyFilters()

        data class NewestFragment(val searchFiltersInitial: SearchFiltersInitial) : ApplyFilters()
        object None : ApplyFilters()
    }

    sealed class RefreshTabDataOnChangeFragment {
        object NearestFragment : RefreshTabDataOnChangeFragment()
        object RecentlyActiveFragment : RefreshTabDataOnChangeFragment()
        object NewestFragment : RefreshTabDataOnChangeFragment()
        object None : RefreshTabDataOnChangeFragment()
    }

    /**
     * Changes the cached entry in place and ignores unknown IDs. It resets searchData to None so
     * that a later replay is emitted as a change.
     */
    fun updateFavorite(memberID: String, isFavorite: Boolean) {
        _searchData.value = SearchDataState.None
        this.searchTabResponseData.data[memberID]?.isFavorite = isFavorite
    }

    /**
     * Clears the saved searches and spinner flags and restores the default filters; the search
     * results and page cursor are left as they are.
     */
    fun clearAllPersistedData() {
        this.clearAvailableData()
        this.searchFiltersInitial = resetSearchFiltersInitial()
    }

}
