/*
 * Shows the Newest search tab's results from an activity-scoped SearchViewModel, as a grid or a
 * list, with pull-to-refresh and scroll-triggered pagination. onViewCreated sets up the adapter
 * and listeners, then starts coroutine collectors for tab switches, applied filters, the grid
 * toggle, search results and favorite or hide actions. Results build up in the view model's
 * searchTabResponseData map, which is replaced with an empty one before a fresh search and passed
 * to the adapter on each update. Every request goes through getSearchData, which stores the
 * filters and calls the network only when it is available. Otherwise it shows the no-connection
 * block.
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
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showCommonErrorDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.COLUMN_COUNT
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.adapter.SearchResultAdapterNew
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.launch

class NewestSearchFragmentNew : BaseFragment(), View.OnClickListener {

    /**
     * Created in setAdapter, so every collector and listener that touches it must start after that
     * call.
     */
    lateinit var searchResultAdapter: SearchResultAdapterNew
    lateinit var binding: FragmentSearchChildNewBinding
    /**
     * Scoped to the activity, so the filters, the cached rows and the pagination state outlive
     * this fragment's view.
     */
    val searchViewModel: SearchViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reassigned on each view creation, so it always refers to the current view hierarchy.
        binding = FragmentSearchChildNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAdapter runs first because the collectors and the scroll listener use the adapter and
        // the layout manager it installs.
        setAdapter()
        listeners()
        pullToRefresh()
        observer()
        // Runs last so that the no-connection block shows at once if the device starts offline.
        noNetworkUi()
    }

    private fun listeners() {
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        paginationListener()
    }

    private fun observer() {
        responseObserver()
        appliedFiltersObserver()
        observerFavoriteAndRemoveProfile()
    }

    private fun observerFavoriteAndRemoveProfile() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.handleMemberProfileActionData.collect {
                when (it) {
                    is SearchViewModel.HandleMemberProfileActionState.Favorite -> {
                        // The safe call skips members not cached in this tab. The flag is changed
                        // in place, then the whole map is handed to the adapter again.
                        searchViewModel.searchTabResponseData.data[it.memberID]?.isFavorite =
                            it.isFavorite
                        updateSearchResultData()
                    }

                    is SearchViewModel.HandleMemberProfileActionState.HideProfile -> {
                        // Redraws only when the hidden member was actually in this tab's results.
                        if (searchViewModel.searchTabResponseData.data.containsKey(it.memberID)) {
                            searchViewModel.searchTabResponseData.data.remove(it.memberID)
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
                if (it is SearchViewModel.ApplyFilters.NewestFragment) {
                    // Sets the request back to None before acting on it, so that one filter
                    // request leads to one reset and one search.
                    searchViewModel.updateAppliedFilters(SearchViewModel.ApplyFilters.None)
                    resetDataAndInvalidate()
                    getSearchData(it.searchFiltersInitial)
                }
            }
        }
    }

    private fun setAdapter() {
        // Starts as a grid of COLUMN_COUNT columns. The changeGridView collector can later swap
        // this layout manager.
        binding.rvResultsSearch.layoutManager = GridLayoutManager(requireActivity(), COLUMN_COUNT)
        searchResultAdapter = SearchResultAdapterNew(searchViewModel.searchListener)
        binding.rvResultsSearch.itemAnimator = null
        binding.rvResultsSearch.adapter = searchResultAdapter
        if (searchViewModel.isFirstPage()) binding.rvResultsSearch.smoothScrollToPosition(0)
    }

    private fun pullToRefresh() {
        setColorForPullToRefreshLoader()
        binding.swipeContainer.setOnRefreshListener {
            // A refresh drops all pages gathered so far and restarts from the stored filters.
            resetDataAndInvalidate()
            getSearchData(searchViewModel.searchFiltersInitial)
        }
    }

    private fun responseObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.switchTabActionState.collect {
                if (it is SearchViewModel.RefreshTabDataOnChangeFragment.NewestFragment) {
                    // Cached rows are kept when the user returns to the tab. A request is still
                    // made with the stored filters.
                    if (searchViewModel.hasNoData()) resetDataAndInvalidate()
                    getSearchData(searchViewModel.searchFiltersInitial)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.changeGridView.collect {
                // GridLayoutManager extends LinearLayoutManager, so the cast in the scroll
                // listener holds for both layouts.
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

        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchData.collect {
                when (it) {
                    is SearchViewModel.SearchDataState.Success -> {
                        handleShimmerHideShow(false)
                        // A search answer hides the no-connection block too (Try again once back online).
                        binding.layNoconnection.root.gone()
                        // Clears the pagination loading state so that a later downward scroll can
                        // request the next page.
                        resetPaginationState()
                        // When pageData is false, the list is refreshed if this response or the
                        // data gathered so far is non-empty, and the no-data view shows only when
                        // both are empty. When it is true, the no-data view shows only on the
                        // first page, and later pages leave the list as it is. Rows with pageData
                        // set are the cached rows sent again after the empty last page (to a new
                        // list when Search is opened again): they fill it too.
                        if (!searchViewModel.searchTabResponseData.pageData || it.data.isNotEmpty()) {
                            if (it.data.isNotEmpty()) {
                                updateSearchResultData()
                            } else if (searchViewModel.searchTabResponseData.data.isNotEmpty()) {
                                updateSearchResultData()
                            } else {
                                noDataUiState()
                            }
                        } else {
                            if (searchViewModel.isFirstPage()) noDataUiState()
                        }
                    }

                    is SearchViewModel.SearchDataState.Error -> {
                        // On error the rows already shown stay in place. Only the dialog, the
                        // hidden shimmer and the cleared pagination state change.
                        requireContext().showCommonErrorDialog(
                            getString(R.string.error),
                            it.message
                        )
                        handleShimmerHideShow(false)
                        resetPaginationState()
                    }

                    is SearchViewModel.SearchDataState.Loading -> {
                        // Only the first page swaps the list for the shimmer. Later pages keep the
                        // list visible while pbPaginate, shown by the scroll listener, marks the
                        // load.
                        if (searchViewModel.isFirstPage()) handleShimmerHideShow(true)
                        else handleShimmerHideShow(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Passing true hides the list and the no-connection block behind the shimmer. Passing false
     * shows the list, stops any pull-to-refresh spinner and leaves the no-connection block as it
     * is.
     */
    fun handleShimmerHideShow(isShimmerShow: Boolean) {
        if (isShimmerShow) {
            binding.swipeContainer.gone()
            binding.shimmerViewContainer.visible()
            binding.layNoconnection.root.gone()
        } else {
            binding.swipeContainer.visible()
            binding.shimmerViewContainer.gone()
            if (binding.swipeContainer.isRefreshing) binding.swipeContainer.isRefreshing = false
        }
    }

    fun getSearchData(searchFiltersInitial: SearchFiltersInitial) {
        // The filters are stored even when offline, so Retry and pull-to-refresh later reuse them.
        searchViewModel.searchFiltersInitial = searchFiltersInitial
        if (CommonUtility.isNetworkAvailable(activity)) {
            // With no connection the block appears only if CommonFunctions.isConnected also
            // reports offline, because noNetworkUi checks again.
            searchViewModel.searchDataCall(searchFiltersInitial)
        } else noNetworkUi()
    }

    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) binding.layNoconnection.root.visible()
    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
    }

    /**
     * Shows the shimmer, replaces the view model's results with a new SearchTabResponseData and
     * empties the adapter, so the next response starts a new list.
     */
    fun resetDataAndInvalidate() {
        handleShimmerHideShow(true)
        searchViewModel.searchTabResponseData = SearchViewModel.SearchTabResponseData()
        searchResultAdapter.resetData()
    }

    /**
     * Hides both the shimmer and the list, then tells the view model to show its no-data view.
     */
    fun noDataUiState() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.swipeContainer.gone()
        searchViewModel.updateSearchUI(SearchViewModel.UpdateSearchUI.ShowNoDataView)
    }

    fun resetPaginationState() {
        // Called after both Success and Error, so a failed page never leaves pagination blocked.
        searchViewModel.setSearchPaginationLoading(false)
        binding.pbPaginate.gone()
    }

    fun updateSearchResultData() {
        // Despite the name, this is the view model's map itself, so later in-place changes reach
        // the adapter on the next setData.
        val searchResultCopy = searchViewModel.searchTabResponseData.data
        searchResultAdapter.setData(searchResultCopy,
            "NEWEST_FRAGMENT")
    }

    private fun paginationListener() {
        binding.rvResultsSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works for both the grid and the linear layout that the changeGridView
                // collector installs.
                val dataLayout = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = dataLayout.childCount
                val totalItemCount = dataLayout.itemCount
                val pastVisibleItems = dataLayout.findFirstVisibleItemPosition()
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    // Example: 20 items, the first visible at position 14 and 6 children attached
                    // gives 14 + 6 = 20 >= 20, so the next page is requested. A loading flag that
                    // is already set blocks repeat requests while scrolling goes on.
                    if (!searchViewModel.searchTabResponseData.loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Set before the request so that scroll events arriving before the
                        // response do not start a second load.
                        searchViewModel.searchTabResponseData.loading = true
                        setPaginationData()
                        getSearchData(searchViewModel.searchFiltersInitial)
                        // The page number is read after getSearchData has started the call, so it
                        // shows the view model's state at that moment.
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
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonRetry -> {
                // Retry reuses the stored filters. The no-connection block is hidden once a
                // Success response arrives.
                getSearchData(searchViewModel.searchFiltersInitial)
            }
        }
    }
}
