/*
 * Hosts the change-email screens and turns ChangeEmailViewModel's outcome into UI. On success it
 * shows a confirmation snackbar and closes the activity one second later. On error it signs out
 * the Google session, shows a failure snackbar and resets the view model state. Navigation is
 * taken from the layout's NavHostFragment, and collection starts as the last step of onCreate.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ChangeEmailHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ChangeEmailViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(BaseActivity::class)
class ChangeEmailHostActivity : Hilt_ChangeEmailHostActivity() {

    internal lateinit var binding: ChangeEmailHostActivityBinding
    private lateinit var navController: NavController
    internal val googleSsoViewModel: GoogleCredentialsManagerViewModel by viewModels()
    internal val changeEmailViewModel: ChangeEmailViewModel by viewModels()

    companion object {
        // How long the activity stays open after the success snackbar before finish is called.
        const val DELAY_ONE_SEC = 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeEmailHostActivityBinding.inflate(layoutInflater)
        setUpNavigationController()
        setContentView(binding.root)
        collectUiState()
    }

    private fun collectUiState() {
        // Collected in lifecycleScope for the activity's lifetime; Loading and any unlisted state
        // leave the UI unchanged.
        lifecycleScope.launch {
            changeEmailViewModel.emailChangedState.collect { state ->
                when (state) {
                    is CommonUiState.Loading -> {}
                    is CommonUiState.Success -> {
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            getString(R.string.email_changed_successfully),
                            BarType.SUCCESS
                        )
                        // The collector suspends here, so the snackbar stays visible for one
                        // second before the activity closes.
                        delay(DELAY_ONE_SEC)
                        finish()
                    }

                    is CommonUiState.Error -> {
                        // The sign-out happens before the message is shown, and the reset at the
                        // end moves the view model out of Error.
                        googleSsoViewModel.signOut()
                        CommonFunctions.seekingSnackBar(
                            binding.root,
                            getString(R.string.email_not_updated_message),
                            BarType.ERROR
                        )
                        changeEmailViewModel.resetUiState()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setUpNavigationController() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController
    }
}
