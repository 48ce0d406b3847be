/*
 * Shows a screen that nudges the user to finish their profile and verify their email, and handles
 * the taps and asynchronous results that follow. onCreateView inflates the binding, looks up the
 * views, wires clicks and picks the headline from the host activity's "from" extra. Each onResume
 * reads profile percentage, activation and premium state from the activity-scoped
 * MetaDataViewModel, toggles the verify, verified, incomplete and complete sections, then asks
 * UserProfileManager for the contextual nag data. Results come back as EventBean events on the
 * main thread, and they reach this fragment only between onStart and onStop, while it is
 * registered with the default EventBus.
 */
package com.torrevel.seekingarrangement.kotlin.common.nagbars

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ContextualNagFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.UserProfileManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The annotation names Fragment as the base, and the class extends the generated
 * Hilt_ContextualNagFragment instead of Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class ContextualNagFragment : Hilt_ContextualNagFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * These view fields are filled by findViewById in init and stay null if the layout has no
     * matching id.
     */
    private var backButton: ImageButton? = null
    private var view_change_email: RelativeLayout? = null
    private var editAppearanceButton: TextView? = null
    private var text_status_complete: TextView? = null
    private var button_resend_email: Button? = null
    private var tv_cta_titlesb: TextView? = null
    private var textView36: TextView? = null
    private var view_resend: RelativeLayout? = null
    private var section_profile: RelativeLayout? = null
    private var image_button_close: ImageButton? = null
    private var parent: androidx.core.widget.NestedScrollView? = null
    private var lay_complete: RelativeLayout? = null
    private var lay_verify: RelativeLayout? = null
    private var lay_verified: RelativeLayout? = null
    private var lay_incomplete: RelativeLayout? = null
    private var view_next_step: RelativeLayout? = null
    private var user_email_id: TextView? = null

    private var userProfileManager: UserProfileManager? = null
    private var emailQueriesManager: EmailQueriesManager? = null
    private var binding: ContextualNagFragmentBinding? = null

    /**
     * Text that addPatterns colours inside editAppearanceButton. Each 1001 event replaces it with
     * the localized step name, so the initial value is only a starting value.
     */
    private var textpatteren = "Edit Appearance"
    /**
     * Holds the host activity's "from" extra, kept once setTextAsPerRedirectionFrom has read it.
     */
    private var from: String? = ""

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * state they update is what the visibility logic reads here.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ContextualNagFragmentBinding.inflate(inflater, container, false)
        mContext = requireContext()
        // init runs before the root is returned, so listeners and the headline are in place before
        // the view is shown.
        init(binding!!.root)
        return binding!!.root
    }

    private fun init(view: View?) {
        // resendEmailActivation dereferences this manager with !!, so it depends on this
        // assignment having run.
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager()

        backButton = view?.findViewById<ImageButton>(R.id.image_button_back)
        view_change_email = view?.findViewById<RelativeLayout>(R.id.view_change_email)
        editAppearanceButton = view?.findViewById<TextView>(R.id.button_edit_appearance)
        text_status_complete = view?.findViewById<TextView>(R.id.text_status_complete)
        button_resend_email = view?.findViewById<Button>(R.id.button_resend_email)
        tv_cta_titlesb = view?.findViewById<TextView>(R.id.tv_cta_titlesb)
        textView36 = view?.findViewById<TextView>(R.id.textView36)
        view_resend = view?.findViewById<RelativeLayout>(R.id.view_resend)
        view_change_email = view?.findViewById<RelativeLayout>(R.id.view_change_email)
        section_profile = view?.findViewById<RelativeLayout>(R.id.section_profile)
        image_button_close = view?.findViewById<ImageButton>(R.id.image_button_close)
        parent = view?.findViewById<androidx.core.widget.NestedScrollView>(R.id.parent)
        lay_complete = view?.findViewById<RelativeLayout>(R.id.lay_complete)
        lay_verify = view?.findViewById<RelativeLayout>(R.id.lay_verify)
        lay_verified = view?.findViewById<RelativeLayout>(R.id.lay_verified)
        lay_incomplete = view?.findViewById<RelativeLayout>(R.id.lay_incomplete)
        view_next_step = view?.findViewById<RelativeLayout>(R.id.view_next_step)
        user_email_id = view?.findViewById<TextView>(R.id.user_email_id)
        // Listeners are attached only after every lookup, so they bind to the views just found.
        setOnClicks()
        setTextAsPerRedirectionFrom()
    }

    private fun setTextAsPerRedirectionFrom() {
        // The text depends on how the host activity was launched, not on fragment arguments.
        val intent: Intent = requireActivity().intent

        // Values are compared ignoring case, so "video" matches VIDEO and also hides the profile
        // section. A missing extra and an unknown value both fall back to the default title.
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")
            if (from.equals("CTA_UPGRADE", true)) {
                tv_cta_titlesb!!.visibility = View.VISIBLE
                textView36!!.text = getString(R.string.cta_sb_desc)
            } else if (from.equals("NOT_DONE_YET", true)) {
                tv_cta_titlesb!!.visibility = View.GONE
                textView36!!.text = getString(R.string.complete_profile)
            } else if (from.equals("VIDEO", true)) {
                section_profile!!.visibility = View.GONE
                tv_cta_titlesb!!.visibility = View.GONE
                textView36!!.text = getString(R.string.contextual_nag_message1_video)
            } else {
                tv_cta_titlesb!!.visibility = View.GONE
                textView36!!.text = getString(R.string.contextual_nag_message1_title)
            }
        } else {
            tv_cta_titlesb!!.visibility = View.GONE
            textView36!!.text = getString(R.string.contextual_nag_message1_title)
        }
    }

    /**
     * This runs on every return, for example after ChangeEmailHostActivity or the edit-profile
     * screen, so the sections reflect the latest view model state and the nag data is fetched
     * again.
     */
    override fun onResume() {
        super.onResume()
        visibilitySettings()
    }

    private fun visibilitySettings() {
        val profilePercentage = metaDataViewModel.getProfilePercentage()
        val profileActivated = metaDataViewModel.isProfileActivated()
        val premium = metaDataViewModel.isPremium()
        val emailAddress = metaDataViewModel.getEmailAddress()

        user_email_id?.text = emailAddress

        // Activation decides which one of the verify and verified sections is shown.
        if (profileActivated) {
            lay_verify?.gone()
            lay_verified?.visible()
        } else {
            lay_verify?.visible()
            lay_verified?.gone()
        }
        // Trace: premium at 100% hides both incomplete and complete but keeps the section;
        // non-premium at 100% hides the whole section_profile; below 100% either way shows
        // incomplete and hides complete.
        if (premium) {
            if (profilePercentage != 100) {
                lay_incomplete?.visible()
                lay_complete?.gone()
            } else {
                lay_incomplete?.gone()
                lay_complete?.gone()
            }
        } else {
            if (profilePercentage != 100) {
                lay_incomplete?.visible()
                lay_complete?.gone()
            } else {
                section_profile?.gone()
            }
        }
        // These run after the section toggles. getData's request is what later produces the 1001
        // or 1002 event.
        topButtonVisibility()
        getData()
    }

    private fun topButtonVisibility() {
        val profilePercentage = metaDataViewModel.getProfilePercentage()
        val profileActivated = metaDataViewModel.isProfileActivated()
        // Close is visible in both branches. Back becomes invisible, keeping its space, only at
        // 100% with activation; at 90% both buttons show.
        if (profilePercentage == 100 && profileActivated) {
            image_button_close?.visible()
            backButton?.invisible()
        } else {
            image_button_close?.visible()
            backButton?.visible()
        }
    }

    private fun getData() {
        this.userProfileManager = ModelManager.getInstance().getUserProfileManager()
        // Offline, only a snackbar appears and no request is made, so no 1001 event arrives and
        // the status text keeps its previous value.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            userProfileManager?.getContextualNag(requireContext(), true)
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE)
        }
    }

    private fun setOnClicks() {
        backButton?.setOnClickListener(this)
        view_change_email?.setOnClickListener(this)
        view_resend?.setOnClickListener(this)
        image_button_close?.setOnClickListener(this)
        button_resend_email?.setOnClickListener(this)
        view_next_step?.setOnClickListener(this)
        editAppearanceButton?.setOnClickListener(this)
    }

    /**
     * Dispatches on view id. Resend is reachable from two views, back and close both pop the
     * navigation back stack, and the next-step row and edit button share one navigation action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_resend_email -> resendEmailActivation()
            R.id.view_change_email -> {
                startActivity(Intent(mContext, ChangeEmailHostActivity::class.java))
            }

            R.id.view_resend -> resendEmailActivation()
            R.id.image_button_back, R.id.image_button_close -> findNavController().popBackStack()
            R.id.view_next_step, R.id.button_edit_appearance -> {
                // The action id must be valid from the current navigation destination, or navigate
                // throws.
                findNavController().navigate(R.id.action_from_host_to_editProfileBaseFragment)
            }
        }
    }

    private fun resendEmailActivation() {
        // The dialog is shown before the network check. Online, it stays up until onEvent
        // dismisses it when the next event arrives; offline, it is dismissed right away.
        CommonUtility.showProgressDialog(mContext)
        if (CommonUtility.isNetworkAvailable(mContext)) {
            emailQueriesManager!!.resendEmailActivation(mContext)
        } else {
            CommonUtility.dismissProgressDialog()
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE)
        }
    }

    /**
     * Registering here and unregistering in onStop keeps the pair balanced, so events posted while
     * the fragment is stopped do not reach it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Event keys: 102/103 activation resend result, 1001/1002 contextual nag result, 40101013 expired session
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // This runs for every key, including ones the when below ignores.
        CommonUtility.dismissProgressDialog()
        when (bean.key) {
            102 -> {
                CommonUtility.showSnackBar(parent, getString(R.string.activation_resend_success))
            }

            103 -> {
                CommonUtility.showSnackBar(parent, getString(R.string.activation_resend_failed))
            }

            1002 -> {
                CommonUtility.showSnackBar(parent, getString(R.string.some_went_wrong))
            }

            1001 -> {
                // The percentage comes from the cache manager, not the view model that drives
                // section visibility. With 80, the text is the status string, a space, "80% ",
                // then the complete string.
                val actual_nag_percentage: Int = ModelManager.getInstance().getCacheManager().actual_nag_percentage
                text_status_complete!!.text = getString(R.string.status) + " " + actual_nag_percentage + "% " + getString(R.string.complete)
                // bean.tagFragment is mapped to a localized label. An unrecognised key gives an
                // empty string, which then becomes the pattern.
                editAppearanceButton!!.text = getStepName(bean.tagFragment)
                textpatteren = getStepName(bean.tagFragment)
                addPatterns()
                checkForActivationApprovalAndRedirectRespectively()
            }

            40101013 -> {
                // Stored data is cleared before sign-in is shown, and finishing the host activity
                // keeps back navigation from returning here.
                CommonUtility.clearAllData(mContext)
                startActivity(Intent(mContext, AuthHostActivity::class.java))
                requireActivity().finish()
            }
        }
    }

    /**
     * Re-applies the top buttons. When the profile is both activated and approved, it shows
     * verified and hides verify and complete, showing incomplete only below 100%. For example, 75%
     * with activation and approval leaves verified and incomplete visible. Other combinations keep
     * the layout visibilitySettings set.
     */
    private fun checkForActivationApprovalAndRedirectRespectively() {
        val profilePercentage = metaDataViewModel.getProfilePercentage()
        val approved = metaDataViewModel.isApproved()
        val profileActivated = metaDataViewModel.isProfileActivated()
        topButtonVisibility()

        if (profilePercentage == 100 && profileActivated && approved) {
            lay_complete?.gone()
            lay_verified?.visible()
            lay_verify?.gone()
            lay_incomplete?.gone()
        } else if (profilePercentage < 100 && profileActivated && approved) {
            lay_complete?.gone()
            lay_verified?.visible()
            lay_verify?.gone()
            lay_incomplete?.visible()
        } else if (profilePercentage == 100 && profileActivated && approved) {
            lay_complete?.gone()
            lay_verified?.gone()
            lay_verify?.visible()
            lay_incomplete?.gone()
        } else if (profilePercentage == 100 && profileActivated && approved) {
            findNavController().popBackStack()
        }
    }

    private fun addPatterns() {
        // Colours each match of textpatteren in the button with the theme colour. The match-click
        // callback does nothing.
        PatternEditableBuilder().addPattern(Pattern.compile(textpatteren), resources.getColor(R.color.app_theme_color)
        ) { string -> }.into(editAppearanceButton)
    }

    /**
     * Maps step keys to localized labels, for example "location" to location_nag. Matching is
     * case-sensitive, unlike the "from" extra.
     */
    private fun getStepName(name: String): String {
        return when (name) {
            "desc" -> getString(R.string.desc)
            "basic" -> getString(R.string.basic)
            "photo" -> getString(R.string.photo)
            "personal" -> getString(R.string.personal)
            "appearance" -> getString(R.string.appearance)
            "location" -> getString(R.string.location_nag)
            else -> ""
        }
    }
}
