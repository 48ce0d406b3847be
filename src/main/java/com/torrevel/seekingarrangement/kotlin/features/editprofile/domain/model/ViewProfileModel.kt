/*
 * Pairs a mutable list of untyped profile items with a user profile model; they default to an
 * empty list and a default-constructed model.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel

data class ViewProfileModel(
     val viewProfileData:MutableList<Any> = mutableListOf(),
     val viewProfilePCRModel: UserProfileDomainModel = UserProfileDomainModel(),
)
