/*
 * Collects six profile answers (education, relationship status, children, smoking, drinking and
 * occupation) on one screen and submits them as one step of the initial profile. Each section has
 * a summary row (after_selection_*) and an option panel (selection_*); tapping a summary row opens
 * its panel through playWithVisibility, and choosing an option records a fixed label in
 * hashMapLocalOptions, then afterSelectionSettings collapses that panel and opens the next one.
 * Occupation is typed, and afterTextChanged records it only while its length is 2 to 50.
 * returnSize dims the continue button until all six keys are present. On continue,
 * getIdKeyServerAttr turns each label into an option id from the cached profile attributes, builds
 * inputBody, and the occupation text and a language code are added before ipcfManager sends it
 * with the step tag "three".
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class handles every click, the occupation text watcher and the spinner callbacks, so all
 * routing happens by view id in onClick. The spinner callbacks are empty, and the text watcher is
 * the only path that records occupation.
 */
public class InitialProfileStepThreeFragement extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {


    /**
     * parent is the root layout used to hide the soft keyboard and to anchor snackbars.
     * lay_howmany holds the child-count choices, and lv_have_children holds the prefer/no/yes
     * choices; only one of the two is shown at a time.
     */
    private LinearLayout parent,lay_howmany,lv_have_children;
    /**
     * Each after_selection_* row is a collapsed summary that reopens its section when tapped. Each
     * selection_* panel holds that section's options. The visibility helpers keep the two views of
     * a section opposite: one is VISIBLE while the other is GONE.
     */
    private RelativeLayout after_selection_education,after_selection_occupation,selection_occupation,after_selection_relationship,after_selection_children,after_selection_smoke,after_selection_drink;
    private RelativeLayout selection_education,selection_relationship,selection_children,selection_smoke,selection_drink;
    /**
     * Summary texts that show the chosen option's displayed text, or the typed occupation, inside
     * the collapsed rows.
     */
    private TextView tv_selected_education,tv_selected_relationship,tv_selected_children,tv_selected_smoke,tv_selected_drink,tv_selected_occupation;
    private TextView tv_getstarted,tv_education,tv_level_education,tv_relationship_status,tv_relation,tv_children,tv_children_status,tv_smoke,tv_smoke_status,tv_drink,tv_drink_status,tv_occupation,tv_occupation_status;
    /**
     * Education option views, indexed 0 to 5 by visbilitySettingsEDU in this order: high, some
     * college, associates, bachelors, graduate, phd. tv_error_occupation shows the occupation
     * length errors.
     */
    private TextView tv_high,tv_somecollege,tv_associates,tv_bechelors,tv_graduate,tv_phd,tv_error_occupation;
    /**
     * Relationship options, indexed 0 to 5 by visbilitySettingsRelation in this order: single,
     * divorced, separated, married-but-looking, open, widowed.
     */
    private TextView tv_single,tv_divorced,tv_separated,tv_marriedbutlook,tv_widowed,tv_open;
    /**
     * tv_prefer, tv_no and tv_yes are the first children choice. tv_howmany goes back from the
     * count list, and tv_onec to tv_sixc pick counts 1 to 6 through selectedChildren.
     */
    private TextView tv_prefer,tv_no,tv_yes,tv_howmany,tv_onec,tv_twoc,tv_threec,tv_fourc,tv_fivec,tv_sixc;
    private EditText et_occupation;
    private TextView tv_non_smoker,tv_light_smoker,tv_heavysmoker;
    private TextView tv_social_driker,tv_heavydrinker,tv_non_drinker;
    private Button bt_continue;
    /**
     * Maps an attribute key to the label chosen for it. The only keys ever stored are education,
     * relationship_status, children, smoking, drinking and occupation, so a size of 6 means every
     * section is answered, and both returnSize and getIdKeyServerAttr rely on that count.
     */
    private HashMap<String, String> hashMapLocalOptions;
    /**
     * Request body. getIdKeyServerAttr replaces it with a new object on every continue press, so
     * ids from an earlier attempt never carry over.
     */
    private JSONObject inputBody;
    /**
     * Obtained in init from the ModelManager singleton; it sends the finished body to the server.
     */
    private IPCFManager ipcfManager;


