/*
 * Builds the common request header values in two forms from one shared instance: createHeader
 * returns a new NewRequestHeader on each call, while initHeadersMap fills both an OkHttp Headers
 * object and a cached string map, which getHeaders and getHeaderMap return. Token, user id and IP
 * are mutable state set through chained setters, and the device number comes from GlobalManager
 * the first time it is needed. The cached forms change only when initHeadersMap runs, so state
 * changed after a build needs another initHeadersMap call before getHeaders reflects it.
 */
package com.norvidor.doctor.mvp.data.old;

import android.os.Build;
import android.text.TextUtils;

import com.norvidor.doctor.mvp.data.entity.NewRequestHeader;

import java.util.HashMap;
import java.util.Map;

import norvidor.GlobalManager;

import okhttp3.Headers;

public class HeaderCreator {

    private HeaderCreator() {

    }

    /**
     * The holder class is initialised on the first call, so the single instance is created lazily,
     * and JVM class initialisation runs that creation once.
     */
    public static HeaderCreator getInstance() {
        return HeaderHolder.getHeaderCreator();
    }

    /**
     * Cached header map. While headers is null the map has not been fully built yet, and
     * getHeaderMap builds it on demand.
     */
    private final Map<String, String> mHeaderMap = new HashMap<>();
    private final String softVer = "1.0.53";
    private String tokenId = "";
    private String userId = "0";
    private String ipAddress ="10.1.0.2";
    private String devNo="";
    private Headers headers;
    /**
     * Asks GlobalManager for the device id only while devNo is empty, so a value is fetched once
     * and then reused; an empty result is asked for again on the next call.
     */
    private void checkInit(){
        if (TextUtils.isEmpty(devNo)) {
            devNo = GlobalManager.getDeviceId();
        }
    }
    public NewRequestHeader createHeader()
    {
        checkInit();
        NewRequestHeader requestHeader = new NewRequestHeader();
        requestHeader.setDev_model(GlobalManager.getDeviceName());
        requestHeader.setDev_no(devNo);
        requestHeader.setDev_ver(Build.VERSION.RELEASE);
        requestHeader.setSoft_ver(softVer);
        requestHeader.setSource_type("4");
        requestHeader.setSub_source_type("5");
        requestHeader.setToken_id(tokenId);
        requestHeader.setUser_id(userId);
        requestHeader.setDev_plat("ANDROID");
        requestHeader.setPush_id("1");
        requestHeader.setIp_addr(ipAddress);
        requestHeader.setShop_type("3");

        return requestHeader;
    }

    public static class HeaderHolder
    {
        private final static  HeaderCreator sHeaderCreator = new HeaderCreator();

        private HeaderHolder() {}

        public static HeaderCreator getHeaderCreator(){
            return sHeaderCreator;
        }
    }


    public Map<String, String> getHeaderMap() {
        // Rebuilds when headers is null even if the map is non-empty, which is the case when
        // setTokenId or setUserId ran before any build and put single entries into the map.
        if (mHeaderMap.size() == 0 || this.headers == null) {
            initHeadersMap();
        }
        return mHeaderMap;
    }


    public Headers getHeaders() {
        if (this.headers == null) {
            initHeadersMap();
        }
        return this.headers;
    }

    public void initHeadersMap() {
        initHeadersMap(false);
    }
    /**
     * Writes the new token into the cached map at once but not into headers, so getHeaderMap and
     * getHeaders can differ until initHeadersMap runs again.
     */
    public HeaderCreator setTokenId(String tokenId) {
        this.tokenId = tokenId;
        mHeaderMap.put("token_id",tokenId);
        return this;
    }

    public HeaderCreator setUserId(String userId) {
        this.userId = userId;
        mHeaderMap.put("user_id",userId);
        return this;
    }

    /**
     * Unlike the other two setters this leaves the cached map alone; the new IP appears only after
     * the next initHeadersMap or createHeader.
     */
    public HeaderCreator setIp(String ip) {
        this.ipAddress = ip;
        return this;
    }
    public void initHeadersMap(boolean isLogin) {
        try {
            Map<String, String> headerNamesAndValues = new HashMap<>();
            // With isLogin true, dev_model and dev_no are left out and the device id is not
            // fetched.
            if (!isLogin) {
                checkInit();
                headerNamesAndValues.put("dev_model", GlobalManager.getDeviceName());
                headerNamesAndValues.put("dev_no", devNo);
            }
            headerNamesAndValues.put("dev_ver", Build.VERSION.RELEASE);
            headerNamesAndValues.put("source_type", "4");
            headerNamesAndValues.put("sub_source_type", "5");
            headerNamesAndValues.put("dev_plat", "ANDROID");
            headerNamesAndValues.put("push_id", "1");
            headerNamesAndValues.put("shop_type", "3");



            headerNamesAndValues.put("soft_ver", softVer);
            headerNamesAndValues.put("ip_addr", ipAddress);
            headerNamesAndValues.put("user_id", userId);
            headerNamesAndValues.put("token_id", tokenId);

            headers = Headers.of(headerNamesAndValues);
            // The map is cleared and refilled only after Headers.of succeeded, so both forms hold
            // the same entries at the end of a successful build.
            mHeaderMap.clear();
            mHeaderMap.putAll(headerNamesAndValues);
        }
        catch (Exception e){
            Map<String, String> headerNamesAndValues = new HashMap<>();
            if (!isLogin) {
                checkInit();
                headerNamesAndValues.put("dev_model", GlobalManager.getDeviceName());
                headerNamesAndValues.put("dev_no", devNo);
            }
            headerNamesAndValues.put("dev_ver", Build.VERSION.RELEASE);
            headerNamesAndValues.put("source_type", "4");
            headerNamesAndValues.put("sub_source_type", "5");
            headerNamesAndValues.put("dev_plat", "ANDROID");
            headerNamesAndValues.put("push_id", "1");
            headerNamesAndValues.put("shop_type", "3");



            headerNamesAndValues.put("soft_ver", softVer);

            headerNamesAndValues.put("user_id", userId);
            headerNamesAndValues.put("token_id", tokenId);

            headers = Headers.of(headerNamesAndValues);
            mHeaderMap.clear();
            mHeaderMap.putAll(headerNamesAndValues);
        }
    }

}
