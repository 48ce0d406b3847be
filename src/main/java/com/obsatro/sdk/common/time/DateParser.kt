package com.obsatro.sdk.common.time

import com.obsatro.sdk.common.functional.orNull
import com.obsatro.sdk.common.functional.toEither
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Util class for converting [Date] into RFC3339 format String and parsing RFC3339 date String into [Date].
 */
public object DateParser {
    private const val DATE_FORMAT_ZONE_FRACTIONAL_SECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
    private const val DATE_FORMAT_ZONE = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val DATE_FORMAT_ZONE_SEPARATE_FRACTIONAL_SECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    private const val DATE_FORMAT_ZONE_SEPARATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // Keeps at most three fractional-second digits, so the S field reads milliseconds.
    private fun truncateFraction(date: String): String =
        Regex("""(\.\d{3})\d+""").replace(date) { it.groupValues[1] }

    // Formatters tried in order: literal 'Z' in UTC (with and without fractional seconds),
    // then numeric zone offset (with and without fractional seconds).
    private val listOfFormats: List<DateFormat>
        get() = listOf(
            SimpleDateFormat(
                DATE_FORMAT_ZONE_SEPARATE,
                Locale.US,
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            },
            SimpleDateFormat(
                DATE_FORMAT_ZONE_SEPARATE_FRACTIONAL_SECONDS,
                Locale.getDefault(),
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = true
            },
            SimpleDateFormat(DATE_FORMAT_ZONE, Locale.getDefault()),
            SimpleDateFormat(DATE_FORMAT_ZONE_FRACTIONAL_SECONDS, Locale.getDefault()).apply {
                isLenient = true
            },
        )

    /**
     * Use different date formatters to format.
     *
     * @param date [Date] object.
     * @return RFC3339 String.
     */
    public fun parseRfc3339DateToString(date: Date?): String? =
        date?.let {
            // A new list is built on each call, so no SimpleDateFormat is shared between threads.
            // Formatting a Date does not fail, so the first formatter always wins: UTC, literal
            // 'Z', no fractional seconds.
            listOfFormats.firstNotNullOf { simpleDateFormatter ->
                runCatching {
                    simpleDateFormatter.format(date)
                }.toEither().orNull()
            }
        }

    /**
     * Use different date formatters to parse.
     *
     * @param date Date String in RFC3339 format
     * @return [Date] Object.
     */
    public fun parseRfc3339StringToDate(date: String): Date? {
        // A trailing 'Z' means UTC. Whole seconds are tried first, then the fractional form, and
        // null is returned if both fail.
        return if (date.endsWith("Z")) {
            runCatching {
                SimpleDateFormat(DATE_FORMAT_ZONE_SEPARATE, Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(date)
            }.getOrElse {
                runCatching {
                    SimpleDateFormat(
                        DATE_FORMAT_ZONE_SEPARATE_FRACTIONAL_SECONDS,
                        Locale.getDefault(),
                    ).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                        isLenient = true
                    }.parse(truncateFraction(date))
                }.getOrNull() as Date?
            }
        } else {
            // The last '+' is used if there is one, otherwise the last '-', so the hyphens in the
            // date part are skipped.
            val offsetSeparator = if (date.lastIndexOf('+') == -1) '-' else '+'
            val base = date.substring(0, date.lastIndexOf(offsetSeparator))
            val zone = date.substring(date.lastIndexOf(offsetSeparator))
            // Removes the colon from the offset, e.g. "+05:30" becomes "+0530", which the Z
            // pattern accepts. An offset without ':' makes substring throw, and that is not caught
            // here.
            val zone1 = zone.substring(0, zone.indexOf(':'))
            val zone2 = zone.substring(zone.indexOf(':') + 1)
            val newZone = "$zone1$zone2"
            val newDate = base + newZone

            // The offset in the string sets the zone, so no timeZone is assigned. If both patterns
            // fail, the result is null.
            runCatching {
                SimpleDateFormat(DATE_FORMAT_ZONE, Locale.getDefault()).parse(newDate)
            }.getOrElse {
                runCatching {
                    SimpleDateFormat(DATE_FORMAT_ZONE_FRACTIONAL_SECONDS, Locale.getDefault()).apply {
                        isLenient = true
                    }.parse(truncateFraction(newDate))
                }.getOrNull() as Date?
            }
        }
    }
}
