/*
 * Implements SeekingRepository as a thin pass-through to SaService for saving filters and for
 * liking, blocking or disliking another member's profile. Each method is suspend, keeps no state,
 * adds no mapping and lets any exception from the service reach the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.LikeDislikeResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingProfileBlockResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingSaveFiltersResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository

import java.util.HashMap

import javax.inject.Inject

class SeekingRepositoryImpl @Inject constructor(
    private val saService: SaService
) : SeekingRepository {
    override suspend fun saveSeekingFilters(
        uid: String,
        params: HashMap<String, Any>
    ): SeekingSaveFiltersResponse {
        return saService.saveSeekingFilters(uid,params)
    }

    /**
     * uid goes before memberUid here and in the service call; swapping them would send the wrong
     * pair.
     */
    override suspend fun likeSeekingProfile(
        uid: String,
        memberUid: String
    ): LikeDislikeResponse {
        return saService.likeSeekingProfile(uid, memberUid)
    }

    override suspend fun seekingProfileBlock(
        uid: String,
        memberUid: String
    ): SeekingProfileBlockResponse {
        return saService.seekingProfileBlock(uid, memberUid)
    }

    /**
     * uid, from and memberProfileUid are forwarded by position in the same order, so the caller
     * must keep that order.
     */
    override suspend fun dislikeSeekProfile(
        uid: String,
        from: String,
        memberProfileUid: String
    ): LikeDislikeResponse {
        return saService.dislikeSeekProfile(uid, from, memberProfileUid)
    }
}
