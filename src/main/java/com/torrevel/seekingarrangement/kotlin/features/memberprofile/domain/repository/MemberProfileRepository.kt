/*
 * Declares the suspend calls the member-profile use cases make, each keyed by the viewing user's
 * uid and usually the viewed member's id. The profile fetch hands back the raw Apollo response, so
 * callers must check its data themselves. The other calls return plain strings or transfer
 * objects.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository

import com.apollographql.apollo.api.ApolloResponse
import com.torrevel.seekingarrangement.GetMemberProfileQuery
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.GiftSentCountDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.RequestToPrivatePhotoDto
import com.torrevel.seekingarrangement.type.ProfileViewParams

interface MemberProfileRepository {

    suspend fun fetchMemberProfileData(profileViewParams: ProfileViewParams) : ApolloResponse<GetMemberProfileQuery.Data>

    suspend fun registerMemberViewed(uid : String, memberId : String) : String

    suspend fun fetchGiftSentCount(uid : String, memberId : String) : GiftSentCountDto

    suspend fun askToUploadMorePhoto(uid : String, memberId : String) : String

    suspend fun requestAskVerify(uid : String, memberId : String) : String

    /**
     * Unlike the other calls, this one takes its request fields as a loose map rather than a
     * member id.
     */
    suspend fun requestToPrivatePhoto(uid: String, inputBody: HashMap<String, Any>) : RequestToPrivatePhotoDto
}
