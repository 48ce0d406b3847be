/*
 * Shows the saved-card screen, where the add_card button opens NewCardActivity. The activity
 * registers with EventBus in onStart and unregisters in onStop. onEvent only closes the progress
 * dialog, since its switch has no cases. Back navigation calls finish after the default handling.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedCardListActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton add_card;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_card_list);
        mContext = this;
        init();
    }

    private void init() {

        add_card = (ImageButton) findViewById(R.id.add_card);
        setonclicks();
    }

    private void setonclicks() {
        add_card.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_card:
                // NewCardActivity is stacked on top, so backing out of it returns here.
                startActivity(new Intent(mContext, NewCardActivity.class));
                break;
        }
    }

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


    @Subscribe
    public void onEvent(EventBean bean) {
        // The dismissal runs for every event, because the empty switch below handles no key.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
