/*
 * Shows a dialog layer with camera, video, album, default-avatar and cancel buttons, and opens the
 * PictureSelector library for whichever source the user picks. The bit mask in mPhotoSource
 * decides which buttons are visible and, for the album, which media types the gallery offers.
 * initButtons applies the mask on create and on every show. A click goes through
 * OnSingleClickLister, which requests the runtime permission with XXPermissions and, once it is
 * granted, calls realOpenCamera, realOpenVideo or realOpenAlbum. Those build a selector model and
 * return results either to OnResultListener as plain paths from getResultList or, when no listener
 * is set, through a request code.
 */
package com.belvodor.common.pictureSeletor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belvodor.common.R
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.belvodor.common.pictureSeletor.camera.CustomOnCameraInterceptListener
import com.belvodor.common.pictureSeletor.engine.GlideEngine
import com.belvodor.common.pictureSeletor.engine.ImageCropEngine
import com.belvodor.common.pictureSeletor.engine.ImageFileCompressEngine
import com.belvodor.common.pictureSeletor.style.PictureSelectorStyleHelper
import com.belvodor.lib.ui.widget.NoShakeClickListener
import com.belvodor.lib.ui.widget.TextDrawableView
import com.belvodor.lib.utils.ktx.contentParseFile
import com.belvodor.lib.utils.ktx.isContentProviderUri
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCustomLoadingListener
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.orhanobut.logger.Logger
import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import java.lang.ref.WeakReference

class PhotoPickerDialog : DialogLayer {
    companion object {
        /**
         * Bit values shared by mPhotoSource and the picker argument of
         * OnOpenOtherActivityListener. Video and avatar use the literal bits 8 and 4 in the show
         * methods and getters below.
         */
        const val PICKER_ALBUM = 0x2
        const val PICKER_CAMERA = 0x1

        @JvmStatic
        fun getResultList(context: Context, localMediaList: List<LocalMedia>): List<String> {
            val list = ArrayList<String>()
            for (media in localMediaList) {
                var filePath = media.availablePath
                if (filePath.isContentProviderUri()) {
                    filePath = filePath.contentParseFile(context)?.absolutePath
                }
                list.add(filePath)
            }
            return list
        }

        @JvmStatic
        fun getFirstPath(context: Context, localMediaList: List<LocalMedia>): String? {
            val resultList = getResultList(context, localMediaList)
            return if (resultList.isNotEmpty()) resultList[0] else null
        }
    }

    private lateinit var mPictureSelector: PictureSelector
    private lateinit var mWechatStyle: PictureSelectorStyle
    /**
     * Stays null until setSelectPhotos receives a non-null list. It is handed to the gallery as
     * the pre-selected items.
     */
    private var mSelectPhotos: MutableList<LocalMedia>? = null
    private var mOnResultListener: OnResultListener? = null
    private var mOnOpenOtherActivityListener: OnOpenOtherActivityListener? = null
    private var mOnOptionClick: OnOptionClick? = null
    private var mBtnCamera: TextDrawableView? = null
    private var mBtnCameraVideo: TextDrawableView? = null
    private var mBtnAlbum: TextDrawableView? = null
    private var mBtnAvatar: TextDrawableView? = null
    private var mBtnCancel: Button? = null
    /**
     * -1 means no code has been chosen. The open methods then fall back to
     * PictureConfig.CHOOSE_REQUEST for the album, or PictureConfig.REQUEST_CAMERA for the camera
     * paths.
     */
    private var mRequestCode: Int = -1
    /**
     * Bit mask of the visible sources: 1 camera, 2 album, 4 avatar, 8 video. The default of 3
     * shows only camera and album.
     */
    private var mPhotoSource: Int = PICKER_CAMERA or PICKER_ALBUM
    private var mOnCustomAvatarDialogListener: OnCustomAvatarDialogListener? = null
    private var mDefaultHeadClickListener: DefaultHeadClickListener? = null
    private var permissionNotificationStyle: PermissionNotificationStyle? = null

    //压缩
    private var mCustomLoadingListener: OnCustomLoadingListener? = null
    private var isCompress: Boolean = true
    private var autoDismiss: Boolean = true
    /**
     * Passed to setMaxSelectNum when the album opens. The minimum is fixed at 1.
     */
    private var maxSelect: Int = 9
    /**
     * Read by realOpenCamera: 1 opens the library camera, 2 calls onCustomCameraClick and 4 calls
     * onOcrClick. Any other value means the camera button does nothing after permission is
     * granted.
     */
    var cameraType: Int = 1
    var photoType: Int = 1
    private var compressQuality: Int = 75
    private var compressNamePrefix: String = "photo"

