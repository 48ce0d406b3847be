/*
 * Shows the signed-in user's account menu. It fills the views from the cached metadata model: the
 * membership tier label, the upgrade, renew or diamond button, the boost entry with its live
 * countdown, and the ID verification banner. Taps on these views lead to edit-profile, payment,
 * boost, settings, help, rating, logout and ID-verification screens. setData pulls fresh data from
 * ModelManager on every onResume and whenever an EventBus event with key 1001 arrives while the
 * fragment is between onResume and onPause. The countDownTimer field is shared by boostShow,
 * showCountDownTimer, startTimer and stopCountdown, so at most one countdown runs until it
 * finishes, onStop runs or the user logs out.
 */
package com.torrevel.seekingarrangement.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.FragmentMenuBinding;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.kotlin.common.BarType;
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions;
import com.torrevel.seekingarrangement.kotlin.common.UpgradeButtonState;
import com.torrevel.seekingarrangement.kotlin.common.ViewFunctionsKt;
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.IDVModel;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.ReportingAndNotesManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.DeviceUtil;
import com.torrevel.seekingarrangement.views.activities.ActivateAttractBoostActivity;
import com.torrevel.seekingarrangement.views.activities.ContextualNagMessage1Activity;
import com.torrevel.seekingarrangement.views.activities.EditProfileActivity;
import com.torrevel.seekingarrangement.views.activities.IDVerification;
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity;
import com.torrevel.seekingarrangement.views.activities.PurchaseBoostActivity;
import com.torrevel.seekingarrangement.views.activities.SettingsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class MenuFragmentLegacy extends Hilt_MenuFragmentLegacy implements View.OnClickListener {
    private RelativeLayout parent;
    private MaterialButton bt_edit_profile;
    private TextView bt_boost_prof, tv_pendingupgrade, tv_rate;
    private TextView tv_count_boost, tv_mem_status, tv_uname;
    private TextView editProfileButton;
    private MaterialButton upgradeButton;
    private RelativeLayout lay_rateapp, lay_premium, lay_logout, lay_faq, lay_settings, lay_boost_profile;
    private SimpleDraweeView iv_circular;
    /**
     * Starts as null and is replaced from the cache in init and in every setData call, so click
     * handlers read the copy from the most recent refresh.
     */
    private MetaDataModel metaDataModel = null;
    /**
     * Holds the hosting activity, captured in onCreateView; preferences, intents and asset loading
     * all use it.
     */
    private Context mContext;
    /**
     * Non-null only while a boost countdown is running; showCountDownTimer checks it so repeated
     * refreshes do not stack timers.
     */
    private CountDownTimer countDownTimer;
    private ReportingAndNotesManager reportingAndNotesManager;
    /**
     * Loaded once in init and applied only to the founder, diamond and premium tier labels.
     */
    private Typeface semiBold;
    private GoogleCredentialsManagerViewModel googleSsoViewModel;
    private TrackMixpanelEventsViewModel trackMixpanelEventsViewModel;
    /**
     * Set in onCreateView; init copies every view field out of it, so init must run after
     * inflation.
     */
    private FragmentMenuBinding _binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMenuBinding.inflate(getLayoutInflater(), container, false);
        // Pan mode makes the soft keyboard shift the window instead of resizing it; getActivity()
        // must be non-null here.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = getActivity();
        return _binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the inflated binding, so it runs here rather than in onCreateView.
        init();
    }

    private void init() {
        try {
            // Both view models are scoped to this fragment through ViewModelProvider(this), so
            // they last as long as the fragment does.
            trackMixpanelEventsViewModel = new ViewModelProvider(this).get(TrackMixpanelEventsViewModel.class);
            googleSsoViewModel = new ViewModelProvider(this).get(GoogleCredentialsManagerViewModel.class);
            metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
            reportingAndNotesManager = ModelManager.getInstance().getReportingAndNotesManager();
            // If the font asset fails to load, the catch skips every later line, leaving the view
            // fields unassigned and no click listeners set.
            semiBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
            parent = _binding.parent;
            editProfileButton = _binding.ivEditprofile;
            upgradeButton = _binding.buttonUpgrade;
            bt_edit_profile = _binding.btEditProfile;
            lay_settings = _binding.laySettings;
            lay_faq = _binding.layFaq;
            lay_logout = _binding.layLogout;
            lay_premium = _binding.layPremium;
            iv_circular = _binding.ivCircular;
            bt_boost_prof = _binding.btBoostProf;
            tv_count_boost = _binding.tvCountBoost;
            tv_mem_status = _binding.tvMemStatus;
            tv_uname = _binding.tvUname;
            tv_pendingupgrade = _binding.tvPendingupgrade;
            tv_rate = _binding.tvRate;
            lay_rateapp = _binding.layRateapp;
            lay_boost_profile = _binding.layBoostProfile;
            setOnClicks();
            // The version check runs once per view creation, not on each resume.
            ifChangeUpdateAccessLogs();
        } catch (Exception e) {
        }
    }

    private void showChinaSpec() {
        try {
            // If metaDataModel is null this call throws, and the catch sets the same install text,
            // so a missing model also shows the install label in place of the rate label.
            if (metaDataModel.isGp_app_direct_download_from_s3())
                tv_rate.setText(getString(R.string.install_fresh_apk));
        } catch (Exception e) {
            tv_rate.setText(getString(R.string.install_fresh_apk));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered guard is needed because EventBus rejects registering a subscriber that
        // is already registered, and onResume can run many times.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Refreshing on every resume means that returning from the payment, boost or edit screens
        // shows the updated state.
        setData();
        CommonUtility.addFirebaseAnalytics("Menu");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.e("MenuFragPause");
        // Unregistering while paused means events posted in that time are missed, but the next
        // onResume calls setData anyway.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Only key 1001 is handled: it dismisses the progress dialog and then redraws from the
        // cache. Other keys are ignored.
        switch (event.getKey()) {
            case 1001:
                CommonUtility.dismissProgressDialog();
                setData();
                break;
        }
    }

    public void setData() {
        // When the cache has no model, none of the views are touched.
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        if (metaDataModel != null) {
            String username = "";
            String profile_picture = "";
            int boost_credits = 0;
            try {
                username = metaDataModel.getUsername();
                String sex = metaDataModel.getSex();
                profile_picture = metaDataModel.getProfile_picture();
                String account_type = metaDataModel.getAccount_type();
                int is_diamond = metaDataModel.getIs_diamond();
                boolean founder = metaDataModel.isFounder();
                int is_premium = metaDataModel.getIs_premium();
                int is_approved = metaDataModel.getIs_approved();

                int is_expiring = metaDataModel.getIs_expiring();
                int is_auto_renew = metaDataModel.getIs_auto_renew();

                boost_credits = metaDataModel.getBoost_credits();
                // The pend_upgrade flag is 1 while a purchase has been made but the server does
                // not yet report premium; it is reset to 0 below once is_premium is 1.
                int pend = SAPreferences.readInt(mContext, "pend_upgrade");
                tv_mem_status.setVisibility(View.VISIBLE);
                // A null sex or account_type string throws here, and the catch silently skips the
                // rest of the update.
                if (sex.equalsIgnoreCase("male"))
                    iv_circular.getHierarchy().setPlaceholderImage(R.drawable.nophoto_male_new, ScalingUtils.ScaleType.FIT_CENTER);
                else
                    iv_circular.getHierarchy().setPlaceholderImage(R.drawable.nophoto_female_new, ScalingUtils.ScaleType.FIT_CENTER);
                // For generous accounts the label order is founder, then diamond, then premium,
                // then standard; for example, a founder with is_diamond 1 still shows the founder
                // label. Other account types only distinguish premium from standard.
                if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    if (founder){
                        tv_mem_status.setText(getString(R.string.sa_founder));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.black));
                        tv_mem_status.setTypeface(semiBold);
                    }else if (is_diamond == 1) {
                        tv_mem_status.setText(getString(R.string.dia_sm));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.diamond_textc));
                        tv_mem_status.setTypeface(semiBold);
                    } else if (is_premium == 1) {
                        tv_mem_status.setText(getString(R.string.prem_sm));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.premium));
                        tv_mem_status.setTypeface(semiBold);
                    }else {
                        tv_mem_status.setText(getString(R.string.st_sm));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.standard_textc));
                    }
                } else {
                    if (is_premium == 1) {
                        tv_mem_status.setText(getString(R.string.prem_am));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.premium));
                        tv_mem_status.setTypeface(semiBold);
                    } else {
                        tv_mem_status.setText(getString(R.string.st_am));
                        tv_mem_status.setTextColor(getResources().getColor(R.color.standard_textc));
                    }
                }
                // This block sets the base state of the upgrade panel, and the diamond and renew
                // blocks below can override it. For example, a premium generous member who is not
                // diamond is hidden here and then shown again with the diamond text.
                if (is_premium == 1) {
                    SAPreferences.putInteger(mContext, "pend_upgrade", 0);
                    lay_premium.setVisibility(View.GONE);
                } else if (is_premium == 0 && pend == 1) {
                    lay_premium.setVisibility(View.VISIBLE);
                    upgradeButton.setVisibility(View.GONE);
                    tv_pendingupgrade.setVisibility(View.VISIBLE);
                    tv_pendingupgrade.setText(getString(R.string.pending_upgrade));
                } else {
                    lay_premium.setVisibility(View.VISIBLE);
                    upgradeButton.setVisibility(View.VISIBLE);
                    upgradeButton.setText(R.string.upgrade);
                    // requireContext throws if the fragment is detached, and the surrounding catch
                    // would then stop the refresh.
                    ViewFunctionsKt.upgradeButtonBg(requireContext(),upgradeButton, UpgradeButtonState.PREMIUM);
                }

                //diamond
                if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    // For generous accounts, premium members who are not diamond see an upsell to
                    // diamond in place of a hidden panel.
                    if (is_premium == 1 && is_diamond == 0) {
                        tv_pendingupgrade.setVisibility(View.GONE);
                        lay_premium.setVisibility(View.VISIBLE);
                        upgradeButton.setVisibility(View.VISIBLE);
                        upgradeButton.setText(R.string.upgrade_to_diamond);
                        ViewFunctionsKt.upgradeButtonBg(requireContext(),upgradeButton, UpgradeButtonState.DIAMOND);
                    }
                }
                // This block runs last, so it wins over the earlier states. For example,
                // is_premium 1, is_diamond 0, is_expiring 1 and is_auto_renew 0 end with the Renew
                // text rather than the diamond upsell.
                if (is_expiring == 1 && is_auto_renew == 0) {
                    tv_pendingupgrade.setVisibility(View.GONE);
                    lay_premium.setVisibility(View.VISIBLE);
                    upgradeButton.setVisibility(View.VISIBLE);
                    upgradeButton.setText(R.string.renew);
                    ViewFunctionsKt.upgradeButtonBg(requireContext(),upgradeButton, UpgradeButtonState.RENEW);
                }
                // The count is shown only when positive; with zero credits its visibility is left
                // as it was. boostShow hides it again while a boost is running.
                if (boost_credits > 0) {
                    tv_count_boost.setVisibility(View.VISIBLE);
                    tv_count_boost.setText(String.valueOf(boost_credits));
                }
                // The boost entry is available to approved or premium members; boostShow then
                // picks its label and may start the countdown.
                if (is_approved == 1 || is_premium == 1) {
                    lay_boost_profile.setVisibility(View.VISIBLE);
                    boostShow();
                } else {
                    lay_boost_profile.setVisibility(View.GONE);
                }
                // An empty username or picture leaves whatever the views already showed.
                if (!CommonUtility.isEmpty(username)) {
                    tv_uname.setVisibility(View.VISIBLE);
                    tv_uname.setText(username);
                }
                if (!CommonUtility.isEmpty(profile_picture)) {
                    // Autoplay is enabled so animated profile images play inside the circular
                    // view.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(profile_picture)
                            .setAutoPlayAnimations(true)
                            .build();
                    iv_circular.setController(controller);
                }
                // Both run only if nothing above threw, so an early exception also leaves the rate
                // label and ID banner unchanged.
                showChinaSpec();
                idVLogic();
            } catch (Exception e) {
            }
        }
    }


    /**
     * determines the logic on what to show in navbar with id verified layout.
     */
    private void idVLogic() {
        try {
            // A null IDV model or status throws and is swallowed, leaving the banner as it was.
            String status = metaDataModel.getIdvModel().getStatus();
            // Verified users get only the small badge, and the tappable banner is hidden.
            if (metaDataModel.getIdvModel().isValue()) {
                _binding.layIdVerified.setVisibility(View.GONE);
                _binding.ivIdVerified.setVisibility(View.VISIBLE);
            } else {
                _binding.ivIdVerified.setVisibility(View.GONE);
                _binding.tvIdVerified.setTextColor(getResources().getColor(R.color.id_verified));
                // Pending uses a grey border with no icon. Retry uses the button border with
                // error-coloured text. Every other status falls to the final branch, which prompts
                // the user to get verified.
                if (status.equalsIgnoreCase("pending")) {
                    _binding.layIdVerified.setVisibility(View.VISIBLE);
                    _binding.tvIdVerified.setText(getString(R.string.purchased_but_pending_label));
                    _binding.layIdVerified.setBackground(getResources().getDrawable(R.drawable.border_shape_grey));
                    _binding.tvIdVerified.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    _binding.tvIdVerified.setTextColor(getResources().getColor(R.color.background99));
                } else if (status.equalsIgnoreCase("retry")) {
                    _binding.layIdVerified.setVisibility(View.VISIBLE);
                    _binding.layIdVerified.setBackground(getResources().getDrawable(R.drawable.border_shape_button));
                    _binding.tvIdVerified.setText(getString(R.string.retry_verification_process));
                    _binding.tvIdVerified.setTextColor(getResources().getColor(R.color.saLineError));
                    _binding.tvIdVerified.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if ((status.equalsIgnoreCase("denied")) && (status.equalsIgnoreCase("approved"))) {
                    _binding.layIdVerified.setVisibility(View.GONE);
                } else {
                    _binding.layIdVerified.setVisibility(View.VISIBLE);
                    _binding.tvIdVerified.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified_badge, 0, 0, 0);
                    _binding.tvIdVerified.setText(getString(R.string.get_id_verified_text));
                    _binding.tvIdVerified.setTextColor(getResources().getColor(R.color.id_verified));
                    _binding.layIdVerified.setBackground(getResources().getDrawable(R.drawable.shape_primary_bordered));
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void boostShow() {
        try {
            String boost_ended_at = metaDataModel.getBoost_ended_at();
            // is_boosted is compared as the string "1". An end time of "0" shows the boosting
            // label without a countdown.
            if (metaDataModel.getIs_boosted().equalsIgnoreCase("1")) {//boost mode
                bt_boost_prof.setText(getString(R.string.boosting_text));
                // The credit count is hidden during a boost so it does not sit beside the
                // countdown text.
                tv_count_boost.setVisibility(View.GONE);
                if (!boost_ended_at.equalsIgnoreCase("0"))
                    showCountDownTimer(boost_ended_at);
            } else {
                bt_boost_prof.setText(getString(R.string.boost_your_prof));
            }
        } catch (Exception e) {
        }
    }

    private void setOnClicks() {
        editProfileButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        lay_settings.setOnClickListener(this);
        lay_faq.setOnClickListener(this);
        lay_rateapp.setOnClickListener(this);
        lay_logout.setOnClickListener(this);
        lay_premium.setOnClickListener(this);
        bt_edit_profile.setOnClickListener(this);
        tv_uname.setOnClickListener(this);
        tv_mem_status.setOnClickListener(this);
        iv_circular.setOnClickListener(this);
        lay_boost_profile.setOnClickListener(this);
        _binding.layIdVerified.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Several ids lead to the same edit-profile screen; the ids without a registered
            // listener never reach this switch.
            case R.id.iv_editprofile:
            case R.id.bt_edit_profile:
            case R.id.iv_circular:
            case R.id.tv_age_location:
            case R.id.tv_uname:
                //edit profile
                startActivity(new Intent(getActivity(), EditProfileActivity.class));
                break;
            case R.id.button_upgrade:
                //upgrade click
                onUpgradeClick();
                // The event is logged after onUpgradeClick, whether that opened the rebuy modal,
                // the payment screen or the nag screen.
                logVysionEvent("navBar-accountDropdown-upgradeToPremium", "Upgrade to Premium", "Menu", "click", "Account Menu");
                break;
            case R.id.lay_boost_profile:
                // The boost action depends on the button's current label, which boostShow and the
                // timer maintain.
                performAsPerBoostState();
                break;
            case R.id.lay_settings:
                //Settings
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.lay_faq:
                //FAQ
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("from", "help");
                intent.putExtra("link", "https://www.app.example/help/mobile-faq/");
                startActivity(intent);
                logVysionEvent("settings-helpCenter", "", "Settings", "view", "Help Center");
                break;
            case R.id.lay_rateapp:
                //Rate App
                logicOnRate();
                break;
            case R.id.lay_logout:
                //Logout
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    reportingAndNotesManager.logout(mContext);
                    googleSsoViewModel.signOut();
                } else
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                // This runs before clearAllData so that the uid is still in preferences when
                // trackMixpanel reads it.
                trackMixpanel();
                // The timer is stopped before leaving so no further ticks touch the finishing
                // activity.
                stopCountdown();
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(getActivity(), AuthHostActivity.class));
                // finishAffinity closes the whole task stack, so Back from the auth screen cannot
                // return to this menu.
                getActivity().finishAffinity();
                break;
            case R.id.lay_id_verified://ID verification
                getIDVDecision();
                break;
        }
    }

    /**
     * Tracks Mixpanel Logout event.
     */
    private void trackMixpanel(){
        String uid = SAPreferences.readString(mContext, "uid");
        trackMixpanelEventsViewModel.mixpanelEventWithoutProperties("Logged Out", uid);
    }

    /**
     * make IDV logic according to the given status
     * 1.value_true-> already verified
     * 2.is_eligible-> Took to payment page.
     * 3.Purchased.
     * 4.pending or denied-> verification screen.
     */
    private void getIDVDecision() {
        IDVModel idvModel = metaDataModel.getIdvModel();
        String status = idvModel.getStatus();
        boolean purchased = idvModel.isPurchased();
        boolean isEligibleToPurchase = idvModel.isIs_eligible_to_purchase();

        // The checks run in order: already verified, then eligible to purchase, then purchased,
        // then status. A user who is both eligible and purchased therefore goes to payment.
        if (idvModel.isValue()) {
            CommonFunctions.INSTANCE.seekingSnackBar(_binding.parent, "User is already ID verified.", BarType.SUCCESS, -1);
        } else if (isEligibleToPurchase) {
            //Take to payment page
            startPayActivity(true);
        } else if (purchased) {
            Intent intent = new Intent(getActivity(), IDVerification.class);
            intent.putExtra("type", Constants.REDIRECT_STATUS);
            intent.putExtra("from", "SELF");
            startActivity(intent);
        } else {
            // Only pending and denied open a screen; any other status does nothing on tap.
            switch (status) {
                case "pending":
                    Intent intent = new Intent(getActivity(), IDVerification.class);
                    intent.putExtra("type", Constants.PENDING_STATUS);
                    intent.putExtra("from", "SELF");
                    startActivity(intent);
                    break;
                case "denied":
                    // Denied opens the same pending-type screen as pending, but with the from
                    // extra set to FORCED instead of SELF.
                    Intent i = new Intent(getActivity(), IDVerification.class);
                    i.putExtra("type", Constants.PENDING_STATUS);
                    i.putExtra("from", "FORCED");
                    startActivity(i);
                    break;
            }
        }
    }

    private void logicOnRate() {
        CommonUtility.redirectToGooglePlay(mContext);
    }

    private void onUpgradeClick() {
        // When the one-click rebuy modal is shown, it replaces the whole normal upgrade flow.
        if(checkOneClickReBuyEligible())return;
        try {
            // This flag lets any account type go straight to payment, skipping the activation
            // check below.
            if (metaDataModel.isAny_member_can_upgrade()) {
                startPayActivity(false);
                return;
            }
            String account_type = metaDataModel.getAccount_type();
            String pp = metaDataModel.getProfile_filled_all_less_public_photo();
            int is_activated = metaDataModel.getIs_activated();
            if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                // The outcome depends only on is_activated: 1 goes to payment and any other value
                // opens the contextual nag screen.
                if ((pp.equalsIgnoreCase("1") && (is_activated == 1)) || (is_activated == 1)) {
                    startPayActivity(false);
                } else {
                    Intent intent = new Intent(mContext, ContextualNagMessage1Activity.class);
                    intent.putExtra("from", "CTA_UPGRADE");
                    startActivity(intent);
                }
            } else {
                startPayActivity(false);
            }
        } catch (Exception e) {
            // Any exception, such as a null model or account type, falls back to opening payment.
            startPayActivity(false);
        }
    }

    private void startPayActivity(boolean IDV){
        Intent intent = new Intent(getActivity(), PaymentsActivity.class);
        // The IDV path adds the is_idv extra and uses its own source string and event name, so the
        // payment screen can tell the two entry points apart.
        if (IDV){
            intent.putExtra("is_idv", true);
            intent.putExtra("source", "'Purchase Idv' Menu");
            logVysionEvent("navBar-accountDropdown-getIdVerified","","Nav Bar Menu","click","");
        }else {
            logVysionEvent("navBar-Upgrade Now","","Nav Bar Menu","click","");
            intent.putExtra("source", "'Upgrade now' Menu");
        }
        startActivity(intent);
    }

    private boolean checkOneClickReBuyEligible() {
        boolean isEligible = false;
        try {
            // Each link of the chain is null-checked, and the modal needs both isEnabled and
            // isEligible to be true.
            if (metaDataModel != null && metaDataModel.getOneClickRebuyModel() != null &&
                    metaDataModel.getOneClickRebuyModel().isEnabled() && metaDataModel.getOneClickRebuyModel().isEligible()) {
                OneClickRebuyModal modal = new OneClickRebuyModal(getActivity(), metaDataModel.getOneClickRebuyModel());
                modal.show(getParentFragmentManager(), modal.getTag());
                isEligible = true;
            }

        } catch (Exception e) {
        }
        return isEligible;
    }

    /**
     * Method used to check if the user is in boost mode or not.
     */
    private void performAsPerBoostState() {
        // During a countdown the text is the boosting label plus HH:MM:SS, so the boosting check
        // below uses contains rather than equals.
        String text = bt_boost_prof.getText().toString();
        int boost_credits = 0;
        try {
            if (metaDataModel != null)
                boost_credits = metaDataModel.getBoost_credits();
        } catch (Exception ignored) {
        }
        // Not boosting with credits goes to activation, boosting opens a confirmation dialog, and
        // every other case, such as zero credits, goes to purchase.
        if (text.equalsIgnoreCase(getString(R.string.boost_your_prof)) && (boost_credits > 0)) {
            goToBoost(true);
        } else if (text.contains(getString(R.string.boosting_text))) {
            // user is in boost mode
            androidx.appcompat.app.AlertDialog.Builder builder;
            builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.MaterialDialogStyle);
            builder.setTitle(getString(R.string.boost_active_title));
            if (boost_credits>0)
                builder.setMessage(getString(R.string.uhave_desc) + " " + boost_credits + " " + getString(R.string.boost_rem_desc));
            else
                builder.setMessage(getString(R.string.no_boost_rem_desc));
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                // Yes leads to the purchase screen, not to activation, because a boost is already
                // running.
                goToBoost(false);
                dialog.cancel();
            });

            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());
            androidx.appcompat.app.AlertDialog alert11 = builder.create();
            alert11.show();
            // The colours are set after show() because an AlertDialog's buttons are not available
            // before the dialog is shown.
            try {
                Button nbutton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(ContextCompat.getColor(requireContext(), R.color.saButtonNormal));
                Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(ContextCompat.getColor(requireContext(), R.color.saRed));
            }catch (Exception ignored){
            }
        } else {
            goToBoost(false);
        }
    }

