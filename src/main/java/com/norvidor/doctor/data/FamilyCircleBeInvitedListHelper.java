/*
 * Shared holder for the list of received family invites; observers get UPDATE_FAMILY_INVITED_LIST
 * when an invite is removed through removeInvited. The list starts null and is stored by
 * reference, and neither setBeInviteds nor clear notifies.
 */
package com.norvidor.doctor.data;

import java.util.List;

import model.family.FamilyInvite;

public class FamilyCircleBeInvitedListHelper extends DataCache {
    private static FamilyCircleBeInvitedListHelper mInstatnce = null;
    private List<FamilyInvite> mBeInviteds = null;

    private FamilyCircleBeInvitedListHelper(){

    }

    public static FamilyCircleBeInvitedListHelper getInstance(){
        if(mInstatnce == null) {
            mInstatnce = new FamilyCircleBeInvitedListHelper();
        }
        return mInstatnce;
    }

    public void clear(){
        if(mBeInviteds != null)
            mBeInviteds.clear();
    }

    public List<FamilyInvite> getBeInviteds() {
        return mBeInviteds;
    }

    public void setBeInviteds(List<FamilyInvite> beInviteds) {
        mBeInviteds = beInviteds;
    }

    /**
     * Removes the first entry whose family_invite_id has the same int value as Invite's; a null id
     * on either side never matches. Comparing intValue results avoids comparing the boxed objects
     * by identity.
     */
    public void removeInvited(FamilyInvite Invite){
        if(mBeInviteds != null){
            for (FamilyInvite familyInvite : mBeInviteds) {
                if(familyInvite.getFamily_invite_id() != null && Invite.getFamily_invite_id() != null) {
                    if (familyInvite.getFamily_invite_id().intValue() == Invite.getFamily_invite_id().intValue()) {
                        mBeInviteds.remove(familyInvite);
                        setChanged();
                        notifyObservers(UPDATE_FAMILY_INVITED_LIST);
                        // Breaking right after the remove ends the for-each before its iterator
                        // advances over the modified list, which would otherwise fail.
                        break;
                    }
                }
            }
        }
    }

    /**
     * True only when a list is set and holds at least one invite.
     */
    public boolean hasBeInvited(){
        return mBeInviteds != null && mBeInviteds.size() > 0;
    }
}
