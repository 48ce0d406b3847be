/*
 * Implements PhotoUploadRepository by passing every call to SaService. Results and exceptions come
 * back unchanged, since nothing here catches or maps them.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.data

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.model.PhotoUploadUrlModel
import javax.inject.Inject

/**
 * Hands each call to saService; the flags go out as the 0 or 1 that the query takes.
 */
class PhotoUploadRepositoryImpl @Inject constructor(
    private val saService: SaService
) : PhotoUploadRepository {

    /**
     * The argument order differs from this method's own: isMetaData goes as it is, then isPrivate,
     * then isDefault. For example, isDefault=true, isPrivate=false, isMetaData=1 becomes
     * getS3Url(uid, 1, 0, 1).
     */
    override suspend fun getS3Url(
        userUID: String,
        isDefault: Boolean,
        isPrivate: Boolean,
        isMetaData: Int
    ): PhotoUploadUrlModel = saService.getS3Url(userUID, isMetaData, if (isPrivate) 1 else 0, if (isDefault) 1 else 0)

    override suspend fun deletePhoto(userUID: String, photoUid: String): String =
        saService.deletePhoto(userUID, photoUid)

    override suspend fun deleteUploadedPhoto(userUID: String, photoUid: String): String =
        saService.deleteUploadedPhoto(userUID, photoUid)

    /**
     * The body map is passed on as given, without checks or copying here.
     */
    override suspend fun makeDefaultPhoto(userUID: String, photoUid: String, body: HashMap<String, Any>): String =
        saService.makeDefaultPhoto(userUID, photoUid, body)

    override suspend fun moveToPublicPhoto(userUID: String, photoUid: String): String =
        saService.moveToPublicPhoto(userUID, photoUid)

    override suspend fun moveToPrivatePhoto(userUID: String, photoUid: String): String =
        saService.moveToPrivatePhoto(userUID, photoUid)
}
