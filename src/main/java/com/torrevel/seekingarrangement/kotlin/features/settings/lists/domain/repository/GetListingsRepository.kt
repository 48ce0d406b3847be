/*
 * Declares three suspend fetches for the settings lists, each taking its own params type and
 * returning the generated GraphQL data, which the use cases map to ListingsModel or
 * MemberNotesModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository

import com.torrevel.seekingarrangement.GetHiddenMembersQuery
import com.torrevel.seekingarrangement.GetMemberNotesQuery
import com.torrevel.seekingarrangement.GetPhotoPermissionsQuery
import com.torrevel.seekingarrangement.type.HideParams
import com.torrevel.seekingarrangement.type.MemberNoteParams
import com.torrevel.seekingarrangement.type.PhotoPermissionParams

interface GetListingsRepository {
    suspend fun getHiddenMembers(params: HideParams): GetHiddenMembersQuery.Data?

    suspend fun getMemberNotes(params: MemberNoteParams): GetMemberNotesQuery.Data?

    suspend fun getPhotoPermissions(params: PhotoPermissionParams): GetPhotoPermissionsQuery.Data?
}
