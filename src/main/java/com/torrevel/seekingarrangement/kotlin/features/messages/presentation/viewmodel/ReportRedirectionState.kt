/*
 * Either no redirect, or a redirect carrying the member UID to report.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

sealed class ReportRedirectionState {
    object None : ReportRedirectionState()
    data class Redirect(val memberUID: String) : ReportRedirectionState()
}
