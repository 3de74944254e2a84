/*
 * Static helpers shared by the screens. They map server codes and sort names to display labels and
 * back, mask phone, identity and bank numbers, round amounts, compare and count days, and work out
 * ages and map distances. They also build small views and popups. Code-to-label lookups index the
 * private arrays at the top, so the order of those arrays is part of each mapping. Only
 * getAppLocation and cardlistno reach app-wide state, through stored preferences and the card list
 * helper. The rest depend on their arguments, the clock or the given Context.
 */
package com.welveto.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import model.MCard;
import model.ReceiveAddr;
import norvidor.PreferenceUtils;

/**
 * Small helpers shared by the screens: code-to-label mappings, masks of numbers, value formats.
 */
public class CommAppUtils {

    /**
     * Blood sugar time points by number, from 1, with the names the time pickers offer; the numbers
     * as the record screens read them (table, charts: 1 before and 2 after breakfast, ..., 7 small
     * hours, 8 bedtime).
     */
    private static final String[] BLOOD_SUGAR_TIME_POINTS = {"早饭前", "早饭后", "午饭前", "午饭后", "晚饭前", "晚饭后", "凌晨", "睡前"};

    /**
     * The index of a name here picks the drawable at the same index in BODY_SHAPE_DRAWABLES, so
     * both arrays must keep the same length and order.
     */
    private static final String[] BODY_SHAPES = {"隐形胖", "偏胖型", "肥胖型", "运动不足型", "标准型", "标准肌肉型", "偏瘦型", "偏瘦肌肉型", "非常肌肉型"};

    private static final int[] BODY_SHAPE_DRAWABLES = {R.drawable.body_hide_fat_selected, R.drawable.body_little_fat_selected,
            R.drawable.body_fat_selected, R.drawable.body_lack_sport_selected, R.drawable.body_standard_selected,
            R.drawable.body_standard_muscle_selected, R.drawable.body_little_thin_selected,
            R.drawable.body_little_thin_muscle_selected, R.drawable.body_very_muscle_selected};

    /**
     * Indexed by insurance code minus one for codes 1 to 5; the last entry, no insurance, is the
     * answer for every other code.
     */
    private static final String[] INSURED = {"省医保", "市医保", "居民医保", "现役军人", "铁路医保", "无医保"};

