/*
 * Holds an optional upload Response, which is null when none is supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model

data class PhotoUploadUrlModel(
    val response: Response? = null
)
