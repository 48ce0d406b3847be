/*
 * Holds the editable state of a member profile in one data class: photos, text answers, three
 * locations, an age range, seeking tags, moderation state, completion figures and a nested profile
 * model.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model.UserLocationModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel

/**
 * Every property has a default, so EditProfileModel() gives a blank instance with empty strings,
 * default locations and null currency values. Properties declared var can be reassigned on the
 * instance, while val properties change only through copy(). copy() is shallow, so a copy shares
 * the same photoList MutableList, and an in-place edit to it shows in both instances.
 */
data class EditProfileModel(
    val metadata: String = "",
    var photoList: MutableList<MemberProfilePhoto> = mutableListOf(),
    val userName: String = "",
    val heading: String = "",
    var primaryLocation: UserLocationModel = UserLocationModel(),
    var secondaryLocation: UserLocationModel = UserLocationModel(),
    var otherLocation: UserLocationModel = UserLocationModel(),
    val height: String = "",
    val weight: String = "",
    val isWeightVisible: Boolean = true,
    val bodyType: String = "",
    val ethnicity: String = "",
    val relationShipStates: String = "",
    val children: String = "",
    val doYouSmoke: String = "",
    val doYouDrink: String = "",
    val education: String = "",
    val occupation: String = "",
    val annualIncome: String = "",
    val netWorth: String = "",
    val aboutMe: String = "",
    val lookingFor: String = "",
    val lookingForTags: String = "",
    val genderPreference: String = "",
    val showMaleWoman: String = "",
    var seekingTags: List<SeekingTagModel> = emptyList(),
    val memberSince: String = "",
    var imgAnnualCurrency: Int? = null,
    var imgNetWorthCurrency: Int? = null,
    var minAge: String = "",
    var maxAge: String = "",
    var inModeration: InModeration = InModeration(),
    var isUsernameEditable: Boolean = false,
    val profileCompletePercentagePCR: Int = 0,
    val profileCompleteStepsPCR: Int = 0,
    val missingData: MissingModel = MissingModel(),
    val viewProfilePCRModel: UserProfileDomainModel = UserProfileDomainModel()
)
