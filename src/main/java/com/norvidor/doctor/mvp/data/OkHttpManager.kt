/*
 * Builds one shared OkHttpClient on first access to OkHttpManager.instance, through a nested
 * holder object. The client is wrapped by RetrofitUrlManager and gets a 10 MiB disk cache,
 * 30-second timeouts, header and bearer interceptors, and a network logging interceptor.
 * HttpLogger groups the HTTP log lines from each thread into one block before printing them.
 */
package com.norvidor.doctor.mvp.data

import com.welveto.utils.JsonUtil
import com.norvidor.doctor.MainAppLike
import com.norvidor.xingye.network.interceptors.BearerInterceptor
import com.norvidor.xingye.network.interceptors.HeaderInterceptor
import com.orhanobut.logger.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpManager {
    val okHttpClient:OkHttpClient

    companion object{
        val instance: OkHttpManager = SingletonHolder.instance
    }

    /**
     * The holder's instance is created when the holder is first touched, which defers running the
     * constructor until that point.
     */
    object SingletonHolder{
        val instance = OkHttpManager()
    }

    private constructor(){
        // This reads MainAppLike.context.cacheDir, so the app context must be set before instance
        // is first used. loggingInterceptor is a getter with no backing field, so using it here is
        // safe even though it is declared below.
        okHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .cache(Cache(File(MainAppLike.context.cacheDir, "HttpCache"), 10L * 1024 * 1024))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
							.addInterceptor(HeaderInterceptor())
							.addInterceptor(BearerInterceptor())
            .addNetworkInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)
            .build()
    }

    private val loggingInterceptor: Interceptor
        get() {

            // At level NONE this interceptor passes traffic through without writing any log
            // output.
            return HttpLoggingInterceptor()
							.setLevel(HttpLoggingInterceptor.Level.NONE)
        }

    class HttpLogger() : HttpLoggingInterceptor.Logger {
        /**
         * Each thread id maps to a builder that collects one request's lines until the END line
         * arrives.
         */
        private val hashMap = ConcurrentHashMap<Long,StringBuilder>()

        override fun log(orginalmessage: String) {
            var message = orginalmessage

            if (message.contains("multipart/form-data")) {//忽略上传logcat
                return
            }

            val threadId = Thread.currentThread().id

            (hashMap.putIfAbsent(threadId, StringBuilder()) ?: hashMap[threadId])?.let {
                // A line wrapped in braces or brackets is treated as JSON before it is buffered.
                if (message.startsWith("{") && message.endsWith("}") ||
                    message.startsWith("[") && message.endsWith("]")) {
                    message = JsonUtil.decodeUnicode(message)  //解决json数据中文unicode转换问题
                    message = JsonUtil.formatJson(message)  //针对各种参数格式化json输出
                }
                it.append(message + "\n")

                // The END line prints the whole block and removes the builder, so the next request
                // on this thread starts empty.
                if(message.startsWith("<-- END HTTP")){

                    Logger.d(it.toString(), *emptyArray<Any>())
                    hashMap.remove(threadId)
                }
            }
        }
    }
}
