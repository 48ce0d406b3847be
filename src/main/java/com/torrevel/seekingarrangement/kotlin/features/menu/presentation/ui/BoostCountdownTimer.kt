/*
 * Counts a profile boost down once per second and writes the remaining time as
 * hours:minutes:seconds into the menu fragment's boost button. On finish it shows the boost layout
 * and calls boostShow for approved or premium users, hides the layout for everyone else, and then
 * tells the fragment to stop the countdown. It reads the fragment's binding and metadata view
 * model directly, so those members must stay reachable from this class.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostCountdownTimer(milliSecFuture: Long, private val fragment: MenuFragment) : CountDownTimer(milliSecFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // viewLifecycleOwner throws while the fragment has no view, so ticks are dropped once it
        // is detached or its view is gone.
        if (fragment.context == null || fragment.view == null) return

        // Each field is what remains after removing the larger units. For example, 3,725,000 ms
        // gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, which formats as
        // 01:02:05.
        val hms = String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millisUntilFinished
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )

        fragment.viewLifecycleOwner.lifecycleScope.launch {

            withContext(Dispatchers.Main) {//execute in UI thread

                fragment._binding?.btBoostProf?.text =
                    fragment.getString(R.string.boosting_text) + " " + hms
            }
        }
    }

    override fun onFinish() {
        if (fragment.metadataViewModel.isApproved() || fragment.metadataViewModel.isPremium()) {
            fragment._binding?.layBoostProfile?.visible()

            fragment.boostShow()
        } else {
            fragment._binding?.layBoostProfile?.gone()
        }
        fragment.stopCountdown()
    }

}
