package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

// 获取用户资料照片
class GetUserImagesRequest:BaseRequestWithHeader() {
    // 3-爱心卡身份证图片
    var image_type:Int? = null
}
