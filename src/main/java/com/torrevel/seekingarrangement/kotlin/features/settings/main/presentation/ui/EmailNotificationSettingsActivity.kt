/*
 * Shows the user's email notification preferences as a set of switches and sends each change to
 * SettingsViewModel. On every start the screen asks the view model to fetch the settings if the
 * network is available, and it collects notificationSettingsState. Each emitted model turns off
 * the shimmer placeholder and fills the switches. Only then are the click and checked-change
 * listeners attached. After that, a toggle builds a one-key body and sends it with the stored uid,
 * and the unsubscribe link clears every switch and sends the view model's unsubscribe-all body.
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
import com.torrevel.seekingarrangement.databinding.ActivityEmailSettingsBinding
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
class EmailNotificationSettingsActivity : Hilt_EmailNotificationSettingsActivity(),
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private lateinit var binding: ActivityEmailSettingsBinding
    private lateinit var metaDataModel: MetaDataModel
    private lateinit var userUID: String
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Holds the body built for the most recent switch change and is replaced on each change.
     */
    private var inputBody: HashMap<String, String> = hashMapOf()
    /**
     * Kept so that a new start can cancel the previous collector before launching another.
     */
    private var collectJob: Job? = null
    /**
     * True only while renderState runs; onCheckedChanged checks it to ignore switch changes made
     * by the code rather than the user.
     */
    private var isRendering = false

    private val trackMixpanelEventsViewModel: TrackMixpanelEventsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs on every return to the foreground, so the settings are fetched again and the page view
     * is logged again each time.
     */
    override fun onStart() {
        super.onStart()
        initialize()
        collectUiState()
    }

    private fun collectUiState() {
        // lifecycleScope keeps a launched job alive past onStop, so without this cancel every
        // restart would add another collector.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            settingsViewModel.notificationSettingsState.collect {
                // The render is flagged, so the setChecked calls that fill the switches from the
                // fetched state do not send updates back.
                startStopShimmer(false)
                isRendering = true
                renderState(it)
                isRendering = false
                // Listeners are attached only after the first emission, so switches changed before
                // any state arrives send nothing; later emissions attach the same listener
                // instances again.
                listeners()
            }
        }
    }

    private fun initialize() {
        binding.headerLayout.tvTitle.text =
            this@EmailNotificationSettingsActivity.getString(R.string.email_notifications)
        // This uid is used in every update request.
        userUID = SAPreferences.readString(this@EmailNotificationSettingsActivity, "uid")
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
        // Without a connection no fetch is made, so no state is emitted, the switches stay without
        // listeners and only the snackbar is shown.
        if (CommonUtility.isNetworkAvailable(this@EmailNotificationSettingsActivity)) {
            startStopShimmer(true)
            settingsViewModel.fetchNotificationSettings()
        } else {
            CommonUtility.showSnackBar(
                binding.root,
                this@EmailNotificationSettingsActivity.getString(R.string.check_connection)
            )
        }
        trackMixpanelEventsViewModel.pageViewEvent(
            "Notifications",
            SAPreferences.readString(this@EmailNotificationSettingsActivity, "uid")
        )
    }

    /**
     * The activity itself handles all clicks and switch changes, told apart by view id.
     */
    private fun listeners() {
        binding.headerLayout.buttonBack.setOnClickListener(this)
        binding.swSendsMessage.setOnCheckedChangeListener(this)
        binding.swFav.setOnCheckedChangeListener(this)
        binding.swContent.setOnCheckedChangeListener(this)
        binding.swNews.setOnCheckedChangeListener(this)
        binding.swEvents.setOnCheckedChangeListener(this)
        binding.swOffersNew.setOnCheckedChangeListener(this)
        binding.swVerification.setOnCheckedChangeListener(this)
        binding.swNewmatches.setOnCheckedChangeListener(this)
        binding.swViews.setOnCheckedChangeListener(this)
        binding.tvUnsuball.setOnClickListener(this)
    }

    /**
     * A null field shows as an unchecked switch; otherwise the string is turned into a boolean
     * with convertToBoolean.
     */
    private fun renderState(notificationSettingsModel: NotificationSettingsModel) {
        binding.swSendsMessage.setChecked(notificationSettingsModel.messageEmail?.convertToBoolean() ?: false)
        binding.swViews.setChecked(notificationSettingsModel.profileEmail?.convertToBoolean() ?: false)
        binding.swFav.setChecked(notificationSettingsModel.favoriteEmail?.convertToBoolean() ?: false)
        binding.swOffersNew.setChecked(notificationSettingsModel.offersPromotions?.convertToBoolean() ?: false)
        binding.swNewmatches.setChecked(notificationSettingsModel.newMembersMatches?.convertToBoolean() ?: false)
        binding.swVerification.setChecked(notificationSettingsModel.verificationRequests?.convertToBoolean() ?: false)
        binding.swEvents.setChecked(notificationSettingsModel.specialEvents?.convertToBoolean() ?: false)
        binding.swNews.setChecked(notificationSettingsModel.newsUpdates?.convertToBoolean() ?: false)
        binding.swContent.setChecked(notificationSettingsModel.moderateContentEmail?.convertToBoolean() ?: false)
    }

    /**
     * Maps the switch id to its settings key and sends 1 for on or 0 for off.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        if (isRendering) return
        when (compoundButton?.id) {
            // Example: turning the offers switch off calls getInputBody("offers_promotions", 0).
            R.id.sw_offers_new ->inputBody = CommonFunctions.getInputBody("offers_promotions", if(checked) 1 else 0)
            R.id.sw_events -> inputBody = CommonFunctions.getInputBody("special_events", if(checked) 1 else 0)
            R.id.sw_news -> inputBody = CommonFunctions.getInputBody("news_updates", if(checked) 1 else 0)
            R.id.sw_newmatches -> inputBody = CommonFunctions.getInputBody("new_members_matches", if(checked) 1 else 0)
            R.id.sw_verification -> inputBody = CommonFunctions.getInputBody("verification_requests", if(checked) 1 else 0)
            R.id.sw_content -> inputBody = CommonFunctions.getInputBody("moderate_content_email", if(checked) 1 else 0)
            R.id.sw_views -> inputBody = CommonFunctions.getInputBody("profile_email", if(checked) 1 else 0)
            R.id.sw_fav -> inputBody = CommonFunctions.getInputBody("favorite_email", if(checked) 1 else 0)
            R.id.sw_sends_message -> inputBody = CommonFunctions.getInputBody("message_email", if(checked) 1 else 0)
        }

        // The request is sent after the when block for every change that passes the isRendering
        // check.
        settingsViewModel.updateNotificationSettings(userUID, inputBody)
    }

    /**
     * true hides the content and runs the shimmer while the fetch is pending; false reverses this
     * when state arrives.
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
     * The back button closes the screen; the unsubscribe text turns everything off.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_back -> {
                finish()
            }
            R.id.tv_unsuball -> {
                turnOff()
                // The switches are cleared first, and then a single request carries the view
                // model's unsubscribe-all body.
                settingsViewModel.updateNotificationSettings(userUID, settingsViewModel.unsubscribeAllInput())
            }
        }
    }

    /**
     * isRendering is false here, so once listeners are attached, each switch that was on fires
     * onCheckedChanged and sends its own update before the unsubscribe-all request.
     */
    private fun turnOff() {
        binding.swSendsMessage.setChecked(false)
        binding.swNews.setChecked(false)
        binding.swEvents.setChecked(false)
        binding.swFav.setChecked(false)
        binding.swViews.setChecked(false)
        binding.swNewmatches.setChecked(false)
        binding.swContent.setChecked(false)
        binding.swVerification.setChecked(false)
        binding.swOffersNew.setChecked(false)
    }
}
