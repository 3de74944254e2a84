/*
 * Compresses each picked image separately and reports every result back to the picture selector,
 * keyed by the source path. For each Uri it reads the original size, starts a Compress job with
 * the set quality into the app's external Pictures directory, and names the output through a
 * FileNameCreator built from the source path. Jobs are launched in the loop without waiting, so
 * results can arrive in any order; the key is what ties each result to its source.
 */
package com.belvodor.common.pictureSeletor.engine

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.belvodor.lib.utils.FileUtil
import com.belvodor.lib.utils.ktx.filePath
import com.belvodor.lib.utils.ktx.parseFile
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete
import me.shouheng.compress.listener.CompressListener

class ImageFileCompressEngine(
    private val compressNamePrefix: String = "photo",
    private val compressQuality: Int = 75
) : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
        source.forEachIndexed { index, uri ->
            val file = uri.parseFile(context)
            // The size is divided by 1024 twice, so a byte count of 3,145,728 becomes 3.0; it is
            // used only in the success log.
            val sizeM = FileUtil.getFileSize(file) / 1024f / 1024f
            // Captured once per image and used as the callback key on both success and error, so
            // the selector can match each result to its source.
            val filePath = uri.filePath
            Compress.with(context, uri)
                .setQuality(compressQuality)
                .setTargetDir(targetDir)
                .setCacheNameFactory(object : FileNameCreator(filePath) {
                    @SuppressLint("SimpleDateFormat")
                    override fun createFileName(filePath: String): String {
                        // Formatting and then parsing drops milliseconds, so the time is a
                        // multiple of 1000. With the default prefix this gives "photo" + millis +
                        // "_" + index + "_min" + extension. The source index keeps images compressed
                        // in the same second apart.
                        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                        val nowTimestamp: Date = simpleDateFormat.parse(
                            simpleDateFormat.format(
                                Date(
                                    System.currentTimeMillis()
                                )
                            )
                        ) as Date
                        return compressNamePrefix+ nowTimestamp.time + "_" + index + "_min" + extension
                    }
                })
                .setCompressListener(object : CompressListener {
                    override fun onStart() {
                        Log.d("ImageFileCompressEngine", "ImageFileCompressEngine-onStart--->")
                    }

                    override fun onSuccess(result: File) {
                        // The logged ratio is in whole percent: 3.0 compressed to 0.75 gives 25.
                        val compressFileSizeN = result.length() / 1024f / 1024f
                        Log.d(
                            "ImageFileCompressEngine", "ImageFileCompressEngine-onSuccess--->" +
                                    "\n原文件=${file}" +
                                    "\n原文件大小=${sizeM}" +
                                    "\n压缩后大小=${compressFileSizeN}" +
                                    "\n压缩比=${(compressFileSizeN / sizeM * 100).toInt()}"
                        )
                        // Reports the compressed file's absolute path as the value for this
                        // source.
                        call.onCallback(filePath, result.absolutePath)
                    }

                    override fun onError(throwable: Throwable) {
                        Log.e("ImageFileCompressEngine", "ImageFileCompressEngine-onError--->", throwable)
                        // On failure the value is null, so the selector still gets a callback for
                        // this source and can tell it was not compressed.
                        call.onCallback(filePath, null)
                    }
                }).concrete { }.launch()
        }
    }
}
