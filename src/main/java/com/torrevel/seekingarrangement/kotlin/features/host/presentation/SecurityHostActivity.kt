/*
 * Hosts a navigation graph: onCreate inflates the view binding, sets it as content, then finds the
 * nav host fragment in that layout and keeps its controller.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.databinding.ActivitySecurityHostBinding
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SecurityHostActivity : Hilt_SecurityHostActivity() {
    private lateinit var binding: ActivitySecurityHostBinding
    /**
     * Set only in setUpNavigation, so reading it before onCreate has run throws.
     */
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()

    }

    private fun initialise() {
        setUpNavigation()
    }

    private fun setUpNavigation() {
        val fragmentManger = supportFragmentManager.findFragmentById(binding.navHostFragment.id)
        // If no fragment has that id, or it is not a NavHostFragment, this cast throws.
        navController = (fragmentManger as NavHostFragment).navController
    }
}
