/*
 * Carries mcId and smemberId for a request; both default to null.
 */
package com.norvidor.doctor.mvp.data.request

data class CancelDeleteFamilyRequest(
    var mcId: String? = null,
    var smemberId: String? = null
)
