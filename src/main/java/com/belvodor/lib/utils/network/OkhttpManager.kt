/*
 * Builds one shared OkHttpClient when the object is first used, with a disk cache, 60-second
 * timeouts, RetrofitUrlManager support and, in debug builds, body-level network logging. Clients
 * needing changes start from getNewBuilder. HttpLogger collects the interceptor's lines per thread
 * into one buffer, pretty-prints JSON bodies and emits the whole exchange as a single log entry
 * when its end line arrives.
 */
package com.belvodor.lib.utils.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkhttpManager {

    private const val CACHE_NAME = "HttpCache"
    private const val CONNECT_TIME_OUT = 60L
    private const val READ_TIME_OUT = 60L
    private const val WRITE_TIME_OUT = 60L

    val okHttpClient: OkHttpClient

    init {
        val cacheFile = File(Utils.getApp().cacheDir, CACHE_NAME)
        // The cache holds at most 1024 * 1024 * 10 = 10,485,760 bytes, in the HttpCache folder
        // under the app cache directory.
        val cache = Cache(cacheFile, 1024 * 1024 * 10L)

        // RetrofitUrlManager.with is applied first, so every later setting is made on the builder
        // that it returns.
        val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .cache(cache)
            .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        // 日志拦截器
        if (AppUtils.isAppDebug()) {
            builder.addNetworkInterceptor(
                HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        this.okHttpClient = builder.build()
    }


    /**
     * A builder from newBuilder starts with this client's settings, so changes made on it leave
     * the shared client as it is.
     */
    fun getNewBuilder(): OkHttpClient.Builder = okHttpClient.newBuilder()

    class HttpLogger : HttpLoggingInterceptor.Logger {
        // Keyed by thread id, because the lines of one exchange arrive on the thread running it;
        // each buffer lives from that thread's first line until its end line.
        private val logMessageMap: ConcurrentHashMap<Long, StringBuilder> = ConcurrentHashMap()
        private val gson: Gson = GsonFactory.newGsonBuilder().setPrettyPrinting().create()

        fun format(jsonString: String): String {
            val json: JsonElement = JsonParser.parseString(jsonString)
            return gson.toJson(json)
        }

        override fun log(message: String) {
            var logMessage = message
            // The check applies to a single line, so it drops only the lines that contain the
            // multipart type.
            if (logMessage.contains("multipart/form-data")) {
                // 若是上传文件，则不打印请求体和响应体的日志
                return
            }

            val id = Thread.currentThread().id
            logMessageMap.putIfAbsent(id, StringBuilder())
            val stringBuilder: StringBuilder? = logMessageMap[id]
            if (stringBuilder != null) {
                // A line starting with "{" and ending with "}", or starting with "[" and ending
                // with "]", is parsed and re-serialised with indentation; any other line is added
                // unchanged.
                stringBuilder.append(
                    if ((logMessage.startsWith("{") && logMessage.endsWith("}")) || (logMessage.startsWith(
                            "["
                        ) && logMessage.endsWith("]"))
                    ) format(logMessage) + "\n" else "$logMessage\n"
                )
                // On the end line the buffer is logged and removed, so the thread's next exchange
                // starts with an empty buffer.
                if (logMessage.startsWith("<-- END HTTP")) {
                    Logger.d(stringBuilder.toString())
                    logMessageMap.remove(id)
                }
            }
        }
    }
}
