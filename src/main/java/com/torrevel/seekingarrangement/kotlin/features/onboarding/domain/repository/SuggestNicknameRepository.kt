/*
 * Declares the one suspend call that fetches a suggested nickname model for a gender string.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.models.NicknameDomainModel

interface SuggestNicknameRepository {
    suspend fun suggestNickName(gender: String): NicknameDomainModel
}
