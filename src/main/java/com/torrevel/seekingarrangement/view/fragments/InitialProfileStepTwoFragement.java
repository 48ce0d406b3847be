/*
 * Runs the second initial-profile step, where the user picks a height from a spinner and one body
 * type and one ethnicity from rows of tappable text options. Each pick is stored as a raw value
 * under a fixed key in hashMapLocalOptions. returnSize reads that map to brighten or dim the
 * continue button, and afterSelectionSettings and playWithVisibility swap each section between its
 * open picker and its collapsed summary row. On continue, getIdKeyServerAttr turns the stored
 * values into option ids by matching them against the cached profile attribute lists. When all
 * three keys are present and the network is available, the resulting JSON goes to the IPCF manager
 * with the tag "two".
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener and spinner-selection listener. onClick dispatches on the
 * clicked view's id, and onItemSelected handles every height change.
 */
public class InitialProfileStepTwoFragement extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Each section has a pair of layouts. The "BeforeSelection" one holds the picker, and the
     * "AfterSelection" one is the summary row that reopens the picker when clicked. Every
     * visibility method below sets both members of all three pairs, so after any of them runs
     * exactly one of each pair is visible.
     */
    private RelativeLayout mLayAfterSelectionBodyType, mLayBeforeSelectionodyType, mLayAfterSelectionEthnicity, mLayBeforeSelectionEthnicity, mLayAfterSelectionHeight, mLayBeforeSelectionHeight;
    /**
     * The three *Selected views show the chosen value inside the summary rows. The body option
     * views are the seven tappable choices, and their selected state and text colour mark the
     * current pick.
     */
    private TextView mTvHeightValueSelected, mTvBodyTypeSelected, mTvEthnicitySelected, mTvBodyOptionOne, mTvBodyOptionTwo,
            mTvBodyOptionThree, mTvBodyOptionFour, mTvBodyOptionFive, mTvBodyOptionSix, mTvBodyTypeCurvy;
    /**
     * Ten ethnicity choices, which onClick maps in declaration order to positions 0 through 9 of
     * optionSelectionSettingsEthnicity.
     */
    private TextView mTvEthnicOptionOne, mTvEthnicOptionTwo, mTvEthnicOptionThree, mTvEthnicOptionFour, mTvEthnicOptionFive, mTvEthnicOptionSix, mTvEthnicOptionSeven, mTvEthnicOptionEight, mTvEthnicOptionNine, mTvEthnicOptionTen;
    /**
     * Height picker. Adapter row 0 is the "-" placeholder, and every later row is shifted one
     * place from the cached height list.
     */
    private Spinner mSpHeight;
    /**
     * Request body that getIdKeyServerAttr rebuilds on every continue click. It maps each chosen
     * key to the server option id and is sent only when all three keys are present.
     */
    private JSONObject inputBody;
    /**
     * Manager obtained from the ModelManager singleton. It sends the finished step to the server.
     */
    private IPCFManager ipcfManager;
    /**
     * Continue button. Its alpha reflects completeness, but it stays clickable, and the click
     * re-checks the picks.
     */
    private Button bt_continue;
    /**
     * Root container, used as the anchor for snackbars and for hiding the soft keyboard.
     */
    private RelativeLayout parent;

    /**
     * Raw picks, keyed "height", "body_type" and "ethnicity". The values are option value strings,
     * not ids. Picking a section again overwrites its key, so the size never exceeds three, and a
     * size of 3 is the only completeness test the class uses.
     */
    private HashMap<String, String> hashMapLocalOptions;

    /**
     * Textview
     */

    private TextView tv_getstarted, tv_heighttext, tv_heighttextone, tv_bodytype, tv_ethnic, tv_bodytypeone, tv_ethnicityone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the step layout without attaching it to the container, because the fragment's
        // view is attached by the fragment machinery from the returned root.
        View rootView = inflater.inflate(R.layout.activity_profile_step_three, container, false);
        // init runs before the view is returned, so every listener and the spinner adapter are in
        // place before the user can touch anything.
        init(rootView);
        return rootView;
    }

    /**
     * @param rootView initialisation of UI stuffs
     */
    private void init(View rootView) {
        // Fetches the shared manager once. The continue handler uses it without a further lookup.
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        // Starts with no picks, so the continue path refuses to send until each of the three
        // sections has been filled.
        hashMapLocalOptions = new HashMap<>();
        parent = rootView.findViewById(R.id.parent);
        // Summary and picker layouts for the three sections, in the pairs that the visibility
        // methods toggle together.
        mLayAfterSelectionHeight = (RelativeLayout) rootView.findViewById(R.id.after_selection_lay_height);
        mLayBeforeSelectionHeight = (RelativeLayout) rootView.findViewById(R.id.selection_layout_height);
        mLayAfterSelectionBodyType = (RelativeLayout) rootView.findViewById(R.id.after_selection_lay_bodytype);
        mLayBeforeSelectionodyType = (RelativeLayout) rootView.findViewById(R.id.selection_layout_bodytype);
        mLayAfterSelectionEthnicity = (RelativeLayout) rootView.findViewById(R.id.after_selection_lay_ethnicity);
        mLayBeforeSelectionEthnicity = (RelativeLayout) rootView.findViewById(R.id.selection_layout_ethnic);

        // Summary value views. onItemSelected and the two option methods write the chosen text
        // into them.
        mTvHeightValueSelected = (TextView) rootView.findViewById(R.id.tv_selected_height);
        mTvBodyTypeSelected = (TextView) rootView.findViewById(R.id.tv_selected_body_type);
        mTvEthnicitySelected = (TextView) rootView.findViewById(R.id.tv_selected_ethnic_type);
        // Body type option views. The position each one gets in onClick decides which literal key
        // is stored; curvy gets position 6 even though it is found between average and extra here.
        mTvBodyOptionOne = (TextView) rootView.findViewById(R.id.tv_slim);
        mTvBodyOptionTwo = (TextView) rootView.findViewById(R.id.tv_athletic);
        mTvBodyOptionThree = (TextView) rootView.findViewById(R.id.tv_average);
        mTvBodyOptionFour = (TextView) rootView.findViewById(R.id.tv_extra);
        mTvBodyOptionFive = (TextView) rootView.findViewById(R.id.tv_full);
        mTvBodyOptionSix = (TextView) rootView.findViewById(R.id.tv_other);
        mTvBodyTypeCurvy = (TextView) rootView.findViewById(R.id.tv_curvy);
        // Ethnicity option views, found in the same order as the positions 0 to 9 used in onClick.
        mTvEthnicOptionOne = (TextView) rootView.findViewById(R.id.tv_asian);
        mTvEthnicOptionTwo = (TextView) rootView.findViewById(R.id.tv_blac);
        mTvEthnicOptionThree = (TextView) rootView.findViewById(R.id.tv_latin);
        mTvEthnicOptionFour = (TextView) rootView.findViewById(R.id.tv_east);
        mTvEthnicOptionFive = (TextView) rootView.findViewById(R.id.tv_middle);
        mTvEthnicOptionSix = (TextView) rootView.findViewById(R.id.tv_mixed);
        mTvEthnicOptionSeven = (TextView) rootView.findViewById(R.id.tv_native);
        mTvEthnicOptionEight = (TextView) rootView.findViewById(R.id.tv_pacific);
        mTvEthnicOptionNine = (TextView) rootView.findViewById(R.id.tv_white);
        mTvEthnicOptionTen = (TextView) rootView.findViewById(R.id.tv_otherethnic);
        // Height spinner. setSpinnerData fills it and onItemSelected reacts to it.
        mSpHeight = (Spinner) rootView.findViewById(R.id.sp_height);

        // The labels from here on are looked up only so that setFont can style them; apart from
        // the continue button, none of them gets a listener.
        bt_continue = rootView.findViewById(R.id.bt_continue);
        tv_getstarted = rootView.findViewById(R.id.tv_getstarted);
        tv_heighttext = rootView.findViewById(R.id.tv_heighttext);
        tv_heighttextone = rootView.findViewById(R.id.tv_heighttextone);
        tv_bodytype = rootView.findViewById(R.id.tv_bodytype);
        tv_ethnic = rootView.findViewById(R.id.tv_ethnic);
        tv_bodytypeone = rootView.findViewById(R.id.tv_bodytypeone);
        tv_ethnicityone = rootView.findViewById(R.id.tv_ethnicityone);


        // Must come after all the lookups above, because it registers listeners on these views and
        // fills the spinner from the cached height list.
        onClicks();
        // Applies fonts once the views exist. It needs getActivity, which is available while
        // onCreateView runs.
        setFont();

    }

    /**
     * Gives the heading the regular face and every label, summary value and the button the
     * semibold face, passing each view with the asset file name to CommonUtility.setFont.
     */
    private void setFont(){
        CommonUtility.setFont(tv_getstarted, "SourceSansPro-Regular.otf", getActivity());
        CommonUtility.setFont(mTvHeightValueSelected, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(mTvBodyTypeSelected, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(mTvEthnicitySelected, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_heighttext, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_heighttextone, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_bodytype, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_ethnic, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_bodytypeone, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_ethnicityone, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(bt_continue, "SourceSansPro-Semibold.otf", getActivity());
}

    /**
     * registers the click listeners, fills the height spinner and registers its selection listener
     */
    private void onClicks() {

        // Only the summary rows get click listeners for navigation. Clicking one calls
        // playWithVisibility to reopen that section's picker.
        mLayAfterSelectionHeight.setOnClickListener(this);
        mLayAfterSelectionEthnicity.setOnClickListener(this);
        mLayAfterSelectionBodyType.setOnClickListener(this);
        mTvBodyOptionOne.setOnClickListener(this);
        mTvBodyOptionTwo.setOnClickListener(this);
        mTvBodyOptionThree.setOnClickListener(this);
        mTvBodyOptionFour.setOnClickListener(this);
        mTvBodyOptionFive.setOnClickListener(this);
        mTvBodyOptionSix.setOnClickListener(this);
        mTvBodyTypeCurvy.setOnClickListener(this);
        mTvEthnicOptionOne.setOnClickListener(this);
        mTvEthnicOptionTwo.setOnClickListener(this);
        mTvEthnicOptionThree.setOnClickListener(this);
        mTvEthnicOptionFour.setOnClickListener(this);
        mTvEthnicOptionFive.setOnClickListener(this);
        mTvEthnicOptionSix.setOnClickListener(this);
        mTvEthnicOptionSeven.setOnClickListener(this);
        mTvEthnicOptionEight.setOnClickListener(this);
        mTvEthnicOptionNine.setOnClickListener(this);
        mTvEthnicOptionTen.setOnClickListener(this);
        // The adapter is filled before the selection listener is attached. Any selection reported
        // for row 0 is treated by onItemSelected as the placeholder and clears the height pick.
        setSpinnerData();
        mSpHeight.setOnItemSelectedListener(this);
        // The button is registered even while dimmed. The click handler validates the picks itself
        // instead of relying on the alpha.
        bt_continue.setOnClickListener(this);

    }

    /**
     * for handling button click
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Continue validates and sends, the three summary rows
        // reopen their section, and each option view passes its fixed index to the body type or
        // ethnicity method.
        switch (v.getId()) {
            case R.id.bt_continue:
                // Hides the keyboard first, so the snackbar or progress dialog that follows is not
                // covered.
                CommonUtility.hideSoftKeyboard(getActivity(),parent);
                // getIdKeyServerAttr both rebuilds inputBody and reports whether all three picks
                // exist. It must run before the send, because the send uses the body it has just
                // built.
                if (getIdKeyServerAttr()) {
                    // With no network, nothing is collapsed or sent and the picks are kept, so the
                    // user can retry.
                    if (CommonUtility.isNetworkAvailable(getActivity())) {
                        // The dialog is shown before the request is handed off, so it covers the
                        // whole send.
                        CommonUtility.showProgressDialog(getActivity());
                        // Collapses every section into its summary row before the request goes
                        // out.
                        onContinue();
                        // Sends the body built by getIdKeyServerAttr, tagged "two" for this step.
                        ipcfManager.saveIPCFPostToServer(getActivity(), inputBody, "two");
                    } else
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                } else
                    CommonUtility.showSnackBar(parent, "Please choose required fields.");
                break;
            // Reopens the height picker and collapses body type and ethnicity into summary rows.
            case R.id.after_selection_lay_height:
                playWithVisibility(0);
                break;
            // Reopens the body type picker and collapses height and ethnicity.
            case R.id.after_selection_lay_bodytype:
                playWithVisibility(1);
                break;
            // Body type options map to the cases of optionSelectionSettingsBodyType: slim 0,
            // athletic 1, average 2, extra 3, full 4, other 5.
            case R.id.tv_slim:
                optionSelectionSettingsBodyType(0);
                break;
            case R.id.tv_athletic:
                optionSelectionSettingsBodyType(1);
                break;
            case R.id.tv_average:
                optionSelectionSettingsBodyType(2);
                break;
            // Curvy is case 6, although its click case sits between average and extra.
            case R.id.tv_curvy:
                optionSelectionSettingsBodyType(6);
                break;
            case R.id.tv_extra:
                optionSelectionSettingsBodyType(3);
                break;
            case R.id.tv_full:
                optionSelectionSettingsBodyType(4);
                break;
            case R.id.tv_other:
                optionSelectionSettingsBodyType(5);
                break;

            // Reopens the ethnicity picker and collapses height and body type.
            case R.id.after_selection_lay_ethnicity:
                playWithVisibility(2);
                break;
            // Ethnicity options map to cases 0 through 9 of optionSelectionSettingsEthnicity, in
            // the order they were found in init.
            case R.id.tv_asian:
                optionSelectionSettingsEthnicity(0);
                break;
            case R.id.tv_blac:
                optionSelectionSettingsEthnicity(1);
                break;
            case R.id.tv_latin:
                optionSelectionSettingsEthnicity(2);
                break;
            case R.id.tv_east:
                optionSelectionSettingsEthnicity(3);
                break;
            case R.id.tv_middle:
                optionSelectionSettingsEthnicity(4);
                break;
            case R.id.tv_mixed:
                optionSelectionSettingsEthnicity(5);
                break;
            case R.id.tv_native:
                optionSelectionSettingsEthnicity(6);
                break;
            case R.id.tv_pacific:
                optionSelectionSettingsEthnicity(7);
                break;
            case R.id.tv_white:
                optionSelectionSettingsEthnicity(8);
                break;
            case R.id.tv_otherethnic:
                optionSelectionSettingsEthnicity(9);
                break;

        }
    }

    /**
     * Rebuilds inputBody from the stored picks and returns whether all three sections are filled.
     * For each local entry it walks every cached attribute list. In the list whose key equals the
     * local key, ignoring case, it finds the first option whose value equals the stored value,
     * ignoring case, and writes that option's id under the local key. For example, body_type
     * "slim" matches the option with value "Slim" in the cached body_type list, and that option's
     * id is written as "body_type".
     */
    private boolean getIdKeyServerAttr() {
        Iterator itrLocal = hashMapLocalOptions.entrySet().iterator();
        // A fresh object on each call, so ids from an earlier attempt never stay in the body after
        // a pick changes.
        inputBody = new JSONObject();
        while (itrLocal.hasNext()) {
            Map.Entry pairLocal = (Map.Entry) itrLocal.next();
            // The cached attribute map is read again for each local entry and never modified. Only
            // its list keys and option values take part in the match.
            HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator itrGlobal = hashMap.entrySet().iterator();
            while (itrGlobal.hasNext()) {
                Map.Entry pair = (Map.Entry) itrGlobal.next();
                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = (ArrayList<SelectOptionsBean>) pair.getValue();
                // The key match ignores case, so a cached list key such as "Body_Type" still pairs
                // with the local "body_type".
                if ((pair.getKey().toString()).equalsIgnoreCase(pairLocal.getKey().toString())) {
                    for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                        // The stored value is compared with each option's value, not its id. That
                        // is why the option methods store display-like strings, and why
                        // setLocalhasmap stores the height option's value.
                        if ((selectOptionsBeanArrayList.get(i).getValue()).equalsIgnoreCase(pairLocal.getValue().toString())) {
                            try {
                                // Only the matched option's id goes into the body. A pick with no
                                // matching list or option is left out of the body, while the size
                                // check below still counts it.
                                inputBody.put(pairLocal.getKey().toString(), selectOptionsBeanArrayList.get(i).getId());
                            } catch (JSONException e) {
                                // A JSON error is printed and the loop moves on, leaving that key
                                // out of the body.
                                e.printStackTrace();
                            }
                            // Stops at the first matching option, so if a list holds the same
                            // value twice, the earlier option's id is used.
                            break;
                        }
                    }
                }
            }
        }
        // Completeness depends only on the map holding all three keys, the same threshold
        // returnSize uses for the button alpha.
        return hashMapLocalOptions.size() == 3;
    }

    /**
     * @param position for showing and hiding of different layouts by
     */
    private void playWithVisibility(int position) {
        // Opens one section's picker and shows the other two as summary rows: 0 for height, 1 for
        // body type, 2 for ethnicity. Any other value leaves the layouts unchanged.
        switch (position) {
            case 0:
                // Height case: body type and ethnicity become summary rows, and only the height
                // picker is open.
                mLayAfterSelectionBodyType.setVisibility(View.VISIBLE);
                mLayAfterSelectionEthnicity.setVisibility(View.VISIBLE);
                mLayBeforeSelectionodyType.setVisibility(View.GONE);
                mLayBeforeSelectionEthnicity.setVisibility(View.GONE);
                mLayBeforeSelectionHeight.setVisibility(View.VISIBLE);
                mLayAfterSelectionHeight.setVisibility(View.GONE);
                break;
            case 1:
                // Body type case: height and ethnicity collapse, and only the body type picker is
                // open.
                mLayAfterSelectionEthnicity.setVisibility(View.VISIBLE);
                mLayBeforeSelectionEthnicity.setVisibility(View.GONE);
                mLayBeforeSelectionHeight.setVisibility(View.GONE);
                mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
                mLayBeforeSelectionodyType.setVisibility(View.VISIBLE);
                mLayAfterSelectionBodyType.setVisibility(View.GONE);
                break;
            case 2:
                // Ethnicity case: height and body type collapse, and only the ethnicity picker is
                // open.
                mLayAfterSelectionBodyType.setVisibility(View.VISIBLE);
                mLayAfterSelectionEthnicity.setVisibility(View.GONE);
                mLayBeforeSelectionodyType.setVisibility(View.GONE);
                mLayBeforeSelectionEthnicity.setVisibility(View.VISIBLE);
                mLayBeforeSelectionHeight.setVisibility(View.GONE);
                mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * @param parent   seting of spinner data when user selects a particular item then what will happen
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a callback before the spinner reference is set.
        if (mSpHeight != null) {
            // Reads the adapter label rather than the cached value. For a normal row the summary
            // shows the value followed by the centimetre suffix, and for an "other" row it shows
            // the localised label.
            String selectedValue = mSpHeight.getSelectedItem().toString();
            mTvHeightValueSelected.setText(selectedValue);
            // Row 0 is the "-" placeholder, so any other label counts as a real pick.
            if (!selectedValue.equalsIgnoreCase("-")) {

                /**
                 * called when we have to perform after height select settings
                 */
                afterSelectionSettings(0);
                // Stores the cached value for this row, not the label just shown.
                setLocalhasmap(position);
            } else {
                // Choosing the placeholder clears the height pick, so the count drops below 3 and
                // the button dims. Removing a key that is absent changes nothing.
                hashMapLocalOptions.remove("height");
                returnSize();
            }
        }
    }

    /**
     * @param position spinner position; position 0 is the "-" placeholder
     */
    private void setLocalhasmap(int position) {
        // Reads the same cached list that setSpinnerData used to build the rows, so positions stay
        // aligned with it.
        ArrayList<SelectOptionsBean> heightArray = ModelManager.getInstance().getCacheManager().getSpinnerHeightIncomeArrayList();
        // If the list is null or empty, nothing is stored and the button state is not refreshed.
        if (heightArray != null && !heightArray.isEmpty()) {
            // Undoes the placeholder shift: spinner position 1 reads index 0 and position 3 reads
            // index 2. The "other" row stores its cached value even though its label came from a
            // string resource.
            String id = heightArray.get(position - 1).getValue();
            hashMapLocalOptions.put("height", id);
            // Refreshes the button alpha now that the height key exists.
            returnSize();
        }
    }

    /**
     * Leaves any existing height pick in place, because only a real selection of the placeholder
     * row clears it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * it will decide which data set has to go into spinner
     */
    @SuppressWarnings("unchecked")
    private void setSpinnerData() {

        // The cached height list must be non-null here, since its size is read without a check.
        ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getCacheManager().getSpinnerHeightIncomeArrayList();
        // Labels shown by the spinner. Index i + 1 holds the label for cached option i.
        ArrayList<String> spinnerData = new ArrayList<>();

        // Centimetre labels are read at the same index as the cached options, so this list needs
        // an entry for every index that reaches the else branch below.
        ArrayList<String> localCms = Constants.makeCmArrayList();
        // The placeholder at index 0 shifts every cached option up by one, which setLocalhasmap
        // reverses with position - 1.
        spinnerData.add(0, "-");
        for (int i = 0; i < modelData.size(); i++) {
            // An option whose value is "other" in any casing shows the localised "other" label and
            // no centimetre suffix. Every other option shows its value, three spaces and the
            // centimetre figure in parentheses.
            if ((modelData.get(i).getValue().toLowerCase()).equalsIgnoreCase("other")) {
                spinnerData.add(getString(R.string.other));
            }else spinnerData.add(modelData.get(i).getValue() + "   (" + localCms.get(i) + " " + getString(R.string.cm) + ")");

        }
        // Each row uses the custom item layout, with its text placed in the tv_text view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_custom_item, R.id.tv_text, spinnerData);
        mSpHeight.setAdapter(adapter);
    }

    /**
     * @param position section that was just filled in: 0 height, 1 body type, 2 ethnicity
     */
    private void afterSelectionSettings(int position) {
        // Collapses the section just filled in and opens the next one: 0 for height opens body
        // type, 1 for body type opens ethnicity, and 2 for ethnicity leaves all three collapsed.
        switch (position) {
            case 0:
                // After height: the height summary is shown, the body type picker opens, and
                // ethnicity stays a summary row.
                mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
                mLayBeforeSelectionHeight.setVisibility(View.GONE);
                mLayBeforeSelectionodyType.setVisibility(View.VISIBLE);
                mLayAfterSelectionBodyType.setVisibility(View.GONE);
                mLayAfterSelectionEthnicity.setVisibility(View.VISIBLE);
                mLayBeforeSelectionEthnicity.setVisibility(View.GONE);
                break;
            case 1:
                // After body type: height and body type are summary rows, and the ethnicity picker
                // opens.
                mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
                mLayBeforeSelectionHeight.setVisibility(View.GONE);
                mLayBeforeSelectionodyType.setVisibility(View.GONE);
                mLayAfterSelectionBodyType.setVisibility(View.VISIBLE);
                mLayAfterSelectionEthnicity.setVisibility(View.GONE);
                mLayBeforeSelectionEthnicity.setVisibility(View.VISIBLE);
                break;
            case 2:
                // After ethnicity: all three sections are summary rows, which is the same state
                // onContinue sets.
                mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
                mLayBeforeSelectionHeight.setVisibility(View.GONE);
                mLayBeforeSelectionodyType.setVisibility(View.GONE);
                mLayAfterSelectionBodyType.setVisibility(View.VISIBLE);
                mLayBeforeSelectionEthnicity.setVisibility(View.GONE);
                mLayAfterSelectionEthnicity.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * @param position settings of settings while user press on any body type related items
     */
    private void optionSelectionSettingsBodyType(int position) {
        // Stays empty only if a position outside 0 to 6 arrives, and onClick never passes one.
        String selectedKey = "";
        switch (position) {
            // Each case marks one option as selected and gives it the theme colour. The other six
            // get the default colour and are unselected, so exactly one body type looks chosen.
            // The option's visible text is copied into the summary, and the stored key is a fixed
            // literal.
            case 0:
                mTvBodyOptionOne.setSelected(true);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionOne.getText().toString());
                // Stored keys are matched against cached option values ignoring case, so "slim"
                // pairs with "Slim", but the spelling and punctuation must otherwise be the same.
                selectedKey = "slim";

                break;
            case 1:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(true);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionTwo.getText().toString());
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                selectedKey = "athletic";
                break;
            case 2:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(true);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionThree.getText().toString());
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                selectedKey = "average";
                break;
            case 3:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(true);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionFour.getText().toString());
                // This literal, including its spaces, must equal a cached body type value ignoring
                // case, or getIdKeyServerAttr adds no body_type id.
                selectedKey = "A Few Extra Pounds";
                break;
            case 4:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(true);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionFive.getText().toString());
                // The slash and its surrounding spaces are part of the value that has to match the
                // cache.
                selectedKey = "Full / Overweight";

                break;
            case 5:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(true);
                mTvBodyTypeCurvy.setSelected(false);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeSelected.setText(mTvBodyOptionSix.getText().toString());
                // Shares its text with the ethnicity "Other" pick, but each is stored under its
                // own key, so the two never overwrite each other.
                selectedKey = "Other";
                break;
            case 6:
                mTvBodyOptionOne.setSelected(false);
                mTvBodyOptionTwo.setSelected(false);
                mTvBodyOptionThree.setSelected(false);
                mTvBodyOptionFour.setSelected(false);
                mTvBodyOptionFive.setSelected(false);
                mTvBodyOptionSix.setSelected(false);
                mTvBodyTypeCurvy.setSelected(true);
                mTvBodyOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvBodyTypeCurvy.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvBodyTypeSelected.setText(mTvBodyTypeCurvy.getText().toString());
                selectedKey = "Curvy";
                break;
        }
        // Overwrites any earlier body type pick, so changing the choice never adds a duplicate
        // entry.
        hashMapLocalOptions.put("body_type", selectedKey);
        // Refreshes the button alpha, which reaches full strength once this pick completes the set
        // of three.
        returnSize();
        // Collapses body type and opens the ethnicity picker.
        afterSelectionSettings(1);
    }

    /**
     * @param position settings of settings while user press on any ethnicity related items
     */
    private void optionSelectionSettingsEthnicity(int position) {
        // Stays empty only for a position outside 0 to 9, which onClick never passes.
        String selectedKey = "";
        switch (position) {
            // Same pattern as the body type method across ten options: one view is selected and
            // gets the theme colour, the rest are cleared, the summary copies the chosen text, and
            // a fixed key is stored.
            case 0:
                mTvEthnicOptionOne.setSelected(true);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionOne.getText().toString());
                selectedKey = "Asian";
                break;
            case 1:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(true);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionTwo.getText().toString());
                // Like every key here, this literal must equal a cached ethnicity value ignoring
                // case for an id to be sent.
                selectedKey = "Black / African Descent";
                break;
            case 2:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(true);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionThree.getText().toString());
                selectedKey = "Latin / Hispanic";
                break;
            case 3:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(true);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionFour.getText().toString());
                selectedKey = "East Indian";
                break;
            case 4:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(true);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionFive.getText().toString());
                selectedKey = "Middle Eastern";
                break;
            case 5:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(true);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionSix.getText().toString());
                selectedKey = "Mixed";
                break;
            case 6:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(true);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionSeven.getText().toString());
                selectedKey = "Native American";
                break;
            case 7:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(true);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionEight.getText().toString());
                selectedKey = "Pacific Islander";
                break;
            case 8:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(true);
                mTvEthnicOptionTen.setSelected(false);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicitySelected.setText(mTvEthnicOptionNine.getText().toString());
                // The slash with spaces on both sides is part of the value compared with the
                // cache.
                selectedKey = "White / Caucasian";
                break;
            case 9:
                mTvEthnicOptionOne.setSelected(false);
                mTvEthnicOptionTwo.setSelected(false);
                mTvEthnicOptionThree.setSelected(false);
                mTvEthnicOptionFour.setSelected(false);
                mTvEthnicOptionFive.setSelected(false);
                mTvEthnicOptionSix.setSelected(false);
                mTvEthnicOptionSeven.setSelected(false);
                mTvEthnicOptionEight.setSelected(false);
                mTvEthnicOptionNine.setSelected(false);
                mTvEthnicOptionTen.setSelected(true);
                mTvEthnicOptionOne.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTwo.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionThree.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFour.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionFive.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSix.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionSeven.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionEight.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionNine.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                mTvEthnicOptionTen.setTextColor(getResources().getColor(R.color.app_theme_color));
                mTvEthnicitySelected.setText(mTvEthnicOptionTen.getText().toString());
                selectedKey = "Other";
                break;
        }
        // Overwrites the earlier ethnicity pick, so repeated taps keep the map at one ethnicity
        // entry.
        hashMapLocalOptions.put("ethnicity", selectedKey);
        // Updates the button alpha for the new count.
        returnSize();
        // Collapses every section, because ethnicity is the last step in the sequence.
        afterSelectionSettings(2);
    }

    /**
     * @return it is checking the length of the hash map
     */
    private int returnSize() {
        // Treats a missing map as no picks, which keeps the button dimmed.
        int size=0;
        if (hashMapLocalOptions != null) {
            size = hashMapLocalOptions.size();
        }
        // Full opacity only when all three keys are present, the same rule getIdKeyServerAttr uses
        // before sending.
        if (size == 3) {
            bt_continue.setAlpha( 1.0f);
        }
        else {
            // Dimming is only visual. The button still receives clicks, and the continue path
            // shows a snackbar when picks are missing.
            bt_continue.setAlpha( 0.36f);
        }
        // Returns the number of picks so far, from 0 to 3.
        return size;
    }

    /**
     * collapses every section into its selected-value row
     */
    private void onContinue() {

        // Shows all three summary rows and hides all three pickers. This runs just before the
        // send, so the screen shows the final picks while the request is sent.
        mLayAfterSelectionBodyType.setVisibility(View.VISIBLE);
        mLayAfterSelectionEthnicity.setVisibility(View.VISIBLE);
        mLayAfterSelectionHeight.setVisibility(View.VISIBLE);
        mLayBeforeSelectionEthnicity.setVisibility(View.GONE);
        mLayBeforeSelectionodyType.setVisibility(View.GONE);
        mLayBeforeSelectionHeight.setVisibility(View.GONE);

    }
}
