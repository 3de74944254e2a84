/*
 * Builds JSON request bodies from key-sorted parameters and fills the common device and session
 * headers, with or without a signature. Parameters go in through put and putInt. buildSignHeader
 * then hashes the parameters together with a timestamp, nonce and salt, so it must run after every
 * parameter is set. getParams serializes the same map as the body.
 */
package norvidor.protocal.base.restful;

import android.os.Build;
import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

import norvidor.protocal.RequestHeader;

import net.belvodor.core.utils.MD5;

import org.json.JSONObject;

public abstract class RestfulRequestMap extends RestfulRequestBody {

    protected static final String SUB_SOURCE_TYPE = "5";
    protected static final String SOURCE_TYPE = "4";
    protected static final String DEV_PLAT = "MICROWEB";
    protected static final String SALT = "SALT_PLACEHOLDER";


    /**
     * Keys stay sorted, and putting a key twice keeps only the last value.
     */
    protected Map<String, Object> paramsMap = new TreeMap<>();

    public RestfulRequestBody buildHeader() {
        // This unsigned variant carries user_id and token_id but no timestamp, nonce or sign.
        putHeader("dev_model", Build.MODEL)
                .putHeader("dev_no", RequestHeader.getInstance().getDev_no())
                .putHeader("dev_ver", Build.VERSION.RELEASE)
                .putHeader("soft_ver", RequestHeader.getInstance().getSoft_ver())
                .putHeader("source_type", SOURCE_TYPE)
                .putHeader("ip_addr", RequestHeader.getInstance().getIp_addr())
                .putHeader("dev_plat", DEV_PLAT)
                .putHeader("user_id", RequestHeader.getInstance().getUser_id())
                .putHeader("token_id", RequestHeader.getInstance().getToken_id());
        return this;
    }

    public RestfulRequestBody buildSignHeader() {
        // A single timestamp feeds both the nonce and the sign, so the header values match what
        // was hashed.
        String timeStamp = getTimeStamp();
        String nonce = getNonce(timeStamp);
        // Unlike buildHeader, this adds sub_source_type and the signature headers but not user_id
        // or token_id.
        putHeader("dev_model", Build.MODEL)
                .putHeader("dev_no", RequestHeader.getInstance().getDev_no())
                .putHeader("dev_ver", Build.VERSION.RELEASE)
                .putHeader("soft_ver", RequestHeader.getInstance().getSoft_ver())
                .putHeader("source_type", SOURCE_TYPE)
                .putHeader("sub_source_type", SUB_SOURCE_TYPE)
                .putHeader("ip_addr", RequestHeader.getInstance().getIp_addr())
                .putHeader("dev_plat", DEV_PLAT)
                .putHeader("timestamp", timeStamp)
                .putHeader("nonce", nonce)
                .putHeader("sign", getSign(timeStamp, nonce));

        return this;
    }

    @Override
    public String getParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Values are put as stored, so putInt values appear as JSON numbers and put values as
            // JSON strings.
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Params plus timestamp, nonce and salt are sorted by key, joined as key=value with '&', then
     * hashed with MD5. For example, {a=1} gives "a=1&nonce=...&salt=...&timestamp=..." before
     * hashing.
     */
    public String getSign(String timeStamp, String nonce) {

        Map<String, Object> map = new TreeMap<>();
        map.putAll(paramsMap);
        map.put("timestamp", timeStamp);
        map.put("nonce", nonce);
        map.put("salt", SALT);

        // sorted key=value pairs joined by '&', imageCode excluded
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            // imageCode is left out of the signature even though getParams still puts it in the
            // body.
            if (TextUtils.equals(key, "imageCode")) {
                continue;
            }
            builder.append(key).append("=").append(map.get(key)).append("&");
        }
        // Drops the trailing '&'; the map always holds timestamp, nonce and salt, so the builder
        // is never empty here.
        String origin = builder.substring(0, builder.length() - 1);
        return MD5.md5(origin);
    }

    public String getNonce(String timeStamp) {
        // The nonce is the MD5 of the IP address, an underscore and the timestamp.
        return MD5.md5(RequestHeader.getInstance().getIp_addr() + "_" + timeStamp);
    }

    public String getTimeStamp() {
        // Gives whole seconds since the epoch, e.g. 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public RestfulRequestMap put(String key, String value) {
        // Returns this for chaining; parameters added after buildSignHeader are not covered by the
        // sign header.
        this.paramsMap.put(key, value);
        return this;
    }

    public RestfulRequestMap putInt(String key, Integer value) {
        // Stored as an Integer, so getSign appends its decimal text and the body carries a JSON
        // number.
        this.paramsMap.put(key, value);
        return this;
    }
}
