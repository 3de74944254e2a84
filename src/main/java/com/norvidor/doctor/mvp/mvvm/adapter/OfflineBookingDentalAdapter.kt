/*
 * Binds each Team row to the dental-clinic layout and gives every row the same Glide
 * RequestManager for its images. LoadMoreModule lets further pages load at the list's end.
 */
package com.norvidor.doctor.mvp.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.doctor.mvp.mvvm.base.BaseBindAdapter
import com.norvidor.xingye.BR
import com.norvidor.xingye.R
import model.Team

/** Dental clinics to book in the chosen city. */
class OfflineBookingDentalAdapter(private val requestManager: RequestManager) :
    BaseBindAdapter<Team>(R.layout.item_offline_dental_booking, BR.team), LoadMoreModule {

    override fun convert(holder: BindViewHolder, item: Team) {
        holder.dataBinding.setVariable(BR.requestManager, requestManager)
        super.convert(holder, item)
    }
}
