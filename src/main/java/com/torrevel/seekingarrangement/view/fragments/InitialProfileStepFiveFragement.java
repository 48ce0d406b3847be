/*
 * Collects a profile step's heading, describe-yourself text and skills text, checks them as the
 * user types, and sends them to the server when continue is tapped. onCreateView inflates the
 * layout, and init wires up the views, hint, listeners and fonts. Each edit goes through
 * afterTextChanged. It picks the Chinese-locale or default rule set, refreshes that field's error
 * label and counter, and dims or brightens the continue button. onClick runs the same checks and
 * submits only when all three fields pass, building a trimmed JSON body with makeInputRequest and
 * passing it to the IPCF manager with the step tag "five".
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener and its own text watcher for all three edit fields, so
 * afterTextChanged tells the fields apart by comparing Editable instances.
 */
public class InitialProfileStepFiveFragement extends BaseFragment implements View.OnClickListener, TextWatcher
{

    private RelativeLayout parent;
    /**
     * et_skills holds the text sent as looking_for, and et_describeyourself holds the text sent as
     * about_me.
     */
    private EditText et_heading, et_describeyourself, et_skills;
    private Button bt_continue;
    private IPCFManager ipcfManager;
    /**
     * tv_charcount_one counts et_describeyourself and tv_charcount_two counts et_skills; the
     * heading has no counter.
     */
    private TextView tv_getstarted, tv_heading, tv_aboutme, tv_lookingfor, tv_errorheading, tv_lookingfor_error, tv_aboutme_error, tv_charcount_one, tv_charcount_two;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate (R.layout.activity_profile_step_five, container, false);
        init (rootView);
        return rootView;
    }

    /**
     * initializing views by findViewById method.
     * 
     * @param rootView
     */
    private void init (View rootView)
    {
        // The manager comes from the ModelManager singleton and is kept for the submit calls in
        // onClick.
        ipcfManager = ModelManager.getInstance ().getIpcfManager ();

        parent = (RelativeLayout) rootView.findViewById (R.id.parent);
        et_heading = (EditText) rootView.findViewById (R.id.et_heading);
        et_describeyourself = (EditText) rootView.findViewById (R.id.et_describeyourself);
        et_skills = (EditText) rootView.findViewById (R.id.et_skills);
        bt_continue = (Button) rootView.findViewById (R.id.bt_continue);
        tv_getstarted = (TextView) rootView.findViewById (R.id.tv_getstarted);
        tv_heading = (TextView) rootView.findViewById (R.id.tv_heading);
        tv_aboutme = (TextView) rootView.findViewById (R.id.tv_aboutme);
        tv_lookingfor = (TextView) rootView.findViewById (R.id.tv_lookingfor);

        tv_errorheading = (TextView) rootView.findViewById (R.id.tv_errorheading);
        tv_lookingfor_error = (TextView) rootView.findViewById (R.id.tv_lookingfor_error);
        tv_aboutme_error = (TextView) rootView.findViewById (R.id.tv_aboutme_error);

        tv_charcount_one = (TextView) rootView.findViewById (R.id.tv_charcount_one);
        tv_charcount_two = (TextView) rootView.findViewById (R.id.tv_charcount_two);

        // These three run only after every findViewById above, because each of them dereferences
        // the view fields.
        sethints ();
        setOnClicks ();
        setFont ();
    }

    private void sethints ()
    {
        // Both values are read from the shared preferences under fixed keys and compared below
        // without a null check.
        String userType = SAPreferences.readString(getActivity(), "account_type");
        String gender_preference = SAPreferences.readString(getActivity(), "gender_preference");
        
        // Generous account types get one hint whatever their gender preference. For other types
        // the hint follows gender_preference, compared case-insensitively, so "Male" and "male"
        // both pick the daddy hint and any value other than male or female gets the "both" hint.
        if(userType.equalsIgnoreCase(Constants.GENEROUS_TYPE))
        {
        	et_describeyourself.setHint(getString(R.string.std_user_describe_urself));
        }else
        {
	        if (gender_preference.equalsIgnoreCase("male"))
	        {
	            et_describeyourself.setHint (getString (R.string.attractive_user_daddydescribe_urself));
	        }
	        else if (gender_preference.equalsIgnoreCase("female"))
	        {
	            et_describeyourself.setHint (getString (R.string.attractive_user_mommydescribe_urself));
	        }
	        else
	        {
	            et_describeyourself.setHint (getString (R.string.attractive_user_bothdescribe_urself));
	        }
        }
    }

    private void setFont ()
    {
        // Fonts are given as asset file names; the three edit fields keep their layout fonts.
        CommonUtility.setFont (tv_getstarted, "SourceSansPro-Regular.otf", getActivity ());
        CommonUtility.setFont (tv_heading, "SourceSansPro-Semibold.otf", getActivity ());
        CommonUtility.setFont (tv_aboutme, "SourceSansPro-Semibold.otf", getActivity ());
        CommonUtility.setFont (tv_lookingfor, "SourceSansPro-Semibold.otf", getActivity ());
        CommonUtility.setFont (bt_continue, "SourceSansPro-Semibold.otf", getActivity ());
    }

    /**
     * setting listeners to allow user to interact with.
     */
    private void setOnClicks ()
    {
        // All three fields share this one watcher, so each keystroke in any of them lands in
        // afterTextChanged.
        bt_continue.setOnClickListener (this);
        et_heading.addTextChangedListener (this);
        et_describeyourself.addTextChangedListener (this);
        et_skills.addTextChangedListener (this);
    }

    @Override
    public void onClick (View v)
    {
        switch (v.getId ())
        {
            case R.id.bt_continue:
                CommonUtility.hideSoftKeyboard (getActivity (), parent);
                // Locale.getDefault().toString() gives forms such as "zh_TW" or "en_US". A
                // substring test also matches longer forms that carry a script suffix, such as
                // "zh_TW_#Hant". The three Chinese regions use a 15-character minimum for the two
                // long fields instead of 50.
                String language = Locale.getDefault ().toString ();
                if (language.contains ("zh_HK") || language.contains ("zh_TW") || language.contains ("zh_CN")) 
                {
                    // The button is only dimmed and never disabled, so taps on an invalid form
                    // still arrive here. The check runs again and also resets the alpha.
                    if (checkForContinueButtonVisibilityChina ())
                    {
                        String heading = et_heading.getEditableText ().toString ();
                        String skills = et_skills.getEditableText ().toString ();
                        String describeYouself = et_describeyourself.getEditableText ().toString ();
                        JSONObject inputBody = makeInputRequest (heading, skills, describeYouself);
                        // The progress dialog opens before the save call; this fragment never
                        // closes it.
                        CommonUtility.showProgressDialog (getActivity ());
                        // The "five" tag identifies this step to the save call.
                        ipcfManager.saveIPCFPostToServer (getActivity (), inputBody, "five");
                    }
                    else
                    {
                        // Errors are refreshed for all three fields at once, so a tap shows every
                        // failing field, not only the one last edited.
                        try
                        {
                            // Position 0 is the heading, 1 is the describe-yourself text and 2 is
                            // the skills text; the error methods select their labels by this
                            // index.
                            showErrorBelowChina (0, et_heading.getEditableText ().toString ());
                            showErrorBelowChina (1, et_describeyourself.getEditableText ().toString ());
                            showErrorBelowChina (2, et_skills.getEditableText ().toString ());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace ();
                        }
                    }
                }
                else 
                {
                    // This is the default-locale path: the same flow as above, with a 50-character
                    // minimum for the long fields.
                    if (checkForContinueButtonVisibility ())
                    {
                        String heading = et_heading.getEditableText ().toString ();
                        String skills = et_skills.getEditableText ().toString ();
                        String describeYouself = et_describeyourself.getEditableText ().toString ();
                        JSONObject inputBody = makeInputRequest (heading, skills, describeYouself);
                        CommonUtility.showProgressDialog (getActivity ());
                        ipcfManager.saveIPCFPostToServer (getActivity (), inputBody, "five");
                    }
                    else
                    {
                        try
                        {
                            showErrorBelow (0, et_heading.getEditableText ().toString ());
                            showErrorBelow (1, et_describeyourself.getEditableText ().toString ());
                            showErrorBelow (2, et_skills.getEditableText ().toString ());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace ();
                        }
                    }
                }  
                break;
        }
    }

    /**
     * TextWatcher requires this method; all handling happens after the change.
     */
    @Override
    public void beforeTextChanged (CharSequence s, int start, int count, int after)
    {}

    /**
     * TextWatcher requires this method and it is left empty.
     */
    @Override
    public void onTextChanged (CharSequence s, int start, int before, int count)
    {}

    /**
     * Runs after every edit. It revalidates only the edited field's label but recomputes the
     * button state from all three fields.
     */
    @Override
    public void afterTextChanged (Editable s)
    {
        String language = Locale.getDefault ().toString ();
        // The identity check works because each EditText returns its own Editable. The final else
        // therefore catches et_skills, the only other field this watcher is registered on.
        if (et_heading.getText () == s)
        {
            if (language.contains ("zh_HK") || language.contains ("zh_TW") || language.contains ("zh_CN")) 
            {
                showErrorBelowChina (0, s.toString ());
                checkForContinueButtonVisibilityChina ();
            }
            else
            {
                showErrorBelow (0, s.toString ());
                checkForContinueButtonVisibility ();
            } 
        }
        else if (et_describeyourself.getText () == s)
        {
            if (language.contains ("zh_HK") || language.contains ("zh_TW") || language.contains ("zh_CN")) 
            {
                showErrorBelowChina (1, s.toString ());
                checkForContinueButtonVisibilityChina ();
            }
            else
            {
                showErrorBelow (1, s.toString ());
                checkForContinueButtonVisibility ();
            }
            // The counter shows the raw length, spaces included. For example, 120 typed characters
            // show "120/4000 " followed by the characters string and a period.
            tv_charcount_one.setVisibility(View.VISIBLE);
            tv_charcount_one.setText(s.toString().length() + "/4000 "+getString(R.string.characters)+".");
        }
        else
        {
            if (language.contains ("zh_HK") || language.contains ("zh_TW") || language.contains ("zh_CN")) 
            {
                showErrorBelowChina (2, s.toString ());
                checkForContinueButtonVisibilityChina ();
            }
            else
            {
                showErrorBelow (2, s.toString ());
                checkForContinueButtonVisibility ();
            }
            // This counter shows the skills field length in the same format.
            tv_charcount_two.setVisibility(View.VISIBLE);
            tv_charcount_two.setText(s.toString().length() + "/4000 "+getString(R.string.characters)+".");
        }
    }

    /**
     * Trims each value and stores heading under "heading", skills under "looking_for" and the
     * describe text under "about_me". Validation measures untrimmed lengths. A heading of "ab"
     * plus two spaces is 4 characters long, so it passes, but it is sent as "ab".
     */
    private JSONObject makeInputRequest (String heading, String skills, String describeYourself)
    {
        JSONObject requestObject = new JSONObject ();
        try
        {
            requestObject.put ("heading", heading.trim ());
            requestObject.put ("looking_for", skills.trim ());
            requestObject.put ("about_me", describeYourself.trim ());
        }
        catch (JSONException e)
        {
            e.printStackTrace ();
        }
        catch (Exception e)
        {

        }
        return requestObject;
    }


    /**
     * method to check inputs and change the visibity of continue button accordingly.
     */
    private boolean checkForContinueButtonVisibility ()
    {
        boolean isAllValidated = true;
        String heading = et_heading.getEditableText ().toString ();
        String aboutMe = et_describeyourself.getEditableText ().toString ();
        String lookingFor = et_skills.getEditableText ().toString ();

        // The isEmpty calls are followed by length checks with minimums above zero, so an empty
        // field fails on length as well.
        if (!CommonUtility.isEmpty (heading) && heading.length () >= 4 && heading.length () <= 50 && !CommonUtility.isEmpty (lookingFor) && lookingFor.length () >= 50 && lookingFor.length () <= 4000 && !CommonUtility.isEmpty (aboutMe) && aboutMe.length () >= 50 && aboutMe.length () <= 4000)
        {
            isAllValidated = true;
            bt_continue.setAlpha (1.0F);
        }
        else
        {
            isAllValidated = false;
            bt_continue.setAlpha (0.36F);
        }

        return isAllValidated;
    }
    
    /**
     * Matches the default check except that both long fields need only 15 characters. A
     * 20-character describe text passes here but fails the default check.
     */
    private boolean checkForContinueButtonVisibilityChina ()
    {
        boolean isAllValidated = true;
        String heading = et_heading.getEditableText ().toString ();
        String aboutMe = et_describeyourself.getEditableText ().toString ();
        String lookingFor = et_skills.getEditableText ().toString ();

        if (!CommonUtility.isEmpty (heading) && heading.length () >= 4 && heading.length () <= 50 && !CommonUtility.isEmpty (lookingFor) && lookingFor.length () >= 15 && lookingFor.length () <= 4000 && !CommonUtility.isEmpty (aboutMe) && aboutMe.length () >= 15 && aboutMe.length () <= 4000)
        {
            isAllValidated = true;
            bt_continue.setAlpha (1.0F);
        }
        else
        {
            isAllValidated = false;
            bt_continue.setAlpha (0.36F);
        }

        return isAllValidated;
    }

    /**
     * method to display validation error text based on pos.
     * 
     * @param pos
     * @param input
     */
    private void showErrorBelow (int pos, String input)
    {
        switch (pos)
        {
            case 0:

                // Testing empty input first gives the empty_field message priority over the
                // minimum-length message.
                if (input.length () == 0)
                {
                    tv_errorheading.setVisibility (View.VISIBLE);
                    tv_errorheading.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    if (input.length () < 4)
                    {
                        tv_errorheading.setVisibility (View.VISIBLE);
                        tv_errorheading.setText (getActivity ().getString (R.string.error_min_heading));
                    }
                    else
                    {
                        if (input.length () > 50)
                        {
                            tv_errorheading.setVisibility (View.VISIBLE);
                            tv_errorheading.setText (getActivity ().getString (R.string.error_max_heading));
                        }
                        else
                        {
                            tv_errorheading.setVisibility (View.GONE);
                        }
                    }
                }
                break;
            // Position 1 writes to tv_lookingfor_error. onClick and afterTextChanged pass the
            // describe-yourself text for this position.
            case 1:
                if (input.length () == 0)
                {
                    tv_lookingfor_error.setVisibility (View.VISIBLE);
                    tv_lookingfor_error.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    // The same 50-character minimum as checkForContinueButtonVisibility, so the
                    // label and the button agree.
                    if (input.length () < 50)
                    {
                        tv_lookingfor_error.setVisibility (View.VISIBLE);
                        tv_lookingfor_error.setText (getActivity ().getString (R.string.error_min_looking));
                    }
                    else
                    {
                        if (input.length () > 4000)
                        {
                            tv_lookingfor_error.setVisibility (View.VISIBLE);
                            tv_lookingfor_error.setText (getActivity ().getString (R.string.error_max_looking));
                        }
                        else
                        {
                            tv_lookingfor_error.setVisibility (View.GONE);
                        }
                    }
                }
                break;
            // Position 2 writes to tv_aboutme_error. Callers pass the skills text for this
            // position, and its messages are the same ones used for position 1.
            case 2:
                if (input.length () == 0)
                {
                    tv_aboutme_error.setVisibility (View.VISIBLE);
                    tv_aboutme_error.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    if (input.length () < 50)
                    {
                        tv_aboutme_error.setVisibility (View.VISIBLE);
                        tv_aboutme_error.setText (getActivity ().getString (R.string.error_min_looking));
                    }
                    else
                    {
                        if (input.length () > 4000)
                        {
                            tv_aboutme_error.setVisibility (View.VISIBLE);
                            tv_aboutme_error.setText (getActivity ().getString (R.string.error_max_looking));
                        }
                        else
                        {
                            tv_aboutme_error.setVisibility (View.GONE);
                        }
                    }
                }
                break;

            // Any other position changes no label.
            default:
                break;
        }
    }
    
    /**
     * Matches showErrorBelow except that the long fields use the 15-character minimum and the
     * error_min_looking_china message. A 10-character skills text shows that message here, and a
     * 20-character one clears the label.
     */
    private void showErrorBelowChina (int pos, String input)
    {
        switch (pos)
        {
            case 0:

                if (input.length () == 0)
                {
                    tv_errorheading.setVisibility (View.VISIBLE);
                    tv_errorheading.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    if (input.length () < 4)
                    {
                        tv_errorheading.setVisibility (View.VISIBLE);
                        tv_errorheading.setText (getActivity ().getString (R.string.error_min_heading));
                    }
                    else
                    {
                        if (input.length () > 50)
                        {
                            tv_errorheading.setVisibility (View.VISIBLE);
                            tv_errorheading.setText (getActivity ().getString (R.string.error_max_heading));
                        }
                        else
                        {
                            tv_errorheading.setVisibility (View.GONE);
                        }
                    }
                }
                break;
            case 1:
                if (input.length () == 0)
                {
                    tv_lookingfor_error.setVisibility (View.VISIBLE);
                    tv_lookingfor_error.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    // Kept equal to the 15 in checkForContinueButtonVisibilityChina so the error
                    // label and the button alpha agree.
                    if (input.length () < 15)
                    {
                        tv_lookingfor_error.setVisibility (View.VISIBLE);
                        tv_lookingfor_error.setText (getActivity ().getString (R.string.error_min_looking_china));
                    }
                    else
                    {
                        if (input.length () > 4000)
                        {
                            tv_lookingfor_error.setVisibility (View.VISIBLE);
                            tv_lookingfor_error.setText (getActivity ().getString (R.string.error_max_looking));
                        }
                        else
                        {
                            tv_lookingfor_error.setVisibility (View.GONE);
                        }
                    }
                }
                break;
            case 2:
                if (input.length () == 0)
                {
                    tv_aboutme_error.setVisibility (View.VISIBLE);
                    tv_aboutme_error.setText (getActivity ().getString (R.string.empty_field));
                }
                else
                {
                    if (input.length () < 15)
                    {
                        tv_aboutme_error.setVisibility (View.VISIBLE);
                        tv_aboutme_error.setText (getActivity ().getString (R.string.error_min_looking_china));
                    }
                    else
                    {
                        if (input.length () > 4000)
                        {
                            tv_aboutme_error.setVisibility (View.VISIBLE);
                            tv_aboutme_error.setText (getActivity ().getString (R.string.error_max_looking));
                        }
                        else
                        {
                            tv_aboutme_error.setVisibility (View.GONE);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
