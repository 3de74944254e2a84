package com.belvodor.common.pictureSeletor.engine

import android.graphics.Bitmap
import me.shouheng.compress.naming.CacheNameFactory

/**
 * Names the file a compression writes after the picture it comes from; [extension] is that
 * picture's extension with its dot (".jpg"), or the one of the output format when it has none.
 */
abstract class FileNameCreator(private val filePath: String?) : CacheNameFactory {

    protected var extension: String = filePath?.substringAfterLast('/', "")
        ?.let { name -> if (name.contains('.')) "." + name.substringAfterLast('.') else "" } ?: ""
        private set

    abstract fun createFileName(filePath: String): String

    override fun getFileName(format: Bitmap.CompressFormat): String {
        if (extension.isEmpty()) {
            extension = when (format) {
                Bitmap.CompressFormat.PNG -> ".png"
                Bitmap.CompressFormat.JPEG -> ".jpg"
                else -> ".webp"
            }
        }
        return createFileName(filePath ?: "")
    }
}
