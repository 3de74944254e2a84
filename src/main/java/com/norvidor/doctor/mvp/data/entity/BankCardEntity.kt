/*
 * Gson-mapped bank card record with a derived label for the account type.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

class BankCardEntity {

    @SerializedName("accountBank")
    var accountBank: String? = null
    @SerializedName("accountNo")
    var accountNo: String? = null
    @SerializedName("accountSubBank")
    var accountSubBank: String? = null
    @SerializedName("accountType")
    var accountType: Int? = null//提现账号类型，0：借记卡(储蓄卡)；1：存折
    @SerializedName("accountName")
    var accountName: String? = null //银行卡名字
    @SerializedName("accountImages")
    var accountImages :List<String> ? = null

    /**
     * Returns 存折 for 1 and 借记卡 for 0; null or any other value gives an empty string.
     */
    val accountTypeString : String
        get() {
            return if (accountType == 1) "存折"
            else if(accountType == 0) "借记卡" else ""
        }

}
