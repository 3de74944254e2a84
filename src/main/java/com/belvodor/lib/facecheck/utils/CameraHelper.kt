/*
 * Opens one shared Android camera, preferring a front-facing one, and sets up its preview for face
 * capture. getCamera opens the camera lazily. On that first open only, it picks a preview size
 * with getBestPreview, applies it, and stores it in previewWidth, previewHeight and
 * previewRectValue. setCameraOrientation should come after getCamera, because it reads the
 * cameraId chosen by openCamera and only applies the rotation when a camera is open. releaseCamera
 * drops the instance, so the next getCamera opens and configures a new one.
 */
package com.belvodor.lib.facecheck.utils

import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera

import com.baidu.idl.face.platform.utils.APIUtils
import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.abs

internal object CameraHelper {

    /**
     * Read once on first use, so a later rotation or resize does not change these values.
     */
    private val screenWith: Int by lazy { ScreenUtils.getScreenWidth() }
    private val screenHeight: Int by lazy { ScreenUtils.getScreenHeight() }

    /**
     * getBestPreview keeps only sizes whose width × height is from 307200 to 2073600, both
     * inclusive.
     */
    private const val MIN_PREVIEW_PIXELS = 480 * 640 // normal screen
    private const val MAX_PREVIEW_PIXELS = 1920 * 1080 // more than large/HD screen

    private var cameraInstance: Camera? = null
    private var cameraParameters: Camera.Parameters? = null

    /**
     * Width and height are swapped: it is previewHeight wide and previewWidth tall. getPreviewRect
     * returns this same mutable instance.
     */
    private val previewRectValue: Rect = Rect()
    var previewWidth: Int = 0
    var previewHeight: Int = 0
    var previewDegree: Int = 0

    private var DEFAULT_CAMERA_ID = 0

    /**
     * setCameraOrientation reads this camera's sensor info, so it is 0 until openCamera runs.
     */
    private var cameraId = DEFAULT_CAMERA_ID

    private fun getBestPreview(parameters: Camera.Parameters, screenResolution: Point): Point {
        // 得到支持预览尺寸
        val rawSupportedSizes = parameters.supportedPreviewSizes
        if (rawSupportedSizes == null) {
            return Point(640, 480)
        }
        val supportedPreviewSizes = ArrayList(rawSupportedSizes)
        // Sorts sizes by closeness to 640×480. Each size scores the larger of its pixel-count gap
        // and its gap from 4:3 scaled by 76800, compared in units of 1000. For 1280×720 the larger
        // gap is 614400, so it scores 614, while 640×480 scores 0 and comes first.
        supportedPreviewSizes.sortWith { size1, size2 ->
            var score1 = abs(size1.width * size1.height - 640 * 480)
            var score2 = abs(size2.width * size2.height - 640 * 480)
            var score3 =
                abs(size1.width.toDouble() / size1.height - 4.0 / 3.0) * 640 * 480 / 4.toInt()
            var score4 =
                abs(size2.width.toDouble() / size2.height - 4.0 / 3.0) * 640 * 480 / 4.toInt()
            score1 = if (score3 > score1) score3.toInt() else score1
            score2 = if (score4 > score2) score4.toInt() else score2
            Integer.compare(score1 / 1000, score2 / 1000)
        }
        val screenAspectRatio: Double = if (screenResolution.x > screenResolution.y) {
            screenResolution.x.toDouble() / screenResolution.y.toDouble()
        } else {
            screenResolution.y.toDouble() / screenResolution.x.toDouble()
        }

        // 剔除分辨率比设备分辨率高/低的尺寸，剔除宽高不是4的倍数的尺寸，剔除宽高分辨率比不到设备宽高分辨率比的尺寸
        var bestPreviewSize: Camera.Size? = null
        var diffRatio = -1.0
        // The first size accepted must be within 0.25 of the screen ratio. After that, any size
        // with an equal or smaller gap replaces it, so on a tie the later size in sorted order
        // wins. On a 1080×1920 screen (1.778), 1280×720 has gap 0.
        for (supportedPreviewSize in supportedPreviewSizes) {
            val realWidth = supportedPreviewSize.width
            val realHeight = supportedPreviewSize.height
            val supportedPixels = realWidth * realHeight
            if (supportedPixels < MIN_PREVIEW_PIXELS) {
                continue
            } else if (supportedPixels > MAX_PREVIEW_PIXELS) {
                continue
            }
            val widthAlignedCamera4 = realHeight % 4 == 0 && realWidth % 4 == 0
            if (!widthAlignedCamera4) {
                continue
            }
            // Both ratios are long side over short side, so a landscape sensor size compares with
            // a portrait screen.
            val screenCameraRatio: Double = if (realWidth > realHeight) {
                realWidth.toDouble() / realHeight.toDouble()
            } else {
                realHeight.toDouble() / realWidth.toDouble()
            }
            val ratioDiff = abs(screenCameraRatio - screenAspectRatio)
            if (diffRatio == -1.0 && ratioDiff <= 0.25 || diffRatio >= ratioDiff) {
                diffRatio = ratioDiff
                bestPreviewSize = supportedPreviewSize
            }
        }

        return if (null != bestPreviewSize) {
            Point(bestPreviewSize.width, bestPreviewSize.height)
        } else {
            // 如果没有符合需求的分辨率就设置默认的分辨率
            Point(640, 480)
        }
    }

