/*
 * Pairs a filter model with a mutable profile list, and each default construction creates a new
 * empty list.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class SeekingDomainModel (
    var filters: FilterDataDomainModel = FilterDataDomainModel(),
    var profiles: MutableList<SeekingProfilesDomainModel> = arrayListOf(),
)
