/*
 * Holds two coupon counts; getTotalCount adds them, so 2 and 3 give 5.
 */
package com.norvidor.doctor.mvp.data.entity

data class CouponBean(var drug_count:Int,
                      var jf_count:Int){
    fun getTotalCount():Int{
        return drug_count + jf_count
    }
}
