/*
 * Shows three push-notification switches filled from server settings and sends each toggle back as
 * a one-field update. On every start it reads the stored uid, asks the view model to fetch
 * settings when the network is available, and starts collecting the settings state. Each emission
 * hides the shimmer placeholder, writes the switch values and then attaches the listeners. The
 * back button is wired in that same listener pass, and a toggle posts a single-key body together
 * with the uid read at start.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ActivityPushSettingsBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.convertToBoolean
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.NotificationSettingsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class PushNotificationSettingsActivity : Hilt_PushNotificationSettingsActivity(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {
    private lateinit var binding: ActivityPushSettingsBinding
    private lateinit var metaDataModel: MetaDataModel
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Replaced as a whole on each toggle, so one request carries only the switch that changed.
     */
    private var inputBody: HashMap<String, String> = HashMap()
    private val trackMixpanelEventsViewModel: TrackMixpanelEventsViewModel by viewModels()
    /**
     * Set in initialize on every onStart; onCheckedChanged relies on it being set, which holds
     * because listeners attach only after initialize has run.
     */
    private lateinit var userUID: String
    /**
     * Kept so a later onStart can cancel the previous collector before launching a new one.
     */
    private var collectJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        initialize()
        collectUiState()
    }

    private fun collectUiState() {
        // lifecycleScope lives until the activity is destroyed, so without this cancel each return
        // from the background would stack another collector and render every emission more than
        // once.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            settingsViewModel.notificationSettingsState.collect {
                startStopShimmer(false)
                // Each emission renders while the switches have no listeners, so setting
                // isChecked from server values does not send updates back.
                binding.swViews.setOnCheckedChangeListener(null)
                binding.swFav.setOnCheckedChangeListener(null)
                binding.swSendsMessage.setOnCheckedChangeListener(null)
                renderState(it)
                listeners()
            }
        }
    }

    /**
     * Runs on every onStart, so coming back to the screen fetches the settings again.
     */
    private fun initialize() {
        binding.headerLayout.tvTitle.text = getString(R.string.push_notifications)
        userUID = SAPreferences.readString(this, "uid")
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
        if (CommonUtility.isNetworkAvailable(this)) {
            startStopShimmer(true)
            settingsViewModel.fetchNotificationSettings()
        } else {
            CommonUtility.showSnackBar(binding.root, getString(R.string.check_connection))
        }

        val uid = SAPreferences.readString(this, "uid")
        // Track the page view event
        trackMixpanelEventsViewModel.pageViewEvent("Notifications", uid)
    }

    private fun listeners() {
        binding.headerLayout.buttonBack.setOnClickListener(this)
        binding.swViews.setOnCheckedChangeListener(this)
        binding.swFav.setOnCheckedChangeListener(this)
        binding.swSendsMessage.setOnCheckedChangeListener(this)
    }

    fun renderState(notificationSettingsModel: NotificationSettingsModel) {
        // A null field leaves its switch unchecked; otherwise the server value goes through
        // convertToBoolean.
        binding.swFav.isChecked = notificationSettingsModel.favoriteMobile?.convertToBoolean() ?: false
        binding.swViews.isChecked = notificationSettingsModel.profileMobile?.convertToBoolean() ?: false
        binding.swSendsMessage.isChecked = notificationSettingsModel.messageMobile?.convertToBoolean() ?: false
    }


    /**
     * Checked maps to 1 and unchecked to 0, so turning off the favorites switch builds
     * favorite_mobile mapped to 0.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.sw_fav -> {
                inputBody = CommonFunctions.getInputBody("favorite_mobile", if (isChecked) 1 else 0)
            }
            R.id.sw_views -> {
                inputBody = CommonFunctions.getInputBody("profile_mobile", if (isChecked) 1 else 0)
            }
            R.id.sw_sends_message -> {
                inputBody = CommonFunctions.getInputBody("message_mobile", if (isChecked) 1 else 0)
            }
        }

        // Sent after the when, so an id matching none of the three branches resends the last body
        // built, which starts out empty.
        settingsViewModel.updateNotificationSettings(userUID, inputBody)
    }

    /**
     * true hides the content and runs the shimmer placeholder; false stops the shimmer and shows
     * the content.
     */
    private fun startStopShimmer(show: Boolean) {
        if (show) {
            binding.nvContainer.gone()
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.gone()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.nvContainer.visible()
        }
    }

    /**
     * Only the back button is handled; any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_back -> {
                finish()
            }
        }
    }

}
