package com.torrevel.seekingarrangement.kotlin.features.onboarding.data.service

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.models.NicknameDomainModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Suggests a nickname for the given gender: {status, data:{fname, lname, username}}.
 */
interface SuggestNicknameService {

    @GET("nickname/suggest")
    suspend fun suggestNickName(@Query("gender") gender: String): NicknameDomainModel
}
