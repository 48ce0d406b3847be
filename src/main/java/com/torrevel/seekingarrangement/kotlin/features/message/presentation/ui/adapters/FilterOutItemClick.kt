/*
 * Callbacks for two kinds of tap on a conversation item, filter-out and image-to-profile, each
 * passing that item's model to the listener.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

interface FilterOutItemClick {

    fun onFilterOutMessageItemTapped(conversation: MemberInfoAndConversationUidModel)

    fun onImageToProfileRedirectionTapped(conversation: MemberInfoAndConversationUidModel)
}