    /**
     * init must run before the view is returned so that every field and listener is in place
     * before the user can tap anything.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_profile_step_four, container, false);
        init(rootView);
        return rootView;
    }

    /**
     * Looks up every view, creates the selection map, then applies fonts and listeners. setFont
     * and onClicks run last because they dereference the fields assigned above; calling them
     * earlier would throw a NullPointerException on the still-null views.
     */
    private void init(View rootView)
    {
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        // Created here rather than at declaration. It has to exist before any listener fires,
        // because every selection path writes into it and calls returnSize.
        hashMapLocalOptions = new HashMap<String,String>();

        parent = (LinearLayout)rootView.findViewById(R.id.parent);

        tv_selected_education = (TextView)rootView.findViewById(R.id.tv_selected_education);
        tv_selected_relationship = (TextView)rootView.findViewById(R.id.tv_selected_relationship);
        tv_selected_children = (TextView)rootView.findViewById(R.id.tv_selected_children);
        tv_selected_smoke = (TextView)rootView.findViewById(R.id.tv_selected_smoke);
        tv_selected_drink = (TextView)rootView.findViewById(R.id.tv_selected_drink);
        tv_selected_occupation = (TextView)rootView.findViewById(R.id.tv_selected_occupation);
        tv_high = (TextView)rootView.findViewById(R.id.tv_high);
        tv_somecollege = (TextView)rootView.findViewById(R.id.tv_somecollege);
        tv_associates = (TextView)rootView.findViewById(R.id.tv_associates);
        tv_bechelors = (TextView)rootView.findViewById(R.id.tv_bechelors);
        tv_graduate = (TextView)rootView.findViewById(R.id.tv_graduate);
        tv_phd = (TextView)rootView.findViewById(R.id.tv_phd);
        tv_error_occupation = (TextView)rootView.findViewById(R.id.tv_error_occupation);


        tv_single = (TextView)rootView.findViewById(R.id.tv_single);
        tv_divorced = (TextView)rootView.findViewById(R.id.tv_divorced);
        tv_marriedbutlook = (TextView)rootView.findViewById(R.id.tv_marriedbutlook);
        tv_separated = (TextView)rootView.findViewById(R.id.tv_separated);
        tv_widowed = (TextView)rootView.findViewById(R.id.tv_widowed);
        tv_open = (TextView)rootView.findViewById(R.id.tv_open);

        tv_prefer = (TextView)rootView.findViewById(R.id.tv_prefer);
        tv_no = (TextView)rootView.findViewById(R.id.tv_no);
        tv_yes = (TextView)rootView.findViewById(R.id.tv_yes);

        tv_non_smoker = (TextView)rootView.findViewById(R.id.tv_non_smoker);
        tv_light_smoker = (TextView)rootView.findViewById(R.id.tv_light_smoker);
        tv_heavysmoker = (TextView)rootView.findViewById(R.id.tv_heavysmoker);

        tv_social_driker = (TextView)rootView.findViewById(R.id.tv_social_driker);
        tv_heavydrinker = (TextView)rootView.findViewById(R.id.tv_heavydrinker);
        tv_non_drinker = (TextView)rootView.findViewById(R.id.tv_non_drinker);

        bt_continue = (Button) rootView.findViewById(R.id.bt_continue);
        et_occupation = (EditText) rootView.findViewById(R.id.et_occupation);

        after_selection_education = (RelativeLayout)rootView.findViewById(R.id.after_selection_education);
        after_selection_relationship = (RelativeLayout)rootView.findViewById(R.id.after_selection_relationship);
        after_selection_children = (RelativeLayout)rootView.findViewById(R.id.after_selection_children);
        after_selection_smoke = (RelativeLayout)rootView.findViewById(R.id.after_selection_smoke);
        after_selection_drink = (RelativeLayout)rootView.findViewById(R.id.after_selection_drink);
        after_selection_occupation = (RelativeLayout)rootView.findViewById(R.id.after_selection_occupation);
        selection_education = (RelativeLayout)rootView.findViewById(R.id.selection_education);
        selection_relationship = (RelativeLayout)rootView.findViewById(R.id.selection_relationship);
        selection_smoke = (RelativeLayout)rootView.findViewById(R.id.selection_smoke);
        selection_drink = (RelativeLayout)rootView.findViewById(R.id.selection_drink);
        selection_children = (RelativeLayout)rootView.findViewById(R.id.selection_children);
        selection_occupation = (RelativeLayout)rootView.findViewById(R.id.selection_occupation);

        tv_getstarted = (TextView)rootView.findViewById(R.id.tv_getstarted);
        tv_education = (TextView)rootView.findViewById(R.id.tv_education);
        tv_level_education = (TextView)rootView.findViewById(R.id.tv_level_education);
        tv_relationship_status = (TextView)rootView.findViewById(R.id.tv_relationship_status);
        tv_relation = (TextView)rootView.findViewById(R.id.tv_relation);
        tv_children = (TextView)rootView.findViewById(R.id.tv_children);
        tv_children_status = (TextView)rootView.findViewById(R.id.tv_children_status);
        tv_smoke = (TextView)rootView.findViewById(R.id.tv_smoke);
        tv_smoke_status = (TextView)rootView.findViewById(R.id.tv_smoke_status);
        tv_drink = (TextView)rootView.findViewById(R.id.tv_drink);
        tv_drink_status = (TextView)rootView.findViewById(R.id.tv_drink_status);
        tv_occupation = (TextView)rootView.findViewById(R.id.tv_occupation);
        tv_occupation_status = (TextView)rootView.findViewById(R.id.tv_occupation_status);

        lay_howmany = (LinearLayout)rootView.findViewById(R.id.lay_howmany);
        lv_have_children = (LinearLayout)rootView.findViewById(R.id.lv_have_children);
        tv_howmany = (TextView)rootView.findViewById(R.id.tv_howmany);
        tv_onec = (TextView)rootView.findViewById(R.id.tv_onec);
        tv_twoc = (TextView)rootView.findViewById(R.id.tv_twoc);
        tv_threec = (TextView)rootView.findViewById(R.id.tv_threec);
        tv_fourc = (TextView)rootView.findViewById(R.id.tv_fourc);
        tv_fivec = (TextView)rootView.findViewById(R.id.tv_fivec);
        tv_sixc = (TextView)rootView.findViewById(R.id.tv_sixc);

        setFont();
        onClicks();
    }

