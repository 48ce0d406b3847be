/*
 * Sets up a screen that hosts a navigation host fragment. onCreate inflates the view-binding
 * layout and sets it as content, then looks up the NavHostFragment by the binding's container id
 * and keeps its NavController. The lookup must come after setContentView, because the fragment
 * only exists once the layout is attached.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.activities

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.databinding.ActivityMenuRestrictionInfoHostBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MenuRestrictionInfoHostActivity : Hilt_MenuRestrictionInfoHostActivity() {

    private lateinit var binding: ActivityMenuRestrictionInfoHostBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuRestrictionInfoHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialise()
    }

    private fun initialise() {
        setUpNavigation()
    }

    private fun setUpNavigation() {
        // The cast throws if the container holds no fragment or one that is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        navController = navHostFragment.navController
    }

}
