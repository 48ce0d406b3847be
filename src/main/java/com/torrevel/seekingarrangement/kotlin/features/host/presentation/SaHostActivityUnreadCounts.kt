/*
 * Collects unread count states and, for any state other than None, logs the message and interest
 * counts and passes both to the activity's updateBadgeCounts.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCounts
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SaHostActivityUnreadCounts(private val activity: SaHostActivity): FlowCollector<UnreadCounts> {

    override suspend fun emit(value: UnreadCounts) {

        if (value != UnreadCounts.None) {

            // Precondition: every value other than None must be BadgeCounts, because this cast
            // throws ClassCastException for any other subtype.
            val counts = value as UnreadCounts.BadgeCounts

            Timber.i("messageUnreadCount=${counts.unreadMessageCount}")
            Timber.i("interestsUnreadCount=${counts.unreadInterestsCount}")

            activity.updateBadgeCounts(
                counts.unreadMessageCount,
                counts.unreadInterestsCount
            )
        }
    }
}
