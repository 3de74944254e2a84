/*
 * Holds a nullable list of FamilyC entries, read from the JSON key "list".
 */
package com.norvidor.doctor.mvp.data.old.respone

import model.family.FamilyC

data class NewFamilyListResponse(
    var list: List<FamilyC>?
)
