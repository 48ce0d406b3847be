package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels

/** The answer of GET users/{uid}/data-privacy/download. */
data class DownloadLinkResponse(
    val status: String,
    val downloadCount: Int,
    val eligibleToRePrepare: Boolean,
    val downloadLink: String
)
