package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrevel.seekingarrangement.databinding.VideoCallActivtyBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible

/**
 * The video call screen, opened by the caller from a chat (is_initiator true) and by the callee
 * from the incoming-call notification (is_initiator false, with the caller's signal and ICE
 * servers). The renderers are the WebRTC stand-in, so no media flows; the controls toggle the
 * local microphone and camera state and end the call.
 */
class VideoCallActivityTrickle : AppCompatActivity() {

    private lateinit var binding: VideoCallActivtyBinding
    private var audioMuted = false
    private var videoPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoCallActivtyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCalledUsername.text = intent.getStringExtra("username").orEmpty()
        binding.layMuteSwitch.setOnClickListener {
            audioMuted = !audioMuted
            if (audioMuted) binding.muteAudio.visible() else binding.muteAudio.gone()
        }
        binding.layVideoSwitch.setOnClickListener {
            videoPaused = !videoPaused
            if (videoPaused) binding.pauseVid.visible() else binding.pauseVid.gone()
        }
        binding.laySwitchCam.setOnClickListener { binding.ivCam.rotation = binding.ivCam.rotation + 180f }
        binding.endCall.setOnClickListener { finish() }
    }
}
