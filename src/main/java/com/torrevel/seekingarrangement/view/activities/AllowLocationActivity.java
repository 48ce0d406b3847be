/*
 * Only displays the fragment_location_turned_off layout, with no listeners, state or other logic.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.torrevel.seekingarrangement.R;

public class AllowLocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_location_turned_off);
    }
}
