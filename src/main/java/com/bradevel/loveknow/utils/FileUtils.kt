/*
 * Turns a Uri the user picked into a local path an upload can read. It tries three sources in turn
 * and returns at the first that gives a path: the Uri's own file path, a readable MediaStore DATA
 * path, and finally a copy of the stream in the app cache.
 */
package com.bradevel.loveknow.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a picked file's Uri into a file path that can be uploaded.
 */
object FileUtils {

    /**
     * file:// gives its path. content:// gives the MediaStore DATA path when the provider has a
     * readable one, else the content is copied into cacheDir and that copy's path is returned.
     * Null when the Uri can't be read.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        // A Uri with no scheme is treated like a bare file path, so its path is returned as it is.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    // A DATA path is returned only when this process can read it; otherwise the
                    // copy below runs.
                    if (!path.isNullOrEmpty() && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            // Providers without a DATA column: fall through to the copy.
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // A segment "a/b.jpg" becomes "b.jpg"; a blank or missing one becomes "upload". The
            // millisecond prefix keeps same-named picks apart.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "upload"
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
