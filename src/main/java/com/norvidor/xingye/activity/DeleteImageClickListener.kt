package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import per.goweii.layer.core.Layer

/**
 * Confirms deleting the photo at [position] of the relationship proofs; [afterDelete] then gets
 * what is left.
 */
internal abstract class DeleteImageClickListener(
    private val activity: CardActivateActivity,
    private val position: Int,
) : NormalDialog.OnLayerClickListener {

    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mRelationShipAdapter?.removePhoto(position)
        afterDelete(activity.mRelationShipAdapter?.data)
    }

    abstract fun afterDelete(entityList: MutableList<MultiItemEntity>?)
}
