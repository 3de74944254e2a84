package com.norvidor.xingye.usecase

import com.norvidor.doctor.mvp.data.entity.FileUpload

/**
 * Uploads the file at path into bucket; testimonials chooses whether authentication is sent. May
 * throw on failure or return null.
 */
public interface IUploadFileProcessor {
    fun uploadFile(path: String?, bucket: Bucket, testimonials: Boolean): FileUpload?
}
