/*
 * Shows an upgrade prompt that this app opens when a message send fails because a limit is
 * reached. The close button, the not-right-now button and the system back gesture all just finish
 * the screen. Upgrade opens the payments screen with a fixed source label and then finishes, so
 * going back from payments skips this prompt.
 */
package com.torrevel.seekingarrangement.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ActivitySendUnlimitedMessagesBinding

class UpgradeToUnlimitedMessageActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivitySendUnlimitedMessagesBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendUnlimitedMessagesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        init()
    }

    private fun init() {
        handleBackPress()
        binding?.imageButtonClose?.setOnClickListener(this)
        binding?.buttonUpgrade?.setOnClickListener(this)
        binding?.buttonNotRightNow?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_button_close,
            R.id.button_not_right_now -> {
                finish()
            }

            R.id.button_upgrade -> {
                val intent = Intent(this@UpgradeToUnlimitedMessageActivity, PaymentsActivity::class.java)
                // The payments screen receives this fixed text under the "source" key whenever it
                // is opened from this prompt.
                intent.putExtra("source", "Free trial limit exceeded - Conversation")
                startActivity(intent)
                // Finishing after the launch removes this prompt from the back stack.
                finish()
            }
        }
    }

    private fun handleBackPress() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        onBackPressedDispatcher.addCallback(this, callback)
    }
}
