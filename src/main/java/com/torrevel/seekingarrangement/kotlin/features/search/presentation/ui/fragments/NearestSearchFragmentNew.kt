/*
 * Shows the nearest-search results tab as a paged grid or list, fed by a SearchViewModel shared
 * with the activity. onViewCreated sets up the adapter, the scroll, refresh and retry listeners,
 * and then the collectors. The collectors are bound to the view lifecycle and react to search
 * states, filter changes, tab switches, grid toggles and favorite or hide actions. Results live in
 * searchViewModel.searchTabResponseData, which this fragment replaces on reset and changes in
 * place before handing its data map to the adapter. Every fetch goes through getSearchData, which
 * stores the filters on the view model and then either runs the search or shows the no-connection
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener only for the retry button in the no-connection layout.
 */
class NearestSearchFragmentNew: BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so filters, results and paging state outlive this fragment's view
     * and are shared with other fragments that use activityViewModels.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    /**
     * Set in setAdapter, so any collector touching it must start after setAdapter has run.
     */
    lateinit var searchResultAdapter: SearchResultAdapterNew
    lateinit var binding: FragmentSearchChildNewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentSearchChildNewBinding.inflate(inflater,container, false)
        return binding.root
    }

    /**
     * The order matters: the adapter must exist before the listeners and collectors use it.
     * noNetworkUi runs last so an offline start shows the retry block.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        listeners()
        pullToRefresh()
        observer()
        noNetworkUi()
    }
    private fun listeners(){
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        paginationListener()
    }


    private fun observer(){
        responseObserver()
        appliedFiltersObserver()
        observerFavoriteAndRemoveProfile()
    }
    /**
     * The data map is keyed by member ID. A favorite change flips the flag in place, and a hide
     * removes the entry only if this tab holds it. Both then send the whole map to the adapter
     * again.
     */
    private fun observerFavoriteAndRemoveProfile(){
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.handleMemberProfileActionData.collect{ state->
                when(state){
                    is SearchViewModel.HandleMemberProfileActionState.Favorite -> {
                        // If this tab does not hold the member, the safe call changes nothing, yet
                        // the adapter is still refreshed.
                        searchViewModel.searchTabResponseData.data[state.memberID]?.isFavorite = state.isFavorite
                        updateSearchResultData()
                    }
                    is SearchViewModel.HandleMemberProfileActionState.HideProfile -> {
                        if (searchViewModel.searchTabResponseData.data.containsKey(state.memberID)){
                            searchViewModel.searchTabResponseData.data.remove(state.memberID)
                            updateSearchResultData()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
    private fun appliedFiltersObserver(){
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.applyFilters.collect{   fragment->
                if (fragment is SearchViewModel.ApplyFilters.NearestFragment){
                    // Resets the shared request to None first, so this NearestFragment request is
                    // acted on once.
                    searchViewModel.updateAppliedFilters(SearchViewModel.ApplyFilters.None)
                    // Clears the old results and paging state, so the new filters start from an
                    // empty list.
                    resetDataAndInvalidate()
                    getSearchData(fragment.searchFiltersInitial)
                }
            }
        }
    }
    private fun setAdapter() {
        // Grid is the default layout, and the changeGridView collector may swap it later.
        binding.rvResultsSearch.layoutManager = GridLayoutManager(requireActivity(), COLUMN_COUNT)
        searchResultAdapter = SearchResultAdapterNew(searchViewModel.searchListener)
        // With no item animator, sending the whole map again does not animate every row.
        binding.rvResultsSearch.itemAnimator = null
        binding.rvResultsSearch.adapter = searchResultAdapter
        if (searchViewModel.isFirstPage()) binding.rvResultsSearch.smoothScrollToPosition(0)
    }
    private fun responseObserver(){
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchData.collect{
                when(it){
                    is SearchViewModel.SearchDataState.Error -> {
                        // After the dialog, paging is reset so a later scroll can request the page
                        // again.
                        requireContext().showCommonErrorDialog(getString(R.string.error), it.message)
                        resetPaginationState()
                    }
                    is SearchViewModel.SearchDataState.Loading ->{
                        // The shimmer covers the screen only for the first page. Later pages keep
                        // the list visible while the bottom progress bar shows loading.
                        if (searchViewModel.isFirstPage()){
                            handleShimmerHideShow(true)
                        }else{
                            handleShimmerHideShow(false)
                        }
                    }
                    is SearchViewModel.SearchDataState.Success ->{
                        handleShimmerHideShow(false)
                        // A search answer hides the no-connection block too (Try again once back online).
                        binding.layNoconnection.root.gone()
                        resetPaginationState()
                        // With pageData false, results are shown if this response or the
                        // accumulated list has items. With pageData true, the no-data view is
                        // shown only on the first page, so later pages keep the list already
                        // shown. Rows with pageData set are the cached rows sent again after the
                        // empty last page (to a new list when Search is opened again): they fill
                        // it too.
                        if (!searchViewModel.searchTabResponseData.pageData || it.data.isNotEmpty()){
                            // For example, if pageData is false and this response is empty but
                            // earlier pages left rows, the list is redrawn rather than the no-data
                            // view being shown.
                            if (it.data.isNotEmpty()){
                                updateSearchResultData()
                            }else if (searchViewModel.searchTabResponseData.data.isNotEmpty()){
                                updateSearchResultData()
                            }else{
                                noDataUiState()
                            }
                        }else if (searchViewModel.isFirstPage()){
                            noDataUiState()
                        }
                    }
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Switching to this tab clears data only when there is none, so a filled list stays. A
            // fetch with the stored filters is made in either case.
            searchViewModel.switchTabActionState.collect{ fragment->
                if (fragment is SearchViewModel.RefreshTabDataOnChangeFragment.NearestFragment){
                    if (searchViewModel.hasNoData()) resetDataAndInvalidate()
                    getSearchData(searchViewModel.searchFiltersInitial)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the layout manager and the adapter's mode change; the loaded data stays in the
            // adapter.
            searchViewModel.changeGridView.collect{isGridView->
                if (isGridView){
                    binding.rvResultsSearch.layoutManager = GridLayoutManager(requireActivity(), COLUMN_COUNT)
                    searchResultAdapter.onChangeGridView(true)
                }else{
                    binding.rvResultsSearch.layoutManager = LinearLayoutManager(requireContext())
                    searchResultAdapter.onChangeGridView(false)
                }

            }
        }
    }

    /**
     * true hides the list and the no-connection block and shows the shimmer. false shows the list,
     * hides the shimmer and ends any pull-to-refresh spinner; it leaves the no-connection block as
     * it is.
     */
    internal fun handleShimmerHideShow(isShimmerShow: Boolean){
        if (isShimmerShow){
            binding.swipeContainer.gone()
            binding.shimmerViewContainer.visible()
            binding.layNoconnection.root.gone()
        }else{
            binding.swipeContainer.visible()
            binding.shimmerViewContainer.gone()
            if (binding.swipeContainer.isRefreshing) binding.swipeContainer.isRefreshing = false
        }
    }

    private fun pullToRefresh() {
        setColorForPullToRefreshLoader()
        // A pull clears everything and fetches again with the current filters.
        binding.swipeContainer.setOnRefreshListener {
             resetDataAndInvalidate()
             getSearchData(searchViewModel.searchFiltersInitial)
        }
    }
    internal fun getSearchData(searchFiltersInitial: SearchFiltersInitial) {
        // Filters are stored before the connectivity check, so a later retry or scroll reuses them
        // even when this call goes offline.
        searchViewModel.searchFiltersInitial = searchFiltersInitial
        if (CommonFunctions.isConnected(requireContext())){
            searchViewModel.searchDataCall(searchFiltersInitial)
        }else{
            noNetworkUi()
        }
    }


    private fun noNetworkUi(){
        // Only shows the block. It is hidden by the shimmer or by a successful response.
        if (!CommonFunctions.isConnected(requireContext())) binding.layNoconnection.root.visible()
    }

    internal fun updateSearchResultData(){
        // Always passes the whole accumulated map together with a fixed caller tag.
        searchResultAdapter.setData(searchViewModel.searchTabResponseData.data, "NEAREST_FRAGMENT")
    }
    /**
     * Stops and hides the shimmer and the list. The view model is then asked to show the no-data
     * view, which this layout does not hold.
     */
    internal fun noDataUiState(){
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.swipeContainer.gone()
        searchViewModel.updateSearchUI(SearchViewModel.UpdateSearchUI.ShowNoDataView)

    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
    }

    /**
     * A new SearchTabResponseData drops the collected rows and paging flags. The adapter is
     * cleared too so that both stay empty together.
     */
    internal  fun resetDataAndInvalidate(){
        handleShimmerHideShow(true)
        searchViewModel.searchTabResponseData = SearchViewModel.SearchTabResponseData()
        searchResultAdapter.resetData()
    }

    /**
     * Must run after every response. The scroll listener will not request another page while the
     * loading flag is true.
     */
    internal fun resetPaginationState(){
        searchViewModel.setSearchPaginationLoading(false)
        binding.pbPaginate.gone()
    }

    private fun paginationListener() {
        // Paging is triggered by downward scrolls only.
        binding.rvResultsSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast holds for both layouts, since GridLayoutManager extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Load the next page once the user scrolls down to the end of the list
                if (dy > 0) {
                    if (!searchViewModel.searchTabResponseData.loading){
                        // For example, with 6 children shown, the first visible at position 14 and
                        // 20 items, 6 + 14 = 20 ≥ 20, so the next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Setting loading here, before the request, keeps further scroll
                            // events from sending duplicate requests until resetPaginationState
                            // clears it.
                            searchViewModel.searchTabResponseData.loading = true
                            setPaginationData()
                            getSearchData(searchViewModel.searchFiltersInitial)
                            // Logs the page number as the view model reports it right after the
                            // request is made.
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
            }
        })
    }

    private fun setColorForPullToRefreshLoader() {
        // The refresh spinner cycles through these three colors.
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark))
    }
    override fun onClick(view: View) {
        // Retry fetches again with the stored filters. If still offline, getSearchData shows the
        // no-connection block again.
        when(view.id){
            R.id.buttonRetry ->{
                getSearchData(searchViewModel.searchFiltersInitial)
            }
        }
    }

}
