/*
 * Error payload: required Int code, two strings with Kotlin defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

data class Error (
    val code:Int,
    val message:String = "",
    val message_detail:String=""
)
