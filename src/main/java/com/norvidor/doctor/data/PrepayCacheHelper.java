/*
 * Caches PaymentInfo objects by string key in one in-memory map that is never persisted, so
 * entries last only as long as the process.
 */
package com.norvidor.doctor.data;

import java.util.HashMap;

import norvidor.protocal.pay.model.PaymentInfo;

public class PrepayCacheHelper {
    private static PrepayCacheHelper mPrepayCacheHelper;
    private HashMap<String, PaymentInfo> mMap = new HashMap<String, PaymentInfo>();

    private PrepayCacheHelper() {
    }

    public static PrepayCacheHelper getInstance() {
        if (mPrepayCacheHelper == null) {
            mPrepayCacheHelper = new PrepayCacheHelper();
        }
        return mPrepayCacheHelper;
    }

    /**
     * Returns null both for an unknown key and for a key stored with a null value.
     */
    public PaymentInfo getPrepayInfo(String key) {
        if (mMap.containsKey(key)) {
            return mMap.get(key);
        }
        return null;
    }

    public void clear() {
        mMap.clear();
    }

    public void setPrepayInfo(String key, PaymentInfo value) {
        mMap.put(key, value);
    }


}
