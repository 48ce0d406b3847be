/*
 * Declares the domain contract for loading a user's locations, returning the transport DTO from a
 * suspending call.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto

interface UserLocationsRepository {
    suspend fun fetchUserLocations(userUID : String) : UserLocationsDto
}
