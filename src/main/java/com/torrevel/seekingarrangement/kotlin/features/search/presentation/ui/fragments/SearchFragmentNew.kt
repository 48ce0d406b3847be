/*
 * Runs the search screen: three tabbed result lists (nearest, recently active, newest) in a
 * ViewPager2, filter navigation, clearing filters, favorites and sending messages to members.
 * onViewCreated sets up the pager and click listeners, then starts collectors on flows from shared
 * view models, each collector class being handed this fragment. Clearing filters first empties the
 * held search data, then picks a location in order: the device location, the user's first saved
 * location, then a default. It then runs a fresh search with it. A message tap is gated by account
 * type and status, and the text passes a terms-of-use check before it is sent.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentSearchNewBinding
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.openActivity
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.openSendMessageDialog
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener.SearchFilterListener
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects into this fragment; every view model below is activity-scoped, so its state is
 * shared with the host activity's other fragments and outlives this fragment's view.
 */
@AndroidEntryPoint(Fragment::class)
class SearchFragmentNew : Hilt_SearchFragmentNew(), View.OnClickListener, SearchFilterListener {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchNewBinding

    /**
     * Holds the bottom sheet from the latest openSendMessageDialog call; each new call replaces
     * it.
     */
    var dialogSendMessage: BottomSheetDialog? = null

    /**
     * Internal rather than private, so code in the same module, such as the collector classes
     * given this fragment, can reach it.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()
    private val searchFiltersViewModel: SearchFiltersViewModel by activityViewModels()
    internal val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val viewModelInterests: InterestsViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val userLocationsViewModel: UserLocationsViewModel by activityViewModels()
    private val unreadCountsViewModel: UnreadCountsViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView runs before the observers, so the filter listener and the pager exist before any
     * collector reacts to a search state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListener()
        observer()
        announcementNagBar()
        observeForMissingWeightOnProfile()

    }

    private fun observeForMissingWeightOnProfile() {
        // Collected in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts when the view is created again.
        viewLifecycleOwner.lifecycleScope.launch {
            profileStatusViewModel.userProfileStatus.collect(MissingWeightProfileCollector(this@SearchFragmentNew))
        }
    }
    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * SaHostActivity.
     */
    private fun announcementNagBar() {
        (requireActivity() as SaHostActivity).nagBarDisplayCriteria()

    }

    /**
     * fetchUserLocations is a request, not a collector; its result is read later from
     * userLocationsState when filters are cleared.
     */
    private fun observer() {
        noDataObserver()
        saveSearchResultObserver()
        updateUiObserver()
        messageDataObserver()
        etiquetteObserver()
        fetchUserLocations()
    }

