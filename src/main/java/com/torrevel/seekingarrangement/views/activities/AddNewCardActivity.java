/*
 * Collects a new payment card and billing address, checks it as the user types, and submits it to
 * the payment backend in two passes. A click on Add or Authenticate runs checkAndCall(true), which
 * sends a data-collection request. The EventBus reply then either starts a DDCPaymentsHelper or
 * goes straight to checkAndCall(false), which sends the zero-auth request with the BIN and any 3DS
 * reference. All network results, including countries, zip lookups and BIN messages, arrive as
 * EventBean events in onEvent, so the activity only reacts to them between onStart and onStop. One
 * shared TextWatcher serves every field, and formatting code detaches it while rewriting text so
 * the rewrite does not re-enter the watcher.
 */
package com.torrevel.seekingarrangement.views.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.AddNewCardActivityBinding;
import com.torrevel.seekingarrangement.helpers.DDCPaymentsHelper;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.models.ZipLookModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.utils.CardType;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.ConfigFile;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CreditCardUtil;
import com.torrevel.seekingarrangement.views.uiutils.CommonUIComponentMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt injects through the Hilt_AddNewCardActivity superclass, which extends BaseActivity. The
 * activity itself is the click, text, checkbox and focus listener for its views, so each callback
 * must tell the sender apart by view id or by Editable.
 */
