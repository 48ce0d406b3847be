/*
 * Turns timestamp strings into display text: relative "ago" labels from string resources, chat
 * clock times, several date layouts, and the current UTC timestamp. Inputs are parsed as GMT,
 * while outputs use the device's default zone and locale. Each function builds its own
 * SimpleDateFormat, so no formatter is shared between calls. Parse failures are printed and become
 * a zero epoch or an empty string instead of propagating.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.annotation.SuppressLint
import android.content.Context

import com.torrevel.seekingarrangement.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

const val GMT = "GMT"
const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val DATE_FORMAT_DD_MM_YYYY = "dd-MM-yyyy"
const val DATE_FORMAT_OUTPUT_SIMPLE = "MMM dd, yyyy"
const val DATE_FORMAT_OUTPUT_MMM_D = "MMM d"
const val DATE_FORMAT_FULL_NAME = "MMMM dd, yyyy"
/**
 * A String.format pattern rather than a SimpleDateFormat one; each of the three values is
 * zero-padded to two digits, so 5, 7 and 9 give 05:07:09.
 */
const val TIME_FORMAT = "%02d:%02d:%02d"
const val DATE_FORMAT_DD_MM_YYYY_SS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
const val TIME_FORMANT_HH_MM_A = "hh:mm a"
const val LE_DATE_FORMATTER = "yyyy-MM-dd HH:mm:ss"

@SuppressLint("StringFormatInvalid")
fun getTime(mContext: Context, dateText: String?): String {
    var time: Long = 0

    try {
        // A null dateText, a null parse result or a ParseException leaves time at 0, so the age is
        // measured from the epoch; abs(diff) below also gives a future time the same label as a
        // past one the same distance away.
        val f = dateText?.let { getFormat().parse(it) }
        time = if (f == null) 0 else f.time


    } catch (e: ParseException) {
        e.printStackTrace()

    }

    var now = System.currentTimeMillis()
    val diff = now - time

    val resources = mContext.resources

    val secondsDnominator = 60
    // whole seconds elapsed
    val f = (Math.abs(diff) / 1000).toDouble()

    val m = f / secondsDnominator
    val h = m / secondsDnominator
    val d = h / 24.0
    val y = d / 365.0

    val ago: String
    // Branches run in order, and each one assumes the earlier ones failed. For example, 3 hours
    // gives f 10800, m 180 and h 3, which fails every minute test and lands on the hours label
    // with 3. From 60 to 89 s the label is one minute, and from 90 s up to 45 minutes it is a
    // rounded count (100 s is m 1.67, shown as 2).
    ago = if (f < 2) {
        resources.getString(R.string.time_ago_seconds)
    } else if (f >= 2 && f < 60) {
        "${f.roundToInt()} ${resources.getString(R.string.time_ago_seconds_only)}"
    } else if (f >= 1 * secondsDnominator && f < 1 * secondsDnominator + (secondsDnominator / 2)) {
        resources.getString(R.string.time_ago_minute, 1)
    } else if (m < (secondsDnominator - 15)) {
        resources.getString(R.string.time_ago_minutes, m.roundToInt())
    } else if (m < 90) {
        resources.getString(R.string.time_ago_hour, 1)
    } else if (h < 24) {
        resources.getString(R.string.time_ago_hours, h.roundToInt())
    } else if (h < 24 + 18) {
        resources.getString(R.string.time_ago_day, 1)
    } else if (d < 7) {
        resources.getString(R.string.time_ago_days, d.roundToInt())
    } else if (d <= 13) {
        resources.getString(R.string.time_ago_week, 1)
    } else if (d > 7 && d < 30) {
        resources.getString(R.string.time_ago_weeks, (d / 7).roundToInt())
    } else if (d < 30 + 15) {
        resources.getString(R.string.time_ago_month, 1)
    } else if (d < 365) {
        resources.getString(R.string.time_ago_months, (d / 30).roundToInt())
    } else if (y < 1 + .5) {
        resources.getString(R.string.time_ago_year, 1)
    } else {
        resources.getString(R.string.time_ago_years, y.roundToInt())
    }

    return ago.trim()
}