    private fun etiquetteObserver() {
        // The agreement redirection state is set by openSendMessageDialog, through
        // userAgreementPageRedirection.
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.userAgreementPageRedirectionState.collect(
                EtiquetteObserverCollector(this@SearchFragmentNew)
            )
        }
    }


    private fun fetchUserLocations() {
        // Loads the saved locations that applyFromPrimaryLocationIfEligibleElseLV reads when
        // filters are cleared.
        userLocationsViewModel.fetchUserLocations(userUID = metaDataViewModel.getUserUID())
    }

    private fun messageDataObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.sendChatMessageStates.collect(MessageDataObserverCollector(this@SearchFragmentNew))
        }
    }

    private fun updateUiObserver() {
        // Each collect gets its own launch, because a collect does not return until its flow
        // completes, so a second collect after it in the same coroutine would wait until then.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.updateSearchUI.collect(SearchFragmentNewUpdateUiCollector1(this@SearchFragmentNew))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.saveRecentQueryState.collect(SearchFragmentNewUpdateUiCollector2(this@SearchFragmentNew))

        }
    }

    /**
     * Reads the stored message and interest counts and pushes both to the shared counts model in
     * one call.
     */
    internal fun updateUnreadCounts() {
        val unreadMessages = SAPreferences.readInt(requireContext(), "messageCount")
        val interests = SAPreferences.readInt(requireContext(), "interestCount")
        unreadCountsViewModel.updateCounts(unreadMessages, interests)
    }

    private fun saveSearchResultObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.saveNewSearchState.collect(SaveNewSearchCollector(this@SearchFragmentNew))
        }
    }


    private fun noDataObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.searchData.collect(NoDataObserverCollector(this@SearchFragmentNew))

        }


    }

    /**
     * Switches between two states. Empty data shows the clear-search and no-result layouts and
     * hides the search bar, pager and tabs; otherwise the reverse.
     */
    internal fun checkViewVisibility(isDataEmpty: Boolean) {
        binding.apply {
            if (isDataEmpty) {
                layClearsearchresults.visible()
                layNoresultSearch.root.visible()
                layNewSearch.root.gone()
                viewpagerSearch.gone()
                tabsSearch.gone()

            } else {
                layClearsearchresults.gone()
                layNoresultSearch.root.gone()
                layNewSearch.root.visible()
                viewpagerSearch.visible()
                tabsSearch.visible()
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view or an id with no branch does nothing.
        when (view?.id) {
            R.id.new_search_bt_filter -> {
                openSearchFilterFragment()
            }

            R.id.new_search_bt_list_grid -> {
                binding.layNewSearch.newSearchBtListGrid.apply {
                    updateGridAndListView(this)
                }
            }

            R.id.bt_clear -> {
                // Held data and persisted filters are cleared first, so the search started below
                // runs from the initial filters and not the old ones.
                clearPersistedData()
                checkIfGpsEnabledAndApplyFromLastLocation()
                // The results layout is shown at once, before the asynchronous location lookup has
                // started a search.
                checkViewVisibility(false)
            }

            R.id.noresult_back -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    openSearchFilterFragment()
                }
            }
        }
    }

    private fun clearPersistedData() {
        searchViewModel.clearAvailableData()
        searchFiltersViewModel.clearAllPersistedData()
    }

    private fun checkIfGpsEnabledAndApplyFromLastLocation() {
        val context = requireContext()
        // Without location permission the primary or default location is searched, as the first
        // search does. A successful lookup with a null location and a failed lookup both fall back
        // to it too.
        if (!PermissionUtil.checkLocationPermissions(context)) return applyFromPrimaryLocationIfEligibleElseLV()
        // When a location arrives, only its coordinates are kept and the place fields are blanked.
        // Example: 40.7 and -74.0 become latitude "40.7" and longitude "-74.0", with an empty
        // city, country and region.
        PermissionUtil.getCurrentLocation(context)?.addOnSuccessListener { location ->
            if (location != null) {
                Timber.e("appliedCurrentLocation" + location.latitude + "||..||" + location.longitude)


                // The location is stored twice: here on the view model, and below in the initial
                // filters, which are what the search is given.
                searchFiltersViewModel.persistFilteredLocation = PersistFilteredLocation().apply {
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    userLocation = ""
                    city = ""
                    country = ""
                    region = ""

                }
                searchFiltersViewModel.searchFiltersInitial.apply {
                    // Marks that a location was chosen for this search.
                    selectedFirstLocation = true
                    persistFilteredLocation.apply {
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        userLocation = ""
                        city = ""
                        country = ""
                        region = ""
                    }


                }
                getSearchDataUponClearingFilters(searchFiltersViewModel.searchFiltersInitial)

            } else {
                applyFromPrimaryLocationIfEligibleElseLV()
            }
        }?.addOnFailureListener {
            applyFromPrimaryLocationIfEligibleElseLV()
        }


    }

    /**
     * Picks the search location from the saved user locations when there are any, else from the
     * view model's default.
     */
    private fun applyFromPrimaryLocationIfEligibleElseLV() {
        val primaryLocation = userLocationsViewModel.userLocationsState.value


        // A null or empty list takes the default branch, which sets only the initial filters'
        // location and leaves the view model's persistFilteredLocation and selectedFirstLocation
        // as they are.
        if (primaryLocation.isNullOrEmpty()) {
            Timber.e("appliedDefaultLocation")


            searchFiltersViewModel.searchFiltersInitial.persistFilteredLocation =
                searchFiltersViewModel.setLocation()
            getSearchDataUponClearingFilters(searchFiltersViewModel.searchFiltersInitial)

        } else {
            Timber.e("appliedPrimaryLocation")
            // Only the first saved location is used; unlike the device-location path, its location
            // UID, city, country and region are kept.
            val primaryLocationData = primaryLocation[0]
            searchFiltersViewModel.persistFilteredLocation = PersistFilteredLocation().apply {
                latitude = primaryLocationData.latitude.toString()
                longitude = primaryLocationData.longitude.toString()
                userLocation = primaryLocationData.locationUID
                city = primaryLocationData.city
                country = primaryLocationData.country
                region = primaryLocationData.region

            }
            searchFiltersViewModel.searchFiltersInitial.apply {
                selectedFirstLocation = true
                persistFilteredLocation.apply {
                    latitude = primaryLocationData.latitude.toString()
                    longitude = primaryLocationData.longitude.toString()
                    userLocation = primaryLocationData.locationUID
                    city = primaryLocationData.city
                    country = primaryLocationData.country
                    region = primaryLocationData.region
                }


            }
            getSearchDataUponClearingFilters(searchFiltersViewModel.searchFiltersInitial)
        }
    }

    /**
     * The saved-searches button is registered too, though onClick has no branch for its id.
     */
    private fun setClickListener() {
        binding.layNewSearch.apply {
            newSearchBtFilter.setOnClickListener(this@SearchFragmentNew)
            newSearchBtListGrid.setOnClickListener(this@SearchFragmentNew)
            newSearchBtSavedSearches.setOnClickListener(this@SearchFragmentNew)

        }
        binding.layClearFilters.btClear.setOnClickListener(this@SearchFragmentNew)
        binding.layNoresultSearch.noresultBack.setOnClickListener(this@SearchFragmentNew)
    }

    /**
     * Toggles the button and swaps its icon. Example: isSelected false becomes true, ic_grid is
     * drawn and updateGridView(false) is sent; the next tap goes back to false, ic_list and
     * updateGridView(true).
     */
    private fun updateGridAndListView(gridAndListViewButton: ImageButton) {
        gridAndListViewButton.apply {
            isSelected = !this.isSelected
            val iconResource = when {
                isSelected -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_grid)
                else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_list)
            }

            setImageDrawable(iconResource)
        }
        //state of button , isSelected = "IsList,state of button,isSelected = IsGrid
        searchViewModel.updateGridView(!gridAndListViewButton.isSelected)

    }

    /**
     * Without a network, only a snackbar is shown and no search starts; the held data cleared
     * earlier stays empty.
     */
    private fun getSearchDataUponClearingFilters(searchFiltersInitial: SearchFiltersInitial) {
        if (CommonUtility.isNetworkAvailable(activity)) {
            searchViewModel.searchDataCall(searchFiltersInitial,true)
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    private fun openSearchFilterFragment() {
        val bundle = Bundle()
        // The "flag" extra is read by the filters destination.
        bundle.putString("flag", "SearchFilters")
        findNavController().navigate(
            R.id.action_from_search_fragment_to_filters_fragment,
            bundle
        )
    }

    private fun initView() {
        searchViewModel.setSearchFilterListener(this)
        // A page the last view's list asked for may not have answered yet: the new pages' lists
        // are sent the held rows, not that page asked for again.
        searchViewModel.setSearchPaginationLoading(false)
        setAdaptersForViewPager()


    }

    /**
     * Swiping is turned off, so pages change only through tab taps routed by the
     * TabLayoutMediator. An offscreen limit of 2 keeps all three pages alive from any position.
     */
    private fun setAdaptersForViewPager() {
        searchViewModel.apply {
            binding.viewpagerSearch.apply {
                isUserInputEnabled = false
                // The adapter is given the fragments held in searchTabsFragment on the shared view
                // model.
                adapter = ViewPagerAdapter(
                    this@SearchFragmentNew,
                    searchTabsFragment
                )
                offscreenPageLimit = 2
            }
        }
        // Labels the tabs by position; any position past 2 would get no text.
        TabLayoutMediator(
            binding.tabsSearch, binding.viewpagerSearch
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.nearest_tab)
                }

                1 -> {
                    tab.text = getString(R.string.recently_tab)
                }

                2 -> {
                    tab.text = getString(R.string.newest_tab)
                }
            }
        }.attach()
        // Registered before the restore, so a jump to a different saved tab goes through
        // onPageSelected.
        binding.viewpagerSearch.registerOnPageChangeCallback(pageChangeCallback)
        // Restores the tab held on the activity-scoped view model without animation, so a
        // recreated view opens on the tab last shown.
        binding.viewpagerSearch.setCurrentItem(searchViewModel.selectedTabPosition, false)
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The held tab results are reset only when the tab really changes; reselecting the
                // stored position keeps them. The position is stored before refreshPage, which is
                // then told which tab to reload. Example: moving from 0 to 2 resets the data,
                // stores 2 and refreshes NewestFragment.
                if (searchViewModel.selectedTabPosition != position){
                    searchViewModel.searchTabResponseData = SearchViewModel.SearchTabResponseData()
                }
                searchViewModel.updateSelectedTabPosition(position)


                when (position) {
                    0 -> {
                        searchViewModel.refreshPage(
                            SearchViewModel.RefreshTabDataOnChangeFragment.NearestFragment
                        )
                    }

                    1 -> {
                        searchViewModel.refreshPage(
                            SearchViewModel.RefreshTabDataOnChangeFragment.RecentlyActiveFragment
                        )
                    }

                    2 -> {
                        searchViewModel.refreshPage(
                            SearchViewModel.RefreshTabDataOnChangeFragment.NewestFragment
                        )
                    }
                }


            }


        }

    /**
     * Resets the profile state and passes the member UID, or "" when it is null, before
     * navigating. Navigation is skipped when the fragment is detached or has no view. The event is
     * logged either way unless navigate throws. NavController throws IllegalArgumentException when
     * the action is not valid from the current destination; that error is only logged.
     */
    override fun onItemClickListener(searchResultDomainModel: SearchResultDomainModel) {
        try {

                memberProfileViewModel.resetState()
                memberProfileViewModel.setProfileMemberUID(searchResultDomainModel?.memberUid ?: "")
                if (isAdded && view != null) {
                    findNavController().navigate(
                        R.id.action_from_searchFragment_to_memberProfileFragment, bundleOf(
                            "source" to "Search",
                            "from" to "fromSearch"
                        )
                    )
                }


            vysionEventsViewModel.logVysionEvent("search-profile", "Profile", "Search", "click", "")
        } catch (e: IllegalArgumentException) {
            Timber.e("NAV_ERROR Navigation failed. Possible causes:", e)
            e.printStackTrace()
        }
    }

    /**
     * Generous accounts get the dialog when premium, else the payments screen. Attractive accounts
     * that can upgrade get it when premium, or when activated and reqProfileCompletion holds, else
     * the non-eligibility sheet. Attractive accounts that cannot upgrade get it when approved and
     * activated, premium or not. Any other account type gets nothing.
     */
    override fun onClickMessage(searchResultDomainModel: SearchResultDomainModel) {
        if (metaDataViewModel.isGenerousAccountType()) {
            if (metaDataViewModel.isPremium()) {
                openSendMessageDialog(searchResultDomainModel)
            } else {
                openPaymentActivity()
            }
        } else if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.anyMemberCanUpgrade()) {
                if (metaDataViewModel.isPremium()) {
                    openSendMessageDialog(searchResultDomainModel)
                } else if (metaDataViewModel.isProfileActivated() && metaDataViewModel.reqProfileCompletion()) {
                    openSendMessageDialog(searchResultDomainModel)
                } else {
                    showAttractiveNonEligibilityDialog(searchResultDomainModel.sex)
                }
            } else {
                if (metaDataViewModel.isPremium() && metaDataViewModel.isProfileActivated() && metaDataViewModel.isApproved()) {
                    openSendMessageDialog(searchResultDomainModel)
                } else if (metaDataViewModel.isApproved() && metaDataViewModel.isProfileActivated()) {

                    openSendMessageDialog(searchResultDomainModel)
                } else {

                    showAttractiveNonEligibilityDialog(searchResultDomainModel.sex)

                }
            }
        }

    }




    /**
     * Both calls update the shown row and the interests side; isFavorite reaches only the search
     * model.
     */
    override fun addToFavorite(memberID: String, isFavorite: Boolean) {
        searchViewModel.updateFavorite(memberID, isFavorite)

        viewModelInterests.addToFavorite(memberID)

    }

    override fun removeFavorite(memberID: String, isFavorite: Boolean) {
        searchViewModel.updateFavorite(memberID, isFavorite)
        viewModelInterests.removeFavorite(memberID)

    }


    /**
     * The "source" extra marks the payments screen as opened from search.
     */
    private fun openPaymentActivity() {
        with(requireActivity()) {
            openActivity(
                PaymentsActivity::class.java, bundleOf(
                    "source" to "search"
                )
            )
        }

    }

    /**
     * Before the dialog opens, the member UID goes to both models, a conversation ID fetch starts
     * and the etiquette redirection is checked, which etiquetteObserver collects.
     */
    private fun openSendMessageDialog(searchResult: SearchResultDomainModel) {
        messageConversationViewModel.setMemberUID(searchResult.memberUid)
        memberProfileViewModel.setProfileMemberUID(searchResult.memberUid)

        messageConversationViewModel.fetchConversationID(
            metaDataViewModel.getUserUID(),
            searchResult.memberUid
        )
        messageConversationViewModel.userAgreementPageRedirection(
            metaDataViewModel.isMemberEtiquetteAgreed()
        )

        // A send action passes the TOU check first. On success the send controls are disabled; on
        // cancel the edit box is cleared. The second callback collects the conversation fetch
        // state in the view lifecycle scope.
        dialogSendMessage = openSendMessageDialog(requireActivity(), searchResult, { uiData ->
            when (uiData) {
                is MessageDialogButtonActionState.ChatRedirection -> {
                    findNavController().navigate(R.id.action_from_searchFragment_to_chatFragment)

                }

                is MessageDialogButtonActionState.MemberProfileRedirection -> {
                    findNavController().navigate(R.id.action_from_searchFragment_to_memberProfileFragment)
                }

                is MessageDialogButtonActionState.SendMessage -> {
                    touChecks(
                        inputString = uiData.message,
                        success = DisableSendMessageAction(uiData),
                        cancel = ClearMessageEditBoxAction(uiData),
                    )

                }
            }
        }, {
            viewLifecycleOwner.lifecycleScope.launch {
                collectFetchConversationState(it, this@SearchFragmentNew)
            }
        })

    }

    /**
     * A flagged message logs a warning-view event and opens the TOU modal, whose click handler
     * gets cancel, the text and success. A clean message runs success before the send is launched.
     */
    private fun touChecks(
        inputString: String,
        success: () -> Unit,
        cancel: () -> Unit,
    ) {
        if (isTOUViolationMessage(
                inputString,
                messageConfigTOU = metaDataViewModel.getMessageTouConfig(), context = requireContext()
            )
        ) {
            touVysionEvent(
                eventNameMessageTouWarning = "messages-directmessage-sendmessage-warningpopup",
                action = "view",
                componentWarningTou = "Warning Message",
                messageContent = inputString
            )
            messageSendTouModal(context = requireContext(),
                onClick = SearchFragmentNewTouChecks1(
                    cancel, this@SearchFragmentNew, inputString, success
                )
            )
        } else {
            success()
            sendMessage(inputString)
        }
    }

    /**
     * Logs with page "search" and a fixed extra-info text that describes the warning pop-up.
     */
    internal fun touVysionEvent(
        eventNameMessageTouWarning: String,
        action: String,
        componentWarningTou: String,
        messageContent: String
    ) {
        vysionEventsViewModel.logVysionEventTou(
            eventName = eventNameMessageTouWarning,
            component = componentWarningTou,
            page = "search",
            action = action,
            extraInfo = "In message pop-up after user clicks send with a message containing violating material.",
            messageContent = messageContent
        )

    }


    internal fun sendMessage(inputString: String) {
        // Launched in the fragment's lifecycleScope rather than the view's, so the send keeps
        // running after the view is destroyed, for as long as the fragment lives.
        lifecycleScope.launch {
            messageConversationViewModel.sendMessageAPI(
                userUID = metaDataViewModel.getUserUID(),
                sendMessageText = inputString,
                isMessageTypePhoto = false,
                fromMemberProfile = false
            )
        }
    }
    /**
     * The sex is compared to "male" ignoring case: "Male" gives true, and null or any other value
     * gives false. On confirm, fullscreen is cleared from the window, then the edit-profile screen
     * opens.
     */
    private fun showAttractiveNonEligibilityDialog(sex: String?) {
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            false,
            RedirectType.MESSAGE,
            sex.equals(
                "male",
                true
            ),
            metaDataViewModel.reqProfileCompletion()
        ) {
            requireActivity().window?.apply {
                clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            findNavController().navigate(R.id.action_from_searchFragment_to_editProfileBaseFragment)
        }
    }


}
