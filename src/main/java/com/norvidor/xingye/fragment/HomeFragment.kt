/*
 * Runs the home screen: the city label, two menu grids built from the current default card, an ad
 * banner, a top promo image and popup notices. initViews binds the views, adapters and click
 * handlers; initData fills the menus and asks the presenter for data, and the results come back
 * through the View callbacks such as showBannerList, showReminder and showTopAd. The shared `card`
 * field is refreshed by an observer registered on EcardListHelper, which rebuilds the menus on the
 * UI thread and is removed in onDestroyView. EventBus registration lasts from onStart to onStop,
 * so sticky CheckLocation events arrive while the fragment is started. updateMenuList uses the
 * adapters that initViews creates, so initViews must have run before initData or any observer
 * callback.
 */
package com.norvidor.xingye.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.utils.ktx.dp
import com.belvodor.lib.utils.ktx.isGif
import com.belvodor.lib.utils.ktx.isUrl
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.permissions.XXPermissions
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.dialog.LocationChangeDialog
import com.norvidor.doctor.activity.ecard.HomeSelectCityActivity
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.mvp.base.BaseFragment
import com.norvidor.doctor.mvp.widgets.SpaceItemDecoration
import com.norvidor.xingye.R
import com.norvidor.xingye.activity.SubPhotoClaimActivity
import com.norvidor.xingye.activity.XyMainActivity
import com.norvidor.xingye.adapter.HomeBannerAdapter
import com.norvidor.xingye.adapter.HomeMenuAdapter
import com.norvidor.xingye.dialog.AnnounceDialog
import com.norvidor.xingye.entity.MenuItem
import com.norvidor.xingye.events.CheckLocation
import com.norvidor.xingye.events.GrayMode
import com.norvidor.xingye.fragment.home.HomeContract
import com.norvidor.xingye.fragment.home.HomePresenter
import com.norvidor.xingye.utils.HomeMenuManager
import com.norvidor.xingye.widgets.tintFragment
import com.lenebf.android.app_dress.color.GrayColor
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import java.util.Observer

import norvidor.PreferenceUtils

import model.JsRecommendItemExt
import model.MCard

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页 fragment
 */
class HomeFragment : BaseFragment<HomeContract.Presenter>(), HomeContract.View, View.OnClickListener {

    /**
     * Set only by toggleGrayMode, which also broadcasts the new value as a GrayMode event.
     */
    var mIsGrayMode: Boolean = false
    /**
     * Read at construction and may be null; while it is null, both menu click handlers do nothing.
     * It is reloaded in getDataByCard and by the observer.
     */
    private var card: MCard? = EcardListHelper.getInstance().getDefaultCard()

    override val layoutId: Int
        get() = R.layout.xy_fragment_home


    /**
     * Built on first use through requireActivity, so it must not be touched before the fragment is
     * attached. The reminder and the unhandled-case notice each use their own dialog instance.
     */
    private val dialog by lazy {
        AnnounceDialog(requireActivity())
    }
    private val caseDialog by lazy {
        AnnounceDialog(requireActivity())
    }

    /**
     * Callbacks may come off the main thread, so the work is posted with runOnUiThread. When no
     * activity is attached, `activity?` skips the whole refresh.
     */
    private val value = Observer { _, _ ->
        activity?.runOnUiThread {
            card = EcardListHelper.getInstance().getDefaultCard()
            updateMenuList()
        }
    }

    /**
     * Created lazily with this fragment as its view, so presenter results return to the show*
     * methods below.
     */
    override val mPresenter: HomeContract.Presenter by lazy {
        HomePresenter(this)
    }

    /**
     * Returns early when there is no activity or it is finishing, so no observer is registered and
     * no request is sent. The case-count request goes out only when a default card exists.
     */
    private fun getDataByCard() {
        activity ?: return
        if (activity?.isFinishing == true) {
            return
        }

        EcardListHelper.getInstance().addObserver(value)

        mPresenter.getReminder()
        mPresenter.getTopRecommend()
        mPresenter.getBannerAd()
        mPresenter.checkGrayMode()
        card = EcardListHelper.getInstance().getDefaultCard()
        card?.let {
            mPresenter.getCaseCountList(
                it.mcId
            )
        }
    }

