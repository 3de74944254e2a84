/*
 * Builds the personal-center menu lists from one static registry of MenuItem objects keyed by
 * short string codes, and tracks which keys are flagged as new in a stored preference string. Each
 * create method looks items up in mMenuItemMap and appends them in a fixed order, so list order is
 * display order. createPersonMenu also filters items through CustomerConfig for the default card.
 * isNewFunction and removeNewStateItem read and rewrite the same preference value.
 */
package com.norvidor.doctor.activity.page;

import android.content.Context;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.page.adapter.PersonalCenterMenuAdapter.MenuItem;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvidor.PreferenceUtils;

import model.MCard;

public class PersonalMenuManager {
    // user basic
    public static final String JKDA = "jkda";
    public static final String WDJR = "wdjr";
    public static final String WDSC = "wdsc";
    public static final String GZYS = "jtys";
    public static final String WDDD = "wddd";
    public static final String JKTT = "jktt";
    public static final String WSYF = "wsyf";
    public static final String WDYY = "wdyy";
    public static final String WDTX = "wdtx";
    public static final String WDDP = "wddp";
    public static final String MBGL = "mbgl";
    public static final String YLFW = "ylfw";
    public static final String WDKD = "wdkd";
    public static final String ZPCJ = "zpcj";
    public static final String SYSM = "SYSM";
    public static final String WJKJL = "wjkjl";
    public static final String WDJP = "WDJP";  //我的奖品


    // setting
    public static final String YQXZ = "yqxz"; // 邀请下载
    public static final String YJFK = "yjfk"; // 意见反馈
    public static final String ZWSZ = "zwsz"; // 指纹设置
    public static final String BBDJ = "bbdj"; // 步步夺金

    /**
     * Preference key whose value is a string of menu keys flagged as new; isNewFunction tests it
     * by substring.
     */
    public static final String KEY_PERSONAL_NEW_FUNC = "persoanl_new_func_v3";

    /**
     * Default used when the preference has never been stored, which makes every key count as not
     * new.
     */
    public static final String PERSONAL_NEW_FUNC = "";


    /**
     * Filled once by the static block. Every key the create methods look up is registered here; a
     * key added to a list without a put here would put null into that list. The last constructor
     * argument runs in blocks 100–102, 200–211 and 300–304.
     */
    public static Map<String, MenuItem> mMenuItemMap = new HashMap<String, MenuItem>();
    static {
        mMenuItemMap.put(JKDA, new MenuItem(R.drawable.personal_icon_jkda, "健康档案", 0, JKDA, 100));
        mMenuItemMap.put(WDSC, new MenuItem(R.drawable.personal_icon_wdsc, "我的收藏", 0, WDSC, 101));
        mMenuItemMap.put(YLFW, new MenuItem(R.drawable.personal_icon_ylff, "医疗服务", 0, YLFW, 102));

        mMenuItemMap.put(WDJR, new MenuItem(R.drawable.personal_icon_wdjr, "我的家人", 0, WDJR, 200));
        mMenuItemMap.put(WDYY, new MenuItem(R.drawable.personal_icon_wdyy, "我的预约", 0, WDYY, 201));
        mMenuItemMap.put(WDDP, new MenuItem(R.drawable.personal_icon_wddp, "我的点评", 0, WDDP, 202));
        mMenuItemMap.put(WDTX, new MenuItem(R.drawable.personal_icon_wdtx, "我的提醒", 0, WDTX, 203));
        mMenuItemMap.put(GZYS, new MenuItem(R.drawable.personal_icon_gzys, "关注医生", 0, GZYS, 204));
        mMenuItemMap.put(WDDD, new MenuItem(R.drawable.personal_icon_wddd, "我的订单", 0, WDDD, 205));
        mMenuItemMap.put(WSYF, new MenuItem(R.drawable.personal_icon_wsyf, "网上药房", 0, WSYF, 206));
        mMenuItemMap.put(WDKD, new MenuItem(R.drawable.personal_icon_wdkd, "我的快递", 0, WDKD, 207));
        mMenuItemMap.put(JKTT, new MenuItem(R.drawable.personal_icon_jktt, "健康头条", 0, JKTT, 208));
        mMenuItemMap.put(ZPCJ, new MenuItem(R.drawable.personal_icon_zpcj, "转盘抽奖", 0, ZPCJ, 209));
        mMenuItemMap.put(SYSM, new MenuItem(R.drawable.personal_icon_sysm, "送药上门", 0, SYSM, 210));
        mMenuItemMap.put(WDJP, new MenuItem(R.drawable.personal_icon_my_prize, "我的奖品", 0, WDJP, 211));

        mMenuItemMap.put(ZWSZ, new MenuItem(R.drawable.personal_icon_zwsz, "指纹设置", 0, ZWSZ, 300));
        mMenuItemMap.put(YQXZ, new MenuItem(R.drawable.personal_icon_yqxz, "邀请下载", 0, YQXZ, 301));
        mMenuItemMap.put(YJFK, new MenuItem(R.drawable.personal_icon_yjfk, "意见反馈", 0, YJFK, 302));
        mMenuItemMap.put(BBDJ, new MenuItem(R.drawable.personal_icon_bbdj, "步步夺金", 0, BBDJ, 303));
        mMenuItemMap.put(WJKJL, new MenuItem(R.drawable.personal_icon_wjkjl, "微健康记录", 0, WJKJL, 304));
    }

