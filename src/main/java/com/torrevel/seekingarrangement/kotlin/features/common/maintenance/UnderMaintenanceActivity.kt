/*
 * Shows the maintenance screen and keeps the user on it until they tap refresh. onCreate inflates
 * the view binding and sets it as the content, then wires up the refresh button and a back
 * handler. Refresh opens SaHostActivity and finishes this activity, while the back callback
 * consumes every back press.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.maintenance

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.torrevel.seekingarrangement.databinding.UnderMaintenanceLayoutBinding
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class UnderMaintenanceActivity : Hilt_UnderMaintenanceActivity() {
    private lateinit var binding: UnderMaintenanceLayoutBinding
    private val metaDataViewModel: MetaDataViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnderMaintenanceLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding has to be assigned first, because onClicks reads this lateinit field and
        // would throw if it were unset.
        onClicks()
        backPressed()
    }

    private fun onClicks() {
        binding.buttonRefresh.setOnClickListener {
            val intent = Intent(this, SaHostActivity::class.java)
            startActivity(intent)
            // Finishing takes this screen off the back stack, so leaving the host activity does
            // not come back here.
            finish()
        }
    }

    private fun backPressed() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // overrides the default behaviour of closing the activity on back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on this screen.
            }
        })
    }
}
