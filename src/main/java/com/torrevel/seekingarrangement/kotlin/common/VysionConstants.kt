/*
 * Declares top-level compile-time String constants, grouped by comments into components, actions,
 * pages, extra info and event names for the login, join, OTP, search, discover, menu, interests,
 * messages and onboarding screens. Because each is a const val, Kotlin inlines its text wherever
 * it is used, so a changed value reaches only code that is recompiled against it. Nothing here
 * holds state or depends on call order. Several constants share identical text, and Kotlin string
 * equality is case-sensitive, so near-matches such as "Weight" and "weight" are different values.
 */
package com.torrevel.seekingarrangement.kotlin.common

const val COMPONENT_BACK = "Back"
/**
 * Holds the same text as EXTRA_INFO_CONTINUE, so the two cannot be told apart by value alone.
 */
const val COMPONENT_CONTINUE = "Continue"
const val COMPONENT_CHIP_SELECTION = "seekingTagsChips"
const val COMPONENT_GOOGLE = "Google"
/**
 * Same text as PAGE_EMAIL.
 */
const val COMPONENT_EMAIL = "Email"
const val COMPONENT_METHOD = "Method"
const val COMPONENT_MODAL_CLOSE = "X Button"
const val COMPONENT_EDIT = "Email Edit"

const val COMPONENT_EMAIL_V2 = "Email v2"

/**
 * This value is capitalized, while click, view, onFocus and select are lowercase; a case-sensitive
 * match on "abandon" would miss it.
 */
const val ACTION_ABANDON = "Abandon"
const val ACTION_CLICK = "click"
const val ACTION_VIEW = "view"
const val COMPONENT_DATE = "Date Picker"

// Pages
const val PAGE_EMAIL = "Email"
const val PAGE_JOIN = "Join"
const val PAGE_LOGIN = "Login"
const val PAGE_OTP = "OTP"
const val PAGE_BIRTHDATE = "birthdate"
const val ONBOARDING_PAGE = "Onboarding"
const val ONBOARDING_PHOTO_UPLOAD_PAGE = "Onboarding Photo Upload"
const val PHOTO_PREVIEW = "Photo Preview"

//COMPONENTS
const val COMPONENT_GOOGLE_SSO = "Google Sso"
const val COMPONENT_RED_SHIELD = "Red Shield"
const val COMPONENT_BLUE_SHIELD = "Blue Shield"

const val COMPONENT_REPORT_MODAL = "Report User"
const val COMPONENT_VIEWED_PAGE = "Page View"
const val COMPONENT_ACKNOWLEDGE_BUTTON = "Acknowledge Button"

/**
 * Holds exactly the text of EVENT_NAME_JOIN_VIEWED_PAGE, even though it is grouped with
 * components.
 */
const val COMPONENT_PAGE_VIEW = "join-ViewedPage"
const val COMPONENT_JOIN_FROM_LOGIN = "joinFromLogin"

//EXTRA INFO BUTTON
const val EXTRA_INFO_CONTINUE = "Continue"
/**
 * Holds the same "From Login" text as EXTRA_INFO_FROM_LOGIN, so either constant yields an
 * identical string.
 */
const val EXTRA_INFO_EMAIL = "From Login"
const val EXTRA_INFO_EMAIL_EDIT = "Edit email"
const val EXTRA_INFO_FROM_LOGIN = "From Login"
const val EXTRA_INFO_FROM_JOIN = "From Join"
const val EXTRA_INFO_NEED_HELP = "Need help"
const val EXTRA_INFO_DIFF_METHOD = "Different method"
const val EXTRA_INFO_VIEWED_PAGE = "Viewed Page"
const val EXTRA_INFO_CONTINUE_FLOW = "Continue Flow"
const val EXTRA_INFO_NAV_BACK = "Navigation back"

const val EXTRA_DIDNT_GET_CODE = "Didn't get code"

//EVENTS
const val EVENT_NAME_LOGIN_JOIN_TODAY = "login-joinToday"
const val EVENT_NAME_VIEW_CONTINUE_WITH_EMAIL_FROM_LOGIN = "email-ViewedFromLogin"
const val EVENT_NAME_EMAIL_VIEWED_FROM_JOIN = "email-ViewedFromJoin"
const val EVENT_NAME_CONTINUE_WITH_EMAIL_CLICK = "login-ContinueWithEmail-Click"
const val EVENT_NAME_CONTINUE_WITH_EMAIL_ENTRY_CLICK = "join-ContinueAfterEmailEntry-Click"
const val EVENT_NAME_CONTINUE_WITH_GOOGLE = "login-ContinueWithGoogle-Click"
const val EVENT_NAME_LOGIN_WITH_GOOGLE = "login-loginWithGoogle"
const val EVENT_NAME_NEED_HELP_LOG_IN = "login-NeedHelpLoggingIn-Click"
const val EVENT_NAME_LOGIN_WITH_EMAIL_ENTRY_CLICK = "login-ContinueAfterEmailEntry-Click"



