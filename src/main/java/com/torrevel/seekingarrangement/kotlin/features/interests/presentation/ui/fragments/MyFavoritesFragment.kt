/*
 * Shows the user's favorited members in a two-column grid that loads more pages on scroll, with
 * state held in activity-scoped view models. onViewCreated sets up the list, scroll paging, click
 * handlers and the offline layout, starts the first fetch, and then collects three flows: the
 * favorites UI state, a refresh signal from InterestsViewModel, and an add/remove-favorite signal.
 * Every fetch first copies the sort label's text into the view model's sort value, so that text
 * decides which order is requested. Pull-to-refresh, a sort-sheet selection and the refresh signal
 * each clear view-model and adapter data before fetching again.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentInterestChildBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter.InterestsAdapter
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.MyFavoritesUiState
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.MyFavoritesViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.common.SortBySheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class MyFavoritesFragment : Hilt_MyFavoritesFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, SortBySheetDialog.Interaction {

    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    /**
     * Scoped to the activity, so paging state, sort value and loaded data live in the activity's
     * instance, which outlasts this fragment's view.
     */
    internal val myFavoritesViewModel: MyFavoritesViewModel by activityViewModels()

    internal val viewModelInterests: InterestsViewModel by activityViewModels()

    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    /**
     * Created in setUpList and stays null until onViewCreated runs.
     */
    internal var interestsAdapter: InterestsAdapter ?= null
    private var lLayout: GridLayoutManager ?= null
    private var sortBySheetDialog: SortBySheetDialog ?= null
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through safe
     * calls, so calls made after the view is gone do nothing.
     */
    private var _binding: FragmentInterestChildBinding ?= null

    companion object {
        /**
         * Passed to InterestsAdapter so it knows which list it is rendering.
         */
        const val MY_FAVORITES_TAG = "myfavorites"
        const val COLUMN_COUNT = 2
        const val DEFAULT_FILTER = "favorites"
        /**
         * Labels sent with the analytics event in logEvent, chosen by the current sort label text.
         */
        const val SORT_BY_ACTIVE = "Sort by: Last active"
        const val SORT_BY_VIEWED = "Sort by: When viewed"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInterestChildBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    /**
     * Order matters: setupBinding creates sortBySheetDialog and sets the sort label before
     * fetchData, because updateSortBy reads both; the adapter and layout manager must exist before
     * the scroll listener reads lLayout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        setUpList()
        paginationListener()
        setOnClicks()
        noNetworkUi()
        fetchData()
        collectUiState()
    }

    /**
     * Only switches to the offline layout; it never hides it again, which fetchData does when a
     * connection is present.
     */
    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.layNoconnection?.root?.visible()
            _binding?.layContextualNag?.root?.gone()
            _binding?.layNomembers?.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        trackMixpanelEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun trackMixpanelEvent() {
        // Empty or missing values are passed through unchanged to the page-view event.
        val userUID = SAPreferences.readString(requireContext(), "uid")
        mixpanelEventsViewModel.pageViewEvent("Interests - favorites", userUID)
    }

    private fun setupBinding() {
        sortBySheetDialog = SortBySheetDialog(requireActivity(), this)
        // This label text is the only record of the chosen sort; updateSortBy, setInterestFilters
        // and logEvent all read it back.
        _binding?.spSorting?.text = getString(R.string.sort_by) + ": " + getString(R.string.when_favorited)
    }

    private fun setUpList() {
        _binding?.swipeContainer?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname)
        )
        // "Viewed Me" is passed as given; interaction callbacks come from the shared
        // InterestsViewModel.
        interestsAdapter = InterestsAdapter(requireActivity(), MY_FAVORITES_TAG, "Viewed Me", viewModelInterests.interestInteraction)
        lLayout = GridLayoutManager(activity, COLUMN_COUNT) //Grid Layout
        _binding?.rvInterestList?.apply {
            layoutManager = lLayout
            setHasFixedSize(true)
            adapter = interestsAdapter
        }
    }

    private fun setOnClicks() {
        _binding?.btBrowsemembers?.setOnClickListener(this)
        _binding?.swipeContainer?.setOnRefreshListener(this)
        _binding?.spSorting?.setOnClickListener(this)
        _binding?.layNoconnection?.buttonRetry?.setOnClickListener(this)
    }

    private fun paginationListener() {
        _binding?.rvInterestList?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Worked example: with 6 attached children, first visible position 14 and 20
                    // items, 6 + 14 >= 20, so the next page is requested.
                    val visibleItemCount: Int = lLayout?.childCount ?: 0
                    val totalItemCount: Int = lLayout?.itemCount ?: 0
                    val pastVisibleItems: Int = lLayout?.findFirstVisibleItemPosition() ?: 0
                    // Only downward scrolls trigger paging, and only while no page request is in
                    // flight; the flag is cleared again in resetPaginationState on success or
                    // error.
                    if (dy > 0 && !myFavoritesViewModel.state.paginating) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            if (CommonUtility.isNetworkAvailable(activity)) {
                                // Advances the page number before fetchData, so the request asks
                                // for the next page rather than the current one.
                                setPaginationData()
                                // Set before fetching so that further scroll events during the
                                // request do not start duplicate requests.
                                myFavoritesViewModel.setPaginating(true)
                                fetchData()
                            } else {
                                CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
                            }
                        }
                    }
                }
            }
        )
    }


    private fun setPaginationData() {
        _binding?.pbPaginate?.visible()
        myFavoritesViewModel.updatePageNumber()
    }

    private fun collectUiState() {

        // Collection is tied to the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            myFavoritesViewModel.myFavUiState.collect { uiState ->
                when (uiState) {
                    is MyFavoritesUiState.Loading -> {
                        // Shimmer is shown only while the first page loads
                        if (myFavoritesViewModel.isFirstPage()) {
                            showHideShimmer(true)
                        } else {
                            // Later pages show pbPaginate instead, so the shimmer is only stopped
                            // here.
                            showHideShimmer(false)
                        }
                    }
                    is MyFavoritesUiState.Success -> {
                        // Handle success state, e.g., display the data
                        resetPaginationState()
                        myFavoritesViewModel.setPullToRefresh(false)
                        // The list is read from the view model's accumulated state, not from the
                        // emitted state, so setData receives every loaded page.
                        val data = myFavoritesViewModel.state.data
                        if (!data.isNullOrEmpty()) {
                            displayDataUiState()
                            Timber.e("SIZE=" + data.size)
                            interestsAdapter?.setData(data)
                        } else {
                            // An empty result also hides the sort label and header image, leaving
                            // only the no-members layout.
                            noDataUiState()
                        }
                    }
                    is MyFavoritesUiState.Error -> {
                        // Handle error state, e.g., show an error message
                        resetPaginationState()
                        showHideShimmer(false)
                        // The list is kept visible on error, so items loaded before the failure
                        // stay on screen.
                        showHideDataList(true)
                        _binding?.swipeContainer?.isRefreshing = false
                        myFavoritesViewModel.setPullToRefresh(false)
                        CommonUtility.showAlert(requireContext(), "Error", uiState.errorMessage)
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModelInterests.refreshDataState.collect { refreshCase ->
                // Handle the refresh event here
                when (refreshCase) {
                    is RefreshDataOnPageChange.MyFavorites -> {
                        myFavoritesViewModel.resetData()
                        resetDataAndInvalidate()
                        fetchData()
                        // Clears the refresh signal only after the data reset and the new fetch
                        // have been started.
                        viewModelInterests.resetPageRefreshState()
                    }
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A true value means the favorites list changed; the adapter gets the whole current
            // list, then a full redraw.
            myFavoritesViewModel.addRemoveFavUiState.collect { uiState ->
                if (uiState) {
                    Timber.e("SIZE_UPDATE=" + myFavoritesViewModel.state.data?.size)
                    myFavoritesViewModel.state.data?.let {
                        interestsAdapter?.setData(it)
                        interestsAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun resetPaginationState() {
        myFavoritesViewModel.setPaginating(false)
        _binding?.pbPaginate?.gone()
    }

    /**
     * Showing the shimmer also hides the list and the empty layout; hiding it leaves the list
     * visibility to the caller.
     */
    private fun showHideShimmer(flag: Boolean) {
        if (flag) {
            _binding?.shimmerViewContainer?.visible()
            _binding?.shimmerViewContainer?.startShimmer()
            _binding?.layNomembers?.gone()
            showHideDataList(false)
        } else {
            _binding?.shimmerViewContainer?.stopShimmer()
            _binding?.shimmerViewContainer?.gone()
        }
    }

    private fun showHideDataList(flag: Boolean) {
        if (flag) {
            _binding?.rvInterestList?.visible()
        } else {
            _binding?.rvInterestList?.gone()
        }
    }

    private fun setInterestFilters() {
        val dataList = ArrayList<SelectOptionsBean>()
        // Id 1 means when favorited and id 2 means last active; for example, a label containing
        // the last-active text preselects "2".
        var selectedId = "1"
        dataList.add(SelectOptionsBean("1", getString(R.string.when_favorited)))
        dataList.add(SelectOptionsBean("2", getString(R.string.last_active)))

        if (selectedText().contains(getString(R.string.last_active))) {
            selectedId = "2"
        }

        _binding?.spSorting?.let {
            sortBySheetDialog?.showBottomSheetDialog(it, dataList, selectedId)
        }
    }

    private fun fetchData() {
        updateSortBy()
        if (CommonFunctions.isConnected(requireContext())) {
            _binding?.layNoconnection?.root?.gone()
            myFavoritesViewModel.fetchMyFavorites()
        } else {
            noNetworkUi()
        }
    }

    private fun updateSortBy() {
        // If the dialog has not been created the result is null and the view model's sort value
        // stays as it was.
        val sortBy = sortBySheetDialog?.sortBy(
            DEFAULT_FILTER, selectedText(),
            getString(R.string.last_active)
        )
        sortBy?.let { myFavoritesViewModel.updateSortBy(it) }
    }


    private fun selectedText(): String {
        // After onDestroyView the safe call yields null, and toString turns that into the text
        // "null", which matches neither sort option.
        return _binding?.spSorting?.text.toString()
    }

    private fun noDataUiState() {
        // Any exception while switching views is swallowed, so this state change never crashes the
        // screen.
        try {
            _binding?.swipeContainer?.isRefreshing = false
            _binding?.shimmerViewContainer?.stopShimmer()
            _binding?.shimmerViewContainer?.clearAnimation()
            _binding?.shimmerViewContainer?.gone()
            _binding?.rvInterestList?.gone()
            _binding?.layContextualNag?.layContextualNag?.gone()
            _binding?.spSorting?.gone()
            _binding?.ivImage?.gone()
            _binding?.layNomembers?.visible()
        } catch (ex: Exception) {
            //ignore
        }
    }


    private fun displayDataUiState() {
        try {
            _binding?.swipeContainer?.isRefreshing = false
            _binding?.swipeContainer?.visible()
            _binding?.rvInterestList?.visible()
            _binding?.spSorting?.visible()
            _binding?.ivImage?.visible()
            _binding?.shimmerViewContainer?.stopShimmer()
            _binding?.shimmerViewContainer?.clearAnimation()
            _binding?.shimmerViewContainer?.gone()
            _binding?.layContextualNag?.layContextualNag?.gone()
            _binding?.layNomembers?.gone()
        } catch (ex: Exception) {
            //ignore
        }
    }

    /**
     * Each view id matches a listener registered in setOnClicks; other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_browsemembers -> findNavController().navigate(R.id.action_from_interestsFragment_to_searchFragment)
            R.id.buttonRetry -> fetchData()
            R.id.spSorting -> setInterestFilters()
        }
    }

    override fun onRefresh() {
        // Offline refresh stops the spinner and returns before any reset, so the current list
        // stays in place.
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.swipeContainer?.isRefreshing = false
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
            return
        }
        // This flag is cleared again in both the Success and Error branches.
        myFavoritesViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    private fun resetDataAndInvalidate() {
        myFavoritesViewModel.resetData()
        interestsAdapter?.resetData()
    }

    /**
     * Runs after a sort option is picked; the data is cleared first so results in the new order do
     * not mix with old pages.
     */
    override fun onSheetItemClicked() {
        resetDataAndInvalidate()
        logEvent()
        fetchData()
    }

    private fun logEvent() {
        var eventName = ""
        var label = ""
        // Compares the whole label to the last-active text, ignoring case, while
        // setInterestFilters checks only whether the label contains it.
        when (selectedText().equals(getString(R.string.last_active), true)) {
            false -> {
                eventName = "interests-favorites-sortByWhenViewed"
                label = SORT_BY_VIEWED
            }
            else -> {
                eventName = "interests-favorites-sortByLastActive"
                label = SORT_BY_ACTIVE
            }
        }
        vysionEventsViewModel.logVysionEvent(eventName,
            "Favorites",
            "Favorites",
            "click", label
        )
    }
}
