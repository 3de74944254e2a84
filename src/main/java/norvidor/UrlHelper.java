/*
 * Keeps a process-wide map from keys to URL hosts, stored as JSON in SharedPreferences under
 * key_urls_map, and builds card query strings. The singleton needs init(context) before getUrls or
 * saveUrls touch preferences. saveUrls replaces the map and records keys with empty values as new
 * hosts. getUrls reloads from storage only while the in-memory map is empty, and getUrlByKey and
 * needCookie read that map.
 */
package norvidor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MCard;

/**
 * url的缓存，存储在SharedPreferences里
 */
public class UrlHelper {

    private static volatile UrlHelper mInstance;

    private Context mContext;

    private Gson mGson = new Gson();

    private HashMap<String, String> mUrlsMap = new HashMap<>();

    /**
     * Keys that had an empty value in any saveUrls call; kept in memory only and never cleared, so
     * the same key can be added more than once.
     */
    private List<String> newHosts = new ArrayList<>();

    private UrlHelper() {
    }

    /**
     * Builds a query string that starts with ?. Company, name, unit name and agent name are UTF-8
     * URL-encoded, while the other fields are appended as they are, so a null reference appears as
     * the text null. Any exception, such as a null card, yields an empty string.
     */
    public static String getCardInfoForUrlParameter(MCard card) {
        try {
            StringBuilder url = new StringBuilder("?iCompany=");
            // 提供方
            if (!TextUtils.isEmpty(card.getInsuranceCompany())) {
                url.append(UrlUtils.singleUrlEncoder(card.getInsuranceCompany()));
            }
            // 法人代码
            url.append("&unitId=").append(card.getUnitId());
            // 业务员代码
            url.append("&agtId=").append(card.getAgtId());
            // 卡号
            url.append("&cardNo=").append(card.getMcNO());
            // 姓名
            url.append("&name=");
            if (!TextUtils.isEmpty(card.getName())) {
                url.append(UrlUtils.singleUrlEncoder(card.getName()));
            }
            // 法人名称
            url.append("&unitName=");
            if (!TextUtils.isEmpty(card.getUnitName())) {
                url.append(UrlUtils.singleUrlEncoder(card.getUnitName()));
            }
            // 业务员名称
            url.append("&agtName=");
            if (!TextUtils.isEmpty(card.getAgtName())) {
                url.append(UrlUtils.singleUrlEncoder(card.getAgtName()));
            }
            // 身份证号
            url.append("&idno=");
            if (!TextUtils.isEmpty(card.getPIN())) {
                url.append(card.getPIN());
            }
            // 证件类型
            url.append("&idtype=").append(card.getIdType());
            return url.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static UrlHelper getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (mInstance == null) {
            synchronized (UrlHelper.class) {
                if (mInstance == null) {
                    mInstance = new UrlHelper();
                }
            }
        }
        return mInstance;
    }

    public static String getQueryParam(String uri, String key) {
        return Uri.parse(uri).getQueryParameter(key);
    }

    public HashMap<String, String> getUrls() {
        // Gson returns null for an empty JSON string, which is why a null result falls back to a
        // new map.
        if (mUrlsMap.size() == 0) {
            String json = PreferenceUtils.getString(mContext, "key_urls_map", "");
            mUrlsMap = mGson.fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (mUrlsMap == null)
                mUrlsMap = new HashMap<>();
        }
        return mUrlsMap;
    }

    public boolean needCookie(String url) {
        String host = Uri.parse(url).getHost();
        // Reads the field directly rather than through getUrls, so it sees only entries already
        // loaded by getUrls or set by saveUrls.
        return mUrlsMap.containsValue(host);
    }

    /**
     * 保存Url到hashmap里，并记录值为空的key作为新增的host
     */
    public void saveUrls(HashMap<String, String> urls) {
        mUrlsMap = urls;
        String json = mGson.toJson(mUrlsMap);
        PreferenceUtils.putString(mContext, "key_urls_map", json);

        // 保存新增的host
        for (Map.Entry<String, String> entry : mUrlsMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                newHosts.add(entry.getKey());
            }
        }
    }

    public String getUrlByKey(String key) {
        // A missing or empty value falls back to the key, so with h mapped to an empty string the
        // result is h.
        if (!TextUtils.isEmpty(getUrls().get(key))) {
            return getUrls().get(key);
        } else {
            return key;
        }
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean isNewHost(String url) {
        return newHosts.contains(url);
    }
}
