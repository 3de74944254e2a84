/*
 * Builds the catalogue of home-screen grid shortcuts and works out which of them to show, and in
 * what order, for the current card. The constructor fills one map from numeric mark to ItemInfo.
 * Each lookup then drops entries that CustomerConfig hides for the selected card and stamps each
 * survivor with a selection state read from preferences. Saved orders, selections and new-item
 * markers are stored in preferences as mark lists joined by ";". The preference key and the
 * default list depend on which kind of default card EcardListHelper reports.
 */
package com.norvidor.doctor.activity.home.logic;

import android.content.Context;
import android.text.TextUtils;

import com.welveto.utils.TimeUtil;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norvidor.PreferenceUtils;

import model.MCard;

/**
 * Every ItemInfo handed out by this class is the same instance stored in mItemMap, so state
 * changes made by callers or by later lookups are visible through all lists that hold it.
 */
public class HomeGridManager {
    /**
     * Preference key for the string of marks that still carry a "new" badge.
     */
    public static final String KEY_NEW_MARK = "new_mark_v14";
    /**
     * Preference key for the user's saved grid order when the default card is a Datang HeNan card.
     */
    private static final String HOME_GRID_MINE_DATANG = "home_grid_mine_datang";
    private static final String KEY_SELECT_MARK_DATANG = "select_mark_datang";
    /**
     * The KEY_SELECT_MARK* keys hold the selection string read by getSelectState and written by
     * savaMainList, one key per card kind chosen in getSelectMarkKey.
     */
    private static final String KEY_SELECT_MARK_XKCR = "select_mark_xkcr";
    private static final String KEY_SELECT_MARK_SHFM = "select_mark_shfm";
    /**
     * HOME_GRID_MINE and its variants hold the ordered mark list read by getOrderList and written
     * by saveOrderList.
     */
    private static final String HOME_GRID_MINE = "home_grid_mine";// 默认的存储key
    private static final String HOME_GRID_MINE_XKCR = "home_grid_mine_xkcr";
    /**
     * The DEFAULT_LIST* strings are fallback mark orders picked by getDefaultList. Each must parse
     * as integers separated by SPLIT_CHAR, because getOrderList stops at the first token that does
     * not.
     */
    public static final String DEFAULT_LIST = "500;501;111;504;200;300;308";// 默认的内容
    /**
     * Used when there is no default card. It has 314 where DEFAULT_LIST has 501.
     */
    public static final String DEFAULT_LIST_NO_CARD = "500;314;111;504;200;300;308";// 默认的内容
    public static final String DEFAULT_LIST_DATANG = "200;300;404";// 默认的内容
    public static final String DEFAULT_LIST_HUNAN = "500;501;502;207;200;306";// 默认的内容
    public static final String DEFAULT_LIST_XKCR = "206;203;202;200;600;601;602";// 默认的内容
    public static final String DEFAULT_LIST_SHFM = "500;501;502;503;206;203;202";// 默认的内容
    private static final String KEY_SELECT_MARK = "select_mark";
    public static final String SPLIT_CHAR = ";";
    /**
     * The catalogue from getItemMap, keyed by ItemInfo.mark and rebuilt for each new manager
     * instance.
     */
    private HashMap<Integer, ItemInfo> mItemMap = null;
    private Context mContext;
    /**
     * The two selection states stored in ItemInfo.state. Any other value is never produced here.
     */
    public static final int STATE_NO_SELECT = 1;
    public static final int STAET_SELECT = 2;
    /**
     * Empty, so it splits into a single empty token and hasNewStateItem finds nothing to report.
     */
    public static final String NEW_ITEM_LIST = "";// 消息标记列表;
    /**
     * The card passed to the constructor. It is used only for hide checks. Preference keys and
     * defaults follow EcardListHelper's current default card instead.
     */
    private MCard mSelectCard;

    /**
     * One grid entry: the numeric mark used for storage, display text and drawable, the MenuGroup
     * id it belongs to, the pinyin key used for hiding and lookup by name, and a mutable selection
     * state.
     */
    public static class ItemInfo {
        public ItemInfo(int mark, String text, int resId, int group, int state) {
            this.mark = mark;
            this.text = text;
            this.resId = resId;
            this.group = group;
            this.state = state;
        }

