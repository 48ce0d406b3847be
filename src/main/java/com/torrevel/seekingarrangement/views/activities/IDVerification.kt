package com.torrevel.seekingarrangement.views.activities

import android.os.Bundle
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's ID verification: opened with type PENDING_STATUS while a verification is under
 * review (or was denied), and REDIRECT_STATUS when the member is to verify with a photo ID. The ID
 * check itself is the verification provider's, outside the app; this screen tells the member where
 * it stands.
 */
@AndroidEntryPoint(BaseActivity::class)
class IDVerification : Hilt_IDVerification() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_verification)
        val pending = intent.getStringExtra("type") == Constants.PENDING_STATUS
        findViewById<TextView>(R.id.tv_idv_description).setText(
            if (pending) R.string.idv_pending_description else R.string.idv_redirect_description
        )
        findViewById<android.view.View>(R.id.button_close).setOnClickListener { finish() }
    }
}
