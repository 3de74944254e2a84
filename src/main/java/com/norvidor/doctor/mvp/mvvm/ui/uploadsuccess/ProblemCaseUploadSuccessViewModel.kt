/*
 * Drives the screen shown after a problem case is uploaded: it copies the case number to the
 * clipboard and loads the turntable promotion through CommonRepository. Each outcome goes out as a
 * new ProblemCaseUploadSuccessUiState on uiState, so an observer acts on whichever fields are
 * non-null. The screen must put a ClipboardManager into mClipboardManager before copyCaseNo is
 * called. Without one, the copy is skipped but the success message is still emitted.
 */
package com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess

import android.content.ClipData
import android.content.ClipboardManager
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel
import com.norvidor.doctor.mvp.mvvm.model.api.BaseRepository
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult
import com.norvidor.doctor.mvp.mvvm.model.repository.CommonRepository
import model.JsRecommendItemExt
import model.MCard

class ProblemCaseUploadSuccessViewModel(private val repository: CommonRepository) : BaseViewModel() {

    companion object {
        /** The recommended item shown as the turntable after a photo claim. */
        const val AD_TURNTABLE = "A-53"
    }

    /** Each state carries only what one emission reports; null fields mean nothing to show. */
    data class ProblemCaseUploadSuccessUiState(
        val showLoading: Boolean? = null,
        val showSuccess: JsRecommendItemExt? = null,
        val showError: String? = null,
        val showMessage: String? = null,
        val showUrl: String? = null,
        val needLogin: Boolean? = null
    )

    val mClipboardManager = ObservableField<ClipboardManager>()
    val card = ObservableField<MCard>()

    private val _uiState = MutableLiveData<ProblemCaseUploadSuccessUiState>()
    val uiState: LiveData<ProblemCaseUploadSuccessUiState>
        get() = _uiState

    /**
     * Every field not named in the call is null, so one emission never carries over the loading
     * flag or message of the previous one. Assigning value directly needs the main thread.
     */
    private fun emitUiState(
        showLoading: Boolean? = null,
        showSuccess: JsRecommendItemExt? = null,
        showError: String? = null,
        showMessage: String? = null,
        showUrl: String? = null,
        needLogin: Boolean? = null
    ) {
        _uiState.value = ProblemCaseUploadSuccessUiState(showLoading, showSuccess, showError, showMessage, showUrl, needLogin)
    }

    /** Copies the case number to the clipboard. */
    fun copyCaseNo(caseNo: String?) {
        // A null or empty number copies nothing and emits no message.
        if (caseNo.isNullOrEmpty()) return
        mClipboardManager.get()?.setPrimaryClip(ClipData.newPlainText("caseNo", caseNo))
        emitUiState(showMessage = "复制成功")
    }

    /** Loads the turntable shown after an upload; only the first recommended item is used. */
    fun getTurnTable() {
        launchOnUI {
            emitUiState(showLoading = true)
            // Suspends on the repository call. launchOnUI keeps the rest of the block on the main
            // thread, so emitUiState can assign the value directly.
            when (val result = repository.getRecommendItemList(AD_TURNTABLE)) {
                is MvResult.Success -> {
                    // If the data is of another type, or the list is null or empty, loading ends
                    // with showSuccess null, so nothing is shown.
                    val list = (result.data as? RecommendItemListResponse)?.list
                    emitUiState(showLoading = false, showSuccess = list?.firstOrNull())
                }
                is MvResult.Error -> {
                    // An expired token is recognised only by comparing the exception text with
                    // BaseRepository's constant. Only errors built with that exact string set
                    // needLogin, and every other failure gets a prefixed message.
                    if (result.exception.message == BaseRepository.TOKEN_EXPIRED_MESSAGE) {
                        emitUiState(showLoading = false, showError = BaseRepository.TOKEN_EXPIRED_MESSAGE, needLogin = true)
                    } else {
                        emitUiState(showLoading = false, showError = "获取转盘活动失败：${result.exception.message}")
                    }
                }
            }
        }
    }
}
