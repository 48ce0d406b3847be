/*
 * Runs a guided profile setup: a row of six numbered step buttons joined by five connector lines
 * sits above a container holding five step fragments, only one of which is visible at a time. The
 * buttons for steps two to six show fragments one to five, while the step one button opens an
 * image picker. Progress is kept in two maps: the shared cache map hashMapVistingStatus gives each
 * step key "1" to "6" a status string that decides how its button is painted, and the local
 * hashMap gives each connector "1" to "5" a flag that decides how the line is drawn and whether
 * the next button responds. The user moves forward either with the skip button, whose position is
 * tracked in count, or through EventBus events that carry a fragment tag and are handled by
 * popToNext. Both paths show the next fragment, update both maps and repaint the buttons and
 * lines, and going past the last fragment starts the completion activity.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepFiveFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepFourFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepOneFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepThreeFragement;
import com.torrevel.seekingarrangement.view.fragments.InitialProfileStepTwoFragement;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so that a single onClick handles all six step buttons and the
 * skip button.
 */
public class InitialProfileBaseActivityForStack extends FragmentActivity implements View.OnClickListener {

    /**
     * Read from shared preferences in againdefine when the activity is created.
     */
    String account_type;
    Animation bounceAnimaton;
    /**
     * Index of the fragment currently shown, from 1 to 5, which the skip button uses to pick its
     * next step; once it reaches 5 or more, skip starts the completion activity instead.
     */
    int count = 1;
    private IPCFManager ipcfManager;
    private RelativeLayout parent;
    private Context mContext;
    private ViewPager vp_Container;
    private InitialProfileStepOneFragement initialProfileStepOneFragement;
    private InitialProfileStepTwoFragement initialProfileStepTwoFragement;
    private InitialProfileStepThreeFragement initialProfileStepThreeFragement;
    private InitialProfileStepFourFragement initialProfileStepFourFragement;
    private InitialProfileStepFiveFragement initialProfileStepFiveFragement;
    private TextView tv_one, tv_two, tv_three,
            tv_four, tv_five, tv_six,
            tv_skip;

    private ImageView line_one, line_two, line_three, line_four, line_five;
    /**
     * Connector flags keyed "1" to "5". A true value draws line_N solid and also lets tv_(N+1)
     * switch to its fragment; addAr fills every key and nothing removes any, so the unboxing gets
     * in onClick never see null.
     */
    private HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every failure during setup is rethrown as a RuntimeException with the original cause
        // attached, so creation stops instead of going on with half-initialised views.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_base_profilemainnew);
            mContext = this;
            // Must run after mContext is assigned, because the preference read uses it as its
            // context.
            againdefine();
            init();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void againdefine() {
        account_type = SAPreferences.readString(mContext, "account_type");
    }

    // initialize all the UI components
    private void init() {
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        // The connector flags have to exist before setUIFirstTime calls updateForLines, which
        // paints from them.
        addAr();
        // Fragments are created and committed before the views are looked up; the transactions use
        // only the fragment fields and the container id, not the TextView fields.
        callWeb();
        bounceAnimaton = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        vp_Container = (ViewPager) findViewById(R.id.vp_Container);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        parent = (RelativeLayout) findViewById(R.id.parent);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        line_one = (ImageView) findViewById(R.id.line_one);
        line_two = (ImageView) findViewById(R.id.line_two);
        line_three = (ImageView) findViewById(R.id.line_three);
        line_four = (ImageView) findViewById(R.id.line_four);
        line_five = (ImageView) findViewById(R.id.line_five);
        // Runs only after every view field is assigned, because it paints tv_one and the connector
        // lines directly.
        setUIFirstTime();
        onClicks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass, so results still reach any fragment that started an
        // activity for result.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void setUIFirstTime() {
        // When the shared status map is null, neither tv_one nor the connector lines are repainted
        // here.
        if (ModelManager.getInstance().getCacheManager().hashMapVistingStatus != null) {
            // Only "Visited" and "Completed" repaint step "1" here; any other value, or no entry,
            // leaves tv_one as laid out.
            switch (String.valueOf(ModelManager.getInstance().getCacheManager().hashMapVistingStatus.get("1"))) {
                case "Visited":
                    tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                    tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                    tv_one.setText("1");
                    break;

                case "Completed":
                    tv_one.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                    tv_one.setText("");
                    break;

            }
            // Paints the connectors from the initial flags, so line_one shows solid and lines two
            // to five show dotted.
            updateForLines();
        }

    }

