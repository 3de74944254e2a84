/*
 * Runs a live face liveness check: camera preview frames from a SurfaceView are fed into a
 * liveness strategy obtained from FaceSDKManager, and its status callbacks drive the round
 * detection view, prompt texts, a progress count and hint animations. Four nested callback classes
 * reach the fragment only through weak references: the surface callback opens and configures the
 * camera and builds the strategy, the preview callback forwards frames, and the strategy callback
 * reacts to each result. On an OK result the image maps go to the presenter, whose showBestImage
 * stores the source image and moves on. Pausing tears the strategy down and stops the preview,
 * while resuming rebuilds it only once a surface exists. Every page change is requested by setting
 * a "request_switch_fragment" result on the parent fragment manager with a "fragment_name" value.
 */
package com.belvodor.lib.facecheck.ui.fragments

import android.content.BroadcastReceiver
import android.graphics.drawable.AnimationDrawable
import android.hardware.Camera
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.ILivenessStrategy
import com.baidu.idl.face.platform.ILivenessStrategyCallback
import com.baidu.idl.face.platform.ILivenessViewCallback
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.manager.TimeManager
import com.baidu.idl.face.platform.model.FaceExtInfo
import com.baidu.idl.face.platform.model.ImageInfo
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VolumeUtils
import com.belvodor.lib.facecheck.R
import com.belvodor.lib.facecheck.databinding.FcFragmentRealTimeFaceRecognitionBinding
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.facecheck.ui.dialogs.TimeOutDialog
import com.belvodor.lib.facecheck.ui.presenters.RealTimeFaceRecognitionPresenter
import com.belvodor.lib.facecheck.ui.presenters.contract.RealTimeFaceRecognitionContract
import com.belvodor.lib.facecheck.ui.widgets.FaceDetectRoundView
import com.belvodor.lib.facecheck.utils.CameraHelper
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.facecheck.utils.FaceSDKResSettings
import com.belvodor.lib.facecheck.utils.VolumeReceiverUtils
import com.belvodor.lib.ui.arch.mvp.fragment.BaseFragment
import per.goweii.layer.core.ktx.onPreShow
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * 活体检测
 */
