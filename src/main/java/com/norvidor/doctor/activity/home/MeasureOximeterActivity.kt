/*
 * Drives a pulse oximeter measuring screen that shows either the selected family member's last
 * stored reading fetched from the server or live values streamed from a Bluetooth finger oximeter.
 * Raw Bluetooth bytes go into the connected device's OximeterHelper buffer. An
 * OximeterReader/OximeterWriter pair over that helper feeds a FingerOximeter, whose callback posts
 * messages to mHandler. mHandler validates each SpO2Data sample, starts the NumProgressView and
 * refreshes the live values; when the progress view stops, the last sample opens the result
 * screen. A 30-second handler timeout, armed when Bluetooth turns on and cleared on connection,
 * switches the alert banner to the failure message.
 */
package com.norvidor.doctor.activity.home

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welveto.utils.LOG
import com.welveto.utils.SystemBarV2Helper
import com.welveto.utils.TimeUtil
import com.welveto.utils.ViewUtils
import com.fennolor.FingerOximeter.FingerOximeter
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.dialog.MeasureOximeterGuideDialog
import com.norvidor.doctor.activity.home.tts.ITtsManagerProvider
import com.norvidor.doctor.activity.home.tts.TtsManagerProviderImpl
import com.norvidor.doctor.activity.personal.HealthMonitorActivity
import com.norvidor.doctor.activity.personal.content.MeasureFamilyInfoLayout
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity
import com.norvidor.doctor.bluetooth.data.BTData
import com.norvidor.doctor.bluetooth.data.OximeterData
import com.norvidor.doctor.bluetooth.data.SpO2Data
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport
import com.norvidor.doctor.bluetooth.device.oximeter.FingerOximeterCallback
import com.norvidor.doctor.bluetooth.device.oximeter.OximeterDevice
import com.norvidor.doctor.bluetooth.device.oximeter.OximeterHelper
import com.norvidor.doctor.bluetooth.device.oximeter.OximeterReader
import com.norvidor.doctor.bluetooth.device.oximeter.OximeterWriter
import com.norvidor.doctor.common.HealthParser
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.extra.FamilyExtra
import com.norvidor.doctor.view.NumProgressView
import com.norvidor.doctor.view.draw.DrawThreadNW
import com.norvidor.xingye.R

import java.util.Observer

import norvidor.PreferenceUtils
import norvidor.protocal.PostDataCreator
import norvidor.protocal.base.BaseHttpResult
import norvidor.protocal.foreground.request.JbGetLastOxygenRequest
import norvidor.protocal.foreground.request.entity.JbGetLastOxygenEntity

import model.Family
import model.Oxygen

/**
 * Speech output comes from the delegated TTS provider, and scanning and connection callbacks come
 * from the Bluetooth scan base class.
 */
class MeasureOximeterActivity: BTDeviceScanActivity(), ITtsManagerProvider by TtsManagerProviderImpl() {

    companion object {
        /**
         * The 'what' code of the connection timeout message, kept apart from the sample codes 1, 2
         * and 6 that mHandler also handles.
         */
        private const val MESSAGE_TIMEOUT = 0x233
        /**
         * Timeout in milliseconds: 1000 * 30 = 30 000, so a scan that has not connected after 30 s
         * is reported as failed.
         */
        const val TIME_OUT: Long = 1000 * 30
    }

    /**
     * Gates speech: speak only starts TTS while this is true; it is set once TTS init completes
     * and in onResume, and cleared in onStop.
     */
    private var isResume = false

    // title bar
    private var mLayoutTitlebarBackArea: LinearLayout? = null
    private var mTvTitle : TextView? = null
    private var mTvRightMenu : TextView? = null

    private var mLayoutAlert : RelativeLayout? = null
    private var mImageAudioOnoff : ImageView? = null
    private var mTextAlertMessage : TextView? = null
    private var mTvOpenBluetooth : TextView? = null

