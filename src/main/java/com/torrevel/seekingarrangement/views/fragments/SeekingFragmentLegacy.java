/*
 * Drives a swipe-card discovery screen: it resolves a search location, asks the profiles manager
 * for member cards, shows them in a CardStackView and turns right and left swipes into like and
 * dislike calls. Requests go out through the manager singletons taken from ModelManager, and their
 * outcomes come back as EventBean keys to onEvent, which reads the results from the cache manager
 * and switches the visible panel (shimmer, cards, out-of-cards, spam warning, location-off or
 * no-connection). Location flows from operateLoc through the settings check and getLatLonCurrent
 * or onLocationResult into processApplyingLoc, which builds the lat/lon query and calls
 * getSeekingProfiles. An incomplete-profile banner, a countdown timer, rate limiting of likes and
 * several one-time dialogs run alongside. onEvent only receives events between onResume, which
 * registers the fragment with EventBus, and onDestroyView, which unregisters it.
 */
package com.torrevel.seekingarrangement.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.espresso.EspressoIdlingResource;
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates;
import com.torrevel.seekingarrangement.interfaces.LocationUpdates;
import com.torrevel.seekingarrangement.kotlin.common.ViewFunctionsKt;
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ForgotPasswordHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.discovertutorial.WalkThroughFragment;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessData;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.ProfileInReviewActivity;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChangePasswordActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.models.NjAndCtModel;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileTopModel;
import com.torrevel.seekingarrangement.models.SeekingProfileModel;
import com.torrevel.seekingarrangement.repositories.CommonAPIManager;
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SaAuthManager;
import com.torrevel.seekingarrangement.repositories.SeekingProfilesManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.Utils;
import com.torrevel.seekingarrangement.views.activities.ContextualNagMessage1Activity;
import com.torrevel.seekingarrangement.views.activities.EditProfileActivity;
import com.torrevel.seekingarrangement.views.activities.MessageConversationActivity;
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity;
import com.torrevel.seekingarrangement.views.activities.SAMainActivity;
import com.torrevel.seekingarrangement.views.activities.SeekingMatchActivity;
import com.torrevel.seekingarrangement.views.activities.SeekingSettingActivity;
import com.torrevel.seekingarrangement.views.activities.TwoFactorAuthenticationActivity;
import com.torrevel.seekingarrangement.views.adapters.CardStackAdapter;
import com.squareup.seismic.ShakeDetector;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class SeekingFragmentLegacy extends Hilt_SeekingFragmentLegacy implements View.OnClickListener, LocationUpdates, CardStackListener {
    /**
     * Request code sent with the location permission request. Because the request is made on the
     * host activity, the answer goes to the activity's onRequestPermissionsResult rather than to
     * this fragment.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;

    /**
     * Host activity captured in onAttach; shake(), the UGC popup and the disclaimer popup check it
     * for null before using it or showing anything.
     */
    private Activity activity;
    private TextView status_percentage, steps_left, complete_profile_with_timer, user_email_id, resend_email_link, change_email_address, textView11, timerView, tvTitle, tvDescription, textViewCards;
    private ImageView image_lights;
    private View rootView;
    private UserProfileManager userProfileManager;
    private SeekingProfilesManager seekingProfilesManager;
    private EmailQueriesManager emailQueriesManager;
    private ShimmerFrameLayout shimmer_view_container;
    private MaterialButton searchMembers, button_allow_location, btn_nextSteps, buttonRetry;
    /**
     * Full-screen location primer dialog, kept as a field so processLocationPermissionResult can
     * dismiss it once the permission answer arrives.
     */
    Dialog mDialog;
    private ProgressBar progressBar, verifyProfProgressBar;
    private ConstraintLayout view_noconnection, parent,  view_of_cart_top_spam1;
    private View incompleteProfileTopView, incompleteProfileDetailsView, mainView, seekingCardsView, fragmentContainerLocation;
    private CardView outOfCardCardView, spamPrevention1CardView, spamPrevention2CardView, email_status_layout, profile_status_layout;
    private ShakeDetector shakeDetector;
    private SensorManager sensorManager;
    private CardStackView mCardStackView;
    private MetaDataModel metaDataModel = null;
    private CardStackAdapter cardStackAdapter;
    private CardStackLayoutManager manager;
    /**
     * Uid of the card most recently swiped, set in onCardSwiped and sent by callForBlock when the
     * second spam warning fires.
     */
    private String MemberUidBlock = "";
    private Context mContext;
    /**
     * Localized name of the next incomplete profile step, filled from getStepName on event 403 and
     * used in the next-step button; empty until that event arrives.
     */
    private String btnShowTagName = "";
    private ImageButton showDetails;
    private ImageView settingButton;
    /**
     * Cards left in the current batch: set to the list size in setSwipeCardView, lowered by one
     * per swipe, and a reload is scheduled when it reaches 0.
     */
    private int countProfiles = 0;
    /**
     * True once the first spam warning has been shown in the current like window; it selects
     * whether checkSpamPrevention applies the 60-second, 20-like tier or the 120-second, 40-like
     * tier.
     */
    private boolean isFirstShown = false;
    /**
     * Toggle state of the details button: true means the next tap expands the incomplete-profile
     * panel, false means it collapses it.
     */
    private boolean isCurrentShowIncompleteProfileDetails = true;
    private boolean isCompleteProfile = false, isShowedWalkThrough = false;
    /**
     * Timestamps of recent right swipes; element 0 marks the start of the current rate window, and
     * the list is replaced by a new empty one whenever the window resets.
     */
    private List<Date> listSpamPreventionFavorite = new ArrayList<>();
    /**
     * value holds "1" or "0" from the UGC agreement switch; userUID is read from preferences in
     * init and passed with the manager calls.
     */
    private String value = "", userUID = "";
    /**
     * Text form of the remaining step count, written in updateTopSteps only while the profile
     * percentage is below 100.
     */
    private String numberOfStepLeft;
    private CommonAPIManager commonAPIManager;

    /**
     * When it equals 1, a like or pass result arriving with result code 3 also shows the
     * out-of-cards panel and sets it back to 0.
     */
    private int outOfLoc = 0;

    /**
     * Launcher used by redirectToFilters. Results are routed by result code: 1 applies the saved
     * filters, 6 refreshes the profile nag data, 3 replays a like or pass chosen on another
     * screen, and a cancelled result does nothing.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            if (o.getResultCode() == Activity.RESULT_CANCELED) {

            } else if (o.getResultCode() == 1) {
                boolean isFilter = o.getData().getBooleanExtra("isFilter", false);
                // Only an explicit isFilter of true reloads; a result 1 without that extra leaves
                // the current cards untouched.
                if (isFilter) {
                    showDetails.setImageResource(R.drawable.ic_caret_down);
                    settingButton.setVisibility(View.VISIBLE);
                    incompleteProfileTopView.setVisibility(View.GONE);
                    incompleteProfileDetailsView.setVisibility(View.GONE);

                    // The cached search string is both saved to the server as a filter map and
                    // used as the query with save=true appended; any exception on the way is
                    // printed and the rest of this block is skipped.
                    try {
                        if (mCardStackView != null)
                            mCardStackView.removeAllViews();
                        String filtersApplied = ModelManager.getInstance().getCacheManager().getSeekingSearchString();
                        Timber.e("filtersApplied:->%s", filtersApplied);
                        interceptFilterAndChnToParams(filtersApplied);
                        getSeekingProfiles(filtersApplied + "&save=true");
                        SAPreferences.putBoolean(mContext, "has_seeking_filter", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (o.getResultCode() == 6) {
                getDataForProfileNag();
            } else if (o.getResultCode() == 3) {
                Intent data = o.getData();
                if (data != null) {
                    String state = data.getStringExtra("state");
                    // Any state other than "like" (ignoring case) counts as a pass. The
                    // programmatic swipe runs 300 ms after the result arrives, and only if the
                    // card stack view still exists at that moment.
                    if (state.equalsIgnoreCase("like")) {
                        new Handler().postDelayed(() -> {
                            if (mCardStackView != null)
                                swipeFunc(true);
                        }, 300);
                    } else {
                        new Handler().postDelayed(() -> {
                            if (mCardStackView != null)
                                swipeFunc(false);
                        }, 300);
                    }
                    if (outOfLoc == 1) {
                        showOutOfCard();
                        outOfLoc = 0;
                    }
                }
            }
        }


    });

    public SeekingFragmentLegacy() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Context is taken from the activity here because init reads preferences with it before
        // onViewCreated runs.
        rootView = inflater.inflate(R.layout.fragment_seeking_with_swipe, container, false);
        mContext = getActivity();
        init(rootView);
        return rootView;
    }

    /**
     * Reads the user uid and the manager singletons, binds every view, then runs setup in order:
     * card stack layout, loading shimmer, click listeners, the reactivation alert, the profile nag
     * request and shake detection. The manager fields must be assigned before
     * getDataForProfileNag, which uses userProfileManager.
     */
    private void init(View view) {
        userUID = SAPreferences.readString(mContext, "uid");
        trackMixpanelEventsViewModel = new ViewModelProvider(this).get(TrackMixpanelEventsViewModel.class);
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        commonAPIManager = ModelManager.getInstance().getCommonAPIManager();
        userProfileManager = ModelManager.getInstance().getUserProfileManager();
        seekingProfilesManager = ModelManager.getInstance().getSeekingProfilesManager();
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();
        saAuthManager = ModelManager.getInstance().getSaAuthManager();
        parent = view.findViewById(R.id.parent);
        shimmer_view_container = view.findViewById(R.id.shimmer_view_container);
        settingButton = view.findViewById(R.id.button_setting);
        searchMembers = view.findViewById(R.id.button_search_members);
        showDetails = view.findViewById(R.id.button_show_details);
        button_allow_location = view.findViewById(R.id.button_allow_location);
        incompleteProfileTopView = view.findViewById(R.id.view_incomplete_profile_top);
        incompleteProfileDetailsView = view.findViewById(R.id.view_incomplete_profile_main);
        mainView = view.findViewById(R.id.view_main);
        fragmentContainerLocation = view.findViewById(R.id.fragmentContainerLocation);
        seekingCardsView = view.findViewById(R.id.view_seeking_cards);
        view_noconnection = view.findViewById(R.id.view_noconnection);
        buttonRetry = view.findViewById(R.id.buttonRetry);
        outOfCardCardView = view.findViewById(R.id.card_out_of_matches);
        spamPrevention1CardView = view.findViewById(R.id.card_spam_prevention1);
        spamPrevention2CardView = view.findViewById(R.id.card_spam_prevention2);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        textViewCards = view.findViewById(R.id.textViewCards);
        image_lights = view.findViewById(R.id.image_lights);
        tvTitle = view.findViewById(R.id.textViews9);
        tvDescription = view.findViewById(R.id.textViews10);
        view_of_cart_top_spam1 = view.findViewById(R.id.view_of_cart_top_spam1);
        mCardStackView = view.findViewById(R.id.cardStackView);
        email_status_layout = view.findViewById(R.id.email_status_layout);
        profile_status_layout = view.findViewById(R.id.profile_status_layout);
        steps_left = view.findViewById(R.id.steps_left);
        complete_profile_with_timer = view.findViewById(R.id.complete_profile_with_timer);
        resend_email_link = view.findViewById(R.id.resend_email_link);
        user_email_id = view.findViewById(R.id.user_email_id);
        change_email_address = view.findViewById(R.id.change_email_address);
        verifyProfProgressBar = view.findViewById(R.id.verify_progressBar);
        status_percentage = view.findViewById(R.id.status_percentage);
        btn_nextSteps = view.findViewById(R.id.btn_nextSteps);
        // Points at the same view as complete_profile_with_timer; updateTopSteps writes the
        // fallback text through one field and the countdown writes through the other.
        timerView = view.findViewById(R.id.complete_profile_with_timer);
        textView11 = view.findViewById(R.id.textView11);

        initializeSwipeCard();
        shimmerEffect();
        onClickListeners();
        showAlertReactivated();
        getDataForProfileNag();
        shake();
    }

    /**
     * Shows up to three cards with no stacking offset direction, each lower card shifted by 8 and
     * scaled by 0.95, tilted up to -30 degrees while dragged. A drag must pass the 0.3 threshold
     * to count, and only left and right swipes are accepted. AutomaticAndManual lets both
     * swipeFunc and finger drags remove cards, and because this fragment is the CardStackListener,
     * onCardSwiped and onCardDisappeared below receive the events.
     */
    private void initializeSwipeCard() {
        manager = new CardStackLayoutManager(getActivity(), this);
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(-30.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());

        mCardStackView.setLayoutManager(manager);
        mCardStackView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Builds a ShakeDetector that vibrates for 300 ms and then calls undo. It is not started here:
     * startDetector must run it with the stored SensorManager, and onPause stops it. Nothing is
     * built while activity is still null, and any exception is ignored.
     */
    private void shake() {
        try {
            if (activity != null) {
                sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                shakeDetector = new ShakeDetector(() -> {
                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Vibrate for 300 milliseconds
                        if (v != null)
                            v.vibrate(VibrationEffect.createOneShot(300, 2));
                    } else {
                        if (v != null)
                            v.vibrate(300);
                    }
                    undo();
                });
            }
        } catch (Exception ignored) {
        }
    }

    private void callForeignCountryUpdateAPI() {
        try {
            // Foreign-country data is requested only when the cached metadata flag is set; a null
            // metadata model throws inside the try and the request is skipped.
            if (ModelManager.getInstance().getCacheManager().getMetaDataModel().getnotify_unauthorized_access()) {
                seekingProfilesManager.getForeignCountryData(getActivity(), userUID);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * One-shot popup: the preference is cleared right after showing, so it appears once for each
     * time show_attr_cta has been set to true.
     */
    private void showSbCtaModal() {
        boolean showAttrModal = SAPreferences.getBoolean(getActivity(), "show_attr_cta");
        if (showAttrModal) {
            CommonUtility.showNewPopup(getActivity());
            SAPreferences.putBoolean(getActivity(), "show_attr_cta", false);
        }
    }

    /**
     * Reports that the foreign-access notice was handled; nothing is sent while offline.
     */
    private void updateForeignCountryAPI() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            seekingProfilesManager.updateStatusForeignCountry(getActivity(), userUID);
        }
    }

    /**
     * Shows the locations of unauthorized access. Every exit path (change password, two-factor
     * setup, help page, OK) calls updateForeignCountryAPI first, so the server hears about it
     * whichever action is picked; touching outside does not close the dialog.
     */
    private void callDialogForForeignCountry(String dataModelList) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.failed_login_attempt_show_popup);

        MaterialButton btn_ok = dialog.findViewById(R.id.btn_ok);
        TextView update_pwd_section = dialog.findViewById(R.id.update_pwd_section);
        TextView auth_section = dialog.findViewById(R.id.auth_section);
        TextView faq_support = dialog.findViewById(R.id.faq_support);
        faq_support.setText(Html.fromHtml(getString(R.string.failed_country_bottom_label)));
        TextView country_names = dialog.findViewById(R.id.country_names);
        country_names.setText(dataModelList);


        dialog.setCanceledOnTouchOutside(false);

        update_pwd_section.setOnClickListener(v -> {
            updateForeignCountryAPI();
            Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });

        auth_section.setOnClickListener(v -> {
            updateForeignCountryAPI();
            Intent intent = new Intent(getActivity(), TwoFactorAuthenticationActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
        faq_support.setOnClickListener(v -> {
            updateForeignCountryAPI();
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("from", "help");
            intent.putExtra("link", "https://www.datingsite.example/help/mobile-faq/");
            startActivity(intent);
            dialog.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            updateForeignCountryAPI();
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showAlertReactivated() {
        int isReactivated = ModelManager.getInstance().getCacheManager().getReactivated();
        // The welcome-back alert appears only when the cached reactivated value is exactly 1.
        if (isReactivated == 1) {
            CommonUtility.showAlert(getContext(), getString(R.string.welcome_back), getString(R.string.welcome_back_reactive));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view named "Discover" on every start, including returns from other
        // screens.
        CommonUtility.addFirebaseAnalytics("Discover");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Rewinds the last card only when isLastSwipedLeft is false, which onCardSwiped sets after a
     * left swipe. The field starts true, so a shake before any swipe does nothing, and a card
     * swiped right is not rewound here.
     */
    private void undo() {
        if (!isLastSwipedLeft && mCardStackView != null) {
            mCardStackView.rewind();
        }
    }

    /**
     * Puts up the shimmer first, then either shows the no-connection panel or asks the manager for
     * profiles with the given query; an empty string adds no query parameters. The list itself
     * arrives later through event 401.
     */
    private void getSeekingProfiles(String locationParam) {
        shimmerEffect();
        if (!CommonUtility.isNetworkAvailable(getActivity())) {
            internetVisibility();
        } else {
            seekingProfilesManager.getProfileForSeekingResults(getActivity(), userUID, locationParam, CommonUtility.isSMSEnabled(false));
        }
    }

    /**
     * Turns a query string into a parameter map and saves it as the discover filter. Example:
     * "lat=1.5&lon=2.5&radius=100" becomes {lat="1.5", lon="2.5", radius="100", save=true}. Values
     * stay strings except save, which is a Boolean; a repeated key keeps its last value. Empty
     * input returns without saving anything.
     */
    private void interceptFilterAndChnToParams(String locationParam) {
        if (CommonUtility.isEmpty(locationParam))
            return;
        HashMap<String, Object> jsonParams = new HashMap<>();
        String[] myAr = locationParam.split("&");
        List<String> catList = Arrays.asList(myAr);
        for (String param : catList) {
            // Each pair must contain '='; a pair without one makes keyData[1] throw
            // ArrayIndexOutOfBoundsException. Only the text between the first and second '=' is
            // kept as the value.
            String[] keyData = param.split("=");
            jsonParams.put(keyData[0], keyData[1]);
        }
        jsonParams.put("save", true);
        Timber.e("jsonParams==>%s", jsonParams.toString());
        seekingProfilesManager.saveFiltersDiscover(mContext, userUID, jsonParams);
    }

    /**
     * Loading state: hides every content panel and brings the shimmer to the front. Runs at init
     * and before every profile request.
     */
    private void shimmerEffect() {
        try {
            mainView.setVisibility(View.INVISIBLE);
            fragmentContainerLocation.setVisibility(View.INVISIBLE);
            seekingCardsView.setVisibility(View.INVISIBLE);
            view_noconnection.setVisibility(View.INVISIBLE);
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.bringToFront();
            shimmer_view_container.startShimmer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches to the no-connection panel and shows a snackbar, first dismissing the shared
     * progress dialog if it is showing. If the dialog check or the snackbar throws, the catch
     * still shows the no-connection panel and hides the cards and main view, but leaves the
     * shimmer as it was.
     */
    private void internetVisibility() {
        try {
            if (CommonUtility.alertDialog.isShowing()) {
                CommonUtility.dismissProgressDialog();
            }
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            view_noconnection.setVisibility(View.VISIBLE);
            shimmer_view_container.setVisibility(View.GONE);
            seekingCardsView.setVisibility(View.GONE);
            mainView.setVisibility(View.GONE);
        } catch (Exception ignored) {
            view_noconnection.setVisibility(View.VISIBLE);
            seekingCardsView.setVisibility(View.GONE);
            mainView.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the incomplete-profile steps; the answer comes back as event 403 on success or 404
     * on failure.
     */
    public void getDataForProfileNag() {
        if (!CommonUtility.isNetworkAvailable(getActivity())) {
            internetVisibility();
        } else {
            userProfileManager.getUserNagStepsIfIncomplete(getActivity());
        }
    }

    private void setNagSteps() {
        // The expanded state is read back from the caret icon: the details panel is forced visible
        // only when the button currently shows ic_caret_up, compared by drawable constant state.
        if (showDetails.getDrawable().getConstantState().equals(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_caret_up).getConstantState())) {
            incompleteProfileDetailsView.setVisibility(View.VISIBLE);
            incompleteProfileDetailsView.bringToFront();
        }
        updateTopSteps();
    }


    /**
     * Opens the profile editor with request code 6 through startActivityForResult, so its return
     * is handled by onActivityResult below and not by the launcher.
     */
    public void callUserProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("tag", "seeking");
        startActivityForResult(intent, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 6, cancelled or not, refreshes the nag steps.
        if (requestCode == 6) {
            getDataForProfileNag();
        }
    }

    /**
     * True only when both fine and coarse location are granted; holding one without the other
     * counts as not granted.
     */
    private boolean checkPermissionLocationPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The request goes through the activity, so the result reaches the activity's
     * onRequestPermissionsResult, not this fragment.
     */
    private void requestPermissionLocation() {
        requireActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    public void showAlertToAllowPermissionFromSettings() {
        alertNoPermission(mContext, "Location Permission Denied", "Please allow permissions from settings to access location.");
    }

    /**
     * Handles the permission answer. The primer is dismissed and the walkthrough check runs in
     * every case. Granted with a provider on reads the current location; granted with both
     * providers off asks to turn on location settings; denied falls back to the first saved
     * primary location or, with none, loads cards with no location.
     */
    public void processLocationPermissionResult(Boolean locationPermissionResult) {
        Timber.e("locationPermissionResult=%s", locationPermissionResult);
        if (mDialog != null)
            mDialog.dismiss();
        checkToShowWalkThrough();
        if (locationPermissionResult) {
            if (getLocation()) { // true when a location provider is enabled
                accessLocationFromActivityResult();
            } else {
                displayLocationSettingsRequest();
            }
        } else {
            if (checkIfUserHasPrimaryLocation()) {
                applyFromPrimaryLocation();
            } else {
                processApplyingLoc(false, "", "");
            }
        }
    }


    /**
     * Not cancelable; its only button dismisses it and opens the app settings.
     */
    private void alertNoPermission(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(context.getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    CommonUtility.redirectToSettings(context);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the email and profile status cards from the first cached top-steps item. The email
     * shown is the pending temporary address when one exists, else the account email. The profile
     * card appears only below 100 percent, with the progress bar, status text and next step name
     * highlighted in red; at 100 percent it is hidden and textView11 switches to the
     * email-verification text. Any exception, such as an empty cached list, leaves the views as
     * they were.
     */
    private void updateTopSteps() {
        try {
            SeekingIncompleteProfileTopModel seekingIncompleteProfileTopModel = (SeekingIncompleteProfileTopModel) ModelManager.getInstance().getCacheManager().getNagItemsTopStepsData().get(0);
            String email = metaDataModel.getEmailTmp();
            if (CommonUtility.isEmpty(email))
                email = metaDataModel.getEmail();
            int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
            if (seekingIncompleteProfileTopModel != null) {
                //check and show  email status layout if not verified
                if (!seekingIncompleteProfileTopModel.getIsCompleteResendEmail()) {
                    email_status_layout.setVisibility(View.VISIBLE);
                    user_email_id.setText(email);
                } else {
                    email_status_layout.setVisibility(View.GONE);
                }
                //check and show profile status if profile is not 100%
                if (percentage != 100) {
                    profile_status_layout.setVisibility(View.VISIBLE);
                    verifyProfProgressBar.setProgress(percentage);
                    numberOfStepLeft = String.valueOf(seekingIncompleteProfileTopModel.getNumberOfStepLeft());
                    // Example: a percentage of 60 gives the status string, a space, "60% ", then
                    // the complete string.
                    status_percentage.setText(getString(R.string.status) + " " + percentage + "% " + getString(R.string.complete));
                    btn_nextSteps.setText(getString(R.string.next_step) + " " + btnShowTagName);
                    new PatternEditableBuilder().
                            addPattern(Pattern.compile(btnShowTagName), getResources().getColor(R.color.saRed),
                                    text -> {
                                        new PatternEditableBuilder().
                                                addPattern(Pattern.compile(btnShowTagName), getResources().getColor(R.color.saRed),
                                                        text1 -> callUserProfile()).into(btn_nextSteps);
                                    }).
                            into(btn_nextSteps);
                } else {
                    profile_status_layout.setVisibility(View.GONE);
                    textView11.setText(R.string.need_verify_email_txt);
                }
                // The step count is shown in bold after the profile label, e.g. "3" plus the
                // step-left string.
                String steps = numberOfStepLeft + " " + getString(R.string.step_left);
                SpannableString stepsLeft = new SpannableString(steps);
                stepsLeft.setSpan(new StyleSpan(Typeface.BOLD), 0, stepsLeft.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(getString(R.string.profile_dot) + " ");
                ssb.append(stepsLeft);
                steps_left.setText(ssb);
                complete_profile_with_timer.setVisibility(View.VISIBLE);
                // A time left of "0" means no deadline, so fixed text is shown. Any other value is
                // parsed as a GMT timestamp by showCountDownTimer, which starts a timer only if
                // none is running.
                if (!seekingIncompleteProfileTopModel.getTimeLeft().equalsIgnoreCase("0")) {
                    showCountDownTimer(seekingIncompleteProfileTopModel.getTimeLeft(), complete_profile_with_timer);
                } else {
                    complete_profile_with_timer.setText("Complete your profile");
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The profile counts as complete only when the complete_profile preference is 1 and the
     * metadata says activated; then the banner is hidden and the host's showHide gets true.
     * Otherwise the banner shows the percentage and the details panel follows the cached last nag
     * status; when that status is "open" the nag steps are requested again, which produces another
     * event 403 or 404.
     */
    private void setProfileNag() {
        try {
            int completeProfileStatus = SAPreferences.readInt(getActivity(), "complete_profile");
            int is_activated = metaDataModel.getIs_activated();
            ModelManager.getInstance().getCacheManager().setCompleteProfile(completeProfileStatus == 1);
            isCompleteProfile = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            if (isCompleteProfile && is_activated == 1) {
                settingButton.setVisibility(View.VISIBLE);
                incompleteProfileTopView.setVisibility(View.GONE);
                incompleteProfileDetailsView.setVisibility(View.GONE);
                ((SAMainActivity) getActivity()).showHide(true);
            } else {
                int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
                progressBar.setProgress(percentage);
                settingButton.setVisibility(View.GONE);
                incompleteProfileTopView.setVisibility(View.VISIBLE);
                if (ModelManager.getInstance().getCacheManager().getLast_nag_status().equalsIgnoreCase("open")) {
                    incompleteProfileDetailsView.setVisibility(View.VISIBLE);
                    showDetails.setImageResource(R.drawable.ic_caret_up);
                    getDataForProfileNag();
                } else {
                    showDetails.setImageResource(R.drawable.ic_caret_down);
                    incompleteProfileDetailsView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same decision as setProfileNag but without requesting nag data, so onResume and event 403
     * can call it without starting another request. On a complete profile it also stores "close"
     * as the last nag status and resets the caret to point down.
     */
    private void initialVisibilityOfSeekingNagBar() {
        try {
            int completeProfileStatus = SAPreferences.readInt(getActivity(), "complete_profile");
            int is_activated = metaDataModel.getIs_activated();
            ModelManager.getInstance().getCacheManager().setCompleteProfile(completeProfileStatus == 1);
            isCompleteProfile = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            if (isCompleteProfile && is_activated == 1) {
                settingButton.setVisibility(View.VISIBLE);
                incompleteProfileTopView.setVisibility(View.GONE);
                incompleteProfileDetailsView.setVisibility(View.GONE);
                ModelManager.getInstance().getCacheManager().setLast_nag_status("close");
                showDetails.setImageResource(R.drawable.ic_caret_down);
                ((SAMainActivity) getActivity()).showHide(true);
            } else {
                int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
                progressBar.setProgress(percentage);
                settingButton.setVisibility(View.GONE);
                incompleteProfileTopView.setVisibility(View.VISIBLE);
                if (ModelManager.getInstance().getCacheManager().getLast_nag_status().equalsIgnoreCase("open")) {
                    incompleteProfileDetailsView.setVisibility(View.VISIBLE);
                    showDetails.setImageResource(R.drawable.ic_caret_up);
                } else {
                    showDetails.setImageResource(R.drawable.ic_caret_down);
                    incompleteProfileDetailsView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches from loading to the card stack: stops and hides the shimmer, hides the main view
     * and all three overlay cards, and brings the stack forward.
     */
    private void handleSeekingCardVisi() {
        shimmer_view_container.setVisibility(View.GONE);
        shimmer_view_container.stopShimmer();
        shimmer_view_container.clearAnimation();
        mainView.setVisibility(View.GONE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        seekingCardsView.setVisibility(View.VISIBLE);
        mCardStackView.setVisibility(View.VISIBLE);
        mCardStackView.bringToFront();
    }

    /**
     * Current batch of cards, replaced from the cache on event 401; positions from
     * onCardDisappeared index into it, and the adapter receives this same list.
     */
    private ArrayList<SeekingProfileModel> seekingProfileModelArrayList;

    /**
     * Builds the adapter once and afterwards only hands it new data. A null or empty list, or a
     * first profile with is_discover_alert_out_of_criteria equal to 1, shows the out-of-cards
     * panel; in that last case the cards are still loaded behind it. Ends by restoring an expanded
     * details panel and running openAddOns.
     */
    private void setSwipeCardView() {
        if (seekingProfileModelArrayList != null) {
            if (!seekingProfileModelArrayList.isEmpty()) {
                countProfiles = seekingProfileModelArrayList.size();
                Timber.e("countProfile:->%s", countProfiles);
                if (cardStackAdapter == null) {
                    cardStackAdapter = new CardStackAdapter(getActivity(), this, seekingProfileModelArrayList);
                    mCardStackView.setAdapter(cardStackAdapter);
                } else {
                    cardStackAdapter.setData(seekingProfileModelArrayList);
                }
                if (seekingProfileModelArrayList.get(0).getIs_discover_alert_out_of_criteria() == 1) {
                    showOutOfCard();
                }
            } else {
                showOutOfCard();
            }
        } else {
            showOutOfCard();
        }

        if (showDetails.getDrawable().getConstantState().equals(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_caret_up).getConstantState())) {
            incompleteProfileDetailsView.setVisibility(View.VISIBLE);
            incompleteProfileDetailsView.bringToFront();
        }
        openAddOns();
    }

    /**
     * Programmatic swipe of the top card over 600 ms with acceleration. The animation setting
     * stays on the manager for later programmatic swipes, and onCardSwiped handles the like or
     * dislike just as for a manual drag.
     */
    public void swipeFunc(boolean isLike) {
        // Swipe right or left with animation
        Direction direction = isLike ? Direction.Right : Direction.Left;
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(direction)
                .setDuration(600)
                .setInterpolator(new AccelerateInterpolator())
                .build();

        //Set swipe animation
        manager.setSwipeAnimationSetting(setting);
        mCardStackView.swipe();
    }

    /**
     * Post-load sequence after every card list: status update on the host, the disclaimer modal
     * when flagged, the foreign-country check, the on-site message and new terms redirects, the
     * recovery-code request, the UGC agreement popup, the one-shot modal and finally the test
     * idling counter. All steps share one try, so an exception in an earlier step skips every
     * later one, the idling decrement included.
     */
    private void openAddOns() {
        try {
            if (metaDataModel != null)
                ((SAMainActivity) getActivity()).statusSet(metaDataModel.getCurrent_status(), metaDataModel.getPrevious_status(), false);
            if (metaDataModel != null) {
                NjAndCtModel njAndCtModel = metaDataModel.getNjAndCtModel();
                if (njAndCtModel.isShow_disclaimer_for_ct_and_nj_modal()) {
                    showDisclaimerNjAndCtPopUp(njAndCtModel.getBody_text(), njAndCtModel.getAcknowledge_label(),
                            njAndCtModel.getButton_label());
                }
            }
            callForeignCountryUpdateAPI();
            if (ModelManager.getInstance().getCacheManager().isIs_on_site_message())
                CommonUtility.redirecttoOnSite(requireActivity());
            if (ModelManager.getInstance().getCacheManager().isIs_new_tc())
                CommonUtility.redirecttoEuActiveConsent(getActivity(), false);
            if (!metaDataModel.getis_2fa_recovery_code_notified())
                seekingProfilesManager.getRecoveryCode(userUID);

            if (!metaDataModel.isIs_ugc_agreed()) {
                showPopupUGC();
            }
            showSbCtaModal();
            // Pairs with the increment in onViewCreated: the counter is raised only when idle and
            // lowered only when busy, so tests wait for the first card load.
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Routing when identity verification is not required: onboarding comes first; otherwise a
     * profile under review goes to the review screen, and a required liveness check goes to selfie
     * capture. Runs after every successful nag load (event 403).
     */
    private void redirectToOnboarding() {
        if (!metaDataModel.getIdvModel().isRequired()) {
            if (metaDataModel.getOnboardingData().getRequired()) {
                Intent intent = new Intent(requireActivity(), OnboardingHostActivity.class);
                intent.putExtra("route", "dashboard");
                startActivity(intent);
            } else {
                LivenessData livenessData = metaDataModel.getLivenessData();
                if (livenessData.is_profile_under_review()) {
                    startActivity(new Intent(requireActivity(), ProfileInReviewActivity.class));
                } else {
                    if (livenessData.getRequired()) {
                        startActivity(new Intent(requireActivity(), SelfieHostActivity.class));
                    }
                }
            }
        }
    }

    /**
     * Full-screen agreement dialog. Continue starts disabled and is enabled only while the switch
     * is on; it sends consent "1" and closes. The bottom text closes without sending anything. The
     * dialog is not shown when no activity is attached.
     */
    private void showPopupUGC() {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogThemeFullScreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ugc_agreement);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        TextView tv_bottom = dialog.findViewById(R.id.tv_bottom);
        TextView tv_top = dialog.findViewById(R.id.tv_top);
        SwitchCompat sw_agree = dialog.findViewById(R.id.sw_agree);
        MaterialButton button_cont = dialog.findViewById(R.id.button_cont);
        try {
            ImageSpan is = new ImageSpan(requireActivity(), R.drawable.ic_red_flag);
            SpannableString ss = new SpannableString(tv_top.getText());
            // The last 16 characters of the top text are replaced by the red flag icon before the
            // second description is appended; if the text is shorter, the exception is ignored and
            // the text stays as it was.
            ss.setSpan(is, tv_top.getText().length() - 16, tv_top.getText().length(), 0);
            tv_top.setText(ss);
            tv_top.append(" ");
            tv_top.append(getString(R.string.ugc_desc_two));

        } catch (Exception ignored) {
        }
        ViewFunctionsKt.disableButtonState(requireActivity(), button_cont);
        sw_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                value = "1";
                ViewFunctionsKt.enableButtonState(requireActivity(), button_cont);
            } else {
                value = "0";
                ViewFunctionsKt.disableButtonState(requireActivity(), button_cont);
            }
        });
        button_cont.setOnClickListener(v -> {
            if (value.equalsIgnoreCase("1")) {
                commonAPIManager.updateUgcConscent(mContext, userUID, "1");
                dialog.dismiss();
            }
        });
        tv_bottom.setOnClickListener(v -> dialog.dismiss());
        if (activity != null) {
            dialog.show();
        }

    }

    /**
     * Sends acknowledgement 0 as soon as the dialog is built, then 1 only when the box is checked
     * and accept is tapped; cancelling leaves only the 0 call made. Not shown when no activity is
     * attached.
     */
    private void showDisclaimerNjAndCtPopUp(String body, String acknowledgeLabel, String buttonLabel) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.disclaimer_for_ct_and_nj);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        TextView tvBody = dialog.findViewById(R.id.tvBody);
        AppCompatCheckBox cbAgree = dialog.findViewById(R.id.cbAgree);
        MaterialButton btnIAccept = dialog.findViewById(R.id.btnIAccept);
        tvBody.setText(body);
        cbAgree.setText(acknowledgeLabel);
        btnIAccept.setText(buttonLabel);
        aknowledgeUgc(0);
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) btnIAccept.setEnabled(true);
            else btnIAccept.setEnabled(false);
        });
        btnIAccept.setOnClickListener(view -> {
            if (cbAgree.isChecked()) {
                aknowledgeUgc(1);
                dialog.dismiss();
            }
        });

        if (activity != null) {
            dialog.show();
        }

    }

    private void aknowledgeUgc(int i) {
        commonAPIManager.acceptNjAndCtDisclaimer(userUID, i);
    }

    /**
     * Every listed view routes to onClick, which switches on the view id.
     */
    private void onClickListeners() {
        settingButton.setOnClickListener(this);
        searchMembers.setOnClickListener(this);
        showDetails.setOnClickListener(this);
        button_allow_location.setOnClickListener(this);
        resend_email_link.setOnClickListener(this);
        change_email_address.setOnClickListener(this);
        btn_nextSteps.setOnClickListener(this);
        buttonRetry.setOnClickListener(this);
        textViewCards.setOnClickListener(this);
        incompleteProfileDetailsView.setOnClickListener(this);
    }

    /**
     * Opens chat with the card at pos or an upsell screen. When any member can upgrade, premium
     * members, or activated members with a 100 percent profile, may chat; others go to the message
     * nag if attractive type, else to payments tagged "Seeking - Message". Otherwise premium or
     * approved is needed, and then an attractive account must also be activated and approved, a
     * generous one activated. Example: attractive, approved, not activated gets the nag. An
     * exception inside the try refreshes metadata instead.
     */
    public void redirectToMessages(int pos) {
        SeekingProfileModel seekingModelRedirectToChat = seekingProfileModelArrayList.get(pos);
        try {
            int is_approved = metaDataModel.getIs_approved();
            int is_premium = metaDataModel.getIs_premium();
            int is_activated = metaDataModel.getIs_activated();
            String account_type = metaDataModel.getAccount_type();
            int profileCompletionStatus = metaDataModel.getProfile_percentage();

            if (metaDataModel.isAny_member_can_upgrade()) {
                if (is_premium == 1 || (is_activated == 1 && profileCompletionStatus == 100)) {
                    Intent intent = new Intent(mContext, MessageConversationActivity.class);
                    intent.putExtra("covId", "");
                    intent.putExtra("memberUid", seekingModelRedirectToChat.getUid());
                    intent.putExtra("username", seekingModelRedirectToChat.getName());
                    intent.putExtra("age", seekingModelRedirectToChat.getAge());
                    intent.putExtra("sex", seekingModelRedirectToChat.getGender());
                    intent.putExtra("location", seekingModelRedirectToChat.getLocation_name());
                    intent.putExtra("imageUrl", seekingModelRedirectToChat.getProfile_pic_url());
                    startActivity(intent);
                } else {
                    if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                        startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                    } else {
                        Intent pmIntentMessage = new Intent(mContext, PaymentsActivity.class);
                        pmIntentMessage.putExtra("source", "Seeking - Message");
                        startActivity(pmIntentMessage);
                    }
                }
            } else {
                if (is_premium == 1 || is_approved == 1) {
                    if ((account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && is_activated == 1 && is_approved == 1) || (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE) && is_activated == 1)) {
                        Intent intent = new Intent(mContext, MessageConversationActivity.class);
                        intent.putExtra("covId", "");
                        intent.putExtra("memberUid", seekingModelRedirectToChat.getUid());
                        intent.putExtra("username", seekingModelRedirectToChat.getName());
                        intent.putExtra("age", seekingModelRedirectToChat.getAge());
                        intent.putExtra("sex", seekingModelRedirectToChat.getGender());
                        intent.putExtra("location", seekingModelRedirectToChat.getLocation_name());
                        intent.putExtra("imageUrl", seekingModelRedirectToChat.getProfile_pic_url());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                    }
                } else {
                    startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
                }
            }
        } catch (Exception ignored) {
            CommonUtility.updateMeta(mContext);
        }
    }

    /**
     * Raises the idling counter and shows the card area, then branches on permission: without both
     * location permissions the primer dialog and the location-off panel appear; with them the
     * walkthrough check runs and location is resolved. getLocation then runs again in every case,
     * showing the location-off panel whenever both providers are disabled.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        if (EspressoIdlingResource.getIdlingResource().isIdleNow()) {
            EspressoIdlingResource.increment();
        }
        showCards();
        if (!checkPermissionLocationPermission()) {
            showLocationPrimer();
            showLocationTurnedOff();
        } else {
            checkToShowWalkThrough();
            operateLoc();
        }
        getLocation();
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
    }

    // Full-screen primer shown before asking for location access
    private void showLocationPrimer() {
        mDialog = new Dialog(requireActivity(), R.style.DialogThemeFullScreen);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.fragment_location_primer);
        ImageView closeX = mDialog.findViewById(R.id.closeX);
        MaterialButton btnAllowLoc1 = mDialog.findViewById(R.id.bt_allow_loc);
        TextView tv_manually_fill = mDialog.findViewById(R.id.tv_manually_fill);

        // Both the manual-entry text and the close icon just dismiss the primer and run the
        // walkthrough check; only the allow button starts the location flow.
        tv_manually_fill.setOnClickListener(v -> {
            mDialog.dismiss();
            checkToShowWalkThrough();
        });
        closeX.setOnClickListener(v -> {
            mDialog.dismiss();
            checkToShowWalkThrough();
        });

        btnAllowLoc1.setOnClickListener(v -> {
            operateLoc();
        });

        mDialog.show();
    }

    /**
     * Full-screen rewind tutorial; its preference is set before showing, so onCardSwiped shows it
     * at most once.
     */
    private void showRewindPrimer() {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogThemeFullScreen);
        dialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rewind_tutorial);
        MaterialButton btnOkay = dialog.findViewById(R.id.bt_allow);
        btnOkay.setOnClickListener(v -> dialog.dismiss());
        SAPreferences.putBoolean(requireActivity(), "isShowRewind", true);
        dialog.show();
    }

    /**
     * Entry point for resolving location: permission first, then the provider check, then either
     * the current location or the settings prompt.
     */
    private void operateLoc() {
        if (checkPermissionLocationPermission()) {
            if (getLocation()) {
                accessLocationFromActivityResult();
            } else {
                displayLocationSettingsRequest();
            }
        } else {
            requestPermissionLocation();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Metadata is refreshed only if it had been loaded before. The isRegistered check stops a
        // second EventBus registration on repeated resumes, and setBackPress hands this fragment
        // to the host activity.
        if (metaDataModel != null) {
            metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
            initialVisibilityOfSeekingNagBar();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() != null)
            ((SAMainActivity) getActivity()).setBackPress(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shake detection stops while paused.
        if (shakeDetector != null) {
            stopDetector();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, paired with registering in onResume, keeps onEvent from touching
        // views after they are destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void stopDetector() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    public void startDetector() {
        if (shakeDetector != null) {
            shakeDetector.start(sensorManager);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops writing into the timer view once the fragment is gone.
        stopCountdown();
    }

    /**
     * True when the GPS or network provider is on. When both are off it also shows the
     * location-off panel, so calling it only as a test still changes the screen.
     */
    private boolean getLocation() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!gpsEnabled && !networkEnabled) {
            showLocationTurnedOff();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stored for shake(), the dialogs and the search-members click, which casts it to the host
        // activity.
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Retry reloads with no extra parameters; search members switches the host's bottom
        // navigation to index 0; the settings button and the cards text both open filters through
        // the launcher.
        switch (v.getId()) {
            case R.id.btn_nextSteps:
                callUserProfile();
                break;
            case R.id.buttonRetry:
                getSeekingProfiles("");
                break;
            case R.id.button_allow_location:
                operateLoc();
                break;
            case R.id.button_search_members:
                ((SAMainActivity) activity).setSelectedBottomNavigation(0);
                break;
            case R.id.button_setting:
            case R.id.textViewCards:
                redirectToFilters();
                break;
            case R.id.button_show_details:
                // Expanding stores "open", hides the host navigation with showHide(false) and
                // refreshes the nag steps; collapsing stores "close" and shows the navigation
                // again.
                if (isCurrentShowIncompleteProfileDetails) {
                    isCurrentShowIncompleteProfileDetails = false;
                    ModelManager.getInstance().getCacheManager().setLast_nag_status("open");
                    incompleteProfileDetailsView.setVisibility(View.VISIBLE);
                    incompleteProfileDetailsView.bringToFront();
                    showDetails.setImageResource(R.drawable.ic_caret_up);
                    getDataForProfileNag();
                    ((SAMainActivity) requireActivity()).showHide(false);
                } else {
                    ModelManager.getInstance().getCacheManager().setLast_nag_status("close");
                    incompleteProfileDetailsView.setVisibility(View.INVISIBLE);
                    showDetails.setImageResource(R.drawable.ic_caret_down);
                    isCurrentShowIncompleteProfileDetails = true;
                    ((SAMainActivity) requireActivity()).showHide(true);
                }
                break;
            case R.id.change_email_address:
                startActivity(new Intent(requireActivity(), ChangeEmailHostActivity.class));
                break;
            case R.id.resend_email_link:
                emailQueriesManager.resendEmailActivation(requireActivity());
                // The toast appears at once, before any answer to the resend request.
                Toast.makeText(requireActivity(), getString(R.string.verification_email), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the location settings API whether high-accuracy updates (10 s interval, 5 s fastest)
     * can run. On RESOLUTION_REQUIRED it opens the system dialog with request code 5; because the
     * activity starts it, the result goes to the activity's onActivityResult, not this fragment's
     * launcher. The client is disconnected as soon as any result arrives, and other status codes
     * show nothing.
     */
    private void displayLocationSettingsRequest() {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(settingsResult -> {
            final Status status = settingsResult.getStatus();
            googleApiClient.disconnect();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    CommonUtility.showSnackBarTop(parent, "Location is already turned on.");
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        if (getActivity() != null) {
                            status.startResolutionForResult(getActivity(), 5);
                        } else {
                            CommonUtility.showSnackBarTop(parent, "Please upgrade your google play services.");
                        }
                    } catch (Exception e) {
                        CommonUtility.showSnackBarTop(parent, "Please upgrade your google play services.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    CommonUtility.showSnackBarTop(parent, "This feature is not available for your device.");
                    break;
            }
        });
    }


    /**
     * Opens the match screen for a liked member whose profile is marked favourite; called from
     * onCardSwiped.
     */
    public void checkForFavorite(String memberUid, String memberProfilePic, String memberName, String memberAge, String memberLocation, String memberGender, String memberOnlineStatus)
    {
        Intent intent = new Intent(getActivity(), SeekingMatchActivity.class);
        intent.putExtra("memId", memberUid);
        intent.putExtra("memPicUrl", memberProfilePic);
        intent.putExtra("memAge", memberAge);
        intent.putExtra("memName", memberName);
        intent.putExtra("memLocation", memberLocation);
        intent.putExtra("memGender",memberGender);
        intent.putExtra("memOnlineStatus",memberOnlineStatus);
        startActivity(intent);

    }

    /**
     * Hides the stack and drops its child views.
     */
    private void reset() {
        if (mCardStackView != null) {
            mCardStackView.setVisibility(View.GONE);
            mCardStackView.removeAllViews();
        }
    }


    /**
     * Rate limit on likes; left swipes are ignored. Example: first like at t=0 and the 20th at
     * t=50 s gives diffSwiping 50, at most 60 with 20 entries, so the first warning shows. If the
     * 20th comes at t=70 s instead, the list is cleared and counting restarts.
     */
    private void checkSpamPrevention(Boolean like) {
        Date date = new Date();
        if (like) {
            listSpamPreventionFavorite.add(new Date());
            long diffSwiping = (date.getTime() - listSpamPreventionFavorite.get(0).getTime()) / 1000;
            Timber.e("diffSwiping==>%s", diffSwiping);
            if (!isFirstShown) {
                if (diffSwiping <= 60) {
                    if (listSpamPreventionFavorite.size() >= 20) {
                        isFirstShown = true;
                        showSpamPrevention1Card();
                    }
                } else {
                    isFirstShown = false;
                    listSpamPreventionFavorite = new ArrayList<>();
                }
            } else {
                // Second tier after the first warning: 40 likes whose first is at most 120 s old
                // show the blocking card, reset the window and, one second later, call
                // callForBlock for the last swiped member.
                if (diffSwiping <= 120) {
                    if (listSpamPreventionFavorite.size() >= 40) {
                        showSpamPrevention2Card();
                        isFirstShown = false;
                        listSpamPreventionFavorite = new ArrayList<>();
                        new Handler().postDelayed(() -> callForBlock(), 1000);
                    }
                }
            }
            // Once the window is older than 120 s the count restarts in either tier.
            if (diffSwiping > 120) {
                isFirstShown = false;
                listSpamPreventionFavorite = new ArrayList<>();
            }
        }
    }


    /**
     * The walkthrough shows only while the isShowedWalkthrough flag is unset, and the flag is
     * saved right after committing, so it appears once. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    private void checkToShowWalkThrough() {
        isShowedWalkThrough = Utils.getBooleanForKey(getContext(), "isShowedWalkthrough");
        if (!isShowedWalkThrough) {
            WalkThroughFragment fragment = WalkThroughFragment.newInstance();
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(fragment, "").commitAllowingStateLoss();
            Utils.saveBooleanForKey(getContext(), true, "isShowedWalkthrough");
        }
    }


    /**
     * Shows the out-of-cards card above the main view, hiding the stack and both spam cards.
     */
    private void showOutOfCard() {
        mainView.setVisibility(View.VISIBLE);
        seekingCardsView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        outOfCardCardView.setVisibility(View.VISIBLE);
        mainView.bringToFront();
        outOfCardCardView.bringToFront();
    }

    /**
     * First spam warning. It sets the shared card's title, description, lights image and
     * background; its OK button returns to the card stack.
     */
    private void showSpamPrevention1Card() {
        mainView.setVisibility(View.VISIBLE);
        seekingCardsView.setVisibility(View.INVISIBLE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.VISIBLE);
        shimmer_view_container.setVisibility(View.GONE);
        view_of_cart_top_spam1.setBackgroundColor(getActivity().getResources().getColor(R.color.backgroundf5));
        tvTitle.setText(getString(R.string.whoa_slow_down));
        tvDescription.setText(getString(R.string.spam_prevention1_description));
        image_lights.setImageResource(R.drawable.ic_lights);
        mainView.bringToFront();
        spamPrevention1CardView.bringToFront();
        MaterialButton btn_ok_gotcha = rootView.findViewById(R.id.button_ok_gotcha);
        btn_ok_gotcha.setOnClickListener(v -> unShowSpamPreventionCard());
    }

    /**
     * Reuses the first spam card layout with a globe image, a different background and
     * outside-location text; OK behaves the same way.
     */
    public void showOutOfLocationCards() {
        mCardStackView.setVisibility(View.INVISIBLE);
        seekingCardsView.setVisibility(View.INVISIBLE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.VISIBLE);
        spamPrevention1CardView.bringToFront();
        view_of_cart_top_spam1.setBackgroundColor(getActivity().getResources().getColor(R.color.outside_loc));
        tvTitle.setText(getString(R.string.more_sugar));
        tvDescription.setText(getString(R.string.outside_country_loc));
        image_lights.setImageResource(R.drawable.globe);
        MaterialButton btn_ok_gotcha = rootView.findViewById(R.id.button_ok_gotcha);
        btn_ok_gotcha.setOnClickListener(v -> unShowSpamPreventionCard());
    }

    /**
     * No dismiss handler is set for this second warning here; it stays until another panel change
     * replaces it.
     */
    private void showSpamPrevention2Card() {
        mainView.setVisibility(View.VISIBLE);
        seekingCardsView.setVisibility(View.INVISIBLE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.VISIBLE);
        shimmer_view_container.setVisibility(View.GONE);
        fragmentContainerLocation.setVisibility(View.INVISIBLE);
        mainView.bringToFront();
        spamPrevention2CardView.bringToFront();
    }

    /**
     * Sends likeSeekProfile with its last argument true for MemberUidBlock, where a normal like in
     * onCardSwiped passes false.
     */
    private void callForBlock() {
        Timber.e("lastMemberUid==>" + MemberUidBlock);
        seekingProfilesManager.likeSeekProfile(mContext, userUID, MemberUidBlock, true);
    }

    /**
     * Hides all overlays and shows the stack again.
     */
    private void unShowSpamPreventionCard() {
        seekingCardsView.setVisibility(View.INVISIBLE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        seekingCardsView.setVisibility(View.VISIBLE);
        mCardStackView.setVisibility(View.VISIBLE);
        seekingCardsView.bringToFront();
    }

    private void showCards() {
        seekingCardsView.setVisibility(View.VISIBLE);
        fragmentContainerLocation.setVisibility(View.INVISIBLE);
        seekingCardsView.bringToFront();
    }

    /**
     * Location-off panel: main view and location container in front, overlay cards and shimmer
     * hidden.
     */
    private void showLocationTurnedOff() {
        mainView.bringToFront();
        mainView.setVisibility(View.VISIBLE);
        fragmentContainerLocation.bringToFront();
        fragmentContainerLocation.setVisibility(View.VISIBLE);
        outOfCardCardView.setVisibility(View.INVISIBLE);
        spamPrevention1CardView.setVisibility(View.INVISIBLE);
        spamPrevention2CardView.setVisibility(View.INVISIBLE);
        shimmer_view_container.setVisibility(View.GONE);
    }

    /**
     * Receives results on the main thread, and each handled key first dismisses the shared
     * progress dialog. 401 loads cards from the cache; 402 shows the blocking card when the
     * message contains "swipe blocked", else an alert; 403 and 404 update the profile banner;
     * 40101013 returns to login; 5423 shows the foreign-access dialog; 67507 shows an error and
     * the offline panel when offline; 40301060 forces a password reset; 8338 shows a recovery
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getKey()) {
            case 401: // seeking members list loaded
                CommonUtility.dismissProgressDialog();
                seekingProfileModelArrayList = ModelManager.getInstance().getCacheManager().getSeekingProfileModelArrayList();
                // Metadata is reloaded together with the list because setSwipeCardView and
                // openAddOns read it.
                metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                handleSeekingCardVisi();
                setSwipeCardView();
                break;
            case 402: // seeking members list failed
                CommonUtility.dismissProgressDialog();
                if (eventBean.getAdditionalMessage().contains("swipe blocked")) {
                    showSpamPrevention2Card();
                } else {
                    CommonUtility.showAlert(mContext, eventBean.getResponse(), eventBean.getAdditionalMessage());
                }
                break;
            case 403: // profile nag steps loaded
                CommonUtility.dismissProgressDialog();
                try {
                    ((SAMainActivity) getActivity()).updateCount();
                    if (eventBean.getResponse() != null) {
                        // The response is a step key such as "photo"; getStepName turns it into
                        // the label used in the next-step button.
                        btnShowTagName = getStepName(getActivity(), eventBean.getResponse());
                    }
                    metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                    if (metaDataModel != null) {
                        initialVisibilityOfSeekingNagBar();
                    }
                } catch (Exception ignored) {
                }
                // Runs even if the block above threw, so the progress bar and steps still update.
                int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
                progressBar.setProgress(percentage);
                setNagSteps();
                redirectToOnboarding();
                break;
            case 404: // profile nag steps failed
                CommonUtility.dismissProgressDialog();
                try {
                    metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                    if (metaDataModel != null) {
                        setProfileNag();
                        initialVisibilityOfSeekingNagBar();
                    }
                } catch (Exception ignored) {
                }
                break;
            case 40101013: // authentication failed
                CommonUtility.dismissProgressDialog();
                startActivity(new Intent(getActivity(), AuthHostActivity.class));
                getActivity().finish();
                break;
            case 5423: // unauthorized access from other countries
                CommonUtility.dismissProgressDialog();
                String dataForcountryException = eventBean.getTagFragment();
                try {
                    // Expects a JSON body whose response object has
                    // un-authorized-access-log-locations as a string; a parse failure or missing
                    // key skips the dialog, and an empty string shows nothing.
                    JSONObject jsonObject = new JSONObject(dataForcountryException);
                    JSONObject response = jsonObject.getJSONObject("response");
                    String location = response.getString("un-authorized-access-log-locations");
                    if (!location.isEmpty())
                        callDialogForForeignCountry(location);
                } catch (Exception ignored) {
                }
                break;
            case 67507: // request error
                CommonUtility.dismissProgressDialog();
                CommonUtility.showAlert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
                if (!CommonUtility.isNetworkAvailable(mContext)) {
                    internetVisibility();
                }
                break;
            case 40301060: // password reset required
                CommonUtility.dismissProgressDialog();
                showAlertForAccessPassAttempt(getString(R.string.security_reset_pwd), getString(R.string.security_reset_pass_desc));
                break;
            case 8338: // recovery code received
                CommonUtility.dismissProgressDialog();
                if (eventBean.getTagFragment() != null)
                    showRecoveryCodePopup(eventBean.getTagFragment());
                break;
        }
    }

    /**
     * Shows the code; OK submits an empty map for verification when online or shows a snackbar
     * when offline, and closes in both cases.
     */
    public void showRecoveryCodePopup(String recoveryCode) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.recovery_code_show_popup);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        MaterialButton btn_okay = dialog.findViewById(R.id.button_okay);
        RelativeLayout out_lay = dialog.findViewById(R.id.out_lay);

        TextView textViewRecoveryCode = dialog.findViewById(R.id.textViewRecoveryCode);
        textViewRecoveryCode.setText(recoveryCode);
        btn_okay.setOnClickListener(view -> {
            HashMap<String, Object> hashMap = new HashMap<>();
            if (CommonUtility.isNetworkAvailable(getActivity()))
                ModelManager.getInstance().getSecurityQuestionsManager().submitForVerifyRecoveryCode(userUID, hashMap);
            else {
                CommonUtility.showSnackBar(out_lay, Constants.INTERNET_MESSAGE);
            }
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Both buttons clear all local data and finish the activity; the positive one opens password
     * recovery, the negative one the login screen. The reminder request is sent as soon as the
     * alert is shown, before any button is tapped.
     */
    private void showAlertForAccessPassAttempt(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.resend_email),
                        (dialog, which) -> {
                            dialog.dismiss();
                            CommonUtility.clearAllData(getActivity());
                            getActivity().startActivity(new Intent(getActivity(), ForgotPasswordHostActivity.class));
                            getActivity().finish();
                        })
                .setNegativeButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    CommonUtility.clearAllData(getActivity());
                    getActivity().startActivity(new Intent(getActivity(), AuthHostActivity.class));
                    getActivity().finish();
                });
        AlertDialog alert = builder.create();
        alert.show();
        callAPIGentleReminder();
    }

    /**
     * Sends the account email with platform "android" to the forgot-password request, only when
     * online.
     */
    private void callAPIGentleReminder() {
        HashMap<String, Object> hashMap = new HashMap<>();
        String email = metaDataModel.getEmail();
        try {
            hashMap.put("email", email);
            hashMap.put("platform", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            saAuthManager.makeRequestForForgetPassword(hashMap);
        }
    }

    /**
     * Maps a step key to its string resource; an unknown key yields an empty string, leaving the
     * next-step button with no step name.
     */
    public String getStepName(Context context, String stepName) {
        String content = "";
        switch (stepName) {
            case "basic":
                content = context.getString(R.string.basic);
                break;
            case "photo":
                content = context.getString(R.string.photo);
                break;
            case "desc":
                content = context.getString(R.string.desc);
                break;
            case "personal":
                content = context.getString(R.string.personal);
                break;
            case "appearance":
                content = context.getString(R.string.appearance);
                break;
            case "location":
                content = context.getString(R.string.location_nag);
                break;
        }
        return content;
    }

    /**
     * Opens filter settings through the launcher so result code 1 can reload cards with the saved
     * filters.
     */
    private void redirectToFilters() {
        Intent intent = new Intent(getActivity(), SeekingSettingActivity.class);
        intent.putExtra("statusOpenOther", "1");
        launcher.launch(intent);
    }

    public void accessLocationFromActivityResult() {
        getLatLonCurrent();
    }

    /**
     * Falls back to the primary location only when both permissions are denied. Otherwise it uses
     * the host activity's location client: a last known location goes straight to
     * processApplyingLoc, while a null one starts FetchLocationUpdates with this fragment as
     * listener, ending in onLocationResult. If the host returns no client, nothing loads. A
     * detached fragment uses the primary location or no location.
     */
    private void getLatLonCurrent() {
        if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            applyFromPrimaryLocation();
            return;
        }
        if (getActivity() != null) {
            if (((SAMainActivity) getActivity()).instanceOfApiClientLocation() != null) {
                ((SAMainActivity) getActivity()).instanceOfApiClientLocation().getLastLocation().addOnSuccessListener(getActivity(), location -> {
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        //applying last known lat lon location
                        processApplyingLoc(true, String.valueOf(latitude), String.valueOf(longitude));
                    } else {
                        //fall back to location updates
                        FetchLocationUpdates.getInstance().startLocationUpdates(getActivity(), this);
                    }
                });
            }
        } else {
            if (checkIfUserHasPrimaryLocation()) {
                applyFromPrimaryLocation();
            } else {
                processApplyingLoc(false, "", "");
            }
        }

    }


    /**
     * Uses the first cached search location; the list must not be empty, since get(0) throws
     * otherwise.
     */
    private void applyFromPrimaryLocation() {
        SearchLocationModel searchLocationModel = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.get(0);
        Timber.e("locationPermissionResultDeniedAndAppliedFromPrimary");
        processApplyingLoc(true, searchLocationModel.getLat(), searchLocationModel.getLon());
    }

    /**
     * True when the cached list exists and has at least one entry; any exception while reading it
     * counts as false.
     */
    private Boolean checkIfUserHasPrimaryLocation() {
        boolean searchLocationModel = false;
        try {
            ArrayList<SearchLocationModel> searchLocationModelList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
            if (searchLocationModelList != null && !searchLocationModelList.isEmpty()) {
                searchLocationModel = true;
            }
        } catch (Exception e) {
            searchLocationModel = false;
        }
        return searchLocationModel;
    }


    /**
     * Example: lat "40.5" and lon "-3.7" give "lat=40.5&lon=-3.7&radius=100", cached as the search
     * string. If has_seeking_filter is already set, cards load with no extra parameters; otherwise
     * they load with this string plus save=true, the same values are saved as the filter map and
     * the preference is set, so that path runs once. Without a location, cards load with no extra
     * parameters.
     */
    private void processApplyingLoc(boolean isHasLoc, String lat, String lon) {
        //if user has location
        if (isHasLoc) {
            String locParamString = "lat=" + lat + "&lon=" + lon + "&radius=100";
            Timber.e("locParamString==>%s", locParamString);
            ModelManager.getInstance().getCacheManager().setSeekingSearchString(locParamString);
            boolean hasFilterData = SAPreferences.getBoolean(mContext, "has_seeking_filter");
            if (hasFilterData) {
                getSeekingProfiles("");
            } else {
                //Save filter if ever save=true not found once
                getSeekingProfiles(locParamString + "&save=true");
                interceptFilterAndChnToParams(locParamString);
                SAPreferences.putBoolean(mContext, "has_seeking_filter", true);
            }
        } else {
            getSeekingProfiles("");
        }
    }

    /**
     * Consecutive left swipes, reset to 0 by any right swipe; the rewind tutorial triggers at
     * exactly 5.
     */
    private int countForRewind = 0;
    /**
     * Set in onCardSwiped to whether the last swipe went right; undo rewinds only when it is
     * false.
     */
    private boolean isLastSwipedLeft = true;
    /**
     * Adapter position of the last card reported by onCardDisappeared, used by onCardSwiped to
     * find the swiped profile.
     */
    private int positionSwiped = 0;
    private TrackMixpanelEventsViewModel trackMixpanelEventsViewModel;
    private SaAuthManager saAuthManager;
    /**
     * Single countdown instance; null means none is running, which showCountDownTimer requires
     * before starting one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Parses dateTime as yyyy-MM-dd'T'HH:mm:ss in GMT and counts down from now to that moment. If
     * parsing fails, the end time stays 0 before the current time is subtracted.
     */
    public void showCountDownTimer(String dateTime, TextView textView) {
        if (countDownTimer == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            long finalTimeToStop = 0;
            try {
                finalTimeToStop = format.parse(dateTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long currentTimeMillis = System.currentTimeMillis();
            startTimer(finalTimeToStop - currentTimeMillis);
        }
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startTimer(long finalTimeToStop) {
        // Ticks once per second for the given number of milliseconds.
        countDownTimer = new CountDownTimer(finalTimeToStop, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms left gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                // seconds, shown as "01:02:05". Hours are not wrapped at 24, so 26 hours left
                // shows as "26:00:00".
                String shortTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                if (timerView != null) {
                    SpannableString time = new SpannableString(shortTime);
                    SpannableString free = new SpannableString(getString(R.string.free));
                    time.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.saRed2)), 0, shortTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    time.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    free.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, free.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(getString(R.string.complete_profile_within) + " ");
                    ssb.append(time);
                    ssb.append(" " + getString(R.string.get_a) + " ");
                    ssb.append(free);
                    ssb.append(" " + getString(R.string.boost_free));
                    timerView.setText(ssb);
                }
            }

            // Clearing the field lets a later showCountDownTimer start a new timer.
            public void onFinish() {
                stopCountdown();
            }
        }.start();
    }

    //Location result delivered by FetchLocationUpdates.
    @Override
    public void onLocationResult(Location location) {
        // Called by FetchLocationUpdates after a null last known location. A null result falls
        // back to the primary location, then to no location.
        if (location != null) {
            Timber.e("location" + "==>latitude==>" + location.getLatitude() + "longitude==>" + location.getLongitude());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            processApplyingLoc(true, String.valueOf(latitude), String.valueOf(longitude));
        } else {
            //USING PRIMARY LOCATION
            if (checkIfUserHasPrimaryLocation()) {
                applyFromPrimaryLocation();
            } else {
                processApplyingLoc(false, "", "");
            }
        }
    }

    // Called when a card is swiped
    @Override
    public void onCardSwiped(Direction direction) {
        // Only a right swipe counts as a like; the direction is compared by its enum name.
        boolean swipedLeftOrRight = direction.name().equalsIgnoreCase("right");
        isLastSwipedLeft = swipedLeftOrRight;
        if (countProfiles != 0) {
            countProfiles--;
        }
        Timber.e("countSwiped:->%s", countProfiles);
        if (!swipedLeftOrRight) {
            countForRewind += 1;
            if (countForRewind == 5) {
                if (!SAPreferences.getBoolean(getActivity(), "isShowRewind")) {
                    showRewindPrimer();
                }
            }
        } else {
            countForRewind = 0;
        }
        // Relies on positionSwiped having been stored by onCardDisappeared for the card that just
        // left the stack.
        SeekingProfileModel seekingProfileModel = seekingProfileModelArrayList.get(positionSwiped);
        MemberUidBlock = seekingProfileModel.getUid();
        // Right swipe: like call, match screen for favourites and an analytics event. Left swipe:
        // dislike call.
        if (swipedLeftOrRight) {
            seekingProfilesManager.likeSeekProfile(mContext, userUID, seekingProfileModel.getUid(), false);
            if (seekingProfileModel.is_favourite()) {
                checkForFavorite(seekingProfileModel.getUid(), seekingProfileModel.getProfile_pic_url(), seekingProfileModel.getName(), seekingProfileModel.getAge(), seekingProfileModel.getLocation_name(), seekingProfileModel.getGender(), seekingProfileModel.getIs_online());
            }
            trackMixpanelEventsViewModel.trackMixpanelEvents(trackMixpanelEventsViewModel.getProfileFavPayload("Seeking Discover", userUID, seekingProfileModel.getUid()));
        } else {
            seekingProfilesManager.dislikeSeekProfile(mContext, userUID, seekingProfileModel.getUid());
        }
        checkSpamPrevention(swipedLeftOrRight);
        // When the batch count reaches 0, a fresh load starts after 500 ms; example: 10 cards and
        // 10 swipes give 0 and trigger it.
        if (countProfiles == 0) {
            new Handler().postDelayed(() -> getSeekingProfiles(""), 500);
        }
    }

    @Override
    public void onCardDisappeared(View view, int i) {
        // Stores the adapter position of the card leaving the stack for onCardSwiped.
        this.positionSwiped = i;
        Timber.e("onCardDisappeared:->%s", i);
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardAppeared(View view, int i) {
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public void onCardDragging(Direction direction, float v) {
    }

}
