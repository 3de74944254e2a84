/*
 * Copies a local image file into the shared Pictures collection through MediaStore. From Android
 * 10 (Q) on, the entry is placed by relative path and marked pending while bytes are copied, then
 * released. On older versions the folder is created and the target file path is set directly. An
 * IOException while writing deletes the new entry before it is rethrown, so no empty album item
 * stays behind.
 */
package com.norvidor.doctor.mvp.extensions

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * Saving images into the phone's shared album.
 */
object ImageExt {

    /**
     * Copies [file] into the Pictures album as [fileName] (below Pictures/[relativePath] when one is
     * given) and returns the album entry's Uri. Throws IOException when the entry can't be created
     * or written, so a caller's error path sees the failure.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyToAlbum(file: File, context: Context, fileName: String, relativePath: String?): Uri {
        if (!file.exists()) {
            throw IOException("no such file: ${file.path}")
        }
        // Example: relativePath "scans" gives Pictures/scans. A null or empty relativePath gives
        // Pictures alone.
        val dir = if (relativePath.isNullOrEmpty()) {
            Environment.DIRECTORY_PICTURES
        } else {
            Environment.DIRECTORY_PICTURES + File.separator + relativePath
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeTypeOf(fileName))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
            // A pending entry stays hidden from other apps until IS_PENDING is set back to 0
            // below.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
        } else {
            @Suppress("DEPRECATION")
            val albumDir = File(Environment.getExternalStorageDirectory(), dir)
            albumDir.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(albumDir, fileName).absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("album entry not created for $fileName")
        try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("album entry not writable: $uri")
            // use closes both streams, even when the copy throws.
            out.use { o -> file.inputStream().use { it.copyTo(o) } }
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            throw e
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val done = ContentValues()
            done.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, done, null, null)
        }
        return uri
    }

    private fun mimeTypeOf(fileName: String): String {
        // Example: "scan.PNG" gives "png" and so image/png. A name without a dot gives an empty
        // extension and falls back to image/jpeg.
        return when (fileName.substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
    }
}
