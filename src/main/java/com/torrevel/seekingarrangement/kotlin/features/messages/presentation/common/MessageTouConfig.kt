package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common

import android.content.Context
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.features.common.models.MessageTouConfig
import java.util.Locale

/**
 * Checks whether [body]:
 * 1) Matches at least one *sensitive keyword* from [messageConfigTOU] using
 *    case-insensitive word boundary regex matching.
 * 2) Does not have a *negative intent keyword* from [messageConfigTOU] before or after
 *    that sensitive keyword, allowing exceptions for safe or expected contexts.
 *
 * Features:
 * - Respects `enabled` flag in the config to skip processing if disabled.
 * - Triggers the alert on:
 *   - First violation
 *   - Every 5th violation thereafter (5, 10, 15, ...)
 *
 * Preferences:
 * - Reads and increments the count using SAPreferences with key `"tou_violation_counter"`.
 *
 * @param body The message content to evaluate.
 * @param messageConfigTOU The config including keyword rules.
 * @param context Android context used for preference access.
 * @return `true` if the message should be flagged for violating TOU based on keyword match and repeat rules.
 */
fun isTOUViolationMessage(body: String, messageConfigTOU: MessageTouConfig?, context: Context): Boolean {
    /**
     * Exit early if the rules has `enabled` set to false, or the message is empty.
     */
    if (messageConfigTOU?.enabled == false || body.isBlank()) return false

    // Convert message to lower case safely
    val lowerBody = body.lowercase(Locale.getDefault())

    // Alternation of all escaped negative intent keywords, e.g. "a|b|c"
    val negativeRegex = messageConfigTOU?.negative_intent_keywords?.joinToString("|") { Regex.escape(it) }

    /**
     * This applies word boundary to each keyword to prevent false matches on substrings.
     * For example: Say keyword is `child` will match the exact word only. These will be flagged: `child` `"child!"` `"child."`
     * However these won't: `childhood` `children` `childcare` `"childlike"`
     */
    val hasViolation = messageConfigTOU?.sensitive_keywords?.any { keyword ->
        val wordBoundaryRegex = Regex("\\b${Regex.escape(keyword)}\\b", RegexOption.IGNORE_CASE)
        // Both checks run on the lowercased text. A keyword counts only if no negative keyword
        // sits before or after it on the same line, since the dot in the pattern stops at line
        // breaks. A null or empty negative list turns this exception off.
        wordBoundaryRegex.containsMatchIn(lowerBody) &&
                (negativeRegex.isNullOrEmpty() || !Regex(
                    "\\b($negativeRegex)\\b.*\\b${
                        Regex.escape(keyword)
                    }\\b|" +
                            "\\b${
                                Regex.escape(keyword)
                            }\\b.*\\b($negativeRegex)\\b",
                    RegexOption.IGNORE_CASE
                ).containsMatchIn(lowerBody))
    } ?: false

    /**
     * If there is a match, increase the counter and check if the counter value needs to lead
     * to a user notification
     */
    if (hasViolation) {
        // The counter persists across messages, grows only on violations, and is never reset here.
        val currentCount = SAPreferences.readInt(context, "tou_violation_counter") + 1
        SAPreferences.putInteger(context, "tou_violation_counter", currentCount)
        // Counts 1, 5, 10 and 15 alert; 2 to 4 and 6 to 9 are still counted but return false.
        return currentCount == 1 || currentCount % 5 == 0
    }

    // A null config or null keyword list also ends here without touching the counter.
    return false
}
