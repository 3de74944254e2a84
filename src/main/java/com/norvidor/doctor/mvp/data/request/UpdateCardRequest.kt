/*
 * Gson body pairing a card id with its hire_date, both optional strings.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

class UpdateCardRequest {
    @SerializedName("hire_date")
    var hireDate: String? = null

    @SerializedName("id")
    var id: String? = null
}
