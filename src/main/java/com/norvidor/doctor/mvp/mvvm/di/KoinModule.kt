/*
 * Declares the Koin dependency graph: a view-model module builds screen view models on request, a
 * repository module holds single shared instances, and both are joined into one list so they can
 * be loaded together.
 */
package com.norvidor.doctor.mvp.mvvm.di

import com.norvidor.doctor.mvp.data.ApiService
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.mvvm.CoroutinesDispatcherProvider
import com.norvidor.doctor.mvp.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.doctor.mvp.mvvm.model.repository.CommonRepository
import com.norvidor.doctor.mvp.mvvm.model.repository.ProblemCaseRepository
import com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.BankCardOcrViewModel
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailViewModel
import com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel
import com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each get() resolves the constructor argument by its type when the view model is created, so
    // a type with no definition fails only then.
    viewModel { ProblemCasesViewModel(get()) }
    viewModel { ProblemCaseDetailViewModel(get()) }
    viewModel { ProblemCaseUploadSuccessViewModel(get()) }
    viewModel { BankCardOcrViewModel() }
    viewModel { BookingExaminationViewModel(repository = get()) }
    viewModel { InviteDownloadAppViewModel() }
}

val repositoryModule = module {
    // The explicit type parameter registers this instance under ApiService.
    single<ApiService> { RetrofitManager.getInstance().apiService }
    // Each single is created on first request and then shared.
    single { CoroutinesDispatcherProvider() }
    single { CommonRepository() }
    single { ProblemCaseRepository() }
    single { BookingExaminationRepository() }
}

val appModule = listOf(viewModelModule, repositoryModule)
