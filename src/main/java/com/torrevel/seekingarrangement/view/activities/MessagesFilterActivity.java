/*
 * Lets the user choose which incoming messages get filtered and sends those choices to the server.
 * All screen state lives in a shared cache map, ModelManager's hashMapMessagefilters, keyed by
 * filter name with lists of SelectOptionsBean. init restores switches, range bars and text fields
 * from that map, and maintainHasMapMessageFilters rebuilds the map from the current widgets and
 * replaces the cached one. On apply, the rebuilt map is turned into JSON by makeInputAsJson and
 * posted through MessagesManager, whose reply comes back as an EventBean over EventBus while the
 * activity is started. Going back also rebuilds the map, so unsent choices are still there on the
 * next visit; distances are stored in miles and shown in kilometres under the metric preference.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MessagesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBarInches;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, check-change and range-bar listener, so every widget callback lands in
 * the switch statements below and is told apart by view id.
 */
public class MessagesFilterActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RangeSeekBar.OnRangeSeekBarChangeListener {
    /**
     * Set to this activity in onCreate and used wherever a Context is needed: preferences, fonts,
     * dialogs and the save request.
     */
    private Context mContext;
    /**
     * Master switch, lifestyle switches, the two text-filter switches, and the age, height and
     * distance switches that are saved as age-filter, height-filter and radius-filter.
     */
    private SwitchCompat sw_enable_filter_lay, sw_smoke, sw_drink, sw_contains, sw_minfirst, sw_children, sw_age, sw_height, sw_distance;
    /**
     * Budget switches, one per budget label from Negotiable to High.
     */
    private SwitchCompat sw_negotiable, sw_minimal, sw_practical, sw_moderate, sw_subs, sw_high;
    /**
     * Body-type switches; sw_other_bodyType is a different widget from the ethnicity switch
     * sw_other.
     */
    private SwitchCompat sw_extraponds, sw_overweight, sw_other_bodyType, sw_slim, sw_athletic, sw_average, sw_curvy;
    /**
     * Ethnicity switches, one per label that is written into and matched from the ethnicity list.
     */
    private SwitchCompat sw_asian, sw_black, sw_latin, sw_eastindian, sw_middle, sw_mixed, sw_native, sw_pacific, sw_white, sw_other;
    /**
     * Income switches in ascending order of the value each one maps to, from "50000" up to
     * "1000001"; the tv_ fields with the same suffix are their labels.
     */
    private SwitchCompat sw_one, sw_two, sw_three, sw_four, sw_five, sw_six, sw_seven, sw_eight, sw_nine, sw_ten, sw_eleven, sw_tweleve, sw_thirteen;
    /**
     * Net worth switches, mapped in the same ascending way to values from "100000" up to
     * "100000001".
     */
    private SwitchCompat sw_nw_one, sw_nw_two, sw_nw_three, sw_nw_four, sw_nw_five, sw_nw_six, sw_nw_seven, sw_nw_eight, sw_nw_nine, sw_nw_ten, sw_nw_eleven;
    /**
     * parent is the root layout used to anchor the offline snackbar.
     */
    private RelativeLayout parent, lay_enable_disable;
    private ImageButton backButton;
    private Typeface normalFont, semiboldFont;
    private Button bt_applyfilters;
    /**
     * Label TextViews; each is drawn with the semibold font while its paired switch is on and the
     * regular font otherwise.
     */
    private TextView tv_global_filter, tv_smoke, tv_drink, tv_contains, tv_minfirst, tv_children;
    private TextView tv_negotiable, tv_minimal, tv_practical, tv_moderate, tv_subs, tv_high;
    private TextView tv_fewextra, tv_overweight, tv_other_bodyType, tv_slim, tv_athletic, tv_average, tv_curvy;
    private TextView tv_asian, tv_black, tv_latin, tv_eastindian, tv_middle, tv_mixed, tv_native, tv_pacific, tv_white, tv_other;
    private TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine, tv_ten, tv_eleven, tv_tweleve, tv_thirteen;
    private TextView tv_nw_one, tv_nw_two, tv_nw_three, tv_nw_four, tv_nw_five, tv_nw_six, tv_nw_seven, tv_nw_eight, tv_nw_nine, tv_nw_ten, tv_nw_eleven;
    private TextView tv_reset;
    private MessagesManager messagesManager;
    /**
     * Income and net worth sections with their overlay layouts; setIncomeNetworthFilters shows
     * them only for one account type.
     */
    private LinearLayout lay_annualincome, lay_networth, lay_disabledincome, lay_disablednetworth;
    /**
     * rb_age picks an age range and rb_height a height range; rangeSeekbar picks a distance, and
     * only its max thumb is read or written.
     */
    private RangeSeekBar rb_age, rb_height, rangeSeekbar;
    RangeSeekBarInches rb_height_inch;
    private LinearLayout lay_enabled, lay_disabled;
    private RelativeLayout lay_main;
    /**
     * Containers of the two text fields, visible only while the matching switch is on.
     */
    private RelativeLayout edit_lay_min_first, edit_lay_contains;
    /**
     * Scroll container holding all options; its alpha, 1.0 or 0.4, shows whether the master filter
     * is on.
     */
    private ScrollView sv_lay;
    /**
     * Unit preference read once in init; the value "metric", compared without case, turns
     * distances into kilometres and picks other range types for the bars, while any other value
     * keeps miles.
     */
    private String unit_measurement;
    /**
     * Free-text inputs for the minimum-length and contains-words filters; their text is saved only
     * while the matching switch is on.
     */
    private EditText et_contains, et_minfirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every widget by id.
        setContentView(R.layout.filter_messages);
        mContext = this;
        init();
    }

    /*method to initialise*/
    private void init() {
        // Read first because setRangeBars and both radius conversions branch on it.
        unit_measurement = SAPreferences.readString(mContext, "unit_measurement");
        // Manager that sends the save request; its result comes back later as an EventBean, not as
        // a return value.
        messagesManager = ModelManager.getInstance().getMessagesManager();
        sw_enable_filter_lay = (SwitchCompat) findViewById(R.id.sw_enable_filter_lay);
        backButton = (ImageButton) findViewById(R.id.button_back);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        lay_disabled = (LinearLayout) findViewById(R.id.lay_disabled);
        lay_enabled = (LinearLayout) findViewById(R.id.lay_enabled);
        lay_main = (RelativeLayout) findViewById(R.id.lay_main);
        bt_applyfilters = (Button) findViewById(R.id.bt_applyfilters);
        parent = (RelativeLayout) findViewById(R.id.parent);
        lay_annualincome = (LinearLayout) findViewById(R.id.lay_annualincome);
        lay_networth = (LinearLayout) findViewById(R.id.lay_networth);
        lay_disabledincome = (LinearLayout) findViewById(R.id.lay_disabledincome);
        lay_disablednetworth = (LinearLayout) findViewById(R.id.lay_disablednetworth);
        rb_age = (RangeSeekBar) findViewById(R.id.rb_age);
        rb_height = (RangeSeekBar) findViewById(R.id.rb_height);
        rangeSeekbar = (RangeSeekBar) findViewById(R.id.rangeSeekbar);
        lay_enable_disable = (RelativeLayout) findViewById(R.id.lay_enable_disable);

        /*add others find by id*/
        tv_global_filter = (TextView) findViewById(R.id.tv_global_filter);
        sw_smoke = (SwitchCompat) findViewById(R.id.sw_smoke);
        sw_drink = (SwitchCompat) findViewById(R.id.sw_drink);
        sw_contains = (SwitchCompat) findViewById(R.id.sw_contains);
        sw_minfirst = (SwitchCompat) findViewById(R.id.sw_minfirst);
        sw_children = (SwitchCompat) findViewById(R.id.sw_children);
        edit_lay_contains = (RelativeLayout) findViewById(R.id.edit_lay_contains);
        edit_lay_min_first = (RelativeLayout) findViewById(R.id.edit_lay_min_first);
        et_contains = (EditText) findViewById(R.id.et_contains);
        et_minfirst = (EditText) findViewById(R.id.et_minfirst);
        sv_lay = (ScrollView) findViewById(R.id.sv_lay);
        tv_smoke = (TextView) findViewById(R.id.tv_smoke);
        tv_drink = (TextView) findViewById(R.id.tv_drink);
        tv_children = (TextView) findViewById(R.id.tv_children);
        tv_minfirst = (TextView) findViewById(R.id.tv_minfirst);
        tv_contains = (TextView) findViewById(R.id.tv_contains);
        sw_age = (SwitchCompat) findViewById(R.id.sw_age);
        sw_height = (SwitchCompat) findViewById(R.id.sw_height);
        sw_distance = (SwitchCompat) findViewById(R.id.sw_distance);
        sw_asian = (SwitchCompat) findViewById(R.id.sw_asian);
        sw_black = (SwitchCompat) findViewById(R.id.sw_black);
        sw_latin = (SwitchCompat) findViewById(R.id.sw_latin);
        sw_eastindian = (SwitchCompat) findViewById(R.id.sw_eastindian);
        sw_middle = (SwitchCompat) findViewById(R.id.sw_middle);
        sw_mixed = (SwitchCompat) findViewById(R.id.sw_mixed);
        sw_native = (SwitchCompat) findViewById(R.id.sw_native);
        sw_pacific = (SwitchCompat) findViewById(R.id.sw_pacific);
        sw_white = (SwitchCompat) findViewById(R.id.sw_white);
        sw_other = (SwitchCompat) findViewById(R.id.sw_other);
        tv_asian = (TextView) findViewById(R.id.tv_asian);
        tv_black = (TextView) findViewById(R.id.tv_black);
        tv_latin = (TextView) findViewById(R.id.tv_latin);
        tv_eastindian = (TextView) findViewById(R.id.tv_eastindian);
        tv_middle = (TextView) findViewById(R.id.tv_middle);
        tv_mixed = (TextView) findViewById(R.id.tv_mixed);
        tv_native = (TextView) findViewById(R.id.tv_native);
        tv_pacific = (TextView) findViewById(R.id.tv_pacific);
        tv_white = (TextView) findViewById(R.id.tv_white);
        tv_other = (TextView) findViewById(R.id.tv_other);
        sw_slim = (SwitchCompat) findViewById(R.id.sw_slim);
        sw_athletic = (SwitchCompat) findViewById(R.id.sw_athletic);
        sw_average = (SwitchCompat) findViewById(R.id.sw_average);
        sw_curvy = (SwitchCompat) findViewById(R.id.sw_curvy);
        sw_extraponds = (SwitchCompat) findViewById(R.id.sw_extraponds);
        sw_overweight = (SwitchCompat) findViewById(R.id.sw_overweight);
        sw_other_bodyType = (SwitchCompat) findViewById(R.id.sw_other_bt);
        tv_slim = (TextView) findViewById(R.id.tv_slim);
        tv_athletic = (TextView) findViewById(R.id.tv_athletic);
        tv_average = (TextView) findViewById(R.id.tv_average);
        tv_curvy = (TextView) findViewById(R.id.tv_curvy);
        tv_fewextra = (TextView) findViewById(R.id.tv_fewextra);
        tv_overweight = (TextView) findViewById(R.id.tv_overweight);
        tv_other_bodyType = (TextView) findViewById(R.id.tv_other_bt);
        tv_negotiable = (TextView) findViewById(R.id.tv_negotiable);
        tv_minimal = (TextView) findViewById(R.id.tv_minimal);
        tv_practical = (TextView) findViewById(R.id.tv_practical);
        tv_moderate = (TextView) findViewById(R.id.tv_moderate);
        tv_subs = (TextView) findViewById(R.id.tv_subs);
        tv_high = (TextView) findViewById(R.id.tv_high);
        sw_negotiable = (SwitchCompat) findViewById(R.id.sw_negotiable);
        sw_minimal = (SwitchCompat) findViewById(R.id.sw_minimal);
        sw_practical = (SwitchCompat) findViewById(R.id.sw_practical);
        sw_moderate = (SwitchCompat) findViewById(R.id.sw_moderate);
        sw_subs = (SwitchCompat) findViewById(R.id.sw_subs);
        sw_high = (SwitchCompat) findViewById(R.id.sw_high);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        tv_seven = (TextView) findViewById(R.id.tv_seven);
        tv_eight = (TextView) findViewById(R.id.tv_eight);
        tv_nine = (TextView) findViewById(R.id.tv_nine);
        tv_ten = (TextView) findViewById(R.id.tv_ten);
        tv_eleven = (TextView) findViewById(R.id.tv_eleven);
        tv_tweleve = (TextView) findViewById(R.id.tv_tweleve);
        tv_thirteen = (TextView) findViewById(R.id.tv_thirteen);
        sw_one = (SwitchCompat) findViewById(R.id.sw_one);
        sw_two = (SwitchCompat) findViewById(R.id.sw_two);
        sw_three = (SwitchCompat) findViewById(R.id.sw_three);
        sw_four = (SwitchCompat) findViewById(R.id.sw_four);
        sw_five = (SwitchCompat) findViewById(R.id.sw_five);
        sw_six = (SwitchCompat) findViewById(R.id.sw_six);
        sw_seven = (SwitchCompat) findViewById(R.id.sw_seven);
        sw_eight = (SwitchCompat) findViewById(R.id.sw_eight);
        sw_nine = (SwitchCompat) findViewById(R.id.sw_nine);
        sw_ten = (SwitchCompat) findViewById(R.id.sw_ten);
        sw_eleven = (SwitchCompat) findViewById(R.id.sw_eleven);
        sw_tweleve = (SwitchCompat) findViewById(R.id.sw_twelve);
        sw_thirteen = (SwitchCompat) findViewById(R.id.sw_thirteen);
        tv_nw_one = (TextView) findViewById(R.id.tv_nw_one);
        tv_nw_two = (TextView) findViewById(R.id.tv_nw_two);
        tv_nw_three = (TextView) findViewById(R.id.tv_nw_three);
        tv_nw_four = (TextView) findViewById(R.id.tv_nw_four);
        tv_nw_five = (TextView) findViewById(R.id.tv_nw_five);
        tv_nw_six = (TextView) findViewById(R.id.tv_nw_six);
        tv_nw_seven = (TextView) findViewById(R.id.tv_nw_seven);
        tv_nw_eight = (TextView) findViewById(R.id.tv_nw_eight);
        tv_nw_nine = (TextView) findViewById(R.id.tv_nw_nine);
        tv_nw_ten = (TextView) findViewById(R.id.tv_nw_ten);
        tv_nw_eleven = (TextView) findViewById(R.id.tv_nw_eleven);
        sw_nw_one = (SwitchCompat) findViewById(R.id.sw_nw_one);
        sw_nw_two = (SwitchCompat) findViewById(R.id.sw_nw_two);
        sw_nw_three = (SwitchCompat) findViewById(R.id.sw_nw_three);
        sw_nw_four = (SwitchCompat) findViewById(R.id.sw_nw_four);
        sw_nw_five = (SwitchCompat) findViewById(R.id.sw_nw_five);
        sw_nw_six = (SwitchCompat) findViewById(R.id.sw_nw_six);
        sw_nw_seven = (SwitchCompat) findViewById(R.id.sw_nw_seven);
        sw_nw_eight = (SwitchCompat) findViewById(R.id.sw_nw_eight);
        sw_nw_nine = (SwitchCompat) findViewById(R.id.sw_nw_nine);
        sw_nw_ten = (SwitchCompat) findViewById(R.id.sw_nw_ten);
        sw_nw_eleven = (SwitchCompat) findViewById(R.id.sw_nw_eleven);
        // Fonts must exist before any check-change callback runs, since every callback sets one of
        // them on a label.
        initFonts();
        // Listeners go on before the saved selection is restored, so each restored switch also
        // bolds its label or shows its text field through onCheckedChanged.
        onClicks();
        // Sets the unit-dependent ranges and defaults first; the restore step then overwrites the
        // defaults with any saved values.
        setRangeBars();
        setIncomeNetworthFilters();
        // Runs last so it sees widgets that already have listeners, fonts and ranges.
        setSelectionAsperSelectedFilters();
    }

    /*method to show income networth*/
    private void setIncomeNetworthFilters() {
        // Compared without case against Constants.ATTRACTIVE_TYPE; only that account type gets the
        // income and net worth options.
        String account_type = SAPreferences.readString(mContext, "account_type");
        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
            lay_annualincome.setVisibility(View.VISIBLE);
            lay_networth.setVisibility(View.VISIBLE);
            // The overlays are made INVISIBLE rather than GONE, so they are not drawn but still
            // hold their space in the layout.
            lay_disabledincome.setVisibility(View.INVISIBLE);
            lay_disablednetworth.setVisibility(View.INVISIBLE);

        } else {
            // For any other account type all four layouts are GONE and take no space.
            lay_annualincome.setVisibility(View.GONE);
            lay_networth.setVisibility(View.GONE);
            lay_disabledincome.setVisibility(View.GONE);
            lay_disablednetworth.setVisibility(View.GONE);
        }
    }

    /*method to set the selection form hasmap*/
    private void setSelectionAsperSelectedFilters() {
        // Reads the cached map directly; this method never writes to it, only
        // maintainHasMapMessageFilters replaces it.
        HashMap<String, ArrayList<SelectOptionsBean>> hashMapFilters = ModelManager.getInstance().getCacheManager().hashMapMessagefilters;
        // An empty map means no selection has been cached yet; that case goes to the premium
        // default in the else branch.
        if (hashMapFilters.size() > 0) {
            if (hashMapFilters.containsKey("global-filter")) {
                // Relies on the list holding at least one bean; maintainHasMapMessageFilters
                // always writes exactly one, with value "1" or "0".
                if (hashMapFilters.get("global-filter").get(0).getValue().equalsIgnoreCase("1")) {
                    sw_enable_filter_lay.setChecked(true);
                    sv_lay.setAlpha((float) 1.0);
                } else {
                    sw_enable_filter_lay.setChecked(false);
                    // Any saved master value other than "1" dims the options to 0.4 opacity.
                    sv_lay.setAlpha((float) 0.4);
                }
            } else {
                // With no saved master value the options stay fully opaque.
                sv_lay.setAlpha((float) 1.0);
            }
            if (hashMapFilters.containsKey("age-filter")) {
                ArrayList<SelectOptionsBean> age_filter = hashMapFilters.get("age-filter");
                // A lookup or parse failure is swallowed, leaving the switch or bar as the layout
                // or setRangeBars left it.
                try {
                    // Only the value "1" turns the switch on; "0" or anything else leaves it off.
                    if (age_filter.get(0).getValue().equalsIgnoreCase("1")) {
                        sw_age.setChecked(true);

                    } else {
                        sw_age.setChecked(false);
                    }
                } catch (Exception e) {

                }
            }
            if (hashMapFilters.containsKey("height-filter")) {
                ArrayList<SelectOptionsBean> height_filter = hashMapFilters.get("height-filter");
                try {
                    if (height_filter.get(0).getValue().equalsIgnoreCase("1")) {
                        sw_height.setChecked(true);

                    } else {
                        sw_height.setChecked(false);
                    }
                } catch (Exception e) {

                }
            }
            // radius-filter only sets the distance switch; the distance itself comes from the
            // radius key below.
            if (hashMapFilters.containsKey("radius-filter")) {
                ArrayList<SelectOptionsBean> radius_filter = hashMapFilters.get("radius-filter");
                try {
                    if (radius_filter.get(0).getValue().equalsIgnoreCase("1")) {
                        sw_distance.setChecked(true);

                    } else {
                        sw_distance.setChecked(false);
                    }
                } catch (Exception e) {

                }
            }
            // Checked independently of radius-filter, so the distance value is restored even when
            // the distance switch is off.
            if (hashMapFilters.containsKey("radius")) {
                ArrayList<SelectOptionsBean> radius = hashMapFilters.get("radius");
                try {
                    // The saved radius is in miles; metric users see it in kilometres, e.g. a
                    // stored "50" becomes 50 × 1.6 = 80.0, rounded to 80 on the bar.
                    if (unit_measurement.equalsIgnoreCase("metric")) {
                        String value = radius.get(0).getValue();
                        Double valueInKm = Double.parseDouble(value) * 1.6;
                        int value2 = (int) Math.round(valueInKm);
                        rangeSeekbar.setSelectedMaxValue(value2);
                    } else {
                        // Imperial users see the stored mile value as is; Integer.parseInt needs a
                        // whole-number string, and any other text throws into the catch and leaves
                        // the bar's max at 0.
                        rangeSeekbar.setSelectedMaxValue(Integer.parseInt(radius.get(0).getValue()));
                    }
                } catch (Exception e) {

                }
            }
            // Age bounds are parsed as whole numbers; a value that fails to parse keeps the 18 to
            // 60 default from setRangeBars.
            if (hashMapFilters.containsKey("min-age")) {
                ArrayList<SelectOptionsBean> age_min = hashMapFilters.get("min-age");
                try {
                    rb_age.setSelectedMinValue(Integer.parseInt(age_min.get(0).getValue()));
                } catch (Exception e) {

                }
            }
            if (hashMapFilters.containsKey("max-age")) {
                ArrayList<SelectOptionsBean> age_max = hashMapFilters.get("max-age");
                try {
                    rb_age.setSelectedMaxValue(Integer.parseInt(age_max.get(0).getValue()));
                } catch (Exception e) {

                }
            }
            // Heights are parsed as doubles, so text such as "137.0" loads, and are applied
            // straight to the bar, whose range is 137 to 213 in both unit modes.
            if (hashMapFilters.containsKey("min-height")) {
                ArrayList<SelectOptionsBean> min_height = hashMapFilters.get("min-height");
                try {
                    rb_height.setSelectedMinValue(Double.parseDouble(min_height.get(0).getValue()));
                } catch (Exception e) {

                }
            }
            if (hashMapFilters.containsKey("max-height")) {
                ArrayList<SelectOptionsBean> max_height = hashMapFilters.get("max-height");
                try {
                    rb_height.setSelectedMaxValue(Double.parseDouble(max_height.get(0).getValue()));

                } catch (Exception e) {

                }
            }
            // These three filters are stored only when on, so the key's presence alone turns the
            // switch on and the stored value is not read.
            if (hashMapFilters.containsKey("no-drink")) {
                sw_drink.setChecked(true);

            }
            if (hashMapFilters.containsKey("no-smoke")) {
                sw_smoke.setChecked(true);
            }
            if (hashMapFilters.containsKey("no-children")) {
                sw_children.setChecked(true);
            }
            // Restoring the text also turns the switch on, which through onCheckedChanged makes
            // the text field's container visible.
            if (hashMapFilters.containsKey("message_word_size")) {
                ArrayList<SelectOptionsBean> message_word = hashMapFilters.get("message_word_size");
                sw_minfirst.setChecked(true);
                // Reads index 0; maintainHasMapMessageFilters stores this key with exactly one
                // bean and only when its text is not empty.
                et_minfirst.setText(message_word.get(0).getValue());
            }
            if (hashMapFilters.containsKey("message_contain_words")) {
                ArrayList<SelectOptionsBean> message_contain = hashMapFilters.get("message_contain_words");
                sw_contains.setChecked(true);
                et_contains.setText(message_contain.get(0).getValue());
            }
            // Each stored bean's value is matched exactly, case included, against the labels this
            // screen writes; values not listed reach default and are ignored.
            if (hashMapFilters.containsKey("ethnicity")) {
                ArrayList<SelectOptionsBean> ethnicity = hashMapFilters.get("ethnicity");
                if (ethnicity != null && ethnicity.size() > 0) {
                    for (int i = 0; i < ethnicity.size(); i++) {
                        switch (ethnicity.get(i).getValue()) {
                            case "Asian":
                                sw_asian.setChecked(true);
                                break;
                            // Labels with slashes must match character for character, spaces
                            // included, as written by maintainHasMapMessageFilters.
                            case "Black / African Descent":
                                sw_black.setChecked(true);
                                break;
                            case "Latin / Hispanic":
                                sw_latin.setChecked(true);
                                break;
                            case "East Indian":
                                sw_eastindian.setChecked(true);
                                break;
                            case "Middle Eastern":
                                sw_middle.setChecked(true);
                                break;
                            case "Mixed":
                                sw_mixed.setChecked(true);
                                break;
                            case "Native American":
                                sw_native.setChecked(true);
                                break;
                            case "Pacific Islander":
                                sw_pacific.setChecked(true);
                                break;
                            case "White / Caucasian":
                                sw_white.setChecked(true);
                                break;
                            case "Other":
                                sw_other.setChecked(true);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
            // Budget, body type, income and net worth follow the same pattern: one switch per
            // known value, unknown values skipped, and a null or empty list turns nothing on.
            if (hashMapFilters.containsKey("budget")) {
                ArrayList<SelectOptionsBean> budget = hashMapFilters.get("budget");
                if (budget != null && budget.size() > 0) {
                    for (int i = 0; i < budget.size(); i++) {
                        switch (budget.get(i).getValue()) {
                            case "Negotiable":
                                sw_negotiable.setChecked(true);
                                break;
                            case "Minimal":
                                sw_minimal.setChecked(true);
                                break;
                            case "Practical":
                                sw_practical.setChecked(true);
                                break;
                            case "Moderate":
                                sw_moderate.setChecked(true);
                                break;
                            case "Substantial":
                                sw_subs.setChecked(true);
                                break;
                            case "High":
                                sw_high.setChecked(true);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
            if (hashMapFilters.containsKey("body_type")) {
                ArrayList<SelectOptionsBean> body_type = hashMapFilters.get("body_type");
                if (body_type != null && body_type.size() > 0) {
                    for (int i = 0; i < body_type.size(); i++) {
                        switch (body_type.get(i).getValue()) {
                            case "Slim":
                                sw_slim.setChecked(true);
                                break;
                            case "Athletic":
                                sw_athletic.setChecked(true);
                                break;
                            case "Average":
                                sw_average.setChecked(true);
                                break;
                            case "Curvy":
                                sw_curvy.setChecked(true);
                                break;

                            // Must equal the value written on save, "A Few Extra Pounds", for the
                            // switch to come back on.
                            case "A Few Extra Pounds":
                                sw_extraponds.setChecked(true);
                                break;
                            case "Full / Overweight":
                                sw_overweight.setChecked(true);
                                break;
                            case "Other":
                                sw_other_bodyType.setChecked(true);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
            // Income values are compared as strings, so "50000" matches but "50,000" or "50000.0"
            // would not.
            if (hashMapFilters.containsKey("income")) {
                ArrayList<SelectOptionsBean> income = hashMapFilters.get("income");
                if (income != null && income.size() > 0) {
                    for (int i = 0; i < income.size(); i++) {
                        switch (income.get(i).getValue()) {
                            case "50000":
                                sw_one.setChecked(true);
                                break;
                            case "75000":
                                sw_two.setChecked(true);
                                break;
                            case "100000":
                                sw_three.setChecked(true);
                                break;
                            case "125000":
                                sw_four.setChecked(true);
                                break;
                            case "150000":
                                sw_five.setChecked(true);
                                break;
                            case "175000":
                                sw_six.setChecked(true);
                                break;
                            case "200000":
                                sw_seven.setChecked(true);
                                break;
                            case "250000":
                                sw_eight.setChecked(true);
                                break;
                            case "300000":
                                sw_nine.setChecked(true);
                                break;
                            case "400000":
                                sw_ten.setChecked(true);
                                break;
                            case "500000":
                                sw_eleven.setChecked(true);
                                break;
                            case "1000000":
                                sw_tweleve.setChecked(true);
                                break;
                            // "1000001" is a separate value from "1000000", and each turns on its
                            // own switch.
                            case "1000001":
                                sw_thirteen.setChecked(true);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
            // Net worth reuses some strings seen in income, such as "250000" and "1000000"; they
            // map to other switches because the key differs.
            if (hashMapFilters.containsKey("net_worth")) {
                ArrayList<SelectOptionsBean> net_worth = hashMapFilters.get("net_worth");
                if (net_worth != null && net_worth.size() > 0) {
                    for (int i = 0; i < net_worth.size(); i++) {
                        switch (net_worth.get(i).getValue()) {
                            case "100000":
                                sw_nw_one.setChecked(true);
                                break;
                            case "250000":
                                sw_nw_two.setChecked(true);
                                break;
                            case "500000":
                                sw_nw_three.setChecked(true);
                                break;
                            case "750000":
                                sw_nw_four.setChecked(true);
                                break;
                            case "1000000":
                                sw_nw_five.setChecked(true);
                                break;
                            case "2000000":
                                sw_nw_six.setChecked(true);
                                break;
                            case "5000000":
                                sw_nw_seven.setChecked(true);
                                break;
                            case "10000000":
                                sw_nw_eight.setChecked(true);
                                break;
                            case "50000000":
                                sw_nw_nine.setChecked(true);
                                break;
                            case "100000000":
                                sw_nw_ten.setChecked(true);
                                break;
                            // "100000001" is distinct from "100000000" and turns on the last net
                            // worth switch.
                            case "100000001":
                                sw_nw_eleven.setChecked(true);
                                break;
                            default:
                                break;
                        }

                    }
                }
            }

        } else {
            // Nothing cached yet: a user whose is_premium preference is "1" starts with the master
            // filter on, and everyone else keeps the layout's default state.
            String is_premium = SAPreferences.readString(mContext, "is_premium");
            if (is_premium.equalsIgnoreCase("1")) {
                // If this changes the switch's state, onCheckedChanged bolds the master label and
                // hides the disabled overlay.
                sw_enable_filter_lay.setChecked(true);
            }
        }
    }

    /*onClickls*/
    private void onClicks() {
        // The three click listeners all route into onClick.
        tv_reset.setOnClickListener(this);
        backButton.setOnClickListener(this);
        bt_applyfilters.setOnClickListener(this);
        // sw_age, sw_height and sw_distance get no listener here; their state is only read when
        // the map or the JSON is built.
        sw_enable_filter_lay.setOnCheckedChangeListener(this);
        sw_children.setOnCheckedChangeListener(this);
        sw_smoke.setOnCheckedChangeListener(this);
        sw_drink.setOnCheckedChangeListener(this);
        sw_contains.setOnCheckedChangeListener(this);
        sw_minfirst.setOnCheckedChangeListener(this);
        // Each option switch below only changes its label's font in onCheckedChanged; its checked
        // state is read later when the map is rebuilt.
        sw_negotiable.setOnCheckedChangeListener(this);
        sw_minimal.setOnCheckedChangeListener(this);
        sw_practical.setOnCheckedChangeListener(this);
        sw_moderate.setOnCheckedChangeListener(this);
        sw_subs.setOnCheckedChangeListener(this);
        sw_high.setOnCheckedChangeListener(this);
        sw_slim.setOnCheckedChangeListener(this);
        sw_athletic.setOnCheckedChangeListener(this);
        sw_average.setOnCheckedChangeListener(this);
        sw_curvy.setOnCheckedChangeListener(this);
        sw_extraponds.setOnCheckedChangeListener(this);
        sw_overweight.setOnCheckedChangeListener(this);
        sw_other_bodyType.setOnCheckedChangeListener(this);
        sw_asian.setOnCheckedChangeListener(this);
        sw_black.setOnCheckedChangeListener(this);
        sw_latin.setOnCheckedChangeListener(this);
        sw_eastindian.setOnCheckedChangeListener(this);
        sw_middle.setOnCheckedChangeListener(this);
        sw_mixed.setOnCheckedChangeListener(this);
        sw_native.setOnCheckedChangeListener(this);
        sw_pacific.setOnCheckedChangeListener(this);
        sw_white.setOnCheckedChangeListener(this);
        sw_other.setOnCheckedChangeListener(this);

        sw_one.setOnCheckedChangeListener(this);
        sw_two.setOnCheckedChangeListener(this);
        sw_three.setOnCheckedChangeListener(this);
        sw_four.setOnCheckedChangeListener(this);
        sw_five.setOnCheckedChangeListener(this);
        sw_six.setOnCheckedChangeListener(this);
        sw_seven.setOnCheckedChangeListener(this);
        sw_eight.setOnCheckedChangeListener(this);
        sw_nine.setOnCheckedChangeListener(this);
        sw_ten.setOnCheckedChangeListener(this);
        sw_eleven.setOnCheckedChangeListener(this);

        sw_tweleve.setOnCheckedChangeListener(this);
        sw_thirteen.setOnCheckedChangeListener(this);
        sw_nw_one.setOnCheckedChangeListener(this);
        sw_nw_two.setOnCheckedChangeListener(this);
        sw_nw_three.setOnCheckedChangeListener(this);
        sw_nw_four.setOnCheckedChangeListener(this);
        sw_nw_five.setOnCheckedChangeListener(this);
        sw_nw_six.setOnCheckedChangeListener(this);
        sw_nw_seven.setOnCheckedChangeListener(this);
        sw_nw_eight.setOnCheckedChangeListener(this);
        sw_nw_nine.setOnCheckedChangeListener(this);
        sw_nw_ten.setOnCheckedChangeListener(this);
        sw_nw_eleven.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other view with this listener falls through with no action.
        switch (v.getId()) {
            case R.id.button_back:
                // Goes through onBackPressed so the current selection is cached the same way as
                // with the system back button.
                onBackPressed();
                break;
            case R.id.bt_applyfilters:
                // Built before the network check, and building it also refreshes the cached map,
                // so the choices are kept even when offline.
                JSONObject jsonObject = makeInputAsJson();
                // Network state is checked only after the cache has been updated.
                if (CommonUtility.isNetworkAvailable(mContext)) {
                    // The dialog stays up until onEvent receives the manager's reply.
                    CommonUtility.showProgressDialog(mContext);
                    String uid = SAPreferences.readString(mContext, "uid");
                    // Sent with method "POST", the uid from preferences and the built JSON; the
                    // outcome arrives later as an EventBean.
                    messagesManager.saveMessagesFilter(mContext, "POST", uid, jsonObject);
                } else {
                    // Offline: no request is made, only a snackbar on the root layout.
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // Key 901 closes the screen; the cached map already holds what was sent.
            case 901:
                finish();
                break;
            // Key 902 shows an alert built from the event's response and additional message and
            // leaves the screen open for another attempt.
            case 902:
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getAdditionalMessage());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so replies posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in the matching stop callback keeps each register paired with exactly one
        // unregister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, but the widgets are still readable, so the selection is
        // written to the cache afterwards.
        super.onBackPressed();
        maintainHasMapMessageFilters();
    }

    /*method to make json input for filter*/
    private JSONObject makeInputAsJson() {
        // Refreshes the cache from the widgets first, so the body always matches what the user
        // currently sees.
        maintainHasMapMessageFilters();
        JSONObject inputBody = null;
        try {
            inputBody = new JSONObject();
            // Reads the map that maintainHasMapMessageFilters has just replaced.
            HashMap<String, ArrayList<SelectOptionsBean>> map_filters = ModelManager.getInstance().getCacheManager().hashMapMessagefilters;
            // HashMap iteration order is unspecified, so the order of keys in the body is not
            // fixed.
            Iterator it = map_filters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                ArrayList<SelectOptionsBean> arrayList = (ArrayList<SelectOptionsBean>) pair.getValue();
                String key = pair.getKey().toString();
                // Multi-choice keys become arrays; e.g. ethnicity with Asian and Mixed checked
                // gives a two-element array, and an empty list still sends an empty array.
                if (key.equalsIgnoreCase("ethnicity") ||
                        key.equalsIgnoreCase("body_type") ||
                        key.equalsIgnoreCase("budget") ||
                        key.equalsIgnoreCase("income") ||
                        key.equalsIgnoreCase("net_worth")) {
                    // Ids from getId are sent, not labels; labels stay in the cache for restoring
                    // the switches, and an id not found is sent as an empty string.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < arrayList.size(); i++) {
                        jsonArray.put(arrayList.get(i).getId());
                    }
                    inputBody.put(pair.getKey().toString(), jsonArray);
                } else {
                    // The two text filters add an extra "on" flag next to their text, e.g.
                    // message_word_size "20" also adds message_word "on".
                    if (pair.getKey().toString().equalsIgnoreCase("message_word_size")) {
                        inputBody.put("message_word", "on");
                    }
                    if (pair.getKey().toString().equalsIgnoreCase("message_contain_words")) {
                        inputBody.put("message_contain", "on");
                    }
                    // Single-value keys send their first bean's value, e.g. global-filter "1",
                    // radius in miles, or no-smoke "on".
                    inputBody.put(pair.getKey().toString(), arrayList.get(0).getValue());
                    // When checked, age-filter, height-filter and radius-filter are put as "on";
                    // the map also holds these names with "1" or "0", and put replaces any earlier
                    // value for a name, so the last put for each name is what is sent.
                    if (sw_age.isChecked()) {
                        inputBody.put("age-filter", "on");
                    }
                    if (sw_height.isChecked()) {
                        inputBody.put("height-filter", "on");
                    }
                    if (sw_distance.isChecked()) {
                        inputBody.put("radius-filter", "on");
                    }

                }


            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the partly filled object is returned,
            // since inputBody was created before any put.
            e.printStackTrace();
        }
        return inputBody;
    }

    /*method to convert the values into cm*/
    private String covertedvalueOfInchesToCm(int value) {
        // Treats the first two decimal digits as feet and inches, e.g. 58 gives 5 × 12 + 8 = 68
        // inches, 68 × 2.54 = 172.72, returned as "173"; the value needs at least two digits or
        // substring throws, and digits after the second are not read.
        int number = value;
        int firstDigit = Integer.parseInt(Integer.toString(number).substring(0, 1));
        int secDigit = Integer.parseInt(Integer.toString(number).substring(1, 2));
        double firstFT = (firstDigit * 12) + secDigit;
        double valueInCM = firstFT * 2.54;
        int valueRounded = (int) Math.round(valueInCM);
        return String.valueOf(valueRounded);

    }

    /*convert cm to ft*/
    public Double c2f(double centimetre) {
        // Converts centimetres into a number whose digits read as feet then inches, e.g. 170 gives
        // 66.93 inches and 5.58 feet, first character "5", remaining inches 6.93 rounded to 7, so
        // the result is 57.0.
        double numberOfRealInches = centimetre / 2.54;
        double realFeet = (numberOfRealInches / 12);
        String realFeetStr = String.valueOf(realFeet);
        // Keeps only the first character of the feet value, which holds the whole feet only while
        // that value is below 10.
        realFeetStr = realFeetStr.substring(0, 1);
        // The remainder is taken on the unrounded inch count and rounded only afterwards.
        double inches = (numberOfRealInches % 12);
        int tempinches = (int) Math.round(inches);
        String finalvalueInch = realFeetStr + tempinches;
        return Double.parseDouble(finalvalueInch);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each option case only swaps its label between semibold and regular, so a new option
        // needs a case here, one in the restore switch and a block in
        // maintainHasMapMessageFilters.
        switch (compoundButton.getId()) {
            case R.id.sw_one:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_one);
                } else {
                    setSelectedUnselectedFont(false, tv_one);
                }
                break;
            case R.id.sw_two:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_two);
                } else {
                    setSelectedUnselectedFont(false, tv_two);
                }
                break;
            case R.id.sw_three:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_three);
                } else {
                    setSelectedUnselectedFont(false, tv_three);
                }
                break;
            case R.id.sw_four:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_four);
                } else {
                    setSelectedUnselectedFont(false, tv_four);
                }
                break;
            case R.id.sw_five:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_five);
                } else {
                    setSelectedUnselectedFont(false, tv_five);
                }
                break;
            case R.id.sw_six:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_six);
                } else {
                    setSelectedUnselectedFont(false, tv_six);
                }
                break;
            case R.id.sw_seven:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_seven);
                } else {
                    setSelectedUnselectedFont(false, tv_seven);
                }
                break;
            case R.id.sw_eight:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_eight);
                } else {
                    setSelectedUnselectedFont(false, tv_eight);
                }
                break;
            case R.id.sw_nine:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nine);
                } else {
                    setSelectedUnselectedFont(false, tv_nine);
                }
                break;
            case R.id.sw_ten:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_ten);
                } else {
                    setSelectedUnselectedFont(false, tv_ten);
                }
                break;
            case R.id.sw_eleven:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_eleven);
                } else {
                    setSelectedUnselectedFont(false, tv_eleven);
                }
                break;
            // The layout id is sw_twelve while the field is named sw_tweleve; the case must use
            // the id.
            case R.id.sw_twelve:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_tweleve);
                } else {
                    setSelectedUnselectedFont(false, tv_tweleve);
                }
                break;
            case R.id.sw_thirteen:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_thirteen);
                } else {
                    setSelectedUnselectedFont(false, tv_thirteen);
                }
                break;
            case R.id.sw_slim:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_slim);
                } else {
                    setSelectedUnselectedFont(false, tv_slim);
                }
                break;
            case R.id.sw_athletic:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_athletic);
                } else {
                    setSelectedUnselectedFont(false, tv_athletic);
                }
                break;
            case R.id.sw_average:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_average);
                } else {
                    setSelectedUnselectedFont(false, tv_average);
                }
                break;
            case R.id.sw_curvy:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_curvy);
                } else {
                    setSelectedUnselectedFont(false, tv_curvy);
                }
                break;
            case R.id.sw_extraponds:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_fewextra);
                } else {
                    setSelectedUnselectedFont(false, tv_fewextra);
                }
                break;
            case R.id.sw_overweight:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_overweight);
                } else {
                    setSelectedUnselectedFont(false, tv_overweight);
                }
                break;
            // Body-type Other uses id sw_other_bt, separate from the ethnicity Other switch
            // sw_other.
            case R.id.sw_other_bt:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_other_bodyType);
                } else {
                    setSelectedUnselectedFont(false, tv_other_bodyType);
                }
                break;
            case R.id.sw_asian:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_asian);
                } else {
                    setSelectedUnselectedFont(false, tv_asian);
                }
                break;
            case R.id.sw_black:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_black);
                } else {
                    setSelectedUnselectedFont(false, tv_black);
                }
                break;
            case R.id.sw_latin:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_latin);
                } else {
                    setSelectedUnselectedFont(false, tv_latin);
                }
                break;
            case R.id.sw_eastindian:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_eastindian);
                } else {
                    setSelectedUnselectedFont(false, tv_eastindian);
                }
                break;
            case R.id.sw_middle:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_middle);
                } else {
                    setSelectedUnselectedFont(false, tv_middle);
                }
                break;
            case R.id.sw_mixed:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_mixed);
                } else {
                    setSelectedUnselectedFont(false, tv_mixed);
                }
                break;
            case R.id.sw_native:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_native);
                } else {
                    setSelectedUnselectedFont(false, tv_native);
                }
                break;
            case R.id.sw_pacific:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_pacific);
                } else {
                    setSelectedUnselectedFont(false, tv_pacific);
                }
                break;
            case R.id.sw_white:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_white);
                } else {
                    setSelectedUnselectedFont(false, tv_white);
                }
                break;
            case R.id.sw_other:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_other);
                } else {
                    setSelectedUnselectedFont(false, tv_other);
                }
                break;
            case R.id.sw_negotiable:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_negotiable);
                } else {
                    setSelectedUnselectedFont(false, tv_negotiable);
                }
                break;
            case R.id.sw_minimal:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_minimal);
                } else {
                    setSelectedUnselectedFont(false, tv_minimal);
                }
                break;
            case R.id.sw_practical:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_practical);
                } else {
                    setSelectedUnselectedFont(false, tv_practical);
                }
                break;
            case R.id.sw_moderate:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_moderate);
                } else {
                    setSelectedUnselectedFont(false, tv_moderate);
                }
                break;
            case R.id.sw_subs:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_subs);
                } else {
                    setSelectedUnselectedFont(false, tv_subs);
                }
                break;
            case R.id.sw_high:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_high);
                } else {
                    setSelectedUnselectedFont(false, tv_high);
                }
                break;
            // The master switch controls the whole options area rather than a single label.
            case R.id.sw_enable_filter_lay:
                if (isChecked) {
                    // Enabling hides the overlay and restores full opacity so the options can be
                    // used.
                    lay_disabled.setVisibility(View.GONE);
                    setSelectedUnselectedFont(true, tv_global_filter);
                    sv_lay.setAlpha((float) 1.0);

                } else {
                    // Disabling dims the options and shows the overlay; bringToFront raises it
                    // above its siblings so it is drawn over the content.
                    sv_lay.setAlpha((float) 0.4);
                    setSelectedUnselectedFont(false, tv_global_filter);
                    lay_disabled.setVisibility(View.VISIBLE);
                    lay_disabled.bringToFront();
                }

                break;
            // The net worth cases mirror the income ones for the nw_ switches.
            case R.id.sw_nw_one:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_one);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_one);
                }
                break;
            case R.id.sw_nw_two:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_two);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_two);
                }
                break;
            case R.id.sw_nw_three:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_three);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_three);
                }
                break;
            case R.id.sw_nw_four:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_four);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_four);
                }
                break;
            case R.id.sw_nw_five:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_five);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_five);
                }
                break;
            case R.id.sw_nw_six:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_six);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_six);
                }
                break;
            case R.id.sw_nw_seven:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_seven);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_seven);
                }
                break;
            case R.id.sw_nw_eight:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_eight);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_eight);
                }
                break;
            case R.id.sw_nw_nine:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_nine);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_nine);
                }
                break;
            case R.id.sw_nw_ten:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_ten);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_ten);
                }
                break;
            case R.id.sw_nw_eleven:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_nw_eleven);
                } else {
                    setSelectedUnselectedFont(false, tv_nw_eleven);
                }
                break;
            // The three lifestyle switches also only change fonts here; they are saved as
            // no-smoke, no-drink and no-children.
            case R.id.sw_smoke:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_smoke);
                } else {
                    setSelectedUnselectedFont(false, tv_smoke);
                }
                break;
            case R.id.sw_drink:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_drink);
                } else {
                    setSelectedUnselectedFont(false, tv_drink);
                }
                break;
            case R.id.sw_children:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_children);
                } else {
                    setSelectedUnselectedFont(false, tv_children);
                }
                break;
            case R.id.sw_minfirst:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_minfirst);
                    // The text field appears only with its switch; hiding it keeps its text, but
                    // that text is saved only while the switch is on.
                    edit_lay_min_first.setVisibility(View.VISIBLE);
                } else {
                    setSelectedUnselectedFont(false, tv_minfirst);
                    edit_lay_min_first.setVisibility(View.GONE);
                }
                break;
            case R.id.sw_contains:
                if (isChecked) {
                    edit_lay_contains.setVisibility(View.VISIBLE);
                    setSelectedUnselectedFont(true, tv_contains);
                    // Scrolls to the bottom so the newly shown field comes into view.
                    sv_lay.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    setSelectedUnselectedFont(false, tv_contains);
                    edit_lay_contains.setVisibility(View.GONE);

                }
                break;
        }
    }

    /*method to init range bar*/
    private void setRangeBars() {
        // Looked up here rather than in init; this method gives it no range or listener.
        rb_height_inch = (RangeSeekBarInches) findViewById(R.id.rb_height_inch);
        // The range type numbers are passed to RangeSeekBar, which interprets them; the two unit
        // modes use different types for the distance and height bars.
        if (unit_measurement.equalsIgnoreCase("metric")) {
            rangeSeekbar.setRangeType(14);
            // The metric distance bar spans 0 to 1600 km and the imperial one 0 to 1000 miles;
            // 1600 is 1000 × 1.6, the same factor used for conversion.
            rangeSeekbar.setRangeValues(0, 1600);
            // The max starts at 0; a saved radius replaces it during restore.
            rangeSeekbar.setSelectedMaxValue(0);
            rb_height.setRangeType(3);
            // The height bar spans 137 to 213 in both modes and starts fully open.
            rb_height.setRangeValues(Float.valueOf(137), Float.valueOf(213));
            rb_height.setSelectedMinValue(Float.valueOf(137));
            rb_height.setSelectedMaxValue(Float.valueOf(213));
        } else {
            rangeSeekbar.setRangeType(0);
            rangeSeekbar.setRangeValues(0, 1000);
            rangeSeekbar.setSelectedMaxValue(0);
            rb_height.setRangeType(13);
            rb_height.setRangeValues(Float.valueOf(137), Float.valueOf(213));
            rb_height.setSelectedMinValue(Float.valueOf(137));
            rb_height.setSelectedMaxValue(Float.valueOf(213));
        }
        rb_age.setRangeType(2);
        // Age spans 18 to 60 and starts at the full range.
        rb_age.setRangeValues(18, 60);
        rb_age.setSelectedMinValue(18);
        rb_age.setSelectedMaxValue(60);
        // Changes go to onRangeSeekBarValuesChanged; the values that matter are read from the bars
        // when the map is rebuilt.
        rangeSeekbar.setOnRangeSeekBarChangeListener(this);
        rb_age.setOnRangeSeekBarChangeListener(this);
        rb_height.setOnRangeSeekBarChangeListener(this);


    }


    /*set as per selection*/
    private void setSelectedUnselectedFont(boolean isSelected, TextView text) {
        // Needs initFonts to have run; before that both typeface fields are still null.
        if (isSelected) {
            text.setTypeface(semiboldFont);
        } else {
            text.setTypeface(normalFont);

        }
    }

    /*initialise the fonts*/
    private void initFonts() {
        // Loaded from the app's assets; createFromAsset throws if the file is missing.
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * No action per drag; maintainHasMapMessageFilters reads the bars' selected values directly.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {

    }


    /**
     * Maps a display value to its server id under the given key in the cached profile attributes,
     * comparing without case; it returns "" if the key or value is absent, and with duplicate
     * values the last match wins.
     */
    private String getId(String key, String value) {
        String id = "";
        // Profile attributes are a separate cached map from the message filters.
        HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
        if (hashMap.containsKey(key)) {
            ArrayList<SelectOptionsBean> arrayList = hashMap.get(key);
            // Scans the whole list without stopping at the first match.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getValue().equalsIgnoreCase(value)) {
                    id = arrayList.get(i).getId();
                }
            }
        }
        return id;
    }

    /*method to maintain selection hasmap*/
    private void maintainHasMapMessageFilters() {
        // Builds a fresh map from the widgets and replaces the cached map at the end, so any key
        // not written here disappears from the cache.
        HashMap<String, ArrayList<SelectOptionsBean>> hasMapFilters = new HashMap<>();
        // Each of the four flags is always stored as one bean whose id and value are both "1" when
        // on or "0" when off, which is what the restore step reads at index 0.
        if (sw_enable_filter_lay.isChecked()) {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("1");
            selectOptionsBeans.setValue("1");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("global-filter", arrayListage);
        } else {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("0");
            // Off still writes a bean, so global-filter is always present and the restore step can
            // dim the options.
            selectOptionsBeans.setValue("0");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("global-filter", arrayListage);
        }
        if (sw_age.isChecked()) {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("1");
            selectOptionsBeans.setValue("1");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("age-filter", arrayListage);
        } else {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("0");
            selectOptionsBeans.setValue("0");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("age-filter", arrayListage);
        }
        if (sw_height.isChecked()) {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("1");
            selectOptionsBeans.setValue("1");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("height-filter", arrayListage);
        } else {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("0");
            selectOptionsBeans.setValue("0");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("height-filter", arrayListage);
        }
        if (sw_distance.isChecked()) {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("1");
            selectOptionsBeans.setValue("1");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("radius-filter", arrayListage);
        } else {
            ArrayList<SelectOptionsBean> arrayListage = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("0");
            selectOptionsBeans.setValue("0");
            arrayListage.add(selectOptionsBeans);
            hasMapFilters.put("radius-filter", arrayListage);
        }
        // Smoke, drink and children are stored only when on, with value "on"; when off the key is
        // left out, which fits the restore step that only checks for presence.
        ArrayList<SelectOptionsBean> arrayListSmoke = new ArrayList<>();
        if (sw_smoke.isChecked()) {
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("Smoke");
            selectOptionsBeans.setValue("on");
            arrayListSmoke.add(selectOptionsBeans);
            hasMapFilters.put("no-smoke", arrayListSmoke);
        }
        ArrayList<SelectOptionsBean> arrayListDrink = new ArrayList<>();
        if (sw_drink.isChecked()) {
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("Drink");
            selectOptionsBeans.setValue("on");
            arrayListDrink.add(selectOptionsBeans);
            hasMapFilters.put("no-drink", arrayListDrink);
        }
        ArrayList<SelectOptionsBean> arrayListChildren = new ArrayList<>();
        if (sw_children.isChecked()) {
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("Children");
            selectOptionsBeans.setValue("on");
            arrayListChildren.add(selectOptionsBeans);
            hasMapFilters.put("no-children", arrayListChildren);
        }


        // The text fields are saved only while their switches are checked and the text is
        // non-empty. On the next load, a saved text turns its switch back on.
        String string_minfirst = et_minfirst.getEditableText().toString();
        String string_contains = et_contains.getEditableText().toString();
        if (sw_minfirst.isChecked() && !CommonUtility.isEmpty(string_minfirst)) {
            ArrayList<SelectOptionsBean> arrayListMinLength = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("message_word_size");
            selectOptionsBeans.setValue(string_minfirst);
            arrayListMinLength.add(selectOptionsBeans);
            hasMapFilters.put("message_word_size", arrayListMinLength);
        }
        if (sw_contains.isChecked() && !CommonUtility.isEmpty(string_contains)) {
            ArrayList<SelectOptionsBean> arrayListCOntainWord = new ArrayList<>();
            SelectOptionsBean selectOptionsBeans = new SelectOptionsBean();
            selectOptionsBeans.setId("message_contain_words");
            selectOptionsBeans.setValue(string_contains);
            arrayListCOntainWord.add(selectOptionsBeans);
            hasMapFilters.put("message_contain_words", arrayListCOntainWord);
        }
        // The radius is always stored in miles; for metric the km value is divided by 1.6, e.g. 80
        // km gives 50.0, stored as "50".
        ArrayList<SelectOptionsBean> arrayListRadius = new ArrayList<>();
        SelectOptionsBean selectOptionsBeansRadius = new SelectOptionsBean();
        selectOptionsBeansRadius.setId("radius");
        if (unit_measurement.equalsIgnoreCase("metric")) {
            int radiusKm = rangeSeekbar.getSelectedMaxValue().intValue();
            double radiusMiles = radiusKm / 1.6;
            int value2 = (int) Math.round(radiusMiles);
            selectOptionsBeansRadius.setValue(String.valueOf(value2));
        } else {
            // Imperial stores the bar's value in its own string form.
            selectOptionsBeansRadius.setValue(String.valueOf(rangeSeekbar.getSelectedMaxValue()));
        }
        arrayListRadius.add(selectOptionsBeansRadius);
        // Always present in the map, so the restore step always sets the distance bar's max.
        hasMapFilters.put("radius", arrayListRadius);


        // Age and height bounds are always stored, whatever their switches say, as the toString of
        // the bar's Number; the restore step parses age with parseInt and height with parseDouble.
        ArrayList<SelectOptionsBean> arrayListMinAge = new ArrayList<>();
        SelectOptionsBean selectOptionsBeanMinAge = new SelectOptionsBean();
        selectOptionsBeanMinAge.setId("min-age");
        selectOptionsBeanMinAge.setValue(String.valueOf(rb_age.getSelectedMinValue()));
        arrayListMinAge.add(selectOptionsBeanMinAge);
        hasMapFilters.put("min-age", arrayListMinAge);
        ArrayList<SelectOptionsBean> arrayListMaxAge = new ArrayList<>();
        SelectOptionsBean selectOptionsBeanMaxAge = new SelectOptionsBean();
        selectOptionsBeanMaxAge.setId("max-age");
        selectOptionsBeanMaxAge.setValue(String.valueOf(rb_age.getSelectedMaxValue()));
        arrayListMaxAge.add(selectOptionsBeanMaxAge);
        hasMapFilters.put("max-age", arrayListMaxAge);

        ArrayList<SelectOptionsBean> arrayListMinHeight = new ArrayList<>();
        SelectOptionsBean selectOptionsBeanMinHeight = new SelectOptionsBean();
        selectOptionsBeanMinHeight.setId("min-height");
        selectOptionsBeanMinHeight.setValue(String.valueOf(rb_height.getSelectedMinValue()));
        arrayListMinHeight.add(selectOptionsBeanMinHeight);
        hasMapFilters.put("min-height", arrayListMinHeight);
        ArrayList<SelectOptionsBean> arrayListMaxHeight = new ArrayList<>();
        SelectOptionsBean selectOptionsBeanMaxHeight = new SelectOptionsBean();
        selectOptionsBeanMaxHeight.setId("max-height");
        selectOptionsBeanMaxHeight.setValue(String.valueOf(rb_height.getSelectedMaxValue()));
        arrayListMaxHeight.add(selectOptionsBeanMaxHeight);
        hasMapFilters.put("max-height", arrayListMaxHeight);

        // Each checked ethnicity becomes a bean with an id from getId and the label that the
        // restore step matches; the list stays empty when none are checked.
        ArrayList<SelectOptionsBean> arrayListEthnicity = new ArrayList<>();
        if (sw_asian.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Asian"));
            selectOptionsBeanethnicity.setValue("Asian");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_black.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Black / African Descent"));
            selectOptionsBeanethnicity.setValue("Black / African Descent");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_latin.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Latin / Hispanic"));
            selectOptionsBeanethnicity.setValue("Latin / Hispanic");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_eastindian.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "East Indian"));
            selectOptionsBeanethnicity.setValue("East Indian");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_middle.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Middle Eastern"));
            selectOptionsBeanethnicity.setValue("Middle Eastern");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_mixed.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Mixed"));
            selectOptionsBeanethnicity.setValue("Mixed");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_native.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Native American"));
            selectOptionsBeanethnicity.setValue("Native American");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_pacific.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Pacific Islander"));
            selectOptionsBeanethnicity.setValue("Pacific Islander");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_white.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "White / Caucasian"));
            selectOptionsBeanethnicity.setValue("White / Caucasian");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        if (sw_other.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("ethnicity", "Other"));
            selectOptionsBeanethnicity.setValue("Other");
            arrayListEthnicity.add(selectOptionsBeanethnicity);
        }
        // The key is written even for an empty list, so makeInputAsJson sends an empty array and
        // the restore loop turns nothing on.
        hasMapFilters.put("ethnicity", arrayListEthnicity);

        // Budget, body type, income and net worth are built the same way, so each list follows the
        // switch order, not the order of taps.
        ArrayList<SelectOptionsBean> arrayListBudget = new ArrayList<>();
        if (sw_negotiable.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "Negotiable"));
            selectOptionsBeanethnicity.setValue("Negotiable");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        if (sw_minimal.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "Minimal"));
            selectOptionsBeanethnicity.setValue("Minimal");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        if (sw_practical.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "Practical"));
            selectOptionsBeanethnicity.setValue("Practical");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        if (sw_moderate.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "Moderate"));
            selectOptionsBeanethnicity.setValue("Moderate");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        if (sw_subs.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "Substantial"));
            selectOptionsBeanethnicity.setValue("Substantial");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        if (sw_high.isChecked()) {
            SelectOptionsBean selectOptionsBeanethnicity = new SelectOptionsBean();
            selectOptionsBeanethnicity.setId(getId("budget", "High"));
            selectOptionsBeanethnicity.setValue("High");
            arrayListBudget.add(selectOptionsBeanethnicity);
        }
        hasMapFilters.put("budget", arrayListBudget);

        ArrayList<SelectOptionsBean> arrayListBodyType = new ArrayList<>();
        if (sw_slim.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Slim"));
            selectOptionsBeanBodyType.setValue("Slim");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_athletic.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Athletic"));
            selectOptionsBeanBodyType.setValue("Athletic");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_average.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Average"));
            selectOptionsBeanBodyType.setValue("Average");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_curvy.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Curvy"));
            selectOptionsBeanBodyType.setValue("Curvy");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_extraponds.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "A Few Extra Pounds"));
            selectOptionsBeanBodyType.setValue("A Few Extra Pounds");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_overweight.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Full / Overweight"));
            selectOptionsBeanBodyType.setValue("Full / Overweight");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        if (sw_other_bodyType.isChecked()) {
            SelectOptionsBean selectOptionsBeanBodyType = new SelectOptionsBean();
            selectOptionsBeanBodyType.setId(getId("body_type", "Other"));
            selectOptionsBeanBodyType.setValue("Other");
            arrayListBodyType.add(selectOptionsBeanBodyType);
        }
        hasMapFilters.put("body_type", arrayListBodyType);

        // Income values are fixed strings, while their ids still come from the profile attributes
        // under the income key.
        ArrayList<SelectOptionsBean> arrayListIncome = new ArrayList<>();
        if (sw_one.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "50000"));
            selectOptionsBeanincome.setValue("50000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_two.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "75000"));
            selectOptionsBeanincome.setValue("75000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_three.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "100000"));
            selectOptionsBeanincome.setValue("100000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_four.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "125000"));
            selectOptionsBeanincome.setValue("125000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_five.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "150000"));
            selectOptionsBeanincome.setValue("150000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_six.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "175000"));
            selectOptionsBeanincome.setValue("175000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_seven.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "200000"));
            selectOptionsBeanincome.setValue("200000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_eight.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "250000"));
            selectOptionsBeanincome.setValue("250000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_nine.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "300000"));
            selectOptionsBeanincome.setValue("300000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_ten.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "400000"));
            selectOptionsBeanincome.setValue("400000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_eleven.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "500000"));
            selectOptionsBeanincome.setValue("500000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_tweleve.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "1000000"));
            selectOptionsBeanincome.setValue("1000000");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        if (sw_thirteen.isChecked()) {
            SelectOptionsBean selectOptionsBeanincome = new SelectOptionsBean();
            selectOptionsBeanincome.setId(getId("income", "1000001"));
            selectOptionsBeanincome.setValue("1000001");
            arrayListIncome.add(selectOptionsBeanincome);
        }
        hasMapFilters.put("income", arrayListIncome);

        ArrayList<SelectOptionsBean> arrayListnetWorth = new ArrayList<>();
        if (sw_nw_one.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "100000"));
            selectOptionsBeannw.setValue("100000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_two.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "250000"));
            selectOptionsBeannw.setValue("250000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_three.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "500000"));
            selectOptionsBeannw.setValue("500000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_four.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "750000"));
            selectOptionsBeannw.setValue("750000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_five.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "1000000"));
            selectOptionsBeannw.setValue("1000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_six.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "2000000"));
            selectOptionsBeannw.setValue("2000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_seven.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "5000000"));
            selectOptionsBeannw.setValue("5000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_eight.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "10000000"));
            selectOptionsBeannw.setValue("10000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_nine.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "50000000"));
            selectOptionsBeannw.setValue("50000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_ten.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "100000000"));
            selectOptionsBeannw.setValue("100000000");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        if (sw_nw_eleven.isChecked()) {
            SelectOptionsBean selectOptionsBeannw = new SelectOptionsBean();
            selectOptionsBeannw.setId(getId("net_worth", "100000001"));
            selectOptionsBeannw.setValue("100000001");
            arrayListnetWorth.add(selectOptionsBeannw);
        }
        hasMapFilters.put("net_worth", arrayListnetWorth);
        // Replacing the reference publishes the new selection to every reader of the cache,
        // including the next opening of this screen.
        ModelManager.getInstance().getCacheManager().hashMapMessagefilters = hasMapFilters;
    }
}
