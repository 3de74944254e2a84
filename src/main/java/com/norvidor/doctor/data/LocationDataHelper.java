/*
 * Provides a lazily created shared instance of a DataCache subclass that holds no state of its
 * own.
 */
package com.norvidor.doctor.data;

public class LocationDataHelper extends DataCache {
    private static LocationDataHelper mLocationDataHelper;

    public static LocationDataHelper getInstance() {
        if (mLocationDataHelper == null) {
            mLocationDataHelper = new LocationDataHelper();
        }
        return mLocationDataHelper;
    }

    public LocationDataHelper() {
    }

    public void save() {
    }
}
