/*
 * Converts an upload Response into the presentation-layer PhotoUploadModel.
 */
@file:JvmName("ResponseKt")

package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.presentation.model.PhotoUploadModel

/**
 * A null original or original2x becomes an empty string; actual, thumb and thumb2x are not carried
 * over.
 */
fun Response.toPhotoUploadModel(): PhotoUploadModel = PhotoUploadModel(
    uploadUrl = upload,
    original = url.original?:"",
    original2x = url.original2x?:"",
    uuid= uuid
)
