/*
 * Sets the held powerOfAttorney's member id from the presenter's current family member, then picks
 * its image URL. A copy saved in preferences under "power_of_attorney_data" is parsed, and its
 * image URL is reused only when it belongs to the same member id. The held object is changed in
 * place and returned.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.welveto.utils.GsonHelper
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney
import norvidor.PreferenceUtils

internal class PowerOfAttorneyUpdater(private val powerOfAttorney: PowerOfAttorney,
                                     private val presenter: PhotoClaimPresenter) : Function1<PowerOfAttorney, PowerOfAttorney> {
    override fun invoke(it: PowerOfAttorney): PowerOfAttorney {
        powerOfAttorney.run {
            insurerCardIDKey = presenter.mCardHoldersFamily?.smemberId
            GsonHelper.stringToBean(PreferenceUtils.getString(MainAppLike.getContext(), "power_of_attorney_data", ""), PowerOfAttorney::class.java)
        }?.let {
            // For example, if the saved id is "A" and the current smemberId is "A", the saved URL
            // is kept. If the current id is "B", the member's authorizationImgUrl is used instead.
            if (it.insurerCardIDKey != powerOfAttorney.insurerCardIDKey) {
                powerOfAttorney.powerOfAttorneyImgUrlKey = presenter.mCardHoldersFamily?.authorizationImgUrl
            } else {
                powerOfAttorney.powerOfAttorneyImgUrlKey = it.powerOfAttorneyImgUrlKey
            }
        } ?: let {
            powerOfAttorney.powerOfAttorneyImgUrlKey = presenter.mCardHoldersFamily?.authorizationImgUrl
        }
        return powerOfAttorney
    }

}
