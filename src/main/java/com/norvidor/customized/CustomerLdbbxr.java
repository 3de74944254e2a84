package com.norvidor.customized;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import model.MCard;

/**
 * Texts about the jointly insured persons of a card; a card may name them itself ("ldbbxr_name" of its
 * other_attrs).
 */
public class CustomerLdbbxr {

    private static final String DEFAULT_NAME = "连带被保险人";

    private static String getName(MCard card) {
        try {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                String name = new JSONObject(card.getOther_attrs()).optString("ldbbxr_name");
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DEFAULT_NAME;
    }

    public static String getLdbbxrTitle(MCard card) {
        return getName(card);
    }

    /** Title of the add screen: the one given, with the info line naming who can be added. */
    public static String initAddLdbbxrTitle(MCard card, TextView info, TextView quickAdd, View error,
                                            EditText name, String title) {
        if (info != null) {
            info.setText("请填写" + getName(card) + "信息");
        }
        return title;
    }

    public static String noAddAuthod(MCard card) {
        return "暂不支持添加" + getName(card);
    }

    public static String getDeleteLdbbxrTip(MCard card) {
        return "删除" + getName(card) + "成功";
    }

    public static String getDeleteFailed(MCard card) {
        return "删除" + getName(card) + "失败";
    }

    public static String getDeleteConfirm(MCard card) {
        return "确定删除该" + getName(card) + "吗？";
    }
}
