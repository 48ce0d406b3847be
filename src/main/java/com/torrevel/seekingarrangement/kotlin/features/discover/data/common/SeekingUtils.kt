/*
 * String and number constants shared by the discover code, including request parameter keys and
 * values.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

const val RIGHT_SWIPE = "right"
const val SWIPE_BLOCKED = "swipe blocked"
const val FIVE = 5
const val HUNDRED = 100
const val EMPTY_URL = "https://empty"
const val isRedirectToLogin = "isRedirectToLogin"
const val PARAM_FROM = "from"
const val PARAM_MEMBER_PROFILE_UID = "member_profile_uid[]"

const val VALUE_DISCOVER_SWIPE = "discover-swipe"
const val SEEKING_MESSAGE = "Seeking - Message"

const val ONE_HUNDRED_SIXTY = 160
