/*
 * Shows one switch for whether weight is visible, loads its value through the settings view model
 * and sends the user's changes back. onCreate inflates the layout. fetchData then hides the
 * content behind a shimmer and requests the notification settings, collectUiState watches the
 * resulting state, and setOnClicks wires the back button and the switch. A state with a non-null
 * isWeightVisible reveals the content and sets the switch, while a null value keeps the shimmer
 * showing. A toggle by the user goes through updateWeightSettings, which informs the profile
 * status view model and posts the new value under setting_hide_weight.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation

import com.torrevel.seekingarrangement.views.activities.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivityChooseWeightSettingsBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class WeightSettingsActivity : Hilt_WeightSettingsActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate; every access uses safe calls, so any call made while it is null does
     * nothing.
     */
    private var mBinding: ActivityChooseWeightSettingsBinding? = null


    /** Context */
    private lateinit var mContext: Context

    //View Models
    private val profileStatusViewModel by viewModels<ProfileStatusViewModel>()
    private val settingsViewModel by viewModels<SettingsViewModel>()
    private val metaDataViewModel by viewModels<MetaDataViewModel>()

    //Init
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChooseWeightSettingsBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        init()
    }

    private fun init() {
        mContext = this

        fetchData()
        collectUiState()
        setOnClicks()
    }

    private fun fetchData() {
        // The shimmer goes up before the request so the settings layout stays hidden until a state
        // with a non-null weight flag arrives.
        showHideShimmer(true)
        settingsViewModel.fetchNotificationSettings()
    }


    private fun showHideShimmer(isShow: Boolean) {
        if (isShow) {
            mBinding?.layWeightSettings?.gone()

            mBinding?.shimmerViewContainer?.apply {
                this.visible()
                this.startShimmer()
            }
        } else {
            mBinding?.layWeightSettings?.visible()

            mBinding?.shimmerViewContainer?.apply {
                this.gone()
                this.stopShimmer()
            }
        }
    }

    private fun collectUiState() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection continues until the activity's lifecycle is
            // destroyed.
            settingsViewModel.notificationSettingsState.collect { notificationSettings ->

                //1. Update UI
                        if (notificationSettings.isWeightVisible != null) {
                            showHideShimmer(false)
                            renderState(notificationSettings.isWeightVisible!!)
                        } else {
                            showHideShimmer(true)
                        }
            }

        }
    }

    private fun renderState(isVisible: Boolean) {
        // The listener is detached while isChecked is set from loaded state, so onCheckedChanged
        // does not fire and post the same value straight back; it is reattached afterwards.
        mBinding?.swVisible?.setOnCheckedChangeListener(null)
        mBinding?.swVisible?.isChecked = isVisible
        mBinding?.swVisible?.setOnCheckedChangeListener(this)

        //Update on Discover page
        profileStatusViewModel.setIsWeightVisible(isVisible)
    }

    private fun setOnClicks() {
        mBinding?.imageButtonBack?.setOnClickListener(this)
        mBinding?.swVisible?.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_button_back -> {
                finish()
            }

        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
       updateWeightSettings()
    }

    private fun updateWeightSettings() {
        // With no binding this reads as false, which ends up posting "1".
        val isChecked = mBinding?.swVisible?.isChecked ?: false

        //Update Discover Page
        profileStatusViewModel.setIsWeightVisible(isChecked)

        val settingsModel = HashMap<String,String>()

        //if Flag = true >> isVisible = false
        val isVisible = if (isChecked) "0" else "1"
        settingsModel["setting_hide_weight"] = isVisible

        settingsViewModel.updateActivitySettings(
            metaDataViewModel.getUserUID(),
            settingsModel
        )
    }

}
