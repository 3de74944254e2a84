/*
 * Gson reads the card list from the "mcart_list" key; callers must allow for a null list.
 */
package com.norvidor.doctor.mvp.data.old.respone

import com.google.gson.annotations.SerializedName
import model.MCard

data class EcardListResponse(@SerializedName("mcart_list") var list: List<MCard>?)
