/*
 * Carries one read-only metadata string, which is empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class SaveSeekingFiltersDomainModel (
    val metaData: String = ""
)