//JOIN EVENTS

const val EVENT_NAME_CONTINUE_WITH_EMAIL_V2 =  "join-ContinueWithEmailv2-Click"

/**
 * These three values end in a hyphen, unlike the other event names. Any text placed after one
 * becomes part of the name, so "join-iAm-" followed by X reads "join-iAm-X".
 */
const val EVENT_NAME_I_M_A = "join-iAm-"
const val EVENT_NAME_I_M_INTERESTED_IN = "join-interestedIn-"
const val EVENT_NAME_ACCOUNT_TYPE_SELECTION = "join-lookingFor-"

/**
 * These labels pair with the three hyphen-ended join event names above, in the same order.
 */
const val EXTRA_INFO_JOIN_I_AM = "I Am"
const val EXTRA_INFO_I_M_INTERESTED_IN = "Interested In"
const val EXTRA_INFO_I_M_LOOKING_FOR = "I am Looking for"

const val EVENT_NAME_DOB = "join-birthdate"
const val EVENT_NAME_BIRTHDAY_CONTINUE = "join-birthdateContinue"

const val EVENT_NAME_JOIN_CAPTCHA = "join-captcha"
const val EVENT_NAME_JOIN_VIEWED_PAGE = "join-ViewedPage"
const val EVENT_NAME_JOIN_BACK = "join-back"
const val EVENT_NAME_JOIN_WITH_GOOGLE = "join-signUpWithGoogle"
const val EVENT_NAME_JOIN_WITH_GOOGLE_CLICK = "join-ContinueWithGoogle-Click"

const val EVENT_NAME_JOIN_FROM_LOGIN = "login-login2Join"
/**
 * "suggestFocus" is also the last segment of EVENT_NAME_ONBOARDING_LOCATION_FOCUS.
 */
const val COMPONENT_ON_FOCUS = "suggestFocus"
const val ACTION_FOCUS = "onFocus"
/**
 * ACTION_SELECT and COMPONENT_SELECT both hold "select", so comparing them gives true.
 */
const val ACTION_SELECT = "select"

/**
 * "suggestClick" is also the last segment of EVENT_NAME_ONBOARDING_LOCATION_SUGGEST_CLICK and
 * EVENT_NAME_SUGGEST_USERNAME.
 */
const val COMPONENT_SUGGEST_CLICK = "suggestClick"
const val COMPONENT_SELECT = "select"


const val EVENT_NAME_USERNAME_CONTINUE = "onboarding-username-continue"


//OTP
const val EVENT_NAME_VIEWED_PAGE = "otp-ViewedPage"
const val EVENT_NAME_OTP_BACK_CLICK = "otp-Back-Click"
const val EVENT_NAME_OTP_CONTINUE_CLICK = "otp-Continue-Click"
const val EVENT_NAME_RESEND_CODE_CLICK = "otp-DidntGetCode-Click"
const val EVENT_NAME_RESEND_CODE_PAGE = "otp-ViewedDidntGetCodePage"
const val EVENT_NAME_RESEND_OTP_GOT_IT = "otp-OKGotIt-Click"
const val EVENT_NAME_TRY_A_DIFFERENT_METHOD = "otp-TryDifferentMethod-Click"
const val COMPONENT_TRANSITION = "Transition"
const val EVENT_EDIT_EMAIL = "otp-EditEmail-Click"
const val COMPONENT_LIST = "list"

const val COMPONENT_ADD_PHOTO = "Add Photo"

//SEARCH
const val EVENT_NAME_SEARCH = "search"
const val PAGE_NAME_SEARCH = "Search"

//DISCOVER

const val EVENT_NAME_DISCOVER = "discover"
const val PAGE_NAME_DISCOVER = "Discover"
const val COMPONENT_NAVIGATION = "Navigation"
const val COMPONENT_HELP = "Help"



//MENU
const val PAGE_NAME_MENU = "mobile app menu"
const val EVENT_NAME_MENU = "menuMobileApp"

//INTERESTS
const val EVENT_NAME_INTERESTS = "interests"
const val PAGE_NAME_INTERESTS = "Interests"

