package com.welveto.thridpart.jinyaoshi;

import android.net.Uri;

import model.User;

/**
 * Query parameters that name the user on the partner pharmacy pages.
 */
public class JinYaoshiUtils {

    /** "?userId=...&mobile=..." (or "&..." when the page already has a query); "" without a user. */
    public static String getProductParams(User user) {
        if (user == null) {
            return "";
        }
        return "?userId=" + user.getUser_id()
                + "&mobile=" + Uri.encode(user.getMobile_no() == null ? "" : user.getMobile_no());
    }
}
