/*
 * Shows three notification settings on three switches and writes each change back through
 * SettingsViewModel. The collector on notificationSettingsState redraws the switches whenever new
 * settings arrive. fetchNotificationSettings starts the first load after the collector is
 * launched. Each toggle sends a body with one key, together with the member's uid from
 * MetaDataViewModel.
 */
package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The video call settings, opened from the call screen and from the incoming call's "turn off
 * video calls" button: whether video calls are accepted, only from conversed members, and with
 * sound. Each switch saves its own notification setting (videochat_block, videochat_conversed,
 * videochat_sound).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class VideoSettingsActivity : Hilt_VideoSettingsActivity(), CompoundButton.OnCheckedChangeListener {

    private val settingsViewModel: SettingsViewModel by viewModels()
    private val metaDataViewModel: MetaDataViewModel by viewModels()
    private lateinit var swVideoCalls: SwitchCompat
    private lateinit var swConversed: SwitchCompat
    private lateinit var swSound: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_settings)
        swVideoCalls = findViewById(R.id.sw_video_calls)
        swConversed = findViewById(R.id.sw_video_conversed)
        swSound = findViewById(R.id.sw_video_sound)
        findViewById<android.view.View>(R.id.button_back).setOnClickListener { finish() }
        lifecycleScope.launch {
            settingsViewModel.notificationSettingsState.collect { settings ->
                listOf(swVideoCalls, swConversed, swSound).forEach { it.setOnCheckedChangeListener(null) }
                // videochat_block works the other way round: 0 means calls are accepted, so the
                // switch is on.
                swVideoCalls.isChecked = settings.videochatBlock == 0
                swConversed.isChecked = settings.videochatConversed == 1
                swSound.isChecked = settings.videochatSound == 1
                listOf(swVideoCalls, swConversed, swSound).forEach {
                    it.setOnCheckedChangeListener(this@VideoSettingsActivity)
                }
            }
        }
        settingsViewModel.fetchNotificationSettings()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the switch that changed is sent. For example, turning video calls off sends
        // {videochat_block=1}, and turning sound on sends {videochat_sound=1}.
        val inputBody = when (buttonView?.id) {
            R.id.sw_video_calls -> hashMapOf("videochat_block" to if (isChecked) "0" else "1")
            R.id.sw_video_conversed -> hashMapOf("videochat_conversed" to if (isChecked) "1" else "0")
            else -> hashMapOf("videochat_sound" to if (isChecked) "1" else "0")
        }
        settingsViewModel.updateNotificationSettings(metaDataViewModel.getUserUID(), inputBody)
    }
}
