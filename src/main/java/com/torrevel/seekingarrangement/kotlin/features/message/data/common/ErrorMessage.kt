/*
 * Top-level error body: a nested Error plus a status string.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

data class ErrorMessage(val error: Error, val status:String = "") {
}
