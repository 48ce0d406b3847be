/*
 * Declares top-level compile-time string constants; being const, their values are inlined at each
 * use site, so any code using them must be recompiled after a change.
 */
package com.torrevel.seekingarrangement.kotlin.common

/**
 * Names and values differ here and below, and only the value exists at runtime.
 */
const val IP_SECURE = "isShowKeepMeSecure"
const val UID = "uid"
const val API_KEY = "api_key"

const val API_SECRET = "api_secret"

const val FEKD_CHECK_STATE = "fekd_done"

const val ON_HOLD_NAG = "onhold_nag_closed"

const val ON_HOLD_NAG_IS_SHOWN_ALREADY = "is_shown_already"

const val CF_COUNTRY = "cfCountry"

const val SHOW_ATTRACTIVE_PREMIUM_MODAL = "show_attr_cta"

const val NEW_MESSAGES = "new_messages"

const val NEW_PROFILE = "new_profile"

const val IS_PASSWORD_LESS_USER = "is_password_less_user"

const val HAS_SEEKING_FILTER = "has_seeking_filter"

const val KOTLIN_HOST = "kotlin_host"

const val WEB_PATH_HOST = "webPathUrlTest"

const val BASE_URL_TEST = "baseUrlTest"

const val SEEKING_LOC_APPLIED = "seek_applied_selection"
