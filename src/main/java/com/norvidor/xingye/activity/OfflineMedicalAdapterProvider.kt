/*
 * Builds a new ProblemOfflineMedicalAdapter over a new empty ArrayList on each call, so callers
 * never share an instance.
 */
package com.norvidor.xingye.activity

import com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemOfflineMedicalAdapter
import java.util.ArrayList

internal object OfflineMedicalAdapterProvider : () -> ProblemOfflineMedicalAdapter {
    override fun invoke(): ProblemOfflineMedicalAdapter {
        return ProblemOfflineMedicalAdapter(ArrayList())
    }

}
