/*
 * Holds the team list from "team_list" and a count from "total_count"; both may be null.
 */
package com.norvidor.doctor.mvp.data.old.respone

import com.google.gson.annotations.SerializedName
import model.Team

data class GetExaminationListResponse(
    @SerializedName("team_list") var teamList: List<Team>?,
    @SerializedName("total_count") var totalCount: Int?
)
