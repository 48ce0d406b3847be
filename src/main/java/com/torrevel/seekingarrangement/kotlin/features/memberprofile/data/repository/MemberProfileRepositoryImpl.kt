/*
 * Serves member-profile data by handing each call to one of two injected clients. The profile
 * itself comes from a GraphQL query through Apollo, while verification, private-photo,
 * photo-upload, gift-count and profile-view requests go to SaService. No method converts, caches
 * or catches anything, so callers get results exactly as the clients return them, and any thrown
 * exception reaches them unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.torrevel.seekingarrangement.GetMemberProfileQuery
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.GiftSentCountDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.RequestToPrivatePhotoDto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.type.ProfileViewParams
import javax.inject.Inject

/**
 * Implementation of the [MemberProfileRepository].
 */
class MemberProfileRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    private val saService: SaService
) : MemberProfileRepository {

    override suspend fun fetchMemberProfileData(profileViewParams: ProfileViewParams): ApolloResponse<GetMemberProfileQuery.Data> {
        // The raw ApolloResponse is returned, so callers must check both its data and its errors.
        return apolloClient.query(GetMemberProfileQuery(profileViewParams)).execute()
    }

    override suspend fun requestAskVerify(
        uid: String,
        memberId: String
    ): String {
        return saService.requestAskVerify(uid, memberId)
    }

    override suspend fun requestToPrivatePhoto(
        uid: String,
        inputBody: HashMap<String, Any>
    ): RequestToPrivatePhotoDto {
        // The request body map is passed along unchanged, so its keys are set by the caller.
        return saService.requestToPrivatePhotos(uid, inputBody)
    }

    override suspend fun askToUploadMorePhoto(
        uid: String,
        memberId: String
    ): String {
        return saService.askToUploadMorePhoto(uid, memberId)
    }

    override suspend fun fetchGiftSentCount(
        uid: String,
        memberId: String
    ): GiftSentCountDto {
        // Returns the DTO itself; no mapping to GiftSentCountModel happens here.
        return saService.fetchGiftSentCount(uid, memberId)
    }

    override suspend fun registerMemberViewed(
        uid: String,
        memberId: String
    ): String {
        return saService.registerMemberViewed(uid, memberId)
    }

}
