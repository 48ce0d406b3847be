/*
 * Checks an email address, asks the security-questions manager to look up that account's questions
 * and reacts to the reply on the event bus. showQuestions runs its checks in order: empty,
 * pattern, then network. Only the last branch shows a progress dialog and sends the request.
 * onEvent, subscribed from onStart to onStop, either passes the token and questions to the next
 * screen or shows an error under the email field.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.databinding.SecurityQuestionLookupActivityBinding;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * "Can't access your email": the member gives the email of the account; its security questions
 * open in SubmitSecQuestionActivity (extras "token" and "questions", the JSON array the server
 * sent).
 */
@AndroidEntryPoint(BaseActivity.class)
public class SecQuestLookupActivity extends Hilt_SecQuestLookupActivity {
    private SecurityQuestionLookupActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SecurityQuestionLookupActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerLay.tvTitle.setText(getString(R.string.sec_lookup_title));
        binding.headerLay.buttonBack.setOnClickListener(v -> finish());
        binding.buttonShowQues.setOnClickListener(v -> showQuestions());
    }

    private void showQuestions() {
        // The address is trimmed, so one typed with spaces around it can still match the pattern.
        String email = binding.etEmailAddress.getText().toString().trim();
        if (CommonUtility.isEmpty(email)) {
            showError(getString(R.string.empty_field));
        } else if (!email.matches(Constants.EMAILPATTEREN)) {
            showError(getString(R.string.invalid_email));
        } else if (!CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showSnackBar(binding.getRoot(), Constants.INTERNET_MESSAGE);
        } else {
            // INVISIBLE hides the error line but keeps its space, so the layout does not shift
            // when it shows again.
            binding.tvErrorEmail.setVisibility(View.INVISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("email", email);
            CommonUtility.showProgressDialog(this);
            // The lookup's result arrives later in onEvent, and nothing here waits for it.
            ModelManager.getInstance().getSecurityQuestionsManager().lookupSecurityQuestions(params);
        }
    }

    private void showError(String message) {
        binding.tvErrorEmail.setVisibility(View.VISIBLE);
        binding.tvErrorEmail.setText(message);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Every key dismisses the progress dialog, including keys that no branch handles.
        CommonUtility.dismissProgressDialog();
        // Key 102 with no JSON body matches no branch and only dismisses the progress dialog.
        if (event.getKey() == 102 && event.getJsonObject() != null) {
            Intent intent = new Intent(this, SubmitSecQuestionActivity.class);
            intent.putExtra("token", event.getJsonObject().optString("token"));
            // The array is passed as its JSON text because an Intent extra cannot hold a
            // JSONArray. SubmitSecQuestionActivity parses it back.
            intent.putExtra("questions", String.valueOf(event.getJsonObject().optJSONArray("questions")));
            startActivity(intent);
        } else if (event.getKey() == 1892342) {
            // The error text arrives in the tag-fragment field and is shown on the line used for
            // email errors.
            showError(event.getTagFragment());
        } else if (event.getKey() == 6756) {
            CommonUtility.showalert(this, getString(R.string.some_went_wrong), getString(R.string.try_again));
        }
    }
}
