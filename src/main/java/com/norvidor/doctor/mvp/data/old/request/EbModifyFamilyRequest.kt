/*
 * Carries a family member's edited profile, identified by memberId or smemberId, with name,
 * identity, image, relationship, contact and school fields.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

//修改家人
class EbModifyFamilyRequest : BaseRequestWithHeader() {

    var memberName: String? = null
    /**
     * This is a non-null Int that defaults to 0, unlike the nullable fields around it.
     */
    var memberId: Int = 0
    var smemberId: String? = null
    var gender: Int? = null
    var identityNo: String? = null
    var birthday: String? = null
    var img_src1: String? = null
    var img_src2: String? = null
    var idType: Int? = null
    var relationship: Int? = null

    /**
     * Gson writes this field and the three annotated fields below under their snake_case
     * annotation names, while mcNO keeps its own name.
     */
    @SerializedName("mobile_no")
    var mobileNo: String? = null
    var mcNO: String? = null
    @SerializedName("unit_name")
    var unitName: String? = null
    @SerializedName("class_name")
    var className: String? = null
    @SerializedName("children_school")
    var childrenSchool: String? = null

}
