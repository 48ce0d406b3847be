/*
 * Shows a countdown in a TextView, updated each second, until a future time parsed from a string,
 * as an HTML message with the time left as HH:MM:SS. One file-level timer is shared by all
 * callers. startTimer does nothing while that timer exists, so a new countdown starts only after
 * stopCountdown runs or the timer finishes. If parsing throws, the exception is swallowed and no
 * timer is created.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.getFormat

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The only timer reference in the file; startTimer and stopCountdown both read and change it.
 */
private var countDownTimer: CountDownTimer? = null

@SuppressLint("SetTextI18n")
fun TextView.startTimer(mContext: Context, timeLeft: String) {
    // A second call while a timer runs is ignored, even for another TextView or another target
    // time.
    if (countDownTimer == null) {
        try {
            val sdf = getFormat()
            val futureDate: Date? = sdf.parse(timeLeft)
            val futureLong = futureDate?.time ?: 0L
            val currentDate = System.currentTimeMillis()
            val leftTime = futureLong-currentDate
            // Counts down from the difference between the parsed time and now, ticking every 1000
            // ms; onTick gets the milliseconds left.
            countDownTimer = object : CountDownTimer(leftTime, 1000) {
                override fun onTick(milliSeconds: Long) {
                    text = HtmlCompat.fromHtml(
                        mContext.getFormattedTime(
                            getMilliSecondTime(
                                milliSeconds
                            )
                        ) ,HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                override fun onFinish() {
                    // Clearing the shared reference lets a later startTimer create a new timer.
                    stopCountdown()
                }
            }
            countDownTimer?.start()
        } catch (e: Exception) {
        }
    }
}
/**
 * Puts the timer value in bold red between localized texts; the result is HTML, not plain text.
 */
private fun Context.getFormattedTime(timerValue: String): String =
    getString(R.string.complete_profile_within) +
            "<font color=#FF4A4A> <b>${timerValue}</b> </font>" + getString(R.string.get_a) +
            " <b>" + getString(R.string.free) + "</b> " + getString(R.string.boost_free)

/**
 * Example: 3,725,000 ms gives 1 hour, 62-60=2 minutes and 3725-3720=5 seconds, so "01:02:05";
 * hours do not wrap, so 90,000,000 ms gives "25:00:00".
 */
private fun getMilliSecondTime(milliSeconds: Long): String {
    val timerValue = String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(milliSeconds),
        TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
        TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
    )
    return timerValue
}
//stopping the timer countdown
fun stopCountdown() {
    countDownTimer?.cancel()
    countDownTimer = null
}