    /**
     * Applies the regular face to the page header and the semibold face to section titles, status
     * labels, summary texts and the continue button. It changes only appearance, not behavior.
     */
    private void setFont()
    {
        CommonUtility.setFont(tv_getstarted,"SourceSansPro-Regular.otf",getActivity());
        CommonUtility.setFont(tv_education,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_level_education,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_relationship_status,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_relation,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_children,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_children_status,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_smoke,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_smoke_status,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_drink,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_drink_status,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_occupation,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_occupation_status,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_education,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_relationship,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_children,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_smoke,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_drink,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(tv_selected_occupation,"SourceSansPro-Semibold.otf",getActivity());
        CommonUtility.setFont(bt_continue,"SourceSansPro-Semibold.otf",getActivity());
    }

    /**
     * Routes every option view, summary row, panel and the continue button to onClick. The
     * occupation field gets the text watcher instead, so its value reaches the map while the user
     * types rather than when continue is pressed.
     */
    private void onClicks()
    {
        after_selection_education.setOnClickListener(this);
        after_selection_relationship.setOnClickListener(this);
        after_selection_children.setOnClickListener(this);
        after_selection_smoke.setOnClickListener(this);
        after_selection_drink.setOnClickListener(this);
        after_selection_occupation.setOnClickListener(this);
        selection_education.setOnClickListener(this);
        selection_relationship.setOnClickListener(this);
        selection_children.setOnClickListener(this);
        selection_smoke.setOnClickListener(this);
        selection_drink.setOnClickListener(this);
        selection_occupation.setOnClickListener(this);

        tv_high.setOnClickListener(this);
        tv_bechelors.setOnClickListener(this);
        tv_somecollege.setOnClickListener(this);
        tv_associates.setOnClickListener(this);
        tv_graduate.setOnClickListener(this);
        tv_phd.setOnClickListener(this);

        tv_single.setOnClickListener(this);
        tv_divorced.setOnClickListener(this);
        tv_marriedbutlook.setOnClickListener(this);
        tv_separated.setOnClickListener(this);
        tv_widowed.setOnClickListener(this);
        tv_open.setOnClickListener(this);

        tv_prefer.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);

        tv_non_smoker.setOnClickListener(this);
        tv_heavysmoker.setOnClickListener(this);
        tv_light_smoker.setOnClickListener(this);

        tv_non_drinker.setOnClickListener(this);
        tv_heavydrinker.setOnClickListener(this);
        tv_social_driker.setOnClickListener(this);

        et_occupation.addTextChangedListener(this);
        bt_continue.setOnClickListener(this);
        tv_howmany.setOnClickListener(this);
        tv_onec.setOnClickListener(this);
        tv_twoc.setOnClickListener(this);
        tv_threec.setOnClickListener(this);
        tv_fourc.setOnClickListener(this);
        tv_fivec.setOnClickListener(this);
        tv_sixc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. The panels themselves (selection_*) are
        // registered, but no case matches their ids, so taps on a panel's background do nothing.
        switch (v.getId()) {
            case R.id.bt_continue:
                // The keyboard is hidden first so that the occupation field loses its input before
                // the panels are rearranged or a snackbar is shown.
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                // Locale.toString gives forms such as "zh_TW" or "en_US", which are matched below
                // with contains().
                String language= Locale.getDefault().toString();

                // Read before validation so that the error branch can check its length even when
                // the map is incomplete.
                String occupation = et_occupation.getEditableText().toString();
                // Besides returning whether all six keys are present, this call rebuilds inputBody
                // as a side effect, so it must run before anything else is put into inputBody
                // below.
                if(getIdKeyServerAttr()){
                    try {
                        // With no network, nothing is sent, and the snackbar message below is
                        // shown instead; inputBody stays built but unused until the next press
                        // rebuilds it.
                        if (CommonUtility.isNetworkAvailable(getActivity())) {
                            // Written after the id lookup. If the cached attributes matched an
                            // occupation value, this put overwrites that id, so the raw typed text
                            // is always what is sent under "occupation".
                            inputBody.put("occupation",et_occupation.getEditableText().toString());

                            // Chooses one of three language codes from the locale string. For
                            // example, "zh_HK" and "zh_TW" both give "255", "zh_CN" gives "254",
                            // and anything else, such as "en_US", gives "250". The Hong
                            // Kong/Taiwan check comes first, so those two never fall through to
                            // the later branches.
                            if(language.contains("zh_HK")||language.contains("zh_TW"))
                                inputBody.put("language", "255");
                            else if(language.contains("zh_CN"))
                                inputBody.put("language", "254");
                            else
                                inputBody.put("language", "250");

                            // The progress dialog is shown and all panels are collapsed before the
                            // save call starts, so the user sees the finished summary rows while
                            // the request runs.
                            CommonUtility.showProgressDialog(getActivity());
                            onContinue();
                            // Passes the built body together with the step tag "three" to the
                            // manager, which performs the save.
                            ipcfManager.saveIPCFPostToServer(getActivity(), inputBody, "three");
                        } else
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    } catch (JSONException e) {
                        // If a put throws, control jumps here, and the progress dialog and save
                        // call after that put are skipped.
                        e.printStackTrace();
                    }
                }
                else{
                    // Fewer than six answers. Occupation is checked first, and the generic
                    // snackbar appears only when occupation itself is valid. For example, with
                    // occupation "a" and smoking unanswered, only the too-short error is shown.
                    if (CommonUtility.isEmpty(occupation))
                    {
                        // Reopens the occupation panel so the error text below it is visible.
                        after_selection_occupation.setVisibility(View.GONE);
                        selection_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setText("This value is required.");
                    }
                    else if (occupation.length()<2)
                    {
                        after_selection_occupation.setVisibility(View.GONE);
                        selection_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setText("This is too short. It should have 2 characters or more.");
                    }
                    else if (occupation.length()>50)
                    {
                        after_selection_occupation.setVisibility(View.GONE);
                        selection_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setVisibility(View.VISIBLE);
                        tv_error_occupation.setText("This value is too long. It should have 50 characters or fewer.");
                    }
                    else
                    CommonUtility.showSnackBar(parent, "Please choose required fields.");
                }
                break;
            // A tap on any summary row reopens its panel and collapses the others. Rows 0 to 4 map
            // to education, relationship, children, smoking and drinking.
            case R.id.after_selection_education:
                playWithVisibility(0);
                break;

            // Education indices follow the order of the cases in visbilitySettingsEDU, not the
            // order of the views in onClicks.
            case R.id.tv_high:
                visbilitySettingsEDU(0);
                break;

            case R.id.tv_somecollege:
                visbilitySettingsEDU(1);
                break;

            case R.id.tv_associates:
                visbilitySettingsEDU(2);
                break;

            case R.id.tv_bechelors:
                visbilitySettingsEDU(3);
                break;

            case R.id.tv_graduate:
                visbilitySettingsEDU(4);
                break;
            case R.id.tv_phd:
                visbilitySettingsEDU(5);
                break;


            // Relationship indices must stay aligned with the cases in visbilitySettingsRelation.
            // Here open is 4 and widowed is 5.
            case R.id.after_selection_relationship:
                playWithVisibility(1);
                break;

            case R.id.tv_single:
                visbilitySettingsRelation(0);
                break;

            case R.id.tv_divorced:
                visbilitySettingsRelation(1);
                break;

            case R.id.tv_separated:
                visbilitySettingsRelation(2);
                break;

            case R.id.tv_marriedbutlook:
                visbilitySettingsRelation(3);
                break;

            case R.id.tv_open:
                visbilitySettingsRelation(4);
                break;
            case R.id.tv_widowed:
                visbilitySettingsRelation(5);
                break;


            case R.id.after_selection_children:
                playWithVisibility(2);
                break;

            // Prefer is index 0, no is 1 and yes is 2. Index 2 does not record anything; it
            // switches to the count list, and the count chosen there becomes the stored value.
            case R.id.tv_prefer:
                visbilitySettingsChildren(0);
                break;

            case R.id.tv_yes:
                visbilitySettingsChildren(2);
                break;

            case R.id.tv_no:
                visbilitySettingsChildren(1);
                break;

            // Returns from the count list to the prefer/no/yes list, clears the summary text and
            // leaves no children entry in the map, so returnSize dims the continue button until a
            // new answer is given.
            case R.id.tv_howmany:
                selectedChildren(0);
                tv_selected_children.setText("");
                hashMapLocalOptions.put("children", selectedChildren(0));
                hashMapLocalOptions.remove("children");
                returnSize();
                break;
            // Each call to selectedChildren with the same index sets the same selected state,
            // collapses the children panel and stores the same count. Repeating the call here
            // gives the same result as calling it once, and the returned string ("1" here) feeds
            // the summary text and the map.
            case R.id.tv_onec:
                selectedChildren(1);
                tv_selected_children.setText(selectedChildren(1));
                hashMapLocalOptions.put("children", selectedChildren(1));
                break;
            case R.id.tv_twoc:
                selectedChildren(2);
                tv_selected_children.setText(selectedChildren(2));
                hashMapLocalOptions.put("children", selectedChildren(2));
                break;
            case R.id.tv_threec:
                selectedChildren(3);
                tv_selected_children.setText(selectedChildren(3));
                hashMapLocalOptions.put("children", selectedChildren(3));
                break;
            case R.id.tv_fourc:
                selectedChildren(4);
                tv_selected_children.setText(selectedChildren(4));
                hashMapLocalOptions.put("children", selectedChildren(4));
                break;
            case R.id.tv_fivec:
                selectedChildren(5);
                tv_selected_children.setText(selectedChildren(5));
                hashMapLocalOptions.put("children", selectedChildren(5));
                break;
            case R.id.tv_sixc:
                selectedChildren(2);
                tv_selected_children.setText(selectedChildren(6));
                hashMapLocalOptions.put("children", selectedChildren(6));
                break;

            // Smoking is index 3 and drinking is index 4 in playWithVisibility.
            case R.id.after_selection_smoke:
                playWithVisibility(3);
                break;

            case R.id.tv_non_smoker:
                visbilitySettingsSmoke(0);
                break;

            case R.id.tv_light_smoker:
                visbilitySettingsSmoke(1);
                break;

            case R.id.tv_heavysmoker:
                visbilitySettingsSmoke(2);
                break;

            case R.id.after_selection_drink:
                playWithVisibility(4);
                break;

            case R.id.tv_non_drinker:
                visbilitySettingsDrink(0);
                break;

            case R.id.tv_social_driker:
                visbilitySettingsDrink(1);
                break;

            case R.id.tv_heavydrinker:
                visbilitySettingsDrink(2);
                break;

            // Any index other than 0 to 4 reaches the final else branch of playWithVisibility,
            // which opens the occupation panel, so 6 opens occupation.
            case R.id.after_selection_occupation:
                playWithVisibility(6);
                break;
        }
    }

