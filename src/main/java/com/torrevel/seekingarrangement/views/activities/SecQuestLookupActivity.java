package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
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

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Can't access your email": the member gives the account's email, and the security questions set
 * for it open in SubmitSecQuestionActivity with the token that their answers need.
 */
@AndroidEntryPoint(BaseActivity.class)
public class SecQuestLookupActivity extends Hilt_SecQuestLookupActivity implements View.OnClickListener {
    private EditText etEmailAddress;
    private TextView tvErrorEmail;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sec_quest_lookup_activity);
        context = this;
        ImageButton buttonBack = findViewById(R.id.button_back);
        Button buttonContinue = findViewById(R.id.button_continue);
        etEmailAddress = findViewById(R.id.et_email_address);
        tvErrorEmail = findViewById(R.id.tv_error_email);
        buttonBack.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.button_continue) {
            String email = etEmailAddress.getEditableText().toString().trim();
            if (CommonUtility.isEmpty(email)) {
                tvErrorEmail.setVisibility(View.VISIBLE);
                tvErrorEmail.setText(getString(R.string.empty_field));
            } else if (!email.matches(Constants.EMAILPATTEREN)) {
                tvErrorEmail.setVisibility(View.VISIBLE);
                tvErrorEmail.setText(getString(R.string.invalid_email));
            } else if (!CommonUtility.isNetworkAvailable(context)) {
                CommonUtility.showSnackBar(v, Constants.INTERNET_MESSAGE);
            } else {
                tvErrorEmail.setVisibility(View.INVISIBLE);
                HashMap<String, Object> params = new HashMap<>();
                params.put("email", email);
                CommonUtility.showProgressDialog(context);
                ModelManager.getInstance().getSecurityQuestionsManager().lookupSecurityQuestions(params);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        CommonUtility.dismissProgressDialog();
        if (event.getKey() == 102 && event.getJsonObject() != null) {
            Intent intent = new Intent(context, SubmitSecQuestionActivity.class);
            intent.putExtra("token", event.getJsonObject().optString("token"));
            intent.putExtra("questions", String.valueOf(event.getJsonObject().optJSONArray("questions")));
            startActivity(intent);
            finish();
        } else if (event.getKey() == 1892342) {
            tvErrorEmail.setVisibility(View.VISIBLE);
            tvErrorEmail.setText(event.getTagFragment());
        } else if (event.getKey() == 6756) {
            CommonUtility.showalert(context, getString(R.string.some_went_wrong), getString(R.string.try_again));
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
