/*
 * Retrofit suspend endpoints: discover search with caller-supplied query parameters, and a
 * saved-search fetch from a URL the caller builds.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.service

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetSeekingProfilesDTO
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.SearchResponseDTO
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchService {


    @GET("search/discover?from=discover-swipe")
    suspend fun getSeekingProfiles(@QueryMap queryMap:HashMap<String,Any>? = HashMap()) : GetSeekingProfilesDTO

    @GET
    suspend fun getSavedSearchList(@Url query : String) : SearchResponseDTO

}
