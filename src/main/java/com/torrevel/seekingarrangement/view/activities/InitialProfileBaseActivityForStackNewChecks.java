/*
 * Runs a profile setup wizard with six step indicators and five connecting lines. Five step
 * fragments are added once into one container, and the wizard switches between them by hiding and
 * showing them. Progress is kept in two maps. The local hashMap holds unlock flags "1" to "5": it
 * decides which indicator can be tapped and whether each line is solid or dotted. The shared cache
 * map hashMapVistingStatus holds states "1" to "6", which updateSteps paints onto the indicators.
 * Indicator k+1 opens fragment slot k, count tracks the slot on screen for Skip, and EventBus
 * events from the fragments drive popToNext to complete a slot and move on.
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InitialProfileBaseActivityForStackNewChecks extends FragmentActivity implements View.OnClickListener{

    private Context mContext;
    private ViewPager vp_Container;
    private TextView tv_one,tv_two,tv_three,tv_five,tv_six;
    private ImageView line_one,line_two , line_three, line_four,line_five;
    private RelativeLayout parent;
    private TextView tv_skip;
    Animation bounceAnimaton;
    /**
     * Filled once by callWeb. All five slot fragments stay added to the container for the
     * activity's life, and popfromStack picks the visible one by tag.
     */
    private InitialProfileStepFourFragement initialProfileStepOneFragement;
    private InitialProfileStepOneFragement initialProfileStepTwoFragement;
    private InitialProfileStepTwoFragement initialProfileStepThreeFragement;
    private InitialProfileStepThreeFragement initialProfileStepFourFragement;
    private InitialProfileStepFiveFragement initialProfileStepFiveFragement;
    private TextView tv_four;
    private IPCFManager ipcfManager;
    String account_type;
    /**
     * Index of the fragment slot on screen, 1 to 5, and 6 once the last slot completes. Skip reads
     * it to choose the next slot and then increments it, while clicks and popToNext set it
     * directly.
     */
    int count=1;
    /**
     * Unlock flags for keys "1" to "5". A true value for key k lets indicator k+1 be tapped and
     * draws line k solid. addAr seeds every key, with only "1" true, and onClick unboxes these
     * Booleans directly, so all five keys must stay present.
     */
    private HashMap<String,Boolean> hashMap =new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception thrown during setup is rethrown here, so a failed setup stops creation
        // instead of leaving a half-built screen.
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_base_profilemainnew);
            mContext=this;

            againdefine();
            init();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    private void againdefine() {
        account_type = SAPreferences.readString(mContext, "account_type");
    }

    /**
     * Order matters here. addAr must seed hashMap before updateForLines or any click reads it, and
     * the views must be found before setUIFirstTime paints them. callWeb touches only fragments
     * and the shared status map, so it can run before the lookups.
     */
    private void init() {
        ipcfManager= ModelManager.getInstance().getIpcfManager();
        addAr();
        callWeb();
        bounceAnimaton = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
        vp_Container= (ViewPager) findViewById( R.id.vp_Container );
        tv_one= (TextView) findViewById( R.id.tv_one );
        tv_two= (TextView) findViewById( R.id.tv_two );
        tv_three= (TextView) findViewById( R.id.tv_three );
        parent= (RelativeLayout) findViewById( R.id.parent );
        tv_skip= (TextView) findViewById( R.id.tv_skip );
        tv_four= (TextView) findViewById( R.id.tv_four );
        tv_five= (TextView) findViewById( R.id.tv_five );
        tv_six= (TextView) findViewById( R.id.tv_six );
        line_one= (ImageView) findViewById( R.id.line_one );
        line_two= (ImageView) findViewById( R.id.line_two );
        line_three= (ImageView) findViewById( R.id.line_three );
        line_four= (ImageView) findViewById( R.id.line_four );
        line_five= (ImageView) findViewById( R.id.line_five );

        setUIFirstTime();
        onClicks();
    }

    /**
     * Renders only indicator one from the cached status; the other indicators are drawn by
     * updateSteps. With no entry for "1", indicator one stays as laid out.
     */
    private void setUIFirstTime() {
        if (ModelManager.getInstance().getCacheManager().hashMapVistingStatus!=null) {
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

            // Lines are drawn only when the status map exists. Right after addAr this makes
            // line_one solid and line_two to line_five dotted.
            updateForLines();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repaints each connecting line from hashMap: key k true gives line k the solid theme colour,
     * and false gives it the dotted drawable. Each key touches only its own line, so HashMap's
     * unordered iteration does not change the result, and keys outside "1" to "5" are ignored.
     */
    private void updateForLines() {

            for (Iterator<String> myVeryOwnIterator = hashMap.keySet().iterator(); myVeryOwnIterator.hasNext(); ) {
                String key = myVeryOwnIterator.next();
                boolean value = hashMap.get(key);
                switch (key)
                {
                    case "1":
                        if (value) {
                            line_one.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                        }
                        else
                        {
                            line_one.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                        }
                        break;

                    case "2":
                        if (value) {
                            line_two.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                        }
                        else
                        {
                            line_two.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                        }
                        break;

                    case "3":
                        if (value) {
                            line_three.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                        }
                        else
                        {
                            line_three.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                        }
                        break;

                    case "4":
                        if (value) {
                            line_four.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                        }
                        else
                        {
                            line_four.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                        }
                        break;

                    case "5":
                        if (value) {
                            line_five.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
                        }
                        else
                        {
                            line_five.setBackground(getResources().getDrawable(R.drawable.dotted_line_shape));
                        }
                        break;
                }
            }

    }


    /**
     * Resets the unlock flags so only slot one, behind indicator two, is reachable. Keys "2" to
     * "5" turn true only through Skip or popToNext.
     */
    private void addAr() {
        hashMap.put("1", true);
        hashMap.put("2", false);
        hashMap.put("3", false);
        hashMap.put("4", false);
        hashMap.put("5", false);
    }


    /**
     * Adds all five slot fragments to fr_Container, each in its own back-stack entry, then shows
     * slot one alone. Commits run in the order they are made, so the hide and show from
     * popfromStack apply after the five adds.
     */
    private void callWeb() {
        // Step fragments restored from a saved state are removed first, so only one set stays added.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The fields name the on-screen step, not the fragment class they hold
        initialProfileStepOneFragement=new InitialProfileStepFourFragement();
        initialProfileStepTwoFragement=new InitialProfileStepOneFragement();
        initialProfileStepThreeFragement=new InitialProfileStepTwoFragement();
        initialProfileStepFourFragement=new InitialProfileStepThreeFragement();
        initialProfileStepFiveFragement = new InitialProfileStepFiveFragement();

        onClickFragment(initialProfileStepOneFragement, "one");
        onClickFragment(initialProfileStepTwoFragement, "two");
        onClickFragment(initialProfileStepThreeFragement, "three");
        onClickFragment(initialProfileStepFourFragement, "four");
        onClickFragment(initialProfileStepFiveFragement, "five");


        popfromStack("one");

        // The shared status map must already exist when this runs. Nothing is repainted here, so
        // indicators two to six keep their layout look until a tap, an event or onNewIntent leads
        // to updateSteps.
        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
    }

    private void onClicks() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
        tv_six.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
    }

    /**
     * Leaves the back stack as it is. One transaction hides four slot fragments and shows the one
     * named by the tag, compared without regard to case. An unknown tag commits an empty
     * transaction and leaves the current slot visible.
     */
    public void popfromStack(String tag) {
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
        }else if (tag.equalsIgnoreCase("four")) {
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

        // commit only schedules the transaction, so the switch takes effect on a later main-thread
        // pass, not before this method returns.
        fragmentTransaction.commit();

    }

    @Override
    public void onClick(View v) {

        // Indicator one opens the image picker. Indicator k+1, for k from 1 to 5, shows slot k
        // only when hashMap holds true for key k, so locked indicators ignore taps. For example,
        // tapping indicator four with key "3" unlocked shows slot three, sets count to 3 and makes
        // status "4" Current.
        switch (v.getId()) {
            case R.id.tv_one:
                // Records "step" as the origin in the cache manager before the picker starts.
                ModelManager.getInstance().getCacheManager().setFromWhich("step");
                startActivity(new Intent(this,ProfileImagePickerActivity.class));
                break;

            case R.id.tv_two:
                // Key "1" is only ever set to true by addAr, so indicator two always responds.
                if (hashMap.get("1")) {
                    popfromStack("one");
                    count=1;
                    updateForCurrentOnly("2");

                }
                break;

            case R.id.tv_three:
                if (hashMap.get("2")) {
                    popfromStack("two");
                    count=2;
                    updateForCurrentOnly("3");

                }
                break;

            case R.id.tv_four:
                if (hashMap.get("3")) {
                    popfromStack("three");
                    count=3;
                    updateForCurrentOnly("4");

                }
                break;

            case R.id.tv_five:
                if (hashMap.get("4")) {
                    count=4;
                    popfromStack("four");
                    updateForCurrentOnly("5");

                }
                break;
            case R.id.tv_six:
                // Slot five becomes reachable only after key "5" turns true, either by Skip from
                // count 4 or by completing slot four in popToNext.
                if (hashMap.get("5"))
                {
                    count=5;
                    popfromStack("five");
                    updateForCurrentOnly("6");
                }
                break;
            case R.id.tv_skip:

             // Skip moves from slot count to slot count+1 without a completion event. It unlocks
             // the next key, so the next indicator becomes tappable and its line turns solid, but
             // it marks nothing Completed. Example: with count 2, slot three is shown, key "3"
             // turns true, status "4" becomes Current and count becomes 3. From count 5 upward the
             // completion activity starts instead.
             if (count==1)
                {
                    popfromStack("two");
                    hashMap.put("2", true);
                    // The Visited written here is replaced at once by updateForCurrentOnly, which
                    // sets the same key to Current unless it is Completed.
                    if (!isUpdateIfNotDone("3")) {
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                    } updateForCurrentOnly("3");

                }
             else if (count==2)
                {
                    popfromStack("three");
                    hashMap.put("3", true);
                    if (!isUpdateIfNotDone("4")) {
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                    } updateForCurrentOnly("4");
                }

             else if (count==3)
                {
                    hashMap.put("4", true);
                    popfromStack("four");
                    if (!isUpdateIfNotDone("5")) {
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                    } updateForCurrentOnly("5");
                }

             else if (count==4)
                {
                    hashMap.put("5", true);

                    popfromStack("five");

                    if (!isUpdateIfNotDone("6"))
                    {
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                    }
                    updateForCurrentOnly("6");
                }
             else
             {
                 startActivity(new Intent(this,AfterCompletionIPCFActivity.class));
             }

                // Runs after every branch, the completion one included. Repeated Skip taps keep
                // raising count, and any value of 5 or more takes the final branch again.
                updateForLines();
                count++;
                break;
        }
    }

    /**
     * Returns true only when the status map has an entry whose key matches without regard to case
     * and whose value is "Completed". A missing key or any other state gives false. Example: with
     * "4" mapped to "Completed" the call for "4" is true, and with "4" mapped to "Current" it is
     * false. Callers use it as a guard so their writes leave Completed entries as they are.
     */
    private boolean isUpdateIfNotDone(String key) {
        boolean isUpdate = false;
        Iterator<Map.Entry<String, String>> itrLocal = ModelManager.getInstance().getCacheManager().hashMapVistingStatus.entrySet().iterator();
        while (itrLocal.hasNext()) {
            Map.Entry pairLocal = itrLocal.next();
            if (pairLocal.getKey().toString().equalsIgnoreCase(key)) {
                if (pairLocal.getValue().toString().equalsIgnoreCase("Completed")) {
                    isUpdate=true;
                    break;
                }
                else
                {
                    isUpdate=false;
                }
            }
        }
        return isUpdate;
    }

    /**
     * Makes key the single Current step among "2" to "6". Each of the other four is set to Visited
     * and key is set to Current, except that any entry already Completed keeps that state.
     * Example: for "4", entries 2, 3, 5 and 6 become Visited unless Completed, and 4 becomes
     * Current. Entry "1" is never touched, and the method ends by repainting through updateSteps.
     */
    private void updateForCurrentOnly(String key) {
        switch (key) {
            case "2":
                if (!isUpdateIfNotDone("3")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                }
                if (!isUpdateIfNotDone("4")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                }
                if (!isUpdateIfNotDone("5")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                }
                if (!isUpdateIfNotDone("6")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                }
                break;
            case "3":
                if (!isUpdateIfNotDone("2")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                }
                if (!isUpdateIfNotDone("4")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                }
                if (!isUpdateIfNotDone("5")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                }
                if (!isUpdateIfNotDone("6")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                }

                break;
            case "4":
                if (!isUpdateIfNotDone("3")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                }
                if (!isUpdateIfNotDone("2")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                }
                if (!isUpdateIfNotDone("5")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                }
                if (!isUpdateIfNotDone("6")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                }
                break;
            case "5":
                if (!isUpdateIfNotDone("3")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                }
                if (!isUpdateIfNotDone("4")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                }
                if (!isUpdateIfNotDone("2")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                }
                if (!isUpdateIfNotDone("6")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6", "Visited");
                }
                break;
            case "6":
                if (!isUpdateIfNotDone("3")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Visited");
                }
                if (!isUpdateIfNotDone("4")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Visited");
                }
                if (!isUpdateIfNotDone("5")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Visited");
                }
                if (!isUpdateIfNotDone("2")) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Visited");
                }
                break;


        }

        // A key outside "2" to "6" skips the switch above but is still marked Current here.
        if (!isUpdateIfNotDone(key)) {
            ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put(key, "Current");
        }
        updateSteps();
    }

    /**
     * Paints each indicator from its entry in the shared status map. None and Visited give the
     * normal shape and colour, Completed gives the tick drawable with the number cleared, and
     * Current gives the highlighted shape in the theme colour. Unknown keys or values are skipped,
     * and an indicator with no entry keeps its present look.
     */
    public void updateSteps() {
        Iterator<Map.Entry<String, String>> itrLocal = ModelManager.getInstance().getCacheManager().hashMapVistingStatus.entrySet().iterator();
        while (itrLocal.hasNext()) {
            Map.Entry pairLocal = itrLocal.next();

            switch (pairLocal.getKey().toString()) {
                case "1":
                    switch (pairLocal.getValue().toString()) {
                        case "None":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;

                        case "Visited":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.step_normal_state_shape));
                            tv_one.setTextColor(getResources().getColor(R.color.normal_state_color));
                            break;

                        case "Completed":
                            tv_one.setBackground(getResources().getDrawable(R.drawable.ic_tick_new));
                            // The number is cleared here and no branch of this method writes it
                            // back. Only setUIFirstTime restores a number, and only for indicator
                            // one.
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


    /**
     * Adds the fragment on top of fr_Container and records the add in a back-stack entry named by
     * flag, which lets callWeb's inclusive pop remove all of them later. Visibility is not set
     * here; popfromStack decides it.
     */
    public void onClickFragment( Fragment fragmentToLoad,String flag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fr_Container, fragmentToLoad);
        fragmentTransaction.addToBackStack(flag);

        fragmentTransaction.commit();
    }

    /**
     * Counts back-stack entries, which is five once the adds from callWeb have run.
     */
    protected int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }


    /**
     * Back press is consumed without calling super, so neither the activity nor the fragment back
     * stack reacts to it.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Receives events only between onStart and onStop. Key 102 advances past the slot named in the
     * event. Key 103 advances only for tag "one", and only when the response is not the
     * MUSTEIGHTEEN text. Any other key just dismisses the progress dialog.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {

            case 102:

                CommonUtility.dismissProgressDialog();
                // Map the fragment's tag to the step that follows it
                String localTag=bean.getTagFragment().toLowerCase();
                // The chain renames each tag to the slot that callWeb placed that fragment class
                // in: "four" becomes "one", "one" becomes "two", "two" becomes "three", "three"
                // becomes "four", and "five" stays as it is. Example: tag "two" becomes "three",
                // so popToNext completes slot three and shows slot four. A tag outside the chain
                // passes on lowercased, and popToNext then only redraws the lines.
                if (localTag.equalsIgnoreCase("four"))
                {
                    localTag="one";
                }
                else if (localTag.equalsIgnoreCase("one"))
                {
                    localTag="two";
                }
                else if (localTag.equalsIgnoreCase("two"))
                {
                    localTag="three";
                }
                else if (localTag.equalsIgnoreCase("three"))
                {
                    localTag="four";
                }

                else if (localTag.equalsIgnoreCase("five"))
                {
                    localTag="five";
                }


                popToNext(localTag);
                break;

            case 103:
                CommonUtility.dismissProgressDialog();
                if (bean.getTagFragment().equalsIgnoreCase("one"))
                {
                    // A response equal to Constants.MUSTEIGHTEEN is shown as an alert, and the
                    // wizard stays on the current slot.
                    if (bean.getResponse().equalsIgnoreCase(Constants.MUSTEIGHTEEN))
                    {
                        CommonUtility.showalert(this,"Seeking Arrangement",bean.getResponse());
                    }
                    else
                    {
                                // The tag is "one" on this path, so only the "one" to "two" branch
                                // below can match, and popToNext completes slot two.
                                String localTagq=bean.getTagFragment().toLowerCase();
                                if (localTagq.equalsIgnoreCase("four"))
                                {
                                    localTagq="one";
                                }
                                else if (localTagq.equalsIgnoreCase("one"))
                                {
                                    localTagq="two";
                                }
                                else if (localTagq.equalsIgnoreCase("two"))
                                {
                                    localTagq="three";
                                }
                                else if (localTagq.equalsIgnoreCase("three"))
                                {
                                    localTagq="four";
                                }

                                else if (localTagq.equalsIgnoreCase("five"))
                                {
                                    localTagq="five";
                                }

                                popToNext(localTagq);
                    }

                }
                else
                {
                    // Any other tag on key 103 leaves the wizard where it is and only shows the
                    // retry message.
                    CommonUtility.showSnackBar(parent, "Data has not been updated, Retry.");
                }

                break;

        }
    }



    /**
     * Takes the slot that just finished and moves to the next one. The indicator for that slot,
     * one above the slot number, becomes Completed and its unlock flag turns true. Then the next
     * slot is shown, the following indicator becomes Current, and count names the new slot.
     * Example: "one" marks status "2" Completed and sets key "2" true, so indicator three is
     * tappable and line_two is solid; it then shows slot two, makes "3" Current and sets count to
     * 2.
     */
    private void popToNext(String tag)
    {
        switch (tag) {
            case "one":

                // Completed is written before updateForCurrentOnly runs, so its guards keep this
                // entry Completed instead of resetting it to Visited.
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("2", "Completed");
                hashMap.put("2",true);
                popfromStack("two");
                updateForCurrentOnly("3");
                count=2;

                break;

            case "two":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("3", "Completed");
                    hashMap.put("3",true);
                popfromStack("three");
                updateForCurrentOnly("4");
                count=3;
                break;
            case "three":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("4", "Completed");
                hashMap.put("4",true);
                popfromStack("four");
                updateForCurrentOnly("5");
                count=4;
                break;

            case "four":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("5", "Completed");

                    hashMap.put("5",true);

                popfromStack("five");
                updateForCurrentOnly("6");
                count=5;
                break;

            // The last slot has no slot after it. Status "6" is marked Completed and repainted,
            // and the completion activity starts, while the unlock flags and the visible fragment
            // stay unchanged.
            case "five":
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("6","Completed");

                updateSteps();
                startActivity(new Intent(this, AfterCompletionIPCFActivity.class));
                count=6;
                break;
        }
        // Every branch, and an unknown tag, ends by redrawing the lines from hashMap.
        updateForLines();
    }

    /**
     * Registering here and unregistering in onStop keeps the pair balanced, so onEvent runs only
     * while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }
    /**
     * When an intent reaches this running instance, every indicator and line is repainted from the
     * stored state. The wizard then returns to slot one with indicator two Current and count 1,
     * whatever slot was on screen before. Unlock flags and Completed states are kept as they are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateSteps();
        updateForLines();

        updateForCurrentOnly("2");

        popfromStack("one");
        count=1;
    }
}
