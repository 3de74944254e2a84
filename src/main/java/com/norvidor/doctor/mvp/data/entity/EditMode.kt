/*
 * Lists three edit modes: MANUAL, CHOOSE and DISABLE.
 */
package com.norvidor.doctor.mvp.data.entity

enum class EditMode {
    MANUAL, CHOOSE, DISABLE
}
