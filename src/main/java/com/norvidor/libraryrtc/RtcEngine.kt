/*
 * Holds the settings and callbacks for one call session in a single shared RtcEngine, and wraps
 * the room endpoints of the network service. A host fills a Builder and passes it to build, which
 * copies its values into the engine. init must run first with the Application, so that enterRoom
 * can check permissions against it. Each room call checks user_id and the role or dialog type,
 * then returns a Single from RetrofitManager. Once mChannelInfo is set, startRtc opens the waiting
 * screen or the floating-window service, chosen by role, and screen code reports events back
 * through the forwarding methods.
 */
package com.norvidor.libraryrtc

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.hjq.permissions.XXPermissions
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.entity.UserInfo
import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import com.norvidor.libraryrtc.mvp.ui.FloatWindowService
import com.norvidor.libraryrtc.mvp.ui.activity.WaitingActivity

import io.reactivex.Single

import java.lang.ref.WeakReference

import me.jessyan.autosize.utils.ScreenUtils

/**
 * The private constructor leaves Singleton.rtcHelper as the only instance, so every caller of
 * instance or getInstance shares the state below.
 */
class RtcEngine private constructor() {

    /**
     * startRtc throws unless this is non-null, and takes room_id from it; nothing in this class
     * assigns it.
     */
    var mChannelInfo: ChannelInfo? = null

    /**
     * Also decides whether enterRoom requires the overlay permission, and is passed to the waiting
     * screen as the chat_type extra.
     */
    var chatType = 0
        private set  //页面进入，视频通话，语音通话
    var fullScreen = false
        private set
    /**
     * closeRoom and enterRoom accept only 0 or 1, so the default -1 makes them fail until build
     * supplies a role; value 1 sends startRtc and finishDialog to the waiting screen.
     */
    var rule_type = -1 // ( int ) 角色类型   0   问诊者   1  医生
        private set
    var self_view_big = false //自己的流(true)显示大画面，还是对方的流占大画面(false)  优先级高于 rule_type
        private set
    var inquiry_id: String? = null //（ string ）问诊ID
        private set
    var room_id: String? = null//房间id
        private set
    var user_id: String? = null
        private set
    var user_name: String? = null
        private set
    var birthday: String? = null
        private set

    /**
     * createRoom accepts only 0 or 1; a builder that never called dialogType leaves -1 and
     * createRoom throws.
     */
    var dialog_type = -1// 0 图文问诊   1  视频问诊
        private set
    var dialogStatus = 0

    var shrinkable = true
        private set


    /**
     * 是否禁用 按钮 点击
     */
    val disableOff = false

    /**
     * Replaced by updateToken as well as by build.
     */
    var token: String? = null
        private set
    var mEventCallback: EventCallback? = null
        private set

    var mViewBackListener: ViewBackListener? = null
        private set

    /**
     * Receiver for call events; each method is reached through the engine method of the same name,
     * which reports whether a receiver was present.
     */
    interface EventCallback {

        fun onHangUp(context: Context)

        fun onOffLine(context: Context)

        fun onEnterRoom(isSuccess: Boolean, message: String)

    }

    /**
     * Receiver for view events, reached through viewBack, magnifyView and shrinkView; with no
     * listener those calls do nothing.
     */
    interface ViewBackListener {

        fun videoView(view: View)

        fun onMagnify()

        fun onShrink()
    }

    /**
     * 悬浮窗 宽度
     */
    var float_width = 80
        private set

    /**
     * 悬浮窗 高度
     */
    var float_height = 110
        private set

    /**
     * 悬浮窗 左右边距
     */
    var float_margin_x = 20
        private set

    /**
     * 位置，上下边距
     */
    var float_margin_y = 20
        private set

    /**
     * Only assigned by build; the engine reads the copied fields, not this builder.
     */
    private var mBuilder: Builder? = null

    /**
     * Collects settings through chained setters that each return this; nothing is validated until
     * createRoom, closeRoom or enterRoom runs, and untouched fields keep their defaults, such as
     * -1 for both types.
     */
    class Builder {

        fun userId(userId: String?): Builder {
            this.user_id = userId
            return this
        }

        fun userName(userName: String?): Builder {
            this.user_name = userName
            return this
        }

        fun birthday(birthday: String?): Builder {
            this.birthday = birthday
            return this
        }

        /**
         * 方法名	方法名	类型	备注
         * user_id	userId	string	用户id
         * user_name	userName	string	用户名称
         * birthday	birthday	string	用户生日
         * inquiry_id	inquiryId	string	问诊ID
         * dialog_type	dialogType	int	通话类型   0   图文问诊      1   视频问诊
         * rule_type	ruleType	int	角色类型  0   问诊者   1  医生
         * self_view_big	selfViewBig	boolean	自己的流(true)显示大画面，还是对方的流占大画面(false)   优先级高于 rule_type
         * fullScreen {false} 是否全屏
         * chatType 页面进入 0 视频通话   1 语音通话
         * eventCallback 事件回调
         */
        /**
         * 问诊ID
         */
        var inquiry_id: String? = null
            private set

