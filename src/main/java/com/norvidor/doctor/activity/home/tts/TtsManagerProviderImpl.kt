/*
 * Builds a TtsManager whose workspace lives in the app's external music directory and whose auth
 * token is fetched over the network when requested, then drives that manager from lifecycle
 * events. initTtsManager must run before ttsSpeak or any lifecycle event has an effect, because
 * until then getTtsManager returns null and each call is skipped. The instance hands itself out as
 * the lifecycle observer, so registering it maps resume, pause, stop and destroy to resume, pause,
 * cancel and release. After ON_DESTROY the manager is dropped and initTtsManager must be called
 * again.
 */
package com.norvidor.doctor.activity.home.tts

import android.os.Environment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.belvodor.lib.tts.TtsManager
import com.belvodor.lib.tts.entity.InitializationProfile
import com.belvodor.lib.tts.listeners.ITokenProvider
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import norvidor.GlobalManager

class TtsManagerProviderImpl : ITtsManagerProvider, LifecycleEventObserver {
    private var ttsManagerInstance: TtsManager? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    override fun initTtsManager(initCallback: ITtsManagerProvider.Callback?) {
        val initProfile = InitializationProfile()
        // Requires the external files directory to be available; the !! throws if
        // getExternalFilesDir returns null.
        initProfile.workspace =
            MainAppLike.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!
                .absolutePath
        initProfile.deviceId = GlobalManager.getDeviceId()
        initProfile.appKey = "YOUR_TTS_APP_KEY"
        ttsManagerInstance = TtsManager.Builder(MainAppLike.context).setInitProfile(initProfile)
            .setTokenProvider(object : ITokenProvider {
                // The token request runs on the io scheduler and reports on the main thread;
                // initCallback is only invoked from inside this method, and it fires on both error
                // and success, so it signals that the attempt finished, not that it succeeded.
                override fun getToken(callback: ITokenProvider.OnTokenResultCallback) {
                    RetrofitManager.getInstance().getApiService().aliToken
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<BaseResult<String>> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onError(e: Throwable) {
                                initCallback?.onInitComplete()
                            }

                            override fun onSuccess(stringBaseResult: BaseResult<String>) {
                                // A null data field leaves the token callback uncalled while
                                // initCallback still fires on the next line.
                                stringBaseResult.data?.let { callback.onSuccess(it) }
                                initCallback?.onInitComplete()
                            }
                        })
                }
            }).build()

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                getTtsManager()?.resumeTTS()
            }
            Lifecycle.Event.ON_PAUSE -> {
                getTtsManager()?.pauseTTS()
            }
            Lifecycle.Event.ON_STOP -> {
                getTtsManager()?.cancelTTS()
            }
            Lifecycle.Event.ON_DESTROY -> {
                getTtsManager()?.release()
                // Clearing the field turns every later call into a no-op until initTtsManager
                // builds a new manager.
                ttsManagerInstance = null
            }
            else -> {
            }
        }
    }

    override fun ttsSpeak(text: String?) {
        if (getTtsManager() != null) {
            getTtsManager()?.let {
                // Once a manager exists, text must be non-null or the !! throws.
                it.startTTS(text!!)
            }
        }
    }

    /**
     * Returns this instance, which is what the owner should register with its Lifecycle.
     */
    override val getLifecycleEventObserver: LifecycleEventObserver?
        get() = this@TtsManagerProviderImpl

    override fun getTtsManager(): TtsManager? = ttsManagerInstance
}
