/*
 * A mutable holder for power-of-attorney data; every property is nullable and starts as null, so
 * readers must handle unset fields.
 */
package com.norvidor.doctor.mvp.data.entity

/**
 * 授权书
 */
class PowerOfAttorney {
    var powerOfAttorneyImgUrlKey: String? = null

    var mainInsurerNameKey: String? = null
    var mainInsurerIDNoKey: String? = null
    var mainInsurerPhoneKey: String? = null

    var insurerNameKey: String? = null
    var insurerIDNoKey: String? = null
    var insurerCardIDKey: String? = null

    var name: String? = null
    var idType: Int? = null
    var idNo: String? = null
    var claimMoney: String? = null
}
