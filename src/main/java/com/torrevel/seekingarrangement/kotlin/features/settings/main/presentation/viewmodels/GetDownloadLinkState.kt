/*
 * UI states for the data download: Success holds the link and an error message, NoRequest holds
 * the status fields without a link, and Error holds only a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

sealed class GetDownloadLinkState {
    object Loading : GetDownloadLinkState()
    data class Success(
        val status: String,
        val downloadCount: Int,
        val eligibleToRePrepare: Boolean,
        val downloadLink: String,
        val errorMessage: String
    ) : GetDownloadLinkState()
    data class NoRequest(
        val status: String,
        val downloadCount: Int,
        val eligibleToRePrepare: Boolean
    ) : GetDownloadLinkState()
    data class Error(val errorMessage: String) : GetDownloadLinkState()
}