    private void updateForLines() {
        // Walks every connector flag and repaints its line, so each call reflects the whole map
        // rather than only the last change.
        Iterator myVeryOwnIterator = hashMap.keySet().iterator();
        while (myVeryOwnIterator.hasNext()) {
            String key = (String) myVeryOwnIterator.next();
            boolean value = (boolean) hashMap.get(key);
            // Only keys "1" to "5" have a matching line; any other key is skipped.
            switch (key) {
                case "1":
                    if (value)
                        line_one.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                    else
                        line_one.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                    break;
                case "2":
                    if (value)
                        line_two.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                    else
                        line_two.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                    break;

                case "3":
                    if (value)
                        line_three.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                    else
                        line_three.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                    break;

                case "4":
                    if (value)
                        line_four.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                    else
                        line_four.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                    break;
                case "5":
                    if (value)
                        line_five.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                    else
                        line_five.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                    break;

            }
        }

    }


    private void addAr() {

        // Only the first connector starts solid, which is why tv_two can be used from the start
        // while tv_three to tv_six wait until their flag is set.
        hashMap.put("1", true);
        hashMap.put("2", false);
        hashMap.put("3", false);
        hashMap.put("4", false);
        hashMap.put("5", false);

    }

    // add all step fragments and show the first one
    private void callWeb() {
        // All five step fragments are created and attached up front, then only hidden or shown.
        // Each one keeps its view and whatever was entered while the user moves between steps.
        // Step fragments restored from a saved state are removed first, so only one set stays added.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // New instances are made on each call, so the fields always point at the set that was just
        // added.
        initialProfileStepOneFragement = new InitialProfileStepOneFragement();
        initialProfileStepTwoFragement = new InitialProfileStepTwoFragement();
        initialProfileStepThreeFragement = new InitialProfileStepThreeFragement();
        initialProfileStepFourFragement = new InitialProfileStepFourFragement();
        initialProfileStepFiveFragement = new InitialProfileStepFiveFragement();
        // Each add is a separate transaction with its own back-stack entry named by the tag, which
        // leaves five entries once these commits have run.
        onClickFragment(initialProfileStepOneFragement, "one");
        onClickFragment(initialProfileStepTwoFragement, "two");
        onClickFragment(initialProfileStepThreeFragement, "three");
        onClickFragment(initialProfileStepFourFragement, "four");
        onClickFragment(initialProfileStepFiveFragement, "five");
        // Committed after the five adds, and transactions run in commit order, so the hide and
        // show calls act on fragments that are already added.
        popfromStack("one");
        // Step 2 belongs to fragment one, which is shown first, so it is marked Visited; later
        // transitions move it to Current or Completed.
        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");


    }

    private void onClicks() {
        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
        tv_six.setOnClickListener(this);
        tv_skip.setOnClickListener(this);

    }

