/*
 * Shows a read-only about screen that lists the app name, the app version and the stored user name
 * in a vertical RecyclerView. onCreate sets the layout, keeps the context and calls init, which
 * wires the back button and builds the three rows through getMembersArrayList, which in turn reads
 * the saved name through uName.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.SettingsAboutModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.views.adapters.SettingsAboutAdapter;

import java.util.ArrayList;

public class SettingsAboutActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    RecyclerView recyclerView;
    ArrayList<Object> items;
    private Context mContext;

    private ArrayList<Object> getMembersArrayList() {
        String username = "";
        // The stored name is shown only when it is not the literal text "null" in any letter case;
        // otherwise the user-name row shows an empty string.
        if (!uName().equalsIgnoreCase("null")) {
            username = uName();
        }
        // A new list replaces the field on each call, so the adapter always gets exactly three
        // rows in this order: app name, version, user name.
        items = new ArrayList<>();
        items.add(new SettingsAboutModel("App", getString(R.string.app_name)));
        items.add(new SettingsAboutModel(getString(R.string.version), CommonUtility.appVersion(mContext)));
        items.add(new SettingsAboutModel(getString(R.string.about_uname), username));
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_about);
        // mContext must be set before init runs, because building the rows reads preferences and
        // the app version through it.
        mContext = this;
        init();
    }

    private String uName() {
        return SAPreferences.readString(mContext, "user_name");
    }

    /**
     * initialize all the views
     */

    private void init() {
        backButton = findViewById(R.id.image_button_back);
        backButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_about);
        recyclerView.setAdapter(new SettingsAboutAdapter(getMembersArrayList()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.image_button_back:
                this.finish();
                break;

        }
    }
}
