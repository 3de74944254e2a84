/*
 * Builds the list of home-page top menu icons from a static table of HomeMenu entries keyed by
 * short string keys. Several card types get a fixed four-entry set; other cards follow a
 * configured key list. getHomeMenu checks the card conditions in order and falls back to
 * getDefaultHomeMenu when the configuration is short or yields fewer than four entries. It then
 * swaps the "今日特惠" entry for JJSC when online pharmacy or that entry is hidden for the card. A
 * separate pair of methods tracks, in one preference string, which menu names still carry a "new"
 * marker.
 */
package com.norvidor.doctor.activity.home.logic;

import android.content.Context;
import android.text.TextUtils;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.PreferenceUtils;

import model.MCard;

public class HomePageMenu {

    // 健康档案入口key
    public static final String JKDA = "jkda";
    // 医疗服务入口key
    public static final String YLFW = "ylfw";
    // 经典好药入口key
    public static final String JDHY = "jdhy";
    // 现金红包入口key
    public static final String XJHB = "xjhb";
    // 今日特惠key
    public static final String JRTH = "jrth";
    // 网上药房key
    public static final String WSYF = "wsyf";
    // 砝码商城key
    public static final String FMSC = "fmsc";
    // 理赔咨询key
    public static final String LPCX = "lpcx";
    // 拍照理赔key
    public static final String PZLP = "pzlp";
    // 健康体检入口key
    public static final String JKTJ = "jktj";
    // 家庭医生入口
    public static final String JTYS = "jtys";
    // 油卡8.88折入口
    public static final String YKBBBZ = "ykbbbz";
    // 个性就医入口
    public static final String GXJY = "gxjy";
    // 我要体检入口
    public static final String WYTJ = "wytj";
    // 庆松微创入口
    public static final String CSWC = "cswc";
    //附近网点
    public static final String FJWD = "fjwd";

    /**
     * Has two roles: it is the default value of the KEY_NEW_TITLE preference, and it is the menu
     * name getHomeMenu matches when swapping in JJSC. It equals the JRTH entry's name, so changing
     * one without the other breaks the swap.
     */
    public static final String NEW_MENU_LIST = "今日特惠";

    // 急救手册
    public static final String JJSC = "jjsc";
    // 用药助手
    public static final String YYZS = "yyzs";
    // 疾病查询
    public static final String JBCX = "jbcx";
    // 健身教练
    public static final String JSJL = "jsjl";
    // 我的保险
    public static final String WDBX = "wdbx";

    /**
     * Preference key for the string of names still flagged as new; isNewStateItem reads it and
     * removeNewStateItem strips names from it.
     */
    public static final String KEY_NEW_TITLE = "new_title_v1";

