package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName
import com.norvidor.xingye.usecase.Bucket

/**
 * 上传文件：上传前带本地路径和存储位置，上传后带服务端返回的地址
 */
class FileUpload(
    @Transient var bucket: Bucket = Bucket.TPA,
    @Transient var path: String? = null
) {
    /** 服务端返回的文件地址 */
    @SerializedName("url")
    var url: String = ""

    /** 上传前的本地路径 */
    @Transient
    var originalPath: String? = null
}
