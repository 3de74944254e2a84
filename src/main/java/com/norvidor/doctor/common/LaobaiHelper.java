/*
 * Writes the current user's details from UserStateHelper into the WebView CookieManager as cookies
 * for a given URL. saveLBCookies builds one AES-encrypted JSON cookie holding the user, the token,
 * a fresh GUID, the device's IPv4 address and a 30-day validity window, then adds client id, app
 * version and device model cookies. saveJBTCookies writes one URL-encoded JSON cookie plus
 * separate cookies for profile fields and an e-card, falling back to the default card from
 * EcardListHelper. Both methods flush with CookieSyncManager and catch every exception. The
 * remaining methods supply fixed domain names, the local IPv4 address and a GUID.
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
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.CookieInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.RequestHeader;

import model.MCard;
import model.User;

import org.apache.http.conn.util.InetAddressUtils;

public class LaobaiHelper {
    /**
     * Each cookie is written as "name=value;domain=<domain>;path=/" with its own setCookie call,
     * because CookieManager.setCookie sets one cookie per call. If any step throws, for example on
     * a null user, the stack trace is printed, and cookies already set stay in place.
     */
    public static void saveLBCookies(Context context, String url, String domain) {
        try {
            // CookieSyncManager.getInstance, used for the final sync, throws unless createInstance
            // has run, so this call has to come first.
            CookieSyncManager.createInstance(context);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The seed string is passed through MD5Utils.md5, and the result becomes the AES key
            // used to encrypt the cookie JSON.
            String key = "<COOKIE_KEY_SEED>";
            key = MD5Utils.md5(key);

            CookieInfo cookieInfo = new CookieInfo();
            User user = UserStateHelper.getInstance().getUser();
            cookieInfo.setUser_id(user.getUser_id());
            cookieInfo.setToken_id(UserStateHelper.getInstance().getTokenId());
            cookieInfo.setUser_name(user.getUser_name());
            // The real name is URL-encoded before it goes into the JSON, so non-ASCII characters
            // become %XX sequences. A null name leaves the field unset.
            if (user.getReal_name() != null) {
                cookieInfo.setReal_name(URLEncoder.encode(user.getReal_name(), "UTF-8"));
            }
            cookieInfo.setUser_type(1);
            cookieInfo.setGuid(newGuid());
            cookieInfo.setClient_ip(getLocalHostIp());
            cookieInfo.setAdd_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()));
            // The expiry is 30 days after add time: 30*24*60*60 is 2,592,000 as an int, and
            // multiplying by 1000L promotes it to a long 2,592,000,000 ms, which is above
            // Integer.MAX_VALUE (2,147,483,647).
            cookieInfo.setExpire_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()+ 30*24*60*60*1000L));
            String json = JsonBuilder.toJson(cookieInfo);
            String jsonEncode = AESUtils.Encrypt(json, key);

            StringBuffer buffer = new StringBuffer();
            // URL-encoding the encrypted text keeps any ';', '=' or space in it from breaking the
            // cookie's name=value;attribute layout.
            buffer.append(String.format("mJBUser=%s", URLEncoder.encode(jsonEncode, "UTF-8")));
            buffer.append(String.format(";domain=%s", domain));
            buffer.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(url, buffer.toString());

            String clientId = RequestHeader.getInstance().getDev_no();
            // The client id cookie is written only when RequestHeader holds a device number.
            if (clientId != null) {
                StringBuffer buffer2 = new StringBuffer();
                buffer2.append(String.format("mJBClientId=%s", URLEncoder.encode(clientId, "UTF-8")));
                buffer2.append(String.format(";domain=%s", domain));
                buffer2.append(String.format(";path=%s", "/"));
                cookieManager.setCookie(url, buffer2.toString());
            }
            StringBuffer buffer3 = new StringBuffer();
            buffer3.append(String.format("mJBAppVersion=%s", RequestHeader.getInstance().getSoft_ver()));
            buffer3.append(String.format(";domain=%s", domain));
            buffer3.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(url, buffer3.toString());

            StringBuffer buffer4 = new StringBuffer();
            buffer4.append(String.format("mJBDeviceModel=%s", Build.MODEL));
            buffer4.append(String.format(";domain=%s", domain));
            buffer4.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(url, buffer4.toString());

            // sync writes the cookies just set to persistent storage for the WebView.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike saveLBCookies, the domain is always the fixed value from getJBTDomain, and each value
     * is URL-encoded into "name=<encoded>;domain=...;path=/". Any exception is printed and ends
     * the method, so cookies written before it remain.
     */
    public static void saveJBTCookies(Context context, String url, MCard card) {
        try {
            CookieSyncManager.createInstance(context);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            User user = UserStateHelper.getInstance().getUser();
            // Core profile fields, the card count and the token travel together as one JSON object
            // in userContent. Real name, birthday and head thumbnail follow as separate cookies
            // and are skipped when null.
            JsonObject object = new JsonObject();
            object.addProperty("user_id",user.getUser_id());
            object.addProperty("user_sex",user.getUser_sex());
            object.addProperty("nick_name",user.getNick_name());
            object.addProperty("user_name",user.getUser_name());
            object.addProperty("card_count", EcardListHelper.getInstance().getEcardCount());
            object.addProperty("token_id", UserStateHelper.getInstance().getTokenId());
            String userContent = "userContent=" + URLEncoder.encode(object.toString(), "UTF-8") + ";";
            cookieManager.setCookie(url,userContent+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            if (user.getReal_name() != null) {
                String userRealNAme = "real_name=" + URLEncoder.encode(user.getReal_name(), "UTF-8") + ";";
                cookieManager.setCookie(url,userRealNAme+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            }
            if (user.getBirth_day() != null) {
                // The birthday is formatted through TimeUtil.getDateYmd before encoding, so the
                // cookie carries the date text rather than the raw value.
                String  userBirthday = "birth_day=" + URLEncoder.encode(TimeUtil.getDateYmd(user.getBirth_day()), "UTF-8") + ";";
                cookieManager.setCookie(url,userBirthday+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            }
            String userMobileNo =  "mobile_no=" + URLEncoder.encode(user.getMobile_no(), "UTF-8") + ";";
            cookieManager.setCookie(url,userMobileNo+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            if (user.getHead_thumb() != null) {
                String userHead = "head_thumb=" + URLEncoder.encode(user.getHead_thumb(), "UTF-8") + ";";
                cookieManager.setCookie(url,userHead+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            }
            // A card passed in takes priority and supplies six cookies: mcNO, hideapp, unitName,
            // agtName, mcIssuer and insuranceCompany.
            if (card != null) {
                String mcNo =  "mcNO=" + URLEncoder.encode(card.getMcNO(), "UTF-8") + ";";
                cookieManager.setCookie(url,mcNo+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                String hideApp =  "hideapp=" + URLEncoder.encode(String.valueOf(card.getHide_apps()), "UTF-8") + ";";
                cookieManager.setCookie(url,hideApp+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                String unitName =  "unitName=" + URLEncoder.encode(card.getUnitName(), "UTF-8") + ";";
                cookieManager.setCookie(url,unitName+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                String agtName =  "agtName=" + URLEncoder.encode(card.getAgtName(), "UTF-8") + ";";
                cookieManager.setCookie(url,agtName+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                String mcIssuer =  "mcIssuer=" + URLEncoder.encode(String.valueOf(card.getIssuer()), "UTF-8") + ";";
                cookieManager.setCookie(url,mcIssuer+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                String insrance =  "insuranceCompany=" + URLEncoder.encode(String.valueOf(card.getInsuranceCompany()), "UTF-8") + ";";
                cookieManager.setCookie(url,insrance+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
            } else {
                // With no card given, the default card from EcardListHelper supplies the same six
                // cookies. If there is no default card either, no card cookies are written.
                MCard defaultMcard = EcardListHelper.getInstance().getDefaultCard();
                if (defaultMcard != null) {
                    String mcNo =  "mcNO=" + URLEncoder.encode(defaultMcard.getMcNO(), "UTF-8") + ";";
                    cookieManager.setCookie(url,mcNo+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                    String hideApp =  "hideapp=" + URLEncoder.encode(String.valueOf(defaultMcard.getHide_apps()), "UTF-8") + ";";
                    cookieManager.setCookie(url,hideApp+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                    String unitName =  "unitName=" + URLEncoder.encode(defaultMcard.getUnitName(), "UTF-8") + ";";
                    cookieManager.setCookie(url,unitName+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                    String agtName =  "agtName=" + URLEncoder.encode(defaultMcard.getAgtName(), "UTF-8") + ";";
                    cookieManager.setCookie(url,agtName+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                    String mcIssuer =  "mcIssuer=" + URLEncoder.encode(String.valueOf(defaultMcard.getIssuer()), "UTF-8") + ";";
                    cookieManager.setCookie(url,mcIssuer+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                    String insrance =  "insuranceCompany=" + URLEncoder.encode(defaultMcard.getInsuranceCompany(), "UTF-8") + ";";
                    cookieManager.setCookie(url,insrance+ String.format("domain=%s;", getJBTDomain())+ String.format("path=%s", "/"));
                }
            }
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed cookie domain used by every saveJBTCookies call.
     */
    public static String getJBTDomain() {
        return "health-portal.example";
    }
    public static String getJianshunDomain() {
        return "partner-site.example";
    }
    public static String getLBTDomain() {
        return "shop-site.example";
    }
    public static String getLocalHostIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {// 如果不是回环地址
                        if (InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iphelper", "获取本地ip地址失败");
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns a random UUID in the 36-character 8-4-4-4-12 hex form, with toLowerCase ensuring the
     * hex digits are lowercase.
     */
    public static String newGuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().toLowerCase();
    }

}
