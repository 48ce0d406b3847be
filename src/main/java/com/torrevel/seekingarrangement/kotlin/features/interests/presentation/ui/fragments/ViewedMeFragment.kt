/*
 * Shows, in a two-column grid, the members who viewed the current user, and falls back to a
 * profile-completion nag, an empty state or a no-connection panel when there is nothing to list.
 * onViewCreated wires the sort label, list, scroll paging and clicks, then calls fetchData, which
 * sends the current sort to the activity-scoped ViewedMeViewModel and starts a fetch when a
 * connection exists. Results come back through viewedMeUiState, and the collector reads the view
 * model's state to choose between list, shimmer, nag or empty views. Pull-to-refresh, a sort-sheet
 * choice and a ViewedMe signal from InterestsViewModel each clear the view model's and the
 * adapter's data before fetching again. A paginating flag in the view model keeps a second page
 * load from starting until Success or Error clears it.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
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
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter.InterestsAdapter
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.util.getStepName
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.ViewedMeState
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.ViewedMeUiState
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.ViewedMeViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.common.SortBySheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through the Hilt_ViewedMeFragment superclass, and the fragment itself
 * serves as the click, pull-to-refresh and sort-sheet listener.
 */
@AndroidEntryPoint(Fragment::class)
class ViewedMeFragment : Hilt_ViewedMeFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    SortBySheetDialog.Interaction {

    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()

    /**
     * Set in onCreateView; every later access goes through safe calls, so view updates are skipped
     * whenever the binding is null.
     */
    private var _binding: FragmentInterestChildBinding? = null
    /**
     * activityViewModels hands out the activity's instance, so this state, its data and its paging
     * flags are shared with other fragments of the same activity and outlive this fragment's view.
     */
    internal val viewedMeViewModel: ViewedMeViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()
    private val unreadCountsViewModel: UnreadCountsViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    /**
     * Supplies the interaction handler passed to the adapter and the refreshDataState signal
     * collected in collectUiState.
     */
    internal val viewModelInterests: InterestsViewModel by activityViewModels()

    /**
     * Receives the view model's data list through setData on Success and after a favourite is
     * added or removed.
     */
    internal var interestsAdapter: InterestsAdapter? = null
    /**
     * Kept in a field so the scroll listener can read child count, item count and first visible
     * position when paging.
     */
    private var lLayout: GridLayoutManager? = null
    /**
     * Created in setupBinding; before that, updateSortBy and setInterestFilters do nothing because
     * they go through a safe call on this field.
     */
    private var sortBySheetDialog: SortBySheetDialog? = null