        fun inquiryId(inquiryId: String): Builder {
            this.inquiry_id = inquiryId
            return this
        }

        //0   图文问诊      1   视频问诊
        var dialog_type = -1
            private set

        fun dialogType(dialogType: Int): Builder {
            this.dialog_type = dialogType
            return this
        }

        /**
         * 角色类型  0   问诊者   1  医生
         */
        var rule_type = -1
            private set

        fun ruleType(ruleType: Int): Builder {
            this.rule_type = ruleType
            return this
        }

        /**
         * 自己的流(true)显示大画面，还是对方的流占大画面(false)  优先级高于rule_type
         */
        var self_view_big = false
            private set

        fun selfViewBig(selfViewBig: Boolean): Builder {
            this.self_view_big = selfViewBig
            return this
        }


        /**
         * 页面进入 0 视频通话   1 语音通话
         */
        var chatType = 0
            private set

        fun chatType(chatType: Int): Builder {
            this.chatType = chatType
            return this
        }

        /**
         * 是否全屏
         */
        var fullScreen = false
            private set

        fun fullScreen(fullScreen: Boolean): Builder {
            this.fullScreen = fullScreen
            return this
        }

        /**
         * 悬浮窗 宽度
         */
        var float_width = 80
            private set

        fun floatWidth(floatWidth: Int): Builder {
            this.float_width = floatWidth
            return this
        }

        /**
         * 悬浮窗 高度
         */
        var float_height = 110
            private set

        fun floatHeight(floatHeight: Int): Builder {
            this.float_height = floatHeight
            return this
        }

        /**
         * 悬浮窗 左右边距
         */
        var float_margin_x = 20
            private set

        fun floatMarginX(floatMarginX: Int): Builder {
            this.float_margin_x = floatMarginX
            return this
        }

        /**
         * 位置，上下边距
         */
        var float_margin_y = 20
            private set

        fun floatMarginY(floatMarginY: Int): Builder {
            this.float_margin_y = floatMarginY
            return this
        }

        /**
         * 房间id
         */
        var room_id: String? = null
            private set

        /**
         * token
         */
        var token: String? = null
            private set

        fun token(token: String): Builder {
            this.token = token
            return this
        }

        /**
         * 事件回调
         */
        var eventCallback: EventCallback? = null
            private set

        fun eventCallback(eventCallback: EventCallback): Builder {
            this.eventCallback = eventCallback
            return this
        }

        /**
         * 视图 回调
         */
        var viewBackListener: ViewBackListener? = null
            private set

        fun viewBackListener(viewBackListener: ViewBackListener): Builder {
            this.viewBackListener = viewBackListener
            return this
        }

        var user_id: String? = null
            private set

        var user_name: String? = null
            private set

        var birthday: String? = null
            private set
    }

    /**
     * Overwrites every copied engine value, so a second build fully replaces the first, including
     * callbacks that become null if the new builder has none; room_id is not copied and comes only
     * from startRtc.
     */
    fun build(builder: Builder) {
        mBuilder = builder
        user_id = builder.user_id
        birthday = builder.birthday
        user_name = builder.user_name
        float_width = builder.float_width
        float_height = builder.float_height
        float_margin_x = builder.float_margin_x
        float_margin_y = builder.float_margin_y
        dialog_type = builder.dialog_type
        rule_type = builder.rule_type
        self_view_big = builder.self_view_big
        inquiry_id = builder.inquiry_id
        token = builder.token
        chatType = builder.chatType
        fullScreen = builder.fullScreen
        mEventCallback = builder.eventCallback
        mViewBackListener = builder.viewBackListener
    }

    /**
     * Holds the single engine, created when this object is first accessed.
     */
    object Singleton {
        val rtcHelper: RtcEngine = RtcEngine()
    }

    /**
     * Throws synchronously rather than returning a failed Single, so the call itself needs a try
     * block. For example, dialogType(2) fails the range check. birthday and user_name must also be
     * set, or the non-null assertions throw while building UserInfo; inquiry_id may be null.
     */
    @Throws(Exception::class)
    fun createRoom(): Single<RoomResponse> {
        if (TextUtils.isEmpty(user_id)) {
            throw Exception("userId 不能为空")
        }
        if (dialog_type < 0 || dialog_type >= 2) {
            throw Exception("通话类型不正确")
        }
        return RetrofitManager.getInstance().apiService.createRoom(
            CreateRoomRequest(
                inquiry_id, dialog_type, UserInfo(birthday!!, user_name!!, user_id!!)
            )
        )
    }

    /**
     * Sends the room_id argument, not the engine field; both checks throw before any request is
     * built.
     */
    @Throws(Exception::class)
    fun closeRoom(room_id: String): Single<BaseResult<Boolean>> {
        if (TextUtils.isEmpty(user_id)) {
            throw Exception(" user_id 不能为空")
        }
        if (rule_type < 0 || rule_type >= 2) {
            throw Exception("角色类型不正确")
        }
        return RetrofitManager.getInstance().apiService.closeRoom(RoomRequest(room_id, user_id!!, rule_type))
    }


