/*
 * Keeps an in-memory list of linked family members with no persistence; one shared instance is
 * created on first use.
 */
package com.norvidor.doctor.data;

import java.util.ArrayList;
import java.util.List;

import model.CardHoldersFamily;

public class LinkedMemberListHelper {
    private List<CardHoldersFamily> mCardHoldersFamilyList;
    private static LinkedMemberListHelper mLinkedMemberListHelper;

    private LinkedMemberListHelper() {
        mCardHoldersFamilyList = new ArrayList<>();
    }

    public static LinkedMemberListHelper getInstance() {
        if (mLinkedMemberListHelper == null) {
            mLinkedMemberListHelper = new LinkedMemberListHelper();
        }
        return mLinkedMemberListHelper;
    }

    /**
     * Recreates the list if setLinkedMemberList left it null.
     */
    public void addFamily(CardHoldersFamily family) {
        if (mCardHoldersFamilyList != null) {
            mCardHoldersFamilyList.add(family);
        } else {
            mCardHoldersFamilyList = new ArrayList<CardHoldersFamily>();
            mCardHoldersFamilyList.add(family);
        }
    }

    /**
     * Removes only the first member with the id; breaking right after the removal keeps the index
     * loop from running past the shortened list.
     */
    public void delete(int id) {
        if (mCardHoldersFamilyList != null) {
            int size = mCardHoldersFamilyList.size();
            for (int i = 0; i < size; i++) {
                CardHoldersFamily family = mCardHoldersFamilyList.get(i);
                if (family != null && family.getMemberId() == id) {
                    mCardHoldersFamilyList.remove(i);
                    break;
                }
            }
        }
    }

    public List<CardHoldersFamily> getLinkedMemberList() {
        return mCardHoldersFamilyList;
    }

    /**
     * Stores the caller's list object itself; null is allowed, and addFamily then starts a new
     * one.
     */
    public void setLinkedMemberList(List<CardHoldersFamily> list) {
        mCardHoldersFamilyList = list;
    }
}
