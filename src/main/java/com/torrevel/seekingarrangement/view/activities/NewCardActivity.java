/*
 * Collects payment for a membership or boost purchase in one of two ways: it charges a card
 * already saved on the server, or it sends a new card that the user types in along with its
 * billing address. onCreate binds the views, reads the price and package from the launching Intent
 * and asks PaymentManager for the country list. Replies come back as EventBean posts on the
 * EventBus, and onEvent dispatches them by key to chain the next step: the country reply starts
 * the saved-card fetch, the saved-card reply picks which tab to show, and a payment reply either
 * confirms success or opens a web page where the payer finishes. The saved-card list lives in the
 * shared cache of ModelManager, which this activity reads, replaces and trims. The field
 * clickedCount records which tab is active and decides which payment path the purchase button
 * takes.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SavedCardModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.ConfigFile;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SavedCardListAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity and implements three listener interfaces, so one instance handles every
 * click, text change and spinner selection on the payment form. Each callback below tells its
 * source apart by view id or by the Editable that changed.
 */
public class NewCardActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {
    private EditText et_fname, et_lname, et_addresslineone, et_addresslinetwo, et_city, et_state, et_postal, et_phone_number, et_card_number, et_cvv;
    private ImageButton back_buttonfour;
    private Spinner sp_month, sp_year, sp_countries;
    private Button button_cpurchase;
    private Context mContext;
    private RelativeLayout parent;
    /**
     * There is one error label per validated input. checkAndCall only ever shows them;
     * checkValidate and onItemSelected hide or show them again as the user edits.
     */
    private TextView tv_error_firstname, tv_error_lastname, tv_error_address, tv_error_country, tv_error_city, tv_error_state, tv_error_postal, tv_error_phonenumber, tv_error_cardnumber, tv_top_head, tv_existingcard, tv_usenewcard,
            tv_error_month, tv_error_year, tv_error_cvv, billed_tv, tv_type_memship, tv_amount, tv_amount_total;
    private RecyclerView rv_saved_cards;
    private LinearLayout lay_use_existingcard, lay_use_newcard;
    private RelativeLayout layout_new_card, layout_saved_card;
    private PaymentManager paymentManager;
    private SavedCardListAdapter savedCardListAdapter;