    /**
     * Fixed three items, with no card or config checks.
     */
    public static List<MenuItem> createFirst() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(mMenuItemMap.get(JKDA));
        list.add(mMenuItemMap.get(WDSC));
        list.add(mMenuItemMap.get(YLFW));
        return list;
    }

    /**
     * With a default card, each item is added unless CustomerConfig hides it for that card, and
     * some items need extra checks. Without a card, a fixed set is added in a different order:
     * WDJP comes before WDDP, and YLFW, WDYY, ZPCJ and WJKJL never appear.
     */
    public static List<MenuItem> createPersonMenu() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card != null) {
            if (!CustomerConfig.needHideAppFunction(card, JKDA)) {
                list.add(mMenuItemMap.get(JKDA));
            }
            if (!CustomerConfig.needHideAppFunction(card, WDJR)) {
                list.add(mMenuItemMap.get(WDJR));
            }
            if (!CustomerConfig.needHideAppFunction(card, WDSC)) {
                list.add(mMenuItemMap.get(WDSC));
            }
            if (!CustomerConfig.needHideAppFunction(card, GZYS)) {
                list.add(mMenuItemMap.get(GZYS));
            }
            if (!CustomerConfig.needHideAppFunction(card, WSYF)) {
                list.add(mMenuItemMap.get(WSYF));
            }
            if (!CustomerConfig.needHideAppFunction(card, WDDD)) {
                list.add(mMenuItemMap.get(WDDD));
            }
            if (!CustomerConfig.needHideAppFunction(card, JKTT)) {
                list.add(mMenuItemMap.get(JKTT));
            }
            if (!CustomerConfig.needHideAppFunction(card, WDYY)) {
                // WDYY is also left out for any card that isJianboHealthCard reports as true.
                if (!EcardListHelper.getInstance().isJianboHealthCard(card)) {
                    list.add(mMenuItemMap.get(WDYY));
                }
            }
            if (!CustomerConfig.needHideAppFunction(card, WDDP)) {
                // WDDP needs at least one e-card and at least one card that allows payment.
                if (EcardListHelper.getInstance().getEcardCount() > 0 && EcardListHelper.getInstance().hasAllowPayCard()) {
                    list.add(mMenuItemMap.get(WDDP));
                }
            }
            if (CustomerConfig.showZPCJ(card) && !CustomerConfig.needHideAppFunction(card, ZPCJ)) {
                list.add(mMenuItemMap.get(ZPCJ));
            }
            if (!CustomerConfig.needHideAppFunction(card, SYSM)) {
                // SYSM follows the stored "select_city_is_o2o" flag, which defaults to false.
                boolean isO2O = PreferenceUtils.getBoolean(MainAppLike.getContext(), "select_city_is_o2o", false);
                if (isO2O) {
                    list.add(mMenuItemMap.get(SYSM));
                }
            }

            if (!CustomerConfig.needHideAppFunction(card, WDJP)){
                // Because && binds tighter than ||, this reads (WSYF not hidden and isHideLaobai
                // false) or showZPCJ. Example: WSYF hidden but showZPCJ true still adds WDJP.
                if(!CustomerConfig.needHideAppFunction(card, WSYF)
                        && !EcardListHelper.getInstance().isHideLaobai()|| CustomerConfig.showZPCJ(card)){
                    list.add(mMenuItemMap.get(WDJP));
                }
            }

            // WJKJL skips needHideAppFunction entirely; only these two card checks decide it.
            if (EcardListHelper.isDaTangOrGuowang(card) || CustomerConfig.getShowMywjk(card)) {
                list.add(mMenuItemMap.get(WJKJL));
            }
        } else {
            list.add(mMenuItemMap.get(JKDA));
            list.add(mMenuItemMap.get(WDJR));
            list.add(mMenuItemMap.get(WDSC));
            list.add(mMenuItemMap.get(GZYS));
            list.add(mMenuItemMap.get(WSYF));
            list.add(mMenuItemMap.get(WDDD));
            list.add(mMenuItemMap.get(JKTT));
            if (PreferenceUtils.getBoolean(MainAppLike.getContext(), "select_city_is_o2o", false)) {
                list.add(mMenuItemMap.get(SYSM));
            }

            if (!EcardListHelper.getInstance().isHideLaobai()) {
                list.add(mMenuItemMap.get(WDJP));
            }

            if (EcardListHelper.getInstance().getEcardCount() > 0 && EcardListHelper.getInstance().hasAllowPayCard()) {
                list.add(mMenuItemMap.get(WDDP));
            }
        }

        return list;
    }

    /**
     * WDJR always comes first. WDYY needs a default card that is not a Jianbo card, and WDDP uses
     * the same payment check as above. WDTX, GZYS and WDDD are always appended last.
     */
    public static List<MenuItem> createSecond() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(mMenuItemMap.get(WDJR));
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card != null) {
            if (!EcardListHelper.getInstance().isJianboHealthCard(card)) {
                list.add(mMenuItemMap.get(WDYY));
            }
        }
        if (EcardListHelper.getInstance().getEcardCount() > 0 && EcardListHelper.getInstance().hasAllowPayCard()) {
            list.add(mMenuItemMap.get(WDDP));
        }
        list.add(mMenuItemMap.get(WDTX));
        list.add(mMenuItemMap.get(GZYS));
        list.add(mMenuItemMap.get(WDDD));
        return list;
    }

    /**
     * ZWSZ appears only when FingerprintHelper reports support, so this list has three or four
     * items.
     */
    public static List<MenuItem> createThird() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(mMenuItemMap.get(BBDJ));
        if (FingerprintHelper.getInstance(MainAppLike.getContext()).checkSupport()) {
            list.add(mMenuItemMap.get(ZWSZ));
        }
        list.add(mMenuItemMap.get(YQXZ));
        list.add(mMenuItemMap.get(YJFK));
        return list;
    }

    /**
     * Containment test: a stored value "wdjrjkda" reports both "wdjr" and "jkda" as new. A null
     * stored value returns false.
     */
    public static boolean isNewFunction(Context context, String menuKey) {
        String personalNewFuncItems = PreferenceUtils.getString(context, KEY_PERSONAL_NEW_FUNC, PERSONAL_NEW_FUNC);
        if (personalNewFuncItems != null && personalNewFuncItems.contains(String.valueOf(menuKey))) {
            return true;
        }

        return false;
    }

    /**
     * Removes every occurrence of the item text and writes the rest back. Example: "wdjrjkda" with
     * item "wdjr" stores "jkda".
     */
    public static void removeNewStateItem(Context context, String item) {
        String personalNewFuncItems = PreferenceUtils.getString(context, KEY_PERSONAL_NEW_FUNC, PERSONAL_NEW_FUNC);
        personalNewFuncItems = personalNewFuncItems.replace(item, "");
        PreferenceUtils.putString(context, KEY_PERSONAL_NEW_FUNC, personalNewFuncItems);
    }
}
