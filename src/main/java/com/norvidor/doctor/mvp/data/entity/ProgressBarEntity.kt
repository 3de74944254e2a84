package com.norvidor.doctor.mvp.data.entity

/**
 * 理赔进度条的一步
 */
class ProgressBarEntity {
    var drawableId: Int = 0
}