//MESSAGES
const val EVENT_NAME_MESSAGES = "messages"
const val PAGE_NAME_MESSAGES = "Messages"
/**
 * Each mailbox has an extra-info and event-name pair for the red shield. Only the inbox also has a
 * blue-shield pair.
 */
const val EXTRA_INFO_ARCHIVE_R_S_CLICK = "archive messages red shield"
const val EVENT_NAME_ARCHIVE_R_S_CLICK = "Messages-archive-message-red-shield"

const val EXTRA_INFO_SENT_R_S_CLICK = "sent messages red shield"
const val EVENT_NAME_SENT_R_S_CLICK = "Messages-sent-message-red-shield"

const val EXTRA_INFO_INBOX_RS_CLICK = "inbox messages red shield"
const val EVENT_NAME_INBOX_R_S_CLICK = "Messages-inbox-message-red-shield"


const val EXTRA_INFO_BS = "inbox messages blue shield"
const val EVENT_NAME_BLUE_SHIELD_CLICK = "Messages-inbox-message-blue-shield"

const val EXTRA_INFO_FILTERED_R_S_CLICK = "filtered messages red shield"
const val EVENT_NAME_FILTERED_R_S_CLICK = "Messages-filtered-message-red-shield"

/**
 * Apart from username, addPhoto and success, each key equals the field segment of its onboarding
 * event name. For example, "aboutMe" appears in "onboarding-aboutMe" and in
 * "onboarding-aboutMe-continue".
 */
const val EXTRA_INFO_UNAME = "username"
const val EXTRA_INFO_ADD_PHOTO = "addPhoto"
const val EXTRA_INFO_ABOUT_ME = "aboutMe"
const val EXTRA_INFO_HEADING = "heading"
const val EXTRA_INFO_BODY_TYPE = "bodyType"
const val EXTRA_INFO_ETHNICITY = "ethnicity"
const val EXTRA_INFO_HEIGHT = "height"
const val EXTRA_INFO_DRINKING = "drink"
const val EXTRA_INFO_EDUCATION = "education"
const val EXTRA_INFO_WEIGHT = "weight"
const val EXTRA_INFO_SMOKING = "smoke"
const val EXTRA_INFO_INCOME = "income"
const val EXTRA_INFO_NET_WORTH = "netWorth"
const val EXTRA_INFO_CHILDREN = "children"
const val EXTRA_INFO_RELATION_SHIP = "relationship"
const val EXTRA_INFO_SEEKING_PARTNER = "seekingPartner"
const val EXTRA_INFO_LOCATION = "location"
const val EXTRA_INFO_SEEKING_TAGS = "seekingTags"
const val EXTRA_INFO_PHOTO_UPLOAD = "photoUpload"
const val EXTRA_INFO_SUCCESS = "success"

/**
 * Unlike its neighbours, this event uses the "ipcfPhotoUpload-" area prefix instead of
 * "onboarding-".
 */
const val EVENT_NAME_ONBOARDING_ADD_PHOTO = "ipcfPhotoUpload-addPhoto"
const val EVENT_NAME_SUGGEST_USERNAME = "onboarding-username-suggestClick"
const val EVENT_NAME_ONBOARDING_ABOUT_ME = "onboarding-aboutMe"
const val EVENT_NAME_ONBOARDING_HEADING = "onboarding-heading"
const val EVENT_NAME_ONBOARDING_BODY_TYPE = "onboarding-bodyType"
const val EVENT_NAME_ONBOARDING_ETHNICITY = "onboarding-ethnicity"
const val EVENT_NAME_ONBOARDING_HEIGHT = "onboarding-height"
const val EVENT_NAME_ONBOARDING_DRINKING = "onboarding-drink"
const val EVENT_NAME_ONBOARDING_EDUCATION = "onboarding-education"
const val EVENT_NAME_ONBOARDING_WEIGHT = "onboarding-weight"
const val EVENT_NAME_ONBOARDING_SMOKING = "onboarding-smoke"
const val EVENT_NAME_ONBOARDING_INCOME = "onboarding-income"
const val EVENT_NAME_ONBOARDING_NET_WORTH = "onboarding-netWorth"
const val EVENT_NAME_ONBOARDING_CHILDREN = "onboarding-children"
const val EVENT_NAME_ONBOARDING_RELATIONSHIP = "onboarding-relationship"
const val EVENT_NAME_ONBOARDING_SEEKING_PARTNER = "onboarding-seekingPartner"
const val EVENT_NAME_ONBOARDING_LOCATION = "onboarding-location"
const val EVENT_NAME_ONBOARDING_SEEKING_TAGS = "onboarding-seekingTags"
const val EVENT_NAME_ONBOARDING_PHOTO_UPLOAD = "onboarding-photoUpload"