    /**
     * Built on first access with the prefix and quality held at that moment. Calling
     * setCompressNamePrefix or setCompressQuality after the first album or camera open does not
     * change the engine in use.
     */
    private val mImageFileCompressEngine: ImageFileCompressEngine by lazy {
        ImageFileCompressEngine(compressNamePrefix, compressQuality)
    }

    //外部预览回调事件监听
    private var mExternalPreviewEventListener: OnExternalPreviewEventListener? = null

    /**
     * 相机回调
     */
    private val customOnCameraInterceptListener: CustomOnCameraInterceptListener by lazy {
        CustomOnCameraInterceptListener()
    }

    /**
     * 是否开启自定义相机
     */
    private var isCameraInterceptor = false

    /**
     * 是否开启图片裁剪
     */
    private var isCrop = false

    /**
     * Configures the layout, dimming and cancel behaviour, then creates the selector from the
     * activity. The style object made here is reused by every gallery and preview.
     */
    constructor(activity: Activity) : super(activity) {
        mWechatStyle = PictureSelectorStyleHelper.createWechatStyle(this.activity)
        setContentView(R.layout.common_dialog_photo_picker)
            .backgroundDimDefault()
            .setCancelableOnClickKeyBack(true)
            .setCancelableOnTouchOutside(true)
            .setCancelableOnKeyBack(true)
            .setViewCacheable(true)

        mPictureSelector = PictureSelector.create(activity)
    }

    /**
     * Same setup as the activity constructor, except the selector is created from the fragment.
     */
    constructor(fragment: Fragment) : super() {
        mWechatStyle = PictureSelectorStyleHelper.createWechatStyle(activity)
        setContentView(R.layout.common_dialog_photo_picker)
            .backgroundDimDefault()
            .setCancelableOnClickKeyBack(true)
            .setCancelableOnTouchOutside(true)
            .setCancelableOnKeyBack(true)
            .setViewCacheable(true)

        mPictureSelector = PictureSelector.create(fragment)
    }


    /**
     * Copies the mask onto the button views. Before onCreate the views are still null, so nothing
     * changes at that point.
     */
    private fun initButtons() {
        mBtnCameraVideo?.visibility = if (isShowVideo) View.VISIBLE else View.GONE
        mBtnCamera?.visibility = if (isShowCamera) View.VISIBLE else View.GONE
        mBtnAvatar?.visibility = if (isShowAvatar) View.VISIBLE else View.GONE
        mBtnAlbum?.visibility = if (isShowAlbum) View.VISIBLE else View.GONE
    }

