/*
 * Holds the OCR screen's state as LiveData that the activity writes and observes: the scan mode,
 * the parsed ID card, the recognized number and the photo path.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bankcardocr

import androidx.lifecycle.MutableLiveData

import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel

class BankCardOcrViewModel :BaseViewModel(){
    val ocrType = MutableLiveData<Int>()
    val idEntity = MutableLiveData<IdCardEntity>()
    val cardNo = MutableLiveData<String>()
    val photoPath= MutableLiveData<String>()
    val gotoSetting = MutableLiveData<Boolean>()
}