const val EVENT_NAME_ONBOARDING_LOCATION_SUGGEST_CLICK = "onboarding-location-suggestClick"
const val EVENT_NAME_ONBOARDING_SELFIE_VERIFICATION = "onboarding-selfieVerification"

// profile heading page

const val EVENT_NAME_ONBOARDING_HEADING_FOCUS = "onboarding-heading-Focus"
const val EVENT_NAME_ONBOARDING_HEADING_CONTINUE = "onboarding-heading-continue"

const val EVENT_NAME_ONBOARDING_ABOUT_ME_CONTINUE = "onboarding-aboutMe-continue"
const val EVENT_NAME_ONBOARDING_ABOUT_ME_FOCUS = "onboarding-aboutMe-Focus"

const val EVENT_NAME_ONBOARDING_LOCATION_CONTINUE = "onboarding-location-continue"
const val EVENT_NAME_ONBOARDING_LOCATION_FOCUS = "onboarding-location-suggestFocus"

const val EVENT_NAME_ONBOARDING_BODY_TYPE_CONTINUE = "onboarding-bodyType-continue"

const val EVENT_NAME_ONBOARDING_ETHNICITY_CONTINUE = "onboarding-ethnicity-continue"

/**
 * Height and weight end in "-select" rather than "-continue".
 */
const val EVENT_NAME_ONBOARDING_HEIGHT_SELECT = "onboarding-height-select"
const val EVENT_NAME_ONBOARDING_WEIGHT_SELECT = "onboarding-weight-select"

const val EVENT_NAME_ONBOARDING_SEEKING_TAGS_CONTINUE = "onboarding-seekingTags-continue"
const val EVENT_NAME_ONBOARDING_SEEKING_TAGS_SELECT = "onboarding-seekingTags-select"

const val EVENT_NAME_ONBOARDING_EDUCATION_CONTINUE = "onboarding-education-continue"

/**
 * The imperial and metric variants share the "onboarding-height-" prefix and differ only in the
 * last segment.
 */
const val EVENT_NAME_IMPERIAL_CLICK = "onboarding-height-imperialClick"

/**
 * Same text as EXTRA_INFO_HEIGHT.
 */
const val COMPONENT_HEIGHT = "height"
const val EVENT_NAME_METRIC_CLICK = "onboarding-height-metricClick"

/**
 * COMPONENT_WEIGHT is capitalized, while EXTRA_INFO_WEIGHT is lowercase, so the two are unequal
 * even though COMPONENT_HEIGHT and EXTRA_INFO_HEIGHT match.
 */
const val COMPONENT_WEIGHT = "Weight"

const val EVENT_NAME_ONBOARDING_DRINKING_CONTINUE = "onboarding-drink-continue"
const val EVENT_NAME_ONBOARDING_INCOME_CONTINUE = "onboarding-income-continue"
const val EVENT_NAME_ONBOARDING_NET_WORTH_CONTINUE = "onboarding-netWorth-continue"
const val EVENT_NAME_ONBOARDING_SMOKING_CONTINUE = "onboarding-smoke-continue"
const val EVENT_NAME_ONBOARDING_CHILDREN_CONTINUE = "onboarding-children-continue"
const val EVENT_NAME_ONBOARDING_RELATIONSHIP_CONTINUE = "onboarding-relationship-continue"
const val EVENT_NAME_ONBOARDING_SEEKING_PARTNER_CONTINUE =
    "onboarding-seekingPartner-continue"
const val EVENT_NAME_ONBOARDING_PHOTO_UPLOAD_CONTINUE =
    "onboarding-photoUpload-continue"
const val EVENT_NAME_ONBOARDING_SEEKING_PARTNER_FOCUS =
    "onboarding-seekingPartner-Focus"
/**
 * The segment here is "Success" with a capital S, while EXTRA_INFO_SUCCESS holds lowercase
 * "success".
 */
const val EVENT_NAME_ONBOARDING_SUCCESS =
    "onboarding-Success"
/**
 * This value is lowercase, so it differs from COMPONENT_CONTINUE ("Continue"). It equals the last
 * segment of the "-continue" onboarding event names.
 */
const val COMPONENT_CONTINUE_CLICK =
    "continue"
