/*
 * Keeps the family member list as a process-wide cache that is backed by a JSON string in
 * preferences, and converts entries into the FamilyC, Family and FamilyExtra shapes used
 * elsewhere. The constructor loads the list, and each mutating method writes it back through
 * saveFamies before notifying observers with an integer event code. Lookups search the cached list
 * first and then fall back to the logged-in user from UserStateHelper, who is represented with
 * family_id "0" and the label "我". Family-circle data (message list, measure counts, default
 * cover) lives only in preferences and is read fresh on each call.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.entity.CommentWrapper;
import com.norvidor.doctor.data.extra.FamilyExtra;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.Family;
import model.User;
import model.family.FamilyC;
import model.family.FamilyMsgExt;

public class FcFamilyListHelper extends DataCache {
    private static volatile FcFamilyListHelper mInstance = null;
    private List<FamilyC> mFcFamilies = null;
    private CommentWrapper mCommentWrapper;

    public FcFamilyListHelper() {
        // An empty or missing "new_family_list" value yields an empty list rather than a parse
        // attempt.
        String familyList = PreferenceUtils.getString(MainAppLike.getContext(), "new_family_list", "");
        if (!TextUtils.isEmpty(familyList)) {
            mFcFamilies = JsonBuilder.fromJson(familyList, new TypeToken<List<FamilyC>>() {
            });
        } else {
            mFcFamilies = new ArrayList<>();
        }
    }

    /**
     * Builds a pseudo-entry for the current user so the user can appear alongside real members;
     * family_id "0" marks it as self.
     */
    private FamilyC convertMySelfToFamily(User user) {
        FamilyC familyC = new FamilyC();
        familyC.setBirth_day(user.getBirth_day());
        familyC.setFamily_id("0");

        familyC.setUser_id(user.getUser_id());
        familyC.setMobile_no(user.getMobile_no());
        familyC.setHead_thumb(user.getHead_thumb());
        familyC.setFamily_role_name("我");
        familyC.setOpp_family_role_name("我");
        familyC.setMember_name(user.getNick_name());
        familyC.setReal_name(user.getReal_name());
        familyC.setMember_user_id(user.getUser_id());
        familyC.setUser_height(user.getUser_height());
        familyC.setUser_sex(user.getUser_sex());
        return familyC;
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static FcFamilyListHelper getInstance() {
        if (mInstance == null) {
            synchronized (FcFamilyListHelper.class) {
                if (mInstance == null) {
                    mInstance = new FcFamilyListHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * When the list is null nothing is written, so the previously stored JSON stays in place.
     */
    private void saveFamies() {
        if (mFcFamilies != null) {
            String json = JsonBuilder.toJson(mFcFamilies);
            PreferenceUtils.putString(MainAppLike.getContext(), "new_family_list", json);
        }
    }

    /**
     * Appends without checking for duplicates, persists the whole list, then notifies observers
     * with code 13.
     */
    public void addFamily(FamilyC familyC) {
        if (mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }
        mFcFamilies.add(familyC);
        saveFamies();
        setChanged();
        notifyObservers(13);
    }

    /**
     * Only the latest comment is kept, and getCommentWrapper exposes it to observers reacting to
     * code 19.
     */
    public void addFamilyCircleComment(CommentWrapper comment) {
        mCommentWrapper = comment;
        setChanged();
        notifyObservers(19);
    }

    /**
     * Empties the cached list and resets every preference key this class uses, but sends no
     * notification and leaves mCommentWrapper as it is.
     */
    public void clear() {
        if (mFcFamilies != null) {
            mFcFamilies.clear();
        }
        PreferenceUtils.putString(MainAppLike.getContext(), "new_family_list", "");
        PreferenceUtils.putString(MainAppLike.getContext(), "family_circle_list", "");

        PreferenceUtils.putInt(MainAppLike.getContext(), "mine_measure_count", 0);
        PreferenceUtils.putInt(MainAppLike.getContext(), "family_measure_count", 0);
        PreferenceUtils.putString(MainAppLike.getContext(), "mine_default_count", "");
    }

    /**
     * Copies mobile_no into both mobile_no and member_mobile_no, and member_name into both name
     * fields. The record permission flags are fixed at 1.
     */
    public Family convertFamily(model.family.FamilyC familyC) {

        Family family = new Family();
        family.setUser_id(familyC.getUser_id());
        family.setFamily_id(familyC.getFamily_id());
        family.setMember_user_id(familyC.getMember_user_id());
        family.setUser_sex(familyC.getUser_sex());
        family.setBirth_day(familyC.getBirth_day());
        family.setHead_thumb(familyC.getHead_thumb());
        family.setMobile_no(familyC.getMobile_no());
        family.setMember_mobile_no(familyC.getMobile_no());
        family.setMember_name(familyC.getMember_name());
        family.setMember_nick_name(familyC.getMember_name());
        family.setCreate_health_record(1);
        family.setOp_family_health_record(1);
        family.setOp_my_health_record(1);
        family.setBirth_day(familyC.getBirth_day());
        family.setUser_degree(familyC.getUser_degree());
        family.setUser_height(familyC.getUser_height());
        family.setUser_weight(familyC.getUser_weight());
        family.setMarital_state(familyC.getMarital_state());
        family.setWork_property(familyC.getWork_property());
        // A null dose_remind defaults to 1 instead of being unboxed.
        if (familyC.getDose_remind() == null) {
            family.setDose_remind(1);
        } else {
            family.setDose_remind(familyC.getDose_remind().intValue());
        }
        family.setSee_family_health_record(1);
        return family;
    }

    /**
     * member_nick_name takes the member name and member_name takes the real name. The permission
     * fields read this member's see/op_my values and default to 1 when null.
     */
    public FamilyExtra convertFamilyExtra(FamilyC familyC) {
        FamilyExtra familyExtra = new FamilyExtra();
        familyExtra.member_nick_name = (familyC.getMember_name());
        familyExtra.member_name = (familyC.getReal_name());
        familyExtra.opp_family_role_name = familyC.getOpp_family_role_name();
        familyExtra.head_thumb = familyC.getHead_thumb();
        familyExtra.user_id = familyC.getUser_id();
        familyExtra.family_id = familyC.getFamily_id();
        familyExtra.user_sex = (familyC.getUser_sex());
        familyExtra.birth_day = familyC.getBirth_day();
        familyExtra.mobile_no = familyC.getMobile_no();
        familyExtra.is_self = false;
        familyExtra.opFamilyHealth = false;
        familyExtra.member_user_id = familyC.getMember_user_id();
        familyExtra.is_old_member = false;
        familyExtra.create_health_record = 1;
        familyExtra.see_family_health_record = familyC.getSee_my_health_record() == null ? 1 : familyC.getSee_my_health_record().intValue();
        familyExtra.op_family_health_record = familyC.getOp_my_health_record() == null ? 1 : familyC.getOp_my_health_record().intValue();
        familyExtra.user_degree = familyC.getUser_degree();
        familyExtra.user_weight = familyC.getUser_weight();
        familyExtra.user_height = familyC.getUser_height();
        familyExtra.marital_state = familyC.getMarital_state();
        familyExtra.work_property = familyC.getWork_property();
        familyExtra.see_opp_family_msg = familyC.getSee_opp_family_msg();
        familyExtra.have_member_name = familyC.getHave_member_name();
        // Picks the display name: with have_member_name 1, member_name "A" and real_name "B",
        // remark_name becomes "A". Any other value gives "B".
        familyExtra.remark_name = familyC.getHave_member_name() == 1 ? familyC.getMember_name() : familyC.getReal_name();

        if (familyC.getDose_remind() == null) {
            familyExtra.dose_remind = 1;
        } else {
            familyExtra.dose_remind = familyC.getDose_remind().intValue();
        }
        return familyExtra;
    }

    /**
     * Removes only the first entry whose family_id equals the argument's. If no entry matches,
     * nothing is saved or notified.
     */
    public void deleteFamily(FamilyExtra familyExtra) {
        if (familyExtra == null) {
            return;
        }
        if (mFcFamilies != null) {
            for (FamilyC familyC : mFcFamilies) {
                if (familyExtra.family_id != null && familyC.getFamily_id() != null) {
                    if (Objects.equals(familyExtra.family_id, familyC.getFamily_id())) {
                        // The return right after removal is needed because continuing the for-each
                        // loop after changing the list would throw
                        // ConcurrentModificationException.
                        mFcFamilies.remove(familyC);
                        saveFamies();
                        setChanged();
                        notifyObservers(12);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Matches on member_user_id, not family_id. A cached member wins over the current user, and
     * null is returned when neither matches or user_id is null.
     */
    public FamilyC findFamilyById(Integer user_id) {
        if (user_id != null && mFcFamilies != null) {
            for (FamilyC familyC : mFcFamilies) {
                if (familyC.getMember_user_id() != null && familyC.getMember_user_id().intValue() == user_id.intValue()) {
                    return familyC;
                }
            }
        }
        User user = UserStateHelper.getInstance().getUser();

        if (user != null && user.getUser_id() != null && user_id != null) {
            if (user.getUser_id().intValue() == user_id.intValue()) {
                return convertMySelfToFamily(user);
            }
        }

        return null;
    }

    /**
     * Same search order as findFamilyById, but it returns a fresh FamilyExtra copy, built by
     * getMySelf for the current user.
     */
    public FamilyExtra findFamilyExtraById(Integer user_id) {
        if (user_id != null && mFcFamilies != null) {
            for (FamilyC familyC : mFcFamilies) {
                if (familyC.getMember_user_id() != null && familyC.getMember_user_id().intValue() == user_id.intValue()) {
                    return convertFamilyExtra(familyC);
                }
            }
        }
        User user = UserStateHelper.getInstance().getUser();

        if (user != null && user.getUser_id() != null && user_id != null) {
            if (user.getUser_id().intValue() == user_id.intValue()) {
                return getMySelf();
            }
        }
        return null;
    }

    /**
     * Searches by family_id only and never returns the self entry. Objects.equals lets a null
     * argument match an entry whose family_id is null.
     */
    public FamilyC findFamilyOnlyById(String familyID) {
        if (mFcFamilies != null) {
            for (FamilyC familyC : mFcFamilies) {
                if (Objects.equals(familyC.getFamily_id(), familyID)) {
                    return familyC;
                }
            }
        }
        return null;
    }

    public List<FamilyExtra> getConvertFamilyExtra() {
        List<FamilyExtra> familyExtras = new ArrayList<>();
        if (mFcFamilies != null) {
            for (FamilyC familyC : mFcFamilies) {
                FamilyExtra familyExtra = convertFamilyExtra(familyC);
                familyExtras.add(familyExtra);
            }
        }
        return familyExtras;
    }

    /**
     * Returns the live cached list, not a copy, so changes made by the caller are neither
     * persisted nor notified.
     */
    public List<FamilyC> getFamilies() {
        if (mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }
        return mFcFamilies;
    }

    /**
     * 处理自己的数据类型
     */
    public List<FamilyC> getFamiliesIncludeMySelf() {
        // Copies the list so that inserting the self entry at index 0 does not alter the cache.
        List<FamilyC> familyCS = getFamilies();
        List<FamilyC> result = new ArrayList<>();
        result.addAll(familyCS);

        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            result.add(0, convertMySelfToFamily(user));
        }
        return result;
    }

    /**
     * Parses the stored JSON on every call, so callers each get a separate list.
     */
    public List<FamilyMsgExt> getFamilyCircleList() {
        String familyCircle = PreferenceUtils.getString(MainAppLike.getContext(), "family_circle_list", "");
        if (!TextUtils.isEmpty(familyCircle)) {
            List<FamilyMsgExt> familyMsgExtList = JsonBuilder.fromJson(familyCircle, new TypeToken<List<FamilyMsgExt>>() {
            });
            return familyMsgExtList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * getConvertFamilyExtra returns a new list, so the self entry can be put at index 0 safely.
     */
    public List<FamilyExtra> getFamilyExtraIncludeMySelf() {
        List<FamilyExtra> familyExtras = getConvertFamilyExtra();
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            familyExtras.add(0, getMySelf());
        }
        return familyExtras;
    }

    /**
     * With no logged-in user this returns a FamilyExtra with default fields, not null. Otherwise
     * it marks the entry as self with every permission flag set to 1.
     */
    public FamilyExtra getMySelf() {
        FamilyExtra familyExtra = new FamilyExtra();
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            familyExtra.member_nick_name = ("我");
            familyExtra.member_name = (user.getReal_name());
            familyExtra.opp_family_role_name = "我";
            familyExtra.head_thumb = user.getHead_thumb();
            familyExtra.user_id = user.getUser_id();
            familyExtra.family_id = "0";
            familyExtra.user_sex = (user.getUser_sex());
            familyExtra.birth_day = user.getBirth_day();
            familyExtra.mobile_no = user.getMobile_no();
            familyExtra.is_self = true;
            familyExtra.opFamilyHealth = true;
            familyExtra.member_user_id = user.getUser_id();
            familyExtra.is_old_member = false;
            familyExtra.create_health_record = 1;
            familyExtra.see_family_health_record = 1;
            familyExtra.op_family_health_record = 1;
            familyExtra.see_opp_family_msg = 1;
            familyExtra.user_degree = user.getUser_degree();
            familyExtra.user_weight = user.getUser_weight();
            familyExtra.user_height = user.getUser_height();
            familyExtra.marital_state = user.getMarital_state();
            familyExtra.work_property = user.getWork_property();
            familyExtra.dose_remind = 1;
        }
        return familyExtra;
    }

    public void notifyFamilyCircleList() {
        setChanged();
        notifyObservers(23);
    }

    /**
     * Replaces only the first entry whose member_user_id matches. Removing and re-adding at index
     * i keeps its position, and the break stops the loop before the changed list is indexed again.
     * The save and code 9 notification still happen when nothing matched.
     */
    public void notifyUpdateFamilyInfo(FamilyExtra familyExtra) {
        if (mFcFamilies == null) {
            return;
        }
        for (int i = 0; i < mFcFamilies.size(); i++) {
            FamilyC familyC = mFcFamilies.get(i);
            if (familyC.getMember_user_id() == null) {
                continue;
            }
            if (familyC.getMember_user_id().intValue() == familyExtra.member_user_id.intValue()) {
                mFcFamilies.remove(familyC);
                familyC.setSee_opp_family_msg(familyExtra.see_opp_family_msg);
                familyC.setMember_name(familyExtra.remark_name);
                familyC.setHave_member_name(familyExtra.have_member_name);
                mFcFamilies.add(i, familyC);
                break;
            }
        }
        saveFamies();
        setChanged();
        notifyObservers(9);
    }

    /**
     * The cover string is stored under "mine_default_count" and read back by getMineDefaultCover.
     */
    public void saveFamilyCircleInfo(int mine, int family, String defaultCover) {
        PreferenceUtils.putString(MainAppLike.getContext(), "mine_default_count", defaultCover);
        PreferenceUtils.putInt(MainAppLike.getContext(), "mine_measure_count", mine);
        PreferenceUtils.putInt(MainAppLike.getContext(), "family_measure_count", family);
    }

    /**
     * A null list leaves the stored circle list unchanged.
     */
    public void saveFamilyCircleList(List<FamilyMsgExt> list) {
        if (list != null) {
            String json = JsonBuilder.toJson(list);
            PreferenceUtils.putString(MainAppLike.getContext(), "family_circle_list", json);
        }
    }

    /**
     * The caller's list becomes the cache itself. A null argument also skips the save, leaving the
     * old JSON stored, yet observers still receive code 15.
     */
    public void setFamilies(List<FamilyC> families) {
        mFcFamilies = families;
        saveFamies();
        setChanged();
        notifyObservers(15);
    }

    /**
     * The argument only decides whether observers get code 16, and the cover itself is not kept
     * here.
     */
    public void updateDefaultCover(String defaultCover) {
        if (defaultCover != null) {
            setChanged();
            notifyObservers(16);
        }
    }

    public CommentWrapper getCommentWrapper() {
        return mCommentWrapper;
    }

    public int getFamilyCount() {
        // Reports 0 when the list is null; the self entry is not counted.
        return mFcFamilies == null ? 0 : mFcFamilies.size();
    }

    public int getFamilyMeasureCount() {
        return PreferenceUtils.getInt(MainAppLike.getContext(), "family_measure_count", 0);
    }

    public String getMineDefaultCover() {
        return PreferenceUtils.getString(MainAppLike.getContext(), "mine_default_count", "");
    }

    public int getMineMeasureCount() {
        return PreferenceUtils.getInt(MainAppLike.getContext(), "mine_measure_count", 0);
    }
}
