/*
 * Contract for actions a user takes on another member's profile (block, like, dislike) and for
 * saving search filters. Each call suspends and returns a response model from the data layer.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.LikeDislikeResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingProfileBlockResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingSaveFiltersResponse

interface SeekingRepository {

    suspend fun seekingProfileBlock(uid: String, memberUid: String): SeekingProfileBlockResponse

    suspend fun likeSeekingProfile(uid: String, memberUid: String): LikeDislikeResponse

    /**
     * Unlike likeSeekingProfile, dislike takes an extra from argument alongside the two uids.
     */
    suspend fun dislikeSeekProfile(
        uid: String, from: String, memberProfileUid: String
    ): LikeDislikeResponse

    suspend fun saveSeekingFilters(
        uid: String, params: HashMap<String, Any>
    ): SeekingSaveFiltersResponse
}
