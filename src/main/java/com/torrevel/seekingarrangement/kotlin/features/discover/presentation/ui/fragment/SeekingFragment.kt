/*
 * Shows a swipeable stack of member cards, loads them with saved filters or the device location,
 * and turns each swipe into a like or dislike request. Swipes can also open a match screen, show
 * spam-prevention cards, or fetch the next batch once the stack runs out. onViewCreated wires the
 * listeners and the card layout manager, starts the fetches, and then launches one collector per
 * view-model flow in the view lifecycle scope. Each collector object is built with this fragment,
 * and the internal members are visible to them within the module. All view models are
 * activity-scoped, so filters, swipe position and nag state are shared with sibling screens and
 * outlive this view. A collapsible incomplete-profile panel and account-type checks on messaging
 * sit alongside the card stack.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentSeekingNewBinding
import com.torrevel.seekingarrangement.kotlin.common.AlertUtils
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.GpsStatusListener
import com.torrevel.seekingarrangement.kotlin.common.PermissionUtil
import com.torrevel.seekingarrangement.kotlin.common.TurnOnGps
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.isGPSEnabled
import com.torrevel.seekingarrangement.kotlin.common.openActivity
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity
import com.torrevel.seekingarrangement.view.fragments.BaseFragment
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushHandlingViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.ActionAuthRedirection
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.ActionState
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.failLoginAttemptDialog
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showDisclaimerNjAndCtPopUp
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showLocationPrimer
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showPopupUGC
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showReactivatedDialog
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showRewindDialog
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.showUpgradeToPremiumPopup
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.startTimer
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.stopCountdown
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.SeekingParamsEncoder
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingProfilesDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.adapter.CardStackAdapterNew
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.discovertutorial.WalkThroughFragment
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.listener.SeekingListener
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.ProfileInReviewActivity
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieHostActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChangePasswordActivity
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct
import com.torrevel.seekingarrangement.views.activities.OnSiteMessagingActivity
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.activities.SeekingMatchActivity
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities.TwoFactorAuthenticationHostActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements CardStackListener for swipe callbacks, View.OnClickListener for every button wired in
 * setClickListener, SeekingListener for taps inside cards, and PermissionUtil.ResultCallBack for
 * location permission outcomes.
 */