    private fun openCamera(): Camera {
        val numberOfCameras = Camera.getNumberOfCameras()
        if (numberOfCameras == 0) {
            throw RuntimeException("No cameras!")
        }
        // Using numberOfCameras as the not-found marker means camera 0 is opened when there is no
        // front camera.
        var indexOfCameraFacing = numberOfCameras
        for (i in 0 until numberOfCameras) {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                indexOfCameraFacing = i
                break
            }
        }
        val camera: Camera
        if (indexOfCameraFacing < numberOfCameras) {
            camera = Camera.open(indexOfCameraFacing)
            cameraId = indexOfCameraFacing
        } else {
            camera = Camera.open(DEFAULT_CAMERA_ID)
            cameraId = DEFAULT_CAMERA_ID
        }
        return camera
    }

    private fun setUpCameraParameter() {
        val camera = cameraInstance!!
        cameraParameters = camera.parameters
        val parameter = cameraParameters!!
        //图片格式
        parameter.pictureFormat = ImageFormat.JPEG

        //预览大小设置
        val bestPreviewSize = getBestPreview(parameter, Point(screenWith, screenHeight))
        previewWidth = bestPreviewSize.x
        previewHeight = bestPreviewSize.y
        parameter.setPreviewSize(previewWidth, previewHeight)

        // preview size 的宽w和高h 调换的，请注意
        previewRectValue.set(0, 0, previewHeight, previewWidth)
        // Camera.getParameters returns a copy, so the changes take effect only when assigned back
        // here.
        camera.parameters = parameter
    }

    fun getCamera(): Camera? {
        // Configuration happens only on open, so later calls return the same instance without
        // picking a size again.
        if (cameraInstance == null) {
            cameraInstance = openCamera()
            setUpCameraParameter()
        }
        return cameraInstance
    }

    fun getPreviewRect(): Rect {
        // Before any camera is configured both sizes are 0, so the rect stays empty.
        if (previewRectValue.isEmpty) {
            previewRectValue.set(0, 0, previewHeight, previewWidth)
        }
        return previewRectValue
    }

    fun releaseCamera() {
        // Exceptions are swallowed, and cameraInstance is cleared only when release returns
        // normally.
        runCatching {
            cameraInstance?.setPreviewCallback(null)
            cameraInstance?.release()
            cameraInstance = null
        }
    }

    fun setCameraOrientation(screenOrientation: Int) {
        var result: Int
        // Degrees; this fallback just negates the screen rotation, e.g. 90 gives 270.
        result = (0 - screenOrientation + 360) % 360
        if (APIUtils.hasGingerbread()) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            // 前置
            result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (360 - (info.orientation + screenOrientation) % 360) % 360
            } else {
                //后置
                (info.orientation - screenOrientation + 360) % 360
            }
        }
        // With no open camera nothing is applied and previewDegree keeps its old value.
        cameraInstance?.run {
            setDisplayOrientation(result)
            parameters?.set("orientation", result)
            previewDegree = result
        }
    }
}
