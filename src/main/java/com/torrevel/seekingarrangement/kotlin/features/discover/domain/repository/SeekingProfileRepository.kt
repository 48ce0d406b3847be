/*
 * Contract for fetching seeking profiles from a mutable key/value query map, suspending until a
 * GetSeekingProfilesDTO is returned.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetSeekingProfilesDTO

interface SeekingProfileRepository {

    suspend fun getSeekingProfiles(queryMap: HashMap<String, Any>): GetSeekingProfilesDTO
}