    /**
     * No local checks; the request goes straight to the service.
     */
    fun checkRoomStatus(roomId: String): Single<RoomResponse> {
        return RetrofitManager.getInstance().apiService.checkRoomStatus(roomId)
    }


    /**
     * 加入房间
     */
    fun enterRoom(room_id: String): Single<RoomResponse> {
        // All three must be granted for the first check to pass; reading application here throws
        // if init was not called.
        val ss = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // 悬浮窗权限只在 chatType 为 0 时必需
        if (!XXPermissions.isGranted(application, ss) || !XXPermissions.isGranted(
                application, Manifest.permission.SYSTEM_ALERT_WINDOW
            ) && chatType == 0
        ) {
            // Because && binds tighter than ||, this is reached when any of the three is missing,
            // or when the overlay permission is missing and chatType is 0. A voice call with
            // chatType 1 and no overlay permission still goes on.
            return Single.error(Exception("没有权限"))
        } else {
            // Unlike createRoom, failures here reach the subscriber as Single.error instead of
            // being thrown.
            if (TextUtils.isEmpty(user_id)) {
                return Single.error(Exception(" user_id 不能为空"))
            }
            if (rule_type < 0 || rule_type >= 2) {
                return Single.error(Exception("角色类型不正确"))
            }
            return RetrofitManager.getInstance().apiService.enterRoom(RoomRequest(room_id, user_id!!, rule_type))
        }
    }

    /**
     * Returns true only when no EventCallback is registered, so the event was not delivered;
     * onOffLine and onHangUp follow the same rule.
     */
    fun onEnterRoom(isSuccess: Boolean, message: String): Boolean {
        mEventCallback?.let { it.onEnterRoom(isSuccess, message) }
        return mEventCallback == null
    }

    /**
     * Routes like startRtc but skips the mChannelInfo check and leaves room_id alone; NEW_TASK
     * lets a non-activity context start the activity.
     */
    fun finishDialog(context: Context) {
        val intent = Intent()
        if (rule_type == 1) {
            intent.setClass(context, WaitingActivity::class.java)
            intent.putExtra("chat_type", chatType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            intent.setClass(context, FloatWindowService::class.java)
            context.startService(intent)
        }
    }

    fun onOffLine(context: Context): Boolean {
        mEventCallback?.let { it.onOffLine(context) }
        return mEventCallback == null
    }

    fun onHangUp(context: Context): Boolean {
        mEventCallback?.let { it.onHangUp(context) }
        return mEventCallback == null
    }

    /**
     * Changes only the engine's token; the builder held in mBuilder keeps its old value.
     */
    fun updateToken(token: String) {
        this.token = token
    }

    fun viewBack(view: View) {
        mViewBackListener?.videoView(view)
    }

    fun magnifyView() {
        mViewBackListener?.onMagnify()
    }

    fun shrinkView() {
        mViewBackListener?.onShrink()
    }


    /**
     * 启动
     */
    fun startRtc(context: Context) {
        // The room id is copied into room_id before the screen or service is started.
        if (mChannelInfo != null) {
            room_id = mChannelInfo!!.room_id
        } else throw Exception("请调用 enterRoom 接口")
        val intent = Intent()
        // Role 1 goes to WaitingActivity with chat_type; every other value, including the default
        // -1, starts FloatWindowService.
        if (rule_type == 1) {
            intent.setClass(context, WaitingActivity::class.java)
            intent.putExtra("chat_type", chatType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            intent.setClass(context, FloatWindowService::class.java)
            context.startService(intent)
        }
    }

    /**
     * Sent through the in-process LocalBroadcastManager, so only receivers registered there for
     * the shrink action see it.
     */
    fun shrinkRtc(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("shrink"))
    }

    /**
     * Same as shrinkRtc, using the action_magnify action.
     */
    fun shrinkmMagnify(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_magnify"))
    }


    /**
     * 全局上下文
     */
    @get:Throws(Exception::class)
    val application: Application
        get() {
            // Throws until init has stored the Application.
            if (mWeakReference == null) {
                throw Exception("请初始化")
            }
            // Garbage collection can clear a WeakReference, so a stored reference is checked again
            // before use.
            if (mWeakReference?.get() == null) {
                throw Exception("请初始化")
            }
            return mWeakReference!!.get()!!
        }

    companion object {
        /**
         * Set by init; weak, so this static field does not keep the Application reachable.
         */
        private var mWeakReference: WeakReference<Application>? = null

        /**
         * The JvmName stops this property's getter from clashing on the JVM with getInstance()
         * below; both return the same object.
         */
        @get:JvmName("instanceValue")
        val instance: RtcEngine
            get() = Singleton.rtcHelper

        @JvmStatic
        fun getInstance(): RtcEngine = Singleton.rtcHelper


        /**
         * Must run before enterRoom or any read of application; calling it again replaces the
         * stored Application and reads the status bar height again.
         */
        @JvmStatic
        fun init(application: Application) {
            statusBarHeight = ScreenUtils.getStatusBarHeight()
            mWeakReference = WeakReference(application)
        }

        /**
         * Zero until init runs; after that it holds the value ScreenUtils returned at that time.
         */
        @JvmStatic
        var statusBarHeight = 0

    }
}
