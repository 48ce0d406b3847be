/*
 * Shows a countdown to a deadline string in a TextView and refreshes it once a second as styled
 * HTML. A single file-level timer is shared by the start and stop functions. Calling start while a
 * timer exists cancels that timer instead of starting a new one, so repeated calls alternate
 * between starting and stopping.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.getFormat
import java.util.concurrent.TimeUnit

/**
 * Holds the one running timer; a null value means no countdown is active.
 */
private var countDownTimerCompleteProfile: CountDownTimer? = null


fun startTimerCompleteProfile(
    textView: TextView,
    mContext: Context,
    timeLeft: String
) {
    if(countDownTimerCompleteProfile == null){
        try {
            // If parse returns null, endTime falls back to 0 and the difference becomes negative.
            // A CountDownTimer with a non-positive length finishes at once, and its onFinish
            // clears this field.
            val endTime = getFormat().parse(timeLeft)?.time ?: 0
            val currentTime = System.currentTimeMillis()
            val timeDifferenceMillis = endTime - currentTime

            // Log the time difference for debugging
            Log.d("TimerCheck", "Time difference for timer: $timeDifferenceMillis ms")

            countDownTimerCompleteProfile = object : CountDownTimer(timeDifferenceMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Calculate hours, minutes, and seconds from milliseconds
                    val formattedTime = getMilliSecondTime(millisUntilFinished).getFormattedTime(mContext)
                    // Log the remaining time every second
                    Log.d("TimerCheck", "Timer tick: $millisUntilFinished ms left")
                    textView.text = HtmlCompat.fromHtml(formattedTime, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                override fun onFinish() {
                    // Stop the countdown when the timer finishes
                    stopCountdownCompleteProfile()
                }

                private fun String.getFormattedTime(mContext: Context): String {
                    val title = "<font color=#001025>${mContext.getString(R.string.complete_now_for_a)}</font>"
                    val free = " <font color=#001025> <b>${mContext.getString(R.string.free)}</b> </font>"
                    val boostFree = " <font color=#001025> <b>${mContext.getString(R.string.boost_free)}" + "</b></font> "
                    // The remaining time is added in red bold after seven non-breaking spaces,
                    // which HTML keeps rather than collapsing.
                    val timeLeft = "<font color=#FF4A4A> <b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;$this</b> </font>"
                    return "$title" + free + boostFree + timeLeft
                }

                // Hours are not capped at 24. For example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min
                // and 3725 − 3720 = 5 s, which is "01:02:05", and 90,000,000 ms gives "25:00:00".
                private fun getMilliSecondTime(millis: Long): String {
                    val formattedTime = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
                    return formattedTime
                }
            }
            countDownTimerCompleteProfile?.start()
        } catch (ex: Exception) {
            // A parse failure or other exception lands here and leaves the field null, so the next
            // call tries again.
            stopCountdownCompleteProfile()
        }
    }else{
        stopCountdownCompleteProfile()
    }
}

/**
 * Cancels any running timer and clears the field, so the next start builds a new timer. With no
 * timer running it only sets the field to null.
 */
fun stopCountdownCompleteProfile() {
    countDownTimerCompleteProfile?.cancel()
    countDownTimerCompleteProfile = null
}
