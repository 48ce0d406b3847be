package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account's security questions (extras "token" and "questions" from SecQuestLookupActivity),
 * one answer field each. Right answers open AfterSubmitEmailResetVerificationActivity with the
 * token that sets a new email.
 */
@AndroidEntryPoint(BaseActivity.class)
public class SubmitSecQuestionActivity extends Hilt_SubmitSecQuestionActivity implements View.OnClickListener {
    private final ArrayList<EditText> answerFields = new ArrayList<>();
    private JSONArray questions = new JSONArray();
    private TextView tvError;
    private String token = "";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_sec_question_activity);
        context = this;
        ImageButton buttonBack = findViewById(R.id.button_back);
        Button buttonSubmit = findViewById(R.id.button_submit);
        LinearLayout layoutQuestions = findViewById(R.id.layout_questions);
        tvError = findViewById(R.id.tv_error);
        buttonBack.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        if (getIntent().hasExtra("token"))
            token = getIntent().getStringExtra("token");
        try {
            questions = new JSONArray(getIntent().getStringExtra("questions"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < questions.length(); i++) {
            TextView question = new TextView(context);
            question.setText(questions.optJSONObject(i).optString("question_text"));
            EditText answer = new EditText(context);
            layoutQuestions.addView(question);
            layoutQuestions.addView(answer);
            answerFields.add(answer);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.button_submit) {
            JSONArray answers = new JSONArray();
            try {
                for (int i = 0; i < answerFields.size(); i++) {
                    String answer = answerFields.get(i).getEditableText().toString().trim();
                    if (CommonUtility.isEmpty(answer)) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(getString(R.string.empty_field));
                        return;
                    }
                    JSONObject question = questions.getJSONObject(i);
                    answers.put(new JSONObject().put("question_id", question.optString("question_id"))
                            .put("order", question.optString("order")).put("answer", answer));
                }
                if (!CommonUtility.isNetworkAvailable(context)) {
                    CommonUtility.showSnackBar(v, Constants.INTERNET_MESSAGE);
                    return;
                }
                tvError.setVisibility(View.INVISIBLE);
                CommonUtility.showProgressDialog(context);
                ModelManager.getInstance().getSecurityQuestionsManager()
                        .verifySecurityAnswers(new JSONObject().put("token", token).put("answers", answers));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        CommonUtility.dismissProgressDialog();
        if (event.getKey() == 102 && event.getJsonObject() != null) {
            Intent intent = new Intent(context, AfterSubmitEmailResetVerificationActivity.class);
            intent.putExtra("token", event.getJsonObject().optString("token"));
            startActivity(intent);
            finish();
        } else if (event.getKey() == 1892342) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(event.getTagFragment());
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
