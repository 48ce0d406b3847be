/*
 * Uses the same countdown logic as the complete-profile timer, with the same HTML text and the
 * same start-or-stop toggle, but keeps its own file-level timer. The two countdowns can therefore
 * run or stop independently. This version does not log.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.getFormat
import java.util.concurrent.TimeUnit

/**
 * Set only by startTimerEditProfile and cleared by stopCountdownEditProfile; a null value means
 * the next start call begins a countdown.
 */
private var countDownTimerEditProfile: CountDownTimer? = null

fun startTimerEditProfile(
    textView: TextView,
    mContext: Context,
    timeLeft: String
) {
    if(countDownTimerEditProfile == null){
        try {
            // An unparseable string throws into the catch. A null parse result gives endTime 0, so
            // the timer finishes at once and clears itself.
            val endTime = getFormat().parse(timeLeft)?.time ?: 0
            val currentTime = System.currentTimeMillis()
            val timeDifferenceMillis = endTime - currentTime

            countDownTimerEditProfile = object : CountDownTimer(timeDifferenceMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Calculate hours, minutes, and seconds from milliseconds
                    val formattedTime = getMilliSecondTime(millisUntilFinished).getFormattedTime(mContext)
                    textView.text = HtmlCompat.fromHtml(formattedTime, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                override fun onFinish() {
                    // Stop the countdown when the timer finishes
                    stopCountdownEditProfile()
                }

                private fun String.getFormattedTime(mContext: Context): String {
                    val title = "<font color=#001025>${mContext.getString(R.string.complete_now_for_a)}</font>"
                    val free = " <font color=#001025> <b>${mContext.getString(R.string.free)}</b> </font>"
                    val boostFree = " <font color=#001025> <b>${mContext.getString(R.string.boost_free)}" + "</b></font> "
                    // The leading non-breaking spaces keep a gap before the red time, because HTML
                    // collapses ordinary spaces.
                    val timeLeft = "<font color=#FF4A4A> <b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;$this</b> </font>"
                    return "$title" + free + boostFree + timeLeft
                }

                // Each part is the remainder after the larger unit is removed, and hours can
                // exceed 24. For example, 61,000 ms gives "00:01:01".
                private fun getMilliSecondTime(millis: Long): String {
                    val formattedTime = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
                    return formattedTime
                }
            }
            countDownTimerEditProfile?.start()
        } catch (ex: Exception) {
            stopCountdownEditProfile()
        }
    }else{
        // A call made while a countdown is active ends it and does not restart it with the new
        // timeLeft.
        stopCountdownEditProfile()
    }
}

fun stopCountdownEditProfile() {
    countDownTimerEditProfile?.cancel()
    countDownTimerEditProfile = null
}
