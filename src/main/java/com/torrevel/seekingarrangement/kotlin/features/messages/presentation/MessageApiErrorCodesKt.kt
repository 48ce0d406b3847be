/*
 * Declares two integer error codes, named for messages blocked by IDV.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation

const val ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW = 40338006
const val ERROR_MESSAGE_BLOCKED_DUE_TO_IDV = 50038006
