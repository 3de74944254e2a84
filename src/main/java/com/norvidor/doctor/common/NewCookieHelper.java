/*
 * Writes the cookies a WebView session needs for a domain suffix: an AES-encrypted user record
 * when logged in, the device number once the user has agreed, a fixed flag, linked card details,
 * app version, device model, and a JSON user summary set on the page URL itself. Each cookie is
 * set by its own setCookie call with the domain "." + postfix and path "/", then the store is
 * flushed so the WebView sees the values. getLocalHostIp and newGuid supply two fields of the
 * encrypted record.
 */
package com.norvidor.doctor.common;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.welveto.utils.AESUtils;
import com.welveto.utils.MD5Utils;
import com.welveto.utils.TimeUtil;
import com.google.gson.JsonObject;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.CardCookieInfo;
import com.norvidor.doctor.data.extra.CookieInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

import norvidor.UrlHelper;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.RequestHeader;

import model.MCard;
import model.User;

import org.apache.http.conn.util.InetAddressUtils;

public class NewCookieHelper {

    /**
     * 获取内网IP地址
     */
    public static String getLocalHostIp() {
        // Returns the first non-loopback IPv4 address across all interfaces in enumeration order,
        // or the empty string when none exists or enumeration fails.
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ip.getHostAddress())) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LocalIp", "获取本地ip地址失败");
            e.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * A random UUID in its 36-character hyphenated form, lower-cased.
     */
    public static String newGuid() {
        return UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * Errors are caught and only printed, so a failure part way can leave just some cookies
     * written. A non-null card wins over the default e-card, and tempUrl receives only the
     * userContent cookie.
     */
    public static void saveCommonCookies(Context act, String tempUrl, String postfix, MCard card) {

        try {
            // setCookie takes this dotted string as its URL argument, while each cookie's own
            // domain attribute uses postfix without the dot.
            String domain = "." + postfix;

            //Cookie 同步管理器
            CookieSyncManager.createInstance(act);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            StringBuilder cookieBuilder = new StringBuilder();
            String key = "COOKIE_SECRET_PLACEHOLDER";
            // The AES key for mJBUser is the MD5 digest of the fixed string above.
            key = MD5Utils.md5(key);
            //已登录用户的加密信息
            if (UserStateHelper.getInstance().hasLogin()) {
                // Only NullPointerException is caught, e.g. from a missing user field, so the
                // remaining cookies are still written.
                try {
                    CookieInfo cookieInfo = new CookieInfo();

                    User user = UserStateHelper.getInstance().getUser();

                    cookieInfo.setUser_id(user.getUser_id());
                    cookieInfo.setToken_id(UserStateHelper.getInstance().getTokenId());
                    cookieInfo.setUser_name(user.getUser_name());
                    // The real name is URL-encoded before going into the JSON; null stays null.
                    cookieInfo.setReal_name(user.getReal_name() == null ? null : URLEncoder.encode(user.getReal_name(), "UTF-8"));
                    cookieInfo.setUser_type(1);
                    cookieInfo.setGuid(newGuid());
                    cookieInfo.setClient_ip(getLocalHostIp());
                    cookieInfo.setAdd_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()));
                    // Expiry is 30 days from now: 30*24*60*60*1000L is 2,592,000,000 ms, and the L
                    // suffix keeps the product from overflowing int.
                    cookieInfo.setExpire_time(TimeUtil.getDateYmdHms(System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L));
                    cookieInfo.setNick_name(user.getNick_name());
                    cookieInfo.setHead_thumb(user.getHead_thumb());
                    cookieInfo.setBirth_day(TimeUtil.getDateYmd(user.getBirth_day()));
                    cookieInfo.setMobile_no(user.getMobile_no());
                    cookieInfo.setUser_sex(user.getUser_sex());
                    cookieInfo.setCard_count(user.getCard_count());
                    // The record goes JSON, then AES with the key, then URL-encoding, which
                    // escapes characters such as ';' and '=' that would split the cookie string.
                    cookieBuilder.append(String.format("mJBUser=%s", URLEncoder.encode(AESUtils.Encrypt(JsonBuilder.toJson(cookieInfo), key), "UTF-8")));
                    cookieBuilder.append(String.format(";domain=%s", postfix));
                    cookieBuilder.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(domain, cookieBuilder.toString());
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }

            // The device number is sent only after the user's agreement and only when it is
            // non-null.
            if (MainAppLike.isUserAgree()) {
                //设备号
                String mJBClientId = RequestHeader.getInstance().getDev_no();
                if (mJBClientId != null) {
                    cookieBuilder = new StringBuilder();
                    cookieBuilder.append(String.format("mJBClientId=%s", URLEncoder.encode(mJBClientId, "UTF-8")));
                    cookieBuilder.append(String.format(";domain=%s", postfix));
                    cookieBuilder.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(domain, cookieBuilder.toString());
                }
            }

            // Written on every call with the fixed value 1.
            String isXingYe = "1";
            cookieBuilder = new StringBuilder();
            cookieBuilder.append("isXingye=" + URLEncoder.encode(isXingYe, "UTF-8"));
            cookieBuilder.append(String.format(";domain=%s", postfix));
            cookieBuilder.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(domain, cookieBuilder.toString());

            //关联卡信息
            try {
                // An explicit card wins; otherwise the default e-card is used when the list is
                // non-empty, and with neither no card cookie is written.
                MCard mCard = null;
                if (card != null){
                    mCard = card;
                }else if (EcardListHelper.getInstance().getEcardCount() > 0){
                    mCard = EcardListHelper.getInstance().getDefaultCard();
                }
                if (mCard != null) {
                    CardCookieInfo cardCookieInfo = new CardCookieInfo();
                    cardCookieInfo.setMcNO(mCard.getMcNO());
                    cardCookieInfo.setMcIssuer(mCard.getIssuer());
                    cardCookieInfo.setAgtName(mCard.getAgtName());
                    cardCookieInfo.setInsuranceCompany(mCard.getInsuranceCompany());
                    cardCookieInfo.setHideapp(mCard.getHide_apps());
                    cardCookieInfo.setUnitName(mCard.getUnitName());
                    cookieBuilder = new StringBuilder();
                    cookieBuilder.append(String.format("mJBCardInfo=%s", URLEncoder.encode(JsonBuilder.toJson(cardCookieInfo), "UTF-8")));
                    cookieBuilder.append(String.format(";domain=%s", postfix));
                    cookieBuilder.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(domain, cookieBuilder.toString());
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            cookieBuilder = new StringBuilder();
            // App version and Build.MODEL are set on every call, logged in or not.
            cookieBuilder.append(String.format("mJBAppVersion=%s", RequestHeader.getInstance().getSoft_ver()));
            cookieBuilder.append(String.format(";domain=%s", postfix));
            cookieBuilder.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(domain, cookieBuilder.toString());

            cookieBuilder = new StringBuilder();
            cookieBuilder.append(String.format("mJBDeviceModel=%s", Build.MODEL));
            cookieBuilder.append(String.format(";domain=%s", postfix));
            cookieBuilder.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(domain, cookieBuilder.toString());

            //发送给H5的数据
            User curUser = UserStateHelper.getInstance().getUser();
            // Unlike mJBUser this is plain URL-encoded JSON set on tempUrl; card_count comes from
            // the local e-card list rather than the user record, and the record still carries
            // token_id.
            if (curUser != null) {
                JsonObject curUserJson = new JsonObject();
                curUserJson.addProperty("user_id", curUser.getUser_id());
                curUserJson.addProperty("user_sex", curUser.getUser_sex());
                curUserJson.addProperty("nick_name", curUser.getNick_name());
                curUserJson.addProperty("user_name", curUser.getUser_name());
                curUserJson.addProperty("card_count", EcardListHelper.getInstance().getEcardCount());
                curUserJson.addProperty("token_id", UserStateHelper.getInstance().getTokenId());

                cookieBuilder = new StringBuilder();
                cookieBuilder.append("userContent=" + URLEncoder.encode(curUserJson.toString(), "UTF-8") + ";");
                cookieBuilder.append(String.format("domain=%s;", postfix));
                cookieBuilder.append(String.format("path=%s", "/"));
                cookieManager.setCookie(tempUrl, cookieBuilder.toString());
            }

            // flush persists cookies on API 22 and later; older versions sync through the
            // CookieSyncManager created above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Delegates to UrlHelper's lookup by app key.
     */
    public static String getNewHost(String mAppKey) {
        return UrlHelper.getInstance().getUrlByKey(mAppKey);
    }
}