    /**
     * Index 0 holds the placeholder, so a month's position in the spinner equals its calendar
     * number, for example March at position 3. onItemSelected sends that position as monthToSend.
     */
    String[] months = {"MM", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Index 0 is the placeholder. Every other entry is sent to the server as the expiry year text,
     * exactly as it appears in the spinner.
     */
    String[] years = {"YY", "2017", "2018", "2019", "2020", "2021", "2022", "2023", "2024", "2025", "2026", "2027", "2028"};
    /**
     * These start at the spinner placeholders, so checkAndCall treats a spinner that was never
     * read as unfilled. countryToSend later holds the id of the chosen country, not its display
     * name.
     */
    String country = "Select Country", month = "MM", year = "YY", countryToSend = "";
    /**
     * Holds the spinner position of the chosen month. It stays 0 until a month is picked, and the
     * month placeholder check in checkAndCall keeps that 0 from being sent.
     */
    int monthToSend = 0;
    /**
     * Shared by all three spinners. Only the first selection callback from any of them leaves its
     * error label alone; every later callback may hide one.
     */
    boolean isFirstTime = true;
    /**
     * Both values are read from the launching Intent. memberShipUid identifies the package being
     * paid for. When fromWhichType equals boost (ignoring case), both request bodies switch to
     * their boost fields.
     */
    String memberShipUid = "", fromWhichType = "";
    /**
     * Set to 0 while the saved-card tab is shown and 1 while the new-card form is shown. The
     * purchase button reads it to choose between a token payment and a full card payment.
     */
    int clickedCount = 0;
    /**
     * Recorded by deleteCard so that the delete success event can remove the same index from the
     * cached list.
     */
    int positionDeleted = 0;

    /**
     * Filled from the server reply in setCountriesSpinner, then given a placeholder at index 0 so
     * that list positions line up with spinner positions.
     */
    private ArrayList<SelectOptionsBean> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_cc_payments);
        mContext = this;
        // init binds every view before anything reads it, then starts the country request. The
        // reply to that request, key 6736 in onEvent, drives the rest of the loading.
        init();
    }

    /**
     * Order matters here. Views are bound first, then the country request is sent, the Intent data
     * is shown, listeners are attached and the month and year spinners get their adapters. The
     * country spinner gets its adapter only later, once the country reply arrives.
     */
    private void init() {
        paymentManager = ModelManager.getInstance().getPaymentManager();
        rv_saved_cards = (RecyclerView) findViewById(R.id.rv_saved_cards);
        parent = (RelativeLayout) findViewById(R.id.parent);
        back_buttonfour = (ImageButton) findViewById(R.id.back_buttonfour);
        sp_month = (Spinner) findViewById(R.id.sp_months);
        sp_year = (Spinner) findViewById(R.id.sp_years);
        sp_countries = (Spinner) findViewById(R.id.sp_countries);
        button_cpurchase = (Button) findViewById(R.id.button_cpurchase);
        et_fname = (EditText) findViewById(R.id.et_fname);
        et_lname = (EditText) findViewById(R.id.et_lname);
        et_addresslineone = (EditText) findViewById(R.id.et_addresslineone);
        et_addresslinetwo = (EditText) findViewById(R.id.et_addresslinetwo);
        et_city = (EditText) findViewById(R.id.et_city);
        et_state = (EditText) findViewById(R.id.et_state);
        et_postal = (EditText) findViewById(R.id.et_postal);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_card_number = (EditText) findViewById(R.id.et_card_number);
        et_cvv = (EditText) findViewById(R.id.et_cvv);
        tv_error_firstname = (TextView) findViewById(R.id.tv_error_firstname);
        tv_error_lastname = (TextView) findViewById(R.id.tv_error_lastname);
        tv_error_address = (TextView) findViewById(R.id.tv_error_address);
        tv_error_country = (TextView) findViewById(R.id.tv_error_country);
        tv_error_city = (TextView) findViewById(R.id.tv_error_city);
        tv_error_state = (TextView) findViewById(R.id.tv_error_state);
        tv_error_postal = (TextView) findViewById(R.id.tv_error_postal);
        tv_error_phonenumber = (TextView) findViewById(R.id.tv_error_phonenumber);
        tv_error_cardnumber = (TextView) findViewById(R.id.tv_error_cardnumber);
        tv_top_head = (TextView) findViewById(R.id.tv_top_head);
        tv_existingcard = (TextView) findViewById(R.id.tv_existingcard);
        tv_usenewcard = (TextView) findViewById(R.id.tv_usenewcard);
        tv_error_month = (TextView) findViewById(R.id.tv_error_month);
        tv_error_year = (TextView) findViewById(R.id.tv_error_year);
        tv_error_cvv = (TextView) findViewById(R.id.tv_error_cvv);
        billed_tv = (TextView) findViewById(R.id.billed_tv);
        tv_type_memship = (TextView) findViewById(R.id.tv_type_memship);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_amount_total = (TextView) findViewById(R.id.tv_amount_total);
        lay_use_existingcard = (LinearLayout) findViewById(R.id.lay_use_existingcard);
        lay_use_newcard = (LinearLayout) findViewById(R.id.lay_use_newcard);
        layout_new_card = (RelativeLayout) findViewById(R.id.layout_new_card);
        layout_saved_card = (RelativeLayout) findViewById(R.id.layout_saved_card);
        fetchCountries();
        getData();
        setonclicks();
        setSpinnerData();
        addPatteren();
    }

    /**
     * Turns each match of the pattern in the header text into a coloured, clickable span. Tapping
     * the span finishes this activity.
     */
    private void addPatteren() {
        String paypal = "Paypal";

        new PatternEditableBuilder().addPattern(Pattern.compile(paypal), getResources().getColor(R.color.titleSignUp),
                new PatternEditableBuilder.SpannableClickedListener() {
                    @Override
                    public void onSpanClicked(String text) {
                        finish();
                    }
                }).into(tv_top_head);
    }

    /**
     * Credentials come from SAPreferences. With no network only a snackbar is shown, and no
     * country list, saved-card fetch or tab choice follows, because all of those steps start from
     * the country reply.
     */
    private void fetchCountries() {
        String api_key = SAPreferences.readString(mContext, "api_key");
        String api_secret = SAPreferences.readString(mContext, "api_secret");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            paymentManager.fetchcountriesForPayment(mContext, "GET", api_key, api_secret);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Fills the price summary from the Intent extras uid, price, days and from. If the price or
     * days extra is missing, string concatenation shows it as the text null. The from extra is
     * expected, because both body builders call equalsIgnoreCase on fromWhichType.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberShipUid = intent.getStringExtra("uid");
            String price = intent.getStringExtra("price");
            String days = intent.getStringExtra("days");
            fromWhichType = intent.getStringExtra("from");
            tv_amount.setText(price + " USD");
            tv_amount_total.setText(price + " USD");
            tv_type_memship.setText(days + " " + getString(R.string.days) + " " + getString(R.string.premium));
            billed_tv.setText(getString(R.string.will_be_billed) + " " + price + " USD " + getString(R.string.upgrade_china_descrp));
            String priceUsd = price + " USD ";
            // The price followed by " USD " is compiled as a regex pattern to colour that part of
            // the billing text. The click listener is empty, so the span only changes colour.
            new PatternEditableBuilder().addPattern(Pattern.compile(priceUsd), getResources().getColor(R.color.titleSignUp),
                    new PatternEditableBuilder.SpannableClickedListener() {
                        @Override
                        public void onSpanClicked(String text) {

                        }
                    }).into(billed_tv);
        }
    }

    /**
     * Both adapters wrap the fixed arrays, so position 0 of each spinner is its placeholder and is
     * also the initial selection.
     */
    private void setSpinnerData() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_custom_item_two, R.id.tv_text, months);
        sp_month.setAdapter(adapter);
        ArrayAdapter<String> adapterY = new ArrayAdapter<>(mContext, R.layout.spinner_custom_item_two, R.id.tv_text, years);
        sp_year.setAdapter(adapterY);
    }

    /**
     * Inserts a placeholder with id 0 at the front of countries before building the display list.
     * As a result, spinner position p shows countries.get(p).getValue(), and onItemSelected can
     * read the id at the same index. The list is modified in place.
     */
    private void setCountriesSpinnerData() {
        ArrayList<String> codeList = new ArrayList<>();
        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
        selectOptionsBean.setId("0");
        selectOptionsBean.setValue("Select Country");
        countries.add(0, selectOptionsBean);
        for (int i = 0; i < countries.size(); i++) {
            codeList.add(countries.get(i).getValue());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_custom_item_two, R.id.tv_text, codeList);
        sp_countries.setAdapter(adapter);
    }

    private void setonclicks() {
        back_buttonfour.setOnClickListener(this);
        button_cpurchase.setOnClickListener(this);
        lay_use_existingcard.setOnClickListener(this);
        lay_use_newcard.setOnClickListener(this);
        et_fname.addTextChangedListener(this);
        et_lname.addTextChangedListener(this);
        et_addresslineone.addTextChangedListener(this);
        et_city.addTextChangedListener(this);
        et_state.addTextChangedListener(this);
        et_postal.addTextChangedListener(this);
        et_phone_number.addTextChangedListener(this);
        et_card_number.addTextChangedListener(this);
        et_cvv.addTextChangedListener(this);
        // Selection changes reach onItemSelected, including the initial selection that Android
        // reports after layout.
        sp_month.setOnItemSelectedListener(this);
        sp_year.setOnItemSelectedListener(this);
        sp_countries.setOnItemSelectedListener(this);
    }

    /**
     * Routes the four clickable views. The purchase button chooses its path from clickedCount.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_buttonfour:
                finish();
                break;
            case R.id.lay_use_existingcard:
                setVisibilityofTabs(1);
                break;
            case R.id.lay_use_newcard:
                // The new-card tab does nothing while the saved-card tab is hidden.
                // setVisibilitywhenNoCards hides it when there are no saved cards, and in that
                // state the form is already showing.
                if (lay_use_existingcard.getVisibility() == View.VISIBLE)
                    setVisibilityofTabs(2);

                break;
            case R.id.button_cpurchase:
                // With clickedCount 0 the saved-card tab is active, so the checked card's
                // reference is charged. Otherwise the new-card form is validated and sent.
                if (clickedCount == 0) {
                    //saved cards
                    String id = checkIfAnyCheckedElseNotifyForCheck();
                    // NONE is the sentinel returned when no cached card is checked, including when
                    // the list is empty.
                    if (id.equalsIgnoreCase("NONE")) {
                        CommonUtility.showSnackBar(parent, "Please select card to make payment.");
                    } else {
                        makePaymentusingToken(id);
                    }
                } else {
                    checkAndCall();
                }
                break;
        }
    }

    /**
     * Uses the same fetchUrlString call, POST method and cc argument as the new-card path in
     * checkAndCall; only the request body differs. Offline, only a snackbar is shown and nothing
     * is sent.
     */
    private void makePaymentusingToken(String id) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, "Processing Payment..");
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            paymentManager.fetchUrlString(mContext, uid, api_key, api_secret, "POST", returnInputBodyForTokenPay(id), "cc");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Builds the token-payment body. A fresh guid is generated on each call and placed in
     * url_token and inside both the success and cancel URLs, so all three refer to the same
     * attempt. A JSONException is only printed, and the partly filled object is still returned.
     */
    private JSONObject returnInputBodyForTokenPay(String cardref) {
        JSONObject inputBody = new JSONObject();
        String guid = CommonUtility.guid();
        try {
            inputBody.put("platform", "android");
            // For a boost, memberShipUid is written under membership_uid, boost_payment and
            // boost_uid, together with the is_boost_payment flag. Otherwise only membership_uid is
            // sent.
            if (fromWhichType.equalsIgnoreCase("boost")) {
                inputBody.put("membership_uid", memberShipUid);
                inputBody.put("boost_payment", memberShipUid);
                inputBody.put("boost_uid", memberShipUid);
                inputBody.put("is_boost_payment", true);
            } else {
                inputBody.put("membership_uid", memberShipUid);
            }
            inputBody.put("cardReference", cardref);
            inputBody.put("url_token", guid);
            inputBody.put("returnUrl", returnCancelURL("success", guid));
            inputBody.put("cancelUrl", returnCancelURL("cancel", guid));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }

    /**
     * Scans the cached list in order and returns the card reference of the first checked entry.
     * After changeCheckedPos has run, at most one entry is checked, so the first one found is the
     * only one.
     */
    private String checkIfAnyCheckedElseNotifyForCheck() {
        String id = "NONE";
        ArrayList<SavedCardModel> savedCardModelArrayList = ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList();

        for (int i = 0; i < savedCardModelArrayList.size(); i++) {
            if (savedCardModelArrayList.get(i).isChecked()) {
                id = savedCardModelArrayList.get(i).getCardReference();
                break;
            }
        }
        return id;
    }

    /**
     * Position 1 shows the saved-card list and sets clickedCount to 0. Any other value shows the
     * new-card form and sets clickedCount to 1. Both branches make the saved-card tab visible
     * again and swap the filled and unfilled backgrounds and text colours of the two tabs.
     */
    private void setVisibilityofTabs(int position) {
        if (position == 1) {
            clickedCount = 0;
            layout_saved_card.setVisibility(View.VISIBLE);
            layout_new_card.setVisibility(View.GONE);
            lay_use_existingcard.setVisibility(View.VISIBLE);
            lay_use_existingcard.setBackground(getResources().getDrawable(R.drawable.billing_left_side_fill));
            lay_use_newcard.setBackground(getResources().getDrawable(R.drawable.billing_right_side_unfill));
            tv_existingcard.setTextColor(getResources().getColor(R.color.white));
            tv_usenewcard.setTextColor(getResources().getColor(R.color.app_theme_color));
        } else {
            clickedCount = 1;
            layout_saved_card.setVisibility(View.GONE);
            layout_new_card.setVisibility(View.VISIBLE);
            lay_use_existingcard.setVisibility(View.VISIBLE);
            lay_use_newcard.setBackground(getResources().getDrawable(R.drawable.billing_right_side_fill));
            lay_use_existingcard.setBackground(getResources().getDrawable(R.drawable.billing_left_side_unfill));
            tv_existingcard.setTextColor(getResources().getColor(R.color.app_theme_color));
            tv_usenewcard.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Reads every field and sends the request only when all required text is non-empty, the cvv
     * has 2 to 4 characters and no spinner is on its placeholder. Otherwise it shows the error
     * label of every field that fails, not just the first. For example, a cvv of 12345 shows the
     * error_cvv text, while an empty cvv shows empty_field.
     */
    private void checkAndCall() {
        String firstName = et_fname.getEditableText().toString();
        String lastname = et_lname.getEditableText().toString();
        String address = et_addresslineone.getEditableText().toString();
        // Address line two is read, but its value is neither validated nor sent.
        et_addresslinetwo.getEditableText().toString();
        String cityName = et_city.getEditableText().toString();
        String stateName = et_state.getEditableText().toString();
        String postalCode = et_postal.getEditableText().toString();
        String phoneNumber = et_phone_number.getEditableText().toString();
        String cardNumber = et_card_number.getEditableText().toString();
        String cvv = et_cvv.getEditableText().toString();
        // Until the country reply has given this spinner an adapter, getSelectedItem is null.
        // country then keeps its last value, initially the placeholder, so the check below fails.
        if (sp_countries != null && sp_countries.getSelectedItem() != null)
            country = sp_countries.getSelectedItem().toString();
        if (sp_month != null)
            month = sp_month.getSelectedItem().toString();
        if (sp_year != null)
            year = sp_year.getSelectedItem().toString();
        // cvv.length() < 5 is the same upper bound as the length() > 4 test in the error branch,
        // so the accept and error paths agree on the 2 to 4 range.
        if (!firstName.isEmpty() && !lastname.isEmpty() && !address.isEmpty() && !cityName.isEmpty() && !stateName.isEmpty() && !postalCode.isEmpty() && !phoneNumber.isEmpty() && !cardNumber.isEmpty() && !cvv.isEmpty() && cvv.length() >= 2 && cvv.length() < 5 && !country.equalsIgnoreCase("Select Country") && !month.equalsIgnoreCase("MM") && !year.equalsIgnoreCase("YY")) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext, true, "Processing Payment..");
                String uid = SAPreferences.readString(mContext, "uid");
                String api_key = SAPreferences.readString(mContext, "api_key");
                String api_secret = SAPreferences.readString(mContext, "api_secret");
                // The body also carries countryToSend and monthToSend, which onItemSelected stored
                // from spinner positions, alongside the text read above.
                paymentManager.fetchUrlString(mContext, uid, api_key, api_secret, "POST", callAPIToMakePurchase(firstName, lastname, address, cityName, stateName, postalCode, phoneNumber, cardNumber, cvv, year), "cc");
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } else {

            // Labels are only made visible here. They are hidden again as the user edits, by
            // checkValidate for text fields and onItemSelected for spinners.
            if (firstName.isEmpty()) {
                tv_error_firstname.setVisibility(View.VISIBLE);
            }
            if (lastname.isEmpty()) {
                tv_error_lastname.setVisibility(View.VISIBLE);
            }
            if (address.isEmpty()) {
                tv_error_address.setVisibility(View.VISIBLE);
            }
            if (country.equalsIgnoreCase("Select Country")) {
                tv_error_country.setVisibility(View.VISIBLE);
            }
            if (cityName.isEmpty()) {
                tv_error_city.setVisibility(View.VISIBLE);
            }
            if (stateName.isEmpty()) {
                tv_error_state.setVisibility(View.VISIBLE);
            }
            if (postalCode.isEmpty()) {
                tv_error_postal.setVisibility(View.VISIBLE);
            }
            if (phoneNumber.isEmpty()) {
                tv_error_phonenumber.setVisibility(View.VISIBLE);
            }
            if (cardNumber.isEmpty()) {
                tv_error_cardnumber.setVisibility(View.VISIBLE);
            }
            if (month.equalsIgnoreCase("MM")) {
                tv_error_month.setVisibility(View.VISIBLE);
            }
            if (year.equalsIgnoreCase("YY")) {
                tv_error_year.setVisibility(View.VISIBLE);
            }
            if (cvv.isEmpty()) {
                tv_error_cvv.setVisibility(View.VISIBLE);
                tv_error_cvv.setText(getString(R.string.empty_field));
            } else if (cvv.length() < 2 || cvv.length() > 4) {
                tv_error_cvv.setVisibility(View.VISIBLE);
                tv_error_cvv.setText(getString(R.string.error_cvv));
            }
        }
    }

    /**
     * Builds the new-card body. The top level holds platform, a fresh guid as url_token, success
     * and cancel URLs built from that same guid, and either the boost or the membership
     * identification. The card and billing details are nested under card_info. The expiry month is
     * the spinner position (for example 3 for March), the year is the spinner text, the country is
     * its id rather than its name, and the email comes from SAPreferences. A JSONException is
     * printed and the partial object is returned.
     */
    private JSONObject callAPIToMakePurchase(String firstName, String lastname, String address, String cityName, String stateName, String postalCode, String phoneNumber, String cardNumber, String cvv, String year) {
        String guid = CommonUtility.guid();
        JSONObject mainObjectInput = new JSONObject();
        JSONObject cardInfoObj = new JSONObject();
        try {
            mainObjectInput.put("platform", "android");
            mainObjectInput.put("url_token", guid);
            mainObjectInput.put("returnUrl", returnCancelURL("success", guid));
            mainObjectInput.put("cancelUrl", returnCancelURL("cancel", guid));
            if (fromWhichType.equalsIgnoreCase("boost")) {
                mainObjectInput.put("is_boost_payment", true);
                mainObjectInput.put("boost_uid", memberShipUid);
            } else {
                mainObjectInput.put("membership_uid", memberShipUid);
            }
            cardInfoObj.put("firstName", firstName);
            cardInfoObj.put("lastName", lastname);
            cardInfoObj.put("number", cardNumber);
            cardInfoObj.put("expiryMonth", monthToSend);
            cardInfoObj.put("expiryYear", year);
            cardInfoObj.put("cvv", cvv);
            cardInfoObj.put("billingAddress1", address);
            cardInfoObj.put("billingCity", cityName);
            cardInfoObj.put("billingCountry", countryToSend);
            cardInfoObj.put("billingPostCode", postalCode);
            cardInfoObj.put("billingState", stateName);
            cardInfoObj.put("billingPhone", phoneNumber);
            cardInfoObj.put("email", SAPreferences.readString(mContext, "user_email"));
            mainObjectInput.put("card_info", cardInfoObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mainObjectInput;
    }

    /**
     * Any type other than cancel (compared ignoring case) yields the success URL. For type cancel
     * and guid g, the result is the configured server URL followed by
     * billing/redirect/cancel/g?purchase_type=memberships&package_uid=, then memberShipUid and
     * &cc=1. The success URL has the same shape, with success in place of cancel and no cc
     * parameter.
     */
    private String returnCancelURL(String type, String guid) {
        String url = "";
        if (type.equalsIgnoreCase("cancel"))
            url = ConfigFile.getInstance().getServerUrl() + "billing/redirect/cancel/" + guid + "?purchase_type=memberships" + "&package_uid=" + memberShipUid + ("&cc=1");
        else
            url = ConfigFile.getInstance().getServerUrl() + "billing/redirect/success/" + guid + "?purchase_type=memberships" + "&package_uid=" + memberShipUid;
        return url;
    }

    /**
     * Live per-field check, run on every text change with the numbers chosen in afterTextChanged.
     * A valid field's label becomes INVISIBLE and keeps its space in the layout, unlike the GONE
     * used for spinner errors.
     */
    private void checkValidate(int position, String input) {
        switch (position) {
            case 0:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_firstname.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_firstname.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_lastname.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_lastname.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_address.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_address.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_city.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_city.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_state.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_state.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_postal.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_postal.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_phonenumber.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_phonenumber.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                if (!CommonUtility.isEmpty(input)) {
                    tv_error_cardnumber.setVisibility(View.INVISIBLE);
                } else {
                    tv_error_cardnumber.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                // The cvv accepts 2 to 4 characters, matching checkAndCall. For example, 123 hides
                // the label, 1 shows the error_cvv text, and an empty field shows empty_field.
                if (!CommonUtility.isEmpty(input) && input.length() >= 2 && input.length() < 5) {
                    tv_error_cvv.setVisibility(View.INVISIBLE);
                } else if (CommonUtility.isEmpty(input)) {
                    tv_error_cvv.setVisibility(View.VISIBLE);
                    tv_error_cvv.setText(getString(R.string.empty_field));
                } else {
                    tv_error_cvv.setVisibility(View.VISIBLE);
                    tv_error_cvv.setText(getString(R.string.error_cvv));
                }
                break;
        }
    }

    /**
     * Because registration runs from onStart to onStop, EventBean posts are handled only while
     * this activity is started. Events posted while it is stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Central handler for EventBus replies, dispatched on the EventBean key. Every event first
     * dismisses the shared progress dialog, whichever request showed it. Keys not listed below are
     * ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 6736:
                // The country reply starts the saved-card fetch before it fills the country
                // spinner. fetchExistingcards shows a new progress dialog right after the dismiss
                // above.
                fetchExistingcards();
                setCountriesSpinner(bean.getJsonObject());
                break;

            case 6737:
                // With key 6737 the country spinner is left without an adapter, but saved cards
                // are still fetched. The saved-card path stays usable, while the new-card form
                // cannot pass its country check.
                fetchExistingcards();
                break;

            case 6756:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;

            case 9736:
                // An empty tag leads straight to the success dialog. Any other tag is used as a
                // page link and opened in PaymentWebViewActivity with request code 3. The result
                // comes back through onActivityResult.
                if (bean.getTagFragment().equalsIgnoreCase("")) {
                    showDialogPaymentSuccessfull(getString(R.string.payment_success));
                } else {
                    String redirectUrl = bean.getTagFragment();
                    Intent intent = new Intent(NewCardActivity.this, PaymentWebViewActivity.class);
                    intent.putExtra("link", redirectUrl);
                    intent.putExtra("from", "No");
                    startActivityForResult(intent, 3);
                }
                break;

            case 9737:
                CommonUtility.showSnackBar(parent, "Error while making payment.");
                break;

            case 10736:
                // Tag 1 selects the saved-card tab and binds the cached list. Any other tag
                // switches to the new-card form only.
                if (bean.getTagFragment().equalsIgnoreCase("1")) {
                    setVisibilityofTabs(1);
                    setAdapter();
                } else {
                    setVisibilitywhenNoCards();
                }//no cards
                break;

            case 10737:
                CommonUtility.showalert(mContext, "Error", "There is error in fetching saved cards.");
                break;

            case 10740:
                // Removes the entry whose index deleteCard recorded, then rebinds the list or
                // falls back to the new-card form.
                setadapterwithnewlist();
                break;

            case 10741:
                CommonUtility.showSnackBar(parent, "Error while deleting card.");
                break;

            case 403460:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.common_error_attempt));
                break;
            case 40023010:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.card_declined_payment));
                break;
            case 40023013:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.exceeded_payment_attempts));
                break;
            case 40308054:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.problem_payment_attempts));
                break;
            case 40308059:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.varous_attempts));
                break;
            case 40346011:
                CommonUtility.showalert(mContext, getString(R.string.china_payment_heading), getString(R.string.no_eliible_promo_attempts));
                break;
            case 40101013:
                // Clears the stored login state and credentials, then opens RegistrationActivity
                // and closes this screen.
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;

            case 1001:
                try {
                    // Finishes every activity held in the cached chinagatewayActivityStack, then
                    // this one. If an exception occurs while doing so, it is printed and this
                    // activity still finishes.
                    ArrayList<Activity> activityArrayList = ModelManager.getInstance().getCacheManager().chinagatewayActivityStack;
                    for (int i = 0; i < activityArrayList.size(); i++) {
                        activityArrayList.get(i).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    /**
     * Resets pend_upgrade and is_logged to 0 and blanks the stored API credentials, so any later
     * request reads empty values.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    /**
     * Acts on the result code. Code 0 does nothing. Code 3 reads the isSuccess extra, shows the
     * success or the error dialog, and stores pend_upgrade as 1 or 0 to match. Any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                break;
            case 3:
                if (data.getBooleanExtra("isSuccess", false)) {
                    showDialogPaymentSuccessfull(getString(R.string.payment_success));
                    SAPreferences.putInteger(mContext, "pend_upgrade", 1);
                } else {
                    showDialogPaymentSuccessfull(getString(R.string.common_error_attempt));
                    SAPreferences.putInteger(mContext, "pend_upgrade", 0);
                }
                break;
        }
    }

    /**
     * Shows a dialog under the china_payment_heading title that cannot be cancelled, so the user
     * must press OK. OK compares the message with the common_error_attempt text: for that text it
     * only dismisses, and for any other message it dismisses and then refreshes account data
     * through fetchAndUpdateMetadata.
     */
    private void showDialogPaymentSuccessfull(final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.china_payment_heading));
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (message.equalsIgnoreCase(getString(R.string.common_error_attempt))) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    fetchAndUpdateMetadata();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Shows a progress dialog and requests the contextual nag from UserProfileManager. Offline,
     * only a snackbar is shown.
     */
    private void fetchAndUpdateMetadata() {
        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, getString(R.string.update_account_message));
            userProfileManager.getContextualNag(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Used when there are no saved cards, including after the last one is deleted. It hides the
     * saved-card tab, gives the new-card tab the billing_all_item_fill background, shows the form
     * and sets clickedCount to 1, so the purchase button validates the form.
     */
    private void setVisibilitywhenNoCards() {
        clickedCount = 1;
        lay_use_existingcard.setVisibility(View.GONE);
        lay_use_newcard.setVisibility(View.VISIBLE);
        lay_use_newcard.setBackground(getResources().getDrawable(R.drawable.billing_all_item_fill));
        tv_usenewcard.setTextColor(getResources().getColor(R.color.white));
        layout_new_card.setVisibility(View.VISIBLE);
        layout_saved_card.setVisibility(View.GONE);
    }

    /**
     * Removes the index held in positionDeleted from the cached list. It then binds a new adapter
     * on the remaining cards, or switches to the new-card form once the list is empty.
     */
    private void setadapterwithnewlist() {
        ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList().remove(positionDeleted);
        if (ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList().size() > 0) {
            savedCardListAdapter = new SavedCardListAdapter(mContext, ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList());
            rv_saved_cards.setAdapter(savedCardListAdapter);
        } else {
            setVisibilitywhenNoCards();
        }
    }

    /**
     * Sets up the list with a vertical LinearLayoutManager and nested scrolling turned off, then
     * binds an adapter on the cached saved-card list. Later rebinds in changeCheckedPos and
     * setadapterwithnewlist replace only the adapter and reuse this layout manager.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_saved_cards.setLayoutManager(linearLayoutManager);
        rv_saved_cards.setHasFixedSize(true);
        rv_saved_cards.setNestedScrollingEnabled(false);
        savedCardListAdapter = new SavedCardListAdapter(mContext, ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList());
        rv_saved_cards.setAdapter(savedCardListAdapter);
    }

    /**
     * Rebuilds the cached list as fresh SavedCardModel copies in which only the card at position
     * can be checked, taking the value isChecked; every other card is unchecked. For example, with
     * three cards, position 1 and isChecked true leave only the second card checked, while
     * isChecked false leaves none checked. The copies replace the cached list and a new adapter is
     * bound on them.
     */
    public void changeCheckedPos(int position, boolean isChecked) {
        ArrayList<SavedCardModel> savedCardModelArrayListLocal = new ArrayList<>();
        ArrayList<SavedCardModel> savedCardModelArrayList = ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList();
        for (int i = 0; i < savedCardModelArrayList.size(); i++) {
            SavedCardModel savedCardModelNew = new SavedCardModel();
            SavedCardModel savedCardModel = savedCardModelArrayList.get(i);
            savedCardModelNew.setCardReference(savedCardModel.getCardReference());
            savedCardModelNew.setCardNumber(savedCardModel.getCardNumber());
            savedCardModelNew.setNameOnTheCard(savedCardModel.getNameOnTheCard());
            savedCardModelNew.setExpiresDate(savedCardModel.getExpiresDate());
            savedCardModelNew.setToken(savedCardModel.getToken());
            if (i == position) {
                if (isChecked) {
                    savedCardModelNew.setChecked(true);
                } else {
                    savedCardModelNew.setChecked(false);
                }
            } else {
                savedCardModelNew.setChecked(false);
            }
            savedCardModelArrayListLocal.add(savedCardModelNew);
        }
        ModelManager.getInstance().getCacheManager().setSavedCardModelArrayList(savedCardModelArrayListLocal);

        savedCardListAdapter = new SavedCardListAdapter(mContext, ModelManager.getInstance().getCacheManager().getSavedCardModelArrayList());
        rv_saved_cards.setAdapter(savedCardListAdapter);
    }

    /**
     * Stores pos before sending the request, so the delete success event removes the matching
     * entry. Offline, positionDeleted is left unchanged and nothing is sent.
     */
    public void deleteCard(String cardreference, int pos) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            positionDeleted = pos;
            CommonUtility.showProgressDialog(mContext);
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            String uid = SAPreferences.readString(mContext, "uid");
            paymentManager.deleteCard(mContext, "DELETE", uid, api_key, api_secret, cardreference);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Started from both country outcomes in onEvent. Offline, neither tab is chosen and both
     * layouts keep the visibility they were inflated with.
     */
    private void fetchExistingcards() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            String uid = SAPreferences.readString(mContext, "uid");
            paymentManager.fetchExistingCards(mContext, uid, api_key, api_secret, "GET");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Reads response.enums from the country reply, taking keys as consecutive numbers starting at
     * 15. Each present key adds one country, with display text from keyvalue and id from keyname,
     * and moves on to the next number; the loop runs 245 times. Once a number is missing, no later
     * key is added, so countries ends at the first gap. A missing response or enums leaves the
     * spinner without an adapter, and a JSONException is printed.
     */
    private void setCountriesSpinner(JSONObject mainObject) {
        if (mainObject.has("response")) {
            try {
                JSONObject responseObj = mainObject.getJSONObject("response");
                if (responseObj.has("enums")) {
                    JSONObject enumObject = responseObj.getJSONObject("enums");
                    int countIndex = 15;
                    countries = new ArrayList<>();
                    for (int i = countIndex; i < 260; i++) {
                        if (enumObject.has(countIndex + "")) {
                            JSONObject internalObject = enumObject.getJSONObject(countIndex + "");
                            SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                            if (internalObject.has("keyvalue")) {
                                selectOptionsBean.setValue(internalObject.getString("keyvalue"));
                            }
                            if (internalObject.has("keyname")) {
                                selectOptionsBean.setId(internalObject.getString("keyname"));
                            }
                            countIndex++;
                            countries.add(selectOptionsBean);
                        }
                    }
                    setCountriesSpinnerData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * While the dialog held in CommonUtility.alertDialog is showing, back presses are ignored.
     * Otherwise the default back handling runs and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (!CommonUtility.alertDialog.isShowing()) {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputString = s.toString();
        // One watcher serves every field, so the field is identified by comparing its Editable
        // with the one that changed. The numbers passed match the cases in checkValidate. Address
        // line two is not watched.
        if (et_fname.getText() == s) {
            checkValidate(0, inputString);
        } else if (et_lname.getText() == s) {
            checkValidate(1, inputString);
        } else if (et_addresslineone.getText() == s) {
            checkValidate(2, inputString);
        } else if (et_city.getText() == s) {
            checkValidate(3, inputString);
        } else if (et_state.getText() == s) {
            checkValidate(4, inputString);
        } else if (et_postal.getText() == s) {
            checkValidate(5, inputString);
        } else if (et_phone_number.getText() == s) {
            checkValidate(6, inputString);
        } else if (et_card_number.getText() == s) {
            checkValidate(7, inputString);
        } else if (et_cvv.getText() == s) {
            checkValidate(8, inputString);
        }
    }

    /**
     * Handles all three spinners by view id. Each branch hides its error label once a real value
     * is picked after the first callback. It stores what the request needs (the country id, the
     * month position or the year text) and colours the displayed item black unless it shows the
     * placeholder.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_countries:
                if (sp_countries != null && countries != null && countries.size() > 0) {
                    String seletedValue = sp_countries.getSelectedItem().toString();
                    if (!isFirstTime && !seletedValue.equalsIgnoreCase("Select Country"))
                        tv_error_country.setVisibility(View.GONE);
                    // position indexes countries directly. This works because
                    // setCountriesSpinnerData put the placeholder at index 0 of both lists, so
                    // choosing the placeholder stores id 0.
                    countryToSend = countries.get(position).getId();
                    // The cast expects each selected item view to be a RelativeLayout whose first
                    // child is the TextView that shows the item; a null child is skipped.
                    RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(0);
                    if (relativeLayout != null) {
                        TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                        if (selectedText != null) {
                            String s = selectedText.getText().toString();
                            if (!s.equalsIgnoreCase("Select Country"))
                                selectedText.setTextColor(Color.BLACK);
                        }
                    }
                }
                break;
            case R.id.sp_months:
                if (sp_month != null) {
                    String seletedValueMonth = sp_month.getSelectedItem().toString();
                    if (!isFirstTime && !seletedValueMonth.equalsIgnoreCase("MM"))
                        tv_error_month.setVisibility(View.GONE);
                    // Equals the calendar month because index 0 is the placeholder. For example,
                    // February at position 2 sends 2.
                    monthToSend = position;
                    RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(0);
                    if (relativeLayout != null) {
                        TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                        if (selectedText != null) {
                            String s = selectedText.getText().toString();
                            if (!s.equalsIgnoreCase("MM"))
                                selectedText.setTextColor(Color.BLACK);
                        }
                    }
                }
                break;
            case R.id.sp_years:
                if (sp_year != null) {
                    String seletedValueMonth = sp_year.getSelectedItem().toString();
                    if (!isFirstTime && !seletedValueMonth.equalsIgnoreCase("YY"))
                        tv_error_year.setVisibility(View.GONE);
                    // checkAndCall also rereads year from the spinner, so both paths hold the same
                    // selected text.
                    year = sp_year.getSelectedItem().toString();
                    RelativeLayout relativeLayout = (RelativeLayout) parent.getChildAt(0);
                    if (relativeLayout != null) {
                        TextView selectedText = (TextView) relativeLayout.getChildAt(0);
                        if (selectedText != null) {
                            String s = selectedText.getText().toString();
                            if (!s.equalsIgnoreCase("YY"))
                                selectedText.setTextColor(Color.BLACK);
                        }
                    }
                }
                break;
        }
        // Set after any spinner's callback, so the error-hiding checks above are skipped only on
        // the very first callback across all three spinners.
        isFirstTime = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