    /**
     * Counts up the measurement; its stop listener opens the result screen with the last accepted
     * sample.
     */
    var mNumPorgress : NumProgressView? = null
    var mDrawThreadNW: DrawThreadNW? = null
    private var mLayoutDateTime : LinearLayout? = null
    private var mTvDate : TextView? = null
    private var mTvTime : TextView? = null
    private var mTvEvaluateResult : TextView? = null
    private var mLayoutLastValue : LinearLayout? = null
    private var mTvSpoResult : TextView? = null
    private var mLayoutMeasuringValue : LinearLayout? = null
    private var mTvPrResult : TextView? = null
    private var mTvPiResult : TextView? = null
    private var mTvSpoTip : TextView? = null
    private var mTvSpoMeasuring : TextView? = null
    private var mTvPrMeasuring : TextView? = null
    private var mTvPiMeasuring : TextView? = null
    private var mTvMeasurePlease : TextView? = null
    private var mIvHelp : ImageView? = null
    private var mLayoutWave : View? = null
    private var mLayoutGuide : View? = null

    private var mLayoutFamilyInfo : MeasureFamilyInfoLayout? = null

    /**
     * Built anew in onNotification over the connected device's helper and closed by message 6 in
     * mHandler.
     */
    var mOximeterReader : OximeterReader? = null
    var mOximeterWriter : OximeterWriter? = null
    private var mFingerOximeter : FingerOximeter? = null
    private var mObserver: Observer? = null
    /**
     * Last stored reading from the server; resetLastValue re-shows it after a measurement, or the
     * empty state when it is null.
     */
    private var mLastOxygen: Oxygen? = null
    /**
     * Most recent live sample passed to showMeasuringValue, handed to the result screen when
     * progress stops.
     */
    private var mSpO2Data: SpO2Data? = null

    /**
     * Only OximeterData from an OximeterDevice is used; its bytes are appended to the helper
     * buffer that the OximeterReader reads from, and anything else is ignored.
     */
    override fun onBTDataReceived(btData: BTData) {
        LOG.i(TAG, "onBTDataReceived+++++++++++++++++++")
        if (btData is OximeterData) {
            val connectDevice = connectDevice
            if (connectDevice is OximeterDevice) {
                val helper: OximeterHelper? = connectDevice.getOximeterHelper()
                helper?.addBuffer(btData.getData())
            }
        }
    }

    /**
     * Returns silently when no family member is selected; otherwise queues a request keyed by that
     * member's user id, whose reply is handled in onDataResonse.
     */
    private fun getLastOxygen() {
        val family = getSelectFamilyExtra() ?: return
        val request = JbGetLastOxygenRequest()
        val entity = JbGetLastOxygenEntity()
        entity.setGet_user_id(family.member_user_id)
        val data = PostDataCreator<JbGetLastOxygenEntity>().getPostData(request.key, entity)
        addRequest(request, data)
    }

    /**
     * A zero ret_code with an oxygen record that has an oxygen_id shows that record; a non-zero
     * code, a null record or a null id falls back to the empty display.
     */
    override fun onDataResonse(result: BaseHttpResult) {
        when(result) {
            is JbGetLastOxygenRequest.Result -> {
                if (result.ret_code == 0) {
                    if (result.oxygen == null || result.oxygen.oxygen_id == null) {
                        showEmptyValue()
                    } else {
                        val oxygen: Oxygen = result.oxygen
                        showLastValue(oxygen)
                    }
                } else {
                    showEmptyValue()
                }
            }
        }
    }