    /**
     * Spinner callback required by the interface. It does nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Marks one of six education options as selected in the theme colour, resets the other five,
     * copies the shown text into the summary, and stores a fixed English label under "education".
     * getIdKeyServerAttr later compares that label, ignoring case, against the cached option
     * values, so the labels must match those values. An index outside 0 to 5 changes no option but
     * still stores an empty string, which counts toward the six keys.
     */
    private void visbilitySettingsEDU(int pos)
    {
        String status  = "";
        switch (pos)
        {
            case 0:
                //High
                tv_high.setSelected(true);
                tv_somecollege.setSelected(false);
                tv_associates.setSelected(false);
                tv_bechelors.setSelected(false);
                tv_graduate.setSelected(false);
                tv_phd.setSelected(false);

                tv_high.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_somecollege.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_associates.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_bechelors.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_graduate.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_phd.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_education.setText(tv_high.getText().toString());
                // The stored label is a literal rather than the view's text, so the lookup value
                // stays the same whatever text the layout shows.
                status = "High School";
                break;
            case 1:
                //Some College
                tv_high.setSelected(false);
                tv_somecollege.setSelected(true);
                tv_associates.setSelected(false);
                tv_bechelors.setSelected(false);
                tv_graduate.setSelected(false);
                tv_phd.setSelected(false);

                tv_high.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_somecollege.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_associates.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_bechelors.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_graduate.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_phd.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_education.setText(tv_somecollege.getText().toString());
                status = "Some College";
                break;
            case 2:
                //Associates
                tv_high.setSelected(false);
                tv_somecollege.setSelected(false);
                tv_associates.setSelected(true);
                tv_bechelors.setSelected(false);
                tv_graduate.setSelected(false);
                tv_phd.setSelected(false);

                tv_high.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_somecollege.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_associates.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_bechelors.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_graduate.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_phd.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_education.setText(tv_associates.getText().toString());
                status = "Associates Degree";
                break;
            case 3:
                //Bachelors
                tv_high.setSelected(false);
                tv_somecollege.setSelected(false);
                tv_associates.setSelected(false);
                tv_bechelors.setSelected(true);
                tv_graduate.setSelected(false);
                tv_phd.setSelected(false);

                tv_high.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_somecollege.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_associates.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_bechelors.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_graduate.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_phd.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_education.setText(tv_bechelors.getText().toString());
                status = "Bachelors Degree";
                break;
            case 4:
                //Graduate
                tv_high.setSelected(false);
                tv_somecollege.setSelected(false);
                tv_associates.setSelected(false);
                tv_bechelors.setSelected(false);
                tv_graduate.setSelected(true);
                tv_phd.setSelected(false);

                tv_high.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_somecollege.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_associates.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_bechelors.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_graduate.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_phd.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_education.setText(tv_graduate.getText().toString());
                status = "Graduate Degree";
                break;
            case 5:
                //PHD
                tv_high.setSelected(false);
                tv_somecollege.setSelected(false);
                tv_associates.setSelected(false);
                tv_bechelors.setSelected(false);
                tv_graduate.setSelected(false);
                tv_phd.setSelected(true);

                tv_high.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_somecollege.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_associates.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_bechelors.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_graduate.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_phd.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_selected_education.setText(tv_phd.getText().toString());
                status = "PhD / Post Doctoral";
                break;
        }

        // Collapses education and opens relationship. The put comes before returnSize so that the
        // button alpha reflects the new count: for example, the fifth answer moves the size from 4
        // to 5, and the button stays at 0.36.
        afterSelectionSettings(0);
        hashMapLocalOptions.put("education",status);
        returnSize();

    }

