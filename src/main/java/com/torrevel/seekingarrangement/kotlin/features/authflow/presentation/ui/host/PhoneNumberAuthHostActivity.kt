/*
 * Hosts the phone-number sign-in flow. onCreate inflates the layout and then wires the navigation
 * host's controller to the shared back arrow. The arrow's behavior depends on the step number held
 * in PhoneNumberFlowViewModel, so that value must be current when the arrow is tapped.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.PhoneNumberAuthHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PhoneNumberFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class PhoneNumberAuthHostActivity : Hilt_PhoneNumberAuthHostActivity() {
    private lateinit var binding: PhoneNumberAuthHostActivityBinding
    private lateinit var navController: NavController
    /**
     * Created by viewModels(), so it is scoped to this activity and any fragment that asks for the
     * activity-scoped view model gets this same instance.
     */
    private val phoneNumberFlowViewModel: PhoneNumberFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneNumberAuthHostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because navContainer and backArrow exist only once the
        // layout is set.
        setUpNavigationController()
    }

    /*
    * @Desc - this method is responsible for navigation host and its respective controller management.
    * */
    private fun setUpNavigationController() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController
        // On the first step the back arrow closes the flow, otherwise it goes one step back
        binding.backArrow.setOnClickListener {
            // Any value other than 1, including 0, pops the back stack.
            when (phoneNumberFlowViewModel.stepNumber) {
                1 -> {
                    finish()
                }
                else -> {
                    navController.popBackStack()
                }
            }
        }
    }
}