    /**
     * Falls back to "定位失败" when nothing is stored. Names longer than 4 characters are cut to 4 and
     * get "..", so a 6-character name shows as its first 4 plus "..".
     */
    private fun updateCityName() {
        var cityName: String? =
            PreferenceUtils.getString(context, "select_city_name", "定位失败")
        if (cityName != null) {
            if (cityName.length > 4) {
                cityName = cityName.substring(0, 4) + ".."
            }
            mTvCityName.text = cityName
        }
    }

    /**
     * Copies the manager's lists into new ArrayLists before handing them to the adapters. Both
     * lists depend on the current `card`, which may be null.
     */
    private fun updateMenuList() {
        val topMenu = ArrayList<MenuItem>()
        topMenu.addAll(
            HomeMenuManager.getInstance(requireContext()).getTopMenuList(
                card
            )
        )
        homeTopMenuAdapter.update(topMenu, true)

        val funcMenu = ArrayList<MenuItem>()
        funcMenu.addAll(
            HomeMenuManager.getInstance(requireContext()).getFunctionMenuList(
                card
            )
        )
        homeMenuAdapter.update(funcMenu)
    }

    /**
     * Sticky main-thread subscriber: a CheckLocation posted before onStart is still delivered when
     * register() runs. The prompt appears only when both ids are stored and the located id does
     * not end with the selected id; for example, selected "310100" and located "330100" trigger
     * it. The stored ignore flag suppresses it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun checkLocationChange(checkLocation: CheckLocation) {
        val selectCityId = PreferenceUtils.getString(
            context, "select_cityid", null
        )
        val locationCityId = PreferenceUtils.getString(
            context, "loction_cityid", null
        )
        val locationCityName = PreferenceUtils.getString(
            context, "loction_city_name", null
        )

        if (selectCityId != null && locationCityId != null && !locationCityId.endsWith(selectCityId)) {
            if (PreferenceUtils.getBoolean(
                    context, "select_ignore", false
                )
            ) {
                return
            }

            // The dialog is created once and reused. Its listeners are reattached on every
            // showing, so they capture this event's located id and name.
            if (mLocationChangeDialog == null) {
                mLocationChangeDialog = LocationChangeDialog(context)
            }

            if (mLocationChangeDialog?.isShowing() == false) {
                // Confirming copies the located id and name into the selected-city keys, then
                // refreshes the label.
                mLocationChangeDialog?.setClickOkListener {
                    PreferenceUtils.putString(
                        activity,
                        "select_cityid", locationCityId
                    )
                    PreferenceUtils.putString(
                        activity,
                        "select_city_name", locationCityName
                    )
                    updateCityName()
                }
                // Both the cancel button and dismissing the dialog set the ignore flag, so later
                // events return at the flag check.
                mLocationChangeDialog?.setClickCancelListener {
                    PreferenceUtils.putBoolean(
                        activity,
                        "select_ignore", true
                    )
                }
                mLocationChangeDialog?.setOnCancelListener {
                    PreferenceUtils.putBoolean(
                        activity,
                        "select_ignore", true
                    )
                }
                mLocationChangeDialog?.show()
                mLocationChangeDialog?.update(locationCityName)
            }


        }
    }

    /**
     * Assigned in initViews. Reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTvCityName: TextView
    private lateinit var mIvSmzp: ImageView
    private lateinit var mIvScan: ImageView
    private lateinit var mLayoutTopMenu: RelativeLayout
    private lateinit var mIvKf: ImageView
    private lateinit var mRvContainer: RecyclerView
    private lateinit var mRvTopMenu: RecyclerView
    private lateinit var mIvTopView: ImageView
    private lateinit var mNsRoot: NestedScrollView
    private lateinit var mBannerAd: Banner<JsRecommendItemExt, HomeBannerAdapter>
    private lateinit var homeMenuAdapter: HomeMenuAdapter
    private lateinit var homeTopMenuAdapter: HomeMenuAdapter

    /**
     * Stays null until the first city mismatch needs a prompt.
     */
    private var mLocationChangeDialog: LocationChangeDialog? = null


