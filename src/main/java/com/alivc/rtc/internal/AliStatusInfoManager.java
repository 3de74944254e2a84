/*
 * Keeps a process-wide list of AliStatusInfo records, one per user_id, behind a lazily created
 * singleton. updateAliStatusInfo replaces a user's record by removing the match and appending the
 * new one, and getCurrentAliStatusInfo scans the list for it.
 */
package com.alivc.rtc.internal;

import java.util.ArrayList;

public class AliStatusInfoManager {

    private static AliStatusInfoManager instance;
    private ArrayList<AliStatusInfo> aliStatusInfoCaches = new ArrayList<AliStatusInfo>();
    public static AliStatusInfoManager getInstance() {
        if (instance == null) {
            instance = new AliStatusInfoManager();
        }
        return instance;
    }

    public boolean clear() {
        if (aliStatusInfoCaches != null) {
            aliStatusInfoCaches.clear();
            return true;
        }
        return false;
    }

    public AliStatusInfo getCurrentAliStatusInfo(String userId) {
        if (aliStatusInfoCaches == null) {
            return null;
        }
        AliStatusInfo aliStatusInfo = null;
        for (AliStatusInfo item : aliStatusInfoCaches) {
            // When several entries share an id, the last match wins; an entry with a null user_id
            // would make equals throw.
            if (item.user_id.equals(userId)) {
                aliStatusInfo = item;
            }
        }
        return aliStatusInfo;
    }

    public void updateAliStatusInfo(String userId, AliStatusInfo aliStatusInfo) {
        int index = -1;
        for (int i = 0; i < aliStatusInfoCaches.size(); i++) {
            if (aliStatusInfoCaches.get(i).user_id.equals(userId)) {
                index = i;
            }
        }
        if (index != -1) {
            aliStatusInfoCaches.remove(index);
        }
        aliStatusInfoCaches.add(aliStatusInfo);
    }

    public void release() {
        // Only the reference is dropped and the list is not cleared; the next getInstance call
        // builds a new, empty manager.
        instance = null;
    }
}
