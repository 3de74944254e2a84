package com.norvidor.doctor.mvp.mvp.ui.activity

import android.graphics.Color

// Lazy initializer for the main color
internal object PhotoClaimMainColorProvider : () -> Int {
    /**
     * Always yields Color.WHITE and has no state.
     */
    override fun invoke(): Int {
        return Color.WHITE
    }
}