fun getFormattedTimeForChat(mContext: Context, dateText: String?): String? {
    var time: Long = 0

    try {
        val f = dateText?.let { getFormat().parse(it) }
        time = if (f == null) 0 else f.time


    } catch (e: ParseException) {
        e.printStackTrace()

    }

    var now = System.currentTimeMillis()
    val diff = now - time

    val resources = mContext.resources

    // Unlike getTime, seconds are not truncated here, so 1.9 s still shows the seconds label and
    // 2.0 s switches to the clock time in the default zone.
    val f = Math.abs(diff) / 1000.0
    val ago: String
    ago = if (f >= 2) {
        SimpleDateFormat(TIME_FORMANT_HH_MM_A, Locale.getDefault()).format(Date(time))
    } else {
        resources.getString(R.string.time_ago_seconds)
    }

    return " ${ago}".trim()
}

/**
 * time is epoch milliseconds. Integer 60/12 is 5, so under 5 s gives the seconds label.
 */
fun getTimeMillis(mContext: Context, time: Long): String? {
    val c = Calendar.getInstance()
    val now = System.currentTimeMillis()
    val diff = now - time

    val resources = mContext.resources

    val secondsDnominator = 60
    val f = Math.abs(diff) / 1000.0

    val ago: String

    ago = if (f < secondsDnominator / 12) {
        resources.getString(R.string.time_ago_seconds)
    } else {
        SimpleDateFormat(TIME_FORMANT_HH_MM_A, Locale.getDefault()).format(Date(time))
    }

    return " ${ago}".trim()
}


/**
 * Returns a new GMT formatter with the default locale on each call; parse() stops after the
 * seconds field, so trailing text such as fractional seconds is ignored.
 */
fun getFormat(): SimpleDateFormat {
    val dateFormat = SimpleDateFormat(DATE_FORMAT)
    dateFormat.timeZone = TimeZone.getTimeZone(GMT)
    return dateFormat
}


/**
 * Reads a DATE_FORMAT string as GMT but formats it in the default zone, so an instant late in the
 * GMT day can show the next calendar day; null, empty or unparseable input gives an empty string.
 */
fun formattedDate(input: String?): String {
    var ageGroup = ""
    if (input.isNullOrEmpty()) return ""

    try {
        val inputDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone(GMT)

        val date = inputDateFormat.parse(input) ?: return ""
        val outputDateFormat = SimpleDateFormat(DATE_FORMAT_OUTPUT_SIMPLE, Locale.getDefault())

        ageGroup = outputDateFormat.format(date)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ageGroup
}

fun formattedDateNew(input: String?): String {
    var formattedDate = ""
    if (input.isNullOrEmpty()) return ""

    try {
        val inputDateFormat = SimpleDateFormat(LE_DATE_FORMATTER, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone(GMT)

        val date = inputDateFormat.parse(input) ?: return ""
        val outputDateFormat = SimpleDateFormat(DATE_FORMAT_FULL_NAME, Locale.getDefault())

        formattedDate = outputDateFormat.format(date)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return formattedDate
}

fun returnMonthDate(input: String?): String {
    var ageGroup = ""
    if (input.isNullOrEmpty()) return ""

    try {
        val inputDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone(GMT)

        val date = inputDateFormat.parse(input) ?: return ""
        val outputDateFormat = SimpleDateFormat(DATE_FORMAT_OUTPUT_MMM_D, Locale.getDefault())

        ageGroup = outputDateFormat.format(date)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ageGroup
}

fun getLabelDateFormatting(input: String?): String {
    var ageGroup = ""
    if (input.isNullOrEmpty()) return ""

    try {
        val inputDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone(GMT)

        val date = inputDateFormat.parse(input) ?: return ""
        val outputDateFormat = SimpleDateFormat(
            DATE_FORMAT_DD_MM_YYYY, Locale.getDefault()
        )

        ageGroup = outputDateFormat.format(date)

    } catch (e: Exception) {
        e.printStackTrace()

    }
    return ageGroup
}

fun getCurrentDate(): String {
    val cal = Date()
    // The 'Z' is literal, so UTC must be set. S counts milliseconds, so three literal zeros follow
    // them to fill the six-digit microsecond field (45 ms prints as 045000).
    val format = SimpleDateFormat("$DATE_FORMAT.SSS'000Z'")
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(cal)

}
