package com.torrevel.seekingarrangement.oldprofile

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The device's media store, which Robolectric lacks: images saved to it (MediaStore.Images.Media.insertImage)
 * are kept as files, and a query answers each image's file path (the DATA column).
 */
class DeviceMediaStore : ContentProvider() {
    private val files = HashMap<Long, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = files.size + 1L
        val file = File(context!!.cacheDir, "media_$id.jpg").apply { createNewFile() }
        files[id] = file
        // What the app writes to the new image goes to its file.
        return ContentUris.withAppendedId(uri, id).also {
            org.robolectric.Shadows.shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Images.Media.DATA)
        val file = files[ContentUris.parseId(uri)]
        return MatrixCursor(columns).apply {
            if (file != null) addRow(columns.map { if (it == MediaStore.Images.Media.DATA) file.absolutePath else null })
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (files.remove(ContentUris.parseId(uri)) != null) 1 else 0
    override fun getType(uri: Uri) = "image/jpeg"
}
