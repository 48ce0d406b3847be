/*
 * Mailbox identifiers (inbox, sent, archive, filterOut) plus display-style labels naming profile
 * sections, all kept as top-level string constants.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

const val INBOX = "inbox"
const val SENT = "sent"
const val ARCHIVE = "archive"
const val FILTER_OUT = "filterOut"

const val PROFILE_PRIMARY_PHOTO_SECTION = "Profile - Primary Photo Section"
const val PROFILE_ABOUT_ME = "Profile - About Me"
const val PROFILE_INFO = "Profile - Info"
const val PROFILE_WHAT_AM_I_SEEKING = "Profile - WHAT AM I SEEKING"
