/*
 * Runs each settings-list query once through the Apollo client and returns its data. dataOrThrow
 * throws rather than handing back missing data, so these functions return data or throw even
 * though the type allows null. Failures surface as exceptions for the use cases to catch.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.data.repository

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.GetHiddenMembersQuery
import com.torrevel.seekingarrangement.GetMemberNotesQuery
import com.torrevel.seekingarrangement.GetPhotoPermissionsQuery
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository.GetListingsRepository
import com.torrevel.seekingarrangement.type.HideParams
import com.torrevel.seekingarrangement.type.MemberNoteParams
import com.torrevel.seekingarrangement.type.PhotoPermissionParams

/** The three settings lists through GraphQL. */
class GetListingsRepositoryImpl(private val apolloClient: ApolloClient) : GetListingsRepository {
    override suspend fun getHiddenMembers(params: HideParams): GetHiddenMembersQuery.Data? =
        apolloClient.query(GetHiddenMembersQuery(params)).execute().dataOrThrow()

    /**
     * All three methods follow the same path; only the query type and its params differ.
     */
    override suspend fun getMemberNotes(params: MemberNoteParams): GetMemberNotesQuery.Data? =
        apolloClient.query(GetMemberNotesQuery(params)).execute().dataOrThrow()

    override suspend fun getPhotoPermissions(params: PhotoPermissionParams): GetPhotoPermissionsQuery.Data? =
        apolloClient.query(GetPhotoPermissionsQuery(params)).execute().dataOrThrow()
}
