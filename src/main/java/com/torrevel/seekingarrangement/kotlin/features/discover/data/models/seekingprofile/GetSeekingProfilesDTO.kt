/*
 * Pairs a status string with the nested Data at the top level; both default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class GetSeekingProfilesDTO(
    val data: Data?=null,
    val status: String?=null
)
