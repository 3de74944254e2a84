/*
 * Holds a nullable list of Family entries; with no annotation, the JSON key is "list".
 */
package com.norvidor.doctor.mvp.data.old.respone

import model.Family

data class FamilyListResponse(var list: List<Family>?)
