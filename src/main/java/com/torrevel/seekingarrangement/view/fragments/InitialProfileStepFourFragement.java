/*
 * Collects a profile step's spending habit, net worth and annual income, keeps each choice as an
 * option value in a local map, translates those values to server ids from the cached profile
 * attributes, and posts the result through the IPCF manager with the step tag "four". The
 * "account_type" preference read from SAPreferences decides the flow. For the generous type, all
 * three sections are shown, and Continue posts only once all three answers are held. For other
 * types, the net worth and income sections and Continue are hidden, and a single habit pick saves
 * at once. Six option views and two spinners feed the map, the button's opacity tracks how many
 * answers are held, and two visibility helpers swap each section between an open picker and a
 * collapsed summary row.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both its own view clicks and the two spinners' item selections. Its working state is the
 * view fields, the hashMapLocalOptions map of answers and the inputBody built from them.
 */
public class InitialProfileStepFourFragement extends BaseFragment implements View.OnClickListener , AdapterView.OnItemSelectedListener {

    //______________MANAGERS___________
    private IPCFManager ipcfManager;

    //_______________TEXT VIEW STUFF_________
    private TextView tv_getstarted,tv_spending_generous,tv_habit_text,tv_nettextone,tv_networthtext,tv_annualincome
    ,tv_annualincometext,tv_selected_spending_habit,tv_selected_networth,tv_selected_annualincome;

    //_______________BUTTON AND RELATIVE LAYOUT STUFF____________
    private Button bt_continue;
    /**
     * Each after_selection_* row is a collapsed summary that reopens its picker when tapped, and
     * each selection_* layout is the matching open picker. The visibility helpers below always set
     * each pair together, so that one of the two is shown.
     */
    private RelativeLayout after_selection_spendinghabits,after_selection_annualincome,after_selection_net_worth,selection_habit
    ,selection_layout_networth,selection_annualincome,parent;

    //___________________OPTION BUTTONS______________
    private TextView mBtOne,mBtTwo,mBtThree,mBtFour,mBtFive,mBtSix;

    //__________________SPINNER STUFF AND LINES_________________
    private Spinner sp_annualincome,sp_networth;
    /**
     * Containers for the net worth and income sections, shown only for the generous account type.
     */
    private RelativeLayout lay_annualincome_parent,lay_networth_parent;
    private View view_one,view_two,view_three;

    //__________________HASHMAP_________________
    private HashMap<String, String> hashMapLocalOptions;

