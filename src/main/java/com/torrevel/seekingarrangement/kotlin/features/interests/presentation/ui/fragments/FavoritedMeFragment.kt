/*
 * Shows a two-column, paged grid of members who favorited the current user, with its state held in
 * view models shared across the activity. onViewCreated sets the sort label and the list, adds the
 * scroll pager and click handlers, asks for the first page, then starts three collectors that are
 * built with this fragment. The collectors can reach the members marked internal. Changing the
 * sort, pulling to refresh or tapping the new-updates card clears the view model and adapter data
 * before fetching again. Scrolling to the end fetches the next page, and a paginating flag blocks
 * repeat requests while one is running. When there is nothing to list, premium status, metadata
 * approval and profile completion decide between an empty-state panel and a profile-completion
 * nag.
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
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter.InterestsAdapter
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.util.getStepName
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.FavMeState
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.FavoritedMeViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.common.SortBySheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FavoritedMeFragment : Hilt_FavoritedMeFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, SortBySheetDialog.Interaction {

    /**
     * Set to null in onDestroyView. Every view access goes through safe calls, so a scroll
     * callback or collector that runs after the view is gone does nothing.
     */
    private var _binding: FragmentInterestChildBinding? = null

    /**
     * Created in setupBinding with this fragment as its Interaction, so choosing a sheet item
     * calls onSheetItemClicked. While it is still null, updateSortBy sends no sort value.
     */
    private var sortBySheetDialog: SortBySheetDialog? = null

    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()

    /**
     * These view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with other fragments in the same activity.
     */
    internal val favoritedMeViewModel: FavoritedMeViewModel by activityViewModels()
    internal val viewModelInterests: InterestsViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Rebuilt each time setUpList runs. onRefresh and onSheetItemClicked clear it through
     * resetDataAndInvalidate.
     */
    internal var interestsAdapter: InterestsAdapter? = null
    /**
     * The scroll listener reads this to find the visible and total item counts.
     */
    private var lLayout: GridLayoutManager? = null

    private val unreadCountsViewModel: UnreadCountsViewModel by activityViewModels()

    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    companion object {
        const val FAV_ME_TAG = "favoritedme"
        const val COLUMN_COUNT = 2
        // Sent as extraInfo by logEvent, not shown on screen.
        const val SORT_BY_ACTIVE = "Sort by: Last active"
        const val SORT_BY_VIEWED = "Sort by: When viewed"
        const val PAGE_NAME = "Interests"
        // Passed to SortBySheetDialog.sortBy together with the current label to build the value
        // sent to the view model.
        const val DEFAULT_FILTER = "favorited-me"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentInterestChildBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupBinding has to run before fetchData. updateSortBy needs both the dialog and the
        // label text that setupBinding sets, or no sort value is sent.
        setupBinding()
        setUpList()
        paginationListener()
        setOnClicks()
        noNetworkUi()
        fetchData()
        collectUiState()
    }


    /**
     * This only shows the offline panel; it never hides it. fetchData hides it again once a
     * connection is present.
     */
    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.layNoconnection?.root?.visible()
            _binding?.layContextualNag?.root?.gone()
            _binding?.layNomembers?.gone()
        }
    }

    private fun setupBinding() {
        sortBySheetDialog = SortBySheetDialog(requireActivity(), this)
        // The label is the only record of the chosen sort: selectedText, setInterestFilters,
        // updateSortBy and logEvent all read it back.
        _binding?.spSorting?.text =
            "${getString(R.string.sort_by)}: ${getString(R.string.when_favorited)}"
    }

    private fun setUpList() {
        _binding?.swipeContainer?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname)
        )

        interestsAdapter =
            InterestsAdapter(
                requireActivity(),
                FAV_ME_TAG,
                "Favorited Me",
                viewModelInterests.interestInteraction
            )
        // COLUMN_COUNT is 2, so each row holds two member cards.
        lLayout = GridLayoutManager(activity, COLUMN_COUNT)
        _binding?.rvInterestList?.apply {
            layoutManager = lLayout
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

    private fun paginationListener() {
        _binding?.rvInterestList?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // The next page is requested only on a downward scroll, when no request is in
                // flight and the last item is reached. For example, 6 attached children starting
                // at position 14 of 20 items gives 6 + 14 >= 20, so the next page loads.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val childCount = lLayout?.childCount ?: 0
                    val totalCount = lLayout?.itemCount ?: 0
                    val firstVisiblePosition = lLayout?.findFirstVisibleItemPosition() ?: 0
                    if (dy > 0) {
                        if (!favoritedMeViewModel.state.paginating) {
                            if (childCount + firstVisiblePosition >= totalCount) {

                                // setPaginationData advances the page number before fetchData, so
                                // the request asks for the next page. When offline, the flag stays
                                // false and the next scroll tries again.
                                if (CommonUtility.isNetworkAvailable(activity)) {
                                    setPaginationData()
                                    favoritedMeViewModel.setPaginating(true)
                                    fetchData()
                                } else {
                                    CommonUtility.showSnackBar(
                                        requireView(),
                                        Constants.INTERNET_MESSAGE
                                    )
                                }

                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows the bottom progress bar and advances the page number held in the view model.
     */
    private fun setPaginationData() {
        _binding?.pbPaginate?.visible()
        favoritedMeViewModel.updatePageNumber()
    }

    /**
     * Clears the flag set during pagination and hides the bottom spinner. Until this is called,
     * the scroll listener requests no more pages.
     */
    internal fun resetPaginationState() {
        favoritedMeViewModel.setPaginating(false)
        _binding?.pbPaginate?.gone()
    }

    private fun collectUiState() {
        // Each collect suspends for as long as its flow runs, so each flow needs its own
        // coroutine. All three coroutines are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            favoritedMeViewModel.favMeUiState.collect(FavoritedMeStateCollector(this@FavoritedMeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelInterests.refreshDataState.collect(RefreshDataOnPageChangeCollector(this@FavoritedMeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            favoritedMeViewModel.addRemoveFavUiState.collect(RefreshAdapterCollector(this@FavoritedMeFragment))
        }
    }

    // Premium users and approved, fully completed profiles get the empty state; everyone else gets the profile nag.
    internal fun nagStepsOrSearchableUi(state: FavMeState) {
        // A missing percentage counts as 0, so the nag is shown. Example: a non-premium user who
        // is approved at 100 gets the empty state. The same user at 60 gets the nag. An unapproved
        // user at 100 also gets the nag, and showNag then uses its 100 branch.
        val percentCompleted = state.percentageCompleted ?: 0
        val isMetadataApproved = metadataViewModel.isApproved()
        if (metadataViewModel.isPremium()) {
            noDataUiState()
        } else {
            if (isMetadataApproved) {
                if (percentCompleted == 100) {
                    noDataUiState()
                } else {
                    // A missing nag step is passed on as an empty string.
                    val nextStepName = getStepName(requireContext(), state?.currentNagStep ?: "")
                    showNag(nextStepName, percentCompleted)
                }
            } else {
                val nextStepName = getStepName(requireContext(), state?.currentNagStep ?: "")
                showNag(nextStepName, percentCompleted)
            }
        }
    }

    /**
     * Showing the shimmer hides the list and the empty panel. Hiding it only stops the shimmer, so
     * the caller must show the list or another state afterwards.
     */
    internal fun showHideShimmer(show: Boolean) {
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

    private fun setInterestFilters() {
        // Option ids are "1" for when favorited and "2" for last active. "2" is preselected when
        // the current label contains the last-active text.
        val sortByList = ArrayList<SelectOptionsBean>()
        var defaultSelected = "1"
        sortByList.add(SelectOptionsBean("1", getString(R.string.when_favorited)))
        sortByList.add(SelectOptionsBean("2", getString(R.string.last_active)))
        if (selectedText().contains(getString(R.string.last_active))) {
            defaultSelected = "2"
        }
        _binding?.spSorting?.let { spSorting ->
            sortBySheetDialog?.showBottomSheetDialog(
                spSorting,
                sortByList,
                defaultSelected
            )
        }
    }

    /**
     * Used for the first load, pagination, retry, refresh and sort changes. The sort value is
     * updated before the connection check, so it is current even when the call ends in the offline
     * panel.
     */
    internal fun fetchData() {
        updateSortBy()
        if (CommonFunctions.isConnected(requireContext())) {
            _binding?.layNoconnection?.root?.gone()
            favoritedMeViewModel.fetchFavoritedMe()
        } else {
            noNetworkUi()
        }
    }


    private fun updateSortBy() {
        // The dialog builds the value from the default filter, the current label and the
        // last-active text. The result is null only when the dialog has not been created.
        val sortByValue =
            sortBySheetDialog?.sortBy(
                DEFAULT_FILTER, selectedText(), getString(R.string.last_active)
            )
        if (sortByValue != null) {
            favoritedMeViewModel.updateSortBy(sortByValue)
        }
    }

    /**
     * When the binding is gone, the nullable toString yields "null", which contains neither sort
     * label.
     */
    private fun selectedText(): String = _binding?.spSorting?.text.toString()

    /**
     * If the nag button reads "Upgrade now" (case ignored) and the user has since become premium,
     * for example after returning from PaymentsActivity, the nag is swapped for the empty state.
     * The page view is tracked on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (_binding?.layContextualNag?.buttonNextStep != null) {
            if (_binding?.layContextualNag?.buttonNextStep?.text.toString().equals(
                    getString(
                        R.string.upgrade_now
                    ), true
                )
            ) {
                if (metadataViewModel.isPremium()) noDataUiState()
            }
        }
        trackMixpanelEvent()
    }

    private fun setButtonTextAtqUserTypeAndPreferences() {
        // Only generous account types get the sb text. Every other branch sets the same sd text.
        if (metadataViewModel.isGenerousAccountType()) {
            _binding?.layContextualNag?.textView23?.text =
                getString(R.string.complete_prfile_sb_findyou)
        } else if (metadataViewModel.isGenderPrefMale()) {
            _binding?.layContextualNag?.textView23?.text =
                getString(R.string.complete_prfile_sd_findyou)
        } else if (metadataViewModel.isGenderPrefFemale()) {
            _binding?.layContextualNag?.textView23?.text =
                getString(R.string.complete_prfile_sd_findyou)
        } else {
            _binding?.layContextualNag?.textView23?.text =
                getString(R.string.complete_prfile_sd_findyou)
        }
    }

    /**
     * Sets the new-updates card to VISIBLE or GONE. Exceptions are caught and ignored.
     */
    fun showNewPosts(isShow: Boolean) {
        try {
            if (_binding?.cvNewupdates != null) {
                if (isShow)
                    _binding?.cvNewupdates?.visibility = View.VISIBLE
                else
                    _binding?.cvNewupdates?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the list and the empty panel and stops the refresh spinner before showing the nag. The
     * text and buttons then depend on whether the profile is at 100 percent.
     */
    private fun showNag(nextStepName: String, percentCompleted: Int) {
        _binding?.rvInterestList?.gone()
        _binding?.layNomembers?.gone()
        _binding?.swipeContainer?.isRefreshing = false
        _binding?.layContextualNag?.layContextualNag?.visible()
        setButtonTextAtqUserTypeAndPreferences()
        _binding?.layContextualNag?.progressBar?.progress = percentCompleted
        // At 100 percent the progress UI is hidden. Generous accounts get the premium message and
        // an "Upgrade now" button, which onClick sends to PaymentsActivity. Other accounts get
        // pending-approval text and no button.
        if (percentCompleted == 100) {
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
                _binding?.layContextualNag?.buttonNextStep?.text = getString(R.string.upgrade_now)
            } else {
                _binding?.layContextualNag?.textStatus?.visibility = View.GONE
                _binding?.layContextualNag?.sbStatus?.visibility = View.VISIBLE
                CommonUtility.setFont(
                    _binding?.layContextualNag?.sbStatus,
                    "SourceSansPro-Regular.otf", requireActivity()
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
                    Gravity.CENTER_VERTICAL or Gravity.LEFT
            } catch (e: Exception) {
            }
            // For 60 this gives "60% " followed by the complete_caps string. The button then reads
            // next_step followed by the step name.
            _binding?.layContextualNag?.textStatus?.text =
                percentCompleted.toString() + "% " + getString(R.string.complete_caps)
            _binding?.layContextualNag?.buttonNextStep?.visibility = View.VISIBLE
            _binding?.layContextualNag?.buttonNextStep?.text =
                "${getString(R.string.next_step)} ${nextStepName}"
            // nextStepName is compiled as a regex, so the matching part of the button text is
            // colored. The click callback applies the same pattern and color to the button again.
            PatternEditableBuilder().addPattern(
                Pattern.compile(nextStepName),
                ContextCompat.getColor(
                    requireContext(), R.color.selected_primary_text_color
                )
            ) {
                PatternEditableBuilder().addPattern(
                    Pattern.compile(nextStepName),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selected_primary_text_color
                    )
                ) {}.into(_binding?.layContextualNag?.buttonNextStep)
            }
                .into(_binding?.layContextualNag?.buttonNextStep)
        }
    }

    /**
     * Hides the sort label and image along with the list, shimmer and nag, and shows the
     * favorited-me empty texts. Any exception is caught and ignored.
     */
    internal fun noDataUiState() {
        try {
            _binding?.run {
                swipeContainer.isRefreshing = false
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.clearAnimation()
                shimmerViewContainer.gone()
                rvInterestList.gone()
                layContextualNag.layContextualNag.gone()
                spSorting.gone()
                ivImage.gone()
                layNomembers.visible()
                tvNomem.text =
                    getString(R.string.approved_nomem_txt_favorited)
                tvNomemDesc.text =
                    getString(R.string.fav_me_yet_to_be_discovered_desc)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The reverse of noDataUiState: the list, sort label and image come back, and the shimmer, nag
     * and empty panel are hidden.
     */
    internal fun displayDataUiState() {
        try {
            _binding?.run {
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
                // The button text decides where to go. A match with upgrade_now (case ignored)
                // opens payments; any other text, such as the next-step label, opens profile
                // editing.
                if (_binding?.layContextualNag?.buttonNextStep?.text.toString().equals(
                        getString(
                            R.string.upgrade_now
                        ), true
                    )
                ) {
                    redirectToPayment()
                } else {
                    findNavController().navigate(R.id.action_from_interestsFragment_to_editProfileBaseFragment)
                }
            }
            R.id.cv_newupdates -> {
                _binding?.cvNewupdates?.visibility = View.GONE
                // Setting isRefreshing from code does not invoke onRefresh, so it is called here
                // directly to start the fetch.
                _binding?.swipeContainer?.isRefreshing = true
                onRefresh()
            }
            // Retry runs the same path as the first load, including the connection check.
            R.id.buttonRetry -> fetchData()
            // Opens the sort sheet with the current choice preselected.
            R.id.spSorting -> setInterestFilters()
        }
    }

    private fun redirectToPayment() {
        val intent = Intent(requireActivity(), PaymentsActivity::class.java)
        // The source extra tells PaymentsActivity that it was opened from Interests.
        intent.putExtra("source", "Interests")
        startActivity(intent)
    }

    override fun onRefresh() {
        // When offline, the existing list is kept: the spinner stops and a snackbar is shown, but
        // no data is reset.
        if (!CommonFunctions.isConnected(requireContext())) {
            _binding?.swipeContainer?.isRefreshing = false
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
            return
        }
        // Marks the fetch as a pull-to-refresh in the view model, then clears the data so the
        // fetch starts fresh.
        favoritedMeViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    /**
     * Clears the view model and the adapter together, so old rows are not kept once a new first
     * page is requested.
     */
    internal fun resetDataAndInvalidate() {
        favoritedMeViewModel.resetData()
        interestsAdapter?.resetData()
    }

    /**
     * Called by SortBySheetDialog after a choice. fetchData's updateSortBy then builds the sort
     * value from the current label.
     */
    override fun onSheetItemClicked() {
        resetDataAndInvalidate()
        logEvent()
        fetchData()
    }

    private fun trackMixpanelEvent() {
        // Reads the stored "uid" preference and sends it with the page-view event.
        val userUID = SAPreferences.readString(requireContext(), "uid")
        mixpanelEventsViewModel.pageViewEvent(
            "$PAGE_NAME - favorited me",
            userUID
        )
    }

    private fun logEvent() {
        val eventName: String
        val sortBy: String
        // Any label other than the last-active text (case ignored) is logged as the when-viewed
        // sort.
        if (!selectedText().equals(
                getString(R.string.last_active), true
        )){
            eventName = "interests-favorites-sortByWhenViewed"
            sortBy = SORT_BY_VIEWED
        } else {
            eventName = "interests-favorites-sortByLastActive"
            sortBy = SORT_BY_ACTIVE
        }

        vysionEventsViewModel.logVysionEvent(
            eventName = eventName,
            component = "Favorited me",
            page = "Favorited me",
            action = "click",
            extraInfo = sortBy
        )
    }

    /**
     * The interest count is stored under "interestCount" and sent along with the stored message
     * count. With no argument it defaults to 0, which clears the interest count.
     */
    internal fun updateUnreadCounts(interestsCount: Int = 0) {
        val messageCount = SAPreferences.readInt(
            requireContext(), "messageCount"
        )
        SAPreferences.putInteger(
            requireContext(),
            "interestCount", interestsCount
        )
        unreadCountsViewModel.updateCounts(messageCount, interestsCount)
    }

}
