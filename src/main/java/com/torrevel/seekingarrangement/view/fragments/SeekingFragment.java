/*
 * Runs the swipe screen for browsing other members' profiles, along with a bar that nags the user
 * to finish their own profile, a location-off panel and two anti-spam cards. On creation it asks
 * for the nag steps. Results come back through the EventBus handler onEvent, keyed by number, and
 * the shared CacheManager holds the data each step reads. A nag result (403 or 404) can start a
 * location fix, which builds a lat/lon search string and asks for profiles. The profile result
 * (401) fills the card stack from the cache. Right swipes are timed to show spam cards, and
 * running out of cards triggers a reload. Several panels share one screen, so each show method
 * sets the visibility of the others and uses bringToFront to decide which is on top.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SeekingProfilesManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileTopModel;
import com.torrevel.seekingarrangement.models.SeekingProfileModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.GPSTrackerNew;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.discovertutorial.WalkThroughFragment;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.Utils;
import com.torrevel.seekingarrangement.view.activities.ContextualNagMessage1Activity;
import com.torrevel.seekingarrangement.view.activities.MessageConversationActivity;
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.activities.SeekingMatchActivity;
import com.torrevel.seekingarrangement.view.activities.SeekingProfilePhotoViewActivity;
import com.torrevel.seekingarrangement.view.activities.SeekingSettingActivity;
import com.torrevel.seekingarrangement.view.activities.UpdateEmailActivity;
import com.torrevel.seekingarrangement.view.activities.UserProfileActivity;
import com.torrevel.seekingarrangement.view.adapters.SeekingIncompleteProfileAdapter;
import com.torrevel.seekingarrangement.view.card.SeekingCard;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also listens for card removal on the swipe view through ItemRemovedListener; its doneSwipe
 * callback drives the reload and the spam checks.
 */
public class SeekingFragment extends BaseFragment implements View.OnClickListener, ItemRemovedListener {

  /**
   * Request code shared by requestPermissionLocation and onRequestPermissionsResult, so the result
   * can be matched to the fine-plus-coarse location request.
   */
  private final int PERMISSION_REQUEST_CODE = 1; ///For Location
  public TextView numberOfStepLeftTextView, descriptionTextView;
  View rootView, incompleteProfileDetailsView, incompleteProfileTopView, seekingCardsView, fragmentContainerLocation, mainView;
  private ImageButton settingButton;
  ImageButton showDetails;
  Button searchMembers;
  private Button button_allow_location, button3, button4;
  private ConstraintLayout parent;
  private ProgressBar progressBar;
  GPSTrackerNew gps;
  private Fragment mFrag;
  private UserProfileManager userProfileManager;
  private SeekingProfilesManager seekingProfilesManager;
  private ConstraintLayout view_root, constraintLayout11, view_change_email, view_resend_email;
  private Context mContext;
  private TextView tvShowTimer, textView10;
  private String timeLeft;
  private CountDownTimer countDownTimer;
  private String numberOfStepLeft;
  private RecyclerView recyclerView;
  Activity activity;
  private ImageView image_logo_wide;
  FragmentManager fragmentManager;
  CardView outOfCardCardView, spamPrevention1CardView, spamPrevention2CardView;

  ///For Card
  private SwipePlaceHolderView mSwipeView;
  private PublisherInterstitialAd mPublisherInterstitialAd;
  EmailQueriesManager emailQueriesManager;

  /**
   * Mirrors the cached complete-profile flag, refreshed from the "complete_profile" preference
   * each time the nag bar visibility is recomputed.
   */
  Boolean isCompleteProfile = false;
  Boolean isShowedWalkthrough = false;
  /**
   * Timestamps of recent right swipes. Index 0 is the start of the current window, which
   * checkSpamPrevention measures against.
   */
  ArrayList<Date> listSpamPreventionFavorite = new ArrayList<Date>();
  /**
   * Cards left in the current batch. It is -1 until setSwipeCardView loads a batch, and doneSwipe
   * reloads when it reaches exactly 0.
   */
  int countProfiles = -1;
  int countAd = 0;
  /**
   * True once the first spam card has been shown in the current window; it switches
   * checkSpamPrevention from the 20-in-60-seconds rule to the 40-in-120-seconds rule.
   */
  boolean isFirstShown = false;
  boolean isLocation = false;
  /**
   * Becomes true on the first tap of the details toggle. After that, nag results (403/404) no
   * longer start a location fix.
   */
  boolean isNagFirstTime = false;
  /**
   * Uid of the last profile added to the stack, sent by callForBlockAFterFortyinArow after the
   * second spam card.
   */
  private String MemberUidBlock = "";

  /**
   * Inverted sense: true means the details panel is hidden and the next tap opens it; false means
   * the next tap closes it.
   */
  private boolean isCurrentShowIncompleteProfileDetails = true;


