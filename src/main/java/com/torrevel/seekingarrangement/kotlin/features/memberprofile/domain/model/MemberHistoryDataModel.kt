/*
 * Holds one history entry: an image resource id, two labels and a flag for whether a conversation
 * is available.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class MemberHistoryDataModel(
    var imageResId: Int = 0,
    var label: String = "",
    var infoLabel: String = "",
    var isConversationAvailable: Boolean = false
)
