/*
 * Message kinds, each paired with the exact string value used for it, such as "Gif" for GIF.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

enum class MessageTypes(val value: String) {
    TEXT("Text"),
    GIF("Gif"),
    PHOTO("Photo"),
    ABOUT_ME("AboutMe"),
    WHAT_I_AM_SEEKING("WhatIAmSeeking"),
    PROFILE_INFO("ProfileInfo"),
    INDIVIDUAL_PHOTOS("IndividualPhotos")
}
