/*
 * Carries the area cascade entries, and list stays null when the key is absent.
 */
package com.norvidor.doctor.mvp.data.response

import com.norvidor.doctor.mvp.data.entity.NewAreaEntity

/**
 * 获取地址级联数据
 */
class GetAreaCasCadeResponse {
    var list: List<NewAreaEntity>? = null
}
