/*
 * Holds the state for a booking and examination screen and loads three kinds of data through the
 * two optional repositories: a team list, a top recommended item and a paged package list. Each
 * loader first publishes a loading state. It then replaces it with a state built from the
 * MvResult: a success fills one field, and an error fills showError. An error whose message equals
 * a fixed expired-login text also sets needLogin. Every state goes through one private helper into
 * uiState, so observers get a whole new snapshot each time, while type and oralListPageNo steer
 * which calls are made and which page is asked for.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup.ExaminationHospital
import com.norvidor.doctor.mvp.data.old.respone.GetExaminationListResponse
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.norvidor.doctor.mvp.data.response.GetOralListResponse
import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult
import com.norvidor.doctor.mvp.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.doctor.mvp.mvvm.model.repository.CommonRepository
import norvidor.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.JsRecommendItemExt
import model.Team

/**
 * Both repositories may be null; a safe call then gives a null result, which matches neither the
 * Success nor the Error branch, so the loading state stays as the last one published.
 */
class BookingExaminationViewModel(
    var repository: CommonRepository? = null,
    var bookingExaminationRepository: BookingExaminationRepository? = null,
): BaseViewModel() {
    /**
     * Read once from preferences when the view model is built, falling back to the given default
     * when the key is absent.
     */
    val selectCityId = MutableLiveData(
        PreferenceUtils.getString(MainAppLike.context, "select_cityid", "110100")
    )
    val selectCityName = MutableLiveData<String>()
    /**
     * Compared with "booking" in getTeamList and with "dental" in getOralList; any other value
     * takes the else path of each.
     */
    val type = MutableLiveData("booking")
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh and moves on only after a
     * successful load.
     */
    val oralListPageNo = MutableLiveData(1)
    private val _uiState = MutableLiveData<BookingExaminationUiState>()
    val uiState: LiveData<BookingExaminationUiState>
        get() = _uiState
    var showOrderButton = MutableLiveData(false)
    val title = MutableLiveData<String>()

    data class BookingExaminationUiState (
        val showLoading: Boolean,
        val showTopAd: JsRecommendItemExt? = null,
        val showTeamList: List<ExaminationHospital>? = null,
        val showDentalList: List<Team>? = null,
        val showOralRes: GetOralListResponse? = null,
        val showError: String? = null,
        val showMessage: String? = null,
        val needLogin: Boolean? = null
    )

    /**
     * Every parameter left out becomes null or false, so each call drops any list, ad or message
     * sent earlier; observers must keep what they have already shown. Setting value directly
     * requires the main thread.
     */
    private fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showTopAd: JsRecommendItemExt? = null,
        showTeamList: List<ExaminationHospital>? = null,
        showDentalList: List<Team>? = null,
        showOralRes: GetOralListResponse? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null
    ) {
        val uiModel = BookingExaminationUiState(showLoading, showTopAd, showTeamList, showDentalList, showOralRes, showError, showMessage, needLogin)
        _uiState.value = uiModel
    }

    fun getTeamList(cityId: String) {
        launchOnUI {
            emitProblemCasesUiState(showLoading = true)
            // The booking case passes a third argument of 1; the other case passes only the city
            // id and the code.
            val isBooking = type.value == "booking"
            val result = when (isBooking) {
                true -> bookingExaminationRepository?.getTeamList(cityId, "10000010", 1)
                false -> bookingExaminationRepository?.getTeamList(cityId, "10000009")
            }
            if (result is MvResult.Success) {
                val teamList = (result.data as GetExaminationListResponse).teamList
                // Outside booking mode, handleConvert runs on the raw team list before it is sent
                // as showDentalList; booking mode instead copies the converted ExaminationHospital
                // groups into a new list.
                if (!isBooking) {
                    ExaminationGroup.handleConvert(teamList)
                    emitProblemCasesUiState(showLoading = false, showDentalList = teamList)
                } else {
                    val list: ArrayList<ExaminationHospital> = ArrayList()
                    list.addAll(ExaminationGroup.convert(teamList))
                    emitProblemCasesUiState(showLoading = false, showTeamList = list)
                }
            } else if (result is MvResult.Error) {
                // Exact string match: only this message sets needLogin, and any other message is
                // prefixed into a failure text.
                if (result.exception.message == "登录信息过期，请重新登录") {
                    emitProblemCasesUiState(showLoading = false, showError = "登录信息过期，请重新登录", needLogin = true)
                } else {
                    emitProblemCasesUiState(showLoading = false, showError = "获取预约项目列表失败：${result.exception.message}")
                }
            }
        }
    }

    fun getTopAd(ad: String) {
        // Started directly on viewModelScope with the Main dispatcher rather than through
        // launchOnUI.
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)
            val result =repository?.getRecommendItemList(ad)
            if (result is MvResult.Success) {
                val data = result.data as RecommendItemListResponse
                val list = data.list
                // Loading ends here with no ad, and a second state carrying only the first item
                // follows when the list has entries; a null or empty list leaves no ad in the
                // state.
                emitProblemCasesUiState(showLoading = false)
                if (list != null && list.isNotEmpty()) {
                    val topAd = list!![0]
                    emitProblemCasesUiState(showLoading = false, showTopAd = topAd)
                }
            } else if (result is MvResult.Error) {
                if (result.exception.message == "登录信息过期，请重新登录") {
                    emitProblemCasesUiState(showLoading = false, showError = "登录信息过期，请重新登录", needLogin = true)
                } else {
                    emitProblemCasesUiState(showLoading = false, showError = "获取问题案件详情失败：${result.exception.message}")
                }
            }
        }
    }

    fun getOralList(refresh: Boolean) {
        launchOnUI {
            if (refresh) oralListPageNo.value = 1
            emitProblemCasesUiState(showLoading = true)
            val result = if (type.value == "dental") {
                // Both values are unwrapped with !!, so selectCityName, which has no initial
                // value, must be set before this is called or it throws NullPointerException.
                bookingExaminationRepository?.getNewOralList(oralListPageNo.value!!, selectCityName.value!!)
            } else {
                bookingExaminationRepository?.getPhysicalExaminationList(oralListPageNo.value!!, selectCityName.value!!)
            }
            if (result is MvResult.Success) {
                val getOralListResponse = result.data as GetOralListResponse
                // For example, a refresh asks for page 1, and on success the counter becomes 2 for
                // the next non-refresh call; after an error it stays at 1.
                oralListPageNo.value = oralListPageNo.value?.plus(1)
                emitProblemCasesUiState(showLoading = false, showOralRes = getOralListResponse)
            } else if (result is MvResult.Error) {
                if (result.exception.message == "登录信息过期，请重新登录") {
                    emitProblemCasesUiState(showLoading = false, showError = "登录信息过期，请重新登录", needLogin = true)
                } else {
                    emitProblemCasesUiState(showLoading = false, showError = "获取牙科套餐列表失败：${result.exception.message}")
                }
            }
        }
    }
}
