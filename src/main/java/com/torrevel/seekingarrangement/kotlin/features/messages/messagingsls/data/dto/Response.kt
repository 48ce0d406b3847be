/*
 * Nests the optional Filter inside an inbox filters reply; null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.dto

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter

data class Response(
    val filters: Filter? = null
)
