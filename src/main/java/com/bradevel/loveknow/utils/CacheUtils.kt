/*
 * A singleton over two cache directories: getCacheSize sums file lengths recursively, and
 * cleanInternalCache deletes their contents.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache (internal cacheDir plus the app's external cache dir, Glide's disk cache
 * included): its size as text for the "Mine" tab, and clearing it.
 */
class CacheUtils private constructor() {

    companion object {
        private val INSTANCE = CacheUtils()

        @JvmStatic
        fun getInstance(): CacheUtils = INSTANCE
    }

    fun cleanInternalCache(context: Context) {
        // Deletes each directory's contents but not the directory itself; a directory that cannot
        // be listed is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * E.g. "0.00KB", "512.00KB", "3.25MB".
     */
    fun getCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { sizeOf(it) }
        val kb = size / 1024.0
        return when {
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            // For example, 3,407,872 bytes is 3328 KB, shown as 3.25MB.
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }

    /**
     * A missing external cache dir is left out of the list.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long {
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }
}