    /**
     * Works like the education handler for relationship status: one of six options is marked, its
     * shown text is copied to the summary, and a fixed label is stored under "relationship_status"
     * for the id lookup. Then the children panel opens.
     */
    private void visbilitySettingsRelation(int pos)
    {
        String status = "";
        switch (pos)
        {
            case 0:
                //Single
                tv_single.setSelected(true);
                tv_divorced.setSelected(false);
                tv_separated.setSelected(false);
                tv_marriedbutlook.setSelected(false);
                tv_open.setSelected(false);
                tv_widowed.setSelected(false);

                tv_single.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_divorced.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_separated.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_open.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_widowed.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_relationship.setText(tv_single.getText().toString());
                status = "Single";
                break;
            case 1:
                //Divorced
                tv_single.setSelected(false);
                tv_divorced.setSelected(true);
                tv_separated.setSelected(false);
                tv_marriedbutlook.setSelected(false);
                tv_open.setSelected(false);
                tv_widowed.setSelected(false);

                tv_single.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_divorced.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_separated.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_open.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_widowed.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_relationship.setText(tv_divorced.getText().toString());
                status = "Divorced";
                break;
            case 2:
                //Separated
                tv_single.setSelected(false);
                tv_divorced.setSelected(false);
                tv_separated.setSelected(true);
                tv_marriedbutlook.setSelected(false);
                tv_open.setSelected(false);
                tv_widowed.setSelected(false);

                tv_single.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_divorced.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_separated.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_open.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_widowed.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_relationship.setText(tv_separated.getText().toString());
                status = "Separated";
                break;
            case 3:
                //Married But
                tv_single.setSelected(false);
                tv_divorced.setSelected(false);
                tv_separated.setSelected(false);
                tv_marriedbutlook.setSelected(true);
                tv_open.setSelected(false);
                tv_widowed.setSelected(false);

                tv_single.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_divorced.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_separated.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_open.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_widowed.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_relationship.setText(tv_marriedbutlook.getText().toString());
                status = "Married But Looking";
                break;
            case 4:
                //Open
                tv_single.setSelected(false);
                tv_divorced.setSelected(false);
                tv_separated.setSelected(false);
                tv_marriedbutlook.setSelected(false);
                tv_open.setSelected(true);
                tv_widowed.setSelected(false);

                tv_single.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_divorced.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_separated.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_open.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_widowed.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_relationship.setText(tv_open.getText().toString());
                status = "Open Relationship";
                break;
            case 5:
                //Widowed
                tv_single.setSelected(false);
                tv_divorced.setSelected(false);
                tv_separated.setSelected(false);
                tv_marriedbutlook.setSelected(false);
                tv_open.setSelected(false);
                tv_widowed.setSelected(true);

                tv_single.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_divorced.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_separated.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_marriedbutlook.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_open.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_widowed.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_selected_relationship.setText(tv_widowed.getText().toString());
                status = "Widowed";
                break;
        }

        // Index 1 collapses relationship and opens the children panel.
        afterSelectionSettings(1);
        hashMapLocalOptions.put("relationship_status",status);
        returnSize();
    }

    /**
     * Handles the first children question. Prefer stores "Prefer Not To Say", no stores "0", and
     * yes stores nothing but switches the panel to the count list. Only prefer and no collapse the
     * section; yes leaves it open for a count.
     */
    private void visbilitySettingsChildren(int pos){
        String status = "";
        switch (pos) {
            case 0:
                //Prefer
                tv_prefer.setSelected(true);
                tv_no.setSelected(false);
                tv_yes.setSelected(false);

                tv_prefer.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_no.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_yes.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_children.setText(tv_prefer.getText().toString());
                status = "Prefer Not To Say";


                break;
            case 1:
                //No
                tv_prefer.setSelected(false);
                tv_no.setSelected(true);
                tv_yes.setSelected(false);

                tv_prefer.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_no.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_yes.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_children.setText(tv_no.getText().toString());
                // "No" is stored as the count "0", so it is compared with the same kind of option
                // values as the counts 1 to 6 chosen through selectedChildren.
                status = "0";

                break;
            case 2:
                //Yes
                tv_prefer.setSelected(false);
                tv_no.setSelected(false);
                tv_yes.setSelected(true);

                tv_prefer.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_no.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_yes.setTextColor(getResources().getColor(R.color.app_theme_color));
                // The summary is cleared because no count has been chosen yet. Swapping the two
                // layouts here replaces the prefer/no/yes list with the count list inside the same
                // panel.
                tv_selected_children.setText("");
                lv_have_children.setVisibility(View.GONE);
                lay_howmany.setVisibility(View.VISIBLE);
                break;

        }
        // Choosing yes removes any earlier children answer. For example, after no stored "0" with
        // all six sections answered, tapping yes drops the size from 6 to 5, and continue dims
        // until a count is picked.
        if(pos != 2) {

            afterSelectionSettings(2);
            hashMapLocalOptions.put("children",status);
            returnSize();
        }
        else {
            hashMapLocalOptions.remove("children");
            returnSize();
        }
    }

