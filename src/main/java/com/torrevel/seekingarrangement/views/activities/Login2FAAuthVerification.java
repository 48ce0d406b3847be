package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The second step of a sign-in with two-factor authentication: the member types the code of their
 * authenticator app (or a recovery code) for the sign-in's verify token. A verified sign-in stores
 * the member's credentials and returns result 11 to the sign-in screen, which goes on to the main
 * screen.
 */
@AndroidEntryPoint(BaseActivity.class)
public class Login2FAAuthVerification extends Hilt_Login2FAAuthVerification implements View.OnClickListener {
    public static final int RESULT_VERIFIED = 11;
    private EditText etCode;
    private TextView tvError;
    private String verifyToken = "";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_2fa_auth_verification);
        context = this;
        if (getIntent().hasExtra("verifyToken"))
            verifyToken = getIntent().getStringExtra("verifyToken");
        ImageButton buttonBack = findViewById(R.id.button_back);
        Button buttonVerify = findViewById(R.id.button_verify);
        etCode = findViewById(R.id.et_code);
        tvError = findViewById(R.id.tv_error);
        buttonBack.setOnClickListener(this);
        buttonVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.button_verify) {
            String code = etCode.getEditableText().toString().trim();
            if (CommonUtility.isEmpty(code)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(getString(R.string.empty_field));
            } else if (!CommonUtility.isNetworkAvailable(context)) {
                CommonUtility.showSnackBar(v, Constants.INTERNET_MESSAGE);
            } else {
                tvError.setVisibility(View.INVISIBLE);
                CommonUtility.showProgressDialog(context);
                ModelManager.getInstance().getSaAuthManager().makeRequestForLogin2FAVerify(context, verifyToken, code);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        if (eventBean.getKey() == 102) {
            setResult(RESULT_VERIFIED);
            finish();
        } else if (eventBean.getKey() == 6756) {
            CommonUtility.showalert(context, getString(R.string.some_went_wrong), getString(R.string.try_again));
        } else if (eventBean.getKey() == 103) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(CommonUtility.isEmpty(eventBean.getTagFragment()) ? eventBean.getResponse() : eventBean.getTagFragment());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
