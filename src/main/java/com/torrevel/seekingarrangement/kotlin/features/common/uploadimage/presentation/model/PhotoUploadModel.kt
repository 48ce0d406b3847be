/*
 * Upload data for presentation; uploadUrl is required and the other fields default to empty
 * strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.presentation.model

data class PhotoUploadModel(
    val uploadUrl:String,
    val original :String = "",
    val original2x :String = "",
    val uuid : String = ""
)
