/*
 * Bundles a conversation UID, the other member's profile fields, permission flags and message
 * state into one record. Every property has a default, so an instance can be built with no
 * arguments and then filled in through its var properties.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel

import java.util.HashMap

/**
 * As a data class, equals and hashCode cover every constructor property, including the var ones,
 * so changing a field after storing an instance in a hash-based collection breaks lookups.
 * Defaults are evaluated per construction, so each instance gets its own map and RedShieldModel,
 * but copy() shares both with the original.
 */
data class MemberInfoAndConversationUidModel(
    var conversationUID: String = "",
    var memberUID: String = "",
    val username: String = "",
    var location: String = "",
    val lastMessage: String = "",
    val lastMessageUid: String = "",
    val profilePic: String= "",
    val isOnline: Boolean = false,
    val founder: Boolean = false,
    val isPremiumMember: Boolean = false,
    val isDiamondMember: Boolean = false,
    val yourTurn: Boolean = false,
    val isVerified: Boolean = false,
    val age: String = "",
    val fromPage: String = "",
    val isMale: Boolean = false,
    var isFromOtherScreen: Boolean = false,
    var messageType: String = "",
    var isMessagePurged: Boolean = false,
    var messagePurgedAge: Int = 0,
    var isDeleted: Boolean = false,
    var isBlocked: Boolean = false,
    var isReportedOrBlocked: Boolean = false,
    var isHidden: Boolean = false,
    var isInteractDeniedReason: Boolean = false,
    var interactDeniedReason: String = "",
    var isComposeMessageDeniedReason: Boolean = false,
    var composeMessageDeniedReason: String = "",
    var isVideoCallEnable: Boolean = false,
    val videoCallUnableReasonCode: Int = 0,
    val menuDataHashMap: HashMap<Int, String> = HashMap(),
    val metadata: String = "",
    var isUnread: Boolean = false,
    var isArchived: Boolean = false,
    var timeAgo: String = "",
    val badges: List<Int> = listOf<Int>(),

    var redShieldModel: RedShieldModel = RedShieldModel(),
)
