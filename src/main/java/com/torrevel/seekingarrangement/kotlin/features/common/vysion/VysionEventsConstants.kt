/*
 * String constants for the messages page and its terms-of-use warning popup: event names,
 * component labels and description text for the popup and its two buttons.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion

const val MESSAGE_PAGE = "messages"
//Message Terms of Use Warning
const val EVENT_NAME_MESSAGE_TOU_WARNING = "messages-directmessage-sendmessage-warningpopup"
const val COMPONENT_WARNING_TOU = "Warning Message"
const val EXTRA_INFO_TOU = "In message pop-up after user clicks send with a message containing violating material."
/**
 * Each button event name is the popup event name plus a suffix.
 */
const val EVENT_NAME_MESSAGE_TOU_WARNING_CANCEL = "messages-directmessage-sendmessage-warningpopup-cancel"
const val EVENT_NAME_MESSAGE_TOU_WARNING_CONTINUE = "messages-directmessage-sendmessage-warningpopup-continueanyway"
const val COMPONENT_WARNING_CANCEL = "Warning Message - Cancel Button"
const val COMPONENT_WARNING_CONTINUE =  "Warning Message - Continue Anyway Button"
