/*
 * Pairs two non-null strings, so both must be given at construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class LastSearch(
    val lastSearch: String,
    val metaData: String
)
