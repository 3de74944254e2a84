/*
 * Wraps an OkHttp request body to report upload progress. writeTo pipes the wrapped body through a
 * ProgressSink, which passes each chunk to the real sink and then sends the running byte count and
 * the supplied total to the handler.
 */
package com.norvidor.doctor.mvp.data.custom

import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class UploadSpeedRequestBody(
    private var requestBody: RequestBody,
    private var totalSize: Long,
    private var progressHandler: ProgressHandler?
) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        val progressSink = ProgressSink(this, sink)
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // The flush pushes bytes still held in the buffer through ProgressSink, so the last chunk
        // is also written and counted.
        bufferedSink.flush()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    class ProgressSink(val body: UploadSpeedRequestBody, delegate: Sink) :
        ForwardingSink(delegate) {
        private var bytesWritten = 0L
        private var mWeakReference: WeakReference<UploadSpeedRequestBody> = WeakReference(body)


        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            if (mWeakReference.get()?.progressHandler == null) {
                return
            }
            // The count grows only after the delegate write returns, because a failing write
            // throws before this line.
            bytesWritten += byteCount

            mWeakReference.get()?.apply {
                progressHandler?.onProgress(bytesWritten, totalSize)
            }
        }
    }
}
