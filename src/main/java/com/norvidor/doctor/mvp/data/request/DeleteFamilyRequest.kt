/*
 * Mutable holder for removing a relative, with images, reasons and ids that all start null.
 */
package com.norvidor.doctor.mvp.data.request

class DeleteFamilyRequest {
    var images:MutableList<String>?=null
    var mcId:String?=null
    var memberId:Int?=null
    var applyReason:String?=null
    var smemberId:String?=null
}
