/*
 * Turns the photo-permissions query into a cold Flow: Loading, then Success with the mapped list
 * or Error with a message. Each row is built from the permission's viewer profile with the same
 * field rules as the hidden-members list.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase

import com.apollographql.apollo.exception.ApolloException
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models.ListingsModel
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository.GetListingsRepository
import com.torrevel.seekingarrangement.type.PhotoPermissionParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One page of the members who may see my private photos: Loading, then Success (null when the answer holds no list) or Error. */
class GetPhotoPermissionsUseCase @Inject constructor(
    private val getListingsRepository: GetListingsRepository
) {
    operator fun invoke(params: PhotoPermissionParams): Flow<NetworkResponse<List<ListingsModel>?>> = flow {
        emit(NetworkResponse.Loading)
        try {
            val data = getListingsRepository.getPhotoPermissions(params)
            // The row describes each permission's viewer_profile, the member allowed to see, not
            // the permission itself; a permission without a viewer profile is dropped.
            emit(NetworkResponse.Success(data?.photoPermissions?.data?.mapNotNull { it?.viewer_profile?.let { m ->
                ListingsModel(m.uid.orEmpty(), m.profile_attributes?.username?.firstOrNull()?.value.orEmpty(), m.is_online == true,
                    m.age, m.primary_location?.city, m.profile_pic?.thumb2x, m.profile_attributes?.sex?.firstOrNull()?.value.orEmpty())
            } }))
        } catch (e: ApolloException) {
            // Only ApolloException becomes Error; any other failure ends the flow.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
