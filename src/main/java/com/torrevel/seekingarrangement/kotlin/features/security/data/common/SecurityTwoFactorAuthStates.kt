/*
 * Represents a two-factor request as loading, idle, success holding a SecurityTwoFactorAuthModel,
 * or error holding a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.SecurityTwoFactorAuthModel

sealed class SecurityTwoFactorAuthStates {
    object Loading : SecurityTwoFactorAuthStates()
    /**
     * None carries no data and is a separate state from Loading.
     */
    object None : SecurityTwoFactorAuthStates()
    data class Success(val response: SecurityTwoFactorAuthModel): SecurityTwoFactorAuthStates()
    data class Error(val message: String): SecurityTwoFactorAuthStates()
}
