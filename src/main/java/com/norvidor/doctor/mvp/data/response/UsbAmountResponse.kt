/*
 * Gson-mapped record of a card number with its usb and used amounts, all kept as nullable strings.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName

data class UsbAmountResponse(
    @field:SerializedName("card_no")
    var cardNo: String?,
    @field:SerializedName("usb_amount")
    var usbAmount: String?,
    @field:SerializedName("used_amount")
    var usedAmount: String?
)
