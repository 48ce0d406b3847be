/*
 * Two integer constants naming message-blocked error codes, one marked NEW.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation

const val ERROR_MESSAGE_BLOCKED_DUE_TO_IDV: Int = 50038006

const val ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW: Int = 40338006