    /**
     * Updates which count view is selected and returns the count as a string, "0" to "6". Index 0
     * instead swaps back to the prefer/no/yes list. Counts 1 to 6 also collapse the children panel
     * and store the count. An index outside 0 to 6 changes nothing and returns "0".
     */
    private String selectedChildren(int pos)
    {
        String status = "0";

        switch (pos)
        {
            case 0:
                //Howmany
                tv_howmany.setSelected(true);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(false);

                // Index 0 reverses the swap done by choosing yes, so the user can pick prefer, no
                // or yes again.
                lv_have_children.setVisibility(View.VISIBLE);
                lay_howmany.setVisibility(View.GONE);
                status = "0";
                break;
            case 1:
                //One
                tv_howmany.setSelected(false);
                tv_onec.setSelected(true);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(false);

                status = "1";
                break;
            case 2:
                //Two
                tv_howmany.setSelected(false);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(true);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(false);

                status = "2";
                break;
            case 3:
                //Three
                tv_howmany.setSelected(false);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(true);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(false);

                status = "3";
                break;
            case 4:
                //Four
                tv_howmany.setSelected(false);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(true);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(false);

                status = "4";
                break;
            case 5:
                //Five
                tv_howmany.setSelected(false);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(true);
                tv_sixc.setSelected(false);

                status = "5";
                break;
            case 6:
                //Six
                tv_howmany.setSelected(false);
                tv_onec.setSelected(false);
                tv_twoc.setSelected(false);
                tv_threec.setSelected(false);
                tv_fourc.setSelected(false);
                tv_fivec.setSelected(false);
                tv_sixc.setSelected(true);

                status = "6";
                break;
        }

        // "0" here comes only from index 0 or an unknown index. Neither of those collapses the
        // panel or stores anything, so a real "no children" answer is recorded only by
        // visbilitySettingsChildren.
        if(!status.equalsIgnoreCase("0")) {

            afterSelectionSettings(2);
            hashMapLocalOptions.put("children",status);
            returnSize();
        }

        // The caller uses the returned string both as summary text and as the map value, so it
        // must be the same label the id lookup expects.
        return status;
    }

    /**
     * Smoking has three options: non, light and heavy, at indices 0 to 2. The chosen one gets the
     * theme colour, its text goes to the summary, and a fixed label is stored under "smoking";
     * then the drinking panel opens.
     */
    private void visbilitySettingsSmoke(int pos){
        String status="";
        switch (pos){
            case 0:
                //Non
                tv_non_smoker.setSelected(true);
                tv_light_smoker.setSelected(false);
                tv_heavysmoker.setSelected(false);

                tv_non_smoker.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_light_smoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_heavysmoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_smoke.setText(tv_non_smoker.getText().toString());
                status = "Non Smoker";


                break;
            case 1:
                //Light
                tv_non_smoker.setSelected(false);
                tv_light_smoker.setSelected(true);
                tv_heavysmoker.setSelected(false);

                tv_non_smoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_light_smoker.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_heavysmoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));

                tv_selected_smoke.setText(tv_light_smoker.getText().toString());
                status = "Light Smoker";
                break;
            case 2:
                //Heavy
                tv_non_smoker.setSelected(false);
                tv_light_smoker.setSelected(false);
                tv_heavysmoker.setSelected(true);

                tv_non_smoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_light_smoker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_heavysmoker.setTextColor(getResources().getColor(R.color.app_theme_color));