    // show the fragment for the given tag and hide all the others
    public void popfromStack(String tag) {
        // The four hides and the single show go into one transaction, so a single commit switches
        // from one fragment to the next.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (tag.equalsIgnoreCase("one")) {
            fragmentTransaction.hide(initialProfileStepTwoFragement);
            fragmentTransaction.hide(initialProfileStepThreeFragement);
            fragmentTransaction.hide(initialProfileStepFourFragement);
            fragmentTransaction.hide(initialProfileStepFiveFragement);
            fragmentTransaction.show(initialProfileStepOneFragement);
        } else if (tag.equalsIgnoreCase("two")) {
            fragmentTransaction.hide(initialProfileStepFiveFragement);
            fragmentTransaction.hide(initialProfileStepFourFragement);
            fragmentTransaction.hide(initialProfileStepThreeFragement);
            fragmentTransaction.hide(initialProfileStepOneFragement);
            fragmentTransaction.show(initialProfileStepTwoFragement);
        } else if (tag.equalsIgnoreCase("three")) {
            fragmentTransaction.hide(initialProfileStepFiveFragement);
            fragmentTransaction.hide(initialProfileStepFourFragement);
            fragmentTransaction.hide(initialProfileStepOneFragement);
            fragmentTransaction.hide(initialProfileStepTwoFragement);
            fragmentTransaction.show(initialProfileStepThreeFragement);
        } else if (tag.equalsIgnoreCase("four")) {
            fragmentTransaction.hide(initialProfileStepFiveFragement);
            fragmentTransaction.hide(initialProfileStepOneFragement);
            fragmentTransaction.hide(initialProfileStepTwoFragement);
            fragmentTransaction.hide(initialProfileStepThreeFragement);
            fragmentTransaction.show(initialProfileStepFourFragement);
        } else if (tag.equalsIgnoreCase("five")) {
            fragmentTransaction.hide(initialProfileStepOneFragement);
            fragmentTransaction.hide(initialProfileStepTwoFragement);
            fragmentTransaction.hide(initialProfileStepThreeFragement);
            fragmentTransaction.hide(initialProfileStepFourFragement);
            fragmentTransaction.show(initialProfileStepFiveFragement);
        }


