/*
 * Holds one process-wide set of home-screen menu entries, built from the context given to the
 * first getInstance call: a top row and a common-function grid, each a map from string key to icon
 * and label. The list getters drop entries whose key CustomerConfig says to hide for the given
 * card and keep insertion order. Calling destroy drops the instance, so the next getInstance
 * rebuilds both menus.
 */
package com.norvidor.xingye.utils

import android.annotation.SuppressLint
import android.content.Context

import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.xingye.R
import com.norvidor.xingye.entity.MenuItem

import model.MCard

/**
 * 首页功能入口
 */
class HomeMenuManager private constructor(private var context: Context?) {
    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: HomeMenuManager? = null

        /**
         * Double-checked locking. The context is used only when the instance is first created, so
         * later calls ignore their argument. A null first context leaves both maps empty until
         * destroy is called.
         */
        fun getInstance(context: Context?): HomeMenuManager {
            if (instance == null) {
                synchronized(HomeMenuManager::class.java) {
                    if (instance == null) {
                        instance = HomeMenuManager(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * These keys index the maps, and they are what CustomerConfig.needHideAppFunction checks
         * against the card.
         */
        const val smzp = "smzp"
        const val wsyf = "wsyf"
        const val sysm = "sysm"
        const val fjwd = "fjwd"
        const val zzlp_home_pzlp = "zzlp_home_pzlp"
        const val lpjl = "lpjl"
        const val zxkf = "zxkf"
        const val zzbq = "zzbq"
        const val ykzl = "ykzl"
        const val zybj = "zybj"
        const val yytj = "yytj"
        const val czts = "czts" //操作指南
    }

    /**
     * mutableMapOf keeps insertion order, so the menu lists come out in the order the init block
     * adds them.
     */
    private val topMenuMap = mutableMapOf<String, MenuItem>()
    private val functionMenuMap = mutableMapOf<String, MenuItem>()

    init {
        context?.let {
            //首页顶部菜单项
            topMenuMap[smzp] = MenuItem(
                R.drawable.home_icon_saomafufei,
                R.string.scan_to_pay.stringRes(it)
            )
            // An audit account gets no online pharmacy or home delivery entries, so the top row
            // has two items instead of four.
            if (!EcardListHelper.getInstance().isAuditAccount()) {
                topMenuMap[wsyf] =
                    MenuItem(
                        R.drawable.home_icon_wangshangyaofang,
                        R.string.medical_shop_online.stringRes(it)
                    )
                topMenuMap[sysm] = MenuItem(
                    R.drawable.home_icon_songyaoshangmen,
                    R.string.home_delivery_of_medicines.stringRes(it)
                )
            }
            topMenuMap[fjwd] =
                MenuItem(R.drawable.home_icon_fujinwangdian, R.string.nearby_outlets.stringRes(it))

            // 常用功能菜单项，key 必须保持一致
            functionMenuMap[zzlp_home_pzlp] =
                MenuItem(R.drawable.ic_home_xy_plzp, R.string.photo_claim.stringRes(it))
            functionMenuMap[lpjl] = MenuItem(R.drawable.ic_home_xy_lpjl, R.string.claims_history_search.stringRes(it))
            functionMenuMap[zxkf] = MenuItem(R.drawable.ic_home_xy_kffw, R.string.advisory_services.stringRes(it))
            functionMenuMap[zzbq] = MenuItem(R.drawable.ic_home_xy_zzbq, R.string.self_service_preservation.stringRes(it))
            functionMenuMap[ykzl] = MenuItem(R.drawable.ic_home_xy_ykzl, R.string.dental_clinic.stringRes(it))
            functionMenuMap[zybj] = MenuItem(R.drawable.ic_home_xy_zybj, R.string.traditional_chinese_medicine.stringRes(it))
            functionMenuMap[yytj] = MenuItem(R.drawable.ic_home_xy_yytj, R.string.make_an_appointment_for_a_medical_examination.stringRes(it))
            functionMenuMap[czts] = MenuItem(R.drawable.ic_home_xy_czzn, R.string.operating_tips.stringRes(it))
        }
    }

    /**
     * Clears the shared instance; callers still holding this object keep its already built maps.
     */
    fun destroy() {
        context = null
        instance = null
    }

    /**
     * A null card skips filtering and returns every entry. Otherwise an entry is kept only when
     * needHideAppFunction is false for its key; for example, hiding czts leaves seven function
     * items.
     */
    fun getFunctionMenuList(card: MCard?): List<MenuItem> {
        val filterList = if (card != null) {
            functionMenuMap.filter { !CustomerConfig.needHideAppFunction(card, it.key) }
        } else {
            functionMenuMap
        }
        val itemList = mutableListOf<MenuItem>()
        filterList.forEach {
            itemList.addAll(listOf(it.value))
        }
        return itemList
    }

    fun getTopMenuList(card: MCard?): List<MenuItem> {
        val filterList = if (card != null) {
            topMenuMap.filter { !CustomerConfig.needHideAppFunction(card, it.key) }
        } else {
            topMenuMap
        }
        val itemList = mutableListOf<MenuItem>()
        filterList.forEach {
            itemList.addAll(listOf(it.value))
        }
        return itemList
    }
}
