/*
 * Binds each hospital row to its layout and hands every row the RequestManager given at
 * construction, so the layout's images all load through that one Glide manager. LoadMoreModule
 * lets the list add more hospitals at its end.
 */
package com.norvidor.doctor.mvp.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup
import com.norvidor.doctor.mvp.mvvm.base.BaseBindAdapter
import com.norvidor.xingye.BR
import com.norvidor.xingye.R

/** Hospitals to book an examination at in the chosen city. */
class OfflineBookingAdapter(private val requestManager: RequestManager) :
    BaseBindAdapter<ExaminationGroup.ExaminationHospital>(R.layout.item_offline_booking, BR.hospital),
    LoadMoreModule {

    override fun convert(holder: BindViewHolder, item: ExaminationGroup.ExaminationHospital) {
        holder.dataBinding.setVariable(BR.requestManager, requestManager)
        super.convert(holder, item)
    }
}
