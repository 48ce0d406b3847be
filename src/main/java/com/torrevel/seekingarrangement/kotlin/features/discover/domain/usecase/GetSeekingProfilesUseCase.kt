/*
 * Turns a query map into a cold flow that first emits Loading and then either a Success holding
 * the discover response mapped to domain models, or an Error. The repository call is wrapped in a
 * performance trace. Mapping goes from Response to SeekingDomainModel: filters arrive untyped and
 * are converted through Gson into FilterData. Each member is mapped with access to the enclosing
 * response, which supplies the badge settings shared by all profiles. HTTP failures are parsed
 * from the error body, and IO failures are reported with the exception message.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.getBadgesList
import com.torrevel.seekingarrangement.kotlin.common.getBoolean
import com.torrevel.seekingarrangement.kotlin.common.getIdVerified
import com.torrevel.seekingarrangement.kotlin.common.getProfilePicUrl
import com.torrevel.seekingarrangement.kotlin.common.getSecondaryLocation
import com.torrevel.seekingarrangement.kotlin.common.getSex
import com.torrevel.seekingarrangement.kotlin.common.getUserName
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.FilterData
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.Response
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.FilterDataDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingProfilesDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.MemberData
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSeekingProfilesUseCase @Inject constructor(
    private val seekingRepository: SeekingProfileRepository
) {

    operator fun invoke(queryMap: HashMap<String, Any>): Flow<NetworkResponse<SeekingDomainModel?>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                /** Time the discover request, START */
                CommonFunctions.startTrace("discover_api")
                // The inner try/finally stops the trace whether the repository returns or throws,
                // and any exception still reaches the outer catch blocks.
                val response = try {
                    seekingRepository.getSeekingProfiles(queryMap)
                } finally {
                    /** Time the discover request, END */
                    CommonFunctions.stopTrace()
                }
                // A missing data or response field gives a Success carrying null, not an Error.
                emit(NetworkResponse.Success(response.data?.response?.toSeekingDomainModel()))
            } catch (e: HttpException) {
                val httpExceptionResponse = e.response()
                val error = CommonFunctions.manipulateErrorJson(
                    httpExceptionResponse?.errorBody(),
                    httpExceptionResponse?.message()
                )
                emit(NetworkResponse.Error(error.toErrorDomain()))
            } catch (e: IOException) {
                // A null localizedMessage falls back to the fixed text. Exceptions other than
                // HttpException and IOException are not caught here and go to the collector.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage
                            ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    private fun Response.toSeekingDomainModel(): SeekingDomainModel {
        val profilesDomainModel =
            this.profiles?.map { it.toDomainModelProfile(this) }
        // getConvertedFilters accepts any value, and only a Map produces parsed filters.
        val filtersDomainModel = this.filters.getConvertedFilters()
        // A null profiles list becomes an empty mutable list, so the domain model always gets a
        // list.
        return SeekingDomainModel(filtersDomainModel, (profilesDomainModel ?: emptyList()).toMutableList())
    }

    private fun Any?.getConvertedFilters(): FilterDataDomainModel {
        return if (this is Map<*, *>) {
            // Writing the map back to JSON lets Gson bind its keys to FilterData fields, including
            // the hyphenated max-age and min-age.
            val responseElement = Gson().toJson(this)
            val filtersData = Gson().fromJson(responseElement, FilterData::class.java)
            FilterDataDomainModel(
                filtersData.city.orEmpty(),
                filtersData.country.orEmpty(),
                filtersData.lat.orEmpty(),
                filtersData.lon.orEmpty(),
                filtersData.`max-age`,
                filtersData.`min-age`,
                filtersData.radius,
                filtersData.region.orEmpty(),
                filtersData.male.getGender(),
                filtersData.female.getGender(),
                filtersData.user_location.orEmpty()
            )
        } else {
            // Null or non-map filters give a default FilterDataDomainModel.
            FilterDataDomainModel()
        }
    }

    private fun MemberData.toDomainModelProfile(response: Response) =
        SeekingProfilesDomainModel(
            age = age.orEmpty(),
            profilePicUrl = profile_pic?.getProfilePicUrl().orEmpty(),
            sex = profile_attributes?.getSex().orEmpty(),
            userName = profile_attributes?.getUserName().orEmpty(),
            photoCount = photos_count.toString(),
            memberUid = uid.toString(),
            badgesList = badges.getBadgesList(
                response.has_verification_badge ?: true,
                response.verification_phase ?: 1
            ),
            isIdVerified = getIdVerified(badges?.identification),
            isOnline = is_online?.getBoolean() ?: false,
            isFounder = badges?.founder?.value ?: false,
            isDiamond = badges?.diamond?.value ?: false,
            isPremiumMember = badges?.premium?.value ?: false,
            location = getSecondaryLocation(
                secondaryLocation = secondary_location,
                primaryLocation = primary_location
            ),
            hasMemberFavoritedUser = !favorited_by.isNullOrEmpty()
        )
}

/**
 * Returns true only for the exact string "1". For example, the number 1, "true" or null all return
 * false.
 */
private fun Any?.getGender(): Boolean {
    return if (this != null && this == "1") {
        true
    } else {
        false
    }
}
