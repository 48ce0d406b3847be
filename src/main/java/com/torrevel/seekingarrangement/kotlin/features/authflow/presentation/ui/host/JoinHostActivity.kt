/*
 * Hosts the join flow's screens in a navigation host and ties them to two shared view models.
 * onCreate wires the nav controller and header, passes intent extras to JoinFlowViewModel, starts
 * watching PasswordLessViewModel's loader state, and installs back handling. The step number, set
 * through updateProgressStep and stored in JoinFlowViewModel, decides the step bar's visibility
 * and whether back opens the login host or pops one screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.AuthHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class JoinHostActivity : Hilt_JoinHostActivity() {

    lateinit var binding: AuthHostActivityBinding
    private lateinit var navController: NavController
    private val joinFlowViewModel: JoinFlowViewModel by viewModels()
    private val passwordLessViewModel: PasswordLessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthHostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpNavigationController()
        getBundleAndSetAsAutomaticRedirect()
        collectUiState()
        handleBackPress()
    }


    private fun handleBackPress() {
        // Registered with this activity as lifecycle owner and always enabled, so the system back
        // gesture takes the same path as the header arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                actionBackPress()
            }
        })
    }

    private fun navigateToLogin() {

        startActivity(
            Intent(
                this,
                AuthHostActivity::class.java
            )
        )
    }

    private fun getBundleAndSetAsAutomaticRedirect() {
        // Each key falls back to an empty string when its extra is absent; the four values go to
        // the view model together, in the order email, emailToken, captchaValue, googleSsoToken.
        val email = if (intent.hasExtra("email")) intent.getStringExtra("email") else ""
        val captchaValue =
            if (intent.hasExtra("captchaValue")) intent.getStringExtra("captchaValue") else ""
        val emailToken = if (intent.hasExtra("emailToken")) intent.getStringExtra("emailToken") else ""
        val googleSsoToken = if (intent.hasExtra("googleSsoToken")) intent.getStringExtra("googleSsoToken") else ""
        joinFlowViewModel.updateAutomaticRedirectValues(email, emailToken, captchaValue, googleSsoToken)
    }


    private fun setUpNavigationController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController
        binding.header.backArrow.visible()
        binding.tvLabel.visible()
        binding.stepBar.visible()
        binding.header.backArrow.setOnClickListener {
            actionBackPress()
        }
    }


    private fun actionBackPress() {
        // At step 1 back starts AuthHostActivity rather than popping; at step 3, for example, it
        // pops one destination from the nav stack.
        if (joinFlowViewModel.getStepNumber() == 1) {
            navigateToLogin()
        } else {
            this.navController.popBackStack()
        }
    }


    private fun collectUiState() {
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed; Loading shows the loader and every other state hides it.
        this.lifecycleScope.launch {
            passwordLessViewModel.loaderUiState.collect {
                when (it) {
                    is LoaderUiState.Loading -> {
                        binding.seekingLoader.seekingLoader.visible(true)
                    }

                    else -> {
                        binding.seekingLoader.seekingLoader.gone(true)
                    }
                }
            }
        }
    }


    /**
     * Keeps the bar's progress and the view model's step number, which actionBackPress reads, in
     * step. Steps 1 to 4 show bar, label and arrow; step 5 hides bar and label but keeps the
     * arrow; any other value changes progress and step number but leaves visibility as it was.
     */
    fun updateProgressStep(step: Int) {
        binding.stepBar.setProgress(step)
        joinFlowViewModel.setStepNumber(step)
        when (step) {
            1, 2, 3, 4 -> {
                binding.stepBar.visible(true)
                binding.tvLabel.visible(true)
                binding.header.backArrow.visible()
            }

            5 -> {
                binding.stepBar.gone()
                binding.tvLabel.gone()
                binding.header.backArrow.visible()
            }
        }
    }
}
