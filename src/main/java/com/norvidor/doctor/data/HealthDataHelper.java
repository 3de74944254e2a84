/*
 * Passes health-record events to observers: each notify method first stores the item id, type or
 * time in a field and then signals an event code (20, 21 or 22), so an observer reads the matching
 * getter while handling it. The selected health data object is only held here and triggers no
 * notification.
 */
package com.norvidor.doctor.data;

public class HealthDataHelper extends DataCache {
    private static HealthDataHelper mHealthDataHelper;
    private String healthInfoId;
    private String opHealthInfoId;
    private int opHealthType;
    private String sugarTime;
    private Object mHealthData;

    private HealthDataHelper() {
    }

    /**
     * Lazily creates the single instance on first call, without synchronization.
     */
    public static HealthDataHelper getInstance() {
        if (mHealthDataHelper == null) {
            mHealthDataHelper = new HealthDataHelper();
        }
        return mHealthDataHelper;
    }

    public String getHealthInfoId() {
        return healthInfoId;
    }

    public String getMeasureTime() {
        return sugarTime;
    }

    public String getOpHealthInfoId() {
        return opHealthInfoId;
    }

    public int getOpHealthType() {
        return opHealthType;
    }

    public Object getSelectHealthData() {
        return mHealthData;
    }

    /**
     * Id and type are set before notifying so observers handling code 22 read the new values.
     */
    public void notifyHealthInfoOp(String itemId, int type) {
        opHealthInfoId = itemId;
        opHealthType = type;
        setChanged();
        notifyObservers(22);
    }

    public void notifyHealthInfoRead(String id) {
        healthInfoId = id;
        setChanged();
        notifyObservers(21);
    }

    public void notifyMeasureTime(String strTime) {
        sugarTime = strTime;
        setChanged();
        notifyObservers(20);
    }

    /**
     * Overwrites the held object without signalling observers.
     */
    public void setSelectHealthData(Object bundle) {
        mHealthData = bundle;
    }
}