        // If the tag matches none of the five names, an empty transaction is committed and the
        // visible fragment stays the same.
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Step buttons two to six each show the fragment one index below their own number and set
        // count to that index. Each one acts only when the connector flag just before it is true;
        // otherwise the tap does nothing.
        switch (v.getId()) {

            case R.id.tv_three:
                // Flag "2" is set either by skipping from fragment one or by popToNext("one"), so
                // tv_three stays inactive until fragment one has been passed.
                if (hashMap.get("2")) {
                    popfromStack("two");
                    count = 2;
                    updateForCurrentOnly("3");
                }
                break;

            case R.id.tv_four:
                if (hashMap.get("3")) {
                    popfromStack("three");
                    count = 3;
                    updateForCurrentOnly("4");
                }
                break;

            case R.id.tv_one:
                // Not gated by any connector flag. It records the "step" origin in the cache
                // before it opens the picker.
                ModelManager.getInstance().getCacheManager().setFromWhich("step");
                startActivity(new Intent(this, ProfileImagePickerActivity.class));
                break;

            case R.id.tv_two:
                if (hashMap.get("1")) {
                    popfromStack("one");
                    count = 1;
                    updateForCurrentOnly("2");
                }
                break;

            // Skip moves one fragment forward from count. It unlocks the next connector, marks the
            // next step Visited unless it is Completed, and then makes that step Current.
            case R.id.tv_skip:


                // For example, with count 1: fragment two is shown, flag "2" becomes true so
                // line_two turns solid and tv_three becomes active, status "3" goes to Current,
                // and count becomes 2.
                if (count == 1) {
                    popfromStack("two");
                    hashMap.put("2", true);
                    if (!isUpdateIfNotDone("3"))
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                    updateForCurrentOnly("3");
                } else if (count == 2) {
                    popfromStack("three");
                    hashMap.put("3", true);
                    if (!isUpdateIfNotDone("4"))
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                    updateForCurrentOnly("4");
                } else if (count == 3) {
                    hashMap.put("4", true);
                    popfromStack("four");
                    if (!isUpdateIfNotDone("5"))
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                    updateForCurrentOnly("5");
                } else if (count == 4) {
                    hashMap.put("5", true);
                    popfromStack("five");
                    if (!isUpdateIfNotDone("6"))
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                    updateForCurrentOnly("6");
                } else {
                    startActivity(new Intent(this, AfterCompletionIPCFActivity.class));
                }
                // The connectors are repainted after each branch, and count is incremented even
                // after the completion activity starts, so later skips keep landing here.
                updateForLines();
                count++;


                break;

            case R.id.tv_five:
                if (hashMap.get("4")) {
                    count = 4;
                    popfromStack("four");
                    updateForCurrentOnly("5");
                }
                break;

            case R.id.tv_six:
                if (hashMap.get("5")) {
                    count = 5;
                    popfromStack("five");
                    updateForCurrentOnly("6");
                }
                break;


        }
    }

    // true if the step with the given key is already completed
    private boolean isUpdateIfNotDone(String key) {
        // Returns false when no entry matches the key, so steps missing from the map are treated
        // as not completed and callers will add them.
        boolean isUpdate = false;
        Iterator itrLocal = ModelManager.getInstance().getCacheManager().hashMapVistingStatus.entrySet().iterator();
        while (itrLocal.hasNext()) {
            HashMap.Entry pairLocal = (HashMap.Entry) itrLocal.next();
            // Both the key and the value are compared ignoring case, and the scan stops at the
            // first matching key.
            if (pairLocal.getKey().toString().equalsIgnoreCase(key)) {


                if (pairLocal.getValue().toString().equalsIgnoreCase("Completed")) {
                    isUpdate = true;
                    break;
                } else {
                    isUpdate = false;
                    break;
                }


            }
        }
        return isUpdate;
    }

    // mark the other steps visited and the given step current, unless completed
    private void updateForCurrentOnly(String key) {
        // Each branch touches steps 2 to 6 except the given one and never touches step 1. For
        // example, starting from {2: Completed, 4: Current} with key "3", step 2 stays Completed,
        // steps 4, 5 and 6 become Visited, and step 3 becomes Current.
        switch (key) {

            case "2":
                if (!isUpdateIfNotDone("3"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");

                if (!isUpdateIfNotDone("4"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");

                if (!isUpdateIfNotDone("5"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");

                if (!isUpdateIfNotDone("6"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                break;


            case "3":
                if (!isUpdateIfNotDone("2"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                if (!isUpdateIfNotDone("4"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                if (!isUpdateIfNotDone("5"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                if (!isUpdateIfNotDone("6"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                break;

            case "4":
                if (!isUpdateIfNotDone("3"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                if (!isUpdateIfNotDone("2"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                if (!isUpdateIfNotDone("5"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                if (!isUpdateIfNotDone("6"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                break;


            case "5":
                if (!isUpdateIfNotDone("3"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                if (!isUpdateIfNotDone("4"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                if (!isUpdateIfNotDone("2"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                if (!isUpdateIfNotDone("6"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                break;


            case "6":
                if (!isUpdateIfNotDone("3"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                if (!isUpdateIfNotDone("4"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                if (!isUpdateIfNotDone("5"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                if (!isUpdateIfNotDone("2"))
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                break;
        }

        // This runs for any key, including ones that have no switch branch, but a step that is
        // already Completed is never downgraded.
        if (!isUpdateIfNotDone(key))
            ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put(key, "Current");
        // Repaints every button from the map that was just updated.
        updateSteps();
    }

    public void updateSteps() {


        // Each status entry is painted on its own button. Keys outside "1" to "6" and status
        // values outside the four known ones leave the button unchanged.
        Iterator itrLocal = ModelManager.getInstance().getCacheManager().hashMapVistingStatus.entrySet().iterator();
        while (itrLocal.hasNext()) {
            HashMap.Entry pairLocal = (HashMap.Entry) itrLocal.next();


            switch (pairLocal.getKey().toString()) {

                case "1":
                    switch (pairLocal.getValue().toString()) {

                        // None and Visited are drawn the same way, with the normal shape and
                        // colour.
                        case "None":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        // Completed swaps the background for a tick and clears the text. The other
                        // three states change only the background and text colour, so they do not
                        // put the digit back.
                        case "Completed":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_one.setText("");
                            break;
                        case "Current":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


                case "2":
                    switch (pairLocal.getValue().toString()) {

                        // Steps 2 to 6 below repeat the four step 1 cases on their own buttons.
                        case "None":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_two.setText("");
                            break;
                        case "Current":
                            tv_two.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_two.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


                case "3":
                    switch (pairLocal.getValue().toString()) {

                        case "None":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_three.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_three.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_three.setText("");
                            break;
                        case "Current":
                            tv_three.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_three.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


                case "4":
                    switch (pairLocal.getValue().toString()) {

                        case "None":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_four.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_four.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_four.setText("");
                            break;
                        case "Current":
                            tv_four.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_four.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


                case "5":
                    switch (pairLocal.getValue().toString()) {

                        case "None":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_five.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_five.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_five.setText("");
                            break;
                        case "Current":
                            tv_five.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_five.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


                case "6":
                    switch (pairLocal.getValue().toString()) {

                        case "None":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_six.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Visited":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_six.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;
                        case "Completed":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            tv_six.setText("");
                            break;
                        case "Current":
                            tv_six.setBackground(getResources().getDrawable(R.drawable.step_highlighted_shape));
                            tv_six.setTextColor(getResources().getColor(R.color.app_theme_color));
                            break;


                    }
                    break;


            }

        }
    }

    // add the fragment to the container and the back stack
    public void onClickFragment(Fragment fragmentToLoad, String flag) {
        // The fragment is added to fr_Container without being hidden, so a fragment only stays out
        // of view once popfromStack hides it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fr_Container, fragmentToLoad);
        // commit schedules the transaction instead of running it right away, so the fragment is
        // not yet attached when this method returns.
        fragmentTransaction.addToBackStack(flag).commit();
    }


    protected int getFragmentCount() {
        // This is five once callWeb's adds have run, because popfromStack switches fragments
        // without adding back-stack entries.
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * EventBus delivers events only while the activity is registered, which is between onStart and
     * onStop.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            // Key 102 always moves forward from the fragment named by the tag, which is lowercased
            // to match popToNext's cases.
            case 102:
                CommonUtility.dismissProgressDialog();
                popToNext(bean.getTagFragment().toLowerCase());
                break;
            case 103:
                CommonUtility.dismissProgressDialog();
                // With key 103, only fragment "one" can move forward: if the response equals
                // Constants.MUSTEIGHTEEN it is shown in an alert and the flow stays put, otherwise
                // it moves on. Any other tag shows a retry snackbar and moves nothing.
                if (bean.getTagFragment().equalsIgnoreCase("one")) {
                    if (bean.getResponse().equalsIgnoreCase(Constants.MUSTEIGHTEEN)) {
                        CommonUtility.showalert(this, "Sample App", bean.getResponse());
                    } else
                        popToNext(bean.getTagFragment().toLowerCase());
                } else
                    CommonUtility.showSnackBar(parent, "Data has not been updated, Retry.");

                break;
        }
    }

    /**
     * Takes the tag of the fragment that just finished. It marks that fragment's own step
     * Completed, unlocks the connector after it, shows the next fragment, and makes the step after
     * that Current.
     */
    private void popToNext(String tag) {

        switch (tag) {
            // For example, "one" marks step 2 Completed and sets flag "2" so that tv_three becomes
            // active. It then shows fragment two, makes step 3 Current and sets count to 2.
            case "one":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Completed");
                hashMap.put("2", true);
                popfromStack("two");
                updateForCurrentOnly("3");
                count = 2;
                break;

            case "two":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Completed");
                hashMap.put("3", true);
                popfromStack("three");
                count = 3;
                updateForCurrentOnly("4");
                break;
            case "three":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Completed");
                hashMap.put("4", true);
                popfromStack("four");
                count = 4;
                updateForCurrentOnly("5");
                break;
            case "four":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Completed");
                hashMap.put("5", true);
                popfromStack("five");
                count = 5;
                updateForCurrentOnly("6");
                break;

            // No fragment follows the last one, so it repaints with step 6 Completed, starts the
            // completion activity and sets count to 6.
            case "five":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Completed");
                updateSteps();
                startActivity(new Intent(this, AfterCompletionIPCFActivity.class));
                count = 6;
                break;
        }

        // Connectors are repainted for every tag, including ones that match no case, which leaves
        // both maps unchanged.
        updateForLines();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when this activity is brought back with a new intent instead of being created
        // again. It returns the flow to fragment one with step 2 Current and count 1, but keeps
        // every Completed status and unlocked connector.
        super.onNewIntent(intent);

        updateSteps();
        updateForLines();
        updateForCurrentOnly("2");
        popfromStack("one");
        count = 1;

    }
}