    /**
     * The menus are built from the card known at construction before the requests start, so the
     * grids have content before any presenter result arrives.
     */
    override fun initData() {
        updateMenuList()

        getDataByCard()
    }

    override fun initViews() {
        mTvCityName = mRootView.findViewById(R.id.tv_city_name)
        mIvSmzp = mRootView.findViewById(R.id.iv_smzp)
        mIvScan = mRootView.findViewById(R.id.iv_scan)
        mLayoutTopMenu = mRootView.findViewById(R.id.layout_top_menu)
        mIvKf = mRootView.findViewById(R.id.iv_kf)
        mRvContainer = mRootView.findViewById(R.id.rv_container)
        mRvTopMenu = mRootView.findViewById(R.id.rv_top_menu)
        mIvTopView = mRootView.findViewById(R.id.iv_top_view)
        mNsRoot = mRootView.findViewById(R.id.ns_root)
        mBannerAd = mRootView.findViewById(R.id.banner_ad)
        // The lifecycle observer ties banner autoplay to the view lifecycle, not the fragment
        // lifecycle.
        mBannerAd.setAdapter(HomeBannerAdapter())
            .addBannerLifecycleObserver(getViewLifecycleOwner())
            .setIndicator(CircleIndicator(requireContext()))

        mIvScan.setOnClickListener(this)
        mIvSmzp.setOnClickListener(this)
        mTvCityName.setOnClickListener(this)
        mIvKf.setOnClickListener(this)

        // The function menu is a 4-column grid.
        mRvContainer.layoutManager = GridLayoutManager(requireContext(), 4)
        homeMenuAdapter = HomeMenuAdapter(R.layout.item_xy_home_menu)
        // Nested scrolling is turned off so that the enclosing NestedScrollView scrolls the page
        // as one unit.
        mRvContainer.isNestedScrollingEnabled = false
        mRvContainer.adapter = homeMenuAdapter

        // 5 dp is converted to pixels and used as left and right spacing only; top and bottom are
        // 0.
        val space = 5.dp(requireContext())
        mRvContainer.addItemDecoration(
            SpaceItemDecoration(
                space,
                0,
                space,
                0
            )
        )

        // The top menu is also 4 columns. The lookup gives each item span 1, so every row holds
        // exactly 4 items.
        GridLayoutManager(requireContext(), 4)
            .run {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                })
                mRvTopMenu.layoutManager = this
            }

        homeTopMenuAdapter = HomeMenuAdapter(R.layout.item_xy_home_top_menu)
        mRvTopMenu.isNestedScrollingEnabled = false
        mRvTopMenu.adapter = homeTopMenuAdapter

        // Clicks are refused with a toast while the host activity is still loading cards. This
        // assumes the host is an XyMainActivity.
        homeMenuAdapter.setOnItemClickListener { _, _, position ->
            if ((activity as XyMainActivity).isLoadingCardList) {
                MainAppLike.makeToast("正在加载卡片数据...")
                return@setOnItemClickListener;
            }

            if (card != null) {
                val item = homeMenuAdapter.getItem(position) as MenuItem
                // The analytics event is named after the item text, except the advisory item,
                // which logs a fixed top/bottom-specific name.
                if (item.text != R.string.advisory_services.stringRes(requireContext())) {
                    MbClickUtils.onClickEvent(requireContext(), "首页_" + item.text)
                } else {
                    MbClickUtils.onClickEvent(requireContext(), "首页_底部_客服");
                }


                // Routing compares the display text with string resources, so editing those
                // strings changes which branch matches. Unmatched items fall through to
                // goToActivity with their text.
                when (item.text) {

                    R.string.photo_claim.stringRes(requireContext()) -> {
                        // When the card passes isLainDaiCard and the config hides "ldkpzlp" for
                        // it, the item opens the medical fund claims screen instead of
                        // SubPhotoClaimActivity.
                        if (EcardListHelper.isLainDaiCard(card) &&
                            CustomerConfig.needHideAppFunction(card, "ldkpzlp")) {
                            ActivityUtils.goToActivity(getString(R.string.medical_fund_claims), context)
                        } else {
                            startActivity(Intent(requireContext(), SubPhotoClaimActivity::class.java))
                        }

                    }
                    // unitId is passed as a string, followed by the card number, the id and the
                    // screen title.
                    R.string.claims_history_search.stringRes(requireContext()) -> {
                        card?.let {
                            ActivityUtils.goClaimConsult(
                                context, it.unitId.toString(),
                                it.mcNO, it.mcId, R.string.claims_history_search.stringRes(requireContext())
                            )
                        }

                    }
                    R.string.advisory_services.stringRes(requireContext()) -> {
                        ActivityUtils.startXiaoNeng(context, "主页")
                    }
                    else -> {
                        ActivityUtils.goToActivity(item.text, context)
                    }
                }
            }
        }

        // Top-menu items have no special cases: each one logs an event and routes by its text
        // through goToActivity.
        homeTopMenuAdapter.setOnItemClickListener { adapter, _, position ->
            if ((activity as XyMainActivity).isLoadingCardList) {
                MainAppLike.makeToast("正在加载卡片数据...")
                return@setOnItemClickListener;
            }

            if (card != null) {
                adapter.getItem(position)?.let {
                    val item = it as MenuItem
                    MbClickUtils.onClickEvent(requireContext(), "首页_" + item.text)
                    ActivityUtils.goToActivity(
                        item.text,
                        requireContext()
                    )
                }
            }
        }
    }

    companion object {


        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }

    /**
     * The clicked view is compared with the bound views to choose the action.
     */
    override fun onClick(v: View) {
        if (v == mIvSmzp) {
            MbClickUtils.onClickEvent(requireContext(), "首页_扫码直赔");
            ActivityUtils.goToActivity("扫码直赔", context)
        } else if (v == mIvScan) {

            // The camera permission is requested with an explanatory interceptor. Navigation and
            // the analytics event happen only when all permissions are granted; a denial does
            // nothing.
            XXPermissions.with(this).permission("android.permission.CAMERA")
                .interceptor(
                    PermissionInterceptor(
                        "扫一扫",
                        "用于调用摄像头扫描二维码"
                    )
                )
                .request { _, allGranted ->
                    if (allGranted) {
                        ActivityUtils.goToActivity("扫一扫", context)
                        MbClickUtils.onClickEvent(requireContext(), "首页_扫一扫")
                    }
                }

        } else if (v == mIvKf) {
            ActivityUtils.startXiaoNeng(context, "主页")
            MbClickUtils.onClickEvent(requireContext(), "首页_顶部_客服");
        } else if (v === mTvCityName) {
            // The city chosen there is shown when onResume calls updateCityName on return.
            Intent(
                context,
                HomeSelectCityActivity::class.java
            ).also {
                it.putExtra("extra_exminatag", "homeselet")
                startActivity(it)
            }
            MbClickUtils.onClickEvent(requireContext(), "首页_城市");
        }
    }

    /**
     * Removing the observer stops card changes from reaching updateMenuList after the view is
     * gone, even though the activity may still be alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EcardListHelper.getInstance().deleteObserver(value)
    }

    /**
     * Refreshes the label on every resume, which picks up changes made in the city selection
     * screen or by the location dialog.
     */
    override fun onResume() {
        super.onResume()
        updateCityName()
    }

    /**
     * The EventBus subscription lasts from start to stop, so CheckLocation handling happens only
     * while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A finishing activity or an empty list leaves the banner as it was. Otherwise the banner is
     * made visible, its data is replaced and autoplay starts.
     */
    override fun showBannerList(item: List<JsRecommendItemExt>) {
        if (activity?.isFinishing == true) {
            return
        }

        if (item.isEmpty()) {
            return
        }

        mBannerAd.visibility = View.VISIBLE;

        mBannerAd.adapter?.setDatas(item)
        mBannerAd.start()
    }

    /**
     * A null title becomes "通知" and a null message becomes empty. On confirm, a flag is stored
     * under a key that includes startTime; for example, startTime "X" gives "holiday_dialogX", and
     * a null startTime gives "holiday_dialognull".
     */
    override fun showReminder(title: String?, message: String?, startTime: String?) {
        if (activity?.isFinishing == true) {
            return
        }

        dialog.setTitle(title ?: "通知")
            .setContent(message ?: "")
            .setConfirmText("我知道了")
            .setOnConfirmClickListener {
                it.dismiss()
                PreferenceUtils.putBoolean(activity, "holiday_dialog${startTime}", false)
            }
            .show()
    }

    override fun showTopAd(item: JsRecommendItemExt) {
        if (activity?.isFinishing == true) {
            return
        }

        // The image is shown only when imgSrc is non-empty and passes isUrl. Clicking it opens
        // pageSrc.
        if (!TextUtils.isEmpty(item.imgSrc) && item.imgSrc.isUrl()) {

            mIvTopView.visibility = View.VISIBLE;
            // The view starts almost transparent, and the loaded callbacks raise its alpha by 1
            // over 500 ms.
            mIvTopView.alpha = 0.1f
            mIvTopView.setOnClickListener {
                ActivityUtils.goToWebpage(requireContext(), item.pageSrc)
            }

            // GIFs go through the GIF loader and are started before being set on the view. Other
            // images load as a plain Drawable.
            if (item.imgSrc.isGif()) {
                ImageLoader.loadGifGlideCallback(
                    Glide.with(this),
                    item.imgSrc,
                    object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            // An exception here is only printed, so the image may stay nearly
                            // transparent.
                            try {
                                resource.start();
                                mIvTopView.setImageDrawable(resource)
                                // Clearing the top menu background lets the promo image show
                                // behind the menu.
                                mRvTopMenu.setBackgroundColor(Color.TRANSPARENT);
                                mIvTopView.animate().alphaBy(1f).setDuration(500).start()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Left empty, so the view keeps its drawable when Glide clears the target.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else {
                ImageLoader.loadImageGlideCallback(
                    Glide.with(this),
                    item.imgSrc,
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            mIvTopView.setImageDrawable(resource)
                            mRvTopMenu.setBackgroundColor(Color.TRANSPARENT);
                            mIvTopView.animate().alphaBy(1f).setDuration(500).start()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }
    }

    /**
     * With show true, the notice is displayed and the launcher badge is set to total. Otherwise
     * the badge is cleared and no dialog is shown.
     */
    override fun showUnHandleDialog(show: Boolean, message: String, total: Int) {
        if (activity?.isFinishing == true) {
            return
        }

        if (show) {
            caseDialog.setTitle("温馨提示")
                .setContent(message)
                .setConfirmText("我知道了")
                .setOnConfirmClickListener {
                    it.dismiss()
                }
                .show()

            ShortcutBadger.applyCount(requireContext(), total)
        } else {
            ShortcutBadger.removeCount(requireContext())
        }
    }

    /**
     * Stores the flag, broadcasts it, then tints the fragment with GrayColor, or passes null to
     * remove the tint.
     */
    override fun toggleGrayMode(isGrayMode: Boolean) {
        mIsGrayMode = isGrayMode

        EventBus.getDefault().post(GrayMode(mIsGrayMode))

        if (mIsGrayMode) {
            tintFragment(this, GrayColor())
        } else {
            tintFragment(this, null)
        }
    }

    /**
     * Progress display is not used on this screen; both methods are empty.
     */
    override fun hideProgress() {
    }

    override fun showProgress(loadText: String) {
    }
}