    /**
     * Filled once in the static block. getHomeMenu puts these same instances into its lists, so
     * every caller sees any change to an entry. Keys not put here return null, and the config loop
     * in getHomeMenu skips them.
     */
    private static HashMap<String, HomeMenu> mHomeMenuHashMap = new HashMap<String, HomeMenu>();
    static {
        // Each entry takes two drawable ids and a display name. The two ids are equal for every
        // entry except CSWC.
        mHomeMenuHashMap.put(JKDA, new HomeMenu(R.drawable.top_archives, R.drawable.top_archives,
                "健康档案"));
        mHomeMenuHashMap.put(YLFW, new HomeMenu(R.drawable.home_icon_medicalservice, R.drawable.home_icon_medicalservice,
                "医疗服务"));
        mHomeMenuHashMap.put(JDHY, new HomeMenu(R.drawable.home_icon_jdhy_main, R.drawable.home_icon_jdhy_main,
                "经典好药"));
        mHomeMenuHashMap.put(XJHB, new HomeMenu(R.drawable.home_icon_red_envelope_main, R.drawable.home_icon_red_envelope_main,
                "现金红包"));

        mHomeMenuHashMap.put(JKTJ, new HomeMenu(R.drawable.icon_jiankangtijian, R.drawable.icon_jiankangtijian,
                "健康体检"));
        mHomeMenuHashMap.put(WSYF, new HomeMenu(R.drawable.home_icon_onlinebuymedicine, R.drawable.home_icon_onlinebuymedicine,
                "网上药房"));
        mHomeMenuHashMap.put(YKBBBZ, new HomeMenu(R.drawable.home_icon_yk88z, R.drawable.home_icon_yk88z,
                "油卡8.88折"));
        mHomeMenuHashMap.put(WYTJ, new HomeMenu(R.drawable.icon_jiankangtijian, R.drawable.icon_jiankangtijian, "我要体检"));

        mHomeMenuHashMap.put(GXJY, new HomeMenu(R.drawable.home_icon_gxjy, R.drawable.home_icon_gxjy,
                "个性就医"));
        mHomeMenuHashMap.put(JTYS, new HomeMenu(R.drawable.enterprisefund_main_mydoctor, R.drawable.enterprisefund_main_mydoctor, "家庭医生"));
        mHomeMenuHashMap.put(FMSC, new HomeMenu(R.drawable.home_icon_fmsc_main, R.drawable.home_icon_fmsc_main,
                "砝码商城"));
        mHomeMenuHashMap.put(LPCX, new HomeMenu(R.drawable.top_record, R.drawable.top_record, "理赔咨询"));
        mHomeMenuHashMap.put(FJWD, new HomeMenu(R.drawable.top_network, R.drawable.top_network,"附近网点"));

        mHomeMenuHashMap.put(JJSC, new HomeMenu(R.drawable.main_icon_jijiushouce, R.drawable.main_icon_jijiushouce,
                "急救手册"));
        mHomeMenuHashMap.put(YYZS, new HomeMenu(R.drawable.main_icon_yongyaozhushou, R.drawable.main_icon_yongyaozhushou,
                "用药助手"));
        mHomeMenuHashMap.put(JBCX, new HomeMenu(R.drawable.main_icon_jibingchaxun, R.drawable.main_icon_jibingchaxun,
                "疾病查询"));
        mHomeMenuHashMap.put(JSJL, new HomeMenu(R.drawable.main_icon_jianshenjiaolian, R.drawable.main_icon_jianshenjiaolian,
                "健身教练"));
        mHomeMenuHashMap.put(WDBX, new HomeMenu(R.drawable.main_icon_insurance, R.drawable.main_icon_insurance, "我的保险"));
        mHomeMenuHashMap.put(JRTH, new HomeMenu(R.drawable.main_icon_jrth, R.drawable.main_icon_jrth, "今日特惠"));
        mHomeMenuHashMap.put(PZLP, new HomeMenu(R.drawable.main_icon_claim, R.drawable.main_icon_claim, "拍照理赔"));
        mHomeMenuHashMap.put(CSWC, new HomeMenu(R.drawable.home_icon_top_qswc, R.drawable.home_icon_qswc, "庆松微创"));
    }

    /**
     * Substring test on the stored string, which defaults to NEW_MENU_LIST when nothing is saved.
     * With no saved value, any name contained in "今日特惠" counts as new, including a partial one
     * such as "特惠".
     */
    public static boolean isNewStateItem(Context context,String name){
        String value = PreferenceUtils.getString(context,KEY_NEW_TITLE,NEW_MENU_LIST);
        if(value != null  && value.contains(name)){
            return true;
        }
        return false;
    }

    /**
     * Removes every occurrence of name (String.replace replaces all) and writes the result back,
     * returning true only if the name was found. The written value then replaces the default on
     * later reads, so the removed name stays not new.
     */
    public static boolean removeNewStateItem(Context context,String name){
        String value = PreferenceUtils.getString(context,KEY_NEW_TITLE,NEW_MENU_LIST);
        if(value.contains(name)){
            PreferenceUtils.putString(context,KEY_NEW_TITLE,value.replace(name,""));
            return true;
        }
        return false;
    }

    /**
     * Built fresh on each call because its label comes from CustomerConfig rather than the static
     * table, and its two drawables differ.
     */
    private static HomeMenu getSmzpMenu(){
        String smzpText = CustomerConfig.getSMZPText();
        return new HomeMenu(R.drawable.top_payment_2, R.drawable.top_payment, smzpText);
    }

    /**
     * Fixed four-entry fallback. Slot one is JKDA when "smzp" is hidden for the card, otherwise
     * the scan-pay entry; slot three is LPCX for bus-group cards, otherwise JRTH. YLFW and XJHB
     * always fill slots two and four.
     */
    private static List<HomeMenu> getDefaultHomeMenu(MCard card){
        List<HomeMenu> menus = new ArrayList<HomeMenu>();
        if (CustomerConfig.needHideAppFunction(card, "smzp")) {  // 第一个icon是扫码支付还是健康档案
            menus.add(mHomeMenuHashMap.get(JKDA));
        }else {
            menus.add(getSmzpMenu());
        }
        menus.add(mHomeMenuHashMap.get(YLFW));
        if (EcardListHelper.isBusGroup(card)) {  // 第三个icon是今日特惠还是理赔咨询
            menus.add(mHomeMenuHashMap.get(LPCX));
        } else {
            menus.add(mHomeMenuHashMap.get(JRTH));
        }
        menus.add(mHomeMenuHashMap.get(XJHB));
        return menus;
    }

