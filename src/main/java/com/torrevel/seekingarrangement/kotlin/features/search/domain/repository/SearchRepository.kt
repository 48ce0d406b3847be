/*
 * Declares one suspending call that runs a query string and returns a search response DTO.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.search.data.models.SearchResponseDTO

interface SearchRepository {

    suspend fun searchData(query: String): SearchResponseDTO
}
