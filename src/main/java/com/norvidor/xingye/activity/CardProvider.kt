/*
 * Returns the default card from the EcardListHelper singleton on each call, possibly null.
 */
package com.norvidor.xingye.activity

import com.norvidor.doctor.data.EcardListHelper
import model.MCard

object CardProvider : () -> MCard? {
    override fun invoke(): MCard? {
        return EcardListHelper.getInstance().defaultCard
    }

}
