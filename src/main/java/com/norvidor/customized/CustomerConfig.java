/*
 * Answers per-card customisation questions for the UI. Most methods parse the card's other_attrs
 * JSON string afresh on each call and read one key from it. needHideAppFunction combines fixed key
 * lists with the card's comma-separated hide_apps string. The rest branch on card-type predicates
 * from EcardListHelper. Some methods take a card; others read the current default card from the
 * EcardListHelper singleton, so their answers follow whichever card is default at call time. The
 * class keeps no mutable state, and a missing card, empty attributes or a parse failure fall back
 * to a fixed value such as false, 0, "", null or a default label.
 */
package com.norvidor.customized;

import android.content.Context;
import android.text.TextUtils;

import com.welveto.utils.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.entity.HideAttribute;
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem;
import com.norvidor.xingye.R;
import com.norvidor.xingye.entity.AddFamilyNotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.MCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户化配置项
 */
public class CustomerConfig {
    /**
     * Public key strings for callers; none of the methods below reads them. Each value is its
     * constant's name in lower case.
     */
    public static final String INSURANCE_MONEY_KEY_BALANCE = "insurance_money_key_balance";
    public static final String INSURANCE_MONEY_KEY_SUPPLEMENT = "insurance_money_key_supplement";
    public static final String INSURANCE_MONEY_KEY_FROZEN = "insurance_money_key_frozen";