    companion object {
        const val COLUMN_COUNT = 2
        const val PAGE_NAME = "Interests"

        /**
         * Tag handed to InterestsAdapter along with the "Viewed Me" title.
         */
        const val VIEWED_TAG = "viewed"
        /**
         * Labels sent with the analytics event in logEvent, chosen by the current sort text.
         */
        const val SORT_BY_VIEWED = "Sort by: When viewed"
        const val SORT_BY_ACTIVE = "Sort by: Last active"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the root is returned so the fragment
        // framework attaches it.
        _binding = FragmentInterestChildBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    /**
     * setupBinding has to run before fetchData, because updateSortBy needs sortBySheetDialog and
     * reads the sort label that setupBinding writes; without it no sort value reaches the view
     * model on the first fetch.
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
     * Only acts when offline: it hides the nag and empty layouts and shows the retry panel. When
     * online it changes nothing, and fetchData is what hides the retry panel.
     */
    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.layContextualNag?.root?.gone()
            _binding?.layNomembers?.gone()
            _binding?.layNoconnection?.root?.visible()
        }
    }

    private fun setupBinding() {
        sortBySheetDialog = SortBySheetDialog(requireActivity(), this)
        // The starting label combines sort_by with when_viewed. Because it does not contain
        // last_active, selectedText maps it to option "1" and to the when-viewed analytics label.
        val sortByActiveText =
            "${getString(R.string.sort_by)}: ${getString(R.string.when_viewed)}"
        _binding?.spSorting?.text = sortByActiveText
    }

    private fun setUpList() {
        _binding?.swipeContainer?.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.app_theme_color),
                ContextCompat.getColor(requireContext(), R.color.diamond),
                ContextCompat.getColor(requireContext(), R.color.green_uname)
        )
        interestsAdapter =
                InterestsAdapter(requireActivity(), VIEWED_TAG, "Viewed Me", viewModelInterests.interestInteraction)

        lLayout = GridLayoutManager(activity, COLUMN_COUNT)
        _binding?.rvInterestList?.apply {
            layoutManager = lLayout
            // The grid is declared fixed-size, so item changes do not make the RecyclerView
            // re-measure itself.
            setHasFixedSize(true)
            adapter = interestsAdapter
        }
    }

    private fun setOnClicks() {
        _binding?.btBrowsemembers?.setOnClickListener(this)
        _binding?.layContextualNag?.buttonNextStep?.setOnClickListener(this)
        _binding?.cvNewupdates?.setOnClickListener(this)
        _binding?.swipeContainer?.setOnRefreshListener(this)
        _binding?.spSorting?.setOnClickListener(this)
        _binding?.layNoconnection?.buttonRetry?.setOnClickListener(this)
    }

    /**
     * Paging starts at the list's end: for example, with 6 children visible, the first visible at
     * position 14 and 20 items in total, 6 + 14 >= 20 triggers the next page. Only downward
     * scrolls (dy > 0) are checked.
     */
    private fun paginationListener() {
        _binding?.rvInterestList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = lLayout?.childCount ?: 0
                val totalItemCount = lLayout?.itemCount ?: 0
                val firstVisibleItemCount = lLayout?.findFirstVisibleItemPosition() ?: 0

                if (dy > 0) { // check for scroll down
                    // The paginating flag blocks further fetches from repeated scroll callbacks
                    // while a page is loading; it is set just below and cleared by
                    // resetPaginationState on Success or Error.
                    if (!viewedMeViewModel.state.paginating && visibleItemCount + firstVisibleItemCount >= totalItemCount) {
                        // The page number is advanced and the paging spinner shown only when a
                        // network is available.
                        if (CommonUtility.isNetworkAvailable(activity)) {
                            setPaginationData()
                            // The flag is raised after the page number moves on and before
                            // fetchData, so a scroll event that arrives during the request sees a
                            // load in progress.
                            viewedMeViewModel.setPaginating(true)
                            fetchData()
                        } else {
                            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
                        }
                    }
                }
            }
        })
    }

    private fun setPaginationData() {
        _binding?.pbPaginate?.visible()
        viewedMeViewModel.updatePageNumber()
    }

    /**
     * Called on both Success and Error so the spinner is hidden and the next scroll to the bottom
     * can request another page.
     */
    private fun resetPaginationState() {
        viewedMeViewModel.setPaginating(false)
        _binding?.pbPaginate?.gone()
    }

    /**
     * All three collectors run in the view lifecycle's scope, so they stop when the view is
     * destroyed and start again with the next view.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewedMeViewModel.viewedMeUiState.collect {
                when (it) {
                    is ViewedMeUiState.Success -> {
                        // Paging and pull-to-refresh flags are cleared first, whatever the data
                        // turns out to be.
                        resetPaginationState()
                        viewedMeViewModel.setPullToRefresh(false)

                        val data = viewedMeViewModel.state.data
                        // The list shown is whatever the view model's state holds at this point; a
                        // null or empty list sends the UI to the nag or no-data decision instead.
                        if (!data.isNullOrEmpty()) {
                            displayDataUiState()
                            interestsAdapter?.setData(data)
                        } else {
                            showHideShimmer(false)
                            nagStepsOrSearchableUi(viewedMeViewModel.state)
                        }

                        val viewedMeState = viewedMeViewModel.state
                        // The badge count is unread viewed-me plus unread fav-me; for example, 3 +
                        // 2 gives 5, which is stored and pushed to UnreadCountsViewModel.
                        val viewedCount = viewedMeState.unreadViewedMeCount + viewedMeState.unreadFavMeCount
                        updateUnreadCounts(viewedCount)
                    }
                    is ViewedMeUiState.Loading -> {
                        // The full-screen shimmer appears only for the first page; later pages
                        // rely on the pbPaginate spinner that setPaginationData shows.
                        if (viewedMeViewModel.isFirstPage()) showHideShimmer(true) else showHideShimmer(
                                false
                        )
                    }
                    is ViewedMeUiState.Error -> {
                        // Every loading indicator (paging spinner, shimmer, pull-to-refresh) is
                        // stopped before the error alert is shown, so none stays spinning behind
                        // the dialog.
                        resetPaginationState()
                        showHideShimmer(false)
                        _binding?.swipeContainer?.isRefreshing = false
                        viewedMeViewModel.setPullToRefresh(false)
                        CommonUtility.showAlert(
                            requireContext(),
                            getString(R.string.error),
                            it.errorMessage
                        )
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A ViewedMe signal clears the data and refetches from scratch, then
            // resetPageRefreshState is called on the shared view model once the fetch has started.
            viewModelInterests.refreshDataState.collect {
                when (it) {
                    is RefreshDataOnPageChange.ViewedMe -> {
                        resetDataAndInvalidate()
                        fetchData()
                        viewModelInterests.resetPageRefreshState()
                    }
                    else -> {

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A true value means a favourite changed, so the adapter is given the view model's
            // current list again and fully redrawn.
            viewedMeViewModel.addRemoveFavUiState.collect {
                if (it) {
                    viewedMeViewModel.state.data?.let { data ->
                        interestsAdapter?.setData(data)
                        interestsAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Rules: premium users always get the no-data state; approved non-premium users get it only at
     * 100% and the nag otherwise; unapproved users always get the nag. A null percentage counts as
     * 0, so an approved, non-premium user with no percentage sees the nag at 0%.
     */
    private fun nagStepsOrSearchableUi(viewedMeState: ViewedMeState) {
        val percentageCompleted: Int = viewedMeState.percentageCompleted ?: 0
        val isApproved: Boolean = metadataViewModel.isApproved()
        val isPremium: Boolean = metadataViewModel.isPremium()

        if (isPremium) {
            noDataUiState()
        } else {
            if (isApproved) {
                when (percentageCompleted) {
                    100 -> {
                        noDataUiState()
                    }
                    else -> {
                        showNag(
                            getStepName(requireContext(), viewedMeState.currentNagStep.orEmpty()),
                            percentageCompleted
                        )
                    }
                }
            } else {
                showNag(
                    getStepName(requireContext(), viewedMeState.currentNagStep.orEmpty()),
                    percentageCompleted
                )
            }
        }
    }

    /**
     * Showing the shimmer also hides the empty layout and the list. Hiding it only stops and hides
     * the shimmer, so callers must make the list or another panel visible themselves.
     */
    private fun showHideShimmer(show: Boolean) {
        if (show) {
            _binding?.shimmerViewContainer?.visible()
            _binding?.shimmerViewContainer?.startShimmer()
            _binding?.layNomembers?.gone()
            showHideDataList(false)
        } else {
            _binding?.shimmerViewContainer?.stopShimmer()
            _binding?.shimmerViewContainer?.gone()
        }
    }

    private fun showHideDataList(show: Boolean) {
        if (show) {
            _binding?.rvInterestList?.visible()
        } else {
            _binding?.rvInterestList?.gone()
        }
    }

    /**
     * Builds the two sort options, ids "1" and "2", and preselects "2" only when the current label
     * contains last_active (a case-sensitive check).
     */
    private fun setInterestFilters() {
        val list = ArrayList<SelectOptionsBean>().also {
            it.add(SelectOptionsBean("1", getString(R.string.when_viewed)))
            it.add(SelectOptionsBean("2", getString(R.string.last_active)))
        }
        val selectedValue = if (selectedText().contains(getString(R.string.last_active))) {
            "2"
        } else {
            "1"
        }
        _binding?.spSorting?.let {
            sortBySheetDialog?.showBottomSheetDialog(it, list, selectedValue)
        }

    }

    /**
     * updateSortBy runs first so that any sort value it produces is set on the view model before
     * fetchViewedMe; when offline, no fetch happens and the retry panel is shown.
     */
    internal fun fetchData() {
        updateSortBy()
        if (CommonFunctions.isConnected(requireContext())) {
            _binding?.layNoconnection?.root?.gone()
            viewedMeViewModel.fetchViewedMe()
        } else noNetworkUi()
    }

    /**
     * Passes the "viewed-me" key, the current label and the last_active text to the dialog's
     * sortBy; a null result leaves the view model's sort unchanged. The whole call is skipped if
     * the dialog is not created yet.
     */
    private fun updateSortBy() = sortBySheetDialog?.let {
        val sortByValue = it.sortBy(
            "viewed-me",
            selectedText(),
            getString(R.string.last_active)
        )
        sortByValue?.let { value -> viewedMeViewModel.updateSortBy(value) }
    }

    /**
     * With no binding, the nullable text becomes the string "null", which does not contain
     * last_active and so is treated as the when-viewed sort.
     */
    private fun selectedText() = _binding?.spSorting?.text.toString()

    /**
     * On every resume, if the nag button still reads upgrade_now (ignoring case) but the user is
     * now premium, the nag is swapped for the no-data state; a page-view event is also logged each
     * time.
     */
    override fun onResume() {
        super.onResume()
        _binding?.layContextualNag?.buttonNextStep?.let {
            if (_binding?.layContextualNag?.buttonNextStep?.text.toString().equals(getString(R.string.upgrade_now), true) && metadataViewModel.isPremium()) {
                noDataUiState()
            }
        }
        trackMixpanelEvent()
    }

    /**
     * Generous account types get the sb wording; every other path, whatever the gender preference,
     * sets the same sd wording.
     */
    private fun setButtonTextAtqUserTypeAndPreferences() {
        if (metadataViewModel.isGenerousAccountType()) {
            _binding?.layContextualNag?.textView23?.text =
                getString(R.string.complete_prfile_sb_findyou)
        } else {
            if (metadataViewModel.isGenderPrefMale()) {
                _binding?.layContextualNag?.textView23?.text =
                        getString(R.string.complete_prfile_sd_findyou)
            } else {
                if (metadataViewModel.isGenderPrefFemale()) {
                    _binding?.layContextualNag?.textView23?.text =
                            getString(R.string.complete_prfile_sd_findyou)
                } else {
                    _binding?.layContextualNag?.textView23?.text =
                            getString(R.string.complete_prfile_sd_findyou)
                }
            }
        }
    }

    /**
     * Public toggle for the new-updates card; it does nothing while the binding or the card is
     * absent.
     */
    fun showNewPosts(isShow: Boolean) {
        try {
            if (_binding?.cvNewupdates != null) {
                if (isShow) _binding?.cvNewupdates?.visibility =
                    View.VISIBLE else _binding?.cvNewupdates?.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * At 100%, the nag says the profile is not discovered yet: generous accounts get an
     * upgrade_now button, which onClick sends to payments, and others see pending approval with no
     * button. Below 100% it shows progress and a next-step button that onClick sends to profile
     * editing.
     */
    private fun showNag(currentNagStep: String, percentageCompleted: Int) {
        _binding?.rvInterestList?.gone()
        _binding?.layNomembers?.gone()
        _binding?.swipeContainer?.isRefreshing = false
        _binding?.layContextualNag?.layContextualNag?.visible()

        setButtonTextAtqUserTypeAndPreferences()

        _binding?.layContextualNag?.progressBar?.progress = percentageCompleted

        if (percentageCompleted == 100) {
            _binding?.layContextualNag?.textView22?.text =
                getString(R.string.profile_not_discovered_yet)
            _binding?.layContextualNag?.textView23?.visibility = View.GONE
            _binding?.layContextualNag?.progressBar?.visibility = View.GONE
            _binding?.layContextualNag?.textPStatus?.visibility = View.GONE
            if (metadataViewModel.isGenerousAccountType()) {
                _binding?.layContextualNag?.textStatus?.visibility = View.VISIBLE
                _binding?.layContextualNag?.sbStatus?.visibility = View.GONE
                _binding?.layContextualNag?.textStatus?.gravity = Gravity.CENTER
                CommonUtility.setFont(
                        _binding?.layContextualNag?.textStatus,
                        "SourceSansPro-Regular.otf",
                        requireActivity()
                )
                _binding?.layContextualNag?.textStatus?.text =
                    getString(R.string.skip_by_premium)

                _binding?.layContextualNag?.buttonNextStep?.visibility = View.VISIBLE
                _binding?.layContextualNag?.buttonNextStep?.text =
                    getString(R.string.upgrade_now)
            } else {
                _binding?.layContextualNag?.textStatus?.visibility = View.GONE
                _binding?.layContextualNag?.sbStatus?.visibility = View.VISIBLE
                CommonUtility.setFont(
                        _binding?.layContextualNag?.sbStatus,
                        "SourceSansPro-Regular.otf",
                        requireActivity()
                )
                _binding?.layContextualNag?.textStatus?.gravity = Gravity.CENTER
                _binding?.layContextualNag?.sbStatus?.text =
                    getString(R.string.profile_pending_approval)
                _binding?.layContextualNag?.buttonNextStep?.visibility = View.GONE
            }
        } else {
            _binding?.layContextualNag?.textView22?.text =
                getString(R.string.profile_cannot_discovered_yet)
            _binding?.layContextualNag?.textView23?.visibility = View.VISIBLE
            _binding?.layContextualNag?.progressBar?.visibility = View.VISIBLE
            _binding?.layContextualNag?.textPStatus?.visibility = View.VISIBLE
            try {
                _binding?.layContextualNag?.textStatus?.gravity =
                        Gravity.LEFT or Gravity.CENTER_VERTICAL
            } catch (e: Exception) {
            }

            // For example, 80 becomes "80% " followed by the complete_caps string.
            _binding?.layContextualNag?.textStatus?.text =
                percentageCompleted.toString()
                    .toString() + "% " + getString(R.string.complete_caps)

            _binding?.layContextualNag?.buttonNextStep?.visibility = View.VISIBLE
            _binding?.layContextualNag?.buttonNextStep?.text =
                getString(R.string.next_step) + " " + currentNagStep

            // Colours each match of the step name within the button label. The click callback
            // applies the same highlighting to the button again.
            val builder = PatternEditableBuilder()
                .addPattern(
                    Pattern.compile(currentNagStep),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selected_primary_text_color
                    )
                ) { text: String? ->
                    PatternEditableBuilder()
                        .addPattern(
                            Pattern.compile(currentNagStep),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.selected_primary_text_color
                            )
                        ) { t: String? -> }
                        .into(_binding?.layContextualNag?.buttonNextStep)
                }
            builder.into(_binding?.layContextualNag?.buttonNextStep)
        }
    }

    /**
     * Stops refresh and shimmer, hides the list, nag, sort label and image, then shows the
     * empty-state text for viewed-me.
     */
    internal fun noDataUiState() {
        try {
            _binding?.apply {
                swipeContainer.isRefreshing = false
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.clearAnimation()
                shimmerViewContainer.gone()
                // Reset UI
                rvInterestList.gone()
                layContextualNag.layContextualNag?.gone()
                spSorting.gone()
                ivImage.gone()
                // Show noMembers UI
                layNomembers.visible()
                tvNomem.text = getString(R.string.approved_nomem_txt_viwed)
                tvNomemDesc.text =
                    getString(R.string.viewed_me_yet_to_be_discovered_desc)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reverse of noDataUiState: the list, sort label and image are shown, and the shimmer, nag and
     * empty layout are hidden.
     */
    internal fun displayDataUiState() {
        try {
            _binding?.apply {
                swipeContainer.isRefreshing = false
                swipeContainer.visible()
                rvInterestList.visible()
                spSorting.visible()
                ivImage.visible()
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.clearAnimation()
                shimmerViewContainer.gone()
                layContextualNag.layContextualNag.gone()
                layNomembers.gone()
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_browsemembers -> {
                findNavController().navigate(R.id.action_from_interestsFragment_to_searchFragment)
            }
            R.id.button_next_step -> {
                // The label written by showNag picks the target: upgrade_now (ignoring case) opens
                // payments, and any other label opens the profile editor.
                if (_binding?.layContextualNag?.buttonNextStep?.text.toString().equals(getString(R.string.upgrade_now), true)) {
                    redirectToPayment()
                } else {
                    findNavController().navigate(R.id.action_from_interestsFragment_to_editProfileBaseFragment)
                }
            }
            // Hides the card, shows the refresh spinner by hand and takes the same path as a
            // pull-to-refresh.
            R.id.cv_newupdates -> {
                _binding?.cvNewupdates?.visibility = View.GONE
                _binding?.swipeContainer?.isRefreshing = true
                onRefresh()
            }
            R.id.spSorting -> setInterestFilters()
            R.id.buttonRetry -> fetchData()
        }
    }

    /**
     * The source extra tells PaymentsActivity it was opened from the Interests page.
     */
    private fun redirectToPayment() {
        val intent = Intent(requireActivity(), PaymentsActivity::class.java).apply {
            putExtra("source", PAGE_NAME)
        }
        startActivity(intent)
    }

    /**
     * When offline, the spinner is stopped and nothing is reset, so the current list stays on
     * screen. When online, data is cleared and fetched again with pull-to-refresh flagged.
     */
    override fun onRefresh() {
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.swipeContainer?.isRefreshing = false
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
            return
        }
        viewedMeViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    /**
     * Clears both the view model's data and the adapter's items so the next result is not shown
     * alongside stale rows; callers always follow it with fetchData.
     */
    internal fun resetDataAndInvalidate() {
        viewedMeViewModel.resetData()
        interestsAdapter?.resetData()
    }

    /**
     * Logs the sort choice, then refetches; fetchData's updateSortBy reads the spSorting label at
     * that moment, so the sort sent matches whatever the label shows.
     */
    override fun onSheetItemClicked() {
        resetDataAndInvalidate()
        logEvent()
        fetchData()
    }

    /**
     * Logs a page view with the user id read from preferences under "uid".
     */
    private fun trackMixpanelEvent() {
        mixpanelEventsViewModel.pageViewEvent(
            "Interests - viewed me",
            SAPreferences.readString(requireContext(), "uid")
        )
    }

    private fun logEvent() {
        var action = ""
        var label = ""

        // Any text not containing last_active, compared ignoring case, is logged as the
        // when-viewed sort.
        if (!selectedText().contains(getString(R.string.last_active), true)) {
            action = "interests-favorites-sortByWhenViewed"
            label = SORT_BY_VIEWED
        } else {
            action = "interests-favorites-sortByLastActive"
            label = SORT_BY_ACTIVE
        }

        // Sends the chosen action and label together with fixed category, screen and "click"
        // values.
        vysionEventsViewModel.logVysionEvent(
            action,
            "Viewed Me",
            "Viewed me",
            "click",
            label
        )
    }

    /**
     * Stores the interest count under "interestCount" and pushes it with the stored message count;
     * with no argument the count is 0.
     */
    internal fun updateUnreadCounts(interestCount: Int = 0) {
        val messageCount = SAPreferences.readInt(requireContext(), "messageCount")
        SAPreferences.putInteger(
            requireContext(),
            "interestCount",
            interestCount
        )
        unreadCountsViewModel.updateCounts(
            messageCount,
            interestCount
        )
    }
}
