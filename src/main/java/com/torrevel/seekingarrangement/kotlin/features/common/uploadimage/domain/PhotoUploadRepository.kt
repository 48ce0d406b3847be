/*
 * Declares the suspend calls that the upload-image use cases make, keyed by user UID and photo
 * UID. Apart from the URL request, every operation returns a plain String.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model.PhotoUploadUrlModel

import java.util.HashMap

interface PhotoUploadRepository {
    suspend fun getS3Url(
        userUID: String,
        isDefault: Boolean,
        isPrivate: Boolean,
        isMetaData: Int
    ): PhotoUploadUrlModel

    suspend fun deletePhoto(userUID: String, photoUid: String): String

    suspend fun deleteUploadedPhoto(userUID: String, photoUid: String): String

    /**
     * The request body is passed as an untyped HashMap alongside the two IDs.
     */
    suspend fun makeDefaultPhoto(userUID: String, photoUid: String,body: HashMap<String, Any>): String

    suspend fun moveToPublicPhoto(userUID: String, photoUid: String): String
    suspend fun moveToPrivatePhoto(userUID: String, photoUid: String): String
}
