/*
 * Pairs a status string with the non-null session Data it describes.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

data class SelfieVerificationSessionModel(
    val data: Data,
    val status: String
)
