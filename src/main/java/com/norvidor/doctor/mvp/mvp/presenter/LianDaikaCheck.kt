/*
 * Reads the isLianDaiKa flag from the shared EcardListHelper instance on each call.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.data.EcardListHelper

internal object LianDaikaCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return EcardListHelper.getInstance().isLianDaiKa
    }
}
