/*
 * Holds the five string fields that describe one analytics event.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion

data class VysionEventModel(
    val eventName: String,
    val component: String,
    val page: String,
    val action: String,
    val extraInfo: String
)