    private fun realOpenAlbum() {
        // Picks the media filter from the flags. Album plus video gives all types, album alone
        // gives images, video alone gives videos, and with neither set it falls back to images.
        val model = if (isShowAlbum && isShowVideo) {
            mPictureSelector.openGallery(SelectMimeType.ofAll())
        } else if (isShowAlbum) {
            mPictureSelector.openGallery(SelectMimeType.ofImage())
        } else if (isShowVideo) {
            mPictureSelector.openGallery(SelectMimeType.ofVideo())
        } else {
            mPictureSelector.openGallery(SelectMimeType.ofImage())
        }
        // Shows four columns, and allows between 1 and maxSelect picks, with images loaded through
        // Glide.
        model.setSelectorUIStyle(mWechatStyle)
            .setMinSelectNum(1)
            .setMaxSelectNum(maxSelect)
            .setImageSpanCount(4)
            .setImageEngine(GlideEngine.createGlideEngine())

        // A crop engine is attached only when setCrop(true) was called before this open.
        if (isCrop) {
            model.setCropEngine(ImageCropEngine())
        }

        // The selector's own permission check is always answered as granted, and any request it
        // makes is reported as granted at once. The click handler has already run its
        // XXPermissions request before this method is reached.
        model.setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun hasPermissions(
                fragment: Fragment?,
                permissionArray: Array<out String>?
            ): Boolean {
                return true
            }

            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<out String>?,
                call: OnRequestPermissionListener?
            ) {
                call?.onCall(permissionArray, true)
            }
        })

        // A loading listener set by the caller takes priority. Otherwise each compression run
        // shows an AlertDialog built from the compress-loading layout.
        if (null != mCustomLoadingListener) {
            model.setCustomLoadingListener(mCustomLoadingListener)
        } else {
            model.setCustomLoadingListener { context ->
                return@setCustomLoadingListener AlertDialog.Builder(
                    context,
                    R.style.Theme_AppCompat_Dialog
                ).setView(R.layout.common_dialog_compress_loading).create()
            }
        }
        model.setCompressEngine(mImageFileCompressEngine)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                val sandboxPath =
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                Logger.d("sandboxPath: $sandboxPath")
                call.onCallback(srcPath, sandboxPath)
            }
            .isDisplayCamera(false)
            .isGif(false)
            .setSelectedData(mSelectPhotos)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
        // With a result listener, results come back through the callback as converted paths.
        // Without one, the request-code overload is used, with -1 replaced by CHOOSE_REQUEST.
        mOnResultListener?.let {
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result list is ignored, so the listener gets neither a result nor a
                    // cancel call.
                    result?.let { list ->
                        it.onPickPhotoResult(
                            this@PhotoPickerDialog,
                            mRequestCode,
                            getResultList(activity.application, list)
                        )
                    }
                }

                override fun onCancel() {
                    it.onCancel(this@PhotoPickerDialog)
                }
            })
        } ?: model.forResult(if (mRequestCode == -1) PictureConfig.CHOOSE_REQUEST else mRequestCode)

        mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_ALBUM)
    }


    private fun realOpenCamera() {
        // Handles only the values 1, 2 and 4. Values 2 and 4 leave the launch to the OnOptionClick
        // callbacks and pass them the request code, with -1 mapped to REQUEST_CAMERA.
        when (cameraType) {
            1 -> {
                val model =
                    mPictureSelector.openCamera(SelectMimeType.ofImage())
                if (isCrop) {
                    model.setCropEngine(ImageCropEngine())
                }
                // Same always-granted permission hook as the album path. Unlike the album, photos
                // from the camera go through the shared compress engine here with no sandbox copy.
                model.setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    override fun hasPermissions(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?
                    ): Boolean {
                        return true
                    }

                    override fun requestPermission(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?,
                        call: OnRequestPermissionListener?
                    ) {
                        call?.onCall(permissionArray, true)
                    }
                }).setCompressEngine(mImageFileCompressEngine)

                // The custom camera listener is attached only when setCameraInterceptor(true) was
                // called. Otherwise the listener is explicitly cleared.
                if (isCameraInterceptor)
                    model.setCameraInterceptListener(customOnCameraInterceptListener)
                else
                    model.setCameraInterceptListener(null)

                mOnResultListener?.let {
                    model.forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Only the first converted path is passed on, because a camera capture
                            // is reported as a single picture.
                            result?.let { list ->
                                it.onTakePhotoResult(
                                    this@PhotoPickerDialog,
                                    mRequestCode,
                                    getResultList(activity.application, list)[0]
                                )
                            }
                        }

                        override fun onCancel() {
                            it.onCancel(this@PhotoPickerDialog)
                        }

                    })
                } ?: model.forResultActivity(if (mRequestCode == -1) PictureConfig.REQUEST_CAMERA else mRequestCode)

                mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_CAMERA)
            }
            2 -> {
                // Fires only when an OnOptionClick is set; otherwise this branch does nothing.
                mOnOptionClick?.onCustomCameraClick(if (mRequestCode == -1) PictureConfig.REQUEST_CAMERA else mRequestCode)
            }
            4 -> {
                mOnOptionClick?.onOcrClick(if (mRequestCode == -1) PictureConfig.REQUEST_CAMERA else mRequestCode)
            }
        }
    }

    /**
     * Records video through the library camera with no crop or compress engine attached. The
     * result is the first converted path, passed to onVideoResult.
     */
    private fun realOpenVideo() {
        val model = mPictureSelector.openCamera(SelectMimeType.ofVideo())
        model.setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
            override fun hasPermissions(
                fragment: Fragment?,
                permissionArray: Array<out String>?
            ): Boolean {
                return true
            }

            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<out String>?,
                call: OnRequestPermissionListener?
            ) {
                call?.onCall(permissionArray, true)
            }
        })

        // With a listener this uses forResult. Without one it falls back to forResultActivity with
        // REQUEST_CAMERA when no code is set.
        mOnResultListener?.let {
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let { list ->
                        it.onVideoResult(
                            mRequestCode,
                            getResultList(activity.application, list)[0]
                        )
                    }
                }

                override fun onCancel() {
                    it.onCancel(this@PhotoPickerDialog)
                }
            })
        } ?: model.forResultActivity(if (mRequestCode == -1) PictureConfig.REQUEST_CAMERA else mRequestCode)

        mOnOpenOtherActivityListener?.onOpenOtherActivity(PICKER_ALBUM)
    }

    fun setCustomLoadingListener(listener: OnCustomLoadingListener) {
        mCustomLoadingListener = listener
    }

    fun setDefaultHeadClickListener(mDefaultHeadClickListener: DefaultHeadClickListener) {
        this.mDefaultHeadClickListener = mDefaultHeadClickListener
    }

    fun setExternalPreviewEventListener(listener: OnExternalPreviewEventListener) {
        mExternalPreviewEventListener = listener
    }


    fun setOnCustomAvatarDialogListener(listener: OnCustomAvatarDialogListener) {
        mOnCustomAvatarDialogListener = listener
    }

    fun setOnOpenOtherActivityListener(listener: OnOpenOtherActivityListener) {
        mOnOpenOtherActivityListener = listener
    }

    fun setOnOptionClickListener(listener: OnOptionClick) {
        mOnOptionClick = listener
    }

    fun setOnResultCallbackListener(listener: OnResultListener) {
        mOnResultListener = listener
    }

    /**
     * Must be called before the first open, because the compress engine reads this value only
     * once, when it is first accessed.
     */
    fun setCompressNamePrefix(name: String) {
        compressNamePrefix = name
    }

    /**
     * When true, every button click dismisses the dialog. For cancel, this applies only if
     * OnOptionClick does not return true.
     */
    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    fun setCameraInterceptor(isCameraInterceptor: Boolean) {
        this.isCameraInterceptor = isCameraInterceptor
    }

    fun setCompress(compress: Boolean) {
        isCompress = compress
    }

    /**
     * Has the same timing rule as setCompressNamePrefix, since both values are consumed when the
     * compress engine is first built.
     */
    fun setCompressQuality(compressQuality: Int) {
        this.compressQuality = compressQuality
    }

    fun setCrop(iscrop: Boolean) {
        isCrop = iscrop
    }

    fun setMaxSelector(max: Int) {
        maxSelect = max
    }

    fun setRequestCode(requestCode: Int) {
        mRequestCode = requestCode
    }

    /**
     * onPickPhotoResult receives every picked path. onTakePhotoResult receives one path.
     * onVideoResult gets the request code and path but no layer.
     */
    abstract class OnResultListener {
        open fun onCancel(layer: Layer) {}
        abstract fun onPickPhotoResult(layer: Layer, requestCode: Int, pictureList: List<String>)
        abstract fun onTakePhotoResult(layer: Layer, requestCode: Int, picture: String)
        open fun onVideoResult(requestCode: Int, videoPath: String) {}
    }

    /**
     * Called right after a selector launch, with PICKER_CAMERA or PICKER_ALBUM.
     */
    fun interface OnOpenOtherActivityListener {
        fun onOpenOtherActivity(picker: Int)
    }

    abstract class OnOptionClick {
        /**
         * Returning true consumes the cancel click, so the dialog stays open even when autoDismiss
         * is true.
         */
        open fun onCancelClick() = false

        /**
         * 开启OCR相机
         * @param requestCode 请求码
         */
        open fun onOcrClick(requestCode: Int) {}

        /**
         * 开启自定义相机
         * @param requestCode 请求码
         */
        open fun onCustomCameraClick(requestCode: Int) {}
    }

    fun interface DefaultHeadClickListener {
        /**
         * Receives the drawable and url chosen in the built-in AvatarDialog.
         */
        fun onDefaultHead(drawable: Int, url: String?)
    }

    fun interface OnCustomAvatarDialogListener {
        /**
         * When set, this replaces the built-in AvatarDialog for the avatar button.
         */
        fun onCustomAvatarDialog(layer: Layer)
    }

    fun setPermissionNotificationStyle(style: PermissionNotificationStyle) {
        this.permissionNotificationStyle = style
    }

    /**
     * Finds the five buttons and gives them a single shared click listener, which tells them apart
     * by view identity. Visibility is then applied from the mask.
     */
    override fun onCreate() {
        super.onCreate()
        mBtnCamera = findViewById(R.id.btn_camera)
        mBtnAlbum = findViewById(R.id.btn_album)
        mBtnCancel = findViewById(R.id.btn_photo_picker_cancel)
        mBtnAvatar = findViewById(R.id.btn_default_avatar)
        mBtnCameraVideo = findViewById(R.id.btn_camera_video)
        val lister = OnSingleClickLister(this)
        mBtnCamera?.setOnClickListener(lister)
        mBtnCameraVideo?.setOnClickListener(lister)
        mBtnAlbum?.setOnClickListener(lister)
        mBtnAvatar?.setOnClickListener(lister)
        mBtnCancel?.setOnClickListener(lister)

        initButtons()
    }

    /**
     * 预览图片
     * @param localMedia 需要预览的图片
     */
    @JvmOverloads
    fun previewPhoto(localMedia: LocalMedia, allowDelete: Boolean = false) {
        previewPhotos(mutableListOf(localMedia), null, 0, allowDelete)
    }

    /**
     * 预览图片
     * @param string 需要预览的图片
     */
    @JvmOverloads
    fun previewPhoto(string: String, allowDelete: Boolean = false) {
        val localMedia = LocalMedia.create()
        localMedia.path = string
        previewPhoto(localMedia, allowDelete)
    }

    /**
     * 预览多张图片
     */
    @JvmOverloads
    fun previewPhotos(
        localMediaList: List<LocalMedia>? = null,
        pathList: List<String>? = null,
        clickPosition: Int = 0,
        allowDelete: Boolean = false
    ) {
        // localMediaList wins when both lists are given. When both are null, the method returns
        // without opening anything. The chosen list is copied into a new ArrayList before it is
        // handed to the library.
        val previewMediaList = if (localMediaList != null) {
            ArrayList<LocalMedia>(localMediaList)
        } else if (pathList != null) {
            ArrayList<LocalMedia>().apply {
                pathList.forEach {
                    val localMedia = LocalMedia.create()
                    localMedia.path = it
                    add(localMedia)
                }
            }
        } else {
            return
        }

        val model = mPictureSelector
            .openPreview()
            .setSelectorUIStyle(mWechatStyle)
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
        // The external preview listener is attached only if one has been set.
        mExternalPreviewEventListener?.run {
            model.setExternalPreviewEventListener(this)
        }
        model.startActivityPreview(clickPosition, allowDelete, previewMediaList)
    }

    /**
     * Copies the given items into a list owned by the dialog, creating it on first use. Passing
     * null clears the list but keeps it non-null if it already exists.
     */
    fun setSelectPhotos(selectPhotos: List<LocalMedia>?) {
        if (selectPhotos != null) {
            if (mSelectPhotos == null) mSelectPhotos = ArrayList()
            mSelectPhotos?.clear()
            mSelectPhotos?.addAll(selectPhotos)
        } else {
            mSelectPhotos?.clear()
        }
    }

    /**
     * Re-applies the mask before showing, so showX calls made while the views were still null take
     * effect.
     */
    override fun show() {
        initButtons()
        super.show()
    }

    fun showAlbum(show: Boolean) {
        // Sets or clears the album bit. Example: with the default 3, showAlbum(false) gives 3 and
        // ~2 = 1, so only the camera remains. The view is updated too if it already exists.
        mPhotoSource = if (show) (mPhotoSource or PICKER_ALBUM) else (mPhotoSource and PICKER_ALBUM.inv())
        mBtnAlbum?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showCamera(show: Boolean) {
        mPhotoSource = if (show) (mPhotoSource or PICKER_CAMERA) else (mPhotoSource and PICKER_CAMERA.inv())
        mBtnCamera?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showVideo(show: Boolean) {
        // Video uses bit 8. Example: with the default 3, showVideo(true) gives 11, and
        // realOpenAlbum then offers all media types.
        mPhotoSource = if (show) (mPhotoSource or 8) else (mPhotoSource and 8.inv())
        mBtnCameraVideo?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAvatar(show: Boolean) {
        // Avatar uses bit 4.
        mPhotoSource = if (show) (mPhotoSource or 4) else (mPhotoSource and 4.inv())
        mBtnAvatar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * True when bit 8 is set. This also decides whether the album shows videos.
     */
    val isShowVideo: Boolean
        get() = mPhotoSource and 8 != 0

    val isShowAvatar: Boolean
        get() = mPhotoSource and 4 != 0

    /**
     * 显示相册
     */
    val isShowAlbum: Boolean
        get() = mPhotoSource and PICKER_ALBUM != 0

    /**
     * 显示相机
     */
    val isShowCamera: Boolean
        get() = mPhotoSource and PICKER_CAMERA != 0

    @SuppressLint("InlinedApi")
    class OnSingleClickLister(photoPickerDialog: PhotoPickerDialog) : NoShakeClickListener() {

        /**
         * Holds the dialog weakly, so the listener attached to the views does not keep the dialog
         * alive.
         */
        private val weakReference = WeakReference(photoPickerDialog)

        override fun onSingleClick(v: View?) {
            if (v == null) return
            // When the dialog has already been collected, the click is ignored.
            val p = weakReference.get() ?: return
            when (v) {
                p.mBtnCamera -> {
                    // Requests CAMERA with a styled explanation interceptor. The library camera
                    // opens only when every requested permission is granted.
                    XXPermissions.with(v.context)

                        .permission(Permission.CAMERA)

                        .interceptor(
                            PermissionInterceptor(
                                "拍照",
                                "用于调用相机拍摄照片",

                                p.permissionNotificationStyle?.backgroundColor,
                                p.permissionNotificationStyle?.titleColor,
                                p.permissionNotificationStyle?.descColor,
                            )
                        )

                        .request { _, allGranted ->
                            if (allGranted) {
                                p.realOpenCamera()
                            }
                        }

                    // Runs right after the permission request is started, not inside its callback.
                    // The dialog is dismissed whether or not the permission ends up granted.
                    if (p.autoDismiss) {
                        p.dismiss()
                    }
                }
                p.mBtnCameraVideo -> {
                    // Asks for the same CAMERA permission as the photo button, then records video.
                    XXPermissions.with(v.context)

                        .permission(Permission.CAMERA)

                        .interceptor(
                            PermissionInterceptor(
                                "拍视频",
                                "用于调用相机拍摄视频",

                                p.permissionNotificationStyle?.backgroundColor,
                                p.permissionNotificationStyle?.titleColor,
                                p.permissionNotificationStyle?.descColor,
                            )
                        )

                        .request { _, allGranted ->
                            if (allGranted) {
                                p.realOpenVideo()
                            }
                        }

                    if (p.autoDismiss) {
                        p.dismiss()
                    }
                }
                p.mBtnAlbum -> {
                    // The album button asks to read images. The class-level
                    // InlinedApi suppression covers this constant.
                    XXPermissions.with(v.context)
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .interceptor(
                            PermissionInterceptor(
                                "选择图片",
                                "从相册中选择图片",

                                p.permissionNotificationStyle?.backgroundColor,
                                p.permissionNotificationStyle?.titleColor,
                                p.permissionNotificationStyle?.descColor,
                            )
                        )

                        .request { _, allGranted ->
                            if (allGranted) {
                                p.realOpenAlbum()
                            }
                        }

                    if (p.autoDismiss) {
                        p.dismiss()
                    }
                }
                // Prefers the caller's avatar dialog. Otherwise it shows AvatarDialog and forwards
                // the chosen default head to DefaultHeadClickListener, if one is set.
                p.mBtnAvatar -> {
                    if (null != p.mOnCustomAvatarDialogListener) {
                        p.mOnCustomAvatarDialogListener?.onCustomAvatarDialog(p)
                    } else {
                        val avatarDialog = AvatarDialog(p.activity)
                        avatarDialog.show()
                        avatarDialog.setOnAvatarSelectedListener { _, drawable, url ->
                            p.mDefaultHeadClickListener?.onDefaultHead(drawable, url)
                        }
                    }

                    if (p.autoDismiss) {
                        p.dismiss()
                    }
                }
                p.mBtnCancel -> {
                    // With an OnOptionClick, the dialog is dismissed only when onCancelClick
                    // returns false and autoDismiss is true. Without one, only autoDismiss
                    // decides.
                    p.mOnOptionClick?.let {
                        if (!it.onCancelClick()) {
                            if (p.autoDismiss) {
                                p.dismiss()
                            }
                        }
                    } ?: run {
                        if (p.autoDismiss) {
                            p.dismiss()
                        }
                    }
                }
            }
        }
    }

}
