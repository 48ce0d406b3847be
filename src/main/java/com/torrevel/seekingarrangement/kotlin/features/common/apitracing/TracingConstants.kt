/*
 * String keys that name API traces for profile editing, search, discover, chat, member profiles,
 * the three interest lists and the message listing.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.apitracing

const val EDIT_PROFILE_TRACE = "user_profile_api"

const val SEARCH_TRACE = "search_api"

const val DISCOVER_TRACE = "discover_api"

const val CHAT_TRACE = "chat_api"

const val MEMBER_PROFILE_TRACE = "member_profile_api"

const val INTERESTS_VIEWED_TRACE = "viewed_me_api"

const val INTERESTS_FAV_ME_TRACE = "fav_me_api"

const val INTERESTS_MY_FAV_TRACE = "my_fav_api"

const val MESSAGES_TRACE = "messages_listing_api"
