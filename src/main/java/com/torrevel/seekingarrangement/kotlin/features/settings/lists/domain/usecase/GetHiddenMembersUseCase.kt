/*
 * Turns the hidden-members query into a cold Flow: Loading, then Success with the mapped list or
 * Error with a message. Null rows are dropped, and each remaining member becomes a ListingsModel
 * with empty strings or false for missing values.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase

import com.apollographql.apollo.exception.ApolloException
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.ListingsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository.GetListingsRepository
import com.torrevel.seekingarrangement.type.HideParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One page of the hidden members: Loading, then Success (null when the answer holds no list) or Error. */
class GetHiddenMembersUseCase @Inject constructor(
    private val getListingsRepository: GetListingsRepository
) {
    operator fun invoke(params: HideParams): Flow<NetworkResponse<List<ListingsModel>?>> = flow {
        // Emitted outside the try. Only ApolloException becomes Error; any other failure ends the
        // flow.
        emit(NetworkResponse.Loading)
        try {
            val data = getListingsRepository.getHiddenMembers(params)
            // Only the first username and sex values are used. A member with no username gets name
            // "", a null is_online gives online false, and age, city and photo stay null.
            emit(NetworkResponse.Success(data?.hides?.data?.mapNotNull { it?.let { m ->
                ListingsModel(m.uid.orEmpty(), m.profile_attributes?.username?.firstOrNull()?.value.orEmpty(), m.is_online == true,
                    m.age, m.primary_location?.city, m.profile_pic?.thumb2x, m.profile_attributes?.sex?.firstOrNull()?.value.orEmpty())
            } }))
        } catch (e: ApolloException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