        /**
         * Both setters return this so they can be chained onto a lookup, as getItemInfo does with
         * setState.
         */
        public ItemInfo setPinyin(String pinyin) {
            this.pinyin = pinyin;
            return this;
        }

        public ItemInfo setState(int state) {
            this.state = state;
            return this;
        }

        public int mark;
        public String text;
        public int resId;
        public String pinyin;
        public int group;
        public int state;
    }

    /**
     * Plain substring test on the stored string, not a split on ";". A stored "300;" therefore
     * also reports true for mark 30.
     */
    public static boolean isNewStateItem(Context context, int mark) {
        String list = PreferenceUtils.getString(context, KEY_NEW_MARK, "");
        return list != null && list.contains("" + mark);
    }

    /**
     * Deletes every occurrence of the mark's digits but leaves separators behind, so removing 501
     * from "501;502;" leaves ";502;".
     */
    public static void removeNewStateItem(Context context, int mark) {
        String list = PreferenceUtils.getString(context, KEY_NEW_MARK, "");
        PreferenceUtils.putString(context, KEY_NEW_MARK, list.replace("" + mark, ""));
    }

    /**
     * mItemMap is built before mSelectCard is assigned. Building the map reads no card, and all
     * hide checks happen later in getItemInfo.
     */
    public HomeGridManager(Context context, MCard selectcard) {
        mContext = context;
        mItemMap = getItemMap();
        mSelectCard = selectcard;
    }

    /**
     * Returns STAET_SELECT when the mark's digits appear anywhere in the saved selection string,
     * or in the card's default list if none is saved. An empty string means nothing is selected.
     * The match is by substring, so with "500;501;" stored, mark 50 also counts as selected.
     */
    public int getSelectState(Context context, int mark) {
        String saveMap = PreferenceUtils.getString(context, getSelectMarkKey(), getDefaultList());
        if (saveMap == null || saveMap.equals("")) {
            return STATE_NO_SELECT;
        }
        if (saveMap.indexOf("" + mark) != -1) {
            return STAET_SELECT;
        }
        return STATE_NO_SELECT;
    }

    /**
     * Both branches run the same steps, only reached under different card checks. With
     * NEW_ITEM_LIST empty, split yields one empty token, the loop skips it, and the method returns
     * false.
     */
    public boolean hasNewStateItem(Context context) {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (EcardListHelper.isDatangHeNan(card)) {
            String list = PreferenceUtils.getString(context, KEY_NEW_MARK, NEW_ITEM_LIST);
            String[] newList = NEW_ITEM_LIST.split(SPLIT_CHAR);
            for (int i = 0; i < newList.length; i++) {
                String string = newList[i];
                // The emptiness test and the lookup below use the first token, while the contains
                // check uses the current one.
                if (TextUtils.isEmpty(newList[0])) {
                    continue;
                }
                ItemInfo itemInfo = getItemInfo(Integer.parseInt(newList[0]));
                if (list.contains("" + string) && itemInfo != null) {
                    return true;
                }
            }
        } else {
            String list = PreferenceUtils.getString(context, KEY_NEW_MARK, NEW_ITEM_LIST);
            String[] newList = NEW_ITEM_LIST.split(SPLIT_CHAR);
            for (int i = 0; i < newList.length; i++) {
                String string = newList[i];
                if (TextUtils.isEmpty(newList[0])) {
                    continue;
                }
                ItemInfo itemInfo = getItemInfo(Integer.parseInt(newList[0]));
                if (list.contains("" + string) && itemInfo != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the marks in list order, each followed by ";", for example 500 and 200 give
     * "500;200;". String.split later drops the trailing empty token. A null list leaves the stored
     * value unchanged.
     */
    public void savaMainList(ArrayList<ItemInfo> list) {
        StringBuilder sbuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                sbuilder.append(list.get(i).mark);
                sbuilder.append(";");
            }
            PreferenceUtils.putString(mContext, getSelectMarkKey(), sbuilder.toString());
        }
    }

    /**
     * The XKCR check runs first, so a card that matches it is never tested against the Datang or
     * Pacific Shanghai rules.
     */
    private String getSelectMarkKey() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
            return KEY_SELECT_MARK_XKCR;
        } else if (EcardListHelper.isDatangHeNan(card)) {
            return KEY_SELECT_MARK_DATANG;
        } else if (EcardListHelper.isPacificShanghai(card)) {
            return KEY_SELECT_MARK_SHFM;
        } else {
            return KEY_SELECT_MARK;
        }
    }