    /**
     * Branch order decides the result. A user with no e-card gets the no-card set even if a later
     * card check would also hold, and only cards matching none of the special checks reach the
     * configured list. Each call returns a new list, but its elements are shared table entries.
     */
    public synchronized static List<HomeMenu> getHomeMenu(MCard card) {
        List<HomeMenu> mHomeMenuList = new ArrayList<HomeMenu>();
        List<String> menuLst = CustomerConfig.getHomeTopMenu();

        if (EcardListHelper.getInstance().getEcardCount() == 0) {  // 是否有电子卡
            mHomeMenuList.add(mHomeMenuHashMap.get(JKDA));
            mHomeMenuList.add(mHomeMenuHashMap.get(YLFW));
            mHomeMenuList.add(mHomeMenuHashMap.get(JRTH));
            mHomeMenuList.add(mHomeMenuHashMap.get(XJHB));

        } else if (EcardListHelper.getInstance().isDefaultCardByJYS()) {

            mHomeMenuList.add(mHomeMenuHashMap.get(JKTJ));
            mHomeMenuList.add(mHomeMenuHashMap.get(JKDA));
            mHomeMenuList.add(mHomeMenuHashMap.get(YLFW));
            mHomeMenuList.add(mHomeMenuHashMap.get(WSYF));
        } else if (EcardListHelper.getInstance().isDefaultCardByASC()) {

            mHomeMenuList.add(mHomeMenuHashMap.get(CSWC));
            mHomeMenuList.add(mHomeMenuHashMap.get(WYTJ));
            mHomeMenuList.add(mHomeMenuHashMap.get(YLFW));
            mHomeMenuList.add(mHomeMenuHashMap.get(GXJY));
        } else if (EcardListHelper.getInstance().isShengxinyiliao()) {

            mHomeMenuList.add(mHomeMenuHashMap.get(YKBBBZ));
            mHomeMenuList.add(mHomeMenuHashMap.get(WYTJ));
            mHomeMenuList.add(mHomeMenuHashMap.get(YLFW));
            mHomeMenuList.add(mHomeMenuHashMap.get(GXJY));
        } else if (EcardListHelper.getInstance().isShanghaiFM()) {

            mHomeMenuList.add(mHomeMenuHashMap.get(JKDA));
            mHomeMenuList.add(mHomeMenuHashMap.get(YLFW));
            mHomeMenuList.add(mHomeMenuHashMap.get(JTYS));
            mHomeMenuList.add(mHomeMenuHashMap.get(FMSC));
        } else {

            // A configured list with fewer than four keys is ignored outright, and a null list
            // takes the same path.
            if (menuLst == null || menuLst.size() < 4) {  // 默认4个图标配置
                mHomeMenuList = getDefaultHomeMenu(card);
            } else {
                String item = null;
                int size = menuLst.size();
                // Keys map to entries in order with no upper limit, so six valid keys give six
                // icons.
                for (int i = 0; i < size; i++) {
                    item = menuLst.get(i);
                    if ("smzp".equals(item)) {// "smzp" 是扫码支付的名称
                        if (CustomerConfig.needHideAppFunction(card, "smzp")) {  // 第一个icon是扫码支付还是健康档案
                            mHomeMenuList.add(mHomeMenuHashMap.get(JKDA));
                        } else {
                            mHomeMenuList.add(getSmzpMenu());
                        }
                    } else if (HomePageMenu.JDHY.equals(item)) { // 经典好药只在公交集团卡下显示为理赔咨询
                        if (EcardListHelper.isBusGroup(card)) {
                            mHomeMenuList.add(mHomeMenuHashMap.get(LPCX));
                        }
                    } else {
                        HomeMenu hm = mHomeMenuHashMap.get(item);
                        if (hm != null) {
                            mHomeMenuList.add(hm);
                        }
                    }
                }
                // Re-checks after skipped keys are dropped, so this branch never yields fewer than
                // four icons.
                if (mHomeMenuList.size() < 4) {
                    mHomeMenuList = getDefaultHomeMenu(card);
                }
            }
        }

        // Runs after every branch, including the fixed sets. Matching is by display name, so it
        // replaces the entry named like NEW_MENU_LIST, which is JRTH; the break limits the swap to
        // the first match.
        if (CustomerConfig.needHideAppFunction(card, "wsyf") // 隐藏网上药房或今日特惠时，把今日特惠换成急救手册
                || CustomerConfig.needHideAppFunction(card, "jrth")) {
            for (int i = 0; i < mHomeMenuList.size(); i++) {
                HomeMenu menu = mHomeMenuList.get(i);
                if (TextUtils.equals(menu.getMenuName(), HomePageMenu.NEW_MENU_LIST)) {
                    mHomeMenuList.set(i, mHomeMenuHashMap.get(JJSC));
                    break;
                }
            }
        }

        return mHomeMenuList;
    }

}
