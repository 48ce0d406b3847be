/*
 * Hosts the selfie verification screens inside a navigation host fragment and stops the system
 * back action from leaving them. onCreate inflates the view binding and sets it as content. It
 * then looks up the NavHostFragment to keep its NavController, and finally registers a back
 * callback that does nothing. The content view must be set before the lookup, because the fragment
 * is found in the support fragment manager by the binding's view id.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.databinding.SelfieHostBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SelfieHostActivity : Hilt_SelfieHostActivity() {

    //================================================================================
    // Properties : Views
    //================================================================================
    private lateinit var binding: SelfieHostBinding

    //================================================================================
    // Properties : Navigation
    //================================================================================
    private lateinit var navController: NavController

    //================================================================================
    // Activity Lifecycle Methods
    //================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfieHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()
        backPressed()
    }

    // =========================================================================
    // Initialisation Functions
    // =========================================================================
    private fun initialise() {
        setUpNavigation()
    }

    private fun setUpNavigation() {
        // The cast expects a NavHostFragment at that id. A missing fragment (null) or any other
        // fragment type makes the cast throw during onCreate.
        navController = (supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment).navController
    }

    //================================================================================
    // Application's Back Stack Controller
    //================================================================================
    private fun backPressed() {
        // Passing true enables the callback from the start, so it takes back presses before the
        // default handling, which would otherwise finish the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed and ignored on this screen
            }
        }
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is dropped when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

}
