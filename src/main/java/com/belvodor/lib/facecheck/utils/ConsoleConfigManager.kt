package com.belvodor.lib.facecheck.utils

import android.content.Context
import com.baidu.idl.face.platform.LivenessTypeEnum
import org.json.JSONObject

/**
 * Detection settings of the face SDK. They are read from the asset "console_config.json" when the
 * app carries one (same keys as [ConsoleConfig]); otherwise the defaults below apply. A file that
 * can't be read leaves [config] null.
 */
class ConsoleConfigManager(context: Context) {

    class ConsoleConfig {
        var blur = 0.5f
        var illumination = 40f
        var maxIllumination = 220f
        var leftEyeOcclu = 0.6f
        var rightEyeOcclu = 0.6f
        var noseOcclu = 0.6f
        var mouthOcclu = 0.6f
        var leftCheekOcclu = 0.6f
        var rightCheekOcclu = 0.6f
        var chinOcclu = 0.6f
        var pitch = 20
        var yaw = 18
        var roll = 20
        var actions: MutableList<LivenessTypeEnum> = mutableListOf(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth)
        var isFaceVerifyRandom = false
        var secType = 0
    }

    val config: ConsoleConfig? = load(context)

    private fun load(context: Context): ConsoleConfig? {
        val text = try {
            context.assets.open(CONFIG_FILE).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return ConsoleConfig()
        }
        return try {
            val json = JSONObject(text)
            ConsoleConfig().apply {
                blur = json.optDouble("blur", blur.toDouble()).toFloat()
                illumination = json.optDouble("illumination", illumination.toDouble()).toFloat()
                maxIllumination = json.optDouble("maxIllumination", maxIllumination.toDouble()).toFloat()
                leftEyeOcclu = json.optDouble("leftEyeOcclu", leftEyeOcclu.toDouble()).toFloat()
                rightEyeOcclu = json.optDouble("rightEyeOcclu", rightEyeOcclu.toDouble()).toFloat()
                noseOcclu = json.optDouble("noseOcclu", noseOcclu.toDouble()).toFloat()
                mouthOcclu = json.optDouble("mouthOcclu", mouthOcclu.toDouble()).toFloat()
                leftCheekOcclu = json.optDouble("leftCheekOcclu", leftCheekOcclu.toDouble()).toFloat()
                rightCheekOcclu = json.optDouble("rightCheekOcclu", rightCheekOcclu.toDouble()).toFloat()
                chinOcclu = json.optDouble("chinOcclu", chinOcclu.toDouble()).toFloat()
                pitch = json.optInt("pitch", pitch)
                yaw = json.optInt("yaw", yaw)
                roll = json.optInt("roll", roll)
                isFaceVerifyRandom = json.optBoolean("isFaceVerifyRandom", isFaceVerifyRandom)
                secType = json.optInt("secType", secType)
                json.optJSONArray("actions")?.let { array ->
                    val list = mutableListOf<LivenessTypeEnum>()
                    for (i in 0 until array.length()) {
                        list.add(LivenessTypeEnum.valueOf(array.getString(i)))
                    }
                    actions = list
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val CONFIG_FILE = "console_config.json"
    }
}
