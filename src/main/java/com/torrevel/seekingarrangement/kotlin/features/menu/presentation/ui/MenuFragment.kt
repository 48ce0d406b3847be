/*
 * Builds the account menu screen from data in the activity-scoped MetaDataViewModel: the profile
 * photo, the name, the membership pill, the upgrade or renew button, the boost row with a live
 * countdown, and the ID-verification row. Taps on these views lead to edit profile, payments,
 * boost, ID verification, settings, help, rating and logout. onViewCreated binds the listeners and
 * fills the views once. onResume fills them again and carries out a one-time jump requested
 * through the cache manager's isClickedFromSettings flag. An EventBus event with key 1001 also
 * refreshes the screen, and a single CountDownTimer field drives the boost countdown between the
 * start and stop lifecycle calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.appchecker.checkerfornew.UpdateChecker
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.FragmentMenuBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.UpgradeButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.upgradeButtonBg
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.tooltips.showTouToolTip
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels.ProfileMenuViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.ActivateAttractBoostActivity
import com.torrevel.seekingarrangement.views.activities.IDVerification
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.activities.PurchaseBoostActivity
import com.torrevel.seekingarrangement.view.activities.SettingsActivity
import com.torrevel.seekingarrangement.views.fragments.OneClickRebuyModal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One onClick method handles every view registered in initialize and dispatches on the view id, so
 * a new clickable view needs both a setOnClickListener call and a branch in onClick.
 */
class MenuFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so view writes
     * made after the view is destroyed do nothing instead of throwing.
     */
    internal var _binding: FragmentMenuBinding? = null
    /**
     * Null means no countdown is running. showCountDownTimer starts a timer only while this is
     * null, and stopCountdown sets it back to null so a later boostShow can start a fresh timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * activityViewModels() scopes this and the view models below to the host activity, so the same
     * instances are shared with the activity and its other fragments.
     */
    internal val metadataViewModel: MetaDataViewModel by activityViewModels()
    private val profileMenuViewModel: ProfileMenuViewModel by activityViewModels()
    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val editProfileViewModel: EditProfileViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()

    companion object {
        // Status strings for ID verification. idVLogic compares them ignoring case, and
        // getIDVDecision compares PENDING and DENIED with ==.
        const val RETRY = "retry"
        const val DENIED = "denied"
        // Pattern and zone for parsing the boost end time in showCountDownTimer. The text is read
        // as GMT whatever the device zone is.
        const val DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss"
        const val TIMEZONE = "GMT"
        // Number of milliseconds in one second
        const val ONE_SECOND: Long = 1000
        const val PENDING = "pending"
        const val APPROVED = "approved"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on,
        // for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order of first setup: log the access if the app version changed, register click
        // listeners, fill the views, let the host decide on the nag bar, then show or hide the
        // limited-exposure tooltip.
        updateAccessLogs()
        initialize()
        setData()
        announcementNagBar()
        limitedExposure()

    }



    private fun limitedExposure() {
        val isExposureActive = metadataViewModel.isLimitedExposureActive()
        // Comparing with true makes the tooltip visible only for an explicit true result and
        // hidden otherwise.
        _binding?.toolTipLimitedExp?.isVisible = isExposureActive == true
    }

    private fun announcementNagBar() {
        // The cast throws ClassCastException unless this fragment is hosted by SaHostActivity.
        val activityInvoked = requireActivity() as SaHostActivity
        activityInvoked.nagBarDisplayCriteria()
    }

    private fun initialize() {
        // Registers this fragment as the listener for each clickable view; onClick then branches
        // on the view id.
        _binding?.ivEditprofile?.setOnClickListener(this)
        _binding?.buttonUpgrade?.setOnClickListener(this)
        _binding?.laySettings?.setOnClickListener(this)
        _binding?.layFaq?.setOnClickListener(this)
        _binding?.layRateapp?.setOnClickListener(this)
        _binding?.layLogout?.setOnClickListener(this)
        _binding?.layPremium?.setOnClickListener(this)
        _binding?.btEditProfile?.setOnClickListener(this)
        _binding?.tvUname?.setOnClickListener(this)
        _binding?.tvMemStatus?.setOnClickListener(this)
        _binding?.ivCircular?.setOnClickListener(this)
        _binding?.layBoostProfile?.setOnClickListener(this)
        _binding?.layIdVerified?.setOnClickListener(this)
        _binding?.btViewProfile?.setOnClickListener(this)
        _binding?.toolTipLimitedExp?.setOnClickListener(this)

        showChinaSpec()

    }

    private fun showChinaSpec() {
        if ("GOOGLE".equals("China", ignoreCase = true)) {
            _binding?.tvRate?.text = getString(R.string.install_fresh_apk)
        }

    }

    override fun onResume() {
        super.onResume()
        // onStart may already have registered this subscriber. EventBus throws when the same
        // subscriber is registered twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Filling the views again on every resume shows changes made on other screens, such as a
        // purchase, boost or photo change.
        setData()

        // This flag is set outside this class and consumed once here. It is reset at the end of
        // the block so later resumes do not navigate again.
        if (ModelManager.getInstance().cacheManager.isClickedFromSettings) {
            if (ModelManager.getInstance().cacheManager.memberUidClicked.isNotEmpty()) {
                // direct open profile
                val memberUid = ModelManager.getInstance().cacheManager.memberUidClicked
                // The profile view model is reset before the new UID is set, so the profile screen
                // loads this member rather than showing state left from an earlier profile.
                memberProfileViewModel.resetState()
                memberProfileViewModel.profileMemberUID = memberUid
                // Navigation uses the NavController found from the parent fragment, not from this
                // fragment.
                this@MenuFragment.requireParentFragment()
                    .findNavController()
                    .navigate(R.id.action_from_menuFragment_to_member_profile_fragment)
                // Clearing the UID keeps the same member from being opened again on the next
                // settings-driven resume.
                ModelManager.getInstance().cacheManager.memberUidClicked = ""
            } else {
                this@MenuFragment.requireParentFragment()
                    .findNavController()
                    .navigate(R.id.action_from_menuFragment_to_searchFragment)
            }
            ModelManager.getInstance().cacheManager.isClickedFromSettings = false
        }

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so setData can write to views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // Only key 1001 is handled; it closes the progress dialog and fills the views again. Other
        // keys are ignored.
        when (bean.key) {
            1001 -> {
                CommonUtility.dismissProgressDialog()
                setData()
            }
        }
    }

    /**
     * Reads everything from metadataViewModel each time, so calling it again is harmless. The
     * blocks run in a fixed order and later ones override earlier ones for buttonUpgrade and
     * tvPendingupgrade. For example, a premium member who is expiring without auto-renew and whose
     * pend_upgrade is 1 ends with the upgrade button hidden and the pending label shown.
     */
    fun setData() {
        // The placeholder matches the member's gender and stays in place unless a profile photo
        // URL is loaded below.
        if (metadataViewModel.isMale()) {
            _binding?.ivCircular?.hierarchy?.setPlaceholderImage(
                R.drawable.nophoto_male_new,
                ScalingUtils.ScaleType.FIT_CENTER
            )
        } else {
            _binding?.ivCircular?.hierarchy?.setPlaceholderImage(
                R.drawable.nophoto_female_new,
                ScalingUtils.ScaleType.FIT_CENTER
            )
        }

        val profilePic = metadataViewModel.getProfilePic()
        // With an empty URL no controller is set and the placeholder remains.
        // setAutoPlayAnimations lets animated images play without further calls.
        if (profilePic.isNotEmpty()) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(metadataViewModel.getProfilePic()).setAutoPlayAnimations(true).build()
            _binding?.ivCircular?.setController(controller)
        }
        val mCurrentuser = metadataViewModel.getUserName()
        // The name view is only made visible here, never hidden, so an empty name leaves it as the
        // layout defines it.
        if (mCurrentuser.isNotEmpty()) {
            _binding?.tvUname?.visible()
            _binding?.tvUname?.text = mCurrentuser
        }

        // For the generous account type, the first matching branch wins in the order founder,
        // diamond, premium, standard. A founder who is also diamond therefore shows the founder
        // pill.
        if (metadataViewModel.isGenerousAccountType()) {
            when {
                metadataViewModel.saFounder() -> {
                    _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.sa_founder)
                    _binding?.tvMemStatus?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.premium_text_color
                        )
                    )
                    _binding?.tvMemStatus?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.premium_pill_color_dialogs
                        )
                    )
                }
                metadataViewModel.isDiamond() -> {
                    _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.dia_sm)
                    _binding?.tvMemStatus?.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.all_white))
                    _binding?.tvMemStatus?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.diamond_pill_color
                        )
                    )
                }
                metadataViewModel.isPremium() -> {
                    _binding?.tvMemStatus?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.premium_text_color
                        )
                    )
                    _binding?.tvMemStatus?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.premium_pill_color_dialogs
                        )
                    )
                    _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.prem_sm)
                }
                else -> {
                    _binding?.tvMemStatus?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_text_color
                        )
                    )
                    _binding?.tvMemStatus?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.disabled_button_bg_color
                        )
                    )
                    _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.st_sm)
                }
            }
        } else {
            // Other account types only get the premium or standard pill.
            if (metadataViewModel.isPremium()){
                _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.prem_sm)
                _binding?.tvMemStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.premium_text_color
                    )
                )
                _binding?.tvMemStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.premium_pill_color_dialogs
                    )
                )
            }else{
                _binding?.tvMemStatus?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_text_color
                    )
                )
                _binding?.tvMemStatus?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disabled_button_bg_color
                    )
                )
                _binding?.tvMemStatus?.text = this@MenuFragment.getString(R.string.st_sm)
            }
        }

        // Sets the base state of the upgrade button. Generous premium members below diamond get
        // the diamond upgrade text and style. Diamond members get an invisible button, which keeps
        // its layout space. All other generous members get a visible button with its current text.
        // Non-generous members see the button only when not premium.
        if (metadataViewModel.isGenerousAccountType()) {
            when {
                metadataViewModel.isPremium() && !metadataViewModel.isDiamond() -> {
                    _binding?.tvPendingupgrade?.invisible()
                    _binding?.buttonUpgrade?.visible()
                    _binding?.buttonUpgrade?.text =
                        this@MenuFragment.getString(R.string.upgrade_to_diamond)
                    _binding?.buttonUpgrade?.let {
                        upgradeButtonBg(
                            requireContext(),
                            it,
                            UpgradeButtonState.DIAMOND
                        )
                    }
                }
                metadataViewModel.isDiamond() -> {
                    _binding?.buttonUpgrade?.invisible()
                }

                else -> {
                    _binding?.buttonUpgrade?.visible()
                }
            }
        } else {
            if (!metadataViewModel.isPremium()) {
                _binding?.buttonUpgrade?.visible()
            } else {
                _binding?.buttonUpgrade?.invisible()
            }

        }

        // Expiring membership without auto-renew shows the renew button
        if (metadataViewModel.isExpiring() && !metadataViewModel.autoRenew()) {
            // The renew state overrides the base state above, whatever the tier.
            _binding?.tvPendingupgrade?.invisible()
            _binding?.buttonUpgrade?.visible()

            _binding?.buttonUpgrade?.text = this@MenuFragment.getString(R.string.renew)
            _binding?.buttonUpgrade?.let {
                upgradeButtonBg(requireContext(), it, UpgradeButtonState.RENEW)
            }
        }


        // A pend_upgrade value of 1 for a premium member replaces both the upgrade and renew
        // button with the pending-upgrade label.
        val status = SAPreferences.readInt(requireContext(), "pend_upgrade")
        if (metadataViewModel.isPremium() && status == 1) {
            _binding?.buttonUpgrade?.invisible()
            _binding?.tvPendingupgrade?.visible()
            _binding?.tvPendingupgrade?.text = this@MenuFragment.getString(R.string.pending_upgrade)
        }

        val boostCredits = metadataViewModel.getBoostCredits()
        // The credit badge is shown only for a positive count. boostShow hides it again while a
        // boost is active.
        if (boostCredits > 0) {
            _binding?.tvCountBoost?.visible()
            _binding?.tvCountBoost?.text = boostCredits.toString()
        }
        // Show boost profile if user is premium or approved.
        if (metadataViewModel.isApproved() || metadataViewModel.isPremium()) {
            // boostShow is called only when the boost row is shown.
            _binding?.layBoostProfile?.visible()
            boostShow()
        } else _binding?.layBoostProfile?.gone()

        // Runs last, so the ID row reflects the same metadata as the rest of the screen.
        idVLogic()
    }

    /**
     * Decides the boost button text. Boosted with time left starts the countdown, boosted with no
     * time left shows the boost offer, and not boosted also shows the boost offer. The text
     * doubles as state, because performAsPerBoostState reads it to choose the tap action. Any
     * exception leaves the text unchanged.
     */
    internal fun boostShow() {
        try {
            if (metadataViewModel.isBoosted()) {
                _binding?.btBoostProf?.text = getString(R.string.boosting_text)
                _binding?.tvCountBoost?.gone()
                if (metadataViewModel.isBoostTimerRemains()) {
                    showCountDownTimer(metadataViewModel.boostEndedAt())
                } else {
                    _binding?.btBoostProf?.text = getString(R.string.boost_your_prof)
                }
            } else {
                _binding?.btBoostProf?.text = getString(R.string.boost_your_prof)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing while a timer exists. The end time is parsed in GMT, and a ParseException
     * leaves time at 0. For an end time 90 seconds in the future, leftTime is about 90000 ms.
     */
    private fun showCountDownTimer(input: String) {
        if (countDownTimer == null) {
            val sdf = SimpleDateFormat(DATE_FORMATTER, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(TIMEZONE)
            var time: Long = 0
            try {
                time = sdf.parse(input)?.time ?: 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val leftTime = time - System.currentTimeMillis()
            // The null check is repeated inside the posted block. Two calls made before the block
            // runs would both pass the outer check, and this keeps them from starting two timers.
            Handler(requireContext().mainLooper).post { if (countDownTimer == null) startBoostTimer(leftTime) }
        }
    }

    /**
     * The noOfMinutes argument is used as the timer's total in milliseconds, and the timer ticks
     * every ONE_SECOND.
     */
    private fun startBoostTimer(noOfMinutes: Long) {
        countDownTimer = object : CountDownTimer(noOfMinutes, ONE_SECOND) {
            // Shows the remaining boost time on the boost button
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: 3725000 ms gives 1 hour, 3725000 / 60000 = 62 % 60 = 2 minutes,
                // and 3725 % 60 = 5 seconds, shown as boosting text followed by 01:02:05. Hours
                // are not wrapped, so 25 hours shows as 25.
                val hours = millisUntilFinished / (60 * 60 * ONE_SECOND)
                val minutes = millisUntilFinished / (60 * ONE_SECOND) % 60
                val seconds = millisUntilFinished / ONE_SECOND % 60
                _binding?.btBoostProf?.text = String.format(
                    Locale.getDefault(),
                    "%s %02d:%02d:%02d",
                    getString(R.string.boosting_text),
                    hours,
                    minutes,
                    seconds
                )
            }

            override fun onFinish() {
                // Clearing the field first lets boostShow start a new timer or restore the boost
                // offer text, depending on what the view model reports now.
                stopCountdown()
                boostShow()
            }
        }.start()
    }

    internal fun stopCountdown() {
        try {
            // Cancelling and nulling the field lets a later showCountDownTimer start a new timer.
            if (countDownTimer != null) {
                if (countDownTimer != null) countDownTimer?.cancel()
                countDownTimer = null
            }
        } catch (_: Exception) {
        }
    }

    override fun onStop() {
        try {
            // Stopping the timer keeps ticks from writing to a screen that is not shown. setData
            // in onResume starts it again if the boost is still running.
            stopCountdown()
            super.onStop()
        } catch (_: Exception) {
            super.onStop()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers for EventBus events as the fragment becomes visible; onPause unregisters
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        try {
            // The timer is stopped and the EventBus subscription dropped on pause. onResume
            // registers again and setData restarts the countdown if needed.
            stopCountdown()
            super.onStop()
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (_: Exception) {
            super.onStop()
        }
        super.onPause()
    }

    /**
     * true opens the screen for activating a boost, and false opens the boost purchase screen.
     * Both get "Menu" as the source extra.
     */
    private fun goToBoost(isActivate: Boolean) {
        val intent = if (isActivate) {
            Intent(requireContext(), ActivateAttractBoostActivity::class.java)
        } else {
            Intent(requireContext(), PurchaseBoostActivity::class.java)
        }
        intent.putExtra("source", "Menu")
        startActivity(intent)
    }

    /**
     * Chooses the action from the current button text and the credit count. Boost offer text with
     * credits opens activation. Any text containing the boosting text, including the countdown,
     * shows a dialog that offers to buy more. Anything else opens the purchase screen. For 3
     * credits the dialog message is the uhave_desc text, then 3, then the boost_rem_desc text,
     * separated by spaces.
     */
    private fun performAsPerBoostState() {
        val boostStatus = _binding?.btBoostProf?.text.toString()
        val boostCredits = metadataViewModel.getBoostCredits()
        // equals here ignores case, while the contains check below is case-sensitive. The
        // countdown text begins with the boosting string, so contains matches it.
        if (boostStatus.equals(getString(R.string.boost_your_prof), true) &&
            boostCredits > 0
        ) {
            goToBoost(true)
        } else if (boostStatus.contains(getString(R.string.boosting_text))) {
            val builder = AlertDialog.Builder(requireContext(), R.style.MaterialDialogStyle)
            builder.setTitle(getString(R.string.boost_active_title))
            if (boostCredits > 0) {
                builder.setMessage(
                    getString(R.string.uhave_desc)
                            + " "
                            + boostCredits
                            + " "
                            + getString(R.string.boost_rem_desc)
                )
            } else {
                builder.setMessage(
                    getString(R.string.no_boost_rem_desc)
                )
            }
            builder.setCancelable(true)
            builder.setPositiveButton(
                getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, which ->
                    goToBoost(false)
                    // Either button closes the dialog; only the positive one also opens the
                    // purchase screen.
                    dialog.cancel()
                })
            builder.setNegativeButton(
                getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
            val alertDialog = builder.create()
            alertDialog.show()
        } else {
            goToBoost(false)
        }
    }

    override fun onClick(view: View?) {
        // A null view or an id without a branch falls through to the empty else.
        when (view?.id) {
            R.id.lay_boost_profile -> {
                performAsPerBoostState()
            }
            R.id.toolTipLimitedExp -> {
                _binding?.toolTipLimitedExp?.let {
                    // The tooltip appears only when there is a non-empty expiry text to show in
                    // it.
                    if (!metadataViewModel.expiryLimitedExposure().isNullOrEmpty()) {
                        requireContext().showTouToolTip(
                            it,
                            metadataViewModel.expiryLimitedExposure() ?: ""
                        )
                    }
                }
            }
            R.id.bt_view_profile -> {
                // Tab 0 opens the edit-profile screen on its first tab. The edit actions below
                // pass tab 1.
                editProfileViewModel.updateSelectedTabPosition(0)
                findNavController()
                    .navigate(R.id.action_from_menuFragment_to_editProfileBaseFragment)

            }
            R.id.iv_editprofile,
            R.id.iv_circular,
            R.id.tv_uname,
            R.id.tv_age_location -> {
                editProfileViewModel.updateSelectedTabPosition(1)
                findNavController()
                    .navigate(R.id.action_from_menuFragment_to_editProfileBaseFragment)
            }

            R.id.bt_edit_profile -> {
                editProfileViewModel.updateSelectedTabPosition(1)
                findNavController()
                    .navigate(R.id.action_from_menuFragment_to_editProfileBaseFragment)
            }

            R.id.lay_settings -> {
                // Settings opens as a separate activity, so this fragment stays in place
                // underneath.
                val intent = Intent(activity, SettingsActivity::class.java)
                startActivity(intent)
            }

            R.id.lay_faq -> {
                val i = Intent(requireContext(), WebViewActivity::class.java)
                i.putExtra("from", "help")
                i.putExtra("link", "https://www.datingapp.example/help/mobile-faq/")
                startActivity(i)
                // The help-center view event is logged after the web view is launched.
                logVysionEvent(
                    "settings-helpCenter", "", "Settings", "view",
                    "Help Center"
                )
            }

            R.id.lay_rateapp -> {
                if ("GOOGLE".equals("China", ignoreCase = true)) {
                    try {
                        val activity = activity as SaHostActivity
                        activity.updateChecker(true)
                    } catch (_: Exception) {
                        val dwldPath = requireContext().getExternalFilesDir(null)?.absolutePath +
                                "/sstx.apk"
                        UpdateChecker.checkForDialog(
                            requireContext(),
                            dwldPath,
                            true
                        )
                    }
                } else {
                    // Opens the app's store listing through CommonUtility.
                    CommonUtility.redirectToGooglePlay(requireContext())
                }
            }

            R.id.lay_logout -> {
                // The server logout and Google sign-out run only when a network is available;
                // offline, a snackbar is shown instead. In both cases the local logout steps below
                // still run.
                if (CommonUtility.isNetworkAvailable(requireContext())) {
                    val devicePushToken = ModelManager.getInstance().cacheManager.pushToken
                    profileMenuViewModel.logoutUser(devicePushToken)
                    googleSsoViewModel.signOut()
                } else _binding.let {
                    CommonUtility.showSnackBar(
                        it?.root,
                        Constants.INTERNET_MESSAGE
                    )
                }
                // trackMixpanel reads the cached uid, so it runs before
                // CommonUtility.clearAllData.
                trackMixpanel()
                stopCountdown()
                CommonUtility.clearAllData(requireContext())
                val i = Intent(activity, AuthHostActivity::class.java)
                startActivity(i)
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from the auth screen cannot return to the menu.
                requireActivity().finishAffinity()
            }

            R.id.lay_id_verified -> {
                getIDVDecision()
            }
            R.id.button_upgrade -> {
                // The upgrade click is logged after the upgrade flow has been chosen and started.
                onUpgradeClick()
                logVysionEvent(
                    "navBar-accountDropdown-upgradeToPremium", "Upgrade to Premium",
                    "Menu", "click", "Account Menu"
                )
            }
            else -> {}
        }
    }

    /**
     * Priority: the one-click rebuy modal when it is both enabled and eligible. Otherwise the
     * payments screen when any member can upgrade. Attractive accounts must meet the profile
     * check, or they get the eligibility dialog. All other account types go to payments. Any
     * exception also falls back to payments.
     */
    private fun onUpgradeClick() {
        val oneClickRebuyModel = metadataViewModel.getOnClickRebuyModel()
        // A null rebuy model counts as neither enabled nor eligible.
        val isEnabled = oneClickRebuyModel?.isEnabled == true
        val isEligible = oneClickRebuyModel?.isEligible == true
        if (isEnabled && isEligible) {
            openOCRModal()
            return
        }
        try {
            val isAnyMemberCanUpgrade = metadataViewModel.anyMemberCanUpgrade()
            if (isAnyMemberCanUpgrade) {
                startPayActivity(false)
                return
            }
            if (metadataViewModel.isAttractiveAccountType()) {
                if (metadataViewModel.isProfileFilledAllLessPublicPhoto() && metadataViewModel.isProfileActivated() || metadataViewModel.isProfileActivated()) {

                    startPayActivity(false)
                } else {
                    showAttractiveNonEligibilityDialog()
                }
            } else startPayActivity(false)
        } catch (_: Exception) {
            startPayActivity(false)
        }
    }

    private fun showAttractiveNonEligibilityDialog() {
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            false,
            RedirectType.UPGRADE,
            metadataViewModel.isMale(),
            metadataViewModel.reqProfileCompletion()
        ) {
            // The fullscreen flag is cleared before the navigation to edit profile runs inside the
            // dialog callback.
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findNavController().navigate(R.id.action_from_menuFragment_to_editProfileBaseFragment)
        }
    }

    private fun openOCRModal() {
        // The modal gets the same rebuy model that onUpgradeClick checked, and it is shown through
        // the parent fragment manager.
        val modal = OneClickRebuyModal(requireActivity(), metadataViewModel.getOnClickRebuyModel())
        modal.show(parentFragmentManager, "javaClass")
    }

    /**
     * Sends access logs only when the stored app_ver is empty or differs from the running version,
     * so an unchanged version sends nothing. This method does not write app_ver, and any exception
     * skips the logging.
     */
    private fun updateAccessLogs() {
        try {
            val cachedUid = SAPreferences.readString(requireContext(), "uid")
            val lastUsedAppVersion = SAPreferences.readString(requireContext(), "app_ver")
            val currentVersion = CommonUtility.appVersion(requireContext())
            if (lastUsedAppVersion.isEmpty() || lastUsedAppVersion != currentVersion) {
                profileMenuViewModel.captureAccessLogs(cachedUid, currentVersion)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The first matching case wins. Already verified shows a success snackbar. Eligible to buy
     * opens payments with the ID extra. Already purchased opens IDVerification with the redirect
     * status. Pending and denied open it with the pending status, marked SELF or FORCED. Any other
     * state, including a null model, does nothing.
     */
    private fun getIDVDecision() {
        val idvModel = metadataViewModel.getIdvModel()
        val idvStatus = idvModel?.status
        val idvIsPurchased: Boolean = idvModel?.isPurchased == true
        val isEligible: Boolean = idvModel?.isIs_eligible_to_purchase == true
        if (idvModel?.isValue == true) {
            CommonFunctions.seekingSnackBar(
                requireView(),
                "User is already ID verified.",
                BarType.SUCCESS,
                -1
            )
        } else if (isEligible) {
            startPayActivity(true)
        } else if (idvIsPurchased) {
            val idvi = Intent(activity, IDVerification::class.java)
            idvi.putExtra("type", Constants.REDIRECT_STATUS)
            idvi.putExtra("from", "SELF")
            startActivity(idvi)
        } else if (idvStatus == PENDING) {
            val idvi = Intent(activity, IDVerification::class.java)
            idvi.putExtra("type", Constants.PENDING_STATUS)
            idvi.putExtra("from", "SELF")
            startActivity(idvi)
        } else if (idvStatus == DENIED) {
            val idvi = Intent(activity, IDVerification::class.java)
            idvi.putExtra("type", Constants.PENDING_STATUS)
            idvi.putExtra("from", "FORCED")
            startActivity(idvi)
        }
    }

    /**
     * is_idv is added only for the ID-verification purchase, and the source is always "Menu". Each
     * call also logs one event.
     */
    private fun startPayActivity(addIdv: Boolean) {
        val intent = Intent(activity, PaymentsActivity::class.java)
        if (addIdv) {
            intent.putExtra("is_idv", true)
        }
        intent.putExtra("source", "Menu")
        startActivity(intent)
        logVysionEvent(
            "navBar-accountDropdown-getIdVerified", "", "Nav Bar Menu", "view",
            ""
        )
    }

    /**
     * When getIdvStatusValue is true, the row is hidden and the verified badge shown. Otherwise
     * the badge is hidden and the status picks the row: pending shows its label in grey, retry
     * shows the retry label in the error colour, denied or approved hide the row, and any other
     * status shows the get-verified prompt. Exceptions leave the views as they were.
     */
    private fun idVLogic() {
        try {
            val status = metadataViewModel.getIdvStatus()
            val defaultState = metadataViewModel.getIdvStatusValue()
            if (defaultState) {
                _binding?.layIdVerified?.gone()
                _binding?.ivIdVerified?.visible()
            } else {
                _binding?.ivIdVerified?.gone()
                // A default colour is set first; the pending and retry branches then replace it.
                _binding?.tvIdVerified?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_color
                    )
                )
                when {
                    status.equals(PENDING, true) -> {
                        _binding?.layIdVerified?.visible()
                        _binding?.tvIdVerified?.text =
                            this@MenuFragment.getString(R.string.purchased_but_pending_label)
                        _binding?.tvIdVerified?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.subheading_text_color
                            )
                        )
                    }
                    status.equals(RETRY, true) -> {
                        _binding?.layIdVerified?.visible()
                        _binding?.tvIdVerified?.text =
                            this@MenuFragment.getString(R.string.retry_verification_process)
                        _binding?.tvIdVerified?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error_text_color
                            )
                        )
                    }
                    status.equals(DENIED, true) || status.equals(APPROVED, true) ->
                        _binding?.layIdVerified?.gone()
                    else -> {
                        _binding?.layIdVerified?.visible()
                        _binding?.tvIdVerified?.text =
                            this@MenuFragment.getString(R.string.get_id_verified_text)
                        _binding?.tvIdVerified?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary_color
                            )
                        )
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun trackMixpanel() {
        // Reads the uid from preferences at call time; the logout branch calls this before its
        // local data clearing.
        val uid = SAPreferences.readString(requireContext(), "uid")
        mixpanelEventsViewModel.mixpanelEventWithoutProperties(
            "Logged Out", uid
        )
    }

    private fun logVysionEvent(
        eventName: String, component: String, page: String, action: String,
        extraInfo: String
    ) {
        // Passes the five values to the Vysion view model unchanged.
        vysionEventsViewModel.logVysionEvent(
            eventName, component, page, action,
            extraInfo
        )
    }
}
