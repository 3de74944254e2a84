/*
 * Gson fills these fields from the server reply. Each method reduces one field to a yes/no: a
 * non-empty tip flags the number, and a flag of exactly 1 asks for that step.
 */
package com.norvidor.doctor.mvp.data.old.respone

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class EbCheckXYIdentityNoResponse(
    @SerializedName("needFaceCheck") var needFaceCheck: Int? = 0,
    @SerializedName("needUserImages") var needUserImages: Int? = 0,
    @SerializedName("tips") var tips: String? = null,
    @SerializedName("virtual_mobile_tips") var virtualMobileTips: String? = null
) {

    /**
     * 判断该手机号是否是虚拟运营商手机号
     */
    fun isVirtualMobile(): Boolean {
        // Null and "" both count as empty, so either one gives false.
        return !TextUtils.isEmpty(virtualMobileTips)
    }

    /**
     * 判断手机号码是否不合法
     */
    fun isInvalidMobileNo(): Boolean {
        return !TextUtils.isEmpty(tips)
    }

    /**
     * 判断是否需要人脸认证
     */
    fun isNeedFaceCheckByMobile(): Boolean {
        // A null flag falls back to 0, so only an explicit 1 returns true; 2 also returns false.
        return (needFaceCheck ?: 0) == 1
    }

    /**
     * 判断是否 需要拍照
     */
    fun isNeedUserImages(): Boolean {
        return (needUserImages ?: 0) == 1
    }

}
