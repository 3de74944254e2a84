/*
 * Keeps a single view in an overlay window and shows or hides it according to whether the app has
 * a started activity. Builder collects the view, size, position, move type and listeners. build()
 * dismisses the window held in the companion and constructs a new one; its init registers
 * lifecycle callbacks and, for move type 2 or more, a drag listener, and build() then shows it.
 * show() adds the view on its first successful call and later only changes visibility, and
 * dismiss() undoes both. Every position and size change goes through the one shared LayoutParams.
 */
package com.norvidor.libraryrtc.widget.floatwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * One view floating above other apps (overlay window). Built with [with], reached with [get],
 * removed with [destroy]. Move types: 0 and 1 keep it where it is put, 2 and above let the user
 * drag it.
 */
class FloatWindow private constructor(private val builder: Builder) {

    private val mWindowManager =
        builder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mLayoutParams = WindowManager.LayoutParams().apply {
        // Apps on Android O and later must use TYPE_APPLICATION_OVERLAY for windows above other
        // apps; both types need the draw-over-apps permission that show() checks.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Keeps an alpha channel, so translucent parts of the view stay see-through.
        format = PixelFormat.RGBA_8888
        // Not focusable, so key input keeps going to the window behind. No layout limits lets a
        // dragged window be placed partly past the screen edges.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // With top-start gravity, x and y are pixel offsets from the screen's top-left corner.
        gravity = Gravity.START or Gravity.TOP
        width = builder.width
        height = builder.height
        x = builder.x
        y = builder.y
    }
    /**
     * mAdded tracks whether the view is attached to WindowManager. mShowing tracks only the last
     * show or hide, so a hidden window stays attached.
     */
    private var mAdded = false
    private var mShowing = false
    // The screens started since the window was built; one already running when it was built is
    // not in it, and its stop counts as leaving the app only when no later screen is started.
    private val mStartedActivities = HashSet<Activity>()

    private val mLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        // The first started screen brings the window back only when it is not meant to stay over
        // the desktop; further screens only join the set.
        override fun onActivityStarted(activity: Activity) {
            mStartedActivities.add(activity)
            if (mStartedActivities.size == 1 && !builder.desktopShow) {
                show()
            }
        }

