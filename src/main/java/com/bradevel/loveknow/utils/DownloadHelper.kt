/*
 * Streams one HTTP GET response to a file on the calling thread and reports through
 * OnDownloadListener: progress during the copy, then either success with the file or failure with
 * the exception.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a file (the update APK) with OkHttp. startDownload blocks, so it is called from a
 * worker thread; the listener is called on that thread.
 */
object DownloadHelper {

    private val client by lazy { OkHttpClient() }

    /**
     * Saves url into the app's external Download dir (cacheDir when there is no external storage),
     * named after the URL's last path segment, reporting progress as 0-100 whenever it changes.
     */
    fun startDownload(context: Context, url: String, listener: OnDownloadListener) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir
        // The query is removed first: a URL ending in /app.apk?v=2 gives app.apk, and one ending
        // in / gives update.apk. An existing file of that name is overwritten.
        val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "update.apk" }
        val file = File(dir, name)
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body ?: throw IOException("empty body")
                // -1 when the server sends no length, in which case no progress is reported.
                val total = body.contentLength()
                var done = 0L
                // Starts at -1 so the first computed value, even 0, is reported.
                var lastProgress = -1
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                // For example, 1,000,000 of 2,000,000 bytes gives 50; each
                                // percentage is sent only once.
                                val progress = (done * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    listener.onDownloading(progress)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after both streams are closed, so the file is complete.
            listener.onDownloadSuccess(file)
        } catch (e: Exception) {
            // Any failure, an HTTP error included, removes the partial file before it is reported.
            file.delete()
            listener.onDownloadFailed(e)
        }
    }

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)

        fun onDownloading(progress: Int)

        fun onDownloadFailed(e: Exception)
    }
}
