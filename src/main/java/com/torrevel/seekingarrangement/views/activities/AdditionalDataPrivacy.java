/*
 * Screen for the user's data privacy requests: asking for a copy of their information, downloading
 * it once ready, and deleting the account. The cached metadata's is_gdpr_request_info value
 * decides which panel shows, and in the download state the screen also fetches the download link.
 * Request and delete actions require the typed ConfirmRequest passphrase in any letter case, then
 * go through requestInfoData, which picks the settings account manager call by action name.
 * Replies arrive as EventBean events on the main thread while the activity is started. onEvent
 * switches panels, stores the link or shows errors; after deletion it clears local data and
 * returns to AuthHostActivity.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.AdditionalDataOptionsBinding;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.ConfigFile;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(BaseActivity.class)
public class AdditionalDataPrivacy extends Hilt_AdditionalDataPrivacy implements View.OnClickListener {

    // Object of views
    private RelativeLayout parent;
    /**
     * Download link, set only by the 410983 event. It stays empty until then, and the download
     * button will not open an empty link.
     */
    private String url = "";
    private Context mContext;
    /**
     * Compared with equalsIgnoreCase, so "confirmrequest" or "CONFIRMREQUEST" also passes.
     */
    private String passPhrase = "ConfirmRequest";
    private AdditionalDataOptionsBinding _binding;
    private SettingsAccountManager settingsAccountManager;
    private MetaDataModel metaDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding =AdditionalDataOptionsBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        mContext = AdditionalDataPrivacy.this;
        init();
    }

    private void init() {
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();

        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        parent = _binding.parent;
        // With no cached metadata, or with a status other than 1 or 2, the layout's default panel
        // visibility is left unchanged.
        if (metaDataModel != null) {
            int status = metaDataModel.getIs_gdpr_request_info();
            // Status 1 shows the after-request panel. Status 2 shows the download panel, fills the
            // link text and starts fetching the real link.
            if (status == 1) {
                _binding.layAfterInfoReq.setVisibility(View.VISIBLE);
                _binding.layDownloadInfoReq.setVisibility(View.GONE);
                _binding.layInitialInfoReq.setVisibility(View.GONE);
            } else if (status == 2) {
                _binding.layAfterInfoReq.setVisibility(View.GONE);
                _binding.layDownloadInfoReq.setVisibility(View.VISIBLE);
                _binding.layInitialInfoReq.setVisibility(View.GONE);
                // The displayed text is the configured server URL plus data-privacy/download; the
                // link actually opened comes later from the 410983 event.
                _binding.tvLink.setText(ConfigFile.getInstance().getServerUrl() + "data-privacy/download");
                callDownloadAPI();
            }


        }

        // Listeners are attached in every state, including when the metadata is null.
        setOnCLicks();

    }

    // This method will hit the api to download link and show it
    private void callDownloadAPI() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            // This local url is the API path for the request; it is separate from the url field
            // that later holds the download link.
            String url = "users/" + uid + "/data-privacy/download";
            settingsAccountManager.getDownloadLink(mContext, url);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    // Setting up the on click of view
    private void setOnCLicks() {
        _binding.btGogome.setOnClickListener(this);
        _binding.btReqInfo.setOnClickListener(this);
        _binding.btDeleteInfo.setOnClickListener(this);
        _binding.btDowloaddata.setOnClickListener(this);
        _binding.imageButtonBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            case R.id.bt_gogome:
                intent = new Intent(AdditionalDataPrivacy.this, SaHostActivity.class);
                startActivity(intent);
                // finishAffinity closes this screen and the ones below it in the task, so back
                // from SaHostActivity does not return here.
                finishAffinity();
                break;
            case R.id.btReqInfo:
                String etconf = _binding.etConfirmInfo.getEditableText().toString();
                // Empty input shows the required-field error, and any other text that is not the
                // passphrase shows invalid input. For example, "confirm" fails, while
                // "CONFIRMREQUEST" passes and sends the "info" action.
                if (etconf.isEmpty() || !etconf.equalsIgnoreCase(passPhrase)) {
                    _binding.tvErrorReinfo.setVisibility(View.VISIBLE);
                    if (etconf.isEmpty()) {
                        _binding.tvErrorReinfo.setText(getString(R.string.error_field_required));
                    } else if (!etconf.equalsIgnoreCase(passPhrase)) {
                        _binding.tvErrorReinfo.setText(getString(R.string.invalid_inout));
                    }
                } else {
                    requestInfoData(etconf, "info");
                    // INVISIBLE rather than GONE keeps the error's space in the layout, so the
                    // form does not shift.
                    _binding.tvErrorReinfo.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.bt_dowloaddata:
                // The url is empty until the link event arrives, and stays empty if the fetch
                // failed. In that case the snackbar asks the user to try again instead of
                // launching ACTION_VIEW.
                if (url.isEmpty()) {
                    CommonUtility.showSnackBar(parent, getString(R.string.try_again));
                    break;
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                break;

            case R.id.btDeleteInfo:
                String etconftodelete = _binding.etDeleteConfirm.getEditableText().toString();
                if (etconftodelete.isEmpty() || !etconftodelete.equalsIgnoreCase(passPhrase)) {
                    _binding.tvErrorDel.setVisibility(View.VISIBLE);
                    if (etconftodelete.isEmpty()) {
                        _binding.tvErrorDel.setText(getString(R.string.error_field_required));
                    } else if (!etconftodelete.equalsIgnoreCase(passPhrase)) {
                        _binding.tvErrorDel.setText(getString(R.string.invalid_inout));
                    }
                } else {
                    // A correct passphrase here only sends "verify". The real delete is sent from
                    // the confirmation popup after the 4101323 verify event arrives.
                    requestInfoData(etconftodelete, "verify");
                    _binding.tvErrorDel.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so manager replies reach this screen only while it is
        // started.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventBean event) {
            // Dismissed for every event, including calls such as the download-link fetch that
            // showed no dialog.
            CommonUtility.dismissProgressDialog();
            switch (event.getKey()) {
                // 41013 switches to the after-request panel. 40113 shows the incorrect-passphrase
                // text under the request field.
                case 41013:
                    _binding.layAfterInfoReq.setVisibility(View.VISIBLE);
                    _binding.layInitialInfoReq.setVisibility(View.GONE);
                    _binding.layDownloadInfoReq.setVisibility(View.GONE);
                    break;
                case 40113:
                    _binding.tvErrorReinfo.setVisibility(View.VISIBLE);
                    _binding.tvErrorReinfo.setText(getString(R.string.incorrect_pass));
                    break;
                case 4101323:
                    showDeletePopup();
                    break;
                case 4011343:
                    _binding.tvErrorDel.setVisibility(View.VISIBLE);
                    // The delete error text comes straight from the event's tag fragment.
                    _binding.tvErrorDel.setText(event.getTagFragment());
                    break;
                case 410983:
                    url = event.getTagFragment();
                    // Every backslash is stripped from the link, so an escaped path such as a\/b
                    // becomes a/b.
                    url = url.replace("\\", "");
                    break;

                case 417983:
                    _binding.tvLink.setText(getString(R.string.try_again));
                    break;

                case 419323:
                    // Local data is cleared before the auth screen starts, and finishAffinity
                    // drops the remaining screens so back cannot return to the deleted account.
                    CommonUtility.clearAllData(mContext);
                    Intent intent = new Intent(mContext, AuthHostActivity.class);
                    startActivity(intent);
                    finishAffinity();
                    break;
                case 4911343:
                    CommonUtility.showSnackBar(parent, getString(R.string.try_again));
                    break;
            }
        }

        // this will show the dilog box on delete
        private void showDeletePopup() {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so a back press dismisses the popup without sending the delete.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.data_privacy_delete_popup);
            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            LinearLayout lay_cont = dialog.findViewById(R.id.lay_cont);
            LinearLayout lay_never = dialog.findViewById(R.id.lay_never);
            lay_cont.setOnClickListener(view -> {
                dialog.dismiss();
                // Re-reads the delete field at tap time, so the passphrase sent is whatever the
                // field holds now, not necessarily the text that passed verification.
                requestInfoData(_binding.etDeleteConfirm.getEditableText().toString(), "delete");
            });
            lay_never.setOnClickListener(view -> {
                dialog.dismiss();
            });


            dialog.show();
        }

        // this will post the api accordingly
        private void requestInfoData(String passPhrase, String action) {
            // This passPhrase parameter shadows the field; callers pass the text the user typed.
            final HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("passphrase", passPhrase);

            if (CommonUtility.isNetworkAvailable(mContext)) {
                // The progress dialog appears only when online, and onEvent dismisses it on any
                // reply.
                CommonUtility.showProgressDialog(mContext);

                String uid = SAPreferences.readString(mContext, "uid");
                // action is matched ignoring case: "verify" and "delete" each get their own call,
                // and any other value, such as "info", falls through to requestInfo.
                if (action.equalsIgnoreCase("verify")) {
                    settingsAccountManager.verifyBeforDelete(mContext, uid, params);
                } else if (action.equalsIgnoreCase("delete")) {
                    settingsAccountManager.proceedDelete(mContext, uid, params);
                } else {
                    settingsAccountManager.requestInfo(mContext, uid, params);
                }
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }

    }
