/*
 * Carries the upload string, a Url of image variants and a uuid, all non-null.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model

data class Response(
    val upload: String,
    val url: Url,
    val uuid: String
)
