/*
 * Holds static helpers for the family circle. Some shorten or wrap names and message tags, MsgType
 * holds the message type codes, and the rest route a family message to its detail screen.
 * startMsgDetail opens an article or a web page for article types and ignores birthday and
 * medication reminders. It sends every other type to startRecrodDetail, which opens the matching
 * measurement screen with request code 101.
 */
package com.norvidor.doctor.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.doctor.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.doctor.activity.home.MeasureCholesterolActivity;
import com.norvidor.doctor.activity.home.MeasureOximeterResultActivity;
import com.norvidor.doctor.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.doctor.activity.home.MeasureWeightV3Activity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.data.extra.FamilyExtra;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import model.family.FamilyMsgExt;

public class FamilyConstant {

    /**
     * 截取头几个字符
     */
    public static String getPreSubStr(String inputString, int length) {
        // A null input comes back as null, and a string no longer than length comes back
        // unchanged. For example, getPreSubStr("abcdef", 3) returns "abc".
        if (inputString == null) {
            return inputString;
        } else if (inputString.length() <= length) {
            return inputString;
        } else {
            return inputString.substring(0, length);
        }
    }

    /**
     * 截取名称
     */
    public static String getSubStringName(String name) {
        // Null or empty names come back unchanged. For example, a 6-character name becomes its
        // first 4 characters plus "...", while a 4-character name stays as it is.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
        }
        return name;
    }

    /**
     * 可扩展消息类型
     */
    @IntDef({MsgType.BLOOD_PRESS, MsgType.BLOOD_SUGAR, MsgType.WEIGHT,
            MsgType.BIRTHDAY_REMIND, MsgType.MEDICATION, MsgType.URIC,
            MsgType.FETAL_HEART, MsgType.OXYGEN, MsgType.CHOLESTEROL,
            MsgType.INFO_INNER, MsgType.INFO_OUTTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {
        // 血压提醒
        int BLOOD_PRESS = 1;
        // 血糖提醒
        int BLOOD_SUGAR = 2;
        // 体重提醒
        int WEIGHT = 3;
        // 家人生日提醒
        int BIRTHDAY_REMIND = 4;
        // 用药提醒
        int MEDICATION = 5;
        // 尿酸提醒
        int URIC = 6;
        // 胎心提醒
        int FETAL_HEART = 7;
        // 血氧提醒
        int OXYGEN = 8;
        // 胆固醇
        int CHOLESTEROL = 9;
        // 站内文章id
        int INFO_INNER = 21;
        // 站外文章id
        int INFO_OUTTER = 22;
    }

    /**
     * 在外层加中括号[]
     */
    public static String getMsgTypeName(String outter){
       // String concatenation turns a null input into "[null]".
       return "[" + outter + "]";
    }

    /**
     * 在名字外加括号（）
     */
    public static String getSubNameParentheses(String name){
        // The name is shortened first, so a 6-character name becomes "（" plus 4 characters plus
        // "...）".
        return "（" + FamilyConstant.getSubStringName(name) + "）";
    }


    /**
     * 根据消息中的id进入查看详情界面,判断类型是否正确
     */
    public static void startMsgDetail(@NonNull Context context, FamilyMsgExt msgExt, FamilyExtra familyExtra) {
        // A null message type returns before the switch unboxes it. A null family also stops here,
        // before any screen is opened.
        if (msgExt == null || msgExt.getMsg_type() == null || familyExtra == null)
            return;
        switch (msgExt.getMsg_type()) {
            case MsgType.BLOOD_PRESS:
            case MsgType.BLOOD_SUGAR:
            case MsgType.WEIGHT:
            case MsgType.URIC:
            case MsgType.FETAL_HEART:
            case MsgType.OXYGEN:
            case MsgType.CHOLESTEROL:
            // The default shares this branch, so unknown types also go to startRecrodDetail and
            // end in its "update to see details" toast.
            default:
                // 测量结果提醒
                startRecrodDetail(context, familyExtra, msgExt.getCorr_id(), msgExt.getMsg_type());
                break;
            case MsgType.BIRTHDAY_REMIND:
            case MsgType.MEDICATION:
                // 无详情无需跳转
                break;
            case MsgType.INFO_INNER:
                // 站内文章
                HealthInfoWrap infoWrap = new HealthInfoWrap(String.valueOf(msgExt.getCorr_id()),
                        msgExt.getCorr_title(), msgExt.getMsg_content(), msgExt.getImg_src(), msgExt.getCorr_url());
                Intent intent = HealthInfoDetailActivity.getLauncherIntent(context, infoWrap);
                context.startActivity(intent);
                break;
            case MsgType.INFO_OUTTER:
                // 站外文章
                ActivityUtils.goToWebpage(context, msgExt.getCorr_url());
                break;

        }
    }

    /**
     * 向各个测量界面传递家人信息进入测量详情
     */
    public static void startRecrodDetail(Context context, FamilyExtra familyExtra, String measureId, int msgType) {
        // A null measurement id or family opens nothing.
        if (measureId == null || familyExtra == null) {
            return;
        }

        // Each measurement branch casts context to Activity for startActivityForResult with
        // request code 101, so callers must pass an Activity context.
        switch (msgType) {
            case MsgType.BLOOD_PRESS: {
                // 传家人过去
                Intent intent = new Intent(context, MeasureBloodPressureV2Activity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("measure_id", measureId);
                intent.putExtra("singleview", true);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            case MsgType.BLOOD_SUGAR: {
                Intent intent = new Intent(context, MeasureBloodSugarV2Activity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("measure_id", measureId);
                intent.putExtra("singleview", true);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            case MsgType.WEIGHT: {
                Intent intent = new Intent(context, MeasureWeightV3Activity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("measure_id", measureId);
                intent.putExtra("singleview", true);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            case MsgType.URIC: {
                Intent intent = new Intent(context, MeasureUricAcidV2Activity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("measure_id", measureId);
                intent.putExtra("singleview", true);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            case MsgType.OXYGEN: {
                // The oximeter screen takes its id under "oxygen_data_id" and gets no "singleview"
                // flag, unlike the other measurement screens.
                Intent intent = new Intent(context, MeasureOximeterResultActivity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("oxygen_data_id", measureId);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            case MsgType.CHOLESTEROL: {
                Intent intent = new Intent(context, MeasureCholesterolActivity.class);
                intent.putExtra("family", familyExtra);
                intent.putExtra("measure_id", measureId);
                intent.putExtra("singleview", true);
                ((Activity) context).startActivityForResult(intent, 101);
            }
            break;
            // Fetal heart and any unknown type open nothing and only show a toast asking for an
            // update.
            case MsgType.FETAL_HEART:
            default:
                MainAppLike.makeToast("更新至最新版本才能查看详情哦~");
                break;

        }
    }
}