        // When the last started screen stops, the app is in the background. The listener hears
        // this in every mode, and the window hides unless desktopShow keeps it over other apps.
        override fun onActivityStopped(activity: Activity) {
            mStartedActivities.remove(activity)
            if (mStartedActivities.isEmpty()) {
                builder.viewStateListener?.onBackToDesktop()
                if (!builder.desktopShow) {
                    hide()
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Callbacks go on the Application, so they see every activity. If the application context is
     * not an Application, the window gets no automatic show and hide.
     */
    init {
        (builder.context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(mLifecycleCallbacks)
        if (builder.moveType >= 2) {
            enableDrag()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enableDrag() {
        var downX = 0f
        var downY = 0f
        var startX = 0
        var startY = 0
        var moved = false
        // Raw screen coordinates are used because the window moves under the finger, which would
        // shift coordinates taken relative to the view.
        builder.view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = mLayoutParams.x
                    startY = mLayoutParams.y
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a press at raw (100, 200) with the window at (40, 60). A move to
                    // (105, 200) gives dx 5 and is ignored. A move to (110, 200) gives dx 10,
                    // which passes the 8-pixel slop, fires onMoveAnimStart once and places the
                    // window at (50, 60). After that, every move is applied.
                    val dx = (event.rawX - downX).toInt()
                    val dy = (event.rawY - downY).toInt()
                    if (moved || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                        if (!moved) builder.viewStateListener?.onMoveAnimStart()
                        moved = true
                        updateXY(startX + dx, startY + dy)
                    }
                }
                // A press that never moved counts as a click through performClick; a cancelled
                // press does neither.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (moved) {
                        builder.viewStateListener?.onMoveAnimEnd()
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        v.performClick()
                    }
                }
            }
            // Every event is consumed, so the view's click listener runs only through the
            // performClick above.
            true
        }
    }

    private fun canDrawOverlays(): Boolean {
        // Before Android M the permission is granted at install, so only later versions ask
        // Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(builder.context)
    }

    fun show() {
        if (!mAdded) {
            // Without permission nothing is added and mShowing is left unchanged, so the next
            // show() checks again.
            if (!canDrawOverlays()) {
                builder.permissionListener?.onFail()
                return
            }
            // The view is added only once; later calls only make it visible again.
            mWindowManager.addView(builder.view, mLayoutParams)
            mAdded = true
            builder.permissionListener?.onSuccess()
        }
        builder.view.visibility = View.VISIBLE
        mShowing = true
        builder.viewStateListener?.onShow()
    }

    fun hide() {
        if (mAdded) {
            // The view stays attached but invisible, so it keeps its place and size for the next
            // show().
            builder.view.visibility = View.INVISIBLE
        }
        mShowing = false
        builder.viewStateListener?.onHide()
    }

    val isShowing: Boolean
        get() = mShowing

    /**
     * The position is stored even before the view is added, so it applies when the view is added.
     * The listener hears every change, whether or not the view is added.
     */
    fun updateXY(x: Int, y: Int) {
        mLayoutParams.x = x
        mLayoutParams.y = y
        if (mAdded) {
            mWindowManager.updateViewLayout(builder.view, mLayoutParams)
        }
        builder.viewStateListener?.onPositionUpdate(x, y)
    }

    /**
     * Unlike updateXY, this notifies no listener.
     */
    fun updateSize(width: Int, height: Int) {
        mLayoutParams.width = width
        mLayoutParams.height = height
        if (mAdded) {
            mWindowManager.updateViewLayout(builder.view, mLayoutParams)
        }
    }

    /**
     * Unregistering comes first: otherwise a later activity start would call show() on this window
     * and add its view again.
     */
    private fun dismiss() {
        (builder.context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks)
        if (mAdded) {
            // removeViewImmediate detaches the view at once, so build() can hand the same view to
            // a new window right after.
            mWindowManager.removeViewImmediate(builder.view)
            mAdded = false
        }
        mShowing = false
        builder.viewStateListener?.onDismiss()
    }

    class Builder internal constructor(internal val context: Context) {
        /**
         * Must be set before build(), because show() uses it straight away.
         */
        internal lateinit var view: View
        internal var width = WindowManager.LayoutParams.WRAP_CONTENT
        internal var height = WindowManager.LayoutParams.WRAP_CONTENT
        internal var x = 0
        internal var y = 0
        /**
         * Values 0 and 1 behave the same; only 2 and above install the drag listener.
         */
        internal var moveType = 0
        internal var desktopShow = false
        internal var permissionListener: PermissionListener? = null
        internal var viewStateListener: ViewStateListener? = null

        fun setView(view: View): Builder = apply { this.view = view }
        fun setWidth(width: Int): Builder = apply { this.width = width }
        fun setHeight(height: Int): Builder = apply { this.height = height }
        fun setX(x: Int): Builder = apply { this.x = x }
        fun setY(y: Int): Builder = apply { this.y = y }
        fun setMoveType(moveType: Int): Builder = apply { this.moveType = moveType }
        fun setDesktopShow(show: Boolean): Builder = apply { this.desktopShow = show }
        fun setPermissionListener(listener: PermissionListener?): Builder = apply { this.permissionListener = listener }
        fun setViewStateListener(listener: ViewStateListener?): Builder = apply { this.viewStateListener = listener }

        /**
         * Replaces any window built before and shows the new one.
         */
        fun build() {
            // The old window is dismissed before the new one is constructed, so its callbacks and
            // view are gone before the new window registers its own.
            sWindow?.dismiss()
            val window = FloatWindow(this)
            sWindow = window
            window.show()
        }
    }

    companion object {
        /**
         * Only one window exists for the whole app. Through its builder, it also holds the
         * builder's context until destroy() or the next build().
         */
        private var sWindow: FloatWindow? = null

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /**
         * Throws when no window has been built.
         */
        @JvmStatic
        fun get(): FloatWindow = sWindow ?: throw IllegalStateException("FloatWindow has not been built")

        /**
         * Throws when no window has been built.
         */
        @JvmStatic
        fun destroy() {
            val window = sWindow ?: throw IllegalStateException("FloatWindow has not been built")
            sWindow = null
            window.dismiss()
        }
    }
}
