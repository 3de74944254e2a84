/*
 * Carries an optional tip, its duration and two button labels; hasTips rejects null or blank tips.
 */
package com.norvidor.xingye.entity

class AddFamilyNotice(var tip: String? = null,
                      var tipDuration: Int = 0,
                      var negativeBtnTxt: String = "取消",
                      var positiveBtnTxt: String = "确定") {
    val hasTips: Boolean
        get() = tip?.isNotBlank() == true
}
