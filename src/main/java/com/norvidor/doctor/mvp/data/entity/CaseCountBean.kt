/*
 * Holds case counts read from JSON and reports, from the photo and no-photo totals, which kinds of
 * problem case exist.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

class CaseCountBean {
  @SerializedName("needWatchCase")
  var needWatchCase: Int = 0

  @SerializedName("noPhotoTotalNum")
  var noPhotoTotalNum: Int = 0

  @SerializedName("photoTotalNum")
  var photoTotalNum: Int = 0

  @SerializedName("totalNum")
  var totalNum: Int = 0

  fun hasOnlineProblemCase(): Boolean {
    return photoTotalNum > 0
  }

  fun hasOfflineProblemCase(): Boolean {
    return noPhotoTotalNum > 0
  }

  /**
   * True only when both totals are positive; photoTotalNum 2 with noPhotoTotalNum 0 gives false.
   */
  fun hasBothTypeProblemCase(): Boolean {
    return hasOnlineProblemCase() && hasOfflineProblemCase()
  }
}
