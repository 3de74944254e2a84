/*
 * Holds one photo entry for a multi-type list adapter: its remote source, local path, upload
 * progress and removal settings. Only imgSrc and imageType are marked @Expose; with itemType they
 * are the only fields not marked @Transient, and convertToPhotoBo also carries just those two. The
 * removal behaviour lives in one private bit field that only the three set…Mode methods write.
 * Equality compares every field, while the hash uses only two of them.
 */
package com.norvidor.doctor.mvp.data.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.norvidor.xingye.usecase.Bucket

class PhotoVo() : MultiItemEntity {

    @Transient
    var imgNo: String? = null


    @Transient
    var originalPath: String? = null


    @Transient
    var tips2: String? = null

    @Transient
    var isAdd: Boolean = false


    /**
     * A stored flag set by callers, separate from isImgEmpty, which checks the two path fields.
     */
    @Transient
    var isEmpty: Boolean = false


    @Expose
    var imgSrc: String? = null


    @Expose
    var imageType: Int? = null

    @Transient
    var fileSize: Long = 0

    @Transient
    var imageClassification: String =
        ""

    /**
     * Starts at UPLOAD_NONE; the other states are UPLOAD_WAIT, UPLOAD_SUCCESS and UPLOAD_FAILED.
     */
    @Transient
    var uploadStatus: Int =
        UPLOAD_NONE

    @Transient
    var uploadError: String? = ""
    /**
     * Same view type 3 for every instance.
     */
    override val itemType: Int = 3


    @Transient
    var bucket: Bucket = Bucket.IDENTITY_IMG

    // Bit flags: FROM_WEB combined with MANUAL_REMOVE, AUTO_REMOVE or NOT_REMOVE
    @Transient
    private var removeMode = 0

    /**
     * Holds one of the REFUND_TYPE_* codes, starting at REFUND_TYPE_NORMAL.
     */
    @Transient
    var refundType: String = REFUND_TYPE_NORMAL

    @Transient
    var supportGiveUp = false

    /**
     * Builds an entry from a local path only; imgSrc and imageType stay null.
     */
    constructor(originalPath: String) : this() {
        this.originalPath = originalPath
    }

    constructor(imgSrc: String, img_type: Int) : this() {
        this.imgSrc = imgSrc
        this.imageType = img_type
    }

    fun isImgEmpty(): Boolean {
        // True only when both are null or empty; either one being present counts as having an
        // image.
        return TextUtils.isEmpty(imgSrc) && TextUtils.isEmpty(originalPath)
    }

    fun convertToPhotoBo(): PhotoBo {
        // Upload state, removal mode and the other transient fields are not carried over.
        return PhotoBo(imgSrc, imageType)
    }

    fun isFromWeb(): Boolean {
        // Kotlin's infix `and` binds tighter than `!=`, so this reads (removeMode and FROM_WEB) !=
        // 0. While removeMode is still 0, all four checks return false.
        return removeMode and FROM_WEB != 0
    }

    fun isManualRemoveMode(): Boolean {
        // After setManualRemoveMode, removeMode is 1 or 2 = 3, so this is true, while
        // isAutoRemoveMode sees 3 and 4 = 0 and is false.
        return removeMode and FROM_WEB != 0 && removeMode and MANUAL_REMOVE != 0
    }

    fun isAutoRemoveMode(): Boolean {
        return removeMode and FROM_WEB != 0 && removeMode and AUTO_REMOVE != 0
    }

    fun isNotRemove(): Boolean {
        return removeMode and FROM_WEB != 0 && removeMode and NOT_REMOVE != 0
    }

    fun setManualRemoveMode() {
        // Assigns rather than ORs, so any earlier mode is replaced and only one mode bit is set at
        // a time.
        removeMode  = FROM_WEB or MANUAL_REMOVE
    }

    fun setAutoRemoveMode() {
        removeMode = FROM_WEB or AUTO_REMOVE
    }

    fun setNotRemove() {
        removeMode = FROM_WEB or NOT_REMOVE
    }

    override fun hashCode(): Int {
        // A null originalPath hashes to 0; objects that are equal share both fields, so their
        // hashes agree.
        return originalPath.hashCode() + imageClassification.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhotoVo) {
            return false
        }
        // Every remaining field must match, including screen-side state such as uploadStatus and
        // removeMode, so the same image with a different upload state is not equal.
        if (tips2 != other.tips2) {
            return false
        }
        if (imageClassification != other.imageClassification) {
            return false
        }
        if (imgSrc != other.imgSrc) {
            return false
        }
        if (imageType != other.imageType) {
            return false
        }
        if (imgNo != other.imgNo) {
            return false
        }
        if (originalPath != other.originalPath) {
            return false
        }
        if (isAdd != other.isAdd) {
            return false
        }
        if (isEmpty != other.isEmpty) {
            return false
        }
        if (fileSize != other.fileSize) {
            return false
        }
        if (uploadStatus != other.uploadStatus) {
            return false
        }
        if (uploadError != other.uploadError) {
            return false
        }
        if (removeMode != other.removeMode) {
            return false
        }
        if (bucket != other.bucket) {
            return false
        }
        if (refundType != other.refundType) {
            return false
        }
        if (supportGiveUp != other.supportGiveUp) {
            return false
        }
        if (itemType != other.itemType) {
            return false
        }
        return true
    }
}
