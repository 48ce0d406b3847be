/*
 * Sealed set of badge display commands: one carries the ImageView to add badges to, and the other
 * two are data-free show and hide signals.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.widget.ImageView

sealed class HandleVerificationBadges {
    data class AddBadgesView(
        val imageView: ImageView
    ) : HandleVerificationBadges()

    object ShowBadgesView : HandleVerificationBadges()
    object HideBadgesView : HandleVerificationBadges()
}
