package com.torrevel.seekingarrangement.views.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities (the legacy screens and the Hilt entry points that name it).
 */
public class BaseActivity extends AppCompatActivity {
}
