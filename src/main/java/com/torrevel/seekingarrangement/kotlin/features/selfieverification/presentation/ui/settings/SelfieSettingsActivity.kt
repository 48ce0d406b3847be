/*
 * Shows a settings screen that reports the user's selfie verification status and lets them start
 * verification. On each resume it shows a shimmer placeholder, hides all four status panels and
 * requests the profile status. A coroutine started once in onCreate collects the resulting states.
 * A success result picks one panel from the verified flag plus locally stored liveness data, while
 * error and login-redirect results only stop the shimmer, with error also showing a snackbar.
 * visibilityState is the only place that toggles panels, and each of its branches sets all four,
 * so at most one panel is ever visible.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SettingsSelfieVerificationContainerBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieHostActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SelfieSettingsActivity : Hilt_SelfieSettingsActivity(), View.OnClickListener {

    /**
     * Set in onCreate before any other setup; every access goes through safe calls, so view work
     * attempted without a binding does nothing.
     */
    private var _binding: SettingsSelfieVerificationContainerBinding? = null

    private val metaDataViewModel: MetaDataViewModel by viewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SettingsSelfieVerificationContainerBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        toolbarTitle()
        onClicks()
        backPressed()
        // The collection is launched in lifecycleScope without a lifecycle-state guard, so it runs
        // until the activity is destroyed, even while it is in the background.
        collectUiState()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate means returning from SelfieHostActivity reloads
        // the status.
        fetchData()
    }

    private fun fetchData() {
        // Showing the shimmer also hides every panel, so a stale result is not shown while
        // loading.
        showHideShimmer(true)
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    private fun collectUiState() {
        lifecycleScope.launch {
            // States falling into the else branch leave the shimmer and panels as they are.
            profileStatusViewModel.userProfileStatus.collect { state ->
                when (state) {
                    is ProfileStatusViewModel.UserProfileStatusDataState.Success -> {
                        showHideShimmer(false)
                        val selfieVerified = state.data.selfieVerified
                        updateLayout(selfieVerified)
                    }

                    is ProfileStatusViewModel.UserProfileStatusDataState.Error -> {
                        // The panels stay hidden after an error because fetchData already hid
                        // them; only the shimmer is removed.
                        _binding?.root?.let {
                            CommonFunctions.seekingSnackBar(
                                it,
                                getString(R.string.error_occurred_fetch_selfie_status),
                                BarType.ERROR
                            )
                        }
                        showHideShimmer(false)

                    }

                    is ProfileStatusViewModel.UserProfileStatusDataState.RedirectToLogin -> {
                        showHideShimmer(false)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Hiding the shimmer does not bring back any panel; a panel reappears only when updateLayout
     * runs on success.
     */
    fun showHideShimmer(show: Boolean) {
        if (show) {
            _binding?.shimmerViewContainer?.visible()
            visibilityState(SelfieContainerState.ALL_GONE)
        } else {
            _binding?.shimmerViewContainer?.gone()

        }


    }

    /**
     * Checks run in this order: verified gives SELFIE_VERIFIED whatever the liveness data says. If
     * unverified, max_attempt true gives COOL_DOWN_PERIOD. Otherwise, status "Approved" with
     * match_compare_faces false gives UPLOAD_NEW_PHOTO. Anything else, including missing liveness
     * data, gives PROCESS_SELFIE.
     */
    fun updateLayout(isSelfieVerified: Boolean) {
        try {
            if (isSelfieVerified) {
                visibilityState(SelfieContainerState.SELFIE_VERIFIED)
            } else {
                val livenessData = metaDataViewModel.getLivenessData()
                if (livenessData?.max_attempt == true) {
                    visibilityState(SelfieContainerState.COOL_DOWN_PERIOD)
                } else {
                    // Only an explicit false counts here, so a null match_compare_faces falls
                    // through to PROCESS_SELFIE.
                    if (livenessData?.status == "Approved" && livenessData.match_compare_faces == false)
                        visibilityState(SelfieContainerState.UPLOAD_NEW_PHOTO)
                    else
                        visibilityState(SelfieContainerState.PROCESS_SELFIE)
                }
            }
        } catch (exception: Exception) {
            // Any exception while reading the liveness data falls back to the start-verification
            // panel.
            visibilityState(SelfieContainerState.PROCESS_SELFIE)
        }
    }


    private fun onClicks() {
        // Both buttons route to this activity's onClick, which dispatches on view id.
        _binding?.headerLayout?.buttonBack?.setOnClickListener(this)
        _binding?.selfieProcessLayout?.startSelfieVerification?.setOnClickListener(this)
    }


    private fun toolbarTitle() {
        _binding?.headerLayout?.tvTitle?.text = getString(R.string.selfie_verification_label)
    }

    private fun popBack() {
        finish()
    }

    private fun backPressed() {
        // An always-enabled callback makes the system back gesture finish the screen, the same as
        // the toolbar back button.
        val backPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        }
        // Passing the activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressed)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_back -> {
                popBack()
            }

            // This screen is not finished, so returning from the host triggers onResume and a
            // fresh status fetch.
            R.id.startSelfieVerification -> {
                startActivity(
                    Intent(
                        this@SelfieSettingsActivity, SelfieHostActivity::class.java
                    )
                )
            }

            else -> {

            }
        }
    }

    private fun visibilityState(value: SelfieContainerState) {
        when (value) {
            SelfieContainerState.SELFIE_VERIFIED -> {
                _binding?.let {
                    it.selfieVerifiedLayout.root.visible()
                    it.selfieProcessLayout.root.gone()
                    it.uploadNewPhotoLayout.root.gone()
                    it.tryAgainLayout.root.gone()
                }
            }

            SelfieContainerState.PROCESS_SELFIE -> {
                _binding?.let {
                    it.selfieVerifiedLayout.root.gone()
                    it.selfieProcessLayout.root.visible()
                    it.uploadNewPhotoLayout.root.gone()
                    it.tryAgainLayout.root.gone()
                }
            }

            SelfieContainerState.UPLOAD_NEW_PHOTO -> {
                _binding?.let {
                    it.selfieVerifiedLayout.root.gone()
                    it.selfieProcessLayout.root.gone()
                    it.uploadNewPhotoLayout.root.visible()
                    it.tryAgainLayout.root.gone()
                }
            }

            SelfieContainerState.COOL_DOWN_PERIOD -> {
                _binding?.let {
                    it.selfieVerifiedLayout.root.gone()
                    it.selfieProcessLayout.root.gone()
                    it.uploadNewPhotoLayout.root.gone()
                    it.tryAgainLayout.root.visible()

                }
            }

            SelfieContainerState.ALL_GONE -> {
                _binding?.let {
                    it.selfieVerifiedLayout.root.gone()
                    it.selfieProcessLayout.root.gone()
                    it.uploadNewPhotoLayout.root.gone()
                    it.tryAgainLayout.root.gone()

                }
            }

        }
    }

    enum class SelfieContainerState {

        SELFIE_VERIFIED,
        PROCESS_SELFIE,
        UPLOAD_NEW_PHOTO,
        COOL_DOWN_PERIOD,
        /**
         * Used only while loading, through showHideShimmer(true).
         */
        ALL_GONE

    }


}
