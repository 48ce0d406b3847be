/*
 * Reads a successful HTTP response body without consuming it. If the JSON reports an OK status and
 * carries a metadata object, that object goes to the shared metadata update manager. Any failure
 * is only logged, so the caller's response is untouched.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.metadata

import android.content.Context
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.Constants
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

object MetaDataInterceptor {
    @JvmStatic
    fun refreshMetadata(context: Context, response: Response) {
        try {
            if (response.isSuccessful) {
                // peekBody copies the bytes into a separate buffer, so the body stays readable
                // downstream; Long.MAX_VALUE puts no practical cap on the size.
                val res = response.peekBody(Long.MAX_VALUE).string()
                if (res.isNotEmpty()) {
                    Timber.e("origResponse=%s", res)
                    val jsonObj = JSONObject(res)
                    // Status is compared to Constants.OK ignoring case; a missing status or any
                    // other value skips the update.
                    if (jsonObj.has("status") && jsonObj.getString("status")
                            .equals(Constants.OK, ignoreCase = true)
                    ) {
                        if (jsonObj.has("metadata")) {
                            val metaDataObject = jsonObj.getJSONObject("metadata")
                            Timber.e("metaDataObject=%s", metaDataObject)
                            ModelManager.getInstance().commonMetaDataUpdateManager
                                .updateMetaData(context, metaDataObject, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a failing update ends here and is only logged, never rethrown.
            Timber.e("exceptionInMetadata=${e.message}")
        }
    }
}
