/*
 * Gson model that wraps the card list found under the key mcart_list.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName
import model.MCard

class CardListResponse {

    @SerializedName("mcart_list")
    var cardList: List<MCard> = mutableListOf()

}
