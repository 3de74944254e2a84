/*
 * Response base where isSuccess treats a null or blank code as success.
 */
package com.norvidor.doctor.mvp.data

open class BaseAbNormalRestfulResponse {
    var code: String? = null
    var message: String? = null
    fun isSuccess():Boolean{
        return code?.isBlank() ?: true
    }
}
