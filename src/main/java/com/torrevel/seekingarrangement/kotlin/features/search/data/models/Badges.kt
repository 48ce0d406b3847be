/*
 * Groups fourteen optional badge models into one container, and each is null when absent. Six of
 * them (facebook, selfie, instagram, linkedin, income and age) share the CommonSocialModel type
 * instead of having their own.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Badges(
    val background_check: BackgroundCheck? = null,
    val college_member: CollegeMember? = null,
    val diamond: Diamond? = null,
    val facebook: CommonSocialModel? = null,
    val selfie: CommonSocialModel? = null,
    val identification: Identification? = null,
    val founder: Founder? = null,
    val instagram: CommonSocialModel? = null,
    val linkedin: CommonSocialModel? = null,
    val income: CommonSocialModel? = null,
    val age: CommonSocialModel? = null,
    val photo: Photo? = null,
    val premium: Premium? = null,
    val social: Social? = null
)
