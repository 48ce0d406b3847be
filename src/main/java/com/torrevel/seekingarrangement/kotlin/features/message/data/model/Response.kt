/*
 * Wraps an optional Conversations object, which is null when constructed without one.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Response(
    val conversations: Conversations? = null
)