    /**
     * Matches one character: a supplementary-plane character whose high surrogate is D83C, D83D or
     * D83E, where the emoji blocks lie, or a BMP symbol from U+2600 to U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /** Shows the row when the value is there: not empty, not "null", and for numbers above 0. */
    public static void whetherShow(String value, View view, String type) {
        // A null view is ignored, so callers can pass a row that may not exist.
        if (view == null) {
            return;
        }
        // The literal text "null" counts as missing, the same as null or "".
        boolean show = !TextUtils.isEmpty(value) && !"null".equals(value);
        if (show) {
            try {
                // Numeric text shows only above zero, so "0" and "-1.5" hide the row.
                show = Double.parseDouble(value) > 0;
            } catch (NumberFormatException e) {
                // Non-numeric text shows unless type is "floattype": ("abc", view, "floattype")
                // hides, ("abc", view, "text") shows.
                show = !"floattype".equals(type);
            }
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void whetherShow(double value, View view, String type) {
        // 0.0 becomes "0.0", which parses to 0 and hides the row; NaN fails the > 0 test and hides
        // too.
        whetherShow(String.valueOf(value), view, type);
    }

    /** The card of the user with that number, or an empty card. */
    public static MCard cardlistno(String mcNo) {
        MCard card = EcardListHelper.getInstance().getMCard(mcNo);
        // Never returns null, so callers test the card's fields rather than the reference.
        return card != null ? card : new MCard();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 is
        // 27.5 + 0.5, giving 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** "13812345678" as "138****5678". */
    public static String phoneNumberShow(String phone) {
        // Null becomes "" and anything shorter than 7 characters comes back unmasked.
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first 3 and last 4 characters with exactly four stars between, whatever the
        // middle length.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** An identity number with all but its first 3 and last 4 characters masked. */
    public static String idNoShow(String idNo) {
        // Null becomes "" and fewer than 8 characters come back unmasked.
        if (idNo == null || idNo.length() < 8) {
            return idNo == null ? "" : idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 3));
        // One star per hidden character keeps the length: 18 characters show 3 characters, 11
        // stars, then the last 4.
        for (int i = 3; i < idNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idNo.substring(idNo.length() - 4)).toString();
    }

    /** A bank card number as "**** **** **** 1234". */
    public static String bankNoShow(String bankNo) {
        if (bankNo == null || bankNo.length() < 4) {
            return bankNo == null ? "" : bankNo;
        }
        // Always three fixed groups of four stars before the last 4 digits, whatever the real
        // length.
        return "**** **** **** " + bankNo.substring(bankNo.length() - 4);
    }

    /** Sort direction of a sort name of the shop lists. */
    public static String sorttype(String orderName) {
        // Only nearest first, lowest per-person price and the raw "asc" sort ascending; every
        // other name, null included, sorts descending.
        if ("离我最近".equals(orderName) || "人均最低".equals(orderName) || "asc".equals(orderName)) {
            return "asc";
        }
        return "desc";
    }

    /** Sort column of a sort name of the shop lists. */
    public static String changeOrder(String orderName) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (orderName == null) {
            return "sortOrder";
        }
        switch (orderName) {
            case "离我最近":
                return "distance";
            case "好评优先":
            case "评分最高":
                return "score";
            case "人气最高":
                return "popularity";
            case "品类最多":
                return "category_count";
            case "服务优先":
                return "service_score";
            case "环境优先":
                return "environment_score";
            // Highest and lowest per-person price share one column; sorttype supplies the
            // direction.
            case "人均最高":
            case "人均最低":
                return "avg_price";
            default:
                return "sortOrder";
        }
    }

    /** The words of a card action, for "...成功" and "...失败". */
    public static String cardState(String state) {
        // Null gives "", since a switch on null would throw.
        if (state == null) {
            return "";
        }
        switch (state) {
            case "UpdatephoneState":
                return "修改手机号";
            case "UpdateCardBalanceState":
                return "修改额度";
            case "UpdateNewPasswordState":
                return "修改密码";
            case "cardthaw":
                return "解冻";
            case "cardfreeze":
                return "冻结";
            case "logout":
                return "注销";
            case "activate":
                return "激活";
            case "cancel":
                return "取消申请";
            default:
                // An unknown code is shown as the code itself.
                return state;
        }
    }

    /** Keeps the font size of the app whatever the system font scale. */
    public static void adjustFontScale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Rewrites the configuration only when the system scale differs, e.g. 1.3 becomes 1.0, so
        // sp sizes render as at the default scale.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static String retainTwoNumber(double value) {
        // String.valueOf gives the short decimal of the double, so 2.675 becomes "2.68", where its
        // binary value, slightly below, would round to 2.67. NaN or infinite input throws
        // NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String retainTwoNumber(BigDecimal value) {
        // Null shows as "0.00" here, whereas the one-decimal BigDecimal variant shows null as "".
        return value == null ? "0.00" : value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String retainOneNumber(double value) {
        // HALF_UP rounds away from zero: 0.25 becomes "0.3" and -0.25 becomes "-0.3".
        return new BigDecimal(String.valueOf(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String retainOneNumber(BigDecimal value) {
        return value == null ? "" : value.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** Name of an identity document type code: 1 identity card, 2 passport, 99 other. */
    public static String idnoType(String type) {
        return idnoType(type, "身份证");
    }

    public static String idnoType(String type, String idCardName) {
        // Code 99 gives 其他, while null or any other code gives 其他类型, so the two "other" labels
        // differ.
        if ("1".equals(type)) {
            return idCardName;
        } else if ("2".equals(type)) {
            return "护照";
        } else if ("99".equals(type)) {
            return "其他";
        }
        return "其他类型";
    }

    public static int getCertificateType(String name) {
        // Maps back only the default names: a custom identity card name given to idnoType, and 其他,
        // come back as 99.
        if ("身份证".equals(name)) {
            return 1;
        } else if ("护照".equals(name)) {
            return 2;
        }
        return 99;
    }

    /**
     * Null stands for unreadable input, so callers handle bad and missing days alike; a formatter
     * per call keeps SimpleDateFormat, which is not thread-safe, unshared.
     */
    private static Date parseDay(String day) {
        if (day == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Compares two days "y-M-d": 1 when the second is not after the first, 2 when it is, 0 if unreadable. */
    public static int calculation(String first, String second) {
        Date a = parseDay(first);
        Date b = parseDay(second);
        if (a == null || b == null) {
            return 0;
        }
        // Equal days also give 1: ("2024-05-02", "2024-05-02") is 1, ("2024-05-02", "2024-05-03")
        // is 2.
        return b.after(a) ? 2 : 1;
    }

    /** Days from the first day to the second. */
    public static int calcDayOffset(String first, String second) {
        Date a = parseDay(first);
        Date b = parseDay(second);
        if (a == null || b == null) {
            return 0;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        long dayMillis = 24L * 60 * 60 * 1000;
        // Adding each date's zone and daylight-saving offset turns both into exact local
        // midnights, so a 23- or 25-hour day between them cannot shift the floorDiv count.
        long from = ca.getTimeInMillis() + ca.get(Calendar.ZONE_OFFSET) + ca.get(Calendar.DST_OFFSET);
        long to = cb.getTimeInMillis() + cb.get(Calendar.ZONE_OFFSET) + cb.get(Calendar.DST_OFFSET);
        // "2024-03-01" to "2024-03-03" gives 2; swapped, it gives -2.
        return (int) (Math.floorDiv(to, dayMillis) - Math.floorDiv(from, dayMillis));
    }

    /** A drop-down window around the view. */
    public static PopupWindow window(View view) {
        // Focusable (last argument true), full width and as tall as its content.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background keeps the content's own look and, with outside touches
        // enabled, lets a tap outside close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    public static void loadWebData(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        // Null HTML loads an empty page; utf-8 keeps non-ASCII text readable.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    public static View initView(Context context, int layoutId) {
        // Inflated with no parent, so the root's layout_ attributes take effect only once the view
        // is added to a container.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static boolean emojiMatcher(String text) {
        // find rather than matches: one matching character anywhere in the text makes it true.
        return text != null && EMOJI.matcher(text).find();
    }

    /** The blood sugar time point of the hour now. */
    public static String intervalTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0–4 are small hours, 5–7 before breakfast, 8–9 after, 10–11 before lunch, 12–15
        // after, 16–17 before dinner and 18–23 after. Bedtime is never chosen; at 13:40 the answer
        // is 午饭后.
        if (hour < 5) {
            return "凌晨";
        } else if (hour < 8) {
            return "早饭前";
        } else if (hour < 10) {
            return "早饭后";
        } else if (hour < 12) {
            return "午饭前";
        } else if (hour < 16) {
            return "午饭后";
        } else if (hour < 18) {
            return "晚饭前";
        }
        return "晚饭后";
    }

    public static String bloodSugarTimePoint(int timePoint) {
        // Numbers outside 1 to 8 give "" instead of an index error; 3 gives 午饭前.
        if (timePoint >= 1 && timePoint <= BLOOD_SUGAR_TIME_POINTS.length) {
            return BLOOD_SUGAR_TIME_POINTS[timePoint - 1];
        }
        return "";
    }

    /** The time point number of its name, 1 (before breakfast, fasting) if unknown. */
    public static int bloodSugarTime(String name) {
        // Exact match on picker names; null or unknown names fall back to 1.
        for (int i = 0; i < BLOOD_SUGAR_TIME_POINTS.length; i++) {
            if (BLOOD_SUGAR_TIME_POINTS[i].equals(name)) {
                return i + 1;
            }
        }
        return 1;
    }

    /** Age in whole years at today, -1 if unknown. */
    public static int getUserAge(Date birthday) {
        if (birthday == null) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // A birthday after now counts as unknown.
        if (birth.after(now)) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts a year while today's day number is below the birth day number: born on day 200
        // of 1990, on day 150 of 2024 the age is 33.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /** Age from the birthday of an identity card number, 0 if unreadable. */
    public static int idNOToAge(String idNo) {
        if (idNo == null) {
            return 0;
        }
        String id = idNo.trim();
        String birth;
        // In 18 characters, positions 6 to 13 hold yyyyMMdd; in 15 characters, positions 6 to 11
        // hold yyMMdd, read as 19yy.
        if (id.length() == 18) {
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            birth = "19" + id.substring(6, 12);
        } else {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // Strict parsing rejects impossible dates such as month 13, giving 0 instead of a
            // rolled-over date.
            format.setLenient(false);
            int age = getUserAge(format.parse(birth));
            // A future birth date, -1 from getUserAge, becomes 0.
            return Math.max(age, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Status of a linked card. */
    public static String ebGetAdditionalCardList(Integer status) {
        // Null gives "", and codes outside 1 to 9 give 未知.
        if (status == null) {
            return "";
        }
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "待激活";
            case 3:
                return "已激活";
            case 4:
                return "审核失败";
            case 5:
                return "已冻结";
            case 6:
                return "已注销";
            case 7:
                return "已取消";
            case 8:
                return "待寄送";
            case 9:
                return "待补卡";
            default:
                return "未知";
        }
    }

    public static Boolean isOddCorrect1(int count) {
        // Java's remainder keeps the sign: -3 % 2 is -1, still non-zero, so negative odd numbers
        // count as odd.
        return count % 2 != 0;
    }

    public static String getDateYear(Date date) {
        // Formats in the default time zone.
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }

    /** A deep copy of the object through its JSON. */
    public static Object copy(Object object) {
        if (object == null) {
            return null;
        }
        Gson gson = new Gson();
        // Serialises and reads back into the runtime class, so the copy shares no objects with the
        // original; transient and static fields, which Gson skips, are not carried over.
        return gson.fromJson(gson.toJson(object), object.getClass());
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be read, the answer is true, so main-process setup still
        // runs.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is the one whose name equals the package name.
                return context.getPackageName().equals(info.processName);
            }
        }
        // Not finding this pid also counts as the main process.
        return true;
    }

    /** Name of a medical insurance code: 1 to 5 as listed, 0 none. */
    public static String insuredToStr(int code) {
        // 0, negatives and anything above 5 read as 无医保.
        if (code >= 1 && code <= 5) {
            return INSURED[code - 1];
        }
        return INSURED[5];
    }

    /** Map marker of a shop category. */
    public static int imageid(String categoryName) {
        // Substring test: any category containing 医院 gets the hospital marker; everything else,
        // null included, gets the shop marker.
        if (categoryName != null && categoryName.contains("医院")) {
            return R.drawable.order_icon_hospital;
        }
        return R.drawable.icon_retailshop_o2o;
    }

    public static int getDrawableIntByBodyShapeStr(String bodyShape) {
        for (int i = 0; i < BODY_SHAPES.length; i++) {
            if (BODY_SHAPES[i].equals(bodyShape)) {
                return BODY_SHAPE_DRAWABLES[i];
            }
        }
        // Unknown or null shapes show the standard shape icon.
        return R.drawable.body_standard_selected;
    }

    /** Distance in metres between two points given by latitude and longitude. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula: s is the central angle in radians, scaled by the WGS-84 equatorial
        // radius in metres. One degree of latitude apart gives about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /** Kind of a recharge: 1 recharge, 2 refund, else the name given. */
    public static String reType(short type, String name) {
        switch (type) {
            case 1:
                return "充值";
            case 2:
                return "退款";
            default:
                // Other codes show the given name, null becoming "".
                return name == null ? "" : name;
        }
    }

    /** Kind of a points log entry. */
    public static String reEbGetScoreLogType(short type) {
        switch (type) {
            case 1:
                return "消费获得";
            case 2:
                return "积分抵扣";
            case 3:
                return "积分过期";
            case 4:
                return "活动赠送";
            default:
                // Codes outside 1 to 4 give 其他.
                return "其他";
        }
    }

    public static boolean isNum(String text) {
        // Whole-string match of ASCII digits: "" and "12.5" give false, "007" gives true.
        return text != null && text.matches("[0-9]+");
    }

    public static Boolean isInteger(String text) {
        // Allows one leading sign with no range limit, so "+12" and "99999999999" are both true.
        return text != null && text.matches("^[-+]?[0-9]+$");
    }

    /** True for a dark colour, on which light status bar text reads. */
    public static boolean isDark(int color) {
        // Weights 0.299, 0.587 and 0.114 give brightness from 0 to 1. Pure red scores 0.299 and is
        // dark; grey (128,128,128) scores about 0.502 and is not.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5;
    }

    /** The overall rating of an evaluation, as the evaluation dialog sends it: 3 good, 2 middle, 1 bad. */
    public static String commentContext(Short comment) {
        if (comment == null) return "";
        // Values other than 1, 2 and 3 give "".
        return comment == 3 ? "好评" : comment == 2 ? "中评" : comment == 1 ? "差评" : "";
    }

    /** 1 when the address id is among the user's addresses, else 0. */
    public static int addressTag(Object addressId, List<ReceiveAddr> addressList) {
        if (addressId == null || addressList == null) {
            return 0;
        }
        for (ReceiveAddr addr : addressList) {
            // Comparing as strings lets an Integer 12, a Long 12 and "12" all match; null entries
            // are skipped.
            if (addr != null && String.valueOf(addressId).equals(String.valueOf(addr.getReceive_addr_id()))) {
                return 1;
            }
        }
        return 0;
    }

    /** The last location the app stored, as JSON for web pages. */
    public static String getAppLocation() {
        Context context = MainAppLike.getContext();
        JSONObject json = new JSONObject();
        try {
            // Missing preferences read as 0 or "", so a fresh install yields zero coordinates and
            // empty texts rather than absent keys.
            json.put("latitude", PreferenceUtils.getDouble(context, "loction_latitude", 0));
            json.put("longitude", PreferenceUtils.getDouble(context, "loction_longtitude", 0));
            json.put("address", PreferenceUtils.getString(context, "loction_address", ""));
            json.put("cityName", PreferenceUtils.getString(context, "loction_city_name", ""));
            json.put("cityId", PreferenceUtils.getString(context, "loction_cityid", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String getAppLocationWsyf() {
        return getAppLocation();
    }
}
