/*
 * Mutable data class whose fields all have defaults, so it can be built with no arguments and
 * updated in place; isPhotoSendEligible alone starts true.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

data class ChatMessageModel(
    var photoFileURI: String = "",
    var sendPhotoUID: String = "",
    var uploadUrlS3: String = "",
    var checkPhotoStatusUrl: String = "",
    var isPhotoSendEligible: Boolean = true,
    var retryCountPhoto: Int = 0,
    var fromPage: String = "",
    var posMatched: Int = 0,
    var isExistedCovId: Boolean = false,
    var isHideDeletePosition: Int = 0,
    var isFetchUserConversation: Boolean = false
)
