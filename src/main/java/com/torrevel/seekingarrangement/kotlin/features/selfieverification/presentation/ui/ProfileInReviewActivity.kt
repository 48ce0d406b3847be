package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.torrevel.seekingarrangement.databinding.ProfileInReviewActivityBinding
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown while the member's profile is under review after a selfie. Refresh goes back to the main
 * host, which reads the review status again and returns here while it still holds; back is
 * consumed, as on the other blocking screens.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProfileInReviewActivity : Hilt_ProfileInReviewActivity() {

    private lateinit var binding: ProfileInReviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileInReviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.refreshStatus.setOnClickListener {
            startActivity(Intent(this, SaHostActivity::class.java))
            finish()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
