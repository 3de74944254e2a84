/*
 * Plain data class with no serialized-name annotations, so the JSON keys must match the property
 * names exactly.
 */
package com.norvidor.doctor.mvp.data.response

data class DelTpaFamilyResponse(
    val smemberId: String? = null,
    val mcId: String? = null,
    val images: List<String>? = null,
    val applyReason: String? = null,
    val memberName: String? = null,
    val checkRemark: Any? = null,
    val memberId: Int? = null
)
