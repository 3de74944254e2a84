/*
 * Hosts a two-tab pager whose pages and header title depend on the intent's type extra, booking or
 * dental. initView builds the view model, stores the type, picks the PageType pair for the adapter
 * and attaches the tab mediator. startObserve reacts to that type by requesting the matching top
 * ad and title, and renders ad, error and login-expired states. The order button shows only on the
 * first tab and only while showOrderButton is true. That is checked both when a tab is selected
 * and when the value changes. A chosen city comes back from a picker screen and is saved to
 * preferences and to the view model.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bookingexamination

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.ecard.HomeSelectCityActivity
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.mvp.mvvm.adapter.BookingExaminationAdapter
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.doctor.mvp.mvvm.model.repository.CommonRepository
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.PageType.*
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityBookingExaminationBinding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import norvidor.PreferenceUtils
import org.koin.android.ext.android.getKoin

class BookingExaminationActivity : BaseVMActivity() {

    companion object {
        const val AD_BOOKING = "A-56"
        const val AD_DENTAL = "A-57"
        const val EXTRA_TYPE = "type"
        const val EXTRA_TYPE_BOOKING = "booking"
        const val EXTRA_TYPE_DENTAL = "dental"
        const val EXTRA_CODE = 1

        @JvmStatic
        fun getBookingIntent(context: Context) =
            Intent(context, BookingExaminationActivity::class.java).apply {
                putExtra(EXTRA_TYPE, EXTRA_TYPE_BOOKING)
            }

        @JvmStatic
        fun getDentalIntent(context: Context) =
            Intent(context, BookingExaminationActivity::class.java).apply {
                putExtra(EXTRA_TYPE, EXTRA_TYPE_DENTAL)
            }
    }

    /**
     * The content view is set on the first read of binding, which happens in initView;
     * lifecycleOwner lets LiveData bound in the layout update the views.
     */
    private val binding: ActivityBookingExaminationBinding by lazy {
        DataBindingUtil.setContentView<ActivityBookingExaminationBinding>(this, R.layout.activity_booking_examination)
            .apply {
                lifecycleOwner = this@BookingExaminationActivity
            }
    }
    private val commonRepository by lazy {
        getKoin().get<CommonRepository>()
    }
    /**
     * Assigned in initView before tabLayoutMediator.attach, which is why the mediator can read it
     * from its lazy callback.
     */
    private lateinit var mAdapter: BookingExaminationAdapter
    lateinit var viewModel: BookingExaminationViewModel
    private val tabLayoutMediator by lazy {
        // Titles come from the adapter's PageType list by position, falling back to the online
        // purchase label when mTitles or its entry is null.
        TabLayoutMediator(binding.tlExamination, binding.vpExamination) { tab, position ->
            val title = mAdapter.mTitles?.get(position)?.title ?: "在线购买"
            tab.text = title
        }
    }

    override val titleString get() = "预约体检"

    fun close(v: View) {
        finish()
    }

    fun gotoOrder(v: View) {
        ActivityUtils.goToWebpage(this, "https://shop.example/health/newOrder")
    }

    override fun initView() {
        // The view model is obtained from ViewModelProvider with a SavedStateViewModelFactory.
        // Repository and type are assigned right after, before the observers in startObserve use
        // them.
        viewModel = ViewModelProvider(this, SavedStateViewModelFactory(MainAppLike.context, this)).get(
            BookingExaminationViewModel::class.java
        )
            .apply {
                repository = commonRepository
                // The type observer in startObserve receives this value once active and uses it to
                // choose the ad code.
                type.value = intent.getStringExtra(EXTRA_TYPE) ?: EXTRA_TYPE_BOOKING
            }
        binding.vm = viewModel
        mAdapter = BookingExaminationAdapter(this)
        // An unknown type gets the same pages and title as the explicit booking case.
        mAdapter.mTitles = when (viewModel.type.value) {
            EXTRA_TYPE_DENTAL -> {
                binding.tvTitle.text = "牙科诊疗"
                arrayListOf(PAGE_ONLINE_SHOP_NEW, PAGE_DENTAL_CLINIC)
            }
            EXTRA_TYPE_BOOKING -> {
                binding.tvTitle.text = "预约体检"
                arrayListOf(PAGE_ONLINE_SHOP_OLD, PAGE_OFFLINE_BOOKING)
            }
            else -> {
                binding.tvTitle.text = "预约体检"
                arrayListOf(PAGE_ONLINE_SHOP_OLD, PAGE_OFFLINE_BOOKING)
            }
        }
        binding.vpExamination.adapter = mAdapter
        // Swiping is disabled, so pages change only through the tabs.
        binding.vpExamination.isUserInputEnabled = false
        binding.lTitle.setBackgroundColor(tintStatusColor())
        binding.tlExamination.setTabTextColors(ContextCompat.getColor(this, R.color.gray_989898), tintStatusColor())
        binding.lTitle.addStatusBarTopPadding()
        binding.tlExamination.setSelectedTabIndicatorColor(tintStatusColor())
        // TabLayoutMediator requires the pager adapter to be set before attach, hence this comes
        // after the adapter assignment.
        tabLayoutMediator.attach()
        binding.tlExamination.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    // Tab 0 follows showOrderButton, with null treated as hidden; tab 1 always
                    // hides the button.
                    0 -> binding.btnOrder.visibility = if (viewModel.showOrderButton.value == true) View.VISIBLE else View.GONE
                    1 -> binding.btnOrder.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun initData() {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the previous city stays selected.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            EXTRA_CODE -> {
                // Either value may be null if the returned intent lacks it; the id is still
                // written to preferences and both values are still posted.
                val cityID = data?.extras?.getString("examina_cityid")
                val cityName = data?.extras?.getString("examina_cityname")
                PreferenceUtils.putString(this, "appointment_city_id", cityID)
                viewModel.selectCityId.postValue(cityID)
                viewModel.selectCityName.postValue(cityName)
            }
        }
    }

    override fun onDestroy() {
        // Detaching before super removes the mediator's links between the tab layout and the
        // pager.
        tabLayoutMediator.detach()
        super.onDestroy()
    }

    override fun tintStatus() = true

    fun selectCity(v: View) {
        val intent = Intent(this, HomeSelectCityActivity::class.java)
        // The tag extra identifies this flow to the city picker; its result returns to
        // onActivityResult under EXTRA_CODE.
        intent.putExtra("extra_exminatag", "health_examination")
        val bundle = Bundle()
        intent.putExtras(bundle)
        startActivityForResult(intent, EXTRA_CODE)
    }

    override fun startObserve() {
        viewModel.type.observe(this) {
            // Types other than dental and booking request no ad and set no title.
            when (it) {
                EXTRA_TYPE_DENTAL -> {
                    viewModel.getTopAd(AD_DENTAL)
                    viewModel.title.postValue("牙科诊疗")
                }
                EXTRA_TYPE_BOOKING -> {
                    viewModel.getTopAd(AD_BOOKING)
                    viewModel.title.postValue("预约体检")
                }
            }
        }
        viewModel.uiState.observe(this) {
            it.showTopAd?.run {
                binding.topad = this
                // GIF ads load with the loading placeholder; other images go through the Glide
                // loader.
                if (this.imgIsGif()) {
                    ImageLoader.loadGif(binding.ivTopAd, this.imgSrc, R.drawable.img_loading)

                } else {
                    ImageLoader.loadImageGlide(binding.ivTopAd, this.imgSrc)
                }
            }
            it.showError?.run {
                Toaster.show(this)
            }
            it.needLogin?.run {
                // Only true logs out; false does nothing.
                if (this) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(this@BookingExaminationActivity)
                }
            }
        }
        viewModel.showOrderButton.observe(this) {
            // Changes made while tab 1 is selected are skipped here; onTabSelected applies the
            // current value when tab 0 is chosen again.
            if (binding.tlExamination.selectedTabPosition == 0) {
                binding.btnOrder.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel.selectCityName.observe(this) {
            binding.tvChooseCity.text = it
        }
    }
}
