/*
 * Declares one suspending call that saves a last search for a uid from string key-value pairs and
 * returns a response DTO.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.search.data.models.LastSearchResponseDTO

import java.util.HashMap

interface LastSearchRepository {
    suspend fun saveLastSearch(
        uid: String,
        hashMap: HashMap<String, String>
    ): LastSearchResponseDTO
}
