package com.norvidor.doctor.mvp.data.old.respone

import com.google.gson.annotations.SerializedName

/**
 * 触屏付状态返回结果
 */
data class TouchPayStateResponse(
    @SerializedName(value = "is_open_TOUCH")
    var is_open_touch: Int?,
)