    /**
     * Applies isCustomizationCard to the current default card, so the result changes when the
     * default card changes.
     */
    public static boolean needCustomization() {
        return isCustomizationCard(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * True only when is_custom is present and equals 1; a null card or a null is_custom gives
     * false, and so does any other number.
     */
    public static boolean isCustomizationCard(MCard card) {
        return card != null && card.getIs_custom() != null && card.getIs_custom().intValue() == 1;
    }

    /**
     * Has no rule of its own and follows needCustomization exactly.
     */
    public static boolean needShowSpecialServicePage() {
        return CustomerConfig.needCustomization();
    }

    public static boolean needShowCopyRight() {
        return !CustomerConfig.needCustomization();
    }

    /**
     * 扫码直赔处理 全都是扫码直赔
     */
    public static String getSMZPText() {
        // Returns a fixed label whatever the card.
        return "扫码直赔";
    }

    /**
     * 读取 photo_claim_bank_18 配置
     */
    public static boolean useAccidentInfo(MCard card) {
        // An absent key or a non-boolean value reads as false through optBoolean. Malformed
        // attributes also give false, through the catch.
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                return  new JSONObject(card.getOther_attrs()).optBoolean("photo_claim_bank_18");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    /**
     * 健康云附近网点
     */
    public static String getFJWDText() {
        // Only the card-type check decides between the two labels; other_attrs is not consulted.
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (EcardListHelper.isDingHe(card)) {
            return "附近药房";
        } else {
            return "附近网点";
        }
    }

    public static boolean needShowClaimAccount(MCard card) {
        // Only null is rejected up front, so an empty other_attrs reaches the JSONObject
        // constructor, throws, and is caught below as false.
        if(card == null || null == card.getOther_attrs())
            return false;
        try {
            // getInt throws when input_bankaccount is missing or not numeric; the broad catch
            // turns that into false, so only an explicit 1 shows the account.
            return new JSONObject(card.getOther_attrs()).getInt("input_bankaccount") == 1;
        }catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否需要补充额外信息
     */
    public static boolean needExtraInfo(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // optBoolean yields false for an absent or non-boolean need_extra_info, so extra
                // info is requested only when it is explicitly true.
                return new JSONObject(card.getOther_attrs()).optBoolean("need_extra_info");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static boolean zzlpFamilyEditable(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // The default is inverted: editing is allowed unless zzlp_family_uneditable is
                // explicitly true, and a missing card or bad JSON also yields true.
                return !new JSONObject(card.getOther_attrs()).optBoolean("zzlp_family_uneditable", false);
            } catch (JSONException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * 是否需要在首页显示拍照理赔
     */
    public static boolean needShowPhotoClaimInHome() {
        // Has no rule of its own and follows needCustomization exactly.
        return CustomerConfig.needCustomization();
    }

    public static boolean isYinLian(MCard card) {
        if (null == card || TextUtils.isEmpty(card.getOther_attrs())) {
            return false;
        }
        try {
            // optString gives "" for a missing custom_type, which never equals the label, so
            // absent config reads as false.
            return TextUtils.equals(new JSONObject(card.getOther_attrs()).optString("custom_type"), "银联");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int needShowApplyMoney(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns the raw need_apply_money integer for callers to interpret, with 0 when
                // the card, the attributes or the key are absent.
                return new JSONObject(card.getOther_attrs()).optInt("need_apply_money", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 是否显示四项余额
     */
    public static boolean showFourBalance(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // yd_show_four_balance must be a boolean true; any parse failure drops to the
                // false below.
                return new JSONObject(card.getOther_attrs()).optBoolean("yd_show_four_balance");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否需要显示是否显示两年账户余额
     */
    public static boolean showTwoYearBalance(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Unlike the boolean flags nearby, yd_show_two_year_balance is an integer flag,
                // and only the value 1 enables it.
                return new JSONObject(card.getOther_attrs()).optInt("yd_show_two_year_balance", 0) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getLpfwhszTitle(MCard card) {
        // Picks the title from the card type alone; every card that is not the one bank gets the
        // generic label.
        return EcardListHelper.isHuaxiaBank(card) ? "自助理赔信息" : "服务号设置";
    }

    public static boolean needHideUpdateLpfwhsz(MCard card) {
        // Shares its condition with getLpfwhszTitle, so the hidden update entry and the alternate
        // title always go together.
        return EcardListHelper.isHuaxiaBank(card);
    }

    public static String getUploadImagHint(Context context, MCard card) {
        // Tips configured on the card outrank every built-in hint, so the chain below runs only
        // when getPhotoClaimTips returns "".
        String photoClaimTips = getPhotoClaimTips(card);
        if (!TextUtils.isEmpty(photoClaimTips)) {
            return photoClaimTips;
        }
        // The chain runs in order and the first match wins. The first test reads singleton state
        // rather than the card, and the later ones require a non-null card.
        if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
            return context.getResources().getString(R.string.claims_uploadimage_guotaijunan_unit_hint);
        } else if (card != null && (card.getUnitId().intValue() == 1310 || card.getUnitId().intValue() == 1403)) {
            return context.getResources().getString(R.string.claims_uploadimage_shenhua_hint);
        } else if (card != null && EcardListHelper.isSpaceEightHospitalUnitId(card)) {
            return context.getResources().getString(R.string.claims_uploadimage_hangtianbayuan_hint);
        } else if (card != null && EcardListHelper.isPacificShanghai(card)) {
            return context.getResources().getString(R.string.claims_uploadimage_tpybx_sh_hint);
        } else if (card != null && EcardListHelper.isHuaxiaBank(card)) {
            return context.getResources().getString(R.string.claims_uploadimage_huaxia_unit_hint);
        } else {
            // This is the generic hint for any card that matched none of the cases above,
            // including a null card.
            return context.getResources().getString(R.string.claims_uploadimage_hint);
        }

    }

    public static boolean isAmountHide(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // The value is compared as a string, so both a JSON 1 and a JSON "1" hide the
                // amount; true or 2 do not.
                return "1".equals(new JSONObject(card.getOther_attrs()).optString("amount_hide"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getSelectAccidentPersonType(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns the raw select_accident_person integer, defaulting to 0, for callers to
                // interpret.
                return new JSONObject(card.getOther_attrs()).optInt("select_accident_person", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getShowLdbbxrType(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns the raw show_ldbbxr_type integer, defaulting to 0.
                return new JSONObject(card.getOther_attrs()).optInt("show_ldbbxr_type", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isUnallowEditLdbbxr(MCard card) {
        if (card != null) {
            try {
                // All three conditions must hold: attributes present, unallow_edit_ldbbxr equal to
                // "1" as a string, and a card that is not HuiZhou. The && order keeps the JSON
                // parse from running on empty attributes.
                return !TextUtils.isEmpty(card.getOther_attrs())
                        && TextUtils.equals("1", new JSONObject(card.getOther_attrs()).optString("unallow_edit_ldbbxr"))
                        && !EcardListHelper.isHuiZhou(card);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static ArrayList<String> getBankList(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(card.getOther_attrs());
                // The bank list is read only when photo_claim_bank_select is true. Otherwise the
                // method returns null even if bank_list is configured.
                if (jsonObject.optBoolean("photo_claim_bank_select", false)) {
                    String bank_list = jsonObject.optString("bank_list");
                    if (!TextUtils.isEmpty(bank_list)) {
                        // Entries are split on commas and kept untrimmed. String.split drops
                        // trailing empty parts, so "A,B," yields [A, B], while "A,,B" keeps an
                        // empty middle entry.
                        String[] split = bank_list.split(",");
                        if (split != null && split.length > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            return list;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, means no selectable banks; callers must handle null.
        return null;
    }


    /**
     * 授权签名配置，未配置时为 -2
     */
    public static int getPhotoClaimSignature() {
        // Reads from the default card rather than taking a parameter. -2 comes back for no card,
        // no attributes, a missing key or malformed JSON, so callers cannot tell these cases
        // apart.
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                return new JSONObject(card.getOther_attrs()).optInt("photo_claim_signature", -2);
            } catch (JSONException e) {
                e.printStackTrace();
                return -2;
            }
        }
        return -2;
    }


    public static String getFzflpH5Title(MCard card){
        // The bank check runs before the bus-group check, so a card that met both would get the
        // bank title.
        if(EcardListHelper.isHuaxiaBank(card)){
            return "票据理赔记录";
        }else if (EcardListHelper.isBusGroup(card)){
            return "理赔查询";
        }
        return "非直付理赔记录";

    }

    /**
     * Builds a query-string fragment from three hide keys. Example: with tpa_lp_cx and tpa_lp_sms
     * hidden and tpa_yx_cx shown, the result is "&Hlp=1&Hyx=2".
     */
    public static String getTpaLpxc(MCard card) {
        StringBuilder builder = new StringBuilder();
        // Hlp is always present, 1 when tpa_lp_cx is hidden and 2 when it is shown.
        if (needHideAppFunction(card, "tpa_lp_cx")) {
            builder.append("&Hlp=1");
        } else {
            builder.append("&Hlp=2");
        }
        // The both-hidden case must be tested first, because the two single cases below would
        // otherwise catch it. When neither is hidden, no Hyx parameter is appended.
        if (needHideAppFunction(card, "tpa_yx_cx") && needHideAppFunction(card, "tpa_lp_sms")) {
            builder.append("&Hyx=3");
        } else if (needHideAppFunction(card, "tpa_yx_cx")) {
            builder.append("&Hyx=1");
        } else if (needHideAppFunction(card, "tpa_lp_sms")) {
            builder.append("&Hyx=2");
        }
        return builder.toString();
    }

    //健康卡和指定银行卡显示 充值记录 其他都是 加减保记录
    public static String getJiaNorviDorTitle(MCard card) {
        // Either card-type predicate is enough for the alternate title.
        if (EcardListHelper.getInstance().isJianboHealthCard(card) || EcardListHelper.isHuaxiaBank(card))
            return "充值记录";
        return "加减保记录";
    }

    public static String getCustomerServicePhoneNum(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // optString gives "" for a missing key, so callers see "" for both unconfigured
                // and unparseable attributes.
                return new JSONObject(card.getOther_attrs()).optString("customer_service_phone");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getExtraFunction(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns the extra_function value as a raw string; "" means not configured.
                return new JSONObject(card.getOther_attrs()).optString("extra_function");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean hasPhotoSource(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Tests only whether photo_source is present, so callers can tell an explicit 0
                // apart from the 0 that openGalleryCamera returns when the key is absent.
                return new JSONObject(card.getOther_attrs()).has("photo_source");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int openGalleryCamera(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // The result is meant to match one of the PhotoClaimSource constants. Absent
                // config gives 0, the same as DEFAULT.
                return new JSONObject(card.getOther_attrs()).optInt("photo_source", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Allowed values of the photo_source attribute read by openGalleryCamera.
     */
    public interface PhotoClaimSource {
        //默认的权限选择
        int DEFAULT = 0;
        //同时有相机和相册的情况
        int BOTH = 1;
        //只用相机
        int CAMERA = 2;
        //只用相册
        int ALBUM = 3;
    }


    /**
     * 保险公司名称
     */
    public static String getInsureCompanyName(MCard card) {
        // The configured customization_agtname overrides the card's company; the card's own value
        // is used only when the configured name is empty.
        String insure_company = "";
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                insure_company = new JSONObject(card.getOther_attrs()).optString("customization_agtname", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null card returns the empty default rather than touching getInsuranceCompany.
        return TextUtils.isEmpty(insure_company) && card != null ? card.getInsuranceCompany() : insure_company;
    }

    public static String getInsuranceMoneyKey(MCard card, String key) {
        String money_key = "";
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Reads any caller-supplied key as a string, with "" for a missing key; a null key
                // makes optString return the fallback.
                money_key = new JSONObject(card.getOther_attrs()).optString(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money_key;
    }

    public static String getInsuranceMoneyBalance(MCard card) {
        String balance = "";
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns "" when insurance_money_show_balance is unset; the two methods below
                // follow the same pattern for their own keys.
                balance = new JSONObject(card.getOther_attrs()).optString("insurance_money_show_balance", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return balance;
    }

    public static String getInsuranceMoneySupplement(MCard card) {
        String balance = "";
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                balance = new JSONObject(card.getOther_attrs()).optString("insurance_money_show_supplement", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return balance;
    }

    public static String getInsuranceMoneyFrozen(MCard card) {
        String balance = "";
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                balance = new JSONObject(card.getOther_attrs()).optString("insurance_money_show_frozen", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return balance;
    }

    public static String getInsuranceHouseKeeper(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // Returns "" both for a missing key and for malformed attributes.
                return new JSONObject(card.getOther_attrs()).optString("insurance_housekeeper");
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        return "";
    }

    public static HashMap<String, String> getInsuranceMenuName() {
        try {
            // Reads the default card, not a parameter.
            MCard cardItem = EcardListHelper.getInstance().getDefaultCard();
            if (cardItem != null && !TextUtils.isEmpty(cardItem.getOther_attrs())) {
                JSONObject jsonObject = new JSONObject(cardItem.getOther_attrs());
                // getString throws when insurance_menu_title is missing, and the catch below maps
                // that to null. The value must be a JSON string that itself holds an object of
                // string pairs, which Gson then decodes.
                String add_insurance_menu = jsonObject.getString("insurance_menu_title");
                return new Gson().fromJson(add_insurance_menu, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasInsuranceMenu() {
        try {
            MCard cardItem = EcardListHelper.getInstance().getDefaultCard();
            if (cardItem != null && !TextUtils.isEmpty(cardItem.getOther_attrs())) {
                // Uses the same key as getInsuranceMenuName, but only checks that it is present
                // and non-empty without decoding it.
                return !TextUtils.isEmpty(new JSONObject(cardItem.getOther_attrs()).getString("insurance_menu_title"));
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取金额隐藏配置
     */
    public static HideAttribute getHideAttribute() {
        MCard cardItem = EcardListHelper.getInstance().getDefaultCard();
        // A HideAttribute is always returned. The setters run only when the attributes parse, so
        // otherwise the caller gets the object's defaults.
        HideAttribute hideAttribute = new HideAttribute();
        if (cardItem != null && !TextUtils.isEmpty(cardItem.getOther_attrs())) {
            try {
                JSONObject jsonObject = new JSONObject(cardItem.getOther_attrs());
                // Each of the three hide flags defaults to 0 when its key is missing.
                hideAttribute.setAddition_money_hide(jsonObject.optInt("addition_money_hide", 0));
                hideAttribute.setAvailable_money_hide(jsonObject.optInt("available_money_hide", 0));
                hideAttribute.setFrozen_money_hide(jsonObject.optInt("frozen_money_hide", 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return hideAttribute;
    }

    public static String getPhotoClaimSubmitTip(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // The key is camel case, unlike most keys here; "" means no tip.
                return new JSONObject(card.getOther_attrs()).optString("photoClaimSubmitTip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 根据默认卡的配置获取自定义栏目名称
     */
    public static CustomerTabName getCustomerTabName() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        CustomerTabName customerTabName = null;
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // getString throws when tab_title_key is missing. The exception is swallowed
                // silently, so a missing key and a malformed value both yield null.
                customerTabName = JsonBuilder.fromJson(new JSONObject(card.getOther_attrs())
                        .getString("tab_title_key"), CustomerTabName.class);

            }
        } catch (JSONException e) {
        }
        return customerTabName;
    }

    public static String getSpecialPageTitle() {
        // A non-empty configured special_service_tab wins. Otherwise the card-type checks below
        // run in order and the first match gives the title.
        CustomerTabName customerTabName = getCustomerTabName();
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getSpecial_service_tab())) {
            return customerTabName.getSpecial_service_tab();
        } else {
            MCard cardItem = EcardListHelper.getInstance().getDefaultCard();
            // Only the first check reads the card directly; the two after it ask the singleton
            // about the default card.
            if (EcardListHelper.isBusGroup(cardItem)) {//保险服务
                return "保险服务";
            } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
                return "示例康养";
            } else if (EcardListHelper.getInstance().isDefaultCardByASC()) {
                return "示例公益";
            } else {
                return "专属服务";
            }
        }
    }

    public static String getFamilyCirlePageTitle() {
        // Falls back to the built-in label when there is no tab config or family_circle_tab is
        // empty.
        CustomerTabName customerTabName = getCustomerTabName();
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getFamily_circle_tab())) {
            return customerTabName.getFamily_circle_tab();
        } else {
            return "家庭圈";
        }
    }

    public static String getMyInsurePageTitle() {
        // The configured insurance_tab wins; otherwise the first card-type match below decides the
        // title, and the last label is the default.
        CustomerTabName customerTabName = getCustomerTabName();
        if (customerTabName != null && !TextUtils.isEmpty(customerTabName.getInsurance_tab())) {
            return customerTabName.getInsurance_tab();
        } else {
            MCard cardItem = EcardListHelper.getInstance().getDefaultCard();
            if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
                return "示例会员";
            } else if (EcardListHelper.getInstance().isJianboHealthCard(cardItem)) {
                return "健康账户";
            } else if (EcardListHelper.isDatangHeNan(cardItem)) {
                return "我的钱包";
            } else {
                return "我的保险";
            }
        }
    }

    /**
     * 首页定制化菜单内容
     */
    public static boolean hideHomeMenuMine(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // The result is simply the home_function boolean, with false when it is absent or
                // malformed.
                return new JSONObject(card.getOther_attrs()).optBoolean("home_function");
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static List<String> getHomeDefaultList(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                List<String> list = new ArrayList<>();
                // optJSONArray returns null when home_default_menu is missing or not an array, and
                // then the method returns null.
                JSONArray array = new JSONObject(card.getOther_attrs()).optJSONArray("home_default_menu");
                if (array != null && array.length() > 0) {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        // optString turns each element into text, so a number 3 becomes "3"; a
                        // JSON null element becomes "null".
                        list.add(array.optString(i));
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty array also ends here, so callers get null rather than an empty list;
        // getHomeTopMenu behaves differently.
        return null;
    }

    /**
     * 首页顶部菜单，少于 4 项时返回空列表
     */
    public static List<String> getHomeTopMenu() {
        // Unlike getHomeDefaultList, the result is never null; for no card, bad JSON, no array, or
        // fewer than four entries it is an empty list.
        List<String> list = new ArrayList<>();
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                JSONArray array = new JSONObject(card.getOther_attrs()).optJSONArray("top_menus");
                // An array with 3 entries is ignored entirely rather than returned in part; 4 or
                // more are all copied.
                if (array != null && array.length() >= 4) {
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        list.add(array.optString(i));
                    }
                    return list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 首页是否隐藏 home_switch 功能
     */
    public static boolean isHideHlwyy() {
        // Reads the default card; the overload below does the same for an explicit card.
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (null != card) {
            try {
                return CustomerConfig.needHideAppFunction(card, "home_switch");
            } catch (Exception e) {
                // An exception from needHideAppFunction hides the function, while a missing card
                // shows it.
                return true;
            }
        }

        return false;
    }

    public static boolean isHideHlwyy(MCard card) {
        if (null != card) {
            try {
                return CustomerConfig.needHideAppFunction(card, "home_switch");
            } catch (Exception e) {
                return true;
            }
        }

        return false;
    }


    public static boolean isShowSysm() {
        MCard card = EcardListHelper.getInstance().getDefaultCard();

        // Both conditions must hold: sysm is not hidden for the default card, and the stored
        // preference select_city_is_o2o is true, which defaults to false. The card may be null
        // here.
        return !CustomerConfig.needHideAppFunction(card, "sysm") &&
                PreferenceUtils.getBoolean(MainAppLike.getContext(), "select_city_is_o2o", false);
    }

    /**
     * 隐藏指定功能
     *
     * @param card     卡
     * @param function 功能对应Key值
     * @return 是否隐藏
     */
    public static boolean needHideAppFunction(MCard card, String function) {
        // ret gathers hits from several sources, and any single hit hides the function. Only the
        // wsyd rule below returns early.
        boolean ret = false;
        if (EcardListHelper.getInstance().isJianboHealthCard(card)) {
            // 健康卡隐藏部分功能
            if (function != null && ("pzlp,hzyy,ykzl,yytj,fjwd").contains(function)) {
                ret = true;
            }
        }

        // This list applies to every card, whatever hide_apps or the card type says.
        if (function != null && ("tzjc,xtjc,xyjc,nsjc,hydj,zxfw,zxgh,nsjs").contains(function)) {
            ret = true;
        }

        // Singleton state, not the card, decides whether this pair is hidden.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            if ((function != null && ("wsyf,jksb").contains(function))) {
                ret = true;
            }
        }
        // 如果有隐藏项，直接隐藏
        if ((card != null && !TextUtils.isEmpty(card.getHide_apps())) && card.getHide_apps().contains("wsyf") && TextUtils.equals("wsyd", function)) {
            // A hide_apps string that contains wsyf also hides wsyd. This is again a substring
            // test, so an entry that merely contains those letters would match.
            return true;
        }
        if (card != null && !TextUtils.isEmpty(card.getHide_apps()) && function != null) {
            // Here each comma-separated entry is compared whole and without regard to case. For
            // example, hide_apps "sysm,Pzlp" hides "pzlp" but not "pz". Spaces around entries are
            // not trimmed, so " sysm" does not match.
            String[] functions = card.getHide_apps().split(",");
            if (functions != null && functions.length > 0) {
                for (String hidefunc : functions) {
                    if (hidefunc != null && hidefunc.equalsIgnoreCase(function)) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        // A null function never matches any rule, so the result is false.
        return ret;
    }

    /**
     * 是否显示其他统筹
     */
    public static boolean showOrganization(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // photo_claim_org must be the integer 1; a missing key reads as 0.
                return new JSONObject(card.getOther_attrs()).optInt("photo_claim_org") == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取上传图片指引
     */
    public static List<PhotoClaimMedicalItem> getPhotoClaimImgTypes(MCard card) {
        List<PhotoClaimMedicalItem> list = null;
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // getString throws when photo_claim_img_types is missing. That JSONException is
                // swallowed and list stays null. The string value must hold a JSON array of
                // PhotoClaimMedicalItem objects.
                list = new Gson().fromJson(new JSONObject(card.getOther_attrs())
                        .getString("photo_claim_img_types"), new TypeToken<List<PhotoClaimMedicalItem>>() {
                }.getType());
            }
        } catch (JSONException e) {
        }
        return list;
    }

    /**
     * 是否显示医事服务附加信息
     */
    public static int getPhotoClaimRelatedInfo(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // Returns the raw photo_claim_related_info integer, defaulting to 0.
                return new JSONObject(card.getOther_attrs()).optInt("photo_claim_related_info", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Formats the photo_claim_tips array for getUploadImagHint. When the key is missing, optString
     * gives "", new JSONArray("") throws, and the catch leaves the result as "".
     */
    private static String getPhotoClaimTips(MCard card) {
        String ruleString = "";
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                String rules = new JSONObject(card.getOther_attrs()).optString("photo_claim_tips");
                JSONArray array = new JSONArray(rules);
                StringBuilder builder = new StringBuilder();
                // The first entry gets one leading newline and each later entry two, so ["a","b"]
                // becomes "\na\n\nb". An empty array gives "", which makes getUploadImagHint fall
                // through to its built-in hints.
                for (int i = 0; i < array.length(); i++) {
                    if (i == 0) {
                        builder.append("\n");
                    } else {
                        builder.append("\n\n");
                    }
                    builder.append(array.opt(i));
                }
                ruleString = builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ruleString;
    }

    //是否显示转盘抽奖
    public static boolean showZPCJ(MCard card) {
        // Only null is checked, so empty attributes throw in the parser and come back as false.
        if (null != card && card.getOther_attrs() != null) {
            try {
                // getBoolean throws on a missing key or a value it cannot read as a boolean; the
                // broad catch maps both to false.
                return new JSONObject(card.getOther_attrs()).getBoolean("photo_claim_turntable");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean isNeedRealAuth() {
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // need_real_auth must be the integer 1 on the default card.
                return new JSONObject(card.getOther_attrs()).optInt("need_real_auth") == 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否继续上传理赔
     */
    public static boolean continueUploadPhotoClaim(MCard card) {
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // continue_upload_photo_claim is read as a boolean, with false when it is absent.
                return new JSONObject(card.getOther_attrs()).optBoolean("continue_upload_photo_claim");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 家庭圈邀请家人的邀请文案
     *
     * @param card
     * @return AddFamilyNotice
     */
    public static AddFamilyNotice getAddFamilyNotice(MCard card) {
        // Starting from a fresh AddFamilyNotice means the caller never gets null, even when the
        // key is missing or the JSON is malformed.
        AddFamilyNotice notice = new AddFamilyNotice();
        try {
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // optString gives "" for a missing addFamilyNotice. The parsed notice replaces the
                // default only when GsonHelper returns non-null, and Gson syntax errors are caught
                // with JSON errors below.
                AddFamilyNotice parsedNotice = GsonHelper.stringToBean(new JSONObject(card.getOther_attrs()).optString("addFamilyNotice"), AddFamilyNotice.class);
                if (null != parsedNotice) {
                    notice = parsedNotice;
                }
            }
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        return notice;
    }

    //隐藏 zsfw Logo
    public static boolean hideZsfwLogo(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // hide_zsfw_logo must be a boolean true.
                return new JSONObject(card.getOther_attrs()).optBoolean("hide_zsfw_logo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //隐藏 zsfw 公司名称
    public static boolean hideZsfwCompany(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // hide_zsfw_company must be a boolean true.
                return new JSONObject(card.getOther_attrs()).optBoolean("hide_zsfw_company");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getRectLogo(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
            try {
                // Returns the rect_logo value as text, with "" meaning no logo is configured.
                return new JSONObject(card.getOther_attrs()).optString("rect_logo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean getShowMywjk(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // show_my_wjk is read as a boolean, with false when it is absent.
                return new JSONObject(card.getOther_attrs()).optBoolean("show_my_wjk");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保险页中部广告，优先使用 app_href 作为链接
     */
    public static HashMap<String, String> getInsuranceAd(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                // optJSONObject gives null when insurance_mid_ad is missing or is not an object.
                JSONObject ad = new JSONObject(card.getOther_attrs()).optJSONObject("insurance_mid_ad");
                if (ad != null) {
                    String img_url = ad.optString("img_url");
                    // An image is required; without img_url the ad is dropped and null is
                    // returned.
                    if (!TextUtils.isEmpty(img_url)) {
                        HashMap<String, String> map = new HashMap<>();
                        String app_href = ad.optString("app_href");
                        String h5_href = ad.optString("h5_href");
                        map.put("img_url", img_url);
                        // app_href is used when it is non-empty, otherwise h5_href. If both are
                        // missing, link is "".
                        map.put("link", TextUtils.isEmpty(app_href) ? h5_href : app_href);
                        return map;
                    }
                }
                // Null covers a card with attributes but no usable ad; the null further down
                // covers no card and parse errors.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * tip、link、action 都有值时才返回
     */
    public static HashMap<String, String> getBXGG() {
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // getJSONObject throws when bxgg is missing or not an object, so that case reaches
                // the catch and returns null.
                JSONObject bxgg = new JSONObject(card.getOther_attrs()).getJSONObject("bxgg");
                if (bxgg != null) {
                    String tip = bxgg.optString("tip");
                    String link = bxgg.optString("link");
                    String action = bxgg.optString("action");
                    String icon = bxgg.optString("icon");
                    // tip, link and action are required. icon is optional and is put into the map
                    // even when it is "".
                    if (!TextUtils.isEmpty(tip) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(action)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("tip", tip);
                        map.put("link", link);
                        map.put("action", action);
                        map.put("icon", icon);
                        return map;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getRealAuthTips() {
        try {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (null != card && !TextUtils.isEmpty(card.getOther_attrs())) {
                // The fallback string is used only when auth_alert_tip is absent; an explicitly
                // empty value is returned as "".
                return new JSONObject(card.getOther_attrs()).optString("auth_alert_tip", "请完成实名认证");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "请完成实名认证";
    }

    public  static  boolean  showJZLT(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if(null != card&& !TextUtils.isEmpty(card.getOther_attrs())){
            try {
                // show_jzlt is read from the default card; the three methods below repeat the
                // pattern for their own keys.
                return new JSONObject(card.getOther_attrs()).optBoolean("show_jzlt");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return false;
    }
    public  static  boolean  showYGYY(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if(null != card&& !TextUtils.isEmpty(card.getOther_attrs())){
            try {
                return new JSONObject(card.getOther_attrs()).optBoolean("show_ygyy");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return false;
    }
    public  static  boolean  showBXSC(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if(null != card&& !TextUtils.isEmpty(card.getOther_attrs())){
            try {
                return new JSONObject(card.getOther_attrs()).optBoolean("show_bxsc");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return false;
    }
    public static boolean showJFDDD(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if(null != card&& !TextUtils.isEmpty(card.getOther_attrs())){
            try {
                return new JSONObject(card.getOther_attrs()).optBoolean("show_jfddd");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return false;
    }
    public static boolean showKQJK(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        // With no default card this returns true, yet a card with no company returns false.
        if(card == null){
            return true;
        }

        // Decided by a substring of the card's insurance company name; other_attrs is not
        // consulted.
        return null != card && !TextUtils.isEmpty(card.getInsuranceCompany())
                && card.getInsuranceCompany().contains("太平养老");
    }
    public static boolean replaceKQJK(){
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if(null != card && !TextUtils.isEmpty(card.getOther_attrs())){
            try {
                // Despite the method name, it reads the show_kqjk boolean from the default card's
                // attributes.
                return new JSONObject(card.getOther_attrs()).optBoolean("show_kqjk");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return false;
    }
}
