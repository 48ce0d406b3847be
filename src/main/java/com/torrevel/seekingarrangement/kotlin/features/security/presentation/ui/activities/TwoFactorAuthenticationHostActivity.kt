/*
 * Hosts the two-factor authentication screens in a Navigation component NavHostFragment, with Hilt
 * injection through the generated base class. onCreate inflates the binding and sets it as content
 * before setUpNavigation runs, because the host fragment is only found in the fragment manager
 * once the layout is inflated.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.torrevel.seekingarrangement.databinding.ActivityTwoFactorAuthenticationHostBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class TwoFactorAuthenticationHostActivity : Hilt_TwoFactorAuthenticationHostActivity() {
    private lateinit var binding: ActivityTwoFactorAuthenticationHostBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTwoFactorAuthenticationHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()
    }

    private fun initialise() {
        setUpNavigation()
    }

    private fun setUpNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navHostFragment.navController
    }

}
