/*
 * Closed set of auth-related redirect targets; because each case is a singleton object, a when
 * over them can be exhaustive.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

sealed class ActionAuthRedirection {
    object UpdateUserForeignCountryStatus : ActionAuthRedirection()
    object TwoFactorAuth : ActionAuthRedirection()
    object ChangePassword : ActionAuthRedirection()
    object Support : ActionAuthRedirection()
}
