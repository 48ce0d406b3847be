/*
 * Fixed user-facing error texts held as English string constants rather than string resources, so
 * unlike the R.string labels they are not looked up per locale.
 */
package com.torrevel.seekingarrangement.kotlin.common

const val UNEXPECTED_ERR_MESSAGE = "An unexpected error occurred, Try again later."
const val GENERIC_ERR_MESSAGE = "Error occurred, Try again later."
const val GENERIC_ERR_MESSAGE_PAYMENT = "User has pending payment"
const val IO_EXCEPTION_MESSAGE =
    "An error occurred while communicating with the server. Please check your internet connection and try again later."
const val NOT_ALLOWED_TO_MESSAGE = "User is not allowed to send a message."
