/*
 * Wraps a single optional Message, which is null when none is given.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage

data class Response(
    val message: Message? = null
)
