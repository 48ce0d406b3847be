/*
 * An immutable holder for one metadata string that defaults to empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class SearchSaveDomainModel (
    val metaData: String = ""
)
