/*
 * Hosts the app's main bottom-navigation screen and connects it to many view models. onCreate sets
 * the window transition, inflates the binding and runs initialise. initialise fires profile,
 * location, push-token, billing, socket and subscription requests and starts one coroutine per
 * result flow; several collectors are helper objects built with this activity. A NavController
 * destination listener decides whether the bottom bar and the searchable nag show, and logs page
 * views for the five top-level tabs. Two header bars, a nag bar and a subscription on-hold bar,
 * are driven by metadata and stored preference flags, and onDestroy undoes the network callback
 * registration made at start.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.transition.Explode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.appchecker.checkerfornew.UpdateChecker
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.HostActivityBinding
import com.torrevel.seekingarrangement.global.SAApplication
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.fcm.FcmTokenViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.ForceVersionUpgradeViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.networkchanges.NetworkMonitorViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushHandlingViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushRedirection
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals.searchableProfileNagBarModal
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.PaymentsViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.models.NagBarModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.PusherHelperNew
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SaHostActivity : Hilt_SaHostActivity(), View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy; every use goes through ?. so a callback that runs
     * after destroy, such as the delayed Handler in subscriptionStatus, touches no views.
     */
    internal var binding: HostActivityBinding? = null
    /**
     * Assigned in setUpNavigation; redirectToEditProfile and nagBarDisplayCriteria read it, so
     * they only work once initialise has run.
     */
    private lateinit var navController: NavController

    /**
     * Injected request passed to ConnectivityManager.requestNetwork in registerNetworkChanges.
     */
    @Inject
    lateinit var networkRequest: NetworkRequest

    /**
     * Source of the user UID, nag bar models and current and previous subscription statuses read
     * throughout this class.
     */
    internal val metaDataViewModel: MetaDataViewModel by viewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by viewModels()
    private val trackMixpanelEventsViewModel: TrackMixpanelEventsViewModel by viewModels()
    internal val fcmTokenViewModel: FcmTokenViewModel by viewModels()
    private val userLocationsViewModel: UserLocationsViewModel by viewModels()
    private val nagBarViewModel: NagBarViewModel by viewModels()
    private val paymentViewModel: PaymentsViewModel by viewModels()
    private val forceVersionCheckViewModel: ForceVersionUpgradeViewModel by viewModels()
    private val appPermissionsViewModel: AppPermissionsViewModel by viewModels()
    private val networkMonitorViewModel: NetworkMonitorViewModel by viewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private val unreadCountsViewModel: UnreadCountsViewModel by viewModels()
    private val messageConversationViewModel: MessageConversationViewModel by viewModels()
    /**
     * Reset whenever a launch intent carries a "page" extra, and fed a Profile redirection for
     * favorite pushes.
     */
    internal val pushHandlingViewModel: PushHandlingViewModel by viewModels()
    private val editProfileViewModel: EditProfileViewModel by viewModels()

    /**
     * DUR_FIVE is both the explode transition length and the delay before hiding the
     * recovered-subscription bar; DUR_TWO delays the deep-link auth popup; DELAY_ONE_SEC delays
     * the profile push redirection.
     */
    companion object {
        const val DUR_FIVE = 5000L
        const val DUR_TWO = 2000L
        const val DELAY_ONE_SEC = 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        statusBarSet()
        super.onCreate(savedInstanceState)
        binding = HostActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Runs after setContentView because onClicks and setUpNavigation look up views through the
        // binding.
        initialise()
    }

    /**
     * Order matters: click listeners and the NavController are set up before anything reads
     * navController, the subscription check (with real-time fetch allowed) runs before
     * collectResponses starts collecting the fetched status, and the intent checks run last.
     */
    private fun initialise() {
        onClicks()
        getProfileAttributes()
        setUpNavigation()
        backPressed()
        fetchFcmToken()
        fetchUserLocations()
        pendingPurchaseQuery()
        initializePusherAndConnect()
        applySubscriptionStatusCheck()
        collectResponses()
        bottomSheetObserver()
        argChecker()
        permissionsChecker()
        notificationRedirection()
        registerNetworkChanges()
    }

    /**
     * Requests profile attributes only when connected; any exception is swallowed so startup
     * continues without them.
     */
    private fun getProfileAttributes() {
        try {
            val ipcfManager = ModelManager.getInstance().ipcfManager
            if (CommonFunctions.isConnected(this)) {
                ipcfManager.getUserProfileAttributesDataWithUserId(
                    this,
                    metaDataViewModel.getUserUID(), false
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Shown when the profile is not searchable and hidden with animation otherwise; the
     * destination listener calls this on every top-level tab.
     */
    internal fun searchableNagVisibility() {
        if (!metaDataViewModel.isSearchable()) {
            binding?.searchableNagCms?.searchableNag?.visible(true)
        } else {
            binding?.searchableNagCms?.searchableNag?.gone(animate = true)
        }
    }

    /**
     * Acts only when the launch intent has a "page" extra, and resets push state first in every
     * such case. Page "message" (any case) logs a push click and a "New Convo" aha event, stores
     * the member UID (empty string when absent) and runs the suspend overload with that UID. Any
     * other page with a non-empty user_uid is logged as "favorited". Any other page with no UID
     * does nothing further.
     */
    private fun notificationRedirection() {
        if (intent != null && intent.hasExtra("page")) {
            val page = intent.getStringExtra("page")
            val memberUID = intent.getStringExtra("user_uid")

            pushHandlingViewModel.resetState()
            Timber.e("memberUID=%s", memberUID)
            // page may be null; the nullable equals returns false then, so control falls to the
            // UID branch.
            if (page.equals("message", ignoreCase = true)) {
                trackMixpanelEventsViewModel.trackMixpanelEvents(
                    trackMixpanelEventsViewModel.getPushClickedMixpanelProperties(
                        metaDataViewModel.getUserUID(),
                        "message"
                    )
                )

                trackAhaMomentHappened("New Convo")

                messageConversationViewModel.setMemberUID(memberUID ?: "")

                lifecycleScope.launch {
                    notificationRedirection(memberUID)
                }
            } else if (!memberUID.isNullOrEmpty()) {
                trackMixpanelEventsViewModel.trackMixpanelEvents(
                    trackMixpanelEventsViewModel.getPushClickedMixpanelProperties(
                        metaDataViewModel.getUserUID(),
                        "favorited"
                    )
                )
                trackAhaMomentHappened("Favorited")

                lifecycleScope.launch {
                    // Posts the Profile redirection one second after the launch instead of at
                    // once.
                    delay(DELAY_ONE_SEC)
                    pushHandlingViewModel.updatePushRedirection(
                        PushRedirection.Profile(
                            memberUid = memberUID
                        )
                    )
                }
            }
        }
    }

    /**
     * Collects for as long as lifecycleScope lives, so the bottom sheet follows every visibility
     * emission.
     */
    private fun bottomSheetObserver() {
        lifecycleScope.launch {
            nagBarViewModel.bottomSheetVisibility.collect(SaHostActivityBottomSheetObserver(this@SaHostActivity))
        }
    }

    /**
     * Registers the view model's callback object; onDestroy unregisters that same object, so both
     * calls must keep using networkMonitorViewModel.networkCallback.
     */
    private fun registerNetworkChanges() {
        val connectivityManager =
            getSystemService(ConnectivityManager::class.java)

        connectivityManager.requestNetwork(
            networkRequest,
            networkMonitorViewModel.networkCallback
        )

    }

    private fun permissionsChecker() {
        // Notification permission is only asked at runtime on API 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            appPermissionsViewModel.askForNotificationPermissions(this)
    }

    /**
     * Only the presence of the extra matters, not its value; the auth popup appears two seconds
     * after start and is skipped if the binding has been cleared.
     */
    private fun argChecker() {

        if (intent.hasExtra("isShowKeepMeSecure")) {
            lifecycleScope.launch {
                delay(DUR_TWO)
                binding?.root?.let { root ->
                    ConsentAndDialogs.showIpDeepLinkAuthPop(
                        root, this@SaHostActivity, R.layout.cvv_popup_modal,
                        metaDataViewModel.getUserUID()
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The supported-version check is repeated on every resume, not only at creation.
        checkForceVersion()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps EventBus from registering the same subscriber twice across
        // start/stop cycles.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only events with key 901 matter: both stored counts are read from preferences and passed to
     * the unread-counts view model; all other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        runOnUiThread {
            if (bean.key == 901) {
                val messageCount =
                    SAPreferences.readInt(this@SaHostActivity, "messageCount")
                val interestCount =
                    SAPreferences.readInt(this@SaHostActivity, "interestCount")
                unreadCountsViewModel.updateCounts(messageCount, interestCount)
            }
        }
    }

    /**
     * Updates the messages and interests tab badges; a count of 0 or less hides the badge.
     */
    internal fun updateBadgeCounts(messageCount: Int, interestsCount: Int) {
        binding?.bottomNavigationView?.let { setBadge(it, R.id.messagesFragment, messageCount) }
        binding?.bottomNavigationView?.let { setBadge(it, R.id.interestsFragment, interestsCount) }
    }

    internal fun getId(): String? {
        // Returns the platform's per-device identifier from secure settings.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Sends a fixed version string plus platform values; the outcome arrives through
     * forceVersionFlow and maintenanceStarted, collected in collectResponses.
     */
    private fun checkForceVersion() {
        forceVersionCheckViewModel.checkSupportedVersion(
            "4.91",
            "android",
            "android"
        )
    }

    /**
     * Each flow gets its own coroutine because collect suspends until the scope ends; putting two
     * collects in one launch would stop the second from ever starting.
     */
    private fun collectResponses() {
        lifecycleScope.launch {
            paymentViewModel.subscriptionStatus.collect(SaHostActivityCollectResponsesRealData(this@SaHostActivity))
        }

        lifecycleScope.launch {
            forceVersionCheckViewModel.forceVersionFlow.collect(SaHostActivityUpgradeRequired(this@SaHostActivity))
        }

        lifecycleScope.launch {
            forceVersionCheckViewModel.maintenanceStarted.collect(SaHostActivityMaintenance(this@SaHostActivity))
        }

        lifecycleScope.launch {
            networkMonitorViewModel.online.collect(SaHostActivityOnlineStatus)
        }

        lifecycleScope.launch {
            userLocationsViewModel.userLocationsState.collect(SaHostActivityLocations)
        }

        lifecycleScope.launch {
            unreadCountsViewModel.updateNavBarCounts.collect(SaHostActivityUnreadCounts(this@SaHostActivity))
        }

        lifecycleScope.launch {
            profileStatusViewModel.userProfileStatus.collect(SaHostActivitySearchableNag(this@SaHostActivity))
        }
    }

    private fun pendingPurchaseQuery() {
        // Only initialises the application's billing client; the query itself is left to that
        // client.
        SAApplication.getInstance().initBillingClient()
    }

    private fun fetchSubscriptionStatus() {
        // The result is emitted on paymentViewModel.subscriptionStatus and picked up by the
        // collector set in collectResponses.
        paymentViewModel.getSubscriptionStatus(metaDataViewModel.getUserUID())
    }

    private fun statusBarSet() {
        // requestFeature throws once content exists; the catch lets the activity start without the
        // explode transition in that case.
        try {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            val explode = Explode()
            explode.duration = DUR_FIVE
            window.enterTransition = explode
            window.exitTransition = explode
        } catch (_: Exception) {
        }
    }

    /**
     * The two nag-bar close views and the on-hold close view are routed to onClick. Tapping the
     * searchable nag rotates its arrow to the open position, shows the modal with an action
     * handler and also navigates to edit profile.
     */
    private fun onClicks() {
        binding?.headerSubsOnhold?.layCrossOnhold?.setOnClickListener(this);
        binding?.headerNagCms?.layCross?.setOnClickListener(this)
        binding?.headerNagCms?.ivCrossicon?.setOnClickListener(this)
        binding?.searchableNagCms?.root?.setOnClickListener {
            switchIconForNag(true)
            searchableProfileNagBarModal(
                metaDataViewModel.getSearchableNagModel(), this@SaHostActivity,
                SaHostActivityNagBarActionHandler(this@SaHostActivity)
            )
            redirectToEditProfile()
        }
    }

    /**
     * Opens settings as a separate activity on top of this one.
     */
    internal fun goToSettings() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Does nothing when the current destination is unknown or already edit profile; otherwise sets
     * the edit profile tab position to 1 before navigating.
     */
    private fun redirectToEditProfile() {
        val displayName = navController.currentDestination?.displayName
        if (displayName != null &&
            !displayName.contains("editProfileBaseFragment")
        ) {
            editProfileViewModel.updateSelectedTabPosition(1)
            navController.navigate(R.id.action_from_host_to_editProfileBaseFragment)
        }
    }

    /**
     * 180 degrees marks open; 360 looks the same as 0, so closing returns the arrow to its resting
     * direction.
     */
    internal fun switchIconForNag(open: Boolean) {
        if (open) {
            binding?.searchableNagCms?.arrow?.rotation = 180f
        } else {
            binding?.searchableNagCms?.arrow?.rotation = 360f
        }
    }

    private fun fetchUserLocations() {
        // Locations are requested once per creation for the current user UID; results come back
        // through userLocationsState.
        userLocationsViewModel.fetchUserLocations(metaDataViewModel.getUserUID())
    }

    private fun fetchFcmToken() {
        // Requests the token, then starts collecting fcmTokenState so the result is handled by the
        // collector object.
        fcmTokenViewModel.getFcmToken()
        collectFcmToken()
    }

    private fun collectFcmToken() {
        lifecycleScope.launch {
            fcmTokenViewModel.fcmTokenState.collect(SaHostActivityFcmTokenCollector(this@SaHostActivity))
        }
    }

    private fun setUpNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding?.navHostFragment?.id!!) as NavHostFragment
        navController = navHostFragment.navController
        // Ties tab taps to navigation and keeps the selected tab in step with the current
        // destination.
        binding?.bottomNavigationView?.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(navListener)
    }

    /**
     * Created with the instance, so it already exists when setUpNavigation adds it. The five
     * top-level destinations show the bottom bar, refresh the searchable nag and log a page view;
     * every other destination hides the bar through the default false argument but leaves the
     * searchable nag as it was.
     */
    private val navListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.searchFragment,
                R.id.interestsFragment,
                R.id.messagesFragment,
                R.id.seekingFragment,
                R.id.menuFragment,
                    -> {
                    searchableNagVisibility()
                    showHideNavigationView(true)
                    trackPageViewEvents(destinationID = destination.id)
                }

                else -> {
                    showHideNavigationView()
                }
            }
            Timber.e("destinationRedirected=${destination.displayName}")
        }


    /**
     * Each top-level tab logs one page-view name and one event; the seeking tab is logged under
     * the "discover" name, and unknown ids log nothing.
     */
    private fun trackPageViewEvents(destinationID: Int) {
        val userUid = metaDataViewModel.getUserUID()
        when (destinationID) {
            R.id.searchFragment -> {
                trackMixpanelEventsViewModel.apply {
                    pageViewEvent("Search", userUid)
                    logVysionEvent(
                        "search",
                        "",
                        "Search",
                        "view"
                    )
                }
            }

            R.id.messagesFragment -> {
                trackMixpanelEventsViewModel.apply {
                    pageViewEvent("Messages - inbox", userUid)
                    logVysionEvent(
                        "messages",
                        "",
                        "Messages",
                        "view"
                    )
                }
            }

            R.id.interestsFragment -> {
                trackMixpanelEventsViewModel.apply {
                    pageViewEvent("Interests - viewed me", userUid)
                    logVysionEvent(
                        "interests",
                        "",
                        "Interests",
                        "view"
                    )
                }
            }

            R.id.seekingFragment -> {
                trackMixpanelEventsViewModel.apply {
                    pageViewEvent("Seeking", userUid)
                    logVysionEvent(
                        "discover",
                        "",
                        "Discover",
                        "view"
                    )
                }
            }

            R.id.menuFragment -> {
                trackMixpanelEventsViewModel.apply {
                    pageViewEvent("Profile Menu", userUid)
                    logVysionEvent(
                        "menuMobileApp",
                        "profile menu",
                        "mobile app menu",
                        "view"
                    )
                }
            }
        }
    }

    /**
     * With no nag model the bar is hidden at once. Otherwise colors, icon and underlined text are
     * applied, and the route picks visibility per tab by substring: for example on the seeking tab
     * "member/profile" shows the bar while "member/billing/x" hides it. Any exception, such as a
     * color string that Color.parseColor rejects, hides the bar.
     */
    fun nagBarDisplayCriteria() {
        try {
            val destinationId = navController.currentDestination?.id

            val nagBarModel: NagBarModel? = metaDataViewModel.getNagBarModel()
            if (nagBarModel == null) {
                binding?.headerNagCms?.root?.gone()
                return
            }
            val icon = nagBarModel.icon
            val linkText = nagBarModel.link_text

            val mainContent = nagBarModel.link_text
            val tempString = nagBarModel.link_url
            val backgroundColor = nagBarModel.bg_color  //bg_color

            val textColor = nagBarModel.text_color  //text_color


            // bg_color is non-null here while text_color is nullable, hence the two different
            // emptiness checks.
            if (backgroundColor.isNotEmpty()) {
                binding?.headerNagCms?.layBackgroundNag?.setBackgroundColor(
                    Color.parseColor(
                        backgroundColor.trim()
                    )
                )
            }
            if (!textColor.isNullOrEmpty()) {
                binding?.headerNagCms?.tvContent?.setTextColor(
                    Color.parseColor(textColor.trim())
                )
            }

            binding?.headerNagCms?.ivIcon?.apply {

                // A null or empty icon name hides the icon view; otherwise Glide loads the named
                // file from the fixed image host.
                if (icon.isNullOrEmpty()) {
                    gone()
                } else {
                    visible()
                    Glide.with(this@SaHostActivity)
                        .load("https://images.example/prod/nagbar/$icon")
                        .into(this)
                }
            }

            // The underline spans from linkText.length to the end, covering the joining space and
            // mainContent.
            val textContent = "$linkText $mainContent"
            val wordToSpan: Spannable = SpannableString(textContent)

            // Using Underline Span to indicate clickable text
            wordToSpan.setSpan(
                UnderlineSpan(),
                linkText.length,
                textContent.length,
                0
            )
            binding?.headerNagCms?.tvContent?.text = wordToSpan

            // Click link_url
            binding?.headerNagCms?.tvContent?.setOnClickListener {
                // Any tap on the text opens link_url, not only the underlined part.
                CommonUtility.openLinkSafe(tempString, this)
            }

            val route = nagBarModel.route
            Timber.e("route$route")

            // Destinations outside these five leave the bar's current visibility unchanged.
            when (destinationId) {
                R.id.searchFragment -> {
                    if (route.contains("search"))
                        binding?.headerNagCms?.root?.visible()
                    else
                        binding?.headerNagCms?.root?.gone(animate = true)
                }

                R.id.interestsFragment -> {
                    if (route.contains("interests"))
                        binding?.headerNagCms?.root?.visible()
                    else
                        binding?.headerNagCms?.root?.gone(animate = true)
                }

                R.id.seekingFragment -> {
                    if (route.contains("member") && !route.contains(
                            "billing/"
                        )
                    )
                        binding?.headerNagCms?.root?.visible()
                    else
                        binding?.headerNagCms?.root?.gone(animate = true)
                }

                R.id.messagesFragment -> {
                    if (route.contains("messages"))
                        binding?.headerNagCms?.root?.visible()
                    else
                        binding?.headerNagCms?.root?.gone(animate = true)
                }

                R.id.menuFragment -> {
                    if (route.contains("settings"))
                        binding?.headerNagCms?.root?.visible()
                    else
                        binding?.headerNagCms?.root?.gone(animate = true)
                }
            }
        } catch (_: Exception) {
            binding?.headerNagCms?.root?.gone(animate = true)
        }
    }

    /**
     * Work is launched in lifecycleScope, so it is dropped if the activity is already destroyed;
     * the default false hides the bar.
     */
    internal fun showHideNavigationView(showNav: Boolean = false) {
        Timber.e("showHideNavBar=$showNav")
        lifecycleScope.launch {
            showHideNavigationState(showNav)
        }
    }

    /**
     * Positive values show as text, for example 3 shows "3"; 0 or below hides the badge view but
     * keeps it for reuse.
     */
    private fun setBadge(
        bottomNavigationView: BottomNavigationView,
        tabResId: Int,
        badgeValue: Int = 0
    ) {
        val badgeView = getOrCreateBadge(bottomNavigationView, tabResId)
        badgeView?.let {
            if (badgeValue > 0) {
                it.text = badgeValue.toString()
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Bottom navigation item views carry their menu item id, so the tab is found by that id; null
     * comes back if no such tab exists. The badge layout is inflated into the tab only once, and
     * later calls reuse it instead of stacking new badges.
     */
    private fun getOrCreateBadge(bottomBar: View, tabResId: Int): TextView? {
        val tab = bottomBar.findViewById<ViewGroup>(tabResId) ?: return null
        var badgeView = tab.findViewById<TextView>(R.id.menuItemBadge)

        if (badgeView == null) {
            LayoutInflater.from(tab.context)
                .inflate(R.layout.bottom_nav_badge, tab, true)
            badgeView = tab.findViewById(R.id.menuItemBadge)
        }

        return badgeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared first so later callbacks find no views.
        binding = null
        // Matches the requestNetwork call in registerNetworkChanges.
        getSystemService(ConnectivityManager::class.java)
            .unregisterNetworkCallback(networkMonitorViewModel.networkCallback)
        // lifecycleScope is cancelled by now, so the disconnect runs on a new IO scope that is not
        // tied to this activity.
        CoroutineScope(Dispatchers.IO).launch {
            disconnectPusherOnDestroy()
        }
    }

    private fun backPressed() {
        // Enabled from the start, so the default back handling never runs here: back closes every
        // activity in the task and ends the process, and the catch repeats the same two calls.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    this@SaHostActivity.finishAffinity()
                    System.exit(0)
                } catch (_: Exception) {
                    finishAffinity()
                    System.exit(0)
                }
            }
        }
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun initializePusherAndConnect() {
        // Subscribes with a private channel named after the user, for example UID "abc" gives
        // "private-abc", plus a fixed presence channel name.
        PusherHelperNew(
            this@SaHostActivity,
            "private-" + metaDataViewModel.getUserUID(),
            "presence-videocall.covId"
        )
    }

    /**
     * Forwards to the view model, with extraInfo empty unless the caller sets it.
     */
    private fun logVysionEvent(
        eventName: String,
        component: String,
        page: String,
        action: String,
        extraInfo: String = ""
    ) {
        vysionEventsViewModel.logVysionEvent(eventName, component, page, action, extraInfo)
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Handle clicks based on their IDs or unique identifiers
        when (view?.id) {
            // Both the icon and its layout close the nag bar the same way.
            R.id.iv_crossicon, R.id.lay_cross -> closeNagbar()
            R.id.lay_cross_onhold -> {
                binding?.headerSubsOnhold?.root?.gone()
                // Stored flag is read by subscriptionStatus, so once the user closes the on-hold
                // bar it stays hidden on later checks.
                SAPreferences.putBoolean(this@SaHostActivity, "onhold_nag_closed", true)
            }
        }
    }

    /**
     * Hides the bar, reports the dismissal with the current user UID and nag id, then resets the
     * stored model.
     */
    private fun closeNagbar() {
        binding?.headerNagCms?.root?.gone()

        val userUID: String = metaDataViewModel.getUserUID()
        val nagBarModel: NagBarModel? = metaDataViewModel.getNagBarModel()
        nagBarViewModel.dismissNagBar(userUID, nagBarModel?.id.toString())
        metaDataViewModel.resetNagBarModel()
    }

    /**
     * Passes a fixed file name under the app's external files directory and the fromMenu flag to
     * the update checker.
     */
    fun updateChecker(fromMenu: Boolean) {
        val filepath =
            getExternalFilesDir(null)?.absolutePath + "/sstx.apk";
        UpdateChecker.checkForDialog(this, filepath, fromMenu);
    }

    /**
     * collisionType comes from notificationRedirection: "New Convo" for message pushes,
     * "Favorited" for profile pushes.
     */
    private fun trackAhaMomentHappened(collisionType: String) {
        trackMixpanelEventsViewModel.trackMixpanelEvents(
            trackMixpanelEventsViewModel.getAhaMomentMixpanelProperties(
                metaDataViewModel.getUserUID(),
                "realtime push",
                collisionType
            )
        )
    }

    /**
     * Same statuses as the startup check but with applyRealTime false, so an on-hold status here
     * does not call fetchSubscriptionStatus again.
     */
    internal fun updateFromRealSubscriptionData() {
        subscriptionStatus(
            metaDataViewModel.getCurrentStatus(), metaDataViewModel.getPreviousStatus(),
            false
        )
    }

    /**
     * Startup variant: an on-hold or grace-period status may trigger one server fetch of the real
     * status.
     */
    private fun applySubscriptionStatusCheck() {
        subscriptionStatus(
            metaDataViewModel.getCurrentStatus(), metaDataViewModel.getPreviousStatus(),
            true
        )
    }

    /**
     * An empty current status leaves the bar untouched. ON_HOLD and IN_GRACE_PERIOD (any case)
     * show the on-hold text and link unless the user closed it before. Any other status hides the
     * bar, except previous ON_HOLD with current ACTIVE, for example "on_hold" then "Active", which
     * shows the recovered message once.
     */
    private fun subscriptionStatus(
        currentStatus: String,
        previousStatus: String,
        applyRealTime: Boolean
    ) {
        Timber.e("getSubStatusCurrent=$currentStatus")
        Timber.e("getSubStatusPrev=$previousStatus")

        try {
            if (CommonUtility.isEmpty(currentStatus)) return

            if (!currentStatus.equals(
                    "ON_HOLD",
                    ignoreCase = true
                ) && !currentStatus.equals(
                    "IN_GRACE_PERIOD",
                    ignoreCase = true
                )
            ) {
                if (previousStatus.isEmpty() || currentStatus.isEmpty()) {
                    binding?.headerSubsOnhold?.root?.gone()
                    return
                }

                /*A user was in ON_HOLD  and their billing issue got resolved and
                * they get an ACTIVE status*/
                if (previousStatus.equals(
                        "ON_HOLD",
                        ignoreCase = true
                    ) && currentStatus.equals(
                        "ACTIVE",
                        ignoreCase = true
                    )
                ) {
                    if (!SAPreferences.getBoolean(
                            this@SaHostActivity,
                            "is_shown_already"
                        )
                    ) {
                        binding?.headerSubsOnhold?.root?.visible()
                        binding?.headerSubsOnhold?.tvOnhold?.text =
                            getString(R.string.sub_recovered)

                        // After five seconds only the inner background is hidden, and the
                        // shown-once flag is set so the recovered message does not return.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding?.headerSubsOnhold?.layBackground?.gone()
                            SAPreferences.putBoolean(
                                this@SaHostActivity,
                                "is_shown_already",
                                true
                            )
                        }, DUR_FIVE)
                    }
                } else {
                    binding?.headerSubsOnhold?.root?.gone()
                }
            } else {
                if (!SAPreferences.getBoolean(
                        this@SaHostActivity,
                        "onhold_nag_closed"
                    )
                ) {
                    if (applyRealTime)
                        fetchSubscriptionStatus()

                    // Cleared while on hold so a later recovery to ACTIVE shows its message again.
                    SAPreferences.putBoolean(
                        this@SaHostActivity,
                        "is_shown_already",
                        false
                    )
                    binding?.headerSubsOnhold?.root?.visible()
                    binding?.headerSubsOnhold?.tvOnhold?.text = getString(R.string.on_hold_subs)
                    compilePattern()
                }
            }
        } catch (_: Exception) {
            // Any failure while evaluating statuses hides the on-hold bar.
            binding?.headerSubsOnhold?.root?.gone()
        }
    }

    /**
     * Compiles the localized "click here" string as a regex and turns each match in the on-hold
     * text into a theme-colored link to subscription management.
     */
    private fun compilePattern() {
        val myPatternClick: CharSequence = resources.getString(R.string.click_here_txt)

        val patternEditableBuilder = PatternEditableBuilder().addPattern(
            Pattern.compile(myPatternClick.toString()),
            ContextCompat.getColor(this@SaHostActivity, R.color.app_theme_color)
        ) { text: String? ->
            redirectToProductManagement()
        }
        patternEditableBuilder.into(binding?.headerSubsOnhold?.tvOnhold)
    }

    /**
     * Does nothing without a stored product id; otherwise opens the store's subscription page for
     * that product and this package, and if no app can handle it the exception is only printed.
     */
    private fun redirectToProductManagement() {
        val subscribingProductId = metaDataViewModel.getMobileProductID()

        if (subscribingProductId.isNotEmpty()) {
            try {
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=" +
                                subscribingProductId + "&package=com.torrevel.seekingarrangement"
                    )
                )
                startActivity(playStoreIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
