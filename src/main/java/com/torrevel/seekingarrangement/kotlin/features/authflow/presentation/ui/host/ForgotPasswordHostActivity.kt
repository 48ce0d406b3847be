/*
 * Hosts the forgot-password screens in a navigation host fragment: onCreate sets the lazily
 * inflated layout, then looks up the NavHostFragment by its container id and keeps its controller.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.databinding.ActivityForgotPasswordHostBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ForgotPasswordHostActivity : Hilt_ForgotPasswordHostActivity() {

    private val binding by lazy {
        ActivityForgotPasswordHostBinding.inflate(layoutInflater)
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialise()
    }

    private fun initialise() {

        setUpNavigation()

    }


    /**
     * Runs after setContentView, since the nav host fragment exists only once its container layout
     * is set; the cast throws if another fragment type sits there.
     */
    private fun setUpNavigation() {
        val navHost =
            supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navHost.navController
    }

}
