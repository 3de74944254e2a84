/*
 * Builds a shared measurement screen from a family header, a measurement history list, an alert
 * bar and spoken prompts, and leaves screen-specific parts to subclasses. initUI finds the views
 * and then calls initChildUI. initManager uses those views to build and attach the header and
 * history contents, calls initChildManager, listens for family-list updates and preselects a
 * family passed in the intent. Family changes, resume and HTTP responses all lead to the history
 * content's query or response handling. Speech goes through a provider object, and a main-thread
 * handler reports a timeout state to the subclass unless it is cancelled.
 */
package com.norvidor.doctor.activity.home

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleEventObserver

import com.welveto.utils.SystemBarV2Helper
import com.belvodor.lib.tts.TtsManager
import com.norvidor.doctor.activity.family.content.MeasureHeaderContent
import com.norvidor.doctor.activity.family.content.MeasureHistoryContent
import com.norvidor.doctor.activity.home.tts.ITtsManagerProvider
import com.norvidor.doctor.activity.home.tts.TtsManagerProviderImpl
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.extra.FamilyExtra
import com.norvidor.xingye.R

import java.util.Observer

import norvidor.protocal.base.BaseHttpResult

import model.Family

abstract class BaseManagerActivity : BTDeviceScanActivity(), MeasureHeaderContent.OnPlayVideo,
    MeasureHeaderContent.OnFamilyChangedListener, ITtsManagerProvider {
    var mViewBack: View? = null
    var mMeasureHeaderContainer: ViewGroup? = null
    private var mMeasureHistoryContainer: ViewGroup? = null
    var mIvAudioOff: ImageView? = null

    @JvmField
    protected var mTvTitle: TextView? = null

    @JvmField
    protected var mMeasureHeaderContent: MeasureHeaderContent? = null
    private var mMeasureHistoryContent: MeasureHistoryContent? = null

    @JvmField
    protected var mLayoutAlert: View? = null
    var mTvAlertMessage: TextView? = null

    @JvmField
    protected var mTvOpenBluetooth: TextView? = null
    private var mObserver: Observer? = null
    private var mDefaultFamilyExtra: FamilyExtra? = null
    /**
     * All speech calls and the lifecycle observer come from this one provider, so the activity's
     * ITtsManagerProvider methods just forward to it.
     */
    private val ttsProvider = TtsManagerProviderImpl()
    /**
     * Set true when speech setup completes and on resume, and false on stop; speak stays silent
     * while it is false.
     */
    private var isResume = false
    override fun isResumeStatusBarColor(): Boolean = false
    /**
     * Uses mViewBack and the containers found in initUI, so initUI must have run first; with a
     * null container the content is still built but never attached.
     */
    override fun initManager() {
        SystemBarV2Helper.immersiveStatusBar(this)
        SystemBarV2Helper.setHeightAndPadding(mViewBack)
        SystemBarV2Helper.tintStatusBar(
            this,
            ContextCompat.getColor(this, R.color.trans), 0f
        )
        mMeasureHeaderContent = MeasureHeaderContent(this, mMeasureHeaderContainer)
        mMeasureHeaderContent?.setShowVideoPlay(this)
        mMeasureHeaderContent?.setOnFamilyChangedListener(this)
        if (null != mMeasureHeaderContainer) {
            mMeasureHeaderContainer?.addView(mMeasureHeaderContent?.view)
        }
        mMeasureHistoryContent = MeasureHistoryContent(this, mMeasureHistoryContainer)
        if (null != mMeasureHistoryContainer) {
            mMeasureHistoryContainer?.addView(mMeasureHistoryContent?.view)
        }
        initChildManager()
        // Java Observer callback: when the added-member event arrives and a result is present, the
        // header reloads its family list with that member.
        mObserver = Observer { observable, o ->
            // 17 is the notification sent after a family member has been added
            if (null != o && o is Int && o == 17) {
                if (null != mMeasureHeaderContent) {
                    val family: Family? = FamilyListHelper.getInstance().getAddFamilyResult()
                    if (null != family) {
                        mMeasureHeaderContent?.showFamilyList(
                            FamilyListHelper.getInstance().convertFamilyExtra(family)
                        )
                    }
                }
            }
        }
        // Removed again in onDestroy; without that, the helper would keep a reference to this
        // activity after it is gone.
        FamilyListHelper.getInstance().addObserver(mObserver)
        // Optional; when present the header starts with this family selected rather than waiting
        // for a change.
        mDefaultFamilyExtra =
            intent.getSerializableExtra(EXTRA_FAILY_INFO) as FamilyExtra?
        if (null != mDefaultFamilyExtra) {
            mMeasureHeaderContent?.showFamilyList(mDefaultFamilyExtra!!)
        }
    }

    override fun initUI() {
        mMeasureHeaderContainer = findViewById<ViewGroup?>(R.id.measure_header_container)
        mMeasureHistoryContainer = findViewById<ViewGroup?>(R.id.history_container)
        mViewBack = findViewById<View?>(R.id.layout_back_area)
        mTvTitle = findViewById<TextView>(norvidor.protocal.R.id.tv_title)
        mViewBack?.setOnClickListener(this)
        mLayoutAlert = findViewById<View?>(R.id.layout_alert)
        mIvAudioOff = findViewById<ImageView?>(R.id.image_audio_onoff)
        mIvAudioOff?.setOnClickListener(this)
        mTvAlertMessage = findViewById<TextView?>(R.id.text_alert_message)
        mTvOpenBluetooth = findViewById<TextView?>(R.id.tv_open_bluetooth)
        mTvOpenBluetooth?.setOnClickListener(this)
        mLayoutAlert?.setOnClickListener(this)
        mLayoutAlert?.setVisibility(View.GONE)
        initChildUI()
    }

    abstract fun initChildManager()
    abstract fun initChildUI()

    /**
     * Network results are routed only to the history content; before initManager runs the content
     * is null and responses are dropped.
     */
    override fun onDataResonse(response: BaseHttpResult) {
        if (null != mMeasureHistoryContent) {
            mMeasureHistoryContent?.onDataResonse(response)
        }
    }

    override fun onBTStateChanged(state: Int) {
        updateState(state)
    }

    abstract fun updateState(state: Int)
    /**
     * A click runs the matching base action first and is then always passed to initChildOnClick,
     * even when the base already handled it.
     */
    override fun onClick(v: View) {
        if (v == mTvOpenBluetooth) {
            doReSearch()
        } else if (v == mLayoutAlert) {
            // The alert bar opens help only while it shows the fixed connection-failure text, and
            // re-arms the 30-second timeout first.
            if (mTvAlertMessage?.getText().toString().trim { it <= ' ' }
                    .equals("设备连接失败，点击查看原因")
            ) {
                removeMessageTimeout()
                sendMessageTimeout()
                gotoHelp()
            }
        } else if (v == mViewBack) {
            finish()
        } else if (mIvAudioOff == v) {
            // Flips the enabled flag on the shared TTS manager and then redraws the speaker icon
            // to match it.
            if (getTtsManager() != null) {
                val ttsManager =
                    getTtsManager()
                ttsManager!!.isEnable = !ttsManager.isEnable
                toggleVoiceState()
            }
        }

        initChildOnClick(v)
    }

    /**
     * Shows the open icon only when a manager exists and is enabled; a missing manager counts as
     * off.
     */
    private fun toggleVoiceState() {
        var enable = false
        if (getTtsManager() != null) { //开启情况下
            if (getTtsManager()!!.isEnable) {
                enable  = true
                if (null != mIvAudioOff) {
                    mIvAudioOff!!.setImageResource(R.drawable.open_voice)
                }
            }
        }
        if(!enable){
            if (null != mIvAudioOff) {
                mIvAudioOff!!.setImageResource(R.drawable.close_voice)
            }
        }
    }

    abstract fun initChildOnClick(v: View?)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider's observer is registered before super.onCreate, so it is in place before
        // the base activity's creation logic runs.
        val lifecycleEventObserver = getLifecycleEventObserver
        if (null != lifecycleEventObserver) {
            lifecycle.addObserver(lifecycleEventObserver)
        }
        super.onCreate(savedInstanceState)
        // Speech setup finishes later; only then are the icon, the resume flag and the subclass
        // state initialised.
        initTtsManager(object : ITtsManagerProvider.Callback {
            override fun onInitComplete() {
                isResume = true
                toggleVoiceState()
                initChildState()
            }
        })
    }


    /**
     * Drops any pending timeout so the handler cannot call updateState after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        mHandler.removeMessages(MESSAGE_TIMEOUT)
        if (null != mObserver) {
            FamilyListHelper.getInstance().deleteObserver(mObserver)
        }
        super.onDestroy()
    }

    override fun initState() {
    }

    abstract fun initChildState()

    /**
     * A new family selection re-queries history; its response comes back through onDataResonse.
     */
    override fun onFamilyChanged() {
        if (null != mMeasureHistoryContent) {
            mMeasureHistoryContent?.startQuery()
        }
    }

    /**
     * Null until initManager has built the header.
     */
    override fun getSelectFamilyExtra(): FamilyExtra? {
        if (null != mMeasureHeaderContent) {
            return mMeasureHeaderContent?.selectedFamily
        }
        return null
    }

    override fun showVideoPlay(forcePlay: Boolean) {
    }

    /**
     * Refreshes the last measurement and history each time the screen returns, but only once both
     * contents exist.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        if (null != mMeasureHeaderContent && null != mMeasureHistoryContent) {
            mMeasureHeaderContent?.refreshLastMeasure()
            mMeasureHistoryContent?.startQuery()
        }
    }

    override fun onStop() {
        isResume = false
        super.onStop()
    }


    /**
     * Text equal to the alert currently shown is ignored, so repeated status updates are neither
     * spoken nor redrawn twice. For example, calling speak with the same message twice speaks it
     * at most once.
     */
    fun speak(text: String) {
        //相同文字，只能播放一次
        if (!mTvAlertMessage?.getText().toString().trim { it <= ' ' }
                .equals(text)
        ) {
            // Speech needs an enabled manager and a resumed screen; otherwise the text is only
            // shown.
            if (null != getTtsManager() && getTtsManager()!!.isEnable && isResume) {
                if (null != getTtsManager()) {
                    getTtsManager()!!.startTTS(text)
                }
            }
            // The alert text is updated even when nothing is spoken, and the next call compares
            // against this text.
            mTvAlertMessage?.setText(text)
        }
    }

    /**
     * Created on first use and bound to the main looper, so updateState runs on the UI thread.
     */
    private val mHandler: Handler by lazy {
        object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MESSAGE_TIMEOUT) {
                    updateState(2)
                }
            }
        }
    }

    fun removeMessageTimeout() {
        mHandler.removeMessages(MESSAGE_TIMEOUT)
    }

    /**
     * Clears any earlier timeout first, so only one is pending; after 30000 ms the handler calls
     * updateState(2).
     */
    fun sendMessageTimeout() {
        removeMessageTimeout()
        mHandler.sendEmptyMessageDelayed(
            MESSAGE_TIMEOUT,
            30000L
        )
    }

    abstract fun gotoHelp()

    /**
     * Delegates to the provider; onCreate registers it with the lifecycle only when it is not
     * null.
     */
    override val getLifecycleEventObserver: LifecycleEventObserver?
        get() = ttsProvider.getLifecycleEventObserver

    override fun getTtsManager(): TtsManager? {
        return ttsProvider.getTtsManager()
    }

    override fun ttsSpeak(text: String?) {
        return ttsProvider.ttsSpeak(text)
    }

    override fun initTtsManager(callback: ITtsManagerProvider.Callback?) {
        ttsProvider.initTtsManager(callback)
    }

    companion object {
        /**
         * Intent key for the serialized FamilyExtra read in initManager.
         */
        const val EXTRA_FAILY_INFO = "family_info"
        private const val MESSAGE_TIMEOUT = 1
    }
}
