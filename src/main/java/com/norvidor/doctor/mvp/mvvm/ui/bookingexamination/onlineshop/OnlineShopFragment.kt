/*
 * Shows a paged list of oral items in a fragment that shares the booking-examination view model
 * with its host activity, and opens an item's url when it is tapped. onCreateView fetches that
 * view model and gives it the injected repository before calling the base onCreateView. initView
 * binds the adapter and load-more listener, while startObserve chains observers: a type change
 * re-reads the stored city name, a city change reloads the list, and each list response fills the
 * adapter.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.onlineshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.entity.OralEntity
import com.norvidor.doctor.mvp.data.response.GetOralListResponse
import com.norvidor.doctor.mvp.mvvm.adapter.OnlineShopAdapter
import com.norvidor.doctor.mvp.mvvm.base.BaseVMFragment
import com.norvidor.doctor.mvp.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.FragmentOnlineShopBinding
import norvidor.PreferenceUtils
import org.koin.android.ext.android.inject

class OnlineShopFragment: BaseVMFragment<FragmentOnlineShopBinding>(R.layout.fragment_online_shop) {
    companion object {
        @JvmStatic
        fun getInstance() = OnlineShopFragment()
    }

    private lateinit var viewModel: BookingExaminationViewModel

    private val bookingExaminationRepository: BookingExaminationRepository by inject()

    private val onlineShopAdapter by lazy {
        OnlineShopAdapter(Glide.with(this))
    }

    override fun initData() {

    }

    override fun initView() {
        binding.vm = viewModel
        binding.adapter = onlineShopAdapter
        // Load-more passes false, while the reload after a city change passes true.
        binding.srlOnlineShop.setOnLoadMoreListener {
            viewModel.getOralList(false)
        }
        binding.rvOnlineShop.adapter = onlineShopAdapter
        onlineShopAdapter.setEmptyView(R.layout.layout_empty)
        onlineShopAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position) as? OralEntity == null) {
                return@setOnItemClickListener
            }
            ActivityUtils.goToWebpage(view.context, (adapter.getItem(position) as OralEntity).url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so every fragment of that activity sees the same LiveData, such
        // as selectCityName and type.
        viewModel = ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(MainAppLike.context, requireActivity())
        ).get(BookingExaminationViewModel::class.java)
        // viewModel is lateinit and is assigned here, so it must not be read before onCreateView
        // runs.
        viewModel.bookingExaminationRepository = bookingExaminationRepository
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** 添加观察者 */
    override fun startObserve() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it.showOralRes) {
                is GetOralListResponse -> {
                    // The order button's visibility follows each response's showProduct() result.
                    viewModel.showOrderButton.postValue((it.showOralRes as GetOralListResponse).showProduct())
                    (it.showOralRes as GetOralListResponse).items?.let { items ->
                        if (viewModel.oralListPageNo.value!! > 2)
                            onlineShopAdapter.addData(items)
                        else
                            onlineShopAdapter.replaceData(items)
                        // Only a full batch keeps paging on: 10 items allow another load, while 7
                        // stop it.
                        onlineShopAdapter.loadMoreModule.isEnableLoadMore = items.size >= 10
                    }
                }
            }
        }
        viewModel.type.observe(viewLifecycleOwner) {
            // Posting the city name triggers the observer below, which reloads the list.
            viewModel.selectCityName.postValue(PreferenceUtils.getString(MainAppLike.context, "select_city_name",""))
        }
        viewModel.selectCityName.observe(viewLifecycleOwner) {
            viewModel.getOralList(true)
        }
    }


}
