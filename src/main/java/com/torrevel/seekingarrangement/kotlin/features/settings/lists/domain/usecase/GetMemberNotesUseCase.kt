/*
 * Turns the member-notes query into a cold Flow: Loading, then Success with the mapped list or
 * Error with a message. Each note contributes its member's fields plus the note's own date, and
 * notes without a member are dropped.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase

import com.apollographql.apollo.exception.ApolloException
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.MemberNotesModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository.GetListingsRepository
import com.torrevel.seekingarrangement.type.MemberNoteParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One page of the members I keep notes about: Loading, then Success (null when the answer holds no list) or Error. */
class GetMemberNotesUseCase @Inject constructor(
    private val getListingsRepository: GetListingsRepository
) {
    operator fun invoke(params: MemberNoteParams): Flow<NetworkResponse<List<MemberNotesModel>?>> = flow {
        emit(NetworkResponse.Loading)
        try {
            val data = getListingsRepository.getMemberNotes(params)
            // A note whose member is null is dropped along with any null note, so the list may be
            // shorter than the page.
            emit(NetworkResponse.Success(data?.memberNotes?.data?.mapNotNull { note -> note?.member?.let { m ->
                MemberNotesModel(m.uid.orEmpty(), m.profile_attributes?.username?.firstOrNull()?.value.orEmpty(), m.is_online == true,
                    m.age, m.primary_location?.city, m.profile_pic?.thumb2x, m.profile_attributes?.sex?.firstOrNull()?.value.orEmpty(),
                    (note.updated_at ?: note.created_at)?.toString())
            } }))
        } catch (e: ApolloException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