private void goToBoost(@NonNull Boolean activateBoost){
    Intent intent = new Intent(mContext, PurchaseBoostActivity.class);
    // With activateBoost true, the purchase intent is replaced by the activation screen intent;
    // both get the same source extra.
    if (activateBoost)
        intent = new Intent(mContext, ActivateAttractBoostActivity.class);
    intent.putExtra("source", "Menu");
    startActivity(intent);
}

    private void showCountDownTimer(String target_date) {
        // While a timer exists, later refreshes return here without restarting it.
        if (countDownTimer == null) {
            long target, diff;
            // The end time is parsed as GMT; an end time 90 minutes ahead gives a diff of
            // 5,400,000 ms.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                target = format.parse(target_date).getTime();
            } catch (ParseException e) {
                // An unparsable date gives a target of 0 and so a large negative diff, which makes
                // the timer finish at once and run onFinish.
                target = 0;
                e.printStackTrace();
            }
            diff = target - System.currentTimeMillis();
            final long finalDiff = diff;
            // Posted to the main looper because CountDownTimer delivers its callbacks through the
            // looper of the thread that starts it.
            new Handler(mContext.getMainLooper()).post(() -> startTimer(finalDiff));
        }
    }

    private void stopCountdown() {
        try {
            if (countDownTimer != null) {
                // Nulling the field after cancel lets showCountDownTimer start a fresh timer on a
                // later refresh.
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception ignored) {
        }
    }

    private void startTimer(long diffInMills) {
        countDownTimer = new CountDownTimer(diffInMills, 1000) {
            @Override
            public void onTick(long l) {
                // For example, 5,400,000 ms gives 01:30:00. Hours are not wrapped at 24, so 26
                // hours left shows 26:00:00.
                String l_format = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l),
                        TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                        TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
                getActivity().runOnUiThread(() -> bt_boost_prof.setText(getString(R.string.boosting_text) + " " + l_format));
            }

            @Override
            public void onFinish() {
                // boostShow runs while the field is still set, so showCountDownTimer does nothing.
                // The field is cleared by the stopCountdown call that follows, and a new countdown
                // can start only on a later setData.
                int is_premium = metaDataModel.getIs_premium();
                if (metaDataModel.getIs_approved() == 1 || is_premium == 1) {
                    lay_boost_profile.setVisibility(View.VISIBLE);
                    boostShow();
                } else {
                    lay_boost_profile.setVisibility(View.GONE);
                }
                stopCountdown();
            }
        }.start();
    }

    @Override
    public void onStop() {
        try {
            // Stopping here is harmless: the next onResume calls setData, and the diff is worked
            // out again from the stored end time, so the countdown resumes at the correct value.
            stopCountdown();
            // super.onStop is called on both the normal and the exception path.
            super.onStop();
        } catch (Exception e) {
            super.onStop();
        }
    }
    /**
     * Detect version Update
     */


    private void ifChangeUpdateAccessLogs() {
        try {
            String readVer = SAPreferences.readString(mContext, "app_ver");
            String curAppVer = CommonUtility.appVersion(mContext);
            // An empty stored version and one that differs from the installed version both trigger
            // the report; an equal version skips it.
            if (readVer.isEmpty()) {
                updateAccessLogsApi(curAppVer);
            } else {
                if (!readVer.equalsIgnoreCase(curAppVer)) {
                    updateAccessLogsApi(curAppVer);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void updateAccessLogsApi(String curAppVer) {
        // The version is saved before the network check, so an offline launch records it and that
        // version is not reported later.
        SAPreferences.putString(mContext, "app_ver", curAppVer);
        String uid = SAPreferences.readString(mContext, "uid");
        if (CommonUtility.isNetworkAvailable(mContext))
            ModelManager.getInstance().getSettingsAccountManager().captureAccessLogs(uid, inputBodyAccessLogs(curAppVer));
    }

    private HashMap<String, Object> inputBodyAccessLogs(String ver) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // mobile_device and mobile_manufacturer both receive DeviceUtil.getManufacturer().
            hashMap.put("platform", "android");
            hashMap.put("app_version", ver);
            hashMap.put("mobile_device", DeviceUtil.getManufacturer());
            hashMap.put("os_version", DeviceUtil.getOSVersion());
            hashMap.put("mobile_model", DeviceUtil.getModel());
            hashMap.put("mobile_manufacturer", DeviceUtil.getManufacturer());
            // The request body is logged at error level whenever it is built.
            Timber.e("accessLogsInput==>" + hashMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    private void logVysionEvent(String eventName, String notice, String pageDescription, String buttonClicked, String pageName) {
        // A session id is fetched for each event, not cached in the fragment.
        String sessionId = GetVysionSessionId.getVysionSessionId();
        // The parameters are passed in a different order: pageDescription and buttonClicked come
        // before notice, then pageName.
        VysionEventConstruction.getInstance().vysionEventLog(requireContext(), eventName, sessionId, pageDescription, buttonClicked, notice, pageName);
    }
}
