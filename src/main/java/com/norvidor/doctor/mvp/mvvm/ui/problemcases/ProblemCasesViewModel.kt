/*
 * Fetches the problem cases for a card id from ProblemCaseRepository and publishes each stage as
 * an immutable ProblemCasesUiState through LiveData. Each call first emits a loading state, then
 * exactly one success or error state. Every emitted state is built from scratch, so fields that
 * are not passed fall back to their defaults and observers see only the latest outcome.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemcases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult
import com.norvidor.doctor.mvp.mvvm.model.repository.ProblemCaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemCasesViewModel(
    private val repository: ProblemCaseRepository
) : BaseViewModel() {

    data class ProblemCasesUiState(
        val showLoading: Boolean,
        val showSuccess: List<ProblemCaseEntity>? = null,
        val showError: String? = null,
        val needLogin: Boolean? = null
    )

    private val _uiState = MutableLiveData<ProblemCasesUiState>()

    /**
     * Arguments that are left out become false or null, so a loading state also clears the
     * previous list and error.
     */
    private fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showSuccess: List<ProblemCaseEntity>? = null,
        showError: String? = null,
        needLogin: Boolean? = null
    ) {
        val uiState = ProblemCasesUiState(showLoading, showSuccess, showError, needLogin)
        _uiState.value = uiState
    }

    fun getProblemCases(cardId: String) {
        // Runs on the main dispatcher because _uiState.value may only be set from the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)
            when (val result = repository.getProblemCases(cardId)) {
                is MvResult.Success -> {
                    emitProblemCasesUiState(showSuccess = result.data as List<ProblemCaseEntity>)
                }
                is MvResult.Error -> {
                    // Login expiry is recognised only by an exact match of the exception message;
                    // needLogin=true makes the activity log out.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(
                            showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    } else {
                        // Other errors are prefixed; a null message is inserted into the template
                        // as the text "null".
                        emitProblemCasesUiState(
                            showError = "获取问题案件列表失败：${result.exception.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the state as read-only, so only this ViewModel can emit.
     */
    val uiState: LiveData<ProblemCasesUiState>
        get() = _uiState
}
