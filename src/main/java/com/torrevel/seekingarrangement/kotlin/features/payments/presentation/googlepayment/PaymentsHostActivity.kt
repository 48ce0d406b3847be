/*
 * Hosts the payments navigation container in an activity that inflates its layout through view
 * binding. It then uses the launch intent's extras to configure the upgrade flow held by the
 * activity-scoped UpgradePackagesViewModel. The source extra also fires a billing page view event
 * that carries the user uid from preferences. Back presses close the whole activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.PaymentsHostActivityBinding
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PaymentsHostActivity : Hilt_PaymentsHostActivity() {

    private lateinit var binding: PaymentsHostActivityBinding
    private lateinit var navController: NavController
    private val upgradePackagesViewModel: UpgradePackagesViewModel by viewModels()
    private val trackMixpanelEventsViewModel: TrackMixpanelEventsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentsHostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view has to be set before initialise runs, because the nav container lookup
        // searches this layout; called earlier, the lookup returns null and the cast fails.
        initialise()
    }

    private fun initialise() {
        backPressed()
        setUpNavGraphBasedOnStartDestination()

        // If user comes from the idv side then we receive is_idv and flag the upgrade flow accordingly.
        if (intent.hasExtra("is_idv")) {
            // Only the presence of the extra is checked, so an is_idv value of false still sets
            // the flag to true.
            upgradePackagesViewModel.setIsIDV(true)
        }

        if (intent.hasExtra("source")) {
            val userUid = SAPreferences.readString(this@PaymentsHostActivity, "uid")

            // A source extra that is present but has a null string value is stored and tracked as
            // an empty string.
            val source = intent.getStringExtra("source") ?: ""
            upgradePackagesViewModel.source = source


            trackMixpanelEventsViewModel.billingPageViewEvent(source, userUid)
        }
    }

    private fun setUpNavGraphBasedOnStartDestination() {
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navContainerPayments) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun backPressed() {
        // Callbacks added later run first, so this always-enabled callback takes each back press
        // and finishes the activity rather than stepping back through navigation destinations.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
