/*
 * Shared string and number constants for the search feature. They cover endpoint paths, query
 * parameter keys and values, sort orders, fragment tags, result codes and filter category keys.
 * SearchParameterUtils uses these keys when it builds query strings.
 */
@file:JvmName("SearchUtilsKt")

package com.torrevel.seekingarrangement.kotlin.features.search.data.common

/**
 * Ends with "&", so a parameter string with no leading separator, like the basic part from
 * SearchParameterUtils, can be appended directly.
 */
const val SEARCH_ENDPOINT = "search?with=featuredMembers&"
const val SEEKING_PROFILE_ENDPOINT = "search/discover?from=discover-swipe"

const val GRID_VIEW = "grid"
const val LIST_VIEW = "list"
const val MOBILE_VIEW = "mobileView"

const val MALE = "male"
const val FEMALE = "female"
const val SEEKING = "seeking"
const val NOT_SEEKING = "not_seeking"
const val SEX = "sex"
const val UNVIEWED = "unviewed"
const val VIEWED = "viewed"
const val FAVORITED = "favorited"
const val FAVORITED_ME = "favoritedme"
const val PREMIUM = "premium"
const val VIEWED_ME = "viewedme"

const val IDV = "idv"
const val SELFIE = "selfie"
const val DIAMOND = "diamond"
const val PHOTOS = "photos"

const val ONLINE = "online"
const val BACKGROUND_CHECK = "background_check"

const val AGE = "age"
const val CITY = "city"
const val COUNTRY = "country"
const val REGION = "region"
const val MAX_AGE = "max-age"
const val MIN_AGE = "min-age"
const val MIN_HEIGHT = "min-height"
const val MAX_HEIGHT = "max-height"
const val MIN_WEIGHT = "min-weight"
const val MAX_WEIGHT = "max-weight"

const val EVERY_ONE = "every_one"
const val MILES = "miles"
const val KM = "Km"
/**
 * 1.6 is close to kilometres per mile (1 / 0.621371 ≈ 1.609), so multiplying 10 by it gives 16.
 */
const val KILOMETERS_TO_MILES_CONVERSION_FACTOR = 1.6

const val PAGE = "page"
const val LIMIT = "limit"
const val SORT_BY = "sortBy"
const val AND_SIGN = "&"
const val EQUAL_SIGN = "="
const val EMPTY = ""
const val COLUMN_COUNT = 2
const val ZERO = 0
const val ONE = 1
const val THREE = 3

/**
 * Sent as the "limit" value on every search built by SearchParameterUtils.
 */
const val DATA_LIMIT = 25
const val IMAGE_URL = "imageUrl"
const val NAME = "name"
const val IS_FAVORITE = "isFav"
const val SOURCE = "source"
const val TAG = "tag"

const val MEMBER_PROFILE = "MemberProfile"
const val MEMBER_UID = "memberUid"
/**
 * The coordinate keys are "lat" and "lon"; their values are sent as parsed doubles.
 */
const val LATITUDE = "lat"
const val LONGITUDE = "lon"
const val Q = "q"
const val USERS = "users/"
const val LOCATION = "location"
const val USER_LOCATION = "user_location"
const val RADIUS = "radius"

/**
 * These strings duplicate the SearchTabs enum values, and the two must stay equal.
 */
const val SORT_BY_NEAREST_LOCATION = "nearest-location"
const val SORT_BY_RECENTLY_ACTIVE = "recently-active"
const val SORT_BY_NEWEST_PROFILE = "newest-profile"

const val NEAREST_FRAGMENT = "NEAREST_FRAGMENT"
const val RECENTLY_ACTIVE_FRAGMENT = "RECENTLY_ACTIVE"
const val NEWEST_FRAGMENT = "NEWEST_FRAGMENT"

const val RESULT_CODE_2 = 2
const val RESULT_CODE_6 = 6
const val RESULT_CODE_20 = 20
const val RESULT_CODE_21 = 21
const val RESULT_CODE_101 = 101

const val collisionType = "collisionType"
const val collisionSource = "collisionSource"

const val DRINKING = "drinking"
const val SMOKING = "smoking"
const val LANGUAGE = "language"
const val EDUCATION = "education"
const val INCOME = "income"
const val NET_WORTH = "net_worth"
const val HAIR_COLOR = "hair_color"
const val BODY_TYPE = "body_type"
const val CHILDREN = "children"
const val ETHNICITY = "ethnicity"
const val RELATIONSHIP_STATUS = "relationship_status"
const val GENDER_PREFERENCE = "gender_preference"

const val Profile_View = "Profile View"
const val COMPONENT = "component"
const val CONVERSATION_ID = "covId"
const val URL = "url"
const val MEMBER_ID = "memberId"
const val LOOKING_FOR_TAGS = "looking_for_tags"
const val LOOKING_FOR_TAGS_EXCLUDE_ONLINE = "looking_for_tags_exclude_online"
const val HIDDEN = "Hidden"
const val SEEKING_TAGS = "seeking_tag"
const val SEEKING_TAGS_EXCLUDE = "seeking_tags_exclud"
/**
 * SEEKING_TAGS_SEARCH and SEEKING_TAGS_SEARCH_EXCLUDE match the literal names that
 * SearchParameterUtils writes with "[]" appended. Changing one means changing the other.
 */
const val SEEKING_TAGS_SEARCH = "seeking_tags_search"

const val SEEKING_TAGS_NEW = "seeking_tags"
const val SEEKING_TAGS_EXCLUDE_NEW = "seeking_tags_exclude"

const val SEEKING_TAGS_SEARCH_EXCLUDE = "looking_for_tags_exclude"
const val ATTRACTIVE = "attractive"
const val LAST_SEARCH = "last_search"
const val SAVED_SEARCH_ENDPOINT = "/savedsearches"
const val SAVE_SEARCH_PARAMS = "searchparams"

const val MAX_LENGTH_FOR_SAVED_SEARCH_RESULT_TEXT = 50

const val START_BRACKETS_SIGN = "["
/**
 * Same charset name as the one passed to URLEncodedUtils.format in SearchParameterUtils.
 */
const val UTF_8 = "utf-8"
