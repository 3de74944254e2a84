/*
 * Pairs the view and presenter for a screen showing a family member's latest uric acid, blood
 * sugar and cholesterol readings, plus Bluetooth setup for a measuring device. Most presenter
 * calls have a matching view callback: the plain getLast calls return one nullable record, and the
 * by-date calls take a classify string and return a response or list. initBle answers through
 * initBleSuccess with a BleHelper.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.bluetooth.BleHelper
import com.norvidor.doctor.bluetooth.IBleCallback
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport
import com.norvidor.doctor.data.extra.FamilyExtra
import com.norvidor.doctor.mvp.data.entity.Cholesterol
import com.norvidor.doctor.mvp.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.doctor.mvp.data.old.respone.LatestUricAcidsResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import model.BloodSugar
import model.UricAcid

interface BloodThreeItemContract {
    interface View : BaseView {

        /**
         * The record parameter is nullable, so implementations must handle a call that carries no
         * reading; the same holds for the two callbacks below.
         */
        fun getLastUricAcidSuccess(uricAcid: UricAcid?)

        fun getLastBloodSugarSuccess(bloodSugar: BloodSugar?)

        fun getLastCholesterolSuccess(cholesterol: Cholesterol?)

        /**
         * Receives the whole response object rather than a single record, and it may be null.
         */
        fun getLastBloodSugarByDateSuccess(result: LatestBloodSugarsResponse?)

        fun getLastUricAcidByDateSuccess(response: LatestUricAcidsResponse?)

        /**
         * Unlike the other by-date callbacks, this takes a non-null list of Cholesterol entries.
         */
        fun getLastCholesterolByDate(list: List<Cholesterol>)

        fun initBleSuccess(bleHelper: BleHelper)
    }

    interface Presenter : BasePresenter {

        /**
         * The deviceType picks which supported Bluetooth device to prepare; the callback receives
         * its events.
         */
        fun initBle(callback: IBleCallback, deviceType: BTDeviceSupport.DeviceType)

        // 获取最新血糖记录
        fun getLastBloodSugar(familyExtra: FamilyExtra)

        /**
         * These plain getters need a non-null FamilyExtra, while the by-date and all-data calls
         * accept null.
         */
        fun getLastUricAcid(familyExtra: FamilyExtra)

        fun getLastCholesterol(familyExtra: FamilyExtra)

        //根据分类获取最新血糖
        fun getLastBloodSugarByDate(familyExtra: FamilyExtra?, classify: String)

        //根据分类获取最新尿酸
        fun getLastUricAcidByDate(familyExtra: FamilyExtra?, classify: String)

        //根据分类获取最新胆固醇
        fun getLastCholesterolByDate(familyExtra: FamilyExtra?, classify: String)

        //获取最新血胆尿
        fun getLastAllData(familyExtra: FamilyExtra?)
    }
}
