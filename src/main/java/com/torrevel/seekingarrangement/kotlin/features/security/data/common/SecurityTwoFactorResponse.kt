/*
 * Wraps a SecurityTwoFactorAuthModel with two mutable flags; all fields have defaults, so a
 * no-argument instance is possible.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.SecurityTwoFactorAuthModel

data class SecurityTwoFactorResponse(
    var isPageData : Boolean = false,
    var isFirstTime: Boolean = true,
    var data: SecurityTwoFactorAuthModel = SecurityTwoFactorAuthModel()
)
