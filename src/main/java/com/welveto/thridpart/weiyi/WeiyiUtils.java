/*
 * Builds the registration page url from a WeiyiUser, adding each filled-in field to BASE_URL's
 * query in a fixed order.
 */
package com.welveto.thridpart.weiyi;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The page of the online registration partner, with the user in its query.
 */
public class WeiyiUtils {

    public static final String BASE_URL = "https://partner.example/weiyi/register";

    /**
     * user is read field by field, so it must not be null. For a user with only name "A B" and
     * mobile set, the result is BASE_URL?name=A%20B&mobile=..., with the values encoded by
     * Uri.Builder.
     */
    public static String formatURL(WeiyiUser user) {
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon();
        append(builder, "ext_user_id", user.getExt_user_id());
        append(builder, "nick_name", user.getNick_name());
        append(builder, "name", user.getName());
        append(builder, "mobile", user.getMobile());
        append(builder, "idcard", user.getIdcard());
        return builder.build().toString();
    }

    private static void append(Uri.Builder builder, String key, String value) {
        // Null and empty values are both skipped, so no key ever appears with an empty value.
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }
}
