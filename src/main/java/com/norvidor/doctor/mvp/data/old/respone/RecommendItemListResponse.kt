package com.norvidor.doctor.mvp.data.old.respone

import model.JsRecommendItemExt

/**
 * @Description 商品
 */
data class RecommendItemListResponse(var list: List<JsRecommendItemExt>?)
