/*
 * Each invoke builds a new ProgressPhotoClaimAdapter, so whether one instance is shared depends on
 * the caller.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import com.norvidor.doctor.mvp.mvp.ui.adapter.ProgressPhotoClaimAdapter

// Lazy initializer for the progress adapter
internal object PhotoClaimProgressAdapterFactory : () -> ProgressPhotoClaimAdapter {
    override fun invoke(): ProgressPhotoClaimAdapter {
        return ProgressPhotoClaimAdapter()
    }
}
