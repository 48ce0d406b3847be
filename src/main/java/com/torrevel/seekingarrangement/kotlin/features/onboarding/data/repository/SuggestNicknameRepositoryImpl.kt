/*
 * Supplies nickname suggestions by delegating to SuggestNicknameService and returning its
 * NicknameDomainModel as is; unlike OnboardingRepositoryImpl, it does not go through SaService.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.data.repository

import com.torrevel.seekingarrangement.kotlin.features.onboarding.data.service.SuggestNicknameService
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.models.NicknameDomainModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.SuggestNicknameRepository
import javax.inject.Inject

class SuggestNicknameRepositoryImpl @Inject constructor(
    private val suggestNicknameService: SuggestNicknameService
) : SuggestNicknameRepository {

    /**
     * The gender string is passed on unchecked, and any exception from the service reaches the
     * caller.
     */
    override suspend fun suggestNickName(gender: String): NicknameDomainModel {
        return suggestNicknameService.suggestNickName(gender)
    }

}
