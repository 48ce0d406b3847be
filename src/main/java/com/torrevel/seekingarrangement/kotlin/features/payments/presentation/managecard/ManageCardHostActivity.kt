/*
 * Hosts the card management flow: it inflates the view binding, takes the NavController from the
 * NavHostFragment inside navContainer, and then shows the binding's root as its content.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ManageCardHostActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this activity, with BaseActivity named as the base class it extends.
 */
@AndroidEntryPoint(BaseActivity::class)
class ManageCardHostActivity : Hilt_ManageCardHostActivity() {

    private lateinit var binding: ManageCardHostActivityBinding
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageCardHostActivityBinding.inflate(layoutInflater)
        setUpNavigationController()
        setContentView(binding.root)
    }

    private fun setUpNavigationController() {
        // The cast throws if navContainer does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainer)
                    as NavHostFragment
        navController = navHostFragment.navController
    }
}
