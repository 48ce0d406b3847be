/*
 * Hosts the boost purchase navigation flow and picks its first screen from the launching intent.
 * onCreate inflates the binding and then, in order, registers a back handler that finishes the
 * activity, builds the boost nav graph, and copies an optional "source" extra into the
 * activity-scoped PurchaseBoostsViewModel. The graph is inflated in code rather than left to the
 * host fragment, so the start destination can be chosen before setGraph is called.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.BoostHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.PurchaseBoostsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BoostHostActivity : Hilt_BoostHostActivity() {
    private lateinit var binding: BoostHostActivityBinding

    private val purchaseBoostViewModel: PurchaseBoostsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BoostHostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()
    }

    private fun initialise() {
        backPressed()
        setUpNavGraphBasedOnStartDestination()
        // Writes source only when the extra exists. A null string value falls back to "".
        if(intent.hasExtra("source")){
            purchaseBoostViewModel.source = intent.getStringExtra("source") ?: ""
        }
    }

    private fun setUpNavGraphBasedOnStartDestination() {
        // Both missing extras and a missing key yield false, which starts the flow at
        // purchaseBoost.
        val shouldShowActivatePageAtStart = intent.extras?.getBoolean("showActivatePage") ?: false
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainerBoost) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_graph_boost_flow)
        if (shouldShowActivatePageAtStart) navGraph.setStartDestination(R.id.activateBoost)
        else navGraph.setStartDestination(R.id.purchaseBoost)
        // The intent's extras become the arguments of the chosen start destination.
        navController.setGraph(navGraph, intent.extras)

    }

    private fun backPressed() {
        // When this enabled callback handles back, it closes the whole boost activity instead of
        // stepping back one screen.
        val onBackPressedCallback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
