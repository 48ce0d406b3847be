/*
 * Top-level string constants shared across the app as keys and values; each is a compile-time
 * const, so every use inlines the literal.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.keys

const val USER_UID = "uid"
const val IS_IDV = "is_idv"
const val SOURCE = "source"
const val SHOW_ACTIVATE_PAGE = "showActivatePage"
const val ROUTE_KEY = "route"
const val ROUTE_JOIN = "join"
const val ROUTE_DASHBOARD = "dashboard"
const val LOCATION_PERMISSION_TRY_COUNT = "location_permission_try_count"
const val RED_SHIELD = "RED_SHIELD"
