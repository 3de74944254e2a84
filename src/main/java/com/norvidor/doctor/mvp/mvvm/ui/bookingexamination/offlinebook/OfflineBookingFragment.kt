/*
 * Shows offline health-examination packages for the city held in a ViewModel shared with the host
 * activity. onCreateView fetches that activity-scoped ViewModel and gives it the Koin-injected
 * repository before the base class builds the view. startObserve reloads the team list whenever
 * the selected city changes and pushes each non-null list from uiState into its adapter. initView
 * attaches either the dental adapter or the standard adapter according to the ViewModel's type,
 * then wires item clicks to a detail screen, a package screen or a web page.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.offlinebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.ecard.HealthNursingDetailActivity
import com.norvidor.doctor.activity.ecard.HealthSetMealActivity
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup
import com.norvidor.doctor.mvp.mvvm.adapter.OfflineBookingAdapter
import com.norvidor.doctor.mvp.mvvm.adapter.OfflineBookingDentalAdapter
import com.norvidor.doctor.mvp.mvvm.base.BaseVMFragment
import com.norvidor.doctor.mvp.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.FragmentOfflineBookingBinding
import java.io.Serializable
import model.Team
import org.koin.android.ext.android.inject

/**
 * 线下订检
 */


class OfflineBookingFragment : BaseVMFragment<FragmentOfflineBookingBinding>(R.layout.fragment_offline_booking) {

    /**
     * Takes no arguments; all state comes from the shared ViewModel.
     */
    companion object {
        @JvmStatic
        fun getInstance() = OfflineBookingFragment()
    }

    //使用KOIN获取Repository
    private val bookingExaminationRepository: BookingExaminationRepository by inject()

    //与宿主Activity共享的ViewModel，在onCreateView中取得
    private lateinit var viewModel: BookingExaminationViewModel

    override fun initData() {

    }

    /**
     * Glide实例
     */
    private val requestManager: RequestManager by lazy { Glide.with(this) }

    /**
     * Both adapters share the one RequestManager, which Glide ties to this fragment's lifecycle.
     */
    private val offlineBookingAdapter: OfflineBookingAdapter by lazy {
        OfflineBookingAdapter(requestManager)
    }

    private val offlineBookingDentalAdapter: OfflineBookingDentalAdapter by lazy {
        OfflineBookingDentalAdapter(requestManager)
    }

    /**
     * 重写父类的onCreateView方法
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to requireActivity(), so every fragment of the same activity gets this instance
        // and sees the same selectCityId; the fragment must already be attached.
        viewModel = ViewModelProvider(requireActivity(), SavedStateViewModelFactory( MainAppLike.context ,requireActivity())).get(BookingExaminationViewModel::class.java)
        //注册repository
        viewModel.bookingExaminationRepository = bookingExaminationRepository
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 监听LiveData
     */
    override fun startObserve() {
        // Observed with the fragment rather than viewLifecycleOwner, so the observer lasts until
        // the fragment is destroyed; LiveData also redelivers the current city on activation,
        // which triggers another getTeamList.
        viewModel.selectCityId.observe(this) {
            //监听城市Id所有VM中共享的唯一来源
            binding.cityId = it
            //加载当前选中城市的体检套餐列表
            viewModel.getTeamList(it)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            //体检套餐列表
            uiModel.showTeamList?.let {
                // Only a non-null list replaces adapter data, so a state carrying just one list
                // leaves the other adapter unchanged.
                offlineBookingAdapter.setList(it)
            }

            // Updated even when the dental adapter is not the one attached to the RecyclerView.
            uiModel.showDentalList?.let {
                offlineBookingDentalAdapter.setList(it)
            }
        }
    }

    override fun initView() {
        //将全局的VM注入
        binding.vm = viewModel

        // The type is read once here, so a later change does not swap adapters; "dental" selects
        // the dental adapter, and any other value, including null, selects the standard one.
        if (viewModel.type.value == "dental")
        {
            //设置适配器
            binding.rvOfflineBooking.adapter = offlineBookingDentalAdapter
            // Load-more is off, so the whole list arrives in a single setList.
            offlineBookingDentalAdapter.loadMoreModule.isEnableLoadMore = false

            //没查询到数据的时候显示
            offlineBookingDentalAdapter.setEmptyView(R.layout.layout_empty)

            //点击监听事件
            offlineBookingDentalAdapter.setOnItemClickListener { _, _, position ->
                //跳转到详情页
                val item = offlineBookingDentalAdapter.data[position] as Team
                val intent = Intent(requireContext(), HealthNursingDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("objtag", "yk")
                // teamId is sent as a string; for example, 42 becomes "42".
                bundle.putString("teamid", "" + item.teamId)
                bundle.putString("examationtitle", item.title)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
        else
        {
            //设置适配器
            binding.rvOfflineBooking.adapter = offlineBookingAdapter
            offlineBookingAdapter.loadMoreModule.isEnableLoadMore = false

            //没查询到数据的时候显示
            offlineBookingAdapter.setEmptyView(R.layout.layout_empty)

            //点击监听事件
            offlineBookingAdapter.setOnItemClickListener { _, _, position ->
                //套餐名为每天健康时打开网页，否则跳转到 HealthSetMealActivity
                val item = offlineBookingAdapter.data[position] as ExaminationGroup.ExaminationHospital
                val lists = item.lists
                // Only the first package of the hospital decides the route; an empty list throws
                // here.
                val list = lists[0]
                if ("每天健康" == list.tcName) {
                    // The partnerId is appended directly to the base URL.
                    ActivityUtils.goToWebpage(context, "${ActivityUtils.SHOW_MTJK_URL}${list.partnerId}")
                } else {
                    val intents = Intent(activity, HealthSetMealActivity::class.java)
                    val bundles = Bundle()
                    // The whole package list goes to HealthSetMealActivity, not just the first
                    // entry.
                    bundles.putSerializable("hospital", lists as Serializable)
                    intents.putExtras(bundles)
                    startActivity(intents)
                }

            }
        }


        //设置适配器的间距
        //设置从recyclerView的上下文中获取
        val divider = DividerItemDecoration(binding.rvOfflineBooking.context, DividerItemDecoration.VERTICAL).apply {
            // Throws if the divider drawable cannot be resolved.
            setDrawable(ContextCompat.getDrawable(binding.rvOfflineBooking.context, R.drawable.shape_divider_white_10dp)!!)
        }
        binding.rvOfflineBooking.addItemDecoration(divider)
    }
}
