/*
 * Keeps one process-wide in-memory list of ReceiveAddr entries and tells observers, with the
 * RECEIVE_ADDRESS code, when it changes. Callers get the single instance through getInstance and
 * then replace the whole list, insert or update one entry, remove entries by id, or clear it.
 * Lookups match ids with Objects.equals, so a null id matches an entry whose id is null. When
 * opAddress stores an entry flagged as default, every held entry has its flag reset first, so the
 * new entry ends up as the only flagged one.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.ReceiveAddr;

public class AddressListHelper extends DataCache {
    private List<ReceiveAddr> mAddressList = new ArrayList();
    private static AddressListHelper mAddressListHelper;

    private AddressListHelper() {

    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static AddressListHelper getInstance() {
        if (mAddressListHelper == null)
            mAddressListHelper = new AddressListHelper();
        return mAddressListHelper;
    }

    /**
     * Sets every held entry's is_default flag to 0 so that the previous default loses its flag
     * before a new one is stored.
     */
    private void modifyDefault() {
        if (mAddressList != null) {
            int length = mAddressList.size();
            for (int i = 0; i < length; i++) {
                mAddressList.get(i).setIs_default((short) 0);
            }
        }
    }

    /**
     * Empties the list in place, so a list handed in through setAddressList is emptied for its
     * caller too; observers are notified even when the list was null.
     */
    public void clear() {
        if (mAddressList != null)
            mAddressList.clear();
        notifyAddressUpdate();
    }

    /**
     * Returns the first entry whose id equals addr_id, or null when nothing matches or no list is
     * held.
     */
    public ReceiveAddr getAddress(String addr_id) {
        if (mAddressList != null) {
            for (ReceiveAddr address : mAddressList) {
                if (Objects.equals(address.getReceive_addr_id(), addr_id))
                    return address;
            }
        }
        return null;
    }

    /**
     * Never returns null, because a null list (possible after setAddressList(null)) is replaced by
     * a new empty one. This is the live list, so edits made through it send no notification.
     */
    public List<ReceiveAddr> getAddressList() {
        if (mAddressList == null) {
            mAddressList = new ArrayList<>();
        }
        return mAddressList;
    }

    /**
     * Returns the last entry flagged 1, or the first entry when none is flagged, and null for an
     * empty or null list. Example: flags [0,1,0,1] give the fourth entry and [0,0] gives the
     * first.
     */
    public ReceiveAddr getFirstDefault() {
        if (mAddressList != null && mAddressList.size() > 0) {
            ReceiveAddr defaultAddr = mAddressList.get(0);
            for (ReceiveAddr address : mAddressList) {
                if (address.getIs_default() == 1) {
                    defaultAddr = address;
                }
            }
            return defaultAddr;
        }
        return null;
    }

    /**
     * An empty id, or an id with no match, falls back to getFirstDefault. If ids are duplicated,
     * the last match wins because the loop does not break.
     */
    public ReceiveAddr getSelectAddr(String receive_addr_id) {
        if (mAddressList == null || mAddressList.size() == 0)
            return null;
        if (TextUtils.isEmpty(receive_addr_id))
            return getFirstDefault();
        ReceiveAddr defaultAddress = null;
        for (ReceiveAddr address : mAddressList) {
            if (Objects.equals(address.getReceive_addr_id(), receive_addr_id))
                defaultAddress = address;
        }

        if (defaultAddress == null)
            defaultAddress = getFirstDefault();
        return defaultAddress;
    }

    public void notifyAddressUpdate() {
        // Observable delivers nothing unless it is marked changed, so setChanged must come before
        // notifyObservers.
        setChanged();
        notifyObservers(RECEIVE_ADDRESS);
    }

    /**
     * Matches by id and replaces a matching entry at the same index, which keeps the order;
     * otherwise it appends. Example: ids [a,b,c] with a new b give [a,b',c], and a new d gives
     * [a,b,c,d].
     */
    public void opAddress(ReceiveAddr addr) {
        if (mAddressList != null) {
            if (addr.getIs_default() == 1)
                modifyDefault();
            boolean flag = false;
            int length = mAddressList.size();
            for (int i = 0; i < length; i++) {
                ReceiveAddr addtr = mAddressList.get(i);
                if (Objects.equals(addtr.getReceive_addr_id(), addr.getReceive_addr_id())) {
                    int index = mAddressList.indexOf(addtr);
                    mAddressList.remove(addtr);
                    mAddressList.add(index, addr);
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mAddressList.add(addr);
            }
        } else {
            mAddressList = new ArrayList<>();
            mAddressList.add(addr);
        }
        notifyAddressUpdate();
    }

    /**
     * Notifies once for each removed match and not at all when no entry matches.
     */
    public void removeAddress(String receive_addr_id) {
        if (mAddressList != null) {
            for (int i = 0; i < mAddressList.size(); i++) {
                ReceiveAddr address = mAddressList.get(i);
                if (address != null && Objects.equals(address.getReceive_addr_id(), receive_addr_id)) {
                    mAddressList.remove(address);
                    notifyAddressUpdate();
                }
            }
        }
    }

    public void setAddressList(List<ReceiveAddr> addressList) {
        // Stores the caller's list by reference (null included), so later changes made here also
        // alter that list.
        mAddressList = addressList;
        notifyAddressUpdate();
    }

}
