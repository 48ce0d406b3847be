/*
 * Shows the paged search results for the recently active tab, using view models scoped to the host
 * activity. When the view is created, it picks where the first query's location comes from, in
 * this order: the current filters, the last saved search, the device location, the first saved
 * user location, or the default from setLocation. Every query goes through getSearchData, which
 * stores the filters on SearchViewModel and calls searchDataCall only when the network is
 * available. Results and UI requests come back through flows collected for the view's lifetime.
 * The searchData flow drives the shimmer, the list and the empty state. Other flows handle tab
 * switches, applied filters, grid/list mode and favorite/hide actions, which edit the cached map
 * in searchTabResponseData in place. Paging, pull-to-refresh and the retry button all reuse
 * searchViewModel.searchFiltersInitial.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentSearchChildNewBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.isGPSEnabled
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showCommonErrorDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.COLUMN_COUNT
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.ParamsStringsDecoder
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter.SearchResultAdapterNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements View.OnClickListener itself so the retry button can route its click through onClick
 * below.
 */
class RecentlyActiveFragmentNew : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentSearchChildNewBinding
    private lateinit var searchResultAdapter: SearchResultAdapterNew
    /**
     * All five view models come from activityViewModels, so their state is shared with other
     * fragments of the same activity and outlives this fragment's view.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val userLocationsViewModel: UserLocationsViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSearchChildNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Branch order sets precedence. For example, an empty latitude with a non-empty userLocation
     * still takes the first branch. Only the device-location and primary/default branches call
     * getSearchData here. The first two branches only log or set filters, so their query must come
     * from another trigger such as a tab switch.
     */
    private fun searchInitialLogic() {
        val searchFilters = searchFiltersViewModel.searchFiltersInitial
        val latitude = searchFilters.persistFilteredLocation.latitude
        val longitude = searchFilters.persistFilteredLocation.longitude
        val userLocation = searchFilters.persistFilteredLocation.userLocation
        // Coordinates count only when both latitude and longitude are non-empty; one alone falls
        // through to the next branch.
        if ((latitude.isNotEmpty() && longitude.isNotEmpty()) ||
            userLocation.isNotEmpty() || searchFiltersViewModel.isFilterApplied.value
        ) {
            // Use current filters
            Timber.e("appliedCurrentFilters")
        } else if (metaDataViewModel.getLastSearch().isNotEmpty()) {
            // The decoded last search goes into searchViewModel.searchFiltersInitial, not into
            // searchFiltersViewModel, and no request is sent from this branch.
            Timber.e("appliedLastSearch=${metaDataViewModel.getLastSearch()}")

            // Use last search filters
            searchViewModel.searchFiltersInitial = ParamsStringsDecoder.savedSearchDecoder(
                metaDataViewModel.getLastSearch(),
                requireContext(),
                userLocationsViewModel.userLocationsState.value
            )
        } else if (requireActivity().isGPSEnabled() &&
            PermissionUtil.checkLocationPermissions(requireContext())
        ) {
            // Get current location if no last search is saved
            checkIfGpsEnabledAndApplyFromLastLocation()
        } else {
            // Use primary location if available, else default location
            applyFromPrimaryLocationIfEligibleElseLV()
        }
    }

    /**
     * The location arrives asynchronously in the listeners. If getCurrentLocation returns null,
     * the safe calls attach no listener and neither the query nor the fallback runs.
     */
    private fun checkIfGpsEnabledAndApplyFromLastLocation() {
        PermissionUtil.getCurrentLocation(requireContext())?.addOnSuccessListener {
            // The callback can arrive after the fragment is detached, when requireContext would
            // throw, so it is dropped then.
            if (!isAdded) return@addOnSuccessListener
            if (it != null) {
                Timber.e("appliedCurrentLocation" + it.latitude + "||..||" + it.longitude)
                // The coordinates are written twice: into a fresh persistFilteredLocation on the
                // view model, and into searchFiltersInitial's own persistFilteredLocation, which
                // the inner apply resolves to. For example, a fix at 40.7, -74.0 becomes the
                // strings "40.7" and "-74.0". The place fields are blanked so only the coordinates
                // describe the location.
                searchFiltersViewModel.apply {
                    persistFilteredLocation = PersistFilteredLocation()
                    persistFilteredLocation.apply {
                        latitude = it.latitude.toString()
                        longitude = it.longitude.toString()
                        userLocation = ""
                        city = ""
                        country = ""
                        region = ""
                    }
                    searchFiltersInitial.apply {
                        selectedFirstLocation = true
                        persistFilteredLocation.apply {
                            latitude = it.latitude.toString()
                            longitude = it.longitude.toString()
                            userLocation = ""
                            city = ""
                            country = ""
                            region = ""
                        }
                    }
                }
                // The query uses searchFiltersInitial, the copy just filled in the inner block.
                getSearchData(searchFiltersViewModel.searchFiltersInitial)

            } else {
                // If latest location is null then
                applyFromPrimaryLocationIfEligibleElseLV()
            }
        }?.addOnFailureListener {
            if (!isAdded) return@addOnFailureListener
            // If failed to get latest location
            applyFromPrimaryLocationIfEligibleElseLV()
        }
    }

    /**
     * Falls back first to the user's saved locations, then to the default from setLocation when
     * that list is null or empty.
     */
    private fun applyFromPrimaryLocationIfEligibleElseLV() {
        val userLocationsStateData = userLocationsViewModel.userLocationsState.value
        if (userLocationsStateData?.isNotEmpty() == true) {
            Timber.e("appliedPrimaryLocation")
            // The first entry of userLocationsState is taken as the primary location, and its
            // locationUID goes into userLocation.
            val selectedLocation = userLocationsStateData[0]
            searchFiltersViewModel.apply {
                persistFilteredLocation = PersistFilteredLocation()
                persistFilteredLocation.apply {
                    latitude = selectedLocation.latitude.toString()
                    longitude = selectedLocation.longitude.toString()
                    userLocation = selectedLocation.locationUID
                    city = selectedLocation.city
                    country = selectedLocation.country
                    region = selectedLocation.region
                }
                searchFiltersInitial.apply {
                    selectedFirstLocation = true
                    persistFilteredLocation.apply {
                        latitude = selectedLocation.latitude.toString()
                        longitude = selectedLocation.longitude.toString()
                        userLocation = selectedLocation.locationUID
                        city = selectedLocation.city
                        country = selectedLocation.country
                        region = selectedLocation.region
                    }
                }
            }
            getSearchData(searchFiltersViewModel.searchFiltersInitial)

        } else {
            Timber.e("appliedDefaultLocation")
            // The default location replaces only searchFiltersInitial's persistFilteredLocation;
            // the view model's own persistFilteredLocation is left as it was.
            searchFiltersViewModel.searchFiltersInitial.persistFilteredLocation =
                searchFiltersViewModel.setLocation()
            getSearchData(searchFiltersViewModel.searchFiltersInitial)
        }
    }

    /**
     * setAdapter must run before observer and pull-to-refresh because their callbacks use the
     * lateinit searchResultAdapter. noNetworkUi runs last so the offline block shows whenever the
     * device starts disconnected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchInitialLogic()
        setAdapter()
        listeners()
        pullToRefresh()
        observer()
        noNetworkUi()
    }

    private fun listeners() {
        // Retry clicks go to onClick, which repeats the last query.
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        paginationListener()
    }

    private fun observer() {
        responseObserver()
        appliedFiltersObserver()
        observerFavoriteAndRemoveProfile()
    }

    private fun observerFavoriteAndRemoveProfile() {
        // Collecting in viewLifecycleOwner's scope cancels the collection when the view is
        // destroyed, so the callbacks never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.handleMemberProfileActionData.collect {
                when (it) {
                    is SearchViewModel.HandleMemberProfileActionState.Favorite -> {
                        // The cached results are a map keyed by memberID. The favorite flag is
                        // changed on the cached item in place, then the whole map is sent to the
                        // adapter again, even when the member is not in the map.
                        val item = searchViewModel.searchTabResponseData.data[it.memberID]
                        if (item != null) {
                            item.isFavorite = it.isFavorite
                        }
                        updateSearchResultData()
                    }

                    is SearchViewModel.HandleMemberProfileActionState.HideProfile -> {
                        // A hidden member is removed from the cache and the adapter is refreshed
                        // only when that member is present; otherwise nothing changes.
                        if (searchViewModel.searchTabResponseData.data.containsKey(it.memberID)) {
                            searchViewModel.searchTabResponseData.data.remove(
                                it.memberID
                            )
                            updateSearchResultData()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun appliedFiltersObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.applyFilters.collect {
                when (it) {
                    is SearchViewModel.ApplyFilters.RecentlyActiveFragment -> {
                        // The request is set back to None before acting, so a later collection
                        // sees None rather than this tab's request again.
                        searchViewModel.updateAppliedFilters(SearchViewModel.ApplyFilters.None)
                        // New filters start a fresh list: the shimmer is shown and the adapter and
                        // cache are cleared before the query with the filters carried in the
                        // event.
                        resetDataAndInvalidate()
                        getSearchData(it.searchFiltersInitial)
                    }

                    else -> {}
                }
            }
        }
    }


    private fun updateSearchResultData() {
        // The adapter always receives the full accumulated map plus this tab's tag, not just the
        // newest page.
        searchResultAdapter.setData(
            searchViewModel.searchTabResponseData.data,
            "RECENTLY_ACTIVE"
        )
    }

    private fun pullToRefresh() {
        setColorForPullToRefreshLoader()
        // Pull-to-refresh clears the list and cache and re-queries with the filters last stored by
        // getSearchData.
        binding.swipeContainer.setOnRefreshListener {
            resetDataAndInvalidate()
            getSearchData(searchViewModel.searchFiltersInitial)
        }
    }

    private fun setAdapter() {
        // The layout starts as a COLUMN_COUNT-column grid; changeGridView swaps it later.
        binding.rvResultsSearch.layoutManager = GridLayoutManager(requireActivity(), COLUMN_COUNT)
        searchResultAdapter = SearchResultAdapterNew(searchViewModel.searchListener)
        // Item animations are turned off, so rows update without change animations when the map is
        // sent again.
        binding.rvResultsSearch.itemAnimator = null
        binding.rvResultsSearch.adapter = searchResultAdapter
        // When the view model reports the first page, the list scrolls back to the top.
        if (searchViewModel.isFirstPage()) {
            binding.rvResultsSearch.smoothScrollToPosition(0)
        }
    }

    private fun responseObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchData.collect {
                when (it) {
                    // This function hides the shimmer layout and removes the paging loader.
                    // It is used to stop the loading animation once the search data is displayed.
                    is SearchViewModel.SearchDataState.Success -> {
                        handleShimmerHideShow(false)
                        // A search answer hides the no-connection block too (Try again once back online).
                        binding.layNoconnection.root.gone()
                        // Clears the view model's paging-loading state and hides the bottom
                        // progress bar so scrolling can request the next page again.
                        resetPaginationState()
                        // When pageData is false, a non-empty page refreshes the list from the
                        // accumulated map. An empty page still shows the cached results from
                        // earlier pages. The no-data view appears only when both are empty.
                        // Rows with pageData set are the cached rows sent again after the empty
                        // last page (to a new list when Search is opened again): they fill it too.
                        if (!searchViewModel.searchTabResponseData.pageData || it.data.isNotEmpty()) {
                            if (it.data.isNotEmpty()) {
                                // Data found
                                updateSearchResultData()
                            } else {
                                // Data is not found on current page, check if we already have data in our cache
                                if (searchViewModel.searchTabResponseData.data.isNotEmpty()) {
                                    updateSearchResultData()
                                } else {
                                    // Even cache is empty
                                    noDataUiState()
                                }
                            }
                        } else {
                            // Example: pageData is set and an empty page arrives while on page 3,
                            // so the rows already shown stay as they are; only on the first page
                            // does this switch to the no-data view.
                            if (searchViewModel.isFirstPage()) {
                                noDataUiState()
                            }
                        }
                    }

                    // Shows the shimmer layout while the first page is loading, otherwise hides it.
                    is SearchViewModel.SearchDataState.Loading -> {
                        if (searchViewModel.isFirstPage()) {
                            handleShimmerHideShow(true)
                        } else {
                            handleShimmerHideShow(false)
                        }
                    }

                    is SearchViewModel.SearchDataState.Error -> {
                        // The error message from the state is shown in a dialog after the shimmer
                        // is hidden; paging is reset so a later scroll can try again.
                        handleShimmerHideShow(false)
                        requireContext().showCommonErrorDialog(
                            getString(R.string.error),
                            it.message
                        )
                        resetPaginationState()
                    }

                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Opening this tab always sends a query with the stored filters; the list is cleared
            // first only when the view model reports no data.
            searchViewModel.switchTabActionState.collect {
                when (it) {
                    is SearchViewModel.RefreshTabDataOnChangeFragment.RecentlyActiveFragment -> {
                        // Reset the list when there is no data yet, then reload it.
                        if (searchViewModel.hasNoData()) {
                            resetDataAndInvalidate()
                        }
                        getSearchData(searchViewModel.searchFiltersInitial)
                    }

                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // true selects the COLUMN_COUNT grid and false a single-column list; the adapter is
            // told too so its rows follow the same mode.
            searchViewModel.changeGridView.collect {
                if (it) {
                    binding.rvResultsSearch.layoutManager =
                        GridLayoutManager(requireActivity(), COLUMN_COUNT)
                    searchResultAdapter.onChangeGridView(true)
                } else {
                    binding.rvResultsSearch.layoutManager = LinearLayoutManager(requireContext())
                    searchResultAdapter.onChangeGridView(false)
                }
            }
        }

    }

    // Shows or hides the shimmer layout; hiding it also stops the pull-to-refresh indicator.
    private fun handleShimmerHideShow(isShimmerShow: Boolean) {
        if (isShimmerShow) {
            binding.swipeContainer.gone()
            binding.shimmerViewContainer.visible()
            // Showing the shimmer also hides the offline block so the two never overlap.
            binding.layNoconnection.root.gone()
        } else {
            binding.swipeContainer.visible()
            binding.shimmerViewContainer.gone()

            // Hiding the shimmer also ends any pull-to-refresh spinner, so every Success or Error
            // state ends a refresh started by swipeContainer.
            if (binding.swipeContainer.isRefreshing) {
                binding.swipeContainer.isRefreshing = false
            }
        }
    }

    /**
     * Stops the shimmer animation and hides both the shimmer and the list. The no-data view itself
     * is shown through SearchViewModel.updateSearchUI, not through this binding.
     */
    private fun noDataUiState() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.swipeContainer.gone()
        searchViewModel.updateSearchUI(SearchViewModel.UpdateSearchUI.ShowNoDataView)
    }

    private fun getSearchData(searchFiltersInitial: SearchFiltersInitial) {
        // The filters are stored before the network check, so retry, refresh and paging reuse them
        // even when this call was made while offline.
        searchViewModel.searchFiltersInitial = searchFiltersInitial
        if (CommonUtility.isNetworkAvailable(requireContext())) {
            searchViewModel.searchDataCall(searchFiltersInitial)
        } else {
            // When offline, no query is sent; noNetworkUi shows the retry block if
            // CommonFunctions.isConnected also reports no connection.
            noNetworkUi()
        }
    }

    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext()))
            binding.layNoconnection.root.visible()
    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
    }

    /**
     * Used before a fresh first query: it shows the shimmer, empties the adapter and replaces
     * searchTabResponseData with a new instance, dropping the cached map and its loading and
     * pageData values.
     */
    private fun resetDataAndInvalidate() {
        handleShimmerHideShow(true)
        searchResultAdapter.resetData()
        searchViewModel.searchTabResponseData = SearchViewModel.SearchTabResponseData()
    }

    // This function reset/remove pagination loading.
    private fun resetPaginationState() {
        searchViewModel.setSearchPaginationLoading(false)
        binding.pbPaginate.gone()
    }

    /**
     * Loads the next page when a downward scroll reaches the end. Example: 6 children visible,
     * first visible position 14 and 20 items give 6 + 14 >= 20, so a request is sent.
     */
    private fun paginationListener() {
        binding.rvResultsSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds in both modes because GridLayoutManager is a subclass of
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalVisibleItems = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Only downward scrolls (dy > 0) can trigger paging; upward scrolls and layout
                // passes with dy of 0 never do.
                if (dy > 0) {
                    if (!searchViewModel.searchTabResponseData.loading && (totalVisibleItems + firstVisibleItem) >= totalItemCount
                    ) {
                        // The loading flag is set before the request, so further scroll events
                        // during the same fling do not send duplicate requests while it stays
                        // true.
                        searchViewModel.searchTabResponseData.loading = true
                        setPaginationData()
                        getSearchData(searchViewModel.searchFiltersInitial)
                        // The event is logged after the request is sent, and it carries the page
                        // number the view model reports at that point.
                        vysionEventsViewModel.logVysionEvent(
                            "search-next",
                            "Pagination",
                            "Search",
                            "scroll",
                            "page=${searchViewModel.pageNumber()}"
                        )
                    }
                }
            }
        })
    }

    private fun setColorForPullToRefreshLoader() {
        // The refresh spinner cycles through these three colors.
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark),
        )
    }

    /**
     * Only the retry button is handled; it repeats the query with the stored filters, and if the
     * device is still offline the retry block simply stays visible.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonRetry -> {
                getSearchData(searchViewModel.searchFiltersInitial)
            }

            else -> {}
        }
    }


}
