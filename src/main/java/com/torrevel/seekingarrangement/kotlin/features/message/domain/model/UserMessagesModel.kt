/*
 * Holds one message's data, pairing its text and identifiers with display flags, error text, the
 * other member's profile fields and a nested RedShieldModel, without any behaviour of its own.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel

/**
 * Every property has a default, so an instance can be built with no arguments; the four val
 * properties are fixed once built, while the rest can change later. Since all of them sit in the
 * constructor, the generated equals, hashCode and copy cover every one. The RedShieldModel default
 * runs again at each construction, so each instance gets its own object.
 */
data class UserMessagesModel(
    var messageBody: String = "",
    var messageType: String = "",
    var messageAuthorUID: String = "",
    var messageUID: String = "",
    var conversationUID: String = "",
    var timeAgo: String = "",
    var status: String = "",
    var isSystem: String = "",
    var isSent: Boolean = true,
    var isPhotoLoaderShow: Boolean = false,
    var isMillisSend: Boolean = false,
    var isBlurSend: Boolean = false,
    var isMillisReceived: Boolean = false,
    var isBlurReceived: Boolean = false,
    var isDeleted: Boolean = false,
    var isBlocked: Boolean = false,
    var isReported: Boolean = false,
    var fromPage: String = "",
    var privatePhotoCount: Int = 0,
    var isSender: Boolean = false,
    var errorMessage: String = "",
    var errorMessageDetails: String = "",
    var isDeletedParticipant: Boolean = false,
    var isMemberPrivatePhotoPermission: Boolean = false,
    val profilePic: String = "",
    val memberUsername: String = "",
    val sex: String = "",
    val addSectionFvtPhoto: String = "",
    var isGroupDateShow: Boolean = false,
    var currentDate: String = "",
    var redShieldModel: RedShieldModel = RedShieldModel(),
)
