/*
 * Pairs a list of medals with a list of prizes; neither list may be null.
 */
package com.norvidor.doctor.mvp.data.entity

import norvidor.protocal.base.restful.entity.MedalBean

data class MedalPrices(
    val medals: List<MedalBean>,
    val prizes: List<Prize>
)
