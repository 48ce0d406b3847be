/*
 * Pairs an optional message with a nested Response, and both default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class Data(
    val message: String?=null,
    val response: Response?=null
)
