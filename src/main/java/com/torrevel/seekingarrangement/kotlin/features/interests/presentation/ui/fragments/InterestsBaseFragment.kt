package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventModel

/** Maps an interests tab source to the analytics event sent when a profile is opened from it. */
fun getEventName(source: String): VysionEventModel {
    // Matching is exact and case-sensitive; any other source, including a different case, yields
    // the Favorites event.
    return when (source) {
        "Viewed Me" -> {
            VysionEventModel(
                eventName = "interests-viewedMe-viewProfile",
                touName = "Viewed Me",
                touPageTitle = "Viewed me",
                actionType = "click",
                eventDetail = "Viewed Me"
            )
        }
        "Favorited Me" -> {
            VysionEventModel(
                eventName = "interests-favoritedMe",
                touName = "Favorited me",
                touPageTitle = "Favorited me",
                actionType = "click",
                eventDetail = "Favorited Me"
            )
        }
        else -> VysionEventModel(
            eventName = "interests-favorites",
            touName = "Favorites",
            touPageTitle = "Favorites",
            actionType = "click",
            eventDetail = "My Favorites"
        )
    }
}

internal fun collisionSourceData(source: String?): String {
    // Null or unmatched sources map to an empty string; "Favorited Me" is returned as is, not as a
    // tab key.
    return if (source == "Viewed Me") {
        "viewed_me_tab"
    } else if (source == "Favorited Me") {
        "Favorited Me"
    } else {
        ""
    }
}