    /**
     * GROUP_MINE gets the user's ordered grid. Every other group gets its fixed mark array,
     * filtered through the same visibility rules.
     */
    public ArrayList<ItemInfo> getGroupList(MenuGroup group) {
        if (group == MenuGroup.GROUP_MINE) {
            return getOrderList();
        }
        return getItemInfoList(group.getGroups());
    }

    /**
     * Walks the mark array in order and keeps only entries that pass the per-mark switches below
     * and the hide check in getItemInfo. Any exception stops the walk, and the entries collected
     * so far are still returned.
     */
    private ArrayList<ItemInfo> getItemInfoList(int groups[]) {
        ArrayList<ItemInfo> newList = new ArrayList<>();
        try {
            for (int group : groups) {
                // Mark 400 is dropped for LianDai cards and whenever photo claims are not allowed.
                if ((group == 400) && (EcardListHelper.getInstance().isLianDaiCard() ||
                        !EcardListHelper.getInstance().isAllowPhotoClaim())) {
                    continue;
                }

                if (group == 310 && !CustomerConfig.showYGYY()) {
                    continue;
                }
                if (group == 312 && !CustomerConfig.showJFDDD()) {
                    continue;
                }
                // Mark 314 is shown when showKQJK is true. Otherwise it is shown only if
                // replaceKQJK is true and the default card does not hide "kqjk".
                if(group == 314 && !CustomerConfig.showKQJK()) {
                    //替换了口腔健康,并且没有隐藏口腔健康(代表当前地区有口腔健康项目，走口腔健康逻辑)
                    if(!(CustomerConfig.replaceKQJK() &&
                            !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance()
                                    .getDefaultCard(), "kqjk"))) {
                        continue;
                    }
                }
                ItemInfo itemInfo = getItemInfo(group);
                if (itemInfo != null) {
                    newList.add(itemInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newList;
    }

    // 体重、血压、血糖、尿酸管理项
    public ArrayList<ItemInfo> getJinYaosiItemList() {
        // Marks 500 to 503 only. 504 shares group five in the catalogue but is left out here.
        int groups[] = {500, 501, 502, 503};
        return getItemInfoList(groups);
    }

    /**
     * Returns null for unknown marks and for entries whose pinyin CustomerConfig hides for
     * mSelectCard. Otherwise it refreshes the shared instance's state from getSelectState and
     * returns it.
     */
    private ItemInfo getItemInfo(int group) {
        if (mItemMap.containsKey(group) &&
                !CustomerConfig.needHideAppFunction(mSelectCard,
                        mItemMap.get(group).pinyin)) {
            // 只有在生效区域才进行显示
            if (TextUtils.equals(mItemMap.get(group).pinyin, "sysm")) {
                // The "sysm" entry needs two extra conditions: MainAppLike.showSysm() and the
                // stored "select_city_is_o2o" flag, which defaults to false. If either fails it
                // falls through to null.
                if (MainAppLike.showSysm() &&
                        PreferenceUtils.getBoolean(MainAppLike.getContext(),
                                "select_city_is_o2o", false)) {
                    return mItemMap.get(group).setState(getSelectState(mContext, group));
                }
            } else {
                return mItemMap.get(group).setState(getSelectState(mContext, group));
            }
        }
        return null;
    }

    /**
     * Linear scan by pinyin that returns the first match in HashMap iteration order. 503 and 504
     * both carry "nsgl", so which of them a lookup of "nsgl" returns depends on that order. Unlike
     * the lookup by mark, this one applies no hide check and does not refresh the state.
     */
    private ItemInfo getItemInfo(String pinyin) {
        for (Map.Entry<Integer, ItemInfo> item : mItemMap.entrySet()) {
            if (TextUtils.equals(item.getValue().pinyin, pinyin)) {
                return item.getValue();
            }
        }
        return null;
    }

    /**
     * Fills the catalogue: marks 100 to 111 in group one, 200 to 207 in group two, 300 to 314 in
     * group three, 400 to 404 in group four, 500 to 504 in group five, and 600 to 602 in group
     * six. Each put is keyed by info.mark, so a repeated mark would silently replace the earlier
     * entry.
     */
    private HashMap<Integer, ItemInfo> getItemMap() {
        MenuGroup sectionOne = MenuGroup.GROUP_ONE;
        MenuGroup sectionTwo = MenuGroup.GROUP_TWO;
        MenuGroup sectionThree = MenuGroup.GROUP_THREE;
        MenuGroup sectionFour = MenuGroup.GROUP_FOUR;
        MenuGroup sectionFive = MenuGroup.GROUP_FIVE;
        MenuGroup sectionSix = MenuGroup.GROUP_SIX;
        HashMap<Integer, ItemInfo> rawList = new HashMap<>();
        ItemInfo info;
        //--------------------------第一组健康检测开始
        // 体重监测
        info = new ItemInfo(100, "体重监测", R.drawable.home_icon_tz, sectionOne.getGroupId(), STAET_SELECT);
        info.setPinyin("tzjc");
        rawList.put(info.mark, info);

        // 血糖检测
        info = new ItemInfo(101, "血糖监测", R.drawable.home_icon_xt, sectionOne.getGroupId(), STAET_SELECT);
        info.setPinyin("xtjc");
        rawList.put(info.mark, info);

        // 血压检测
        info = new ItemInfo(102, "血压监测", R.drawable.home_icon_xy, sectionOne.getGroupId(), STAET_SELECT);
        info.setPinyin("xyjc");
        rawList.put(info.mark, info);

        // 健康设备
        info = new ItemInfo(103, "健康设备", R.drawable.home_icon_jk, sectionOne.getGroupId(), STAET_SELECT);
        info.setPinyin("jksb");
        rawList.put(info.mark, info);
        //尿酸监测
        info = new ItemInfo(104, "尿酸监测", R.drawable.home_icon_ns, sectionOne.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("nsjc");
        rawList.put(info.mark, info);

        //运动管理
        info = new ItemInfo(105, "运动管理", R.drawable.home_icon_yd, sectionOne.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("ydgl");
        rawList.put(info.mark, info);

        // 胎心监测
        info = new ItemInfo(107, "胎心监测", R.drawable.home_icon_taixin, sectionOne.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("txjc");
        rawList.put(info.mark, info);

        //血氧监测
        info = new ItemInfo(109, "血氧监测", R.drawable.home_icon_xueyangjiance, sectionOne.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("xueyangjc");
        rawList.put(info.mark, info);

        //睡眠监测
        info = new ItemInfo(110, "睡眠监测", R.drawable.home_icon_smjc, sectionOne.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("smjc");
        rawList.put(info.mark, info);

        //送药上门
        info = new ItemInfo(111, "送药上门", R.drawable.home_icon_sysm, sectionOne.getGroupId(),
                STATE_NO_SELECT);
        info.setPinyin("sysm");
        rawList.put(info.mark, info);
        //-----------------------第一组完毕
        //-----------------------第2组开始
        // 家庭医生
        info = new ItemInfo(200, "家庭医生", R.drawable.home_icon_jt, sectionTwo.getGroupId(), STAET_SELECT);
        info.setPinyin("jtys");
        rawList.put(info.mark, info);

        // 疾病查询
        info = new ItemInfo(202, "疾病查询", R.drawable.home_icon_cx, sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jbcx");
        rawList.put(info.mark, info);

        // 用药助手
        info = new ItemInfo(203, "用药助手", R.drawable.home_icon_yy, sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("yyzs");
        rawList.put(info.mark, info);

        //健身教练
        info = new ItemInfo(204, "健身教练", R.drawable.home_icon_jsjl, sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jsjl");
        rawList.put(info.mark, info);

        //心理咨询
        info = new ItemInfo(205, "心理咨询", R.drawable.home_icon_psychologicalcounseling,
                sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("xlzx");
        rawList.put(info.mark, info);

        //健康评测
        info = new ItemInfo(206, "健康评测", R.drawable.home_icon_wenquan, sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jkwj");
        rawList.put(info.mark, info);

        //健康档案
        info = new ItemInfo(207, "健康档案", R.drawable.home_icon_jiankangdangan, sectionTwo.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jkda");
        rawList.put(info.mark, info);

        //-----------------------第2组完毕
        //-----------------------第3组开始

        // 网上药房
        info = new ItemInfo(300, "网上药房", getWsyfRes(), sectionThree.getGroupId(), STAET_SELECT);
        info.setPinyin("wsyf");
        rawList.put(info.mark, info);
        // 好药到家
        info = new ItemInfo(301, "好药到家", R.drawable.home_icon_sy, sectionThree.getGroupId(), STAET_SELECT);
        info.setPinyin("hydj");
        rawList.put(info.mark, info);

        // 尊享服务
        info = new ItemInfo(302, "尊享服务", R.drawable.home_icon_enjoyservice, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("zxfw");
        rawList.put(info.mark, info);

        // 用药提醒
        info = new ItemInfo(303, "用药提醒", R.drawable.home_icon_tx, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("yytx");
        rawList.put(info.mark, info);

        // 在线挂号
        info = new ItemInfo(305, "在线挂号", R.drawable.home_icon_gh, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("zxgh");
        rawList.put(info.mark, info);

        //急救手册
        info = new ItemInfo(306, "急救手册", R.drawable.home_icon_jjsc, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jjsc");
        rawList.put(info.mark, info);

        //能省就省
        info = new ItemInfo(307, "能省就省", R.drawable.home_icon_nsjs, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("nsjs");
        rawList.put(info.mark, info);

        //积分商城
        info = new ItemInfo(308, "积分商城", R.drawable.home_icon_jfsc, sectionThree.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("jfsc");
        rawList.put(info.mark, info);

       //健康头条
       info = new ItemInfo(309, "健康头条", R.drawable.home_icon_hotline, sectionThree.getGroupId(), STATE_NO_SELECT);
       info.setPinyin("jktt");
       rawList.put(info.mark, info);

       //约个牙医
    	info = new ItemInfo(310, "约个牙医", R.drawable.home_icon_yuegeyayi, sectionThree.getGroupId(), STATE_NO_SELECT);
    	info.setPinyin("yygy");
    	rawList.put(info.mark, info);

       //叮当快药
    	info = new ItemInfo(311, "叮当快药", R.drawable.home_icon_dingdangkuaiyao, sectionThree.getGroupId(), STATE_NO_SELECT);
    	info.setPinyin("ddky");
    	rawList.put(info.mark, info);

       // 积分兑兑兑
       info = new ItemInfo(312, "积分兑兑兑", R.drawable.home_icon_jfsc, sectionThree.getGroupId(), STATE_NO_SELECT);
       info.setPinyin("jfddd");
       rawList.put(info.mark, info);
       // 医疗服务
       info = new ItemInfo(313, "医疗服务", R.drawable.home_icon_yiliaofuwu, sectionThree.getGroupId(), STATE_NO_SELECT);
       info.setPinyin("ylfw");
       rawList.put(info.mark, info);
       // 口腔健康
       info = new ItemInfo(314, "口腔健康", R.drawable.home_icon_oral_cavity, sectionThree.getGroupId(), STATE_NO_SELECT);
       info.setPinyin("kqjk");
       rawList.put(info.mark, info);
        //---------------------第三组完毕
        //---------------------第四组开始

        // 拍照理赔
        info = new ItemInfo(400, "拍照理赔", R.drawable.home_icon_lp, sectionFour.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("pzlp");
        rawList.put(info.mark, info);

        //  预约体检
        info = new ItemInfo(403, "预约体检", R.drawable.home_icon_yytj, sectionFour.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("yytj");
        rawList.put(info.mark, info);

        //合作医院
        info = new ItemInfo(401, "合作医院", R.drawable.home_icon_hzyy, sectionFour.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("hzyy");
        rawList.put(info.mark, info);

       //牙科诊疗
       info = new ItemInfo(402, "牙科诊疗", R.drawable.home_icon_yk, sectionFour.getGroupId(), STATE_NO_SELECT);
       info.setPinyin("ykzl");
       rawList.put(info.mark, info);

        //  附近网点
        info = new ItemInfo(404, "附近网点", R.drawable.home_icon_fjwd, sectionFour.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("fjwd");
        rawList.put(info.mark, info);

        //---------------------第四组完毕

        //---------------------第五组开始

        //体重管理
        info = new ItemInfo(500, "体重管理", R.drawable.tizhongjiance, sectionFive.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("tzgl");
        rawList.put(info.mark, info);

        //血压管理
        info = new ItemInfo(501, "血压管理", R.drawable.xueyajiance, sectionFive.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("xygl");
        rawList.put(info.mark, info);

        //血糖管理
        info = new ItemInfo(502, "血糖管理", R.drawable.xuetangjiance, sectionFive.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("xtgl");
        rawList.put(info.mark, info);

        //尿酸管理
        info = new ItemInfo(503, "尿酸管理", R.drawable.niaosuanjiance, sectionFive.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("nsgl");
        rawList.put(info.mark, info);

        //血液三项
        info = new ItemInfo(504, "血液三项", R.drawable.home_icon_xueye, sectionFive.getGroupId(), STATE_NO_SELECT);
        // Same pinyin as 503, so hide rules and lookups by name treat the two entries alike.
        info.setPinyin("nsgl");
        rawList.put(info.mark, info);

        //---------------------第五组完毕

        //---------------------第六组开始

        //二次诊疗
        info = new ItemInfo(600, "二次诊疗", R.drawable.home_icon_eczl, sectionSix.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("eczl");
        rawList.put(info.mark, info);

        //癌症治疗
        info = new ItemInfo(601, "癌症治疗", R.drawable.home_icon_azzl, sectionSix.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("azzl");
        rawList.put(info.mark, info);

        //国际医疗
        info = new ItemInfo(602, "国际医疗", R.drawable.home_icon_gjyl, sectionSix.getGroupId(), STATE_NO_SELECT);
        info.setPinyin("gjyl");
        rawList.put(info.mark, info);

        //---------------------第六组完毕
        return rawList;
    }

    // 双十一期间使用活动图标
    private static int getWsyfRes() {
        if (TimeUtil.isDouble11()) {
            return R.drawable.home_icon_lbwsyf11;
        } else {
            return R.drawable.home_icon_yf;
        }
    }

    /**
     * Resolves the ordered "mine" grid from the per-card stored string. Anything after the pinyin
     * default branch must parse as integers separated by ";".
     */
    private ArrayList<ItemInfo> getOrderList() {
        //这里只需要显示用户保存的，如果用户没有保存，则显示默认的数据
        ArrayList<ItemInfo> list = new ArrayList<>();
        // An empty stored value means the user never saved an order, while "removeAll" means they
        // saved an empty one. The two cases are handled differently below.
        String saveMap = PreferenceUtils.getString(mContext, getHomeGridMineKey(), "");
        if (TextUtils.isEmpty(saveMap)) {
            // The configured default is a pinyin list. It is returned directly, without the 308
            // and 501 substitutions or the rewrite applied to numeric strings.
            List<String> defaultList = CustomerConfig.getHomeDefaultList(mSelectCard);
            if (defaultList != null) {
                // Removes "pzlp" from the list CustomerConfig returned, changing that list in
                // place.
                if (defaultList.contains("pzlp") && !EcardListHelper.getInstance().isAllowPhotoClaim()) {
                    defaultList.remove("pzlp");
                }
                for (String pinyin : defaultList
                     ) {
                    ItemInfo itemInfo = getItemInfo(pinyin);
                    if (itemInfo != null) {
                        list.add(itemInfo);
                    }
                }
                return list;
            } else {
                // With no configured list, the card's built-in numeric default goes through the
                // same path as a saved string.
                saveMap = getDefaultList();
            }
        }
        // The rewritten string is also stored, and the one-time flag is cleared inside
        // handleHubanguowang.
        saveMap = handleHubanguowang(saveMap);
        // "removeAll" is the marker written by saveOrderList for an empty grid, so the user sees
        // no items rather than the defaults.
        if (TextUtils.isEmpty(saveMap) || TextUtils.equals("removeAll", saveMap)) {
            return list;
        }
        try {
            // String.split drops trailing empty tokens, so a trailing ";" is harmless. A
            // non-numeric token throws, the exception is swallowed, and only the items before it
            // are kept. For example "500;x;200" yields just 500.
            String[] ids = saveMap.split(";");
            for (String id : ids) {
                int group = Integer.parseInt(id);
                // Stored 308 is shown as 312 while showJFDDD is on. The stored string keeps 308,
                // so turning the switch off restores it.
                if (group == 308 && CustomerConfig.showJFDDD()) {
                    group = 312;
                }
                //有口腔健康项目时，将501替换为口腔健康
                if(group == 501 && (CustomerConfig.replaceKQJK() || CustomerConfig.showKQJK())) {
                    //需要替换口腔健康并且还展示口腔健康时才进行替换
                    if(!CustomerConfig.needHideAppFunction(EcardListHelper.getInstance()
                            .getDefaultCard(), "kqjk")) {
                        // Example: with replaceKQJK true and "kqjk" not hidden for the default
                        // card, "500;501;111" resolves to marks 500, 314 and 111.
                        group = 314;
                    }
                }
                ItemInfo itemInfo = getItemInfo(group);
                if (itemInfo != null) {
                    list.add(itemInfo);
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    //首次检查时将300替换为306
    private String handleHubanguowang(String saveMap) {
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (!EcardListHelper.isHunanGuowang2(mCard)) {
            return saveMap;
        }
        // Read before the empty check, but only changed after a rewrite, so an empty string leaves
        // the flag untouched.
        boolean firstCheck = PreferenceUtils.getBoolean(mContext, "first_check_laobai", true);
        if (TextUtils.isEmpty(saveMap)) {
            return saveMap;
        }
        if (firstCheck && saveMap.contains("300")) {
            saveMap = saveMap.replace("300", "306");
            PreferenceUtils.putString(mContext, getHomeGridMineKey(), saveMap);
            PreferenceUtils.putBoolean(mContext, "first_check_laobai", false);
        }
        return saveMap;
    }

    /**
     * Joins marks with ";" and no trailing separator, for example 500 then 200 gives "500;200". A
     * null or empty list stores "removeAll" instead of an empty string, because an empty value
     * would make getOrderList fall back to the defaults.
     */
    public void saveOrderList(ArrayList<ItemInfo> list) {
        if (list != null && list.size() != 0) {
            int size = list.size();
            StringBuilder builder = null;
            for (int i = 0; i < size; i++) {
                if (builder == null) {
                    builder = new StringBuilder("" + list.get(i).mark);
                } else {
                    builder.append(";");
                    builder.append(list.get(i).mark);
                }
            }
            PreferenceUtils.putString(mContext, getHomeGridMineKey(), builder.toString());
        } else {
            //将需要持久化一个标识给SP，代表它不要展示任何数据
            PreferenceUtils.putString(mContext, getHomeGridMineKey(), "removeAll");
        }
    }

    /**
     * Unlike getSelectMarkKey there is no separate key for Pacific Shanghai cards, so they share
     * HOME_GRID_MINE with all other card kinds.
     */
    private String getHomeGridMineKey() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
            return HOME_GRID_MINE_XKCR;
        } else if (EcardListHelper.isDatangHeNan(card)) {
            return HOME_GRID_MINE_DATANG;
        } else {
            return HOME_GRID_MINE;
        }
    }

    /**
     * A missing default card is checked first. After that, Datang HeNan is tested before XKCR, the
     * reverse of the order used by the two key getters.
     */
    private String getDefaultList() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card == null) {
            return DEFAULT_LIST_NO_CARD;
        }

        if (EcardListHelper.isDatangHeNan(card)) {
            return DEFAULT_LIST_DATANG;
        } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
            return DEFAULT_LIST_XKCR;
        } else if (EcardListHelper.getInstance().isShanghaiFM()) {
            return DEFAULT_LIST_SHFM;
        } else if (EcardListHelper.isHunanGuowang2(card)) {
            return DEFAULT_LIST_HUNAN;
        } else {
            return DEFAULT_LIST;
        }
    }

    //---------------------更新元素状态---------------------
    public ArrayList<ItemInfo> updateItemStateAdd(ItemInfo info, ArrayList<ItemInfo> listTemp) {
        if (info == null || listTemp == null)
            return null;
        for (int i = 0; i < listTemp.size(); i++) {
            if (info.mark == listTemp.get(i).mark) {
                listTemp.get(i).state = STATE_NO_SELECT;
                break;
            }
        }
        return listTemp;
    }

    /**
     * Same search as updateItemStateAdd, but it marks the first match STAET_SELECT. Nothing is
     * persisted until the caller saves the list.
     */
    public ArrayList<ItemInfo> updateItemStateCheck(ItemInfo info, ArrayList<ItemInfo> listTemp) {
        if (info == null || listTemp == null)
            return null;
        for (int i = 0; i < listTemp.size(); i++) {
            if (info.mark == listTemp.get(i).mark) {
                listTemp.get(i).state = STAET_SELECT;
                break;
            }
        }
        return listTemp;
    }

    /**
     * String keys for home and "mine" page features outside the grid catalogue. None of them is
     * read by this class's own methods.
     */
    public static final String SYGG = "sygg";// 首页公告
    public static final String SYFWH = "syfwh";// 首页服务
    public static final String XZLPFWH = "xzlpfwh";// 新增理赔服务号
    public static final String LPFWHSZ = "lpfwhsz";// 理赔服务号设置
    public static final String MINE_AD = "mine_ad";//我的服务模块下的广告
    public static final String TOP_AD = "topad";//首页头部广告
    public static final String SMZP = "smzp";
    public static final String YETX = "yetx";//余额提醒
    public static final String JRXX = "jrxx";//金融信息
    public static final String KYXQ = "kyxq";
    public static final String BBDJ = "bbdj";//报备登记
    public static final String ZXKF = "zxkf";//在线客服
    public static final String WDBD = "wdbd";//我的保单
    public static final String WDBYK = "wdbyk";//我的副卡
    public static final String WDFSK = "wdfsk";//我的附属卡
    public static final String RECOMMEND_PINYIN = "wntj";
    public static final String CZJL = "czjl";//充值记录
    public static final String FZFLPJL = "fzflpjl";//非直付理赔记录
    public static final String ZFLPJL = "zflpjl";//直付理赔记录
    public static final String WDBXZBGG = "wdbxzbgg";
    public static final String WDBXKH = "wdbxkh";
    public static final String XFJL = "xfjl";//消费记录
    public static final String JJBJL = "jjbjl";//加减保记录
    public static final String JFSC = "jfsc";//积分商城
    public static final String WSYF = "wsyf";//网上药房
    public static final String NSJS = "nsjs";//能省就省
    public static final String ZSFW_AGTNAME = "zsfw_agtname";
    public static final String LDBBXR = "ldbbxr";//连带被保险人
    public static final String TPA_YX_CX = "tpa_yx_cx";
    public static final String TPA_LP_SMS = "tpa_lp_sms";
    public static final String WJRTK = "wjrtk";
    public static final String TPA_LP_CX = "tpa_lp_cx";
    public static final String PZ_LP_CX = "pz_lp_cx";
    public static final String GDRBFCXLP = "gdrbfcxlp";//非车险理赔
    public static final String BZSM = "bzsm";
    public static final String JKZX = "jkzx";
    public static final String JTQ = "jtq";
    public static final String JTYS = "jtys";//家庭医生
    public static final String SYSM = "sysm";//送药上门
    public static final String WDJR = "home_wdjr";

    /**
     * Display labels paired with several of the keys above.
     */
    public static final String INSURANCE_CZJL = "充值记录";
    public static final String INSURANCE_FZFLPJL = "非直付理赔记录";
    public static final String INSURANCE_GDRBFCXLP = "示例保险非车险理赔";
    public static final String INSURANCE_JJBJL = "加减保记录";
    public static final String INSURANCE_LDBBXR = "连带被保险人";
    public static final String INSURANCE_LPFWHSZ = "服务号设置";
    public static final String INSURANCE_WDBD = "我的保单";
    public static final String INSURANCE_WDBYK = "我的副卡";
    public static final String INSURANCE_WDFSK = "我的附属卡";
    public static final String INSURANCE_XFJL = "消费记录";
    public static final String INSURANCE_XZLPFWH = "新增服务号";
    public static final String INSURANCE_ZFLPJL = "直付理赔记录";


}
