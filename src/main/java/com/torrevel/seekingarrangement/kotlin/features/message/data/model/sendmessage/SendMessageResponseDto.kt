/*
 * Top-level result of sending a message: status and message strings, optional metadata, and a
 * Response that carries the Message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage

import com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata.MetaData

data class SendMessageResponseDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null,
    val metadata: MetaData? = null
)
