/*
 * Shows the options of one advanced search filter as a vertical list, lets the user clear them,
 * and on back stores the options still switched on in the shared cache. The launching intent
 * supplies the filter's display name, its cache key and the option list under "name", "key" and
 * "advancedArrayList". The adapter is built over that same list object, so in-place changes made
 * by resetAll show up after notifyDataSetChanged. onBackPressed passes the list to
 * fillMapWithSelectedOptions, which filters it through arrayListOfSelectedOption, puts the result
 * into advancedHashMap under the key and finishes.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.adapters.FilterSelectionAdvancedAdapter;

import java.util.ArrayList;

public class SearchFiltersSelectionActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private TextView text_heading;
    private TextView tv_reset;
    private TextView tv_selected_parentfilter;
    private RecyclerView rv_optionlist;

    private FilterSelectionAdvancedAdapter filterSelectionAdvancedAdapter;
    private ImageButton button_back;

    /**
     * Replaced by the "key" extra in getData, which is null when the intent lacks it; this value
     * becomes the cache map key.
     */
    String key="";

    /**
     * The same object is handed to the adapter, so reset and back-press logic work on exactly the
     * rows shown. It stays null when the extra is missing.
     */
    ArrayList<AdvancedFilterBean> advancedFilterBeanArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_filter_options_foradvanced);
        mContext = this;
        init();
    }

    private void init() {

        text_heading = (TextView) findViewById(R.id.text_heading);
        tv_selected_parentfilter = (TextView) findViewById(R.id.tv_selected_parentfilter);
        rv_optionlist = (RecyclerView) findViewById(R.id.rv_optionlist);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        button_back = (ImageButton) findViewById(R.id.button_back);

        setFont();
        // Must follow the findViewById calls, since it writes the heading text and attaches the
        // adapter to the recycler view.
        getData();
        setOnClicks();
    }

    private void setFont() {
        CommonUtility.setFont(text_heading, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_reset, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_selected_parentfilter, "SourceSansPro-Semibold.otf", mContext);


    }

    private void getData() {
        // Any exception while reading extras or building the list is only printed, leaving the
        // screen without an option list.
        try {

            Intent intent = getIntent();
            if (intent != null) {
                String parentFilterName = intent.getStringExtra("name");
                key = intent.getStringExtra("key");
                advancedFilterBeanArrayList=intent.getParcelableArrayListExtra("advancedArrayList");
                tv_selected_parentfilter.setText(parentFilterName);
                setAdapter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setAdapter() {
        // Without a list no adapter is attached; resetAll and onBackPressed make their own null
        // checks.
        if(advancedFilterBeanArrayList!=null){
            rv_optionlist.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_optionlist.setLayoutManager(linearLayoutManager);
            filterSelectionAdvancedAdapter = new FilterSelectionAdvancedAdapter(advancedFilterBeanArrayList);
            rv_optionlist.setAdapter(filterSelectionAdvancedAdapter);
        }
    }

    private void resetAll() {
        if (advancedFilterBeanArrayList == null) {
            return;
        }
        AdvancedFilterBean advancedFilterBean;
        for (int i = 0; i < advancedFilterBeanArrayList.size(); i++) {
            if (advancedFilterBeanArrayList.get(i).ismIsOn()) {
                // Only options that are on are rebuilt, from their id and name plus the fixed
                // arguments shown.
                advancedFilterBean = new AdvancedFilterBean(advancedFilterBeanArrayList
                        .get(i).getId(), advancedFilterBeanArrayList
                        .get(i).getmName(), false, true, false, 0);
                // Removing and then inserting at the same index keeps size and order unchanged, so
                // the loop index stays valid and no row is skipped.
                advancedFilterBeanArrayList.remove(i);
                advancedFilterBeanArrayList.add(i, advancedFilterBean);
            }
        }
        // The adapter holds this same list, so this redraws every row with the replaced options.
        filterSelectionAdvancedAdapter.notifyDataSetChanged();
    }


    private void setOnClicks() {
        tv_reset.setOnClickListener(this);
        button_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.tv_reset:
                resetAll();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (advancedFilterBeanArrayList == null) {
            return;
        }
        int size = advancedFilterBeanArrayList.size();
        // The cache entry is written on every back press that has an option list. If no option is on, an empty list is
        // written, which replaces any earlier selection for this key.
        fillMapWithSelectedOptions(key);
    }

    private void fillMapWithSelectedOptions(String key) {
        ArrayList<AdvancedFilterBean> filledArray = advancedFilterBeanArrayList;
        // The stored list is new, but it holds the same option objects as the screen's list.
        ModelManager.getInstance().getCacheManager().advancedHashMap.put(key, arrayListOfSelectedOption(filledArray));
        // Runs after the cache write, so the key is already updated when the screen closes.
        finish();
    }

    /**
     * Keeps the on options in their original order. For example, A on, B off and C on returns [A,
     * C], and if none are on it returns an empty list.
     */
    private ArrayList<AdvancedFilterBean> arrayListOfSelectedOption(ArrayList<AdvancedFilterBean> filledArray) {
        ArrayList<AdvancedFilterBean> advancedFilterBeanArrayList = new ArrayList<>();
        for (AdvancedFilterBean advancedFilterBean : filledArray) {
            if (advancedFilterBean.ismIsOn()) {
                advancedFilterBeanArrayList.add(advancedFilterBean);
            }
        }
        return advancedFilterBeanArrayList;
    }

}
