/*
 * Optional image URL variants, each null by default; toPhotoUploadModel reads only original and
 * original2x.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model

data class Url(
    val actual: String?=null,
    val original: String?=null,
    val original2x: String?=null,
    val thumb: String?=null,
    val thumb2x: String?=null
)
