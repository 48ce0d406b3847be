/*
 * Wraps a request's outcome as success with a result, error with a message and optional details,
 * or loading.
 */
package com.torrevel.seekingarrangement.kotlin.common

sealed class NetworkResponse<out T> {
    data class Success<out T>(val result: T) : NetworkResponse<T>()
    data class Error(val errorMessage: String, val errorDetails: Any? = null) : NetworkResponse<Nothing>()
    object Loading : NetworkResponse<Nothing>()
}