class SeekingFragment : BaseFragment(), CardStackListener, View.OnClickListener, SeekingListener,
    PermissionUtil.ResultCallBack {
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSeekingNewBinding
    /**
     * Created in initializeSwipeCard and read by onCardSwiped to map the swiped position back to a
     * profile.
     */
    internal lateinit var cardStackViewAdapter: CardStackAdapterNew
    private lateinit var manager: CardStackLayoutManager
    /**
     * Direction of the most recent swipe, set in onCardSwiped. It starts as true, so a shake
     * before any left swipe rewinds nothing.
     */
    private var isSwipeToRight = true
    /**
     * Every view model below is obtained from the host activity, so this fragment shares their
     * state with other fragments of that activity.
     */
    internal val seekingViewModel: SeekingViewModel by activityViewModels()
    private val seekingFiltersViewModel: SeekingFiltersViewModel by activityViewModels()
    internal val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val currentLocationProviderViewModel: CurrentLocationProviderViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    internal val userConfirmationViewModel: UserConfirmationViewModel by activityViewModels()
    private val nagBarViewModel: NagBarViewModel by activityViewModels()
    internal val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    internal val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    private val unreadCountsViewModel: UnreadCountsViewModel by activityViewModels()
    internal val pushHandlingViewModel: PushHandlingViewModel by activityViewModels()
    private val userLocationsViewModel: UserLocationsViewModel by activityViewModels()
    /**
     * Holds the running location collection so observeLatestLocation can cancel it before starting
     * another; without this, repeated calls would stack collectors.
     */
    private var locationJob: Job? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only a result code of 6 refreshes profile status; every other code
     * is ignored.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 6) {
                fetchUserProfileStatus()
            }
        }

    /**
     * Reloads the profiles whatever the outcome of the intent sender, since the result is never
     * inspected.
     */
    internal val resultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            loadSeekingProfiles()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSeekingNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: initialization registers the permission callback and builds the adapter
     * before fetchData can request permissions or deliver cards. The network check runs after
     * everything else, so when offline the no-connection view is what remains visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization()
        fetchData()
        shake()
        observer()
        showNetworkErrorUI()
        announcementNagBar()
    }

    /**
     * The cast throws ClassCastException if this fragment is ever hosted by an activity other than
     * SaHostActivity.
     */
    private fun announcementNagBar() {
        (requireActivity() as SaHostActivity).nagBarDisplayCriteria()
    }

    private fun initialization() {
        // Must run before initializeSwipeCard, because the adapter is built from
        // seekingViewModel.seekingListener and this call hands the fragment to
        // updateSeekingListener first.
        registerListeners()
        setClickListener()
        initializeSwipeCard()
    }

    /**
     * Also re-run by the retry button on the no-connection view.
     */
    private fun fetchData() {
        loadSeekingProfiles()
        fetchUserProfileStatus()
        fetchUserLocations()
    }

    private fun fetchUserLocations() {
        // The result lands in userLocationsState, which applyFromPrimaryLocation reads later.
        userLocationsViewModel.fetchUserLocations(metaDataViewModel.getUserUID())
    }

    /**
     * Each collector is started in its own coroutine. observeReactivated is not a flow and checks
     * its flag only once per view creation.
     */
    private fun observer() {
        seekingProfileDataObserver()
        likeDislikeObserver()
        saveFiltersObserver()
        observeReactivated()
        observerAuthorizedAccess()
        observerRecoveryCode()
        observerUserProfileStatus()
        observerPushRedirection()
    }

    private fun observerPushRedirection() {
        // Separate launches are needed because collect suspends until its flow completes, so a
        // single coroutine would never reach a second collect.
        viewLifecycleOwner.lifecycleScope.launch {
            pushHandlingViewModel.pushRedirectionStateFlow.collect(PushRedirectionCollector(this@SeekingFragment))
        }
    }

    private fun getGpsLocation() {
        val turnOnGpsIfOff =
            GpsStatusListener(requireContext())
        val turnOnGps =
            TurnOnGps(requireContext())
        // The GPS check runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            turnOnGps.checkGpsStatus(turnOnGpsIfOff, requireContext())
        }
    }

    private fun observerUserProfileStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            profileStatusViewModel.userProfileStatus.collect(
                UserProfileStatusCollector(this@SeekingFragment)
            )
        }
    }

    /**
     * Walks a chain of checks and opens at most one screen. A null IDV model, or one that is
     * required, stops everything. Required onboarding opens onboarding with route "dashboard".
     * Otherwise, a null liveness record does nothing, a profile under review opens the review
     * screen, and required liveness opens the selfie flow. For example, not under review with
     * required false opens nothing.
     */
    internal fun redirectToOnboarding() {
        metaDataViewModel.getIdvModel()?.let { idvModel ->
            if (!idvModel.isRequired()) {
                if (metaDataViewModel.isOnboardingRequired()) {
                    startActivity(
                        Intent(requireActivity(), OnboardingHostActivity::class.java).putExtra(
                            "route",
                            "dashboard"
                        )
                    )
                } else {
                    metaDataViewModel.getLivenessData()?.let { livenessData ->
                        if (livenessData.is_profile_under_review) {
                            startActivity(
                                Intent(
                                    requireActivity(), ProfileInReviewActivity::class.java
                                )
                            )
                        } else {
                            if (livenessData.required) {
                                startActivity(
                                    Intent(
                                        requireActivity(), SelfieHostActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the message and interest counts stored in preferences into the shared unread-count
     * view model.
     */
    internal fun updateUnreadCounts() {
        unreadCountsViewModel.updateCounts(
            SAPreferences.readInt(requireContext(), "messageCount"),
            SAPreferences.readInt(requireContext(), "interestCount")
        )
    }

    /**
     * Fire-and-forget request; the answer arrives through userProfileStatus, which
     * observerUserProfileStatus collects.
     */
    private fun fetchUserProfileStatus() = profileStatusViewModel.getUserProfileStatus(
        metaDataViewModel.getUserUID()
    )

    private fun observerRecoveryCode() {
        viewLifecycleOwner.lifecycleScope.launch {
            userConfirmationViewModel.recoveryCode.collect(
                RecoveryCodeCollector(this@SeekingFragment)
            )
        }
    }

    /**
     * Every check below is independent, so one call can show several things at once, for example
     * the disclaimer dialog and the on-site messaging screen together.
     */
    internal fun userAndSiteAuthorisations() {
        if (metaDataViewModel.isShowDisclaimerDialog()) {
            metaDataViewModel.getDisclaimerDataModel()?.let { model ->
                requireContext().showDisclaimerNjAndCtPopUp(model) {
                    userConfirmationViewModel.fetchAcceptDisclaimer(
                        metaDataViewModel.getUserUID(), it ?: 0
                    )
                }
            }
        }
        if (metaDataViewModel.isUnauthorizedAccess()) {
            userConfirmationViewModel.fetchForeignCountryUpdate(metaDataViewModel.getUserUID())
        }
        if (metaDataViewModel.isRedirectToOnSite()) {
            requireContext().openActivity(OnSiteMessagingActivity::class.java)
        }
        if (metaDataViewModel.isRedirectToEUActivity()) {
            requireContext().openActivity(
                EUSwitchPopUpAct::class.java,
                bundleOf("isResultNeeded" to false)
            )
        }
        // Asks for recovery codes only until the metadata says they were notified; the codes then
        // arrive through the recoveryCode flow.
        if (!metaDataViewModel.isTwoRecoveryCodeNotified()) {
            userConfirmationViewModel.getRecoveryCode(metaDataViewModel.getUserUID())
        }
        // isUgcPopupShow returns a nullable Boolean, and comparing it with true treats null as
        // false.
        if (metaDataViewModel.isUgcPopupShow() == true) {
            requireContext().showPopupUGC {
                userConfirmationViewModel.updateUgcSetting(metaDataViewModel.getUserUID())
            }
        }
        if (userConfirmationViewModel.isShowUpgradeToPremiumPopup) {
            requireContext().showUpgradeToPremiumPopup {
                requireContext().openActivity(
                    PaymentsActivity::class.java
                )
            }
        }
    }

    private fun observerAuthorizedAccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            userConfirmationViewModel.authorizedUserAccess.collect(
                AuthorizedAccessCollector(this@SeekingFragment)
            )
        }
    }

    /**
     * finishAffinity closes this activity and the ones beneath it in the task, so Back cannot
     * return to signed-in screens after the data is wiped.
     */
    internal fun clearDataAndLogout() {
        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
    }

    /**
     * A null message is shown as an empty string. Every branch first reports the foreign-country
     * status; three of them then open a screen, and UpdateUserForeignCountryStatus only reports.
     */
    internal fun handleDialog(data: String?) {
        requireContext().failLoginAttemptDialog(data.orEmpty()) {
            when (it) {
                ActionAuthRedirection.ChangePassword -> {
                    updateStatus()
                    requireContext().openActivity(ChangePasswordActivity::class.java)
                }

                ActionAuthRedirection.Support -> {
                    updateStatus()
                    requireContext().openActivity(
                        WebViewActivity::class.java,
                        bundleOf(
                            "from" to "help",
                            "link" to "https://www.app.example/help/mobile-faq/"
                        )
                    )
                }

                ActionAuthRedirection.TwoFactorAuth -> {
                    updateStatus()
                    requireContext().openActivity(TwoFactorAuthenticationHostActivity::class.java)
                }

                ActionAuthRedirection.UpdateUserForeignCountryStatus -> {
                    updateStatus()
                }
            }
        }
    }

    private fun updateStatus() {
        userConfirmationViewModel.updateStatusForeignCountry(metaDataViewModel.getUserUID())
    }

    private fun observeReactivated() {
        if (metaDataViewModel.isReactivated()) {
            requireContext().showReactivatedDialog()
        }
    }

    private fun saveFiltersObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            seekingFiltersViewModel.saveSeekingFiltersData.collect(
                SaveFiltersCollector(this@SeekingFragment)
            )
        }
    }

    private fun likeDislikeObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            seekingViewModel.likeDislikeSeekingProfile.collect(
                LikeDislikeStateCollector(this@SeekingFragment)
            )
        }
    }

    private fun seekingProfileDataObserver() {
        // Scoped to the view, so this collection stops when the view is destroyed. Each
        // onViewCreated launches a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            seekingViewModel.seekingProfileResult.collect(
                SeekingProfileDataCollector(this@SeekingFragment)
            )
        }
    }

    /**
     * Unlike the other collectors, this one uses the fragment's own lifecycleScope, so it keeps
     * running after the view is destroyed until the fragment itself is. Each call starts one more
     * collector.
     */
    internal fun removeItemCard() {
        lifecycleScope.launch {
            seekingViewModel.handleMemberProfileActionSeekingState.collect(
                RemoveItemCardCollector(this@SeekingFragment)
            )
        }
    }

    /**
     * Picks the source of the query in priority order. A newly applied filter fetches with the
     * encoded filters and saves them. A filter applied earlier fetches with defaults. With no
     * filter, granted location permission goes to the location lookup, and without permission the
     * location primer is shown.
     */
    private fun loadSeekingProfiles() {
        val isFilterApplied = seekingViewModel.isFilterApplied
        if (seekingFiltersViewModel.isNewFilterApplied) {
            callSeekingApi(true)
        } else {
            if (isFilterApplied) {
                callSeekingApi(false)
            } else {
                when (PermissionUtil.checkLocationPermissions(requireContext())) {
                    true -> {
                        getCurrentLocation()
                    }

                    else -> {
                        // Close and ManuallyFill both open the filters screen, and AllowLocation
                        // goes to getCurrentLocation, which will request permission because it is
                        // still missing. Any other action does nothing.
                        requireContext().showLocationPrimer {
                            when {
                                it == ActionState.Close ||
                                        it == ActionState.ManuallyFill -> openSeekingFiltersFragment()

                                it == ActionState.AllowLocation -> getCurrentLocation()
                            }
                        }
                        // Runs right away, without waiting for the primer, so the location-off
                        // panel is already behind the dialog.
                        showLocationTurnedOff()
                    }
                }
            }
        }
    }

    /**
     * Reached from the primer, the allow-location button and loadSeekingProfiles.
     */
    private fun getCurrentLocation() {
        if (PermissionUtil.checkLocationPermissions(requireContext())) {
            observeLatestLocation()
        } else {
            // The outcome of the request comes back through the callback registered in
            // registerListeners, not through this method.
            PermissionUtil.requestLocationPermissions()
        }
    }

    /**
     * When the activity is null, the comparison with false is false, so the method goes on without
     * the GPS check. With GPS off it only shows the settings request and returns.
     */
    override fun observeLatestLocation() {
        if (activity?.isGPSEnabled() == false) {
            PermissionUtil.displayLocationSettingsRequest(requireContext())
            return
        }
        locationJob?.cancel()
        locationJob = viewLifecycleOwner.lifecycleScope.launch {
            currentLocationProviderViewModel.getLatestLocation(requireContext())
            // collectLatest abandons handling of an older location as soon as a newer one is
            // emitted.
            currentLocationProviderViewModel.locationState.collectLatest {
                handleLocationResult(this@SeekingFragment, it)
            }
        }
    }

    /**
     * With true, the initial filters are encoded into a parameter map, used for the fetch,
     * persisted, and marked as applied, so later loads take the isFilterApplied branch. With
     * false, the fetch uses default parameters.
     */
    internal fun callSeekingApi(isFilterApply: Boolean) {
        if (isFilterApply) {
            val params =
                SeekingParamsEncoder.getSeekingParamsHashMap(seekingViewModel.seekingFiltersInitial)
            seekingViewModel.fetchSeekingData(params)
            seekingFiltersViewModel.saveSeekingFilters(seekingViewModel.seekingFiltersInitial)
            seekingViewModel.filterApplied(true)
        } else {
            seekingViewModel.fetchSeekingData()
        }
    }

    /**
     * Treats the first stored user location as primary and copies it into both the persisted
     * location and the initial filters so the two agree. Coordinates become strings, for example
     * 40.7 becomes "40.7". With no locations, or a null state, the filters fall back to
     * setLocation. Both paths end with a filtered fetch.
     */
    internal fun applyFromPrimaryLocation() {
        val userLocationsState = userLocationsViewModel.userLocationsState.value
        if (userLocationsState != null && userLocationsState.isNotEmpty()) {
            val primaryLocation = userLocationsState[0]
            seekingViewModel.persistFilteredLocation = PersistFilteredLocation().apply {
                latitude = primaryLocation.latitude.toString()
                longitude = primaryLocation.longitude.toString()
                userLocation = primaryLocation.locationUID
                city = primaryLocation.city
                country = primaryLocation.country
                region = primaryLocation.region
            }

            seekingViewModel.seekingFiltersInitial.apply {
                selectedFirstLocation = true
                location.apply {
                    latitude = primaryLocation.latitude.toString()
                    longitude = primaryLocation.longitude.toString()
                    userLocation = primaryLocation.locationUID
                    city = primaryLocation.city
                    country = primaryLocation.country
                    region = primaryLocation.region
                }
            }

            callSeekingApi(true)
        } else {
            seekingViewModel.seekingFiltersInitial.location = seekingViewModel.setLocation()
            callSeekingApi(true)
        }
    }

    /**
     * The confirm action of the dialog opens the app's permission settings, where a permanently
     * denied permission can be granted again.
     */
    override fun showSettingsDialog() {
        AlertUtils.showAlertDialog(
            context = requireContext(),
            title = getString(R.string.loc_perm_required),
            message = getString(R.string.loc_perm_denied)
        ) {
            CommonFunctions.goToPermissionSettings(requireContext())
        }
    }

    override fun onPermissionsDenied() {}

    /**
     * Only acts when offline; when connected it changes nothing, leaving the layers as the other
     * calls set them.
     */
    private fun showNetworkErrorUI() {
        if (!CommonFunctions.isConnected(requireContext())) {
            binding.viewNoconnection.visible()
            binding.shimmerViewContainer.gone()
            binding.cardStackView.gone()
            binding.viewMain.gone()
        }
    }

    /**
     * Added through childFragmentManager, so the walkthrough belongs to this fragment.
     * commitAllowingStateLoss stops the add from throwing if it runs after state was saved.
     */
    internal fun displaySeekingTutorial() {
        val isShowWalkThrough = seekingViewModel.isShowWalkThrough
        if (isShowWalkThrough) {
            val bottomSheetFragment = WalkThroughFragment.newInstance()
            bottomSheetFragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.Dialog_FullScreen
            )
            val fragmentManager: FragmentManager = childFragmentManager
            fragmentManager.beginTransaction().add(
                bottomSheetFragment, "Seeking-WalkThrough"
            ).commitAllowingStateLoss()
        }
    }

    /**
     * bringToFront moves a view to the top of its parent's drawing order, which is how the
     * overlays here and below decide what is shown over the stack.
     */
    private fun showLocationTurnedOff() {
        binding.viewMain.bringToFront()
        binding.viewMain.visible()
        binding.fragmentContainerLocation.bringToFront()
        binding.fragmentContainerLocation.visible()
        binding.cardOutOfMatches.invisible()
        binding.cardSpamPrevention1.invisible()
        binding.cardSpamPrevention2.invisible()
        binding.shimmerViewContainer.gone()
    }

    /**
     * All these views send clicks to onClick, which dispatches by view id.
     */
    private fun setClickListener() {
        val click = this
        binding.noDataUI.buttonSearchMembers.setOnClickListener(click)
        binding.noDataUI.textViewCards.setOnClickListener(click)
        binding.buttonSetting.setOnClickListener(click)
        binding.locationTurnedOff.buttonAllowLocation.setOnClickListener(click)
        binding.expandCollapseButton.setOnClickListener(click)
        binding.incompleteProfileView.apply {
            resendEmailLink.setOnClickListener(click)
            btnNextSteps.setOnClickListener(click)
            btnNextStepText.setOnClickListener(click)
            changeEmailAddress.setOnClickListener(click)
            // to disable the click event on the entire view
            root.setOnClickListener(null)
        }
        binding.noConnectionInclude.buttonRetry.setOnClickListener(click)
    }

    /**
     * The permission callback is set before any path that can request location permission.
     */
    private fun registerListeners() {
        PermissionUtil.setPermissionCallBack(this)
        PermissionUtil(this)
        seekingViewModel.updateSeekingListener(this)
    }

    /**
     * Up to three cards are visible, each back card offset by 8 and scaled by 0.95. A drag past
     * 30% of the threshold distance counts as a swipe, and cards tilt up to 30 degrees. Swipes are
     * horizontal only, and both drags and programmatic swipe() calls are allowed.
     */
    private fun initializeSwipeCard() {
        manager = CardStackLayoutManager(requireActivity(), this)
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.3f)
        manager.setMaxDegree(-30.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackViewAdapter = CardStackAdapterNew(seekingViewModel.seekingListener)
        binding.cardStackView.layoutManager = manager
        binding.cardStackView.itemAnimator = DefaultItemAnimator()
        binding.cardStackView.adapter = cardStackViewAdapter
    }

    /**
     * A programmatic swipe lasting 600 ms that accelerates out. It ends in onCardSwiped just like
     * a manual drag, so tap and drag share the same like and dislike logic.
     */
    private fun swipeCardOnTap(isSwipeRight: Boolean) {
        val direction = if (isSwipeRight) Direction.Right else Direction.Left
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(direction)
            .setDuration(600)
            .setInterpolator(AccelerateInterpolator())
            .build()
        manager.setSwipeAnimationSetting(setting)
        binding.cardStackView.swipe()
    }

    /**
     * true hides every content layer and runs the shimmer on top. false stops and hides the
     * shimmer, resets the overlay cards, and puts the card stack in front.
     */
    internal fun hideShowShimmerEffect(isShowShimmer: Boolean) {
        if (isShowShimmer) {
            binding.viewMain.invisible()
            binding.fragmentContainerLocation.invisible()
            binding.viewSeekingCards.invisible()
            binding.viewNoconnection.invisible()
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.bringToFront()
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.gone()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.viewMain.gone()
            binding.cardOutOfMatches.invisible()
            binding.cardSpamPrevention1.invisible()
            binding.cardSpamPrevention2.invisible()
            binding.viewSeekingCards.visible()
            binding.cardStackView.visible()
            binding.cardStackView.bringToFront()
        }
    }

    /**
     * Shows the out-of-matches card over the stack, with the spam-prevention cards hidden.
     */
    internal fun noDataUI() {
        binding.viewMain.visible()
        binding.cardStackView.invisible()
        binding.cardSpamPrevention1.invisible()
        binding.cardSpamPrevention2.invisible()
        binding.cardOutOfMatches.visible()
        binding.viewMain.bringToFront()
        binding.cardOutOfMatches.bringToFront()
    }

    /**
     * Registers the shake callback only; detection is switched on in onResume and off in onPause.
     */
    private fun shake() {
        seekingViewModel.invokeShake {
            undo()
        }
    }

    /**
     * Only a left swipe, a dislike, can be undone. After a like, isSwipeToRight is true and a
     * shake does nothing.
     */
    private fun undo() {
        if (!isSwipeToRight) {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            manager.setRewindAnimationSetting(setting)
            binding.cardStackView.rewind()
        }
    }

    /**
     * Stops shake detection while the screen is not in front and clears the left-swipe stack, the
     * same call made after a like.
     */
    override fun onPause() {
        super.onPause()
        seekingViewModel.apply {
            stopShake()
            removeLeftSwipedStack()
        }
    }

    override fun onResume() {
        super.onResume()
        seekingViewModel.startShake()
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}
    /**
     * totalCounts is the last adapter index, so with 10 items it is 9. A null direction has a null
     * name, which is not equal to "right", so it is handled as a left swipe.
     */
    override fun onCardSwiped(direction: Direction?) {
        val totalCounts = cardStackViewAdapter.itemCount - 1
        isSwipeToRight = direction?.name.equals("right", ignoreCase = true)
        val memberProfileModel = cardStackViewAdapter.getSwipedProfileData(
            seekingViewModel.swipedPosition
        )
        val memberUid = memberProfileModel.memberUid
        when (isSwipeToRight) {
            // A like resets the rewind count and clears the left-swipe stack, so earlier dislikes
            // can no longer be rewound. It then checks spam limits and a possible match.
            true -> {
                seekingViewModel.updateSeekingProfileData(memberUid)
                seekingViewModel.removeLeftSwipedStack()
                seekingViewModel.likeSeekingProfile(memberUid)
                seekingViewModel.resetRewindCount()
                spamPrevention(memberUid)
                checkIfItsAMatch(memberProfileModel)
            }

            else -> {
                // A dislike remembers the member UID for a later rewind before sending the
                // dislike.
                if (seekingViewModel.isShowRewindDialog) {
                    requireContext().showRewindDialog()
                }
                seekingViewModel.updateLeftSwipedMemberUid(memberUid)
                seekingViewModel.dislikeSeekingProfile(memberUid)
            }
        }

        // When the swiped position equals the last index, the final card has gone. The cached data
        // is cleared and a fresh batch is fetched.
        if (totalCounts == seekingViewModel.swipedPosition) {
            seekingViewModel.clearAvailableData()
            seekingViewModel.fetchSeekingData()
        }
    }

    /**
     * A match is a liked member who had already favorited this user. The online flag is passed as
     * the string "1" or "0".
     */
    private fun checkIfItsAMatch(memberProfileModel: SeekingProfilesDomainModel) {
        val isMatch = memberProfileModel.hasMemberFavoritedUser
        if (isMatch) {
            val matchScreen = Intent(activity, SeekingMatchActivity::class.java).apply {
                putExtra("memId", memberProfileModel.memberUid)
                putExtra("memPicUrl", memberProfileModel.profilePicUrl)
                putExtra("memAge", memberProfileModel.age)
                putExtra("memName", memberProfileModel.userName)
                putExtra("memLocation", memberProfileModel.location.city)
                putExtra("memGender", memberProfileModel.sex)
                putExtra("memOnlineStatus", if (memberProfileModel.isOnline) "1" else "0")
            }
            requireActivity().startActivity(matchScreen)
        }
    }

    /**
     * The view model decides whether a limit was reached; each action variant shows its own card.
     */
    private fun spamPrevention(memberUid: String) {
        seekingViewModel.detectSpamPrevention(memberUid) {
            when (it) {
                is SeekingViewModel.SpamPreventionAction.SpamPreventionOne -> showSpamPreventionCardOne()
                is SeekingViewModel.SpamPreventionAction.SpamPreventionTwo -> showSpamPreventionCardTwo()
            }
        }
    }

    /**
     * Hides the card stack behind the second spam-prevention card; nothing here wires a dismiss
     * button for it.
     */
    internal fun showSpamPreventionCardTwo() {
        binding.viewMain.visible()
        binding.viewSeekingCards.invisible()
        binding.cardOutOfMatches.invisible()
        binding.cardSpamPrevention1.invisible()
        binding.cardSpamPrevention2.visible()
        binding.shimmerViewContainer.gone()
        binding.fragmentContainerLocation.invisible()
        binding.viewMain.bringToFront()
        binding.cardSpamPrevention2.bringToFront()
    }

    /**
     * Sets its texts and image on each call. Its OK button restores the stack through
     * hideSpamPreventionCard.
     */
    private fun showSpamPreventionCardOne() {
        binding.viewMain.visible()
        binding.viewSeekingCards.invisible()
        binding.cardOutOfMatches.invisible()
        binding.cardSpamPrevention2.invisible()
        binding.cardSpamPrevention1.visible()
        binding.shimmerViewContainer.gone()
        binding.layCardPreventionOne.apply {
            viewOfCartTopSpam1.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.backgroundf5)
            )
            textViews9.text = getString(R.string.whoa_slow_down)
            textViews10.text = getString(R.string.spam_prevention1_description)
            imageLights.setImageResource(R.drawable.ic_lights)
        }
        binding.viewMain.bringToFront()
        binding.cardSpamPrevention1.bringToFront()
        binding.layCardPreventionOne.buttonOkGotcha.setOnClickListener {
            hideSpamPreventionCard()
        }
    }

    /**
     * Ends with the card stack visible and in front, with all overlay cards hidden.
     */
    private fun hideSpamPreventionCard() {
        binding.viewSeekingCards.invisible()
        binding.cardOutOfMatches.invisible()
        binding.cardSpamPrevention1.invisible()
        binding.cardSpamPrevention2.invisible()
        binding.viewSeekingCards.visible()
        binding.cardStackView.visible()
        binding.viewSeekingCards.bringToFront()
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View?, position: Int) {}

    /**
     * Stores the position of the card leaving the stack in the view model.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        seekingViewModel.updateSelectedCardPosition(position)
    }

    /**
     * A null view or an unlisted id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonRetry -> fetchData()

            R.id.button_setting,
            R.id.textViewCards -> openSeekingFiltersFragment()

            R.id.button_search_members -> openSearchFragment()

            R.id.button_allow_location -> getCurrentLocation()

            R.id.expandCollapseButton -> onClickShowDetailsButton()

            R.id.resend_email_link -> resendVerificationEmail()

            R.id.change_email_address -> {
                requireContext().openActivity(ChangeEmailHostActivity::class.java)
            }

            R.id.btn_nextSteps,
            R.id.btnNextStepText -> {
                findNavController().navigate(R.id.action_from_seekingFragment_to_editProfileBaseFragment)
            }
        }
    }

    /**
     * nagStatus acts as a toggle. From Close it opens the panel, points the caret up, hides the
     * bottom navigation and refreshes the status. From any other state it closes the panel and
     * reverses those steps.
     */
    private fun onClickShowDetailsButton() {
        val isClose = profileStatusViewModel.nagStatus == ProfileStatusViewModel.LastNagStatus.Close
        if (isClose) {
            profileStatusViewModel.updateLastNagStatus(
                ProfileStatusViewModel.LastNagStatus.Open
            )
            binding.viewIncompleteProfileMain.visible()
            binding.viewIncompleteProfileMain.bringToFront()
            binding.expandCollapseButton.setImageResource(R.drawable.ic_caret_up)
            nagBarViewModel.bottomNavVisibility(NagBarViewModel.HandleBottomNavigationUIState.Hide)
            fetchUserProfileStatus()
        } else {
            profileStatusViewModel.updateLastNagStatus(
                ProfileStatusViewModel.LastNagStatus.Close
            )
            binding.viewIncompleteProfileMain.invisible()
            binding.expandCollapseButton.setImageResource(R.drawable.ic_caret_down)
            nagBarViewModel.bottomNavVisibility(NagBarViewModel.HandleBottomNavigationUIState.Show)
        }
    }

    /**
     * The success snackbar appears as soon as the request is sent, not after a reply.
     */
    private fun resendVerificationEmail() {
        profileStatusViewModel.resendVerificationEmail(metaDataViewModel.getUserUID())
        CommonFunctions.seekingSnackBar(
            requireView(), requireContext().getString(R.string.verification_email), BarType.SUCCESS
        )
    }

    private fun openSearchFragment() {
        findNavController().navigate(R.id.action_from_seekingFragment_to_searchFragment)
    }

    private fun openSeekingFiltersFragment() {
        findNavController().navigate(R.id.seekingFiltersFragment)
    }

    /**
     * Generous accounts chat only when premium and otherwise go to payments. Attractive accounts
     * with anyMemberCanUpgrade are blocked only if non-premium and either not activated or missing
     * required completion. Otherwise, approved and activated is enough; for example, approved,
     * activated and non-premium opens the chat. An account of neither type gets no response.
     */
    override fun onClickMessage(data: SeekingProfilesDomainModel) {
        when {
            metaDataViewModel.isGenerousAccountType() -> {
                when {
                    metaDataViewModel.isPremium() -> {
                        redirectToChatFragment(data)
                    }
                    else -> {
                        openPaymentActivity()
                    }
                }
            }
            metaDataViewModel.isAttractiveAccountType() -> {
                metaDataViewModel.apply {
                    when {
                        anyMemberCanUpgrade() -> {
                            if (!isPremium() && (!isProfileActivated() || !reqProfileCompletion())) {
                                showAttractiveNonEligibilityDialog(data.sex)
                            } else {
                                redirectToChatFragment(data)
                            }
                        }
                        (isPremium() && isProfileActivated() && isApproved()) -> {
                            redirectToChatFragment(data)
                        }
                        (isApproved() && isProfileActivated()) -> {
                            redirectToChatFragment(data)
                        }
                        else -> showAttractiveNonEligibilityDialog(data.sex)
                    }
                }
            }
        }
    }

    /**
     * The chat header is stored in the shared view model before navigating, so the chat fragment
     * reads it from there. The location line is built as age, a middle dot, then city, for example
     * "28 · Lyon".
     */
    private fun redirectToChatFragment(memberData: SeekingProfilesDomainModel) {
        messageConversationViewModel.setUserProfileUiData(MemberInfoAndConversationUidModel(
            memberUID = memberData.memberUid,
            username = memberData.userName,
            location = "${memberData.age} \u00b7 ${memberData.location.city}",
            profilePic = memberData.profilePicUrl,
            isOnline = memberData.isOnline,
            isVerified = memberData.isIdVerified,
            age = memberData.age
        ))
        findNavController().navigate(R.id.action_from_seekingFragment_to_chatFragment)
    }

    /**
     * The male flag compares the member's sex with "male", ignoring case, and a null value gives
     * false. Choosing the edit action clears the fullscreen window flag, then opens profile
     * editing.
     */
    private fun showAttractiveNonEligibilityDialog(data: String?) = requireActivity().openAttractiveUserBottomDialog(
        requireActivity(), false,
        RedirectType.MESSAGE,
        data.equals("male", ignoreCase = true),
        metaDataViewModel.reqProfileCompletion()
    ) {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        findNavController().navigate(R.id.action_from_seekingFragment_to_editProfileBaseFragment)
    }

    private fun openPaymentActivity() {
        requireActivity().openActivity(
            PaymentsActivity::class.java,
            bundleOf("source" to "Seeking - Message")
        )
    }

    /**
     * Favorite and unfavorite taps reuse the programmatic swipe, so they run the same like and
     * dislike handling as a drag.
     */
    override fun onTapFavorite() = swipeCardOnTap(true)

    override fun onTapUnFavorite() = swipeCardOnTap(false)

    /**
     * The member-profile state is reset before the new UID is set, so the profile screen does not
     * start with the previous member's data.
     */
    override fun onProfileRedirectionClicked(seekingProfilesDomainModel: SeekingProfilesDomainModel) {
        memberProfileViewModel.resetState()
        memberProfileViewModel.setProfileMemberUID(seekingProfilesDomainModel.memberUid)
        findNavController().navigate(
            R.id.action_from_seekingFragment_to_memberProfileFragment,
            bundleOf(
                "source" to "Seeking",
                "from" to "fromSeeking"
            )
        )
    }

    /**
     * A complete profile with the resend-email step done hides the nag, shows the settings button
     * and records the panel as closed. Otherwise the progress is shown, and the panel follows
     * isOpenIncompleteProfile. The status is refetched only when isFetchData is true.
     */
    internal fun hideShowIncompleteProfileView(isFetchData: Boolean) {
        val isCompleteProfile = metaDataViewModel.isCompleteProfile()
        val isCompleteResendEmail = profileStatusViewModel.isCompleteResendEmail
        when {
            (isCompleteProfile && isCompleteResendEmail) -> {
                binding.buttonSetting.visible()
                binding.viewIncompleteProfileTop.gone()
                binding.viewIncompleteProfileMain.gone()
                profileStatusViewModel.updateLastNagStatus(
                    ProfileStatusViewModel.LastNagStatus.Close
                )
                binding.expandCollapseButton.setImageResource(R.drawable.ic_caret_down)
            }
            else -> {
                binding.progressBar.progress = profileStatusViewModel.percentages
                binding.buttonSetting.gone()
                binding.viewIncompleteProfileTop.visible()
                if (profileStatusViewModel.isOpenIncompleteProfile) {
                    binding.viewIncompleteProfileMain.visible()
                    binding.expandCollapseButton.setImageResource(R.drawable.ic_caret_up)
                    if (isFetchData) {
                        fetchUserProfileStatus()
                    }
                } else {
                    binding.expandCollapseButton.setImageResource(R.drawable.ic_caret_down)
                    binding.viewIncompleteProfileMain.invisible()
                }
            }
        }
    }

    /**
     * The email block stays visible until resending the email is complete. At 100 percent the step
     * details are hidden and the title switches to the email-verification text. A running timer
     * replaces the static call-to-action text.
     */
    internal fun updateProfileView(data: UserProfileDomainModel) {
        val percentages = data.percentage
        binding.apply {
            progressBar.progress = percentages
            // The panel is re-shown only when the caret icon says it is expanded.
            if (isArrowUp()) {
                viewIncompleteProfileMain.visible()
                viewIncompleteProfileMain.bringToFront()
            }
            incompleteProfileView.apply {
                if (!profileStatusViewModel.isCompleteResendEmail) {
                    emailStatusLayout.visible()
                    userEmailId.text = metaDataViewModel.getEmailAddress()
                    resendEmail.text = metaDataViewModel.getEmailAddress()
                } else {
                    emailStatusLayout.gone()
                }
                if (percentages != 100) {
                    profileStatusLayout.visible()
                    verifyProgressBar.progress = percentages
                    statusPercentage.text = "${getString(R.string.status)} $percentages% ${getString(R.string.complete)}"
                    btnNextStepText.text = data.buttonTagName
                    btnNextStepText.paintFlags = (btnNextStepText.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                } else {
                    profileStatusLayout.gone()
                    binding.titleCompleteYourProfile.setText(R.string.need_verify_email_txt)
                }
                stepsLeft.text = profileStatusViewModel.leftSteps
                completeProfileWithTimer.visible()
                if (profileStatusViewModel.isTimerStart) {
                    completeProfileWithTimer.startTimer(
                        requireContext(), profileStatusViewModel.timeLeft
                    )
                } else {
                    completeProfileWithTimer.text = getString(R.string.complete_your_profile_new)
                }
            }
        }
    }

    /**
     * The caret icon doubles as the expanded state. Its constantState is compared with a freshly
     * loaded ic_caret_up, which is true after onClickShowDetailsButton or
     * hideShowIncompleteProfileView set that icon.
     */
    private fun isArrowUp(): Boolean {
        return binding.expandCollapseButton.drawable.constantState == ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_caret_up
        )?.constantState
    }

    /**
     * Runs when the fragment itself is destroyed, not merely its view, so the countdown continues
     * across view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountdown()
    }
}
