/*
 * Each helper emits a UI state that turns initLoading off and shows one toast error. Two helpers
 * use fixed messages and one passes a caller's message through.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

internal suspend fun ProblemCaseDetailViewModel.emitTransferNameMissing() {
    emitProblemCasesUiState(
        initLoading = false,
        toastError = "\u8f6c\u8d26\u5f00\u6237\u4eba\u4e0d\u80fd\u4e3a\u7a7a!",
    )
}

internal suspend fun ProblemCaseDetailViewModel.emitTransferAccountMissing() {
    emitProblemCasesUiState(
        initLoading = false,
        toastError = "\u8f6c\u8d26\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a!",
    )
}

/**
 * errorMsg is shown without change, even when it is empty.
 */
internal suspend fun ProblemCaseDetailViewModel.emitUploadError(errorMsg: String) {
    emitProblemCasesUiState(
        initLoading = false,
        toastError = errorMsg,
    )
}
