/*
 * Builds a label and an answer field for each question in the JSON text it receives, and keeps the
 * fields and question ids in two parallel lists. On submit it sends the token and the answers to
 * the security-questions manager. The reply arrives on the event bus between onStart and onStop.
 * onEvent then passes the new token to the email-reset step and closes this screen, or shows an
 * error.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The member answers the security questions SecQuestLookupActivity found (extras "token",
 * "questions"). Right answers give a token that AfterSubmitEmailResetVerificationActivity sets the
 * new email with.
 */
@AndroidEntryPoint(BaseActivity.class)
public class SubmitSecQuestionActivity extends Hilt_SubmitSecQuestionActivity {
    /**
     * This list runs parallel to questionIds: index i in both belongs to the same question, in the
     * order the server listed them.
     */
    private final List<EditText> answers = new ArrayList<>();
    private final List<String> questionIds = new ArrayList<>();
    /**
     * The token comes from the extra and is sent back unchanged together with the answers.
     */
    private String token = "";
    private TextView tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_sec_question_activity);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.sec_submit_title));
        ((ImageButton) findViewById(R.id.button_back)).setOnClickListener(v -> finish());
        tvError = findViewById(R.id.tv_error);
        token = getIntent().getStringExtra("token");
        LinearLayout container = findViewById(R.id.lay_questions);
        try {
            JSONArray questions = new JSONArray(getIntent().getStringExtra("questions"));
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.getJSONObject(i);
                TextView text = new TextView(this);
                // optString returns an empty string for a missing key instead of throwing.
                text.setText(question.optString("question_text"));
                EditText answer = new EditText(this);
                container.addView(text);
                container.addView(answer);
                // Both lists grow in the same step, which keeps the index pairing that submit
                // relies on.
                answers.add(answer);
                questionIds.add(question.optString("question_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.button_submit_answers).setOnClickListener(v -> submit());
    }

    private void submit() {
        JSONArray given = new JSONArray();
        try {
            // The loop stops at the first empty answer. That field gets the error and nothing is
            // sent, even if later fields are filled.
            for (int i = 0; i < answers.size(); i++) {
                String answer = answers.get(i).getText().toString().trim();
                if (CommonUtility.isEmpty(answer)) {
                    answers.get(i).setError(getString(R.string.empty_field));
                    return;
                }
                // Each element pairs an id with its trimmed answer, for example
                // {"question_id":"4","answer":"blue"}.
                given.put(new JSONObject().put("question_id", questionIds.get(i)).put("answer", answer));
            }
            // The network is checked only after every answer passes, so empty fields are still
            // flagged when offline.
            if (!CommonUtility.isNetworkAvailable(this)) {
                CommonUtility.showSnackBar(findViewById(R.id.parent), Constants.INTERNET_MESSAGE);
                return;
            }
            CommonUtility.showProgressDialog(this);
            // The body sent is {"token": ..., "answers": [...]}, with the answers in question
            // order.
            ModelManager.getInstance().getSecurityQuestionsManager()
                    .verifySecurityAnswers(new JSONObject().put("token", token).put("answers", given));
        } catch (JSONException e) {
            e.printStackTrace();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Every key dismisses the progress dialog first.
        CommonUtility.dismissProgressDialog();
        if (event.getKey() == 102 && event.getJsonObject() != null) {
            Intent intent = new Intent(this, AfterSubmitEmailResetVerificationActivity.class);
            intent.putExtra("token", event.getJsonObject().optString("token"));
            startActivity(intent);
            // finish takes this screen off the back stack, so going back from the next step skips
            // it.
            finish();
        } else if (event.getKey() == 1892342) {
            // The error text arrives in the tag-fragment field. The line stays visible until
            // another error replaces its text.
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(event.getTagFragment());
        } else if (event.getKey() == 6756) {
            CommonUtility.showalert(this, getString(R.string.some_went_wrong), getString(R.string.try_again));
        }
    }
}
