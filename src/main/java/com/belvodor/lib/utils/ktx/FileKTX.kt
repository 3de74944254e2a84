package com.belvodor.lib.utils.ktx

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/** A "content://" address. */
fun String.isContentProviderUri(): Boolean = startsWith(ContentResolver.SCHEME_CONTENT + "://")

/** The file of a "file://" or plain path; null for other addresses. */
val Uri.filePath: String?
    get() = when (scheme) {
        null -> path
        ContentResolver.SCHEME_FILE -> path
        else -> null
    }

/** A file with what the address holds: the file itself, or a copy in the cache of a content:// one. */
fun Uri.parseFile(context: Context): File? {
    filePath?.let { return File(it) }
    if (scheme != ContentResolver.SCHEME_CONTENT) return null
    var name = "content_${System.currentTimeMillis()}"
    context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            val display = File(cursor.getString(0)).name
            if (display.isNotEmpty() && display != "." && display != "..") name = display
        }
    }
    val target = File(context.cacheDir, name)
    return try {
        context.contentResolver.openInputStream(this)?.use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
            target
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The file of a content:// address, copied to the cache. */
fun String.contentParseFile(context: Context): File? = Uri.parse(this).parseFile(context)
