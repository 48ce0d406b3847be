/*
 * Wraps an optional message string and Response, both null unless supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Data(
    val message: String? = null,
    val response: Response? = null
)