    /**
     * Clearing mLastOxygen matters: resetLastValue then returns to this empty state instead of an
     * older member's reading.
     */
    private fun showEmptyValue() {
        mLastOxygen = null
        ViewUtils.setInvisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue,
            mLayoutMeasuringValue, mLayoutWave)
        ViewUtils.setVisible(mTvSpoTip, mTvSpoMeasuring, mTvMeasurePlease, mLayoutGuide)
        mTvSpoMeasuring?.setText("- -")
    }

    private fun gotoHelp() {
        startActivity(Intent(this, MeasureOximeterHelpActivity::class.java))
    }

    /**
     * Tells the scan base class which kind of device to look for.
     */
    override fun getDeviceType(): BTDeviceSupport.DeviceType = BTDeviceSupport.DeviceType.OXIMETER

    /**
     * Each state sets the banner text through speak; only state 0 arms the connection timeout, and
     * the other three clear it.
     */
    override fun onBTStateChanged(state: Int) {
        when(state) {
            // Speaks the finger-insertion guidance, restores the last-value display and starts the
            // 30 s connection timer.
            0 -> {
                mLayoutAlert?.visibility = View.VISIBLE
                speak("手机蓝牙已打开。请捏开血氧夹，将手指插入橡胶指套（最好充分伸入），松开夹子后等待2秒，血氧仪将自动开机并开始测量")
                resetLastValue()
                sendMessageTimeout()
                mTvOpenBluetooth?.visibility = View.GONE
            }
            // Connection made: the pending timeout is cancelled so the failure message does not
            // appear during measuring.
            1 -> {
                mLayoutAlert?.visibility = View.VISIBLE
                speak("蓝牙连接成功。正在测量，请尽量保证手指与身体的静止。")
                removeMessageTimeout()
                mTvOpenBluetooth?.visibility = View.GONE
            }
            -1 -> {
                speak("请打开手机蓝牙")
                mLayoutAlert?.visibility = View.VISIBLE
                mTvOpenBluetooth?.visibility = View.VISIBLE
                removeMessageTimeout()
                pauseRecord()
                resetLastValue()
                if (mFingerOximeter != null) {
                    mFingerOximeter = null
                }
            }
            // Also reached from MESSAGE_TIMEOUT; the banner text set here is what onClick checks
            // before opening the help screen.
            2 -> {
                speak("设备连接失败，点击查看原因")
                mLayoutAlert?.visibility = View.VISIBLE
                mTvOpenBluetooth?.visibility = View.GONE
                removeMessageTimeout()
            }
        }
    }

    /**
     * Each call replaces the reader, writer and FingerOximeter with new ones over the current
     * helper; nothing happens if no OximeterDevice or helper is present.
     */
    override fun onNotification() {
        val connectDevice = connectDevice
        if (connectDevice is OximeterDevice) {
            val helper: OximeterHelper? = connectDevice.getOximeterHelper()
            if (helper != null) {
                mOximeterReader = OximeterReader(helper)
                mOximeterWriter = OximeterWriter(helper)
                // The callback gets mHandler and the wave view, so samples reach handleMessage on
                // the main thread.
                mFingerOximeter = FingerOximeter(mOximeterReader, mOximeterWriter,
                    FingerOximeterCallback(mHandler, mDrawThreadNW))
                mFingerOximeter?.Start()
                mFingerOximeter?.SetWaveAction(true)
            }
        }
    }

    /**
     * Every view is looked up once here; later code reaches them through nullable fields, so a
     * missing id only disables that part.
     */
    override fun initUI() {
        mLayoutTitlebarBackArea = findViewById(R.id.layout_titlebar_back_area)
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title)
        mTvRightMenu = findViewById(R.id.tv_right_menu)

        mLayoutAlert = findViewById(R.id.layout_alert)
        mImageAudioOnoff = findViewById(R.id.image_audio_onoff)
        mTextAlertMessage = findViewById(R.id.text_alert_message)
        mTvOpenBluetooth = findViewById(R.id.tv_open_bluetooth)
        mLayoutFamilyInfo = findViewById(R.id.layout_family_info)
        
        mNumPorgress = findViewById(R.id.num_porgress)
        mLayoutDateTime = findViewById(R.id.layout_date_time)
        mTvDate = findViewById(R.id.tv_date)
        mTvTime = findViewById(R.id.tv_time)
        mTvEvaluateResult = findViewById(R.id.tv_evaluate_result)
        mLayoutLastValue = findViewById(R.id.layout_last_value)
        mTvSpoResult = findViewById(R.id.tv_spo_result)
        mLayoutMeasuringValue = findViewById(R.id.layout_measuring)
        mTvPrResult = findViewById(R.id.tv_pr_result)
        mTvPiResult = findViewById(R.id.tv_pi_result)
        mTvSpoTip = findViewById(R.id.tv_spo_tip)
        mTvSpoMeasuring = findViewById(R.id.tv_spo_measuring)
        mTvPrMeasuring = findViewById(R.id.tv_pr_measuring)
        mTvPiMeasuring = findViewById(R.id.tv_pi_measuring)
        mTvMeasurePlease = findViewById(R.id.tv_measure_please)
        mIvHelp = findViewById(R.id.iv_help)
        mDrawThreadNW = findViewById(R.id.draw_thread_nw)
        // The wave view gets the same handler that processes oximeter messages.
        mDrawThreadNW?.setmHandler(mHandler)
        mDrawThreadNW?.setLineColor(ContextCompat.getColor(this, R.color.title_bar))
        mLayoutWave = findViewById(R.id.layout_measuring_wave)
        mLayoutGuide = findViewById(R.id.layout_measuring_guide)

        mTvRightMenu?.setOnClickListener(this)
        mLayoutTitlebarBackArea?.setOnClickListener(this)
        mImageAudioOnoff?.setOnClickListener(this)
        mTvOpenBluetooth?.setOnClickListener(this)
        mIvHelp?.setOnClickListener(this)
        mLayoutAlert?.setOnClickListener(this)
    }

    override fun initState() {
        mTvTitle?.text = "血氧监测"
        MbClickUtils.onScreenShow(MeasureOximeterActivity::class.java, "血氧监测")
        mTvRightMenu?.visibility = View.VISIBLE
        mTvRightMenu?.text = "历史记录"
    }

    /**
     * Wires the family selector, the family-list observer, the banner colours and the
     * end-of-measurement action.
     */
    override fun initManager() {
        // Switching family blanks the display first, then requests that member's last reading.
        mLayoutFamilyInfo?.setFamilyChanged { v: FamilyExtra ->
            showEmptyValue()
            getLastOxygen()
        }
        mLayoutFamilyInfo?.showFamilyList(true)
        // Reacts only to an Int argument equal to 17, and then only when an added family result is
        // available, showing the list with that member.
        mObserver = Observer { _, arg ->
            if (arg != null && arg is Int) {
                if (arg == 17 && mLayoutFamilyInfo != null) {
                    val result: Family? = FamilyListHelper.getInstance()
                        .addFamilyResult
                    if (result != null) {
                        mLayoutFamilyInfo?.showFamilyList(
                            FamilyListHelper.getInstance()
                                .convertFamilyExtra(result), true
                        )
                    }
                }
            }
        }
        FamilyListHelper.getInstance().addObserver(mObserver)

        mLayoutAlert?.setBackgroundColor(Color.parseColor("#077eeb"))
        mTvOpenBluetooth?.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        mTvOpenBluetooth?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.home_right_arrow,
            0
        )

        // Stops drawing and the oximeter before leaving; mSpO2Data is whatever sample was shown
        // last, and the reset returns this screen to its idle display.
        mNumPorgress?.setStopListener {
            pauseRecord()
            val intent = Intent(this, MeasureOximeterResultActivity::class.java)
            intent.putExtra("measure_data", mSpO2Data)
            intent.putExtra("family", getSelectFamilyExtra())
            startActivity(intent)
            resetLastValue()
        }
    }

    /**
     * Shows the stored reading with the live widgets hidden. Each value at or below zero shows "-
     * -", so a record with pr 0 shows "- -" for pulse rate.
     */
    private fun showLastValue(oxygen: Oxygen) {
        mLastOxygen = oxygen
        ViewUtils.setVisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue, mLayoutGuide)
        ViewUtils.setInvisible(mTvSpoTip, mTvSpoMeasuring, mLayoutMeasuringValue, mTvMeasurePlease)
        ViewUtils.setInvisible(mLayoutWave)
        if (mLastOxygen == null) {
            mTvDate?.text = ""
            mTvTime?.text = ""
            mTvSpoResult?.text = "- -"
            mTvPrResult?.text = "- -"
            mTvPiResult?.text = "- -"
            return
        } else {
            mTvDate?.text = mLastOxygen?.record_date
            mTvTime?.text = TimeUtil.getTimeHS(mLastOxygen?.record_time)
        }

        mTvEvaluateResult?.text = HealthParser.getRiskGradeMessage(mLastOxygen)

        //血氧饱和度
        if (oxygen.spo2.toDouble() <= 0) {
            mTvSpoResult?.text = "- -"
        } else {
            // For spo2 98 this builds "98%", with the span covering only the final '%' (length-1
            // to length), set at 30 px.
            val spanStr = SpannableStringBuilder(oxygen.spo2.toPlainString())
            spanStr.append("%")
            spanStr.setSpan(AbsoluteSizeSpan(30), spanStr.length -1 , spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvSpoResult?.text = spanStr
        }

        // pr and pi are read through mLastOxygen with a 0.0 default, so a missing value counts as
        // not positive and shows "- -".
        if ((mLastOxygen?.pr?.toDouble() ?: 0.0) <= 0) {
            mTvPrResult?.text = "- -"
        } else {
            mTvPrResult?.text = mLastOxygen?.pr?.toPlainString()
        }

        if ((mLastOxygen?.pi?.toDouble() ?: 0.0) <= 0) {
            mTvPiResult?.text = "- -"
        } else {
            val spanStr = SpannableStringBuilder(oxygen.pi.toPlainString())
            spanStr.append("%")
            spanStr.setSpan(AbsoluteSizeSpan(30), spanStr.length -1 , spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mTvPiResult?.text = spanStr
        }
    }

    /**
     * Drops the sample entirely when no device is connected; otherwise it swaps the layout from
     * stored to live values.
     */
    fun showMeasuringValue(spO2Data: SpO2Data?) {
        val connectDevice = connectDevice ?: return
        mSpO2Data = spO2Data

        if (spO2Data != null) {
            // Tags the sample with the connected device id before it can reach the result screen.
            spO2Data.deviceID = connectDevice.btDeviceID
            ViewUtils.setInvisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue,
                mTvMeasurePlease, mLayoutGuide)
            ViewUtils.setVisible(mTvSpoTip, mTvSpoMeasuring, mLayoutMeasuringValue, mLayoutWave)
            // For spO2 97 the live text is "97%", with the '%' at 50 px; pulse rate is shown plain
            // and PI uses a 30 px '%'.
            if (spO2Data.spO2 <= 0) {
                mTvSpoMeasuring?.text = "- -"
            } else {
                val spanStr = SpannableStringBuilder(spO2Data.spO2.toString())
                spanStr.append("%")
                spanStr.setSpan(
                    AbsoluteSizeSpan(50),
                    spanStr.length - 1,
                    spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvSpoMeasuring?.text = spanStr
            }
            if (spO2Data.getPR() <= 0) mTvPrMeasuring?.text = "- -" else mTvPrMeasuring?.text = spO2Data.getPR().toString()

            if (spO2Data.getPI() <= 0f) {
                mTvPiMeasuring?.text = "- -"
            } else {
                val spanStr = SpannableStringBuilder(spO2Data.getPI().toString())
                spanStr.append("%")
                spanStr.setSpan(
                    AbsoluteSizeSpan(30),
                    spanStr.length - 1,
                    spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvPiMeasuring?.text = spanStr
            }
        }
    }

    /**
     * Pauses the wave drawing and stops the FingerOximeter. Instances are kept, so onResume can
     * call Start again.
     */
    fun pauseRecord() {
        // 画布暂停
        if (mDrawThreadNW != null) {
            mDrawThreadNW?.pauseDraw()
        }
        // 血氧停止
        if (mFingerOximeter != null) {
            mFingerOximeter?.Stop()
        }
    }

    /**
     * Resets progress to zero and restores the idle display: the stored reading if one was loaded,
     * else the empty placeholders.
     */
    fun resetLastValue() {
        // 进度条复位
        if (mNumPorgress != null) {
            mNumPorgress?.reset()
        }

        // 测量波线复位
        if (mLastOxygen != null) {
            showLastValue(mLastOxygen!!)
        } else {
            showEmptyValue()
        }
    }

    /**
     * Removing first keeps at most one timeout pending, so calling again restarts the 30 s window
     * instead of adding a second one.
     */
    fun sendMessageTimeout() {
        removeMessageTimeout()
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, TIME_OUT)
    }

    fun removeMessageTimeout() {
        mHandler.removeMessages(MESSAGE_TIMEOUT)
    }

    /**
     * Sets the banner text and speaks it only when TTS is enabled and the screen is resumed.
     */
    fun speak(text: String) {
        // Trim drops spaces and control characters; if the banner already shows this exact text,
        // nothing is spoken again, so repeated state callbacks stay silent.
        if (mTextAlertMessage?.text.toString().trim { it <= ' ' } == text) {
            return
        }

        getTtsManager()?.let {
            if (it.isEnable && isResume) {
                it.startTTS(text)
            }
        }
        mTextAlertMessage?.text = text
    }

    /**
     * Dispatches clicks for the views registered in initUI.
     */
    override fun onClick(v: View) {
        if (v == mLayoutTitlebarBackArea) {
            finish()
        } else if (v == mTvRightMenu) {
            startActivity(HealthMonitorActivity.getLauncherIntent(this, getSelectFamilyExtra(), 6))
        } else if (v == mImageAudioOnoff) {
            // Flips the TTS enabled flag and updates the speaker icon to match.
            getTtsManager()?.let {
                it.isEnable = !(it.isEnable)
                toggleVoiceState()
            }
        } else if (v== mLayoutAlert) {
            // The banner only reacts while it shows the failure message: it restarts the 30 s
            // timeout and opens the help screen.
            if (mTextAlertMessage?.text.toString().trim { it <= ' ' } == "设备连接失败，点击查看原因") {
                mHandler.removeMessages(MESSAGE_TIMEOUT)
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, TIME_OUT)
                gotoHelp()
            }
        } else if (v == mTvOpenBluetooth) {
            doReSearch()
        } else if (v == mIvHelp) {
            gotoHelp()
        }
    }

    /**
     * Shows the open icon when TTS is enabled and the closed icon otherwise, including when no TTS
     * manager exists.
     */
    private fun toggleVoiceState() {
        val isOpen = getTtsManager()?.isEnable ?: false
        if (isOpen) {
            mImageAudioOnoff?.setImageResource(R.drawable.open_voice)
        } else {
            mImageAudioOnoff?.setImageResource(R.drawable.close_voice)
        }
    }

    /**
     * Selection comes from the family info layout; null when none is selected, which makes
     * getLastOxygen do nothing.
     */
    override fun getSelectFamilyExtra(): FamilyExtra? {
        return mLayoutFamilyInfo?.getSelectedFamily()
    }

    /**
     * The lifecycle observer is added before super.onCreate. Bluetooth is not started here but
     * only after TTS init completes, and then after the guide dialog on first use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getLifecycleEventObserver?.let {
            lifecycle.addObserver(it)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measure_oximeter)
        // On TTS init, shows the guide once, keyed by the "oxygen_guide" preference; Bluetooth
        // starts after the dialog is dismissed, or right away if the guide was already seen.
        initTtsManager(object : ITtsManagerProvider.Callback {
            override fun onInitComplete() {
                isResume = true
                toggleVoiceState()
                //判断是否有引导页面
                if (!PreferenceUtils.getBoolean(
                        this@MeasureOximeterActivity,
                        "oxygen_guide",
                        false
                    )
                ) {
                    // The dialog is shown through runOnUiThread, since dialogs must be shown on
                    // the main thread.
                    runOnUiThread {
                        val guideDialog = MeasureOximeterGuideDialog(this@MeasureOximeterActivity)
                        // Dismissal stores the flag so the guide is not shown again, then starts
                        // Bluetooth.
                        guideDialog.setOnDismissListener(DialogInterface.OnDismissListener { //保存引导页面状态
                            PreferenceUtils.putBoolean(
                                this@MeasureOximeterActivity,
                                "oxygen_guide",
                                true
                            )
                            initBluetooth()
                        })
                        guideDialog.show()
                    }
                } else {
                    initBluetooth()
                }
            }
        })
    }

    /**
     * Each resume blanks the display, requests the last stored reading again and restarts any
     * existing FingerOximeter that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        SystemBarV2Helper.tintStatusBar(
            this, ContextCompat.getColor(
                this, R.color.backcolor_white
            )
        )
        SystemBarV2Helper.setStatusBarDarkMode(this)
        isResume = true
        showEmptyValue()
        getLastOxygen()
        mFingerOximeter?.Start()
    }

    /**
     * Stops drawing and measuring while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        pauseRecord()
    }

    /**
     * Clearing isResume silences speech while stopped; the reset drops any half-finished
     * measurement display.
     */
    override fun onStop() {
        isResume = false
        resetLastValue()
        super.onStop()
    }

    /**
     * Stops and releases the oximeter, cancels the pending timeout and unregisters the family
     * observer so the shared helper no longer holds this screen.
     */
    override fun onDestroy() {
        if (mFingerOximeter != null) {
            mFingerOximeter?.Stop()
            mFingerOximeter = null
        }
        removeMessageTimeout()
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver)
        }
        super.onDestroy()
    }

    /**
     * Created lazily on the main looper, so every message here runs on the UI thread and may touch
     * views directly.
     */
    private val mHandler: Handler by lazy {
        object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {

                    // Code 1 carries a SpO2Data under the "data" key; samples are filtered before
                    // they can move the progress view.
                    1 -> if (msg.data != null) {
                        val data = msg.data.getSerializable("data")
                        var spMonitor: SpO2Data?
                        if (data is SpO2Data) {
                            spMonitor = data
                            if (spMonitor != null) {
                                // A sample with SpO2 or pulse rate at or below zero is dropped; if
                                // a measurement was already counting, progress and display are
                                // reset.
                                if (spMonitor.spO2 <= 0 || spMonitor.getPR() <= 0) {
                                    if (mNumPorgress?.isLoading == true) {
                                        resetLastValue()
                                    }
                                    return
                                }
                                // A sample whose status flag is false sends message 6, which ends
                                // the current measurement instead of showing it.
                                if (!spMonitor.isStatus) { // 0 否 脏数据
                                    sendEmptyMessage(6)
                                    return
                                }
                                // The first valid sample starts the progress view; later samples
                                // only refresh the displayed values.
                                if (mNumPorgress?.isLoading == false) {
                                    mNumPorgress?.start()
                                }
                                showMeasuringValue(spMonitor)
                            }
                        }
                    }

                    // Code 2 resumes wave drawing.
                    2 -> //绘图开始
                        mDrawThreadNW?.startDraw()

                    // Code 6 clears the wave, stops the oximeter, closes the reader and writer and
                    // resets the display.
                    6 -> {
                        //关闭血氧仪,绘图面板暂停
                        mDrawThreadNW?.cleanWaveData()
                        pauseRecord()
                        if (mOximeterReader != null) {
                            mOximeterReader?.close()
                        }
                        if (mOximeterWriter != null) {
                            mOximeterWriter?.close()
                        }
                        resetLastValue()
                        // Replays Bluetooth state 0: repeats the finger guidance and re-arms the
                        // 30 s timeout for the next attempt.
                        onBTStateChanged(0)
                    }

                    // Fires 30 s after sendMessageTimeout unless a connection or another state
                    // change cancelled it.
                    MESSAGE_TIMEOUT -> {
                        onBTStateChanged(2)
                    }
                }
            }
        }
    }
}
