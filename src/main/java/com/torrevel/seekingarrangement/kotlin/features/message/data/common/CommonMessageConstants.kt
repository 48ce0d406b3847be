/*
 * Top-level compile-time constants: string request keys, argument and extra keys, and labels, plus
 * Int error codes. Because each is a const val, its value is inlined wherever it is used, so
 * changing a value needs its callers recompiled. Some names share a value, for example MESSAGES
 * and MESSAGE both hold "message".
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

// API Request Parameter Keys
const val memberId = "memberId"
const val memId = "memId"
const val covId = "covId"
const val MESSAGES = "message"
const val premiumStatus = "premiumStatus"
const val SOURCE = "source"
const val selection = "selection"
const val interest = "interest"
const val USERNAME = "username"
const val from = "from"
const val PROFILE_PIC = "profile_pic"
const val isAddedMEA = "isAddedMEA"

// Photo
const val CTA_UPGRADE = "CTA_UPGRADE"
const val INSTALL_APP_TIME = "installTime"
const val ASK_ME_LATER_COUNT = "askMeLaterCount"
const val ASK_ME_REMIND = "askMeRemind"


// Arguments Keys
const val CONVERSATION_UID = "cov_id"
const val IS_INITIATOR = "is_initiator"
const val MESSAGE_UID = "mem_id"

// Intent Extras
const val REQUEST_CODE = "requestCode"
const val MESSAGE = "message"
const val UPGRADE_TO_READ = "Upgrade to read"

// Report And Block
const val ALERT = "alert"
const val REPORTED = "reported"
const val BLOCK_MEMBER = "block"
const val HIDE_MEMBER = "hide"
const val UN_BLOCK_MEMBER = "unblock"
const val UN_HIDE_MEMBER = "unhide"
const val photo_report = "photo"
const val IS_VIDEO_CALL_ENABLED = "enabled"
const val PERMISSION_CHAT_MEMBER = "permission"
const val REVOKE_PERMISSION_CHAT_MEMBER = "revokepermission"
const val NA = "NA"
const val MESSAGES_CALL = "Messages Call"
const val Conversation = "Conversation"

// Error Codes
const val PROF_NOT_APPROVED = 403_01_029
/**
 * Underscores only group digits, so this is 40101057. These codes are plain Ints, the type
 * ErrorParser.parseErrorCode returns.
 */
const val ACTIVATE_EMAIL_TO_CONT = 401_01_057
const val USER_ACCT_DEACTIVATED = 403_01_045
const val UNABLE_TO_SEND_MSG_NO_LONGER_ACTIVE = 403_01_030
const val UPLOAD_PROF_PHOTO_TO_SEND_MSG_AND_UPGRADE_NOW_TO_MSG = 401_07_029
const val UPGRADE_NOW_TO_MSG_TWO = 400_07_002
const val UPGRADE_NOW_TO_MSG_ONE = 403_01_051
const val UNABLE_TO_SEND_MSG_SPAM_LIMIT = 403_07_006
const val VIDEO_RULE_CODE_1 = 400_30_011
const val VIDEO_RULE_CODE_2 = 400_67_011

// Upload States
const val FILE_EMPTY = "File path is null"

// Move to Archive Status
const val MOVE_TO_ARCHIVE_SAVE = "save"
/**
 * Paired with MOVE_TO_ARCHIVE_SAVE; the two values differ only by the "un" prefix.
 */
const val MOVE_TO_ARCHIVE_UN_SAVE = "unsave"
