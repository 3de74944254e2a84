/*
 * Maps one extended card record to and from JSON through Gson: each @SerializedName pairs a
 * snake_case key with a camelCase property, and the class has no behaviour of its own.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Image paths start
 * as null except signatureImg, which starts empty. Codes, names and cardId start as empty strings,
 * needRelationImg as false and id as 0.
 */
data class CardExtEntity(
  @SerializedName("warrant_img")
  var warrantImg: String? = null,
  @SerializedName("signature_img")
  var signatureImg: String? = "",
  @SerializedName("agreement_img")
  var agreementImg: String? = null,
  @SerializedName("bank_img1")
  var bankImg: String? = null,
  @SerializedName("bank_img2")
  var bankImg2: String? = null,
  @SerializedName("profession_name")
  var professionName: String = "",
  @SerializedName("identity_img1")
  var identityImg: String? = null,
  @SerializedName("nation_code")
  var nationCode: String = "",
  @SerializedName("profession_code")
  var professionCode: String = "",
  @SerializedName("card_id")
  var cardId: String = "",
  @SerializedName("identity_reg_txt")
  var identityRegTxt: String? = null,
  @SerializedName("nation_name")
  var nationName: String = "",
  @SerializedName("need_relation_img")
  var needRelationImg: Boolean = false,
  @SerializedName("identity_img2")
  var identityImg2: String? = null,
  @SerializedName("id")
  var id: Int = 0,
  @SerializedName("relation_img")
  var relationImg: String? = null,
  @SerializedName("identity_reg_img")
  var identityRegImg: String? = null
)
