/*
 * Keeps process-wide LiveData for a signature URL, a photo-claim signature URL and a registration
 * form, so screens can share them through static-style accessors that also work from Java.
 */
package com.norvidor.xingye.utils

import androidx.lifecycle.MutableLiveData

import entity.RegForm

import java.net.URLEncoder

object TempDataStore {

    private val signatureUrl = MutableLiveData<String>()
    private val regReform = MutableLiveData<RegForm>()
    @JvmStatic
    val photoClaimSignatureUrl = MutableLiveData<String>()

    /**
     * If encoding throws, for example when no URL is set, the raw value is returned, so the result
     * may be null.
     */
    @JvmStatic
    fun obtainSignatureUrlEncode(): String? {
        return try {
            URLEncoder.encode(signatureUrl.value, "UTF-8")
        } catch (e: Exception) {
            signatureUrl.value
        }
    }

    @JvmStatic
    fun obtainPhotoClaimSignatureUrlEncode(): String? {
        return try {
            URLEncoder.encode(photoClaimSignatureUrl.value, "UTF-8")
        } catch (e: Exception) {
            photoClaimSignatureUrl.value
        }
    }

    @JvmStatic
    fun updatePhotoClaimSignatureUrl(url: String){
        photoClaimSignatureUrl.value = url
    }

    @JvmStatic
    fun getRegReform(): MutableLiveData<RegForm> {
        return regReform
    }

    @JvmStatic
    fun getSignatureUrl(): MutableLiveData<String> {
        return signatureUrl
    }

    /**
     * Uses postValue, so it may be called off the main thread, unlike the URL setters, which set
     * the value directly.
     */
    @JvmStatic
    fun updateRegForm(regForm: RegForm?) {
        regReform.postValue(regForm)
    }

    @JvmStatic
    fun updateSignatureUrl(url: String) {
        signatureUrl.value = url
    }

    @JvmStatic
    fun hasSignatureUrl(): Boolean {
        return !signatureUrl.value.isNullOrBlank()
    }
}
