/*
 * Holds a single metadata string, which defaults to empty when not supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class LikeDislikeDomainModel (
    val metaData: String = ""
)
