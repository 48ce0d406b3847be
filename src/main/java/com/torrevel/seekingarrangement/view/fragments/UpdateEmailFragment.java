/*
 * Lets the user change their account email by typing a new address and a confirmation, then sends
 * both to EmailQueriesManager.changeEmailAddress as a JSON body. Typing calls afterTextChanged,
 * which checks the edited field and dims or brightens the continue button through
 * checkForContinueButtonVisibility. Pressing continue runs every check again through
 * setErrorSuccessMessages, and only sends the request if checkForContinueButtonVisibility returns
 * true. The result comes back as an EventBean through EventBus to onEvent. On success the fragment
 * shows a message and closes the hosting activity; on failure it shows an error and stays open.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.EmailQueriesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEmailFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    private ImageButton button_back;
    private EditText et_newemail;
    private EditText et_confemail;
    private EditText et_confpass;
    private RelativeLayout parent;
    private Button bt_continue;

    private View underline_email;
    private View underline_confemail;
    private View underline_pass;
    private TextView tv_error_email;
    private TextView tv_error_confemail;
    private TextView tv_error_password;

    private EmailQueriesManager emailQueriesManager;
    /**
     * Hidden in init, so the password row never shows, and the request always carries an empty
     * password.
     */
    private RelativeLayout lay_pass;
    /** True from sending the change-email request until its result (501 or 502) reaches onEvent. */
    private boolean waitingForResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and wires every field and listener through init before the view is
        // returned.
        View view = inflater.inflate(R.layout.activity_update_email, container, false);
        init(view);
        // ADJUST_PAN scrolls the window so the focused field stays above the soft keyboard,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    private void init(View view) {
        // Taken from the ModelManager singleton. onClick later uses it to send the change-email
        // request.
        emailQueriesManager = ModelManager.getInstance().getEmailQueriesManager();
        et_newemail = view.findViewById(R.id.et_newemail);
        et_confemail = view.findViewById(R.id.et_confemail);
        et_confpass = view.findViewById(R.id.et_confpass);
        parent = view.findViewById(R.id.parent);
        bt_continue = view.findViewById(R.id.bt_continue);
        button_back = view.findViewById(R.id.button_back);
        underline_email = view.findViewById(R.id.underline_email);
        underline_confemail = view.findViewById(R.id.underline_confemail);
        underline_pass = view.findViewById(R.id.underline_pass);
        tv_error_email = view.findViewById(R.id.tv_error_email);
        tv_error_confemail = view.findViewById(R.id.tv_error_confemail);
        tv_error_password = view.findViewById(R.id.tv_error_password);
        lay_pass = view.findViewById(R.id.lay_pass);
        lay_pass.setVisibility(View.GONE);
        onClicks();
    }

    /**
     * One listener object, this fragment, handles both clicks and text changes for every field.
     * afterTextChanged tells the fields apart by which Editable changed.
     */
    private void onClicks() {
        bt_continue.setOnClickListener(this);
        et_newemail.addTextChangedListener(this);
        et_confemail.addTextChangedListener(this);
        et_confpass.addTextChangedListener(this);
        button_back.setOnClickListener(this);
        et_newemail.addTextChangedListener(this);
        et_confemail.addTextChangedListener(this);
    }

    /**
     * When a field gains focus, its own underline turns saLineFocus. When it loses focus, the
     * other two underlines are reset to saLineNomarl.
     */
    private void setFocus() {
        et_newemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                } else {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
        et_confemail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                } else {
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
        et_confpass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    underline_pass.setBackgroundColor(getResources().getColor(R.color.saLineFocus));
                } else {
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineNomarl));
                }
            }
        });
    }

    /**
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static UpdateEmailFragment newInstance(int page) {
        Bundle args = new Bundle();
        UpdateEmailFragment fragment = new UpdateEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.bt_continue:
                // Hides the keyboard, then shows every field's error or success state even for
                // fields the user never edited. The same checks then decide whether the request is
                // sent at all.
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                setErrorSuccessMessages();
                if (checkForContinueButtonVisibility()) {
                    String heading = et_newemail.getEditableText().toString();
                    String skills = et_confemail.getEditableText().toString();
                    et_confpass.getEditableText().toString();
                    // The body carries the new email, its confirmation and an empty password
                    // string.
                    JSONObject inputBody = makeInputRequest(heading, skills, "");
                    // The dialog stays up until onEvent receives a result, which still arrives
                    // while the fragment is paused.
                    CommonUtility.showProgressDialog(getActivity());
                    waitingForResult = true;
                    // The call returns at once. The outcome arrives later as an EventBean in
                    // onEvent, which is why waitingForResult is set before this call.
                    emailQueriesManager.changeEmailAddress(getActivity(), inputBody, "updateEmail");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a cascade. The confirmation is only looked at once the new email matches
     * EMAILPATTEREN. It must then match the pattern itself and equal the new email, ignoring case.
     * If the new email fails, only its own error is updated and the confirmation's state is left
     * as it was.
     */
    private void setErrorSuccessMessages() {
        String email = et_newemail.getEditableText().toString();
        String confirmEmail = et_confemail.getEditableText().toString();
        et_confpass.getEditableText().toString();
        if (!email.matches(Constants.EMAILPATTEREN)) {
            underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
            tv_error_email.setVisibility(View.VISIBLE);
            tv_error_email.setText("This value should be a valid email.");

        } else {
            underline_email.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
            tv_error_email.setVisibility(View.GONE);
            if (!confirmEmail.matches(Constants.EMAILPATTEREN)) {
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                tv_error_confemail.setVisibility(View.VISIBLE);
                tv_error_confemail.setText("This value should be a valid email.");

            } else {
                underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
                tv_error_confemail.setVisibility(View.GONE);
                if (!confirmEmail.equalsIgnoreCase(email)) {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText("This value should be the same.");

                } else {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
                    tv_error_confemail.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Left empty. Only afterTextChanged is needed from TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Finds which field fired by comparing Editables by reference. Edits to any other watched
        // field, such as the password, skip every branch.
        if (et_newemail.getText() == editable) {
            // Refreshes the continue button's alpha on every edit, before the message for this
            // field is worked out.
            checkForContinueButtonVisibility();
            if (editable.toString().length() > 0) {
                if (!editable.toString().matches(Constants.EMAILPATTEREN)) {
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText("This value should be a valid email.");
                } else {
                    underline_email.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
                    tv_error_email.setVisibility(View.GONE);
                }
            } else {
                // An empty field gets the "required" message, and its underline keeps whatever
                // colour it had last.
                tv_error_email.setVisibility(View.VISIBLE);
                tv_error_email.setText("This value is required.");
            }
        } else if (et_confemail.getText() == editable) {
            checkForContinueButtonVisibility();
            // Reads the current new email so the confirmation can be compared with it on each
            // keystroke.
            String email = et_newemail.getEditableText().toString();
            if (editable.toString().length() > 0) {
                if (!editable.toString().matches(Constants.EMAILPATTEREN)) {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText("This value should be a valid email.");
                } else if (!email.equalsIgnoreCase( editable.toString())) {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineError));
                    tv_error_confemail.setVisibility(View.VISIBLE);
                    tv_error_confemail.setText("This value should be the same.");
                } else {
                    underline_confemail.setBackgroundColor(getResources().getColor(R.color.saLineSuccess));
                    tv_error_confemail.setVisibility(View.GONE);
                }
            } else {
                tv_error_confemail.setVisibility(View.VISIBLE);
                tv_error_confemail.setText("This value is required.");
            }
        }
    }

    private boolean checkForContinueButtonVisibility() {
        String heading = et_newemail.getEditableText().toString();
        String aboutMe = et_confemail.getEditableText().toString();
        if (!CommonUtility.isEmpty(heading) && !CommonUtility.isEmpty(aboutMe)) {
            if (heading.matches(Constants.EMAILPATTEREN) && aboutMe.matches(Constants.EMAILPATTEREN)
                    && heading.equalsIgnoreCase(aboutMe)) {
                bt_continue.setAlpha((float) 1.0);
                return true;
            } else {
                bt_continue.setAlpha((float) 0.36);
                return false;
            }
        } else {
            bt_continue.setAlpha((float) 0.36);
            return false;
        }
    }

    /**
     * Builds the request body with the keys new_email, confirm_email and password. If a put fails,
     * the stack trace is printed and the object is returned with whatever was added before the
     * failure.
     */
    private JSONObject makeInputRequest(String heading, String aboutMe, String pass) {
        JSONObject mainBody = new JSONObject();
        try {
            mainBody.put("new_email", heading);
            mainBody.put("confirm_email", aboutMe);
            mainBody.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainBody;
    }

    /**
     * Every EventBean received dismisses the progress dialog. Keys other than 501 and 502 do
     * nothing more, and they leave waitingForResult as it was.
     */
    @Subscribe
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 501:
                waitingForResult = false;
                CommonUtility.dismissProgressDialog();
                // Key 501 shows the confirmation message, then closes the activity.
                showMessageOrRedirect();
                break;
            case 502:
                waitingForResult = false;
                CommonUtility.dismissProgressDialog();
                // Key 502 shows the error and keeps the form open so the user can try another
                // address.
                CommonUtility.showSnackBar(parent, "The email is invalid. Please select a different email.");
                break;
        }
    }

    /**
     * Shows the confirmation snackbar, then closes the activity 400 ms later. Because the fragment
     * may be detached by then, the Runnable checks getActivity for null before finishing.
     */
    private void showMessageOrRedirect() {
        CommonUtility.showSnackBar(parent, "A confirmation email has been sent. Follow the instructions in the email to confirm.");
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
        handler.postDelayed(r, 400);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this fragment to the hosting activity. The cast means the host must be an
        // SAMainActivity, or a ClassCastException is thrown.
        if (getActivity() != null) {
            ((SAMainActivity) getActivity()).setBackPress(this);
        }
        // The guard is needed because a fragment that kept its registration while waiting may
        // resume still registered, and EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered only while resumed, or while a sent request waits for its result, so that
        // result still reaches onEvent. onDestroy unregisters what is left.
        if (!waitingForResult && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still registered here only if the fragment went away while waiting for a result.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