    /**
     * Holds attribute key to server option id, for example "budget" to an id. It is replaced with
     * a new object on every getIdKeyServerAttr or getIdKeyServerAttrForAttractive call and then
     * handed to saveIPCFPostToServer. hashMapLocalOptions, by contrast, holds the keys "budget",
     * "net_worth" and "income" mapped to option values, not ids.
     */
    private JSONObject inputBody;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up and wired in init before the root view is returned.
        View rootView = inflater.inflate(R.layout.activity_profile_step_one, container, false);
        init(rootView);
        return rootView;
    }


    private void init(View rootView) {
        // The answer map is created fresh on each view creation, so choices from an earlier view
        // are not carried over.
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        hashMapLocalOptions = new HashMap<>();

        //______________IDS FROM THE LAYOUTS_______________
        bt_continue = (Button) rootView.findViewById(R.id.bt_continue);
        parent = (RelativeLayout) rootView.findViewById(R.id.parent);

        //______________RELATIVE LAYOUT_____________________
        after_selection_spendinghabits = (RelativeLayout) rootView.findViewById(R.id.after_selection_spendinghabits);
        after_selection_net_worth = (RelativeLayout) rootView.findViewById(R.id.after_selection_net_worth);
        after_selection_annualincome = (RelativeLayout) rootView.findViewById(R.id.after_selection_annualincome);
        selection_habit = (RelativeLayout) rootView.findViewById(R.id.selection_habit);
        selection_layout_networth = (RelativeLayout) rootView.findViewById(R.id.selection_layout_networth);
        selection_annualincome = (RelativeLayout) rootView.findViewById(R.id.selection_annualincome);
        lay_annualincome_parent = (RelativeLayout) rootView.findViewById(R.id.lay_annualincome_parent);
        lay_networth_parent = (RelativeLayout) rootView.findViewById(R.id.lay_networth_parent);
        view_two = (View) rootView.findViewById(R.id.view_two);
        view_one = (View) rootView.findViewById(R.id.view_one);
        view_three = (View) rootView.findViewById(R.id.view_three);

        //__________________BUTTONS_______________________________
        mBtOne = (TextView) rootView.findViewById(R.id.bt_option_one);
        mBtTwo = (TextView) rootView.findViewById(R.id.bt_option_two);
        mBtThree = (TextView) rootView.findViewById(R.id.bt_option_three);
        mBtFour = (TextView) rootView.findViewById(R.id.bt_option_four);
        mBtFive = (TextView) rootView.findViewById(R.id.bt_option_five);
        mBtSix = (TextView) rootView.findViewById(R.id.bt_option_six);


        //_______________ALL TEXTVIEWS__________

        tv_selected_annualincome = (TextView) rootView.findViewById(R.id.tv_selected_annualincome);
        tv_selected_spending_habit = (TextView) rootView.findViewById(R.id.tv_selected_spending_habit);
        tv_selected_networth = (TextView) rootView.findViewById(R.id.tv_selected_networth);
        sp_annualincome = (Spinner) rootView.findViewById(R.id.sp_annualincome);
        sp_networth = (Spinner) rootView.findViewById(R.id.sp_networth);
        tv_getstarted  = (TextView) rootView.findViewById(R.id.tv_getstarted);
        tv_spending_generous = (TextView) rootView.findViewById(R.id.tv_spending_generous);
        tv_habit_text = (TextView) rootView.findViewById(R.id.tv_habit_text);
        tv_nettextone = (TextView) rootView.findViewById(R.id.tv_nettextone);
        tv_networthtext = (TextView) rootView.findViewById(R.id.tv_networthtext);
        tv_annualincome = (TextView) rootView.findViewById(R.id.tv_annualincome);
        tv_annualincometext = (TextView) rootView.findViewById(R.id.tv_annualincometext);
        // Listeners are attached before the spinner adapters are set. This lets the selection a
        // Spinner reports for its initial item reach onItemSelected, which records or clears that
        // spinner's key.
        onClicks();
        setFont();
        setNetWorthSpinner();
        setAnnualIncomeSpinner();
        // Runs last, so visibility and the heading depend only on the account type and not on
        // earlier setup calls.
        setVisibilityAtqUserType();
    }


    private void setVisibilityAtqUserType() {

        // Every account-type branch in this class reads this same preference and compares it
        // case-insensitively with Constants.GENEROUS_TYPE.
        String userType = SAPreferences.readString(getActivity(), "account_type");

        if(userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
            view_one.setVisibility(View.VISIBLE);
            view_two.setVisibility(View.VISIBLE);
            lay_annualincome_parent.setVisibility(View.VISIBLE);
            lay_networth_parent.setVisibility(View.VISIBLE);
            tv_getstarted.setText(getString(R.string.generous_heading));
            bt_continue.setVisibility(View.VISIBLE);
            view_three.setVisibility(View.VISIBLE);
        }else{
            view_one.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            bt_continue.setVisibility(View.GONE);
            view_three.setVisibility(View.GONE);
            lay_annualincome_parent.setVisibility(View.GONE);
            lay_networth_parent.setVisibility(View.GONE);
            tv_getstarted.setText(getString(R.string.swap_textheading));
        }

    }

    private void setFont() {
        // The heading uses the regular weight. Every other label, the summary texts and the
        // Continue button use the semibold font file.
        CommonUtility.setFont(tv_getstarted, "SourceSansPro-Regular.otf", getActivity());
        CommonUtility.setFont(tv_spending_generous, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_habit_text, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_nettextone, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_networthtext, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_annualincome, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_annualincometext, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_spending_habit, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_annualincome, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_networth, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(bt_continue, "SourceSansPro-Semibold.otf", getActivity());
    }

    private void onClicks() {
        // All six habit options, Continue and the three summary rows share the single onClick
        // dispatcher below.
        mBtOne.setOnClickListener(this);
        mBtTwo.setOnClickListener(this);
        mBtThree.setOnClickListener(this);
        mBtFour.setOnClickListener(this);
        mBtFive.setOnClickListener(this);
        mBtSix.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        after_selection_spendinghabits.setOnClickListener(this);
        after_selection_annualincome.setOnClickListener(this);
        after_selection_net_worth.setOnClickListener(this);
        // Both spinners share onItemSelected, which tells them apart by view id.
        sp_annualincome.setOnItemSelectedListener(this);
        sp_networth.setOnItemSelectedListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Option views map to indexes 0 to 5, and summary
        // rows map to picker indexes 0 (habit), 1 (net worth) and 2 (income).
        switch (v.getId()){
            case R.id.bt_continue:
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                // The account type is read again at click time rather than cached from init.
                String userType = SAPreferences.readString(getActivity(), "account_type");
                if(userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
                    // Rebuilds inputBody from the map and returns true only when the map holds
                    // exactly three entries: budget, net_worth and income.
                    if(getIdKeyServerAttr()){
                        if (CommonUtility.isNetworkAvailable(getActivity())) {
                            CommonUtility.showProgressDialog(getActivity());
                            // Collapses all three sections into summary rows before the post
                            // starts. The progress dialog is shown first, and nothing in this
                            // class dismisses it.
                            onContinue();
                            ipcfManager.saveIPCFPostToServer(getActivity(), inputBody, "four");
                        } else
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);

                    }else{
                        // Reached when fewer than three answers are held, even though the button
                        // may already look dimmed.
                        CommonUtility.showSnackBar(parent, "Please choose required fields.");
                    }
                }else{
                    // For other account types the click saves only when exactly one answer is
                    // held. There is no network check or message on this path.
                    if(getIdKeyServerAttrForAttractive()){
                        CommonUtility.showProgressDialog(getActivity());
                        ipcfManager.saveIPCFPostToServer(getActivity(), inputBody, "four");
                    }
                }
                break;



            // Tapping a summary row reopens its picker and collapses the other two sections.
            case R.id.after_selection_spendinghabits:
                visibilitySettings(0);
                break;

            // The index passed here is also the index into the cached budget list, so the option
            // views must follow that list's order.
            case R.id.bt_option_one:
                optionSelectionSettingsHabits(0);
                break;
            case R.id.bt_option_two:
                optionSelectionSettingsHabits(1);
                break;
            case R.id.bt_option_three:
                optionSelectionSettingsHabits(2);
                break;
            case R.id.bt_option_four:
                optionSelectionSettingsHabits(3);
                break;
            case R.id.bt_option_five:
                optionSelectionSettingsHabits(4);
                break;
            case R.id.bt_option_six:
                optionSelectionSettingsHabits(5);
                break;

            case R.id.after_selection_net_worth:
                visibilitySettings(1);
                break;

            case R.id.after_selection_annualincome:
                visibilitySettings(2);
                break;
        }
    }

    /**
     * Marks one of the six options as selected in the theme colour and resets the other five to
     * the page text colour. It then copies the chosen option's text into the habit summary and
     * stores its budget value. For example, position 2 selects mBtThree, shows its text, and
     * stores budget list element 2. A position outside 0 to 5 matches no case, but the code after
     * the switch still runs.
     */
    private void optionSelectionSettingsHabits(int position) {
        switch (position){
            case 0:
                mBtOne.setSelected(true);
                mBtTwo.setSelected(false);
                mBtThree.setSelected(false);
                mBtFour.setSelected(false);
                mBtFive.setSelected(false);
                mBtSix.setSelected(false);
                mBtOne.setTextColor(getResources().getColor(R.color.app_theme_color));
                mBtTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_spending_habit.setText(mBtOne.getText().toString());
                // Stores the value under "budget", replacing any earlier habit choice, so the map
                // never holds more than one budget entry.
                setLocalOptionValue(0);
                break;

            case 1:
                mBtOne.setSelected(false);
                mBtTwo.setSelected(true);
                mBtThree.setSelected(false);
                mBtFour.setSelected(false);
                mBtFive.setSelected(false);
                mBtSix.setSelected(false);
                mBtOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtTwo.setTextColor(getResources().getColor(R.color.app_theme_color));
                mBtThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_spending_habit.setText(mBtTwo.getText().toString());
                setLocalOptionValue(1);
                break;

            case 2:
                mBtOne.setSelected(false);
                mBtTwo.setSelected(false);
                mBtThree.setSelected(true);
                mBtFour.setSelected(false);
                mBtFive.setSelected(false);
                mBtSix.setSelected(false);
                mBtOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtThree.setTextColor(getResources().getColor(R.color.app_theme_color));
                mBtFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_spending_habit.setText(mBtThree.getText().toString());
                setLocalOptionValue(2);
                break;

            case 3:
                mBtOne.setSelected(false);
                mBtTwo.setSelected(false);
                mBtThree.setSelected(false);
                mBtFour.setSelected(true);
                mBtFive.setSelected(false);
                mBtSix.setSelected(false);
                mBtOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFour.setTextColor(getResources().getColor(R.color.app_theme_color));
                mBtFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_spending_habit.setText(mBtFour.getText().toString());
                setLocalOptionValue(3);
                break;

            case 4:
                mBtOne.setSelected(false);
                mBtTwo.setSelected(false);
                mBtThree.setSelected(false);
                mBtFour.setSelected(false);
                mBtFive.setSelected(true);
                mBtSix.setSelected(false);
                mBtOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFive.setTextColor(getResources().getColor(R.color.app_theme_color));
                mBtSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_spending_habit.setText(mBtFive.getText().toString());
                setLocalOptionValue(4);
                break;

            case 5:
                mBtOne.setSelected(false);
                mBtTwo.setSelected(false);
                mBtThree.setSelected(false);
                mBtFour.setSelected(false);
                mBtFive.setSelected(false);
                mBtSix.setSelected(true);
                mBtOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mBtSix.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_selected_spending_habit.setText(mBtSix.getText().toString());
                setLocalOptionValue(5);
                break;
        }


        // After the pick, the two account-type flows diverge. The generous type moves on to the
        // next section, while other types save immediately.
        String userType = SAPreferences.readString(getActivity(), "account_type");
        if(userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
            // Collapses the habit picker and opens the net worth picker, guiding the user through
            // the sections in order.
            afterSelectionSettings(0);
            returnSizeAndSetEnableDisable();
        }else {
            // Posts as soon as exactly one answer is held, using the same "four" step tag as the
            // Continue path.
            if(getIdKeyServerAttrForAttractive()){
                CommonUtility.showProgressDialog(getActivity());
                ipcfManager.saveIPCFPostToServer(getActivity(), inputBody, "four");
            }
        }

    }

    /**
     * Uses position as an index into the cached budget list, so that list must have at least
     * position + 1 entries in the same order as the option views. If the list is null or empty
     * nothing is stored, and the map size, and with it the Continue opacity, stays unchanged.
     */
    private void setLocalOptionValue(int position) {
        ArrayList<SelectOptionsBean> optionBudget = ModelManager.getInstance().getCacheManager().getBudgetValuesarrayList();
        if(optionBudget !=null && !optionBudget.isEmpty())
            hashMapLocalOptions.put("budget", optionBudget.get(position).getValue());
    }

    /**
     * Runs after a value is chosen, closing the section just answered and opening the next one.
     * Case 0 (habit done) opens net worth, case 1 (net worth done) opens income, and case 2
     * (income done) leaves all three as summary rows.
     */
    private void afterSelectionSettings(int position) {
        switch (position){
            case 0:
                after_selection_spendinghabits.setVisibility(View.VISIBLE);
                selection_habit.setVisibility(View.GONE);
                after_selection_net_worth.setVisibility(View.GONE);
                selection_layout_networth.setVisibility(View.VISIBLE);
                after_selection_annualincome.setVisibility(View.VISIBLE);
                selection_annualincome.setVisibility(View.GONE);
                break;
            case 1:
                after_selection_spendinghabits.setVisibility(View.VISIBLE);
                selection_habit.setVisibility(View.GONE);
                after_selection_net_worth.setVisibility(View.VISIBLE);
                selection_layout_networth.setVisibility(View.GONE);
                // getView().GONE reads the same static constant as View.GONE. It still needs
                // getView() to return the fragment's view at this point.
                after_selection_annualincome.setVisibility(getView().GONE);
                selection_annualincome.setVisibility(View.VISIBLE);
                break;

            case 2:
                after_selection_spendinghabits.setVisibility(View.VISIBLE);
                selection_habit.setVisibility(View.GONE);
                after_selection_net_worth.setVisibility(View.VISIBLE);
                selection_layout_networth.setVisibility(View.GONE);
                after_selection_annualincome.setVisibility(getView().VISIBLE);
                selection_annualincome.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * Opens the picker at the given index and shows the other two sections as summary rows. For
     * example, 1 opens the net worth picker while the habit and income summaries stay visible.
     */
    private void visibilitySettings(int position) {

        switch (position){
            case 0:
                selection_habit.setVisibility(View.VISIBLE);
                selection_layout_networth.setVisibility(View.GONE);
                selection_annualincome.setVisibility(View.GONE);
                after_selection_spendinghabits.setVisibility(View.GONE);
                after_selection_net_worth.setVisibility(View.VISIBLE);
                after_selection_annualincome.setVisibility(View.VISIBLE);
                break;

            case 1:
                selection_habit.setVisibility(View.GONE);
                selection_layout_networth.setVisibility(View.VISIBLE);
                selection_annualincome.setVisibility(View.GONE);
                after_selection_spendinghabits.setVisibility(View.VISIBLE);
                after_selection_net_worth.setVisibility(View.GONE);
                after_selection_annualincome.setVisibility(View.VISIBLE);
                break;

            case 2:
                selection_habit.setVisibility(View.GONE);
                selection_layout_networth.setVisibility(View.GONE);
                selection_annualincome.setVisibility(View.VISIBLE);
                after_selection_spendinghabits.setVisibility(View.VISIBLE);
                after_selection_net_worth.setVisibility(View.VISIBLE);
                after_selection_annualincome.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
        // The parent parameter here is the spinner that fired, shadowing the fragment's parent
        // layout field.
        switch (parent.getId()){
            case R.id.sp_networth:

                if(sp_networth!=null){
                    // The displayed label is used only for the summary text and the "-" test. The
                    // value that is stored comes from the spinner position via setLocalhasmap.
                    String selectedValue = sp_networth.getSelectedItem().toString();
                    tv_selected_networth.setText(selectedValue);
                    // The default-locale builders give value "0" the label "-". Choosing it counts
                    // as no answer, so the key is removed and the button is re-dimmed instead of
                    // the section advancing.
                    if(!selectedValue.equalsIgnoreCase("-")){
                        afterSelectionSettings(1);
                        // Advances to the income picker and records the net worth value at this
                        // position.
                        setLocalhasmap(position, "net_worth");
                    }else{
                        hashMapLocalOptions.remove("net_worth");
                        returnSizeAndSetEnableDisable();
                    }
                }
                break;

            case R.id.sp_annualincome:

                if(sp_annualincome!=null){
                    String selectedValue = sp_annualincome.getSelectedItem().toString();
                    tv_selected_annualincome.setText(selectedValue);
                    if(!selectedValue.equalsIgnoreCase("-")){
                        afterSelectionSettings(2);
                        // Collapses income so all three sections show as summaries, then records
                        // the income value.
                        setLocalhasmap(position, "income");
                    }else{
                        hashMapLocalOptions.remove("income");
                        returnSizeAndSetEnableDisable();
                    }
                }
                break;
        }
    }

    /**
     * Maps a spinner position to a value by indexing the cached net worth or income list. In the
     * default locale the adapter is built from that same list, so positions line up. In Chinese
     * locales the labels come from separate lists, and the code relies on those having the same
     * order and length. Any key other than "net_worth" is treated as income.
     */
    private void setLocalhasmap(int position, String whichSpinner) {

        if(whichSpinner.equalsIgnoreCase("net_worth")){
            ArrayList<SelectOptionsBean> heightArray = ModelManager.getInstance().getCacheManager().getSpinnerNetWorthArrayList();
            if(heightArray!=null && !heightArray.isEmpty()){
                String id = heightArray.get(position).getValue();
                hashMapLocalOptions.put("net_worth", id);
                // The opacity is refreshed only when a value was actually stored; a null or empty
                // list leaves both the map and the button unchanged.
                returnSizeAndSetEnableDisable();
            }
        }else{
            ArrayList<SelectOptionsBean> heightArray = ModelManager.getInstance().getCacheManager().getSpinnerAnualIncomeArrayList();
            if(heightArray!=null && !heightArray.isEmpty()){
                String id = heightArray.get(position).getValue();
                hashMapLocalOptions.put("income", id);
                returnSizeAndSetEnableDisable();
            }
        }


    }

    /**
     * No-selection events are ignored, so the map keeps the last stored value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds the net worth labels. Locale.toString gives forms such as "zh_TW" or "zh_HK", which
     * select traditional Chinese labels, while "zh_CN" selects simplified ones. Every other locale
     * formats the cached option values as US-dollar text. Spinner positions equal list indexes.
     */
    private void setNetWorthSpinner() {
        ArrayList<String> spinnerData = new ArrayList<>();
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getLanguageConvertAttriManager().netWorthCollectionTraditional();
            for (int i = 0; i < modelData.size(); i++) {
                spinnerData.add(modelData.get(i).getmName());
            }
        }else if(language.contains("zh_CN")){
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getLanguageConvertAttriManager().netWorthCollectionSimplified();
            for (int i = 0; i < modelData.size(); i++) {
                spinnerData.add(modelData.get(i).getmName());
            }
        }else{
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getCacheManager().getSpinnerNetWorthArrayList();
            for (int i = 0; i < modelData.size(); i++) {
                // Value "0" becomes "-", which onItemSelected treats as no choice.
                if(modelData.get(i).getValue().equalsIgnoreCase("0")){
                    spinnerData.add("-");
                }else if(modelData.get(i).getValue().equalsIgnoreCase("100000001")){
                    spinnerData.add("More than US$ 100 million");
                }else{
                    // Six digits get a thousands comma after the third digit. For example,
                    // "250000" becomes "250" + "," + "000", giving "US$ 250,000".
                    if(modelData.get(i).getValue().length() == 6){
                        String x = modelData.get(i).getValue();
                        x = x.substring(0,3)+","+ x.substring(3,x.length());
                        spinnerData.add("US$ "+ x);
                    }else if(modelData.get(i).getValue().length() == 7){
                        String s = modelData.get(i).getValue();
                        spinnerData.add("US$ "+ s.substring(0,1) + " million");
                    }else if(modelData.get(i).getValue().length() == 8){
                        String s = modelData.get(i).getValue();
                        spinnerData.add("US$ "+ s.substring(0,2) + " million");
                    }else{
                        String s = modelData.get(i).getValue();
                        spinnerData.add("US$ "+ s.substring(0,3) + " million");
                    }

                }

            }
        }

        // Each row uses the spinner_custom_item layout and writes its label into its tv_text view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_custom_item,R.id.tv_text ,spinnerData);
        sp_networth.setAdapter(adapter);
    }

    /**
     * Builds the income labels with the same locale selection as the net worth spinner, but uses
     * income-specific digit widths for the default-locale formatting.
     */
    private void setAnnualIncomeSpinner() {
        ArrayList<String> spinnerData = new ArrayList<>();
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getLanguageConvertAttriManager().incomeCollectionTRADITIONAL();
            for (int i = 0; i < modelData.size(); i++) {
                spinnerData.add(modelData.get(i).getmName());
            }
        }else if(language.contains("zh_CN")){
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getLanguageConvertAttriManager().incomeCollectionSimplified();
            for (int i = 0; i < modelData.size(); i++) {
                spinnerData.add(modelData.get(i).getmName());
            }
        }else{
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getCacheManager().getSpinnerAnualIncomeArrayList();
            for (int i = 0; i < modelData.size(); i++) {
                if(modelData.get(i).getValue().equalsIgnoreCase("0")){
                    spinnerData.add("-");
                }else if(modelData.get(i).getValue().equalsIgnoreCase("1000001")){
                    spinnerData.add("More than US$ 1 million");
                }else if(modelData.get(i).getValue().length() == 7){
                    String s = modelData.get(i).getValue();
                    spinnerData.add("US$ "+ s.substring(0,1) + " million");
                }else if(modelData.get(i).getValue().length() == 5){
                    String s = modelData.get(i).getValue();
                    s = s.substring(0,2) + "," + s.substring(2,s.length());
                    spinnerData.add("US$ "+ s);
                }else{
                    String s = modelData.get(i).getValue();
                    s = s.substring(0,3) + ","+ s.substring(3,s.length());
                    spinnerData.add("US$ "+ s);

                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_custom_item,R.id.tv_text ,spinnerData);
        sp_annualincome.setAdapter(adapter);
    }

    /**
     * Changes only the Continue button's opacity, not whether it is clickable. The actual gate is
     * the size check in onClick. The generous type needs three answers and other types need one.
     * For example, a generous user holding budget and income gets 0.36 opacity. The method returns
     * the current map size.
     */
    private int returnSizeAndSetEnableDisable(){
        int size = 0;
        if(hashMapLocalOptions!=null){
            size = hashMapLocalOptions.size();
        }
        String userType = SAPreferences.readString(getActivity(), "account_type");
        if(userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
            if(size==3){
                bt_continue.setAlpha(1.0f);
            }else
                bt_continue.setAlpha(0.36f);
        }else{
           if(size==1){
                bt_continue.setAlpha(1.0f);
            }else
                bt_continue.setAlpha(0.36f);
        }

        return size;
    }
    
    /**
     * Rebuilds inputBody from the answers. For each answer key it finds the cached attribute list
     * with the same key (ignoring case), picks the first option whose value matches the stored
     * value, and writes that option's id under the answer key. For example, budget = v becomes
     * {"budget": id of the option with value v}. An answer with no matching option is left out of
     * inputBody, but it still counts toward the returned size check.
     */
    private boolean getIdKeyServerAttrForAttractive() {
        Iterator<Map.Entry<String, String>> itrLocal = hashMapLocalOptions.entrySet().iterator();
        inputBody = new JSONObject();

        while (itrLocal.hasNext()) {
            Map.Entry pairLocal =  itrLocal.next();
            // The cached attribute map is fetched again for every answer and scanned in full.
            HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrGlobal = hashMap.entrySet().iterator();

            while (itrGlobal.hasNext()) {
                Map.Entry pair =  itrGlobal.next();
                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = (ArrayList<SelectOptionsBean>) pair.getValue();

                if(pair.getKey().toString().equalsIgnoreCase(pairLocal.getKey().toString())){

                    for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                        if(selectOptionsBeanArrayList.get(i).getValue().equalsIgnoreCase(pairLocal.getValue().toString())){
                            // The break stops at the first matching option. A JSONException is
                            // only logged, and the key is left out.
                            try {
                                inputBody.put(pairLocal.getKey().toString(), selectOptionsBeanArrayList.get(i).getId());
                                break;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Tests the size of the answer map, not of inputBody.
        return hashMapLocalOptions.size() == 1;
    }


    /**
     * Builds inputBody in the same way as the non-generous version, but succeeds only with all
     * three answers present.
     */
    private boolean getIdKeyServerAttr(){
        Iterator<Map.Entry<String, String>> itrLocal = hashMapLocalOptions.entrySet().iterator();
        inputBody = new JSONObject();

        while (itrLocal.hasNext()) {
            Map.Entry pairLocal =  itrLocal.next();
            HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrGlobal = hashMap.entrySet().iterator();

            while (itrGlobal.hasNext()) {
                Map.Entry pair =  itrGlobal.next();
                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = (ArrayList<SelectOptionsBean>) pair.getValue();

                if(pair.getKey().toString().equalsIgnoreCase(pairLocal.getKey().toString())){

                    for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                        if(selectOptionsBeanArrayList.get(i).getValue().equalsIgnoreCase(pairLocal.getValue().toString())){
                            try {
                                inputBody.put(pairLocal.getKey().toString(), selectOptionsBeanArrayList.get(i).getId());
                                break;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return hashMapLocalOptions.size() == 3;
    }

    /**
     * Called only from the generous Continue path in onClick. It leaves every section collapsed as
     * a summary row, so no picker stays open while the post runs.
     */
    private void onContinue(){

        String accountType = SAPreferences.readString(getActivity(), "account_type");

        if(accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
            after_selection_annualincome.setVisibility(View.VISIBLE);
            after_selection_net_worth.setVisibility(View.VISIBLE);
            after_selection_spendinghabits.setVisibility(View.VISIBLE);
            selection_annualincome.setVisibility(View.GONE);
            selection_layout_networth.setVisibility(View.GONE);
            selection_habit.setVisibility(View.GONE);
        }else{
            // For other account types only the habit summary stays visible; the net worth and
            // income rows are hidden.
            after_selection_annualincome.setVisibility(View.GONE);
            after_selection_net_worth.setVisibility(View.GONE);
            after_selection_spendinghabits.setVisibility(View.VISIBLE);
            selection_annualincome.setVisibility(View.GONE);
            selection_layout_networth.setVisibility(View.GONE);
            selection_habit.setVisibility(View.GONE);
        }

    }

}