@AndroidEntryPoint(BaseActivity.class)
public class AddNewCardActivity extends Hilt_AddNewCardActivity implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    private AddNewCardActivityBinding _binding;
    private AppCompatTextView addCard;
    private RelativeLayout authenticateCard;
    private ImageButton buttonBack;
    private TextInputEditText etName, etCardNumber, etExpiry, etCvv, etAddressLineOne, etCity, etState;
    private MaterialAutoCompleteTextView etPostal, spCountries;
    /**
     * Placeholder values. Month and year are reset to the month_hint and year_hint strings on
     * every expiry edit, and checkAndCall rejects the form while either still equals its hint.
     * countryIdSend holds the selected country's id, for example "US", and gates both validation
     * and zip lookup.
     */
    private String country = "Select Country", month = "MM", year = "YY", countryIdSend = "";
    /**
     * Country options in dropdown order. setCountriesSpinnerData puts a select-country entry with
     * id "0" at index 0, so list positions match the adapter's positions.
     */
    private ArrayList<SelectOptionsBean> countries;
    /**
     * Filled by the data-collection reply (event 434112) with the JWT, collection URL, reference
     * id and card BIN. binMessage holds the latest BIN-rule text from event 4297656 and is shown
     * again whenever formatCC finds a valid number.
     */
    private String binMessage = "", JWTCOLLECTED = "", PMT_BIN = "", DDC_URL = "", DDC_REFERENCEID = "";
    /**
     * Set from event 42329. When it is true and DDC_REFERENCEID is non-empty, that reference id
     * replaces the session id sent with zero-auth.
     */
    private boolean is3dsCompleted;
    private Context mContext;
    /**
     * Result of the last zip lookup. Null means no lookup has answered yet, and an empty list
     * clears the postal suggestions.
     */
    private ArrayList<ZipLookModel> zipList;
    /**
     * Sent as ddcReferenceId in the second, zero-auth pass, and only when non-empty.
     */
    private String SessionId3DS = "";
    private DDCPaymentsHelper ddcPaymentsHelper;
    /**
     * Text of whichever field is about to change, captured in beforeTextChanged. The expiry branch
     * compares lengths against it to tell typing from deleting.
     */
    private String previousString = "";
    private CheckBox setAsDefaultCheckBox;
    private ImageView ivTip;
    private MetaDataModel metaDataModel;
    /**
     * isAmex picks the CVV length, 4 or 3, used by the input filter and by validation.
     * isCreditCardValid is set true only by formatCC after a complete, valid number, and
     * showErrCard clears it.
     */
    private boolean isAmex = false, isCreditCardValid = false, isFirstTimeCCCountry = true;
    private PaymentManager paymentManager;

    public AddNewCardActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must be inflated and set as content before init, which reads every view from
        // it.
        _binding = AddNewCardActivityBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        init();
    }

    /**
     * Order matters: views are bound before setupListeners attaches to them, and fetchCountries
     * only fires a request whose reply arrives later as event 6736.
     */
    private void init() {
        handleBackPress();
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        paymentManager = ModelManager.getInstance().getPaymentManager();
        buttonBack = _binding.closeButton;
        addCard = _binding.addCard;
        authenticateCard = _binding.authenticateCard;
        etName = _binding.cardDetails.etFname;
        etCardNumber = _binding.cardDetails.etCardNumber;
        etExpiry = _binding.cardDetails.etExpiry;
        etCvv = _binding.cardDetails.etCvv;
        spCountries = _binding.cardDetails.spCountries;
        etPostal = _binding.cardDetails.etPostal;
        etCity = _binding.cardDetails.etCity;
        etState = _binding.cardDetails.etState;
        etAddressLineOne = _binding.cardDetails.etAddresslineone;
        ivTip = _binding.cardDetails.ivTip;
        setAsDefaultCheckBox = _binding.cardDetails.setAsDefaultCheckBox;
        setAsDefaultCheckBox.setVisibility(View.VISIBLE);
        setupListeners();
        fetchCountries();
    }

    private void setupListeners() {
        etName.addTextChangedListener(this);
        etCardNumber.addTextChangedListener(this);
        etExpiry.addTextChangedListener(this);
        etCvv.addTextChangedListener(this);
        spCountries.setOnFocusChangeListener(this);
        spCountries.addTextChangedListener(this);
        etPostal.addTextChangedListener(this);
        etCity.addTextChangedListener(this);
        etState.addTextChangedListener(this);
        etAddressLineOne.addTextChangedListener(this);
        addCard.setOnClickListener(this);
        buttonBack.setOnClickListener(this);
        ivTip.setOnClickListener(this);
        setAsDefaultCheckBox.setOnCheckedChangeListener(this);
        authenticateCard.setOnClickListener(this);
        //for spinner country
        onItemClicks();
    }

    /**
     * The country list comes back asynchronously through onEvent. Without a network the dropdown
     * stays empty and only a snackbar is shown.
     */
    private void fetchCountries() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            paymentManager.fetchCountriesForPayment();
        } else {
            CommonUtility.showSnackBar(_binding.getRoot(), Constants.INTERNET_MESSAGE);
        }
    }

    //set the countries spinner data
    private void setCountriesSpinnerData() {
        // For zh_CN, zh_HK and zh_TW locales, the list parsed from the server is replaced with a
        // localized list from the language manager.
        String LOCALETAG = Locale.getDefault().toString();
        if (LOCALETAG.contains("zh_CN") || LOCALETAG.contains("zh_HK") || LOCALETAG.contains("zh_TW")) {
            countries = new ArrayList<>();
            countries = ModelManager.getInstance().getLanguageConvertAttriManager().paymentCountriesSimplified();
        }
        ArrayList<String> countryName = new ArrayList<>();
        SelectOptionsBean countryBean = new SelectOptionsBean();
        countryBean.setId("0");
        countryBean.setValue(getString(R.string.select_country));
        // The placeholder goes at index 0 so that countries and the adapter's names stay
        // index-aligned.
        countries.add(0, countryBean);
        for (int i = 0; i < countries.size(); i++) {
            countryName.add(countries.get(i).getValue());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_custom_item_two, R.id.tv_text, countryName);
        spCountries.setAdapter(adapter);
        //setting default selection
        setDefaultCountry();
    }

    //set selected Country in dropdown
    private void setDefaultCountry() {
        // Matches ids case-insensitively against getCFCountry(). With cf_country "gb" and an entry
        // id "GB", that entry is preselected and countryIdSend becomes "GB". If nothing matches,
        // the country fields keep their current values.
        if (countries == null || countries.isEmpty()) return;
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getId().equalsIgnoreCase(getCFCountry())) {
                countryIdSend = countries.get(i).getId();
                country = countries.get(i).getValue(); //This is country legend name
                spCountries.setText(country);
                break;
            }
        }
    }

    /**
     * Reads the country from cached metadata and falls back to "US" when the metadata is absent or
     * its value is empty.
     */
    private String getCFCountry() {
        String countryIso2 = "";
        if (metaDataModel != null) {
            countryIso2 = metaDataModel.getCf_country();
        }
        if (CommonUtility.isEmpty(countryIso2)) {
            countryIso2 = "US";
        }
        return countryIso2;
    }

    //on Item click on country spinner
    private void onItemClicks() {
        // Maps the picked label back to a bean by case-insensitive value comparison and stores
        // that bean's id. Picking anything other than US empties zipList, which removes stale US
        // postal suggestions.
        spCountries.setOnItemClickListener((parent, view, position, id) -> {
            if (spCountries == null || countries == null || countries.size() <= 0)
                return;
            CommonUtility.hideSoftKeyboard(mContext, spCountries);
            country = parent.getItemAtPosition(position).toString();
            try {
                int counter = -1;
                for (SelectOptionsBean selectOptionsBean : countries) {
                    counter++;
                    if (country.equalsIgnoreCase(selectOptionsBean.getValue()))
                        break;
                }
                countryIdSend = countries.get(counter).getId();
            } catch (Exception e) {
                CommonUtility.showSnackBar(parent, "Error in detecting COuntry Code.");
            }
            //if not US country selected then clear the zip code suggestions
            if (!countryIdSend.equalsIgnoreCase("US")) {
                zipList = new ArrayList<>();
                setSpinnerZip();
            }
        });
        spCountries.addTextChangedListener(this);
    }

    //set spinner data and on click of spinner go to
    private void setSpinnerZip() {
        ArrayList<String> zipStr = new ArrayList<>();
        if (zipList == null) return;
        if (zipList.isEmpty()) {
            etPostal.invalidate();
            etPostal.setAdapter(null);
            return;
        }
        if (zipList.size() == 1) {
            ZipLookModel item = zipList.get(0);
            etCity.setText(item.getCity());
            etState.setText(item.getState());
            CommonUtility.hideSoftKeyboard(mContext, etPostal);
            return;
        }
        for (ZipLookModel item : zipList) {
            String str = item.getZip_code() + ", " + item.getCity() + ", " + item.getState();
            zipStr.add(str);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_custom_item_two, R.id.tv_text, zipStr);
        etPostal.setAdapter(adapter);
        etPostal.showDropDown();
        //on click of spinner pick values
        etPostal.setOnItemClickListener((parent, view, position, id) -> {
            if (etPostal == null || zipList == null || zipList.size() <= 0)
                return;
            ZipLookModel zipCode = zipList.get(position);
            // The watcher is detached while the postal text is replaced. Otherwise
            // afterTextChanged would run zipCodeLookUp again for the same 5-digit code and reopen
            // the dropdown.
            etPostal.removeTextChangedListener(this);
            etPostal.setText(zipCode.getZip_code());
            etPostal.setSelection(zipCode.getZip_code().length());
            etCity.setText(zipCode.getCity());
            etState.setText(zipCode.getState());
            etPostal.addTextChangedListener(this);
            CommonUtility.hideSoftKeyboard(mContext, etPostal);
        });
    }

    @Override
    public void onClick(View v) {
        // Add and Authenticate both start the first, data-collection pass.
        int id = v.getId();
        if (id == R.id.closeButton) {
            finish();
        } else if (id == R.id.addCard || id == R.id.authenticateCard) {
            checkAndCall(true);
        } else if (id == R.id.iv_tip) {
            CommonUIComponentMethods.showInfoPopup(R.layout.cvvinfo_popup, this);
        }
    }

    /**
     * Runs twice per submission: with true from a click, and with false from onEvent after data
     * collection. Each run rereads and revalidates every field.
     */
    private void checkAndCall(boolean isPayDataCollect) {
        String fullName = etName.getEditableText().toString();
        String addLineOne = etAddressLineOne.getEditableText().toString();
        String city = etCity.getEditableText().toString();
        String state = etState.getEditableText().toString();
        String postal = etPostal.getEditableText().toString();
        String cardNumber = etCardNumber.getEditableText().toString();
        String cvv = etCvv.getEditableText().toString();
        String expiryDate = etExpiry.getEditableText().toString();
        boolean isSetAsDefault = setAsDefaultCheckBox.isChecked();
        try {
            // "08/27" has length 5, so it splits into month "08" and year "27". Shorter input
            // leaves month and year at their hint values, which fails the check below.
            if (!CommonUtility.isEmpty(expiryDate) && expiryDate.length() > 4) {
                String[] arrExp = expiryDate.split("/");
                month = arrExp[0];
                year = arrExp[1];
            }
        } catch (Exception e) {
        }
        // Any failed rule stops the submission. The CVV must be exactly 4 digits for Amex and
        // exactly 3 otherwise, so "123" on an Amex card is rejected.
        if (fullName.isEmpty() || addLineOne.isEmpty() || city.isEmpty() || state.isEmpty() ||
                postal.isEmpty() || cardNumber.isEmpty() || !isCreditCardValid || cvv.isEmpty() ||
                countryIdSend.isEmpty() || month.equalsIgnoreCase(getString(R.string.month_hint)) ||
                year.equalsIgnoreCase(getString(R.string.year_hint)) ||
                (isAmex && cvv.length() != 4) || (!isAmex && cvv.length() != 3)) {
            // Only the per-field error labels are shown here, and nothing is sent.
            if (fullName.isEmpty())
                _binding.cardDetails.tvErrorFirstname.setVisibility(View.VISIBLE);
            if (addLineOne.isEmpty())
                _binding.cardDetails.tvErrorAddress.setVisibility(View.VISIBLE);
            if (countryIdSend.isEmpty())
                _binding.cardDetails.tvErrorCountry.setVisibility(View.VISIBLE);
            if (city.isEmpty())
                _binding.cardDetails.tvErrorCity.setVisibility(View.VISIBLE);
            if (state.isEmpty())
                _binding.cardDetails.tvErrorState.setVisibility(View.VISIBLE);
            if (postal.isEmpty())
                _binding.cardDetails.tvErrorPostal.setVisibility(View.VISIBLE);
            if (cardNumber.isEmpty() && !isCreditCardValid)
                _binding.cardDetails.tvErrorCardnumber.setVisibility(View.VISIBLE);
            if (month.equalsIgnoreCase(getString(R.string.month_hint)))
                _binding.cardDetails.tvErrorExpiry.setVisibility(View.VISIBLE);
            if (cvv.isEmpty()) {
                _binding.cardDetails.tvErrorCvv.setVisibility(View.VISIBLE);
                _binding.cardDetails.tvErrorCvv.setText(getString(R.string.empty_field));
            } else {
                if (isAmex && cvv.length() < 4) {
                    _binding.cardDetails.tvErrorCvv.setVisibility(View.VISIBLE);
                    _binding.cardDetails.tvErrorCvv.setText(getString(R.string.error_cvv));
                } else if (!isAmex && (cvv.length() < 3 || cvv.length() > 3)) {
                    _binding.cardDetails.tvErrorCvv.setVisibility(View.VISIBLE);
                    _binding.cardDetails.tvErrorCvv.setText(getString(R.string.error_cvv));
                }
            }
            return;
        }

        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The progress dialog stays up until event 56342344 dismisses it.
            CommonUtility.showProgressDialogPay(mContext, getString(R.string.processing_label), 1, null);
            String userId = SAPreferences.readString(mContext, "uid");
            //data collection is called first, zero auth is called afterwards
            HashMap<String, Object> map = constructInput(isPayDataCollect, fullName, addLineOne, city, state, postal, CommonUtility.removeWhiteSpaces(cardNumber), cvv, year, expiryDate, isSetAsDefault);
            if (isPayDataCollect) {
                paymentManager.payDataCollect(mContext, userId, map);
            } else {
                paymentManager.zeroAuthToAddNewCard(userId, map);
            }
        } else {
            CommonUtility.showSnackBar(_binding.getRoot(), Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Builds the request body. Card and billing data go in a nested card_info map, while the
     * token, return and cancel URLs, expiry, default flag and the fixed package_type "zero-auth"
     * sit at the top level. Month and billing country come from the fields, not from the
     * parameters.
     */
    private HashMap<String, Object> constructInput(boolean isPayDataCollect, String fullName, String addLineOne, String city, String state, String postal, String cardNumber, String cvv, String year, String expiryDate, boolean isSetAsDefault) {
        // A fresh guid is made for each call, so the two passes carry different url_token values.
        String token = CommonUtility.guid();
        HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, Object> paymentInfoMap = new HashMap<>();
        try {
            paymentInfoMap.put("fullName", fullName);
            paramsMap.put("url_token", token);
            paramsMap.put("returnUrl", ConfigFile.getInstance().getServerUrl() + "settings/billing/manage-payment-method");
            paramsMap.put("cancelUrl", ConfigFile.getInstance().getServerUrl() + "settings/billing/manage-payment-method");
            paymentInfoMap.put("number", cardNumber);
            paymentInfoMap.put("expiryMonth", month);
            paymentInfoMap.put("expiryYear", year);
            paymentInfoMap.put("cvv", cvv);
            paymentInfoMap.put("billingAddress1", addLineOne);
            paymentInfoMap.put("billingCity", city);
            paymentInfoMap.put("billingCountry", countryIdSend);
            paymentInfoMap.put("billingPostCode", postal);
            paymentInfoMap.put("billingState", state);
            paymentInfoMap.put("email", getEmailAddr());//sending data from meta api
            paramsMap.put("expiryDate", expiryDate);
            paramsMap.put("card_info", paymentInfoMap);
            paramsMap.put("isDefault", isSetAsDefault);
            paramsMap.put("package_type", "zero-auth");
            // Only the second pass carries the BIN and, when it is set, the 3DS reference.
            if (!isPayDataCollect) {
                //3DS device data collection reference
                if (!CommonUtility.isEmpty(SessionId3DS))
                    paramsMap.put("ddcReferenceId", SessionId3DS);
                paramsMap.put("pmtBin", PMT_BIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsMap;
    }

    /**
     * Returns "" when the metadata is missing.
     */
    private String getEmailAddr() {
        String email_add = "";
        try {
            if (metaDataModel != null) {
                email_add = metaDataModel.getEmail();
            }
        } catch (Exception e) {
        }
        return email_add;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean that events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    //on event bus, this method receives data
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBean _event) {
        // Dispatches on the event key; keys not listed are ignored.
        switch (_event.getKey()) {
            case 6736: //countries
                setCountriesSpinner(_event.getJsonObject());
                break;

            case 423329: //zip look up
                // Unchecked cast, so the sender must put an ArrayList<ZipLookModel> in the event.
                zipList = (ArrayList<ZipLookModel>) _event.getObject();
                setSpinnerZip();
                break;

            case 56342300:
                showError();
                break;

            case 56342344:
                CommonUtility.dismissProgressDialog();
                // Any tag other than "CARD_ADDED" is treated as a URL and opened in
                // PaymentWebViewActivity.
                if (_event.getTagFragment().equalsIgnoreCase("CARD_ADDED")) {
                    successOperation();
                } else {
                    String url = _event.getTagFragment();
                    Intent mIntent = new Intent(mContext, PaymentWebViewActivity.class);
                    mIntent.putExtra("link", url);
                    mIntent.putExtra("from", "No");
                    mIntent.putExtra("source", "ADD_NEW_CARD");
                    // Request code 3. onActivityResult tests for result code 3 rather than the
                    // request code.
                    startActivityForResult(mIntent, 3);
                }
                break;

            case 42329:
                // Triggers the second pass. The session id from the tag is overridden by
                // DDC_REFERENCEID when the event reports completion and a reference exists.
                SessionId3DS = _event.getTagFragment();
                is3dsCompleted = _event.isShow();
                if (is3dsCompleted && !CommonUtility.isEmpty(DDC_REFERENCEID))
                    SessionId3DS = DDC_REFERENCEID;
                checkAndCall(false);
                break;

            case 434112:
                JWTCOLLECTED = _event.getTagFragment();
                DDC_URL = _event.getResponse();
                DDC_REFERENCEID = _event.getAdditionalMessage();
                PMT_BIN = _event.getNewTagMessage();
                // Without both a JWT and a collection URL there is no device data collection, and
                // zero-auth is sent at once.
                if (!CommonUtility.isEmpty(JWTCOLLECTED) && !CommonUtility.isEmpty(DDC_URL))
                    start3dsNew();
                else checkAndCall(false);
                break;

            case 4297656: //bin rule message
                // Shown immediately and remembered, so formatCC can show it again after it later
                // validates the number.
                _binding.cardDetails.tvErrorCardnumber.setVisibility(View.VISIBLE);
                binMessage = _event.getTagFragment();
                _binding.cardDetails.tvErrorCardnumber.setText(binMessage);
                break;

            default:
                break;
        }
    }

    /* 3DS new implementation*/
    private void start3dsNew() {
        // Only the reference is kept so that onStop can call removeCallbacks on it. A new event
        // 434112 replaces any previous helper reference.
        ddcPaymentsHelper = new DDCPaymentsHelper(
                this,
                JWTCOLLECTED,
                PMT_BIN,
                DDC_URL,
                DDC_REFERENCEID
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels and drops the helper on every stop. Only another event 434112 recreates it.
        if (ddcPaymentsHelper != null) ddcPaymentsHelper.removeCallbacks();
        ddcPaymentsHelper = null;
        EventBus.getDefault().unregister(this);
    }

    private void successOperation() {
        CommonUtility.showSnackBar(_binding.getRoot(), getString(R.string.card_added_success));
        // The 1500 ms delay lets the success snackbar show before the activity closes.
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED returns without feedback. Only result code 3 reads the isSuccess extra,
        // which counts as failure when the extra is absent.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == 3) {
            boolean status = data.getBooleanExtra("isSuccess", false);
            if (status) {
                successOperation();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        CommonUtility.showSnackBar(_binding.getRoot(), getString(R.string.error_adding_card));
    }

    /**
     * Reads response.enums and tries the keys "15" through "260" in order, because temp starts at
     * 14 and is incremented before each of the 246 lookups. Each key present becomes a bean with
     * keyvalue as its label and keyname as its id, and missing keys are skipped. A parse error is
     * only logged, and the dropdown is not filled.
     */
    private void setCountriesSpinner(JSONObject jsonObject) {
        if (jsonObject.has("response")) {
            try {
                JSONObject responseObject = jsonObject.getJSONObject("response");
                if (responseObject.has("enums")) {
                    JSONObject enums = responseObject.getJSONObject("enums");
                    countries = new ArrayList<>();
                    int temp = 14;
                    for (int i = 14; i < 260; i++) {
                        temp++;
                        if (enums.has(String.valueOf(temp))) {
                            JSONObject countryObject = enums.getJSONObject(String.valueOf(temp));
                            SelectOptionsBean countryBean = new SelectOptionsBean();
                            if (countryObject.has("keyvalue")) {
                                countryBean.setValue(countryObject.getString("keyvalue"));
                            }
                            if (countryObject.has("keyname")) {
                                countryBean.setId(countryObject.getString("keyname"));
                            }
                            countries.add(countryBean);
                        }
                    }
                    setCountriesSpinnerData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void zipCodeLookUp(String zipcode) {
        // Looks up only complete 5-character codes while US is selected. Other lengths or
        // countries send nothing.
        if (!CommonUtility.isEmpty(zipcode) && zipcode.length() == 5 && countryIdSend.equalsIgnoreCase("US")) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                paymentManager.zipCodeLookup(zipcode, countryIdSend);
            }
        }
    }

    private void handleBackPress() {
        // Back simply finishes the activity, the same as the close button.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs for every watched field, so previousString holds the text of the field now being
        // edited.
        previousString = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // One watcher serves every field. The changed field is picked by comparing each field's
        // Editable with s itself.
        if (etName.getEditableText() == s) {
            checkValidate(0, str);

        } else if (etAddressLineOne.getEditableText() == s) {
            checkValidate(2, str);

        } else if (etCity.getEditableText() == s) {
            checkValidate(3, str);

        } else if (etState.getEditableText() == s) {
            checkValidate(4, str);

        } else if (etPostal.getEditableText() == s) {
            checkValidate(5, str);
            // Validation comes first, then the lookup, which does nothing unless the code has 5
            // characters and the country is US.
            zipCodeLookUp(str);

        } else if (etCardNumber.getEditableText() == s) {
            //format cc
            formatCC(s.toString());
            // str is the text from before formatCC rewrote it. checkBinRule strips spaces itself,
            // so a formatted "4111 11" still yields the 6-digit BIN "411111".
            checkBinRule(str);

        } else if (etCvv.getEditableText() == s) {
            checkValidate(8, str);

        } else if (etExpiry.getEditableText() == s) {
            // Reset first so a partial date never keeps an old month and year; checkAndCall parses
            // them again from the text.
            month = getString(R.string.month_hint);
            year = getString(R.string.year_hint);
            // Reformats only when the text grew. On deletion the user's text is left alone, so a
            // slash can be erased.
            if (s.length() > previousString.length()) {
                etExpiry.removeTextChangedListener(this);
                String action = CreditCardUtil.formatExpirationDate(s.toString());
                etExpiry.setText(action);
                etExpiry.setSelection(action.length());
                etExpiry.addTextChangedListener(this);
            }
            // Five characters (MM/YY) clears the error; anything shorter shows invalid_exp.
            if (s.length() == 5) {
                _binding.cardDetails.tvErrorExpiry.setVisibility(View.INVISIBLE);
            } else if (s.length() < 5) {
                _binding.cardDetails.tvErrorExpiry.setVisibility(View.VISIBLE);
                _binding.cardDetails.tvErrorExpiry.setText(getString(R.string.invalid_exp));
            } else if (s.length() == 0) {
                _binding.cardDetails.tvErrorExpiry.setVisibility(View.VISIBLE);
                _binding.cardDetails.tvErrorExpiry.setText(getString(R.string.empty_field));
            }
        }
    }

    //check bin rule
    private void checkBinRule(String str) {
        // Requests the BIN rule each time the stripped number is exactly 6 digits long. The reply
        // arrives as event 4297656.
        if (!CommonUtility.isEmpty(str)) {
            String cardNumberBin = CommonUtility.removeWhiteSpaces(str);
            if (cardNumberBin.length() == 6) {
                _binding.cardDetails.tvErrorCardnumber.setVisibility(View.GONE);
                String userId = SAPreferences.readString(mContext, "uid");
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    paymentManager.getBinRule(userId, cardNumberBin);
                }
            }
        }
    }

    //format Credit Cards
    private void formatCC(String s) {
        // With fewer than 4 characters the card type is not detected yet, so the generic icon is
        // shown and the number counts as invalid.
        if (s.length() < 4) {
            showErrCard(getString(R.string.invalid_card));
            etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payment_method_generic_card, 0, 0, 0);
            return;
        }
        CardType cardType = CreditCardUtil.findCardType(s);
        if (cardType.equals(CardType.INVALID)) {
            // An unrecognized type allows up to 4 CVV digits.
            etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            etCardNumber.setCompoundDrawablesWithIntrinsicBounds(R.drawable.payment_method_generic_card, 0, 0, 0);
            showErrCard(getString(R.string.invalid_card));
            return;
        }
        // Only the friendly name "American Express" switches to a 4-digit CVV; every other
        // recognized type gets a 3-character filter.
        if (cardType.friendlyName.equalsIgnoreCase("American Express")) {
            isAmex = true;
            etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            isAmex = false;
            etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        // Rewrites the field only when formatting changed the text, with the watcher detached so
        // setText does not re-enter afterTextChanged.
        String cardNumberString = CreditCardUtil.formatForViewing(s, cardType);
        etCardNumber.setCompoundDrawablesWithIntrinsicBounds(cardType.frontResource, 0, 0, 0);
        //condition for edit
        if (!s.equalsIgnoreCase(cardNumberString)) {
            etCardNumber.removeTextChangedListener(this);
            etCardNumber.setText(cardNumberString);
            etCardNumber.setSelection(cardNumberString.length());
            etCardNumber.addTextChangedListener(this);
        }

        //below for live validation msg
        if (!CommonUtility.isEmpty(s) && !CreditCardUtil.isValidNumber(s))
            showErrCard(getString(R.string.invalid_card));

        // A number shorter than the formatted length for its type is incomplete, so it stays
        // invalid.
        if (cardNumberString.length() < CreditCardUtil.lengthOfFormattedStringForType(cardType)) {
            showErrCard(getString(R.string.invalid_card));
            return;
        }
        // A complete number that passes isValidNumber makes isCreditCardValid true. Any stored BIN
        // message then fills the error label; otherwise the label is hidden.
        if (!CreditCardUtil.isValidNumber(cardNumberString)) {
            showErrCard(getString(R.string.invalid_card));
        } else {
            isCreditCardValid = true;
            //check emptyness of Bin Message
            if (!CommonUtility.isEmpty(binMessage)) {
                _binding.cardDetails.tvErrorCardnumber.setVisibility(View.VISIBLE);
                _binding.cardDetails.tvErrorCardnumber.setText(binMessage);
            } else {
                _binding.cardDetails.tvErrorCardnumber.setVisibility(View.INVISIBLE);
            }
        }
    }

    //show error for card number
    private void showErrCard(String msg) {
        // Every error path passes through here and clears isCreditCardValid, so a later edit can
        // invalidate a number that was valid earlier.
        isCreditCardValid = false;
        _binding.cardDetails.tvErrorCardnumber.setText(msg);
        _binding.cardDetails.tvErrorCardnumber.setVisibility(View.VISIBLE);
    }

    //for live validation messages on key presses
    private void checkValidate(int pos, String item) {
        // pos selects the field whose error label follows emptiness: non-empty text hides the
        // label, empty text shows it.
        switch (pos) {
            case 0: //FirstName
                if (!CommonUtility.isEmpty(item))
                    _binding.cardDetails.tvErrorFirstname.setVisibility(View.INVISIBLE);
                else
                    _binding.cardDetails.tvErrorFirstname.setVisibility(View.VISIBLE);
                break;

            case 2: //Address1
                if (!CommonUtility.isEmpty(item))
                    _binding.cardDetails.tvErrorAddress.setVisibility(View.INVISIBLE);
                else
                    _binding.cardDetails.tvErrorAddress.setVisibility(View.VISIBLE);
                break;

            case 3: //City
                if (!CommonUtility.isEmpty(item))
                    _binding.cardDetails.tvErrorCity.setVisibility(View.INVISIBLE);
                else
                    _binding.cardDetails.tvErrorCity.setVisibility(View.VISIBLE);
                break;

            case 4: //State
                if (!CommonUtility.isEmpty(item))
                    _binding.cardDetails.tvErrorState.setVisibility(View.INVISIBLE);
                else
                    _binding.cardDetails.tvErrorState.setVisibility(View.VISIBLE);
                break;

            case 5: //Postal
                if (!CommonUtility.isEmpty(item))
                    _binding.cardDetails.tvErrorPostal.setVisibility(View.INVISIBLE);
                else
                    _binding.cardDetails.tvErrorPostal.setVisibility(View.VISIBLE);
                break;

            case 7: //Card
                if (!CommonUtility.isEmpty(item)) {
                    _binding.cardDetails.tvErrorCardnumber.setVisibility(View.INVISIBLE);
                } else {
                    _binding.cardDetails.tvErrorCardnumber.setVisibility(View.VISIBLE);
                }
                break;

            case 8: //CVV
                // Lengths 2 through 4 hide the CVV error. Any other length, including empty, shows
                // the error_cvv text.
                if (!CommonUtility.isEmpty(item) && item.length() >= 2 && item.length() < 5) {
                    _binding.cardDetails.tvErrorCvv.setVisibility(View.INVISIBLE);
                } else if (item.length() >= 2 && item.length() <= 4) {
                    _binding.cardDetails.tvErrorCvv.setVisibility(View.VISIBLE);
                    _binding.cardDetails.tvErrorCvv.setText(getString(R.string.empty_field));
                } else {
                    _binding.cardDetails.tvErrorCvv.setVisibility(View.VISIBLE);
                    _binding.cardDetails.tvErrorCvv.setText(getString(R.string.error_cvv));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
