package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui

import android.os.Bundle
import com.torrevel.seekingarrangement.databinding.ActivityAddUpdateMobileHostBinding
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts adding or updating my mobile number: the number screen, then the code check
 * (add_update_mobile_nav_graph). Each screen finishes this activity when it is done or closed.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddUpdateMobileHostActivity : Hilt_AddUpdateMobileHostActivity() {
    private lateinit var binding: ActivityAddUpdateMobileHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUpdateMobileHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
