/*
 * A progress step with a title, a number and an active flag.
 */
package com.norvidor.doctor.mvp.data.entity

class PhotoClaimProgressEntity {
    var title = ""
    var number = 0
    var active = false
}
