/*
 * Models one photo slot in a multi-type list: the adapter sees a fixed itemType of 3, and the
 * image comes from either a remote address (img_src) or a local file (originalPath). Only img_src
 * and image_type carry Gson's @Expose, while the @Transient fields (upload state, category, refund
 * type, UI flags) are kept out of Gson serialization. Removal behaviour is stored as bit flags in
 * the private removeMode. The set*Mode methods write these flags and the is* methods read them,
 * using the constants from PhotoEntityKt.
 */
package com.norvidor.doctor.mvp.data.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.norvidor.xingye.usecase.Bucket

class PhotoEntity : MultiItemEntity {

    override val itemType: Int = 3

    /**
     * 原图路径
     */
    @Transient
    var originalPath: String? = null

    /**
     * 图片地址
     */
    @Expose
    var img_src: String? = null

    @Transient
    var imgNo: String? = null

    /**
     * 影像类型
     */
    @Expose
    var image_type: Int? = null

    @Transient
    var img_str_type = ""

    //是否是增加
    @Transient
    var isAdd = false

    //是否是空
    @Transient
    var isEmpty = false

    @Transient
    var fileSize: Long = 0

    //上传状态
    @Transient
    var upload_status: Int = UPLOAD_NONE
    @Transient
    var upload_error: String? = ""

    //图片所属的类别
    @Transient
    var bucket = Bucket.IDENTITY_IMG

    // 退款类型
    @Transient
    var refund_type = ""

    @Transient
    var tips2: String? = null
    // 是否支持放弃
    @Transient
    var supportGiveUp = false

    /**
     * 图片删除模式标记
     */
    @Transient
    private var removeMode = 0

    constructor()

    constructor(originalPath: String) {
        this.originalPath = originalPath
    }

    constructor(img_src: String, img_type: Int) {
        this.img_src = img_src
        this.image_type = img_type
    }

    fun isFromWeb(): Boolean {
        return removeMode and FROM_WEB != 0
    }

    /**
     * Each setter replaces the whole value, so the modes exclude each other. For example, auto
     * gives 1 or 4 = 5, and a later setManualRemoveMode gives 3, which clears AUTO_REMOVE.
     */
    fun setAutoRemoveMode() {
        removeMode = FROM_WEB or AUTO_REMOVE
    }
    fun isAutoRemoveMode(): Boolean {
        // The infix `and` binds tighter than `!=`, so each test reads as (removeMode and FLAG) !=
        // 0.
        return removeMode and FROM_WEB != 0 && removeMode and AUTO_REMOVE != 0
    }

    fun setManualRemoveMode() {
        removeMode = FROM_WEB or MANUAL_REMOVE
    }

    fun isManualRemoveMode(): Boolean {
        return removeMode and FROM_WEB != 0 && removeMode and MANUAL_REMOVE != 0
    }

    fun setNotRemove() {
        removeMode = FROM_WEB or NOT_REMOVE
    }
    fun isNotRemove(): Boolean {
        return removeMode and FROM_WEB != 0 && removeMode and NOT_REMOVE != 0
    }

    /**
     * The image counts as empty only when both the remote address and the local path are null or
     * "".
     */
    fun isImgEmpty() = TextUtils.isEmpty(img_src) && TextUtils.isEmpty(originalPath)

}