  public SeekingFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_seeking, container, false);
    mContext = getActivity();
    mFrag = this;
    init(rootView);
    return rootView;
  }

  /**
   * Binds every view once per view creation. The managers come from the ModelManager singleton, so
   * all their results land in its shared cache. The click listeners are attached before the
   * network nag request starts.
   */
  private void init(View rootView) {
    userProfileManager = ModelManager.getInstance().getUserProfileManager();
    seekingProfilesManager = ModelManager.getInstance().getSeekingProfilesManager();
    emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();
    fragmentManager = getFragmentManager();
    parent = (ConstraintLayout) rootView.findViewById(R.id.parent);
    settingButton = (ImageButton) rootView.findViewById(R.id.button_setting);
    searchMembers = (Button) rootView.findViewById(R.id.button_search_members);
    showDetails = (ImageButton) rootView.findViewById(R.id.button_show_details);
    button_allow_location = (Button) rootView.findViewById(R.id.button_allow_location);
    incompleteProfileTopView = rootView.findViewById(R.id.view_incomplete_profile_top);
    incompleteProfileDetailsView = rootView.findViewById(R.id.view_incomplete_profile_main);
    mainView = rootView.findViewById(R.id.view_main);
    fragmentContainerLocation = rootView.findViewById(R.id.fragmentContainerLocation);
    seekingCardsView = rootView.findViewById(R.id.view_seeking_cards);
    outOfCardCardView = (CardView) rootView.findViewById(R.id.card_out_of_matches);
    spamPrevention1CardView = (CardView) rootView.findViewById(R.id.card_spam_prevention1);
    spamPrevention2CardView = (CardView) rootView.findViewById(R.id.card_spam_prevention2);
    progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
    progressBar.setProgress(0);
    view_root = (ConstraintLayout) rootView.findViewById(R.id.view_root);
    textView10 = (TextView) rootView.findViewById(R.id.textView10);
    numberOfStepLeftTextView = (TextView) rootView.findViewById(R.id.text_number_of_step_left);
    descriptionTextView = (TextView) rootView.findViewById(R.id.text_description);
    constraintLayout11 = (ConstraintLayout) rootView.findViewById(R.id.constraintLayout11);
    view_change_email = (ConstraintLayout) rootView.findViewById(R.id.view_change_email);
    view_resend_email = (ConstraintLayout) rootView.findViewById(R.id.view_resend_email);
    button4 = (Button) rootView.findViewById(R.id.button4);
    button3 = (Button) rootView.findViewById(R.id.button3);
    image_logo_wide = (ImageView) rootView.findViewById(R.id.image_logo_wide);
    onClicklistners();
    String account_type = SAPreferences.readString(getActivity(), "account_type");
    String is_premium = SAPreferences.readString(getActivity(), "is_premium");
    String ip_country = SAPreferences.readString(mContext, "ip_country");
    // Starts the nag-step request. Its 403/404 result is what later leads on to location and
    // profile loading in onEvent.
    getDataForProfileNag();
    setTextAtqUserTypeAndPreferences();
    showalertifreactivated();
    setLogoOnBasedLocale();
  }

  private void showalertifreactivated() {

    // A cached reactivated value of 1 shows a one-time welcome-back alert; any other value shows
    // nothing.
    if (ModelManager.getInstance().getCacheManager().getReactivated() == 1) {
      CommonUtility.showalert(getContext(), getString(R.string.welcome_back),
          getString(R.string.welcome_back_reactive));
    }
  }

  private void setLogoOnBasedLocale() {

    // Locale.toString gives forms such as "zh_TW" or "zh_TW_#Hant". contains matches both, so the
    // three Chinese regions get the localized logo and every other locale gets the wide logo.
    String language = Locale.getDefault().toString();
    if (language.contains("zh_HK") || language.contains("zh_CN") || language.contains("zh_TW")) {
      image_logo_wide.setImageResource(R.mipmap.sa_logo_china);
    } else {
      image_logo_wide.setImageResource(R.drawable.sa_logo_wide);
    }
  }

  private void loadAd() {
  }

  /**
   * Does the profile request only when the network is up. Otherwise it dismisses any progress
   * dialog that callers such as doneSwipe or onActivityResult showed before calling, so the dialog
   * does not stay on screen.
   */
  private void getSeekingProfiles(String searchString) {
    if (CommonUtility.isNetworkAvailable(getActivity())) {
      String memberId = SAPreferences.readString(getActivity(), "uid");
      // The search string may be empty (no usable fix) or a "lat=..&lon=..&radius=100" query built
      // in getLatLonCurrent.
      seekingProfilesManager.getProfileForSeekingResults(getActivity(), memberId, searchString);
    } else {
      CommonUtility.dismissProgressDialog();
      CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }
  }

  /**
   * Asks the user profile manager for the incomplete-profile steps. With no network it only shows
   * the offline snackbar, so the nag bar keeps whatever it last showed.
   */
  private void getDataForProfileNag() {
    if (CommonUtility.isNetworkAvailable(getActivity())) {
      userProfileManager.getUserNagStepsIfIncomplete(getActivity());
    } else {
      CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }
  }

  /**
   * Redraws the nag details from the cache after a 403 event. Comparing the caret drawable's
   * constant state with ic_caret_up is how the code tells whether the details panel is currently
   * open; if it is, the panel is raised above the cards.
   */
  private void setNagSteps() {
    if (showDetails.getDrawable().getConstantState()
        .equals(getResources().getDrawable(R.drawable.ic_caret_up).getConstantState())) {
      incompleteProfileDetailsView.setVisibility(View.VISIBLE);
      incompleteProfileDetailsView.bringToFront();
    }
    updateTopSteps();
    recyclerView = (RecyclerView) rootView.findViewById(R.id.rvSeekingIncompleteProfile);
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    recyclerView.setLayoutManager(layoutManager);
    // The adapter gets this fragment as well as the cached step items, so rows can call back into
    // it, for example through callUserProfile.
    SeekingIncompleteProfileAdapter seekingIncompleteProfileAdapter = new SeekingIncompleteProfileAdapter(getSampleArrayList(), this);
    recyclerView.setAdapter(seekingIncompleteProfileAdapter);
  }

  /**
   * Request code 6 pairs with the resultCode 6 branch of onActivityResult, which reloads the nag
   * steps when the profile screen returns that code.
   */
  public void callUserProfile() {
    Intent i = new Intent(getActivity(), UserProfileActivity.class);
    i.putExtra("tag", "seeking");
    startActivityForResult(i, 6);
  }

  /**
   * True only when both fine and coarse location are granted; either one missing counts as not
   * granted.
   */
  private boolean checkPermissionLocationPermission() {
    int result =
        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    int result1 = ContextCompat.checkSelfPermission(getActivity(),
        Manifest.permission.ACCESS_COARSE_LOCATION);
    return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
  }

  private void requestPermissionLocation() {
    requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION }, PERMISSION_REQUEST_CODE);
  }

  /**
   * Handles the answer to requestPermissionLocation. Both permissions must be granted. Then, if a
   * provider is on, a progress dialog is shown and a fix plus profile search starts; with both
   * providers off the activity's settings alert is shown with argument "2".
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_REQUEST_CODE:
        // An empty grantResults array, which can happen when the request is interrupted, is
        // treated the same as a denial.
        if (grantResults.length > 0) {
          boolean locationAccepted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
          boolean locationAccepted_1 = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
          if (locationAccepted && locationAccepted_1) {
            if (getLocation()) {
              CommonUtility.showProgressDialog(getActivity());
              getLatLonCurrent();
            } else {
              ((SAMainActivity) getActivity()).showSettingsAlert("2");
            }
          } else {
            CommonUtility.showSnackBar(parent,
                "Permission Denied, Please allow permissions from settings to access location.");
          }
        } else {
          CommonUtility.showSnackBar(parent,
              "Permission Denied, Please allow permissions from settings to access location.");
        }
        break;
    }
  }

  /**
   * Fills the nag bar header from the first cached top-steps model. Any exception, such as an
   * empty cached list making get(0) throw or a null time-left string, is swallowed and the header
   * keeps its previous state.
   */
  private void updateTopSteps() {
    try {
      SeekingIncompleteProfileTopModel seekingIncompleteProfileTopModel =
          (SeekingIncompleteProfileTopModel) ModelManager.getInstance()
              .getCacheManager()
              .getNagItemsTopStepsData()
              .get(0);
      if (seekingIncompleteProfileTopModel != null) {
        // Until the resend-email step is complete, the change-email and resend-email rows are
        // shown; once complete, all three layouts are removed from the layout.
        if (!seekingIncompleteProfileTopModel.getIsCompleteResendEmail()) {
          constraintLayout11.setVisibility(View.VISIBLE);
          view_change_email.setVisibility(View.VISIBLE);
          view_resend_email.setVisibility(View.VISIBLE);
        } else {
          constraintLayout11.setVisibility(View.GONE);
          view_change_email.setVisibility(View.GONE);
          view_resend_email.setVisibility(View.GONE);
        }
        numberOfStepLeft = String.valueOf(seekingIncompleteProfileTopModel.getNumberOfStepLeft());
        // For example, a count of 3 gives "3 " followed by the step_left string, all in bold,
        // appended after the profile_dot string and a space.
        String steps = numberOfStepLeft + " " + getString(R.string.step_left);
        SpannableString s1 = new SpannableString(steps);
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        s1.setSpan(new StyleSpan(Typeface.BOLD), 0, s1.length(), flag);
        SpannableStringBuilder string_steps = new SpannableStringBuilder();
        string_steps.append(getString(R.string.profile_dot) + " ");
        string_steps.append(s1);
        numberOfStepLeftTextView.setText(string_steps);
        // A time-left of "0" means there is no deadline, so the countdown line is hidden.
        // Otherwise the value must be an ISO-like GMT timestamp that showCountDownTimer can parse.
        if (!seekingIncompleteProfileTopModel.getTimeLeft().equalsIgnoreCase("0")) {
          descriptionTextView.setVisibility(View.VISIBLE);
          showCountDownTimer(seekingIncompleteProfileTopModel.getTimeLeft(), descriptionTextView);
        } else {
          descriptionTextView.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Runs from onViewCreated. It copies the "complete_profile" preference (1 means complete) into
   * the cache and shows either the settings button or the nag bar. Unlike
   * intialVisibilityofSeekingNagBar, it re-requests nag data when the last status was "open" and
   * does not touch the toggle flag.
   */
  private void setProfileCompleteScenerio() {
    int complete_profile = SAPreferences.readInt(getActivity(), "complete_profile");
    if (complete_profile == 1) {
      ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
    } else {
      ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
    }
    isCompleteProfile = ModelManager.getInstance().getCacheManager().isCompleteProfile();
    if (isCompleteProfile) {
      settingButton.setVisibility(View.VISIBLE);
      incompleteProfileTopView.setVisibility(View.GONE);
      incompleteProfileDetailsView.setVisibility(View.GONE);
      ((SAMainActivity) getActivity()).showHide(true);
    } else {
      // The bar shows the cached nag percentage; for example, 40 fills 40 of the ProgressBar's
      // default 0 to 100 range.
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
  }

  /**
   * Runs on every resume to restore the nag bar from the cache. It also keeps
   * isCurrentShowIncompleteProfileDetails in step with the caret, so the next tap on the toggle
   * does the opposite of what is shown. A complete profile forces the stored status to "close".
   */
  private void intialVisibilityofSeekingNagBar() {
    int complete_profile = SAPreferences.readInt(getActivity(), "complete_profile");
    if (complete_profile == 1) {
      ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
    } else {
      ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
    }
    isCompleteProfile = ModelManager.getInstance().getCacheManager().isCompleteProfile();
    if (isCompleteProfile) {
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
        isCurrentShowIncompleteProfileDetails = false;
      } else {
        showDetails.setImageResource(R.drawable.ic_caret_down);
        incompleteProfileDetailsView.setVisibility(View.INVISIBLE);
        isCurrentShowIncompleteProfileDetails = true;
      }
    }
  }

  /**
   * Builds the card stack from the cached profile list. At most three cards are drawn at once,
   * each the full window width and the window height minus a bottom margin. Each profile becomes a
   * SeekingCard that calls back into this fragment.
   */
  private void setSwipeCardView() {
    mSwipeView = (SwipePlaceHolderView) rootView.findViewById(R.id.swipeView);
    mSwipeView.setVisibility(View.VISIBLE);
    mContext = getActivity().getApplicationContext();
    // On screens 600 dp or wider the margins grow. For example, at density 2 a phone gets 17 × 2 =
    // 34 px of top padding and a tablet gets 25 × 2 = 50 px.
    int bottomMargin = Utils.dpToPx(145);
    int topPadding = (int) (17 * getResources().getDisplayMetrics().density);
    if (Utils.getWidthDp() >= 600) {
      bottomMargin = Utils.dpToPx(155);
      topPadding = (int) (25 * getResources().getDisplayMetrics().density);
    }
    Point windowSize = Utils.getDisplaySize(getActivity().getWindowManager());
    mSwipeView.getBuilder()
        .setDisplayViewCount(3)
        .setSwipeDecor(new SwipeDecor().setViewWidth(windowSize.x)
            .setViewHeight(windowSize.y - bottomMargin)
            .setViewGravity(Gravity.TOP)
            .setPaddingTop(topPadding)
            .setSwipeRotationAngle(10)
            .setRelativeScale(0.04f)
            .setSwipeAnimTime(300)
            .setSwipeInMsgLayoutId(R.layout.seeking_swipe_in_msg_view)
            .setSwipeOutMsgLayoutId(R.layout.seeking_swipe_out_msg_view));
    // A null or empty list leaves countProfiles and the stack unchanged, but the removal listener
    // below is still registered.
    ArrayList<SeekingProfileModel> seekingProfileModelArrayList =
        ModelManager.getInstance().getCacheManager().getSeekingProfileModelArrayList();
    if (seekingProfileModelArrayList != null && seekingProfileModelArrayList.size() > 0) {
      showSwipeView();
      countProfiles = seekingProfileModelArrayList.size();
      // Each pass overwrites MemberUidBlock, so after the loop it holds the uid of the last
      // profile in the list.
      for (SeekingProfileModel p : seekingProfileModelArrayList) {
        this.MemberUidBlock = p.getUid();
        mSwipeView.addView(
            new SeekingCard(getActivity(), mFrag, mContext, p, mSwipeView, seekingProfilesManager));
      }
    }
    mSwipeView.addItemRemoveListener(this);
    // Adding cards can draw over the details panel, so if the caret says the panel is open it is
    // raised again.
    if (showDetails.getDrawable().getConstantState()
        .equals(getResources().getDrawable(R.drawable.ic_caret_up).getConstantState())) {
      incompleteProfileDetailsView.setVisibility(View.VISIBLE);
      incompleteProfileDetailsView.bringToFront();
    }
  }

  /**
   * Every clickable view routes to the single onClick below, which switches on the view id; a new
   * button needs both a listener here and a case there.
   */
  private void onClicklistners() {
    settingButton.setOnClickListener(this);
    searchMembers.setOnClickListener(this);
    showDetails.setOnClickListener(this);
    button_allow_location.setOnClickListener(this);
    view_resend_email.setOnClickListener(this);

    button3.setOnClickListener(this);
    button4.setOnClickListener(this);
    view_change_email.setOnClickListener(this);
  }

  /////// ALl CLick Listener for Cards.

  public void callForPhotos(String memberUid, String profileName, String age, String location, String gender,
      String pic_url) {
    // Request code 3 matches the photo screen; its resultCode 3 reply with a "state" extra lets
    // onActivityResult swipe the current card for the user.
    Intent i = new Intent(getActivity(), SeekingProfilePhotoViewActivity.class);
    i.putExtra("username", profileName);
    i.putExtra("memberId", memberUid);
    i.putExtra("age", age);
    i.putExtra("sex", gender);
    i.putExtra("location", location);
    i.putExtra("imageurl", pic_url);
    startActivityForResult(i, 3);
  }

  public void redirectToMessages(String memberUid, String profileName, String age, String gender,
      String location, String pic_url) {
    // Messaging is allowed when either the premium flag or the approved flag equals "1". Anyone
    // else is sent to the contextual nag screen instead of a conversation.
    String is_approved = SAPreferences.readString(mContext, "is_approved");
    String is_premium = SAPreferences.readString(mContext, "is_premium");
    if (!(is_premium.equalsIgnoreCase("1") || is_approved.equalsIgnoreCase("1"))) {
      Intent in = new Intent(mContext, ContextualNagMessage1Activity.class);
      startActivity(in);
    } else {
      Intent in1 = new Intent(mContext, MessageConversationActivity.class);
      // An empty conversation id is passed for the conversation screen, along with the member's
      // details.
      in1.putExtra("covId", "");
      in1.putExtra("memberUid", memberUid);
      in1.putExtra("username", profileName);
      in1.putExtra("age", age);
      in1.putExtra("sex", gender);
      in1.putExtra("location", location);
      in1.putExtra("imageUrl", pic_url);
      startActivity(in1);
    }
  }

  /**
   * The order matters: showCards makes the card area visible first, getLocation may then cover it
   * with the location-off panel, and the nag bar is set last.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showCards();
    getLocation();
    setProfileCompleteScenerio();
  }

  /**
   * The EventBus registration is guarded because onResume repeats. Unregistering only happens in
   * onDestroy, so events keep being handled while the fragment is paused or stopped.
   */
  @Override public void onResume() {
    super.onResume();
    intialVisibilityofSeekingNagBar();
    if (getActivity() != null) {
      ((SAMainActivity) getActivity()).setBackPress(this);
    }
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    stopCountdown();
  }

  /**
   * Returns false only when both the GPS and the network providers are off, and in that case also
   * shows the location-off panel as a side effect. Any enabled provider returns true.
   */
  private boolean getLocation() {
    boolean result=true;
    LocationManager lm =
        (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (!gps_enabled && !network_enabled) {
      isLocation = false;
      result=false;
      showLocationTurnedOff();
    } else {
      isLocation = true;
    }
    return result;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Kept so the search-members button can reach the main activity's bottom navigation.
    activity = (Activity) context;
  }

  @Override public void onClick(@NonNull View v) {
    switch (v.getId()) {
      case R.id.button_setting:
        redirectToFilters();
        break;

      case R.id.button_show_details:
        // After the first tap, nag results in onEvent stop starting location fetches, so opening
        // the nag details no longer triggers a profile search.
        isNagFirstTime = true;
        // Opening stores "open" in the cache so the next resume restores it, reloads the steps and
        // hides the main activity's chrome; closing reverses each of these.
        if (isCurrentShowIncompleteProfileDetails) {
          isCurrentShowIncompleteProfileDetails = false;
          ModelManager.getInstance().getCacheManager().setLast_nag_status("open");
          incompleteProfileDetailsView.setVisibility(View.VISIBLE);
          incompleteProfileDetailsView.bringToFront();
          showDetails.setImageResource(R.drawable.ic_caret_up);
          getDataForProfileNag();
          ((SAMainActivity) getActivity()).showHide(false);
        } else {
          ModelManager.getInstance().getCacheManager().setLast_nag_status("close");
          incompleteProfileDetailsView.setVisibility(View.INVISIBLE);
          showDetails.setImageResource(R.drawable.ic_caret_down);
          isCurrentShowIncompleteProfileDetails = true;
          ((SAMainActivity) getActivity()).showHide(true);
        }
        break;
      case R.id.button_search_members:
        ((SAMainActivity) activity).setSelectedBottomNavigation(0);
        break;
      case R.id.button_allow_location:
        // With both permissions granted, a fix is taken at once if a provider is on, otherwise the
        // settings alert is shown. Without them, the request goes out and
        // onRequestPermissionsResult continues the flow.
        if (checkPermissionLocationPermission()) {
          if (getLocation()) {
            getLatLonCurrent();
          } else {
            ((SAMainActivity) getActivity()).showSettingsAlert("2");
          }
        } else {
          requestPermissionLocation();
        }
        break;
      ///Fiching Resend Email
      case R.id.view_change_email:
        Intent intent = new Intent(getActivity(), UpdateEmailActivity.class);
        getActivity().startActivity(intent);
        break;
      case R.id.view_resend_email:
        // The toast confirming the email is shown straight after the request is sent, without
        // waiting for its result; button3 does the same.
        emailQueriesManager.resendEmailActivation(getActivity());
        Toast.makeText(getActivity(), getString(R.string.verification_email), Toast.LENGTH_LONG).show();
        break;
      case R.id.button4:
        Intent intent1 = new Intent(getActivity(), UpdateEmailActivity.class);
        getActivity().startActivity(intent1);
        break;
      case R.id.button3:
        emailQueriesManager.resendEmailActivation(getActivity());
        Toast.makeText(getActivity(), getString(R.string.verification_email), Toast.LENGTH_LONG).show();
        break;
    }
  }

  @Override public void onItemRemoved(int count) {

  }

  /**
   * Called after each card is swiped; true means a right swipe. Counting stops at 0, and a value
   * that started at -1 keeps falling, so only a loaded batch can reach the reload branch.
   */
  @Override public void doneSwipe(Boolean swipeDirection) {
    if (countProfiles != 0) {
      countProfiles = countProfiles - 1;
    }
    // The last card is gone, so the stack is cleared and, after a one-second delay, the cached
    // search string is used to fetch a new batch. The progress dialog stays up until onEvent or
    // the offline path dismisses it.
    if (countProfiles == 0) {
      reset();
      CommonUtility.showProgressDialog(getActivity());
      Handler mHandler = new Handler();
      Runnable mRunnable = new Runnable() {
        @Override public void run() {
          String searchString =
              ModelManager.getInstance().getCacheManager().getSeekingSearchString();
          getSeekingProfiles(searchString);
        }
      };
      mHandler.postDelayed(mRunnable, 1000);
    } else {
      // Cards remain, so only right swipes are checked against the spam limits.
      checkSpamPrevention(swipeDirection);
    }
  }

  /**
   * Opens the match screen with the member's details, including online status.
   */
  public void checkForFavorite(String memberUid, String pic_url, String profileName, String age,
      String location, String gender, String onlineStatus) {
    Intent in = new Intent(getActivity(), SeekingMatchActivity.class);
    in.putExtra("memId", memberUid);
    in.putExtra("memPicUrl", pic_url);
    in.putExtra("memAge", age);
    in.putExtra("memName", profileName);
    in.putExtra("memLocation", location);
    in.putExtra("memGender", gender);
    in.putExtra("memOnlineStatus", onlineStatus);
    startActivity(in);
  }

  /**
   * Hides the stack and drops both the resolvers and the child views, so a later setSwipeCardView
   * starts from an empty stack.
   */
  private void reset() {

    if (mSwipeView != null) {
      mSwipeView.setVisibility(View.GONE);
      mSwipeView.getAllResolvers().clear();
      mSwipeView.removeAllViews();
    }
  }

  /**
   * Only right swipes are counted. Example: the first right swipe at t=0 opens a window. If the
   * 20th comes at t=50 s (within 60 s), card 1 is shown. If the 40th then comes by t=120 s, card 2
   * is shown, the window resets and a block request follows one second later. A swipe more than 60
   * s into a window before card 1 clears the list, so the next right swipe starts a new window.
   */
  private void checkSpamPrevention(Boolean swipeDirection) {
    Date currentDate = new Date();
    if (swipeDirection) {
      listSpamPreventionFavorite.add(new Date());
      // Get the time difference.
      long diff = currentDate.getTime() - listSpamPreventionFavorite.get(0).getTime();
      long diffSeconds = diff / 1000;
      if (!isFirstShown) {
        if (diffSeconds <= 60) {
          if (listSpamPreventionFavorite.size() >= 20) {
            isFirstShown = true;
            showSpamPrevention1Card();
          }
        } else {
          isFirstShown = false;
          listSpamPreventionFavorite = new ArrayList<Date>();
        }
      } else {
        if (diffSeconds <= 120) {
          if (listSpamPreventionFavorite.size() >= 40) {
            showSpamPrevention2Card();
            isFirstShown = false;
            listSpamPreventionFavorite = new ArrayList<Date>();
            Handler mHandler = new Handler();
            Runnable mRunnable = new Runnable() {
              @Override public void run() {
                callForBlockAFterFortyinArow();
              }
            };
            mHandler.postDelayed(mRunnable, 1000);
          }
        }
      }
      // Past 120 seconds the window is dropped whatever phase it is in.
      if (diffSeconds > 120) {
        isFirstShown = false;
        listSpamPreventionFavorite = new ArrayList<Date>();
      }
    }
  }

  /**
   * The walkthrough dialog is shown only once; the stored flag is set right after the add is
   * committed. commitAllowingStateLoss lets the add go through even if state has already been
   * saved.
   */
  private void checkToShowWalkthrough() {
    isShowedWalkthrough =
        Utils.getBooleanForKey(getContext(), "isShowedWalkthrough");
    if (!isShowedWalkthrough) {
      WalkThroughFragment walkthrough = WalkThroughFragment.newInstance();
      walkthrough.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
      getFragmentManager().beginTransaction().add(walkthrough, "").commitAllowingStateLoss();
      Utils.saveBooleanForKey(getContext(), true, "isShowedWalkthrough");
    }
  }

  /**
   * Shown when a profile result comes back empty or null. The main view is raised first so the
   * card inside it can come to the front.
   */
  private void showOutOfCard() {
    seekingCardsView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.INVISIBLE);
    outOfCardCardView.setVisibility(View.VISIBLE);
    mainView.bringToFront();
    outOfCardCardView.bringToFront();
  }

  private void showSpamPrevention1Card() {
    seekingCardsView.setVisibility(View.INVISIBLE);
    outOfCardCardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.VISIBLE);
    mainView.bringToFront();
    spamPrevention1CardView.bringToFront();
    // The OK button's listener is attached each time this card appears, so it always returns to
    // the card stack through unShowSpamPreventionCard.
    final Button okButton = (Button) rootView.findViewById(R.id.button_ok_gotcha);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        unShowSpamPreventionCard();
      }
    });
  }

  /**
   * This card also hides the location panel and has no dismiss button, so it stays until another
   * show method replaces it.
   */
  private void showSpamPrevention2Card() {
    seekingCardsView.setVisibility(View.INVISIBLE);
    outOfCardCardView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.VISIBLE);
    fragmentContainerLocation.setVisibility(View.INVISIBLE);
    mainView.bringToFront();
    spamPrevention2CardView.bringToFront();
  }

  /**
   * Sends the last loaded profile's uid with a POST and a trailing true flag, using the stored
   * member id.
   */
  private void callForBlockAFterFortyinArow() {
    String memberId = SAPreferences.readString(mContext, "uid");
    this.seekingProfilesManager.likeSeekProfile(mContext, memberId, this.MemberUidBlock, "POST",
        true);
  }

  /**
   * Hides every overlay card, then shows and raises the card stack again.
   */
  private void unShowSpamPreventionCard() {
    seekingCardsView.setVisibility(View.INVISIBLE);
    outOfCardCardView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.INVISIBLE);
    seekingCardsView.setVisibility(View.VISIBLE);
    seekingCardsView.bringToFront();
  }

  /**
   * Also the point where the one-time walkthrough is checked, since it runs when the view is
   * created.
   */
  private void showCards() {
    checkToShowWalkthrough();
    seekingCardsView.setVisibility(View.VISIBLE);
    fragmentContainerLocation.setVisibility(View.INVISIBLE);
    seekingCardsView.bringToFront();
  }

  /**
   * Raises the main view before the location container so the panel ends up above the card stack.
   */
  private void showLocationTurnedOff() {
    mainView.bringToFront();
    fragmentContainerLocation.bringToFront();
    fragmentContainerLocation.setVisibility(View.VISIBLE);
    outOfCardCardView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.INVISIBLE);
  }

  /**
   * Raises the card stack and hides every overlay card, so new profiles are visible as soon as
   * they are added.
   */
  private void showSwipeView() {
    seekingCardsView.bringToFront();
    seekingCardsView.setVisibility(View.VISIBLE);
    outOfCardCardView.setVisibility(View.INVISIBLE);
    spamPrevention1CardView.setVisibility(View.INVISIBLE);
    spamPrevention2CardView.setVisibility(View.INVISIBLE);
  }

  /**
   * Clears the stored login markers and API credentials. The two forced-logout paths in onEvent
   * and showalertForAccess call this before going to registration.
   */
  private void clearAllData() {
    SAPreferences.putInteger(getActivity(), "pend_upgrade", 0);
    SAPreferences.putInteger(getActivity(), "is_logged", 0);
    SAPreferences.putString(getActivity(), "api_key", "");
    SAPreferences.putString(getActivity(), "api_secret", "");
  }

  /**
   * Every event first dismisses any progress dialog, then branches on the numeric key. Keys not
   * listed here are ignored apart from that dismissal.
   */
  @Subscribe public void onEvent(EventBean bean) {
    CommonUtility.dismissProgressDialog();
    switch (bean.getKey()) {
      // Nag data arrived. The activity's count is refreshed, with failures ignored. If the toggle
      // has never been tapped and the details panel is closed, a location fix plus profile search
      // is tried, falling back to the location-off panel. The nag bar is then redrawn.
      case 403:
        try {
          ((SAMainActivity) getActivity()).updateCount();
        } catch (Exception e) {

        }

        if (!isNagFirstTime) {
          if (!(showDetails.getDrawable().getConstantState().equals(
              getResources().getDrawable(R.drawable.ic_caret_up).getConstantState()))) {
            if (checkPermissionLocationPermission()) {
              if (getLocation()) {
                CommonUtility.showProgressDialog(getActivity());
                getLatLonCurrent();
              } else {
                showLocationTurnedOff();
              }
            } else {
              showLocationTurnedOff();
            }
          }
        }
        int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
        progressBar.setProgress(percentage);
        setNagSteps();
        break;

      // Profiles arrived in the cache: an empty or null list shows the out-of-matches card,
      // anything else builds the stack.
      case 401:
        ArrayList<SeekingProfileModel> seekingProfileModelArrayList =
            ModelManager.getInstance().getCacheManager().getSeekingProfileModelArrayList();

        if (seekingProfileModelArrayList != null){
          if (seekingProfileModelArrayList.isEmpty()) {
            showOutOfCard();
          } else {
            setSwipeCardView();
          }
        }else {
          showOutOfCard();
        }

        break;
      // Same location gate as 403, without redrawing the nag bar.
      case 404:
        if (!isNagFirstTime) {
          if (!(showDetails.getDrawable().getConstantState().equals(
              getResources().getDrawable(R.drawable.ic_caret_up).getConstantState()))) {
            if (checkPermissionLocationPermission()) {
              if (getLocation()) {
                CommonUtility.showProgressDialog(getActivity());
                getLatLonCurrent();
              } else {
                showLocationTurnedOff();
              }
            } else {
              showLocationTurnedOff();
            }
          }
        }
        break;

      case 402:
        // A message containing "swipe blocked" means further swiping is refused, so the second
        // spam card is shown instead of an alert.
        if (bean.getAdditionalMessage().contains("swipe blocked")) {
          showSpamPrevention2Card();
        } else {
          CommonUtility.showalert(getActivity(), bean.getAdditionalMessage(), bean.getResponse());
        }
        break;
      case 6756:
        CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong),
            getString(R.string.try_again));
        break;
      case 40301060:
        showalertForAccess(getString(R.string.security_reset_pwd),
            getString(R.string.security_reset_pass_desc));
        break;
      // The session is no longer valid: credentials are cleared and the user is sent to
      // registration with this activity finished.
      case 40101013:
        clearAllData();
        Intent intent = new Intent(getActivity(), RegistrationActivity.class);
        startActivity(intent);
        getActivity().finish();
        break;
    }
  }

  /**
   * The dialog cannot be cancelled, so its only way out is OK, which logs out the same way as key
   * 40101013.
   */
  private void showalertForAccess(String title, String message) {
    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
    builder1.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            clearAllData();
            Intent intent = new Intent(getActivity(), RegistrationActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
          }
        });
    AlertDialog alert12 = builder1.create();
    alert12.show();
  }

  /**
   * Picks the location-off text. The generous account type always gets one text; otherwise a
   * gender preference of "male", "female" or anything else picks one of three texts.
   */
  private void setTextAtqUserTypeAndPreferences() {
    String user_type = SAPreferences.readString(mContext, "account_type");
    String preference_is_male = SAPreferences.readString(mContext, "gender_preference");
    if (user_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
      textView10.setText(getString(R.string.location_turned_off_description));
    } else {
      if (preference_is_male.equalsIgnoreCase("male")) {
        textView10.setText(getString(R.string.location_turned_off_description_sd));
      } else if (preference_is_male.equalsIgnoreCase("female")) {
        textView10.setText(getString(R.string.location_turned_off_description_sm));
      } else {
        textView10.setText(getString(R.string.location_turned_off_description_both));
      }
    }
  }

  /**
   * The "statusOpenOther" extra of "1" is passed to the settings screen, which is started with
   * request code 0.
   */
  private void redirectToFilters() {
    Intent intent = new Intent(getActivity(), SeekingSettingActivity.class);
    intent.putExtra("statusOpenOther", "1");
    startActivityForResult(intent, 0);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The branches key on resultCode, not requestCode: 0 does nothing, 1 applies new filters, 3
    // returns from the photo screen and 6 reloads the nag steps.
    if (resultCode == 0) {
    } else if (resultCode == 1) {
      // With isFilter set the profile is treated as complete: the nag bar is hidden, the old cards
      // are removed and a fresh search runs with the cached search string.
      if (data.getBooleanExtra("isFilter", false)) {
        if (data.getBooleanExtra("isFilter", false)) {
          showDetails.setImageResource(R.drawable.ic_caret_down);
          settingButton.setVisibility(View.VISIBLE);
          incompleteProfileTopView.setVisibility(View.GONE);
          incompleteProfileDetailsView.setVisibility(View.GONE);
          try {
            if (mSwipeView != null) {
              mSwipeView.removeAllViews();
            }
            String searchString =
                ModelManager.getInstance().getCacheManager().getSeekingSearchString();
            CommonUtility.showProgressDialog(this.getActivity());
            getSeekingProfiles(searchString);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    } else if (resultCode == 3) {
      // The 300 ms delay runs the swipe after control returns to this screen; "like" swipes right
      // and any other state swipes left, which then goes through doneSwipe like a manual swipe.
      if (data != null) {
        String message = data.getStringExtra("state");
        if (message.equalsIgnoreCase("like")) {
          Handler mHandler = new Handler();
          Runnable mRunnable = new Runnable() {
            @Override public void run() {
              mSwipeView.doSwipe(true);
            }
          };
          mHandler.postDelayed(mRunnable, 300);
        } else {
          Handler mHandler = new Handler();
          Runnable mRunnable = new Runnable() {
            @Override public void run() {
              mSwipeView.doSwipe(false);
            }
          };
          mHandler.postDelayed(mRunnable, 300);
        }
      }
    } else if (resultCode == 6) {
      getDataForProfileNag();
    }
  }

  ///For Getting New Location
  public void accessLocationFromActivityResult() {
    getLatLonCurrent();
  }

  /**
   * Asks for permission again when neither fine nor coarse location is granted. Otherwise it takes
   * a fix from GPSTrackerNew and, if the tracker cannot give one, shows the settings alert.
   */
  private void getLatLonCurrent() {
    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestPermissionLocation();
    } else {
      gps = new GPSTrackerNew(mContext);
      // check if GPS enabled
      if (gps.canGetLocation()) {
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        String latCurr = String.valueOf(latitude);
        String longiCurr = String.valueOf(longitude);
        // A latitude that prints exactly "0.0" is treated as no fix: the search goes out with an
        // empty string and the cached search string is left unchanged.
        if (!latCurr.equalsIgnoreCase("0.0")) {
          // For example, latitude 40.5 and longitude -3.7 give "lat=40.5&lon=-3.7&radius=100",
          // which is cached so later reloads reuse the same location.
          String params =
              "lat=" + latCurr + "&" + "lon=" + longiCurr + "&" + "radius=100";
          ModelManager.getInstance().getCacheManager().setSeekingSearchString(params);
          getSeekingProfiles(params);
        } else {
          String searchString = "";
          getSeekingProfiles(searchString);
        }
      } else {
        ((SAMainActivity) getActivity()).showSettingsAlert("2");
      }
    }
  }

  /**
   * Returns the cached nag step items that back the incomplete-profile list.
   */
  private ArrayList<Object> getSampleArrayList() {
    ArrayList<Object> modelArrayList = new ArrayList<>();
    return ModelManager.getInstance().getCacheManager().getItemsNagStepsData();
  }

  // Timer Implementation
  public void showCountDownTimer(String endTime, TextView tvShowTimer) {
    this.tvShowTimer = tvShowTimer;
    if (countDownTimer == null) {
      long noOfMinutes = 0;
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
      format.setTimeZone(TimeZone.getTimeZone("GMT"));

      try {
        Date mDate = format.parse(endTime);
        noOfMinutes = mDate.getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
      long difference = (noOfMinutes - System.currentTimeMillis());
      startTimer(difference);
    }
  }

  /**
   * Cancelling and nulling the timer together lets showCountDownTimer start a new one afterwards;
   * onDestroy calls this so no tick runs after the fragment is gone.
   */
  public void stopCountdown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * The parameter is a duration in milliseconds, not minutes; ticks come once per second and write
   * into tvShowTimer.
   */
  public void startTimer(long noOfMinutes) {
    countDownTimer = new CountDownTimer(noOfMinutes, 1000) {
      @Override public void onTick(long millisUntilFinished) {

        // Splits the remaining time into hours, minutes and seconds. For example, 3,725,000 ms is
        // 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, giving "01:02:05". Hours are not capped at
        // 24.
        String hms = String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

        if (tvShowTimer != null) {
          int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
          SpannableString s11 = new SpannableString(hms);
          SpannableString seconds = new SpannableString(getString(R.string.free));
          // The clock text is drawn bold in saRed2 and sits between the complete_profile_within
          // and get_a strings, followed by the bold free string and boost_free.
          s11.setSpan(new ForegroundColorSpan(
              getActivity().getResources().getColor(R.color.saRed2)), 0, hms.length(),
              flag);
          s11.setSpan(new StyleSpan(Typeface.BOLD), 0, s11.length(), flag);
          seconds.setSpan(new StyleSpan(Typeface.BOLD), 0, seconds.length(), flag);
          SpannableStringBuilder string_spacespacetimespace = new SpannableStringBuilder();
          string_spacespacetimespace.append(getString(R.string.complete_profile_within) + " ");
          string_spacespacetimespace.append(s11);
          string_spacespacetimespace.append(" " + getString(R.string.get_a) + " ");
          string_spacespacetimespace.append(seconds);
          string_spacespacetimespace.append(" " + getString(R.string.boost_free));
          tvShowTimer.setText(string_spacespacetimespace);
        }
      }

      // Clears the finished timer so a later nag update can start a new countdown.
      @Override public void onFinish() {
        stopCountdown();
      }
    }.start();
  }
}