                tv_selected_smoke.setText(tv_heavysmoker.getText().toString());
                status = "Heavy Smoker";
                break;
        }

        // Index 3 collapses smoking and opens drinking.
        afterSelectionSettings(3);
        hashMapLocalOptions.put("smoking",status);
        returnSize();
    }

    /**
     * Drinking follows the same pattern with non, social and heavy at indices 0 to 2, stored under
     * "drinking". Choosing one opens the occupation panel, the last section in the chain.
     */
    private void visbilitySettingsDrink(int pos){

        String status = "";

        switch (pos){
            case 0:
                //Non
                tv_non_drinker.setSelected(true);
                tv_social_driker.setSelected(false);
                tv_heavydrinker.setSelected(false);

                tv_non_drinker.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_social_driker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_heavydrinker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_drink.setText(tv_non_drinker.getText().toString());
                status = "Non Drinker";
                break;
            case 1:
                //Social
                tv_non_drinker.setSelected(false);
                tv_social_driker.setSelected(true);
                tv_heavydrinker.setSelected(false);

                tv_non_drinker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_social_driker.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_heavydrinker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_selected_drink.setText(tv_social_driker.getText().toString());
                status = "Social Drinker";

                break;
            case 2:
                //Heavy
                tv_non_drinker.setSelected(false);
                tv_social_driker.setSelected(false);
                tv_heavydrinker.setSelected(true);

                tv_non_drinker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_social_driker.setTextColor(getResources().getColor(R.color.page_onetextcolor));
                tv_heavydrinker.setTextColor(getResources().getColor(R.color.app_theme_color));
                tv_selected_drink.setText(tv_heavydrinker.getText().toString());
                status = "Heavy Drinker";
                break;
        }

        // Index 4 collapses drinking and opens occupation, so after drinking, the user is led
        // straight to the text field.
        afterSelectionSettings(4);

        hashMapLocalOptions.put("drinking",status);
        returnSize();
    }

    /**
     * Advances the form after a choice. For index k from 0 to 4, section k shows its summary row,
     * and the next section's panel opens with its summary row hidden; every other section is
     * collapsed. The chain runs education, relationship, children, smoking, drinking, occupation.
     * Index 6 collapses everything, and any other index, such as 5, changes nothing.
     */
    private void afterSelectionSettings(int pos)
    {
        switch (pos){
            case 0:
                //Education
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.GONE);
                after_selection_children.setVisibility(View.VISIBLE);
                after_selection_smoke.setVisibility(View.VISIBLE);
                after_selection_drink.setVisibility(View.VISIBLE);
                after_selection_occupation.setVisibility(View.VISIBLE);
                selection_relationship.setVisibility(View.VISIBLE);
                selection_children.setVisibility(View.GONE);
                selection_smoke.setVisibility(View.GONE);
                selection_drink.setVisibility(View.GONE);
                selection_occupation.setVisibility(View.GONE);
                break;
            case 1:
                //Relation
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.VISIBLE);
                after_selection_children.setVisibility(View.GONE);
                after_selection_smoke.setVisibility(View.VISIBLE);
                after_selection_drink.setVisibility(View.VISIBLE);
                after_selection_occupation.setVisibility(View.VISIBLE);
                selection_relationship.setVisibility(View.GONE);
                selection_children.setVisibility(View.VISIBLE);
                selection_smoke.setVisibility(View.GONE);
                selection_drink.setVisibility(View.GONE);
                selection_occupation.setVisibility(View.GONE);
                break;
            case 2:
                //Children
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.VISIBLE);
                after_selection_children.setVisibility(View.VISIBLE);
                after_selection_smoke.setVisibility(View.GONE);
                after_selection_drink.setVisibility(View.VISIBLE);
                after_selection_occupation.setVisibility(View.VISIBLE);
                selection_relationship.setVisibility(View.GONE);
                selection_children.setVisibility(View.GONE);
                selection_smoke.setVisibility(View.VISIBLE);
                selection_drink.setVisibility(View.GONE);
                selection_occupation.setVisibility(View.GONE);
                break;
            case 3:
                //Smoke
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.VISIBLE);
                after_selection_children.setVisibility(View.VISIBLE);
                after_selection_smoke.setVisibility(View.VISIBLE);
                after_selection_drink.setVisibility(View.GONE);
                after_selection_occupation.setVisibility(View.VISIBLE);
                selection_relationship.setVisibility(View.GONE);
                selection_children.setVisibility(View.GONE);
                selection_smoke.setVisibility(View.GONE);
                selection_drink.setVisibility(View.VISIBLE);
                selection_occupation.setVisibility(View.GONE);
                break;
            case 4:
                //Drink
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.VISIBLE);
                after_selection_children.setVisibility(View.VISIBLE);
                after_selection_smoke.setVisibility(View.VISIBLE);
                after_selection_drink.setVisibility(View.VISIBLE);
                after_selection_occupation.setVisibility(View.GONE);
                selection_relationship.setVisibility(View.GONE);
                selection_children.setVisibility(View.GONE);
                selection_smoke.setVisibility(View.GONE);
                selection_drink.setVisibility(View.GONE);
                selection_occupation.setVisibility(View.VISIBLE);
                break;

            // All six summary rows are shown and all panels hidden, the same state that onContinue
            // produces.
            case 6:
                //Occupation
                after_selection_education.setVisibility(View.VISIBLE);
                selection_education.setVisibility(View.GONE);
                after_selection_relationship.setVisibility(View.VISIBLE);
                after_selection_children.setVisibility(View.VISIBLE);
                after_selection_smoke.setVisibility(View.VISIBLE);
                after_selection_drink.setVisibility(View.VISIBLE);
                after_selection_occupation.setVisibility(View.VISIBLE);
                selection_relationship.setVisibility(View.GONE);
                selection_children.setVisibility(View.GONE);
                selection_smoke.setVisibility(View.GONE);
                selection_drink.setVisibility(View.GONE);
                selection_occupation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens exactly one section's panel, hides its summary row, and collapses every other section.
     * Indices 0 to 4 are education, relationship, children, smoking and drinking; any other value
     * opens occupation. The order of the set calls inside a branch does not matter, because each
     * view is set once per branch.
     */
    private void playWithVisibility(int pos)
    {
        if(pos == 0){
            after_selection_education.setVisibility(View.GONE);
            selection_education.setVisibility(View.VISIBLE);
            after_selection_relationship.setVisibility(View.VISIBLE);
            after_selection_children.setVisibility(View.VISIBLE);
            after_selection_smoke.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.VISIBLE);
            selection_relationship.setVisibility(View.GONE);
            selection_children.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.GONE);
            selection_drink.setVisibility(View.GONE);
            selection_occupation.setVisibility(View.GONE);
        }
        else if(pos == 1) {
            after_selection_relationship.setVisibility(View.GONE);
            selection_relationship.setVisibility(View.VISIBLE);
            after_selection_children.setVisibility(View.VISIBLE);
            after_selection_education.setVisibility(View.VISIBLE);
            after_selection_smoke.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.VISIBLE);
            selection_children.setVisibility(View.GONE);
            selection_education.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.GONE);
            selection_drink.setVisibility(View.GONE);
            selection_occupation.setVisibility(View.GONE);

        }
        else if(pos == 2) {
            after_selection_relationship.setVisibility(View.VISIBLE);
            selection_relationship.setVisibility(View.GONE);
            after_selection_children.setVisibility(View.GONE);
            after_selection_education.setVisibility(View.VISIBLE);
            after_selection_smoke.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.VISIBLE);
            selection_children.setVisibility(View.VISIBLE);
            selection_education.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.GONE);
            selection_drink.setVisibility(View.GONE);
            selection_occupation.setVisibility(View.GONE);
        }
        else if(pos == 3) {
            after_selection_smoke.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.VISIBLE);
            after_selection_relationship.setVisibility(View.VISIBLE);
            after_selection_children.setVisibility(View.VISIBLE);
            after_selection_education.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.VISIBLE);
            selection_children.setVisibility(View.GONE);
            selection_education.setVisibility(View.GONE);
            selection_relationship.setVisibility(View.GONE);
            selection_drink.setVisibility(View.GONE);
            selection_occupation.setVisibility(View.GONE);

        }
        else if(pos == 4) {
            selection_drink.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.GONE);
            after_selection_relationship.setVisibility(View.VISIBLE);
            after_selection_children.setVisibility(View.VISIBLE);
            after_selection_education.setVisibility(View.VISIBLE);
            after_selection_smoke.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.VISIBLE);
            selection_children.setVisibility(View.GONE);
            selection_education.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.GONE);
            selection_relationship.setVisibility(View.GONE);
            selection_occupation.setVisibility(View.GONE);
        }
        else {
            selection_occupation.setVisibility(View.VISIBLE);
            after_selection_occupation.setVisibility(View.GONE);
            after_selection_relationship.setVisibility(View.VISIBLE);
            after_selection_children.setVisibility(View.VISIBLE);
            after_selection_education.setVisibility(View.VISIBLE);
            after_selection_smoke.setVisibility(View.VISIBLE);
            after_selection_drink.setVisibility(View.VISIBLE);
            selection_children.setVisibility(View.GONE);
            selection_education.setVisibility(View.GONE);
            selection_smoke.setVisibility(View.GONE);
            selection_drink.setVisibility(View.GONE);
            selection_relationship.setVisibility(View.GONE);
        }
    }

    /**
     * Text watcher callback not needed. All work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit of the occupation field. A length from 2 to 50 inclusive is valid:
     * "ab" (2) passes, "a" (1) and empty text (0) show the too-short message, and 51 characters
     * shows the too-long one.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(s.toString().length() > 50)
        {
            tv_error_occupation.setVisibility(View.VISIBLE);
            tv_error_occupation.setText("This value is too long. It should have 50 characters or fewer.");
        }
        else if(s.toString().length() < 2)
        {
            tv_error_occupation.setVisibility(View.VISIBLE);
            tv_error_occupation.setText("This is too short. It should have 2 characters or more.");
        }
        else {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not jump
            // when the error toggles.
            tv_error_occupation.setVisibility(View.INVISIBLE);
        }
        // Uses the same bounds as the error branches above, so the map holds occupation exactly
        // when no error is shown. Invalid text removes the key, so continue dims as soon as the
        // text falls out of range.
        if(s.toString().length()>=2 && s.toString().length()<=50) {
            // The summary row mirrors the field only while the text is valid, so an invalid edit
            // leaves the last valid text there.
            tv_selected_occupation.setText(et_occupation.getEditableText().toString());
            hashMapLocalOptions.put("occupation", s.toString());
            returnSize();
        }
        else
        {
            hashMapLocalOptions.remove("occupation");
            returnSize();
        }
    }

    /**
     * For each stored key, it scans the cached profile attributes for an entry with the same key,
     * ignoring case, then takes the first option whose value equals the stored label, ignoring
     * case, and puts that option's id into inputBody under the local key. For example, smoking
     * with the label "Light Smoker" becomes the id of the option whose value is "light smoker". A
     * label with no matching option is simply left out of inputBody. The return value depends only
     * on the map size, not on how many ids were found.
     */
    private boolean getIdKeyServerAttr(){
        Iterator<Map.Entry<String, String>> itrLocal = hashMapLocalOptions.entrySet().iterator();
        // The body is replaced before the scan, so repeated presses never mix in ids from an
        // earlier attempt.
        inputBody = new JSONObject();
        while (itrLocal.hasNext()) {
            Map.Entry<String, String> pairLocal = itrLocal.next();
            // The attribute map is fetched again from the cache for every local entry. The inner
            // scan visits every cached attribute, but only the one whose key matches contributes
            // an id.
            HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrGlobal = hashMap.entrySet().iterator();
            while (itrGlobal.hasNext()) {
                Map.Entry<String, ArrayList<SelectOptionsBean>> pair = itrGlobal.next();
                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = pair.getValue();

                // HashMap iteration order is unspecified, but each key appears once, so the result
                // does not depend on the order in which pairs are visited.
                if (pair.getKey().toString().equalsIgnoreCase(pairLocal.getKey().toString())) {
                    for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                        if (selectOptionsBeanArrayList.get(i).getValue().equalsIgnoreCase(pairLocal.getValue().toString())) {
                            try {
                                // The id is stored under the local key's spelling, not the cached
                                // key's spelling, even when the two differ only in case.
                                inputBody.put(pairLocal.getKey().toString(), selectOptionsBeanArrayList.get(i).getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Stops at the first option with a matching value, so if two options
                            // share a value, the earlier one in the list wins.
                            break;
                        }
                    }
                }
            }
        }

        // True only when all six sections have an answer. onClick relies on this to choose between
        // sending and showing errors.
        return hashMapLocalOptions.size()==6;
    }

    /**
     * Sets the continue button's opacity from the number of answered sections and returns that
     * count. Full opacity means all six keys are present, and any other count gives 0.36. Only the
     * look changes: the button stays clickable, and onClick checks completeness again through
     * getIdKeyServerAttr.
     */
    private int returnSize()
    {
        int size = 0;

        // Guards against a null map; in that case the size is treated as zero and the button is
        // dimmed.
        if(hashMapLocalOptions != null)
            size = hashMapLocalOptions.size();


        if(size == 6)
            bt_continue.setAlpha(1f);
        else
            bt_continue.setAlpha(0.36f);

        return size;
    }
    /**
     * Collapses every section to its summary row just before the save request, so the submitted
     * answers are all visible at once. It gives the same layout as index 6 of
     * afterSelectionSettings.
     */
    private void onContinue(){
        after_selection_education.setVisibility(View.VISIBLE);
        after_selection_children.setVisibility(View.VISIBLE);
        after_selection_drink.setVisibility(View.VISIBLE);
        after_selection_relationship.setVisibility(View.VISIBLE);
        after_selection_occupation.setVisibility(View.VISIBLE);
        after_selection_smoke.setVisibility(View.VISIBLE);
        selection_children.setVisibility(View.GONE);
        selection_education.setVisibility(View.GONE);
        selection_drink.setVisibility(View.GONE);
        selection_relationship.setVisibility(View.GONE);
        selection_smoke.setVisibility(View.GONE);
        selection_occupation.setVisibility(View.GONE);
    }

}