class RealTimeFaceRecognitionFragment :
    BaseFragment<FcFragmentRealTimeFaceRecognitionBinding, RealTimeFaceRecognitionContract.Presenter>(),
    RealTimeFaceRecognitionContract.View,
    View.OnClickListener
{
    companion object {
        @JvmStatic
        fun newInstance(): RealTimeFaceRecognitionFragment {
            return RealTimeFaceRecognitionFragment()
        }
    }

    // Screen width is used both to size the camera surface and to compute the detection rectangle
    // passed to the strategy.
    private val screenWith by lazy { ScreenUtils.getScreenWidth() }
    private val screenHeight by lazy { ScreenUtils.getScreenHeight() }
    // Lazy, so the same instance added to the holder in setUpSurfaceView is the one removed in
    // onDestroyView; removeCallback only detaches that exact instance.
    private val faceSurfaceHolderCallback by lazy { FaceSurfaceHolderCallback(this) }
    private val faceLivenessStrategyCallback by lazy { FaceLivenessStrategyCallback(this) }
    // Set and cleared by FaceSurfaceHolderCallback; onResume reads it so it does not start a check
    // before a surface exists to preview on.
    private var surfaceCreated = false
    private val faceConfig by lazy { FaceSDKManager.getInstance().faceConfig }
    // Built once and reused for every timeout. Recollect rebuilds the strategy and restarts the
    // preview, because pauseCheck, run just before the dialog shows, nulled the strategy and
    // stopped the camera.
    private val timeOutDialog by lazy {
        TimeOutDialog().apply {
            onClickListener = object : TimeOutDialog.OnClickListener {
                override fun onRecollect(layer: per.goweii.layer.core.Layer) {
                    layer.dismiss()
                    this@RealTimeFaceRecognitionFragment.setUpLivenessStrategy()
                    this@RealTimeFaceRecognitionFragment.startPreview()
                }

                // Return goes back to the licence page, as the back key does on this page.
                override fun onReturn(layer: per.goweii.layer.core.Layer) {
                    layer.dismiss()
                    parentFragmentManager.setFragmentResult(
                        "request_switch_fragment",
                        Bundle().apply { putString("fragment_name", "fragment_license") }
                    )
                }
            }
        }
    }
    private val faceCameraPreviewCallback by lazy { FaceCameraPreviewCallback(this) }
    private var volumeReceiver: BroadcastReceiver? = null

    // Null means no check is running; setUpLivenessStrategy only builds one when this is null, and
    // pauseCheck sets it back to null.
    private var livenessStrategy: ILivenessStrategy? = null
    private var faceLivenessViewCallback: FaceLivenessViewCallback? = null
    // Window brightness saved by setUpScreen before it forces full brightness, and written back in
    // onDestroyView.
    private var formlyBrightness = 0.5f
    private var livenessTypeEnum: LivenessTypeEnum? = null
    private var animationDrawable: AnimationDrawable? = null

    // Once true, preview frames are no longer fed to the strategy and later completion callbacks
    // are ignored, so getBestImage runs at most once per check; pauseCheck clears it.
    private var faceComplete = false


    override fun initPresenter(): RealTimeFaceRecognitionPresenter {
        return RealTimeFaceRecognitionPresenter(this)
    }

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = FcFragmentRealTimeFaceRecognitionBinding::inflate

    // Resets the strategy and clears its config so it drops the callbacks, then stops the preview.
    // Progress goes back to 0 of the configured action count, e.g. 0 of 3 for three actions, and
    // faceComplete is cleared so the next check can run. The camera itself stays open until
    // onDestroyView.
    private fun pauseCheck() {
        livenessStrategy?.reset()
        livenessStrategy?.setLivenessStrategyConfig(null, null, null, null)
        livenessStrategy = null
        faceLivenessViewCallback = null
        stopPreview()
        mBinding.fdrBaidu.setProcessCount(0, faceConfig.livenessTypeList.size)
        faceComplete = false
    }

    // Idempotent because of the null check, so surfaceCreated, onResume and the timeout dialog can
    // all call it. It depends on CameraHelper already holding the preview degree and sizes, which
    // is why surfaceCreated sets the camera orientation first.
    private fun setUpLivenessStrategy() {
        if (livenessStrategy == null) {
            faceLivenessViewCallback = FaceLivenessViewCallback(this)
            livenessStrategy = FaceSDKManager.getInstance()
                .getLivenessStrategyModule(faceLivenessViewCallback)
            if (livenessStrategy != null) {
                livenessStrategy?.setPreviewDegree(CameraHelper.previewDegree)
                // Reads the sound checkbox, so the strategy starts with whatever setUpViews or the
                // volume receiver last put there.
                val soundEnable = soundEnable
                livenessStrategy?.setLivenessStrategySoundEnable(soundEnable)
                val previewDetectRect = FaceDetectRoundView.getPreviewDetectRect(
                    screenWith, CameraHelper.previewHeight, CameraHelper.previewWidth
                )
                // Hands over the action list, the full preview rectangle, the detection rectangle
                // and the strategy callback that receives every status.
                livenessStrategy?.setLivenessStrategyConfig(
                    faceConfig.livenessTypeList,
                    CameraHelper.getPreviewRect(), previewDetectRect, faceLivenessStrategyCallback
                )
            }
        }
    }

    // Keeps the screen on and raises brightness to the maximum value 1f for the duration of the
    // view.
    private fun setUpScreen() {
        val window = requireActivity().window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val attributes = window.attributes
            formlyBrightness = attributes.screenBrightness
            attributes.screenBrightness = 1f
            window.setAttributes(attributes)
        }
    }

    // The surface gets 75% of the screen in each direction, centred; on a 1080x2340 screen that is
    // 810x1755.
    private fun setUpSurfaceView() {
        val sfvCamera = mBinding.sfvCamera
        val surfaceHolder = sfvCamera.holder
        surfaceHolder.addCallback(faceSurfaceHolderCallback)
        surfaceHolder.setSizeFromLayout()
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        sfvCamera.layoutParams = FrameLayout.LayoutParams(
            (screenWith * 0.75f).toInt(),
            (screenHeight * 0.75f).toInt(),
            Gravity.CENTER
        )
    }

    private fun setUpViews() {
        // The change listener fires for user taps and for changes made by the volume receiver
        // alike, pushing the new state to the strategy; while no strategy exists it does nothing.
        mBinding.cbRealTimeFaceRecognitionSound.also {
            it.isChecked = faceConfig.isSound
            it.setOnCheckedChangeListener { _, _ ->
                livenessStrategy?.setLivenessStrategySoundEnable(soundEnable)
            }
            it.setOnClickListener(this)
        }

        mBinding.ivFace.also { face ->
            val round = mBinding.fdrBaidu
            // Posted so fdrBaidu has been laid out; before that its height is 0. The top margin is
            // half the round view's height, minus 10% of that half, minus half the image height:
            // with a height of 1000 and an image 200 high, 500 - 50 - 100 = 350.
            round.post {
            val params = face.layoutParams as ConstraintLayout.LayoutParams
            val baseLine = round.height / 2f
            params.setMargins(0, (baseLine - baseLine * 0.1f - params.height / 2f).toInt(), 0, 0)
            face.layoutParams = params
            }
        }

        mBinding.fdrBaidu.setIsActiveLive(true)

        mBinding.ivRealTimeFaceRecognitionClose.also {
            // Shown only when the personal profile exists and its canBack is true; a null profile
            // hides the close button.
            it.visibility = if (FaceCheckHelper.getPersonalProfile()?.canBack == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }.setOnClickListener(this)
    }

    // Volume keys then adjust the music stream, and the receiver keeps the sound box checked
    // exactly when music volume is above 0, which in turn switches strategy sound through the
    // change listener.
    private fun setUpVolume() {
        requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
        volumeReceiver = VolumeReceiverUtils.registerVolumeReceiver(
            requireActivity(),
            object : VolumeReceiverUtils.VolumeCallback {
                override fun volumeChanged() {
                    mBinding.cbRealTimeFaceRecognitionSound.isChecked =
                        VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) > 0
                }
            })
    }

    // Picks the hint animation for the action type last set by setCurrentLiveType; types not
    // listed keep the current background. Whatever background ivFace then holds is started as an
    // AnimationDrawable.
    private fun loadAnimSource() {
        if (livenessTypeEnum != null) {
            when (livenessTypeEnum) {
                LivenessTypeEnum.Eye -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_eye)
                LivenessTypeEnum.HeadLeft -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_left)
                LivenessTypeEnum.HeadRight -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_right)
                LivenessTypeEnum.HeadDown -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_down)
                LivenessTypeEnum.HeadUp -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_up)
                LivenessTypeEnum.Mouth -> mBinding.ivFace.setBackgroundResource(R.drawable.fc_anim_mouth)
                else -> {}
            }
            animationDrawable = mBinding.ivFace.background as AnimationDrawable
            animationDrawable?.start()
        }
    }

    // Stops and forgets the current hint animation and hides the hint image.
    private fun stopAnim() {
        animationDrawable?.stop()
        animationDrawable = null
        mBinding.ivFace.visibility = View.GONE
    }

    private val soundEnable: Boolean
        get() = mBinding.cbRealTimeFaceRecognitionSound.isChecked

    // By the time onClick runs the box has already toggled. Turning sound on while music volume is
    // 0 raises it to half the maximum using integer division, e.g. max 15 gives 7, and shows the
    // system volume UI.
    override fun onClick(v: View?) {
        if (v == mBinding.cbRealTimeFaceRecognitionSound) {
            if (mBinding.cbRealTimeFaceRecognitionSound.isChecked && VolumeUtils.getVolume(
                    AudioManager.STREAM_MUSIC
                ) == 0
            ) {
                VolumeUtils.setVolume(
                    AudioManager.STREAM_MUSIC,
                    VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC) / 2,
                    AudioManager.FLAG_SHOW_UI
                )
            }
        } else if (v == mBinding.ivRealTimeFaceRecognitionClose) {
            // The close button leads to the same licence page as the back key.
            parentFragmentManager.setFragmentResult(
                "request_switch_fragment",
                Bundle().apply { putString("fragment_name", "fragment_license") }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver from setUpVolume so it no longer updates the checkbox.
        volumeReceiver?.let {
            VolumeReceiverUtils.unRegisterVolumeReceiver(
                requireContext(),
                it
            )
        }
        volumeReceiver = null
    }

    // Undoes setUpScreen, detaches the surface callback and clears the strategy config before
    // releasing the camera. It runs before super so mBinding is still usable.
    override fun onDestroyView() {
        requireActivity().window?.also {
            it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val attributes = it.attributes
            attributes.screenBrightness = formlyBrightness
            it.setAttributes(attributes)
        }
        mBinding.sfvCamera.holder.removeCallback(faceSurfaceHolderCallback)
        livenessStrategy?.setLivenessStrategyConfig(null, null, null, null)
        CameraHelper.releaseCamera()
        livenessStrategy = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops frame processing while the fragment is not in the foreground; onResume or the
        // surface callbacks rebuild the check.
        pauseCheck()
    }

    override fun onResume() {
        super.onResume()
        mBinding.fdrBaidu.setTipTopText("请将脸移入取景框")
        // On the first resume the surface usually is not ready, so surfaceCreated and
        // surfaceChanged do the setup instead; on later resumes a surviving surface lets the check
        // restart here.
        if (surfaceCreated) {
            setUpLivenessStrategy()
            startPreview()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resource ids are initialised before any view or strategy is set up.
        FaceSDKResSettings.initializeResId()
        setUpViews()
        setUpScreen()
        setUpSurfaceView()
        setUpVolume()

        // Bound to the view lifecycle, so the handler goes away with the view; back always leads
        // to the licence page.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.setFragmentResult(
                    "request_switch_fragment",
                    Bundle().apply { putString("fragment_name", "fragment_license") }
                )
            }
        })
    }

    // Holds the fragment weakly so an SDK-held callback does not keep it alive; every method does
    // nothing once the fragment is gone.
    class FaceLivenessViewCallback(fragment: RealTimeFaceRecognitionFragment) : ILivenessViewCallback {
        private val fragmentReference = WeakReference(fragment)

        override fun setFaceInfo(info: FaceExtInfo?) {

        }

        override fun animStop() {
            fragmentReference.get()?.stopAnim()
        }

        override fun viewReset() {
            // Resets progress to 0 of 1, unlike pauseCheck, which uses the configured action
            // count.
            fragmentReference.get()?.mBinding?.fdrBaidu?.setProcessCount(0, 1)
        }

        override fun setCurrentLiveType(livenessTypeEnum: LivenessTypeEnum?) {
            // Remembers the current action so loadAnimSource can show the matching hint on an
            // action timeout.
            fragmentReference.get()?.livenessTypeEnum = livenessTypeEnum
        }
    }

    class FaceSurfaceHolderCallback(fragment: RealTimeFaceRecognitionFragment) : SurfaceHolder.Callback {
        private val fragmentReference = WeakReference(fragment)

        /**
         * Restarts the preview on every size or format change, but only while the holder still has
         * a surface.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            fragmentReference.get()?.let { fragment ->
                if (holder.surface == null) {
                    return
                }
                fragment.startPreview()
            }
        }

        /**
         * Order matters: the camera is obtained and oriented from the screen rotation before the
         * strategy is built, and only then are the frame callback and display attached.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            fragmentReference.get()?.let { fragment ->
                fragment.surfaceCreated = true
                val camera = CameraHelper.getCamera()
                CameraHelper.setCameraOrientation(ScreenUtils.getScreenRotation(fragment.requireActivity()))
                fragment.setUpLivenessStrategy()
                camera?.setPreviewCallback(fragment.faceCameraPreviewCallback)
                camera?.setPreviewDisplay(holder)
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Only clears the flag; the camera is released in onDestroyView.
            fragmentReference.get()?.surfaceCreated = false
        }
    }

    class FaceLivenessStrategyCallback(fragment: RealTimeFaceRecognitionFragment) : ILivenessStrategyCallback {
        private val fragmentReference = WeakReference(fragment)

        /**
         * Ignored after completion. Position and completion statuses show the message and progress
         * and hide the hint. Action prompts show the message and progress but leave any hint
         * running. An action timeout shows the hint for the current type and gives TimeManager the
         * animation's total frame time. Any other status shows a fixed top tip with the message
         * below.
         */
        override fun onLivenessCompletion(
            status: FaceStatusNewEnum?,
            message: String?,
            base64ImageCropMap: HashMap<String, ImageInfo>?,
            base64ImageSrcMap: HashMap<String, ImageInfo>?,
            currentLivenessCount: Int
        ) {
            fragmentReference.get()?.let { fragment ->
                if (fragment.faceComplete) {
                    return
                }
                fragment.mBinding.also { binding ->
                    when (status) {
                        FaceStatusNewEnum.OK, FaceStatusNewEnum.FaceLivenessActionComplete,
                        FaceStatusNewEnum.DetectRemindCodeTooClose,
                        FaceStatusNewEnum.DetectRemindCodeTooFar,
                        FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame,
                        FaceStatusNewEnum.DetectRemindCodeNoFaceDetected -> {
                            binding.fdrBaidu.setTipTopText(message)
                            binding.fdrBaidu.setTipSecondText("")
                            binding.fdrBaidu.setProcessCount(currentLivenessCount, fragment.faceConfig.livenessTypeList.size)
                            fragment.stopAnim()
                        }
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveEye,
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth,
                        FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp,
                        FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown,
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft,
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight,
                        FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw -> {
                            binding.fdrBaidu.setTipTopText(message)
                            binding.fdrBaidu.setTipSecondText("")
                            binding.fdrBaidu.setProcessCount(currentLivenessCount, fragment.faceConfig.livenessTypeList.size)
                        }
                        FaceStatusNewEnum.FaceLivenessActionCodeTimeout -> {
                            binding.fdrBaidu.setProcessCount(currentLivenessCount, fragment.faceConfig.livenessTypeList.size)
                            binding.ivFace.visibility = View.VISIBLE
                            fragment.loadAnimSource()
                            // Sum of all frame durations, e.g. three frames of 100 ms give 300; 0
                            // when no animation was loaded.
                            TimeManager.getInstance().setActiveAnimTime(
                                fragment.animationDrawable?.let { drawable ->
                                    var duration = 0
                                    for (i in 0 until drawable.numberOfFrames) {
                                        duration += drawable.getDuration(i)
                                    }
                                    duration
                                } ?: 0
                            )
                        }
                        else -> {
                            binding.fdrBaidu.setTipTopText("请保持正脸")
                            binding.fdrBaidu.setTipSecondText(message)
                            binding.fdrBaidu.setProcessCount(currentLivenessCount, fragment.faceConfig.livenessTypeList.size)
                        }
                    }
                    // Runs after the UI update. OK marks the check complete and sends both image
                    // maps to the presenter. DetectRemindCodeTimeout, having gone through the else
                    // branch above, pauses the check as the dialog is about to show.
                    if (status == FaceStatusNewEnum.OK) {
                        fragment.faceComplete = true
                        fragment.mPresenter.getBestImage(base64ImageSrcMap, base64ImageCropMap)
                    } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                        fragment.timeOutDialog.onPreShow { fragment.pauseCheck() }
                        fragment.timeOutDialog.show()
                    }
                }
            }
        }
    }

    // Forwards each raw preview frame to the strategy until the check completes; without a
    // strategy, frames are dropped.
    class FaceCameraPreviewCallback(fragment: RealTimeFaceRecognitionFragment) : Camera.PreviewCallback {
        private val fragmentReference = WeakReference(fragment)

        @Deprecated("Deprecated in Java")
        override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
            fragmentReference.get()?.let { fragment ->
                if (fragment.faceComplete) {
                    return
                }
                fragment.livenessStrategy?.livenessStrategy(data)
            }
        }
    }

    // Stores the source image as base64 before switching, so the collect-verify page can read it
    // from FaceCheckHelper.
    override fun showBestImage(faceCaptureResult: FaceCaptureResult) {
        FaceCheckHelper.setIdFaceBitmapBase64(faceCaptureResult.srcBmpStr)
        parentFragmentManager.setFragmentResult(
            "request_switch_fragment",
            Bundle().apply { putString("fragment_name", "fragment_collect_verify") }
        )
    }

    override fun showLoading(loadText: String) {
        // Uses the contract View's own implementation rather than any supplied by BaseFragment.
        super<RealTimeFaceRecognitionContract.View>.showLoading(loadText)
    }

    override fun hideLoading() {
        super<RealTimeFaceRecognitionContract.View>.hideLoading()
    }

    // Progress display is not used on this page; both progress methods do nothing.
    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }


    // Does nothing when CameraHelper holds no camera; called from surfaceChanged, onResume and the
    // timeout dialog's recollect.
    fun startPreview() {
        CameraHelper.getCamera()?.startPreview()
    }

    fun stopPreview() {
        CameraHelper.getCamera()?.stopPreview()
    }
}
