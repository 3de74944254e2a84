/*
 * Keeps the signed-in account's family members as an in-memory list mirrored to preferences as
 * JSON, loaded once when the singleton is first built. Each method that changes the list calls
 * notifyFamilyUpdate, which rewrites the whole JSON copy and notifies observers with code 1.
 * addFamilyResult instead notifies with 17 and stores nothing. The "self" entry is never kept in
 * the list: getMySelf and convertMySelfFamilyExtra build it on demand from UserStateHelper's user,
 * with family id "0". Static helpers map relation names to integer types and back using two
 * tables, a five-entry local one and an eleven-entry one.
 */
package com.norvidor.doctor.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.extra.FamilyExtra;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.Family;
import model.User;

/**
 *家庭列表辅助类
 */
public class FamilyListHelper extends DataCache {
	/**
	 * Can become null through setFamilyList(null). Every reader here guards against null, and
	 * getFamilyList replaces null with an empty list.
	 */
	private List<Family> mFamilyList;
	private static FamilyListHelper mFamilyListHelper;
    private static final String KEY_FAMILY_LIST = "family_list";
    /**
     * Holds the last family passed to addFamilyResult. It is kept apart from the list and never
     * persisted.
     */
    private Family mFamily;

    private FamilyListHelper() {
		String old_data = PreferenceUtils.getString(MainAppLike.getContext(), KEY_FAMILY_LIST, "");
		// An empty default means nothing has been stored yet, so the list starts empty instead of
		// being parsed.
		if (old_data == null || old_data.equals("")) {
			mFamilyList = new ArrayList<Family>();
		} else {
			// The anonymous TypeToken subclass keeps the generic type List<Family>, so Gson builds
			// Family elements rather than maps.
			mFamilyList = JsonBuilder.fromJson(old_data, new TypeToken<List<Family>>() {});
		}
	} 

	public void notifyFamilyUpdate() {
		if (null != mFamilyList) {
			// The whole list is serialised every time, so a single-field change still rewrites the
			// full stored value.
			String data = JsonBuilder.toJson(mFamilyList);
            PreferenceUtils.putString(MainAppLike.getContext(), KEY_FAMILY_LIST, data);
		}
		setChanged();
		// Observers receive 1 as the code for a family-list change.
		notifyObservers(1);
	}


	public void clear(){
		if (mFamilyList != null){
			// Empties the list in place, so any caller holding the same list reference also sees
			// it emptied. The empty list is then saved.
			mFamilyList.clear();
		}
        notifyFamilyUpdate();
	}
	
	/**
	 * 获取FamilyListHelper实例
	 * @return
	 */
	public static FamilyListHelper getInstance(){
		// Created lazily, so the first call reads preferences.
		if (mFamilyListHelper == null){
			mFamilyListHelper = new FamilyListHelper();
		}
		return mFamilyListHelper;
	}
	
	/**
	 * 将FamilyList提交给缓存
	 * @param familyList
	 */
	public void setFamilyList(List<Family> familyList){
		// Keeps the caller's list object itself, so later edits on either side affect the cache. A
		// null list skips saving but still notifies.
		mFamilyList = familyList;
        notifyFamilyUpdate();
	}
	
	public List<Family> getFamilyList(){
		if (mFamilyList == null) {
			mFamilyList = new ArrayList<>();
		}
		return mFamilyList;
    }
	
	/**
	 * 根据ID获取Family
	 * @param familyId ..
	 * @return Family
	 */
	public Family getFamilyFromID(String familyId) {
		if (mFamilyList != null && mFamilyList.size() > 0) {
			for (Family family : mFamilyList) {
				// Objects.equals lets a null argument match an entry with a null id. The first
				// match wins.
				if (Objects.equals(family.getFamily_id(), familyId)) {
					return family;
				}
			}
		}
		return null;
	}

	
	/**
	 * 根据index Family
	 * @param position ..
	 * @return Family
	 */
	public Family getFamily(int position) {
		// Returns null for an empty list or a position at or past the end.
		if (mFamilyList != null && mFamilyList.size() > 0 && mFamilyList.size() > position) {
			return mFamilyList.get(position);
		}
		return null;
	}

	public String getFamilyID(int position) {
		Family family = getFamily(position);
		// The fallback "0" is the same id used for the self entry. For example, with an empty
		// list, getFamilyID(0) returns "0".
		return family != null ? family.getFamily_id() : "0";
	}

	public int getFamilyCount() {
		if (mFamilyList != null){
			return mFamilyList.size();
		}
		return 0;
	}

	public void updateHead(String familyId, String headThumb) {
		if (mFamilyList != null) {
			for (Family family : mFamilyList) {
				if (Objects.equals(family.getFamily_id(), familyId)) {
					family.setHead_thumb(headThumb);
					// Saves and notifies once for each matching entry. With no match, nothing is
					// saved or notified.
					notifyFamilyUpdate();
				}
			}
		}
	}
	
    /**
     * 添加
     * @param family ..
     */
    public void addFamily(Family family) {
        // Upsert by family id. For example, list [A(id 1), B(id 2)] plus B'(id 2) gives [A, B'],
        // while C(id 3) is appended, giving [A, B, C].
        if (this.mFamilyList != null) {
            int size = mFamilyList.size();
            boolean isfind = false;
            for (int index = 0; index < size; ++index) {
                Family familySrc = mFamilyList.get(index);
                if (!Objects.equals(familySrc.getFamily_id(), family.getFamily_id())){
                    continue;
                }
                // The old entry's position is reused, so the replacement keeps the original order.
                int position = mFamilyList.indexOf(familySrc);
                mFamilyList.remove(familySrc);
                this.mFamilyList.add(position, family);
                isfind = true;
                break;
            }
            if (!isfind) {
                this.mFamilyList.add(family);
            }
        } else {
            // A null list is replaced by a new one holding just this family.
            this.mFamilyList = new ArrayList<>();
            this.mFamilyList.add(family);
        }
		notifyFamilyUpdate();
	}
	
	/**
	 * 删除
	 * @param familyId ..
	 */
	public void removeFamily(String familyId) {
		boolean shouldNotify = false;
		if (this.mFamilyList != null) {
			int size = mFamilyList.size();
            for (int index = 0; index < size; ++index) {
            	Family family = mFamilyList.get(index);
                // Only the first match is removed. Entries with a null id never match, even when
                // familyId is null. Nothing is saved if nothing was removed.
                if (family.getFamily_id() != null && Objects.equals(family.getFamily_id(), familyId)){
                    this.mFamilyList.remove(family);
                    shouldNotify = true;
					break;
                }
            }
		}

		if (false == shouldNotify) {
			return;
		}
		notifyFamilyUpdate();
	}
	
	public void removeFamily(Family family) {
		boolean shouldNotify = false;
		if (this.mFamilyList != null) {
			int size = mFamilyList.size();
            for (int index = 0; index < size; ++index) {
            	Family familySrc = mFamilyList.get(index);
                // Skipped when either id is null, so a family without an id can never be removed
                // this way.
                if (familySrc.getFamily_id() == null || family.getFamily_id() == null){
                    continue;
                }
            	if (Objects.equals(familySrc.getFamily_id(), family.getFamily_id())) {
                    this.mFamilyList.remove(familySrc);
                    shouldNotify = true;
					break;
                }
            }
		}

		if (false == shouldNotify) {
			return;
		}
		notifyFamilyUpdate();
	}

	public static int getLocalFamilyRelationTypeByName(String name) {
		// name must be non-null. Later checks override earlier ones, and any unlisted name falls
		// through to 1, the same as "配偶". For example, "其他" gives 4 and "abc" gives 1.
		int type = name.equals("本人") ? 0 : 1;
		type = name.equals("配偶") ? 1 : type;
		type = name.equals("父母") ? 2 : type;
		type = name.equals("子女") ? 3 : type;
		type = name.equals("其他") ? 4 : type;
		return type;
	}

	public static int getRelationTypeByName(String name) {
		// Uses the eleven-entry table; getRelationNameByType reverses it for types 0 to 10.
		// Unlisted names also give 1.
		int type = name.equals("本人") ? 0 : 1;
		type = name.equals("配偶") ? 1 : type;
		type = name.equals("父母") ? 2 : type;
		type = name.equals("子女") ? 3 : type;
		type = name.equals("其他法定监护人") ? 4 : type;
		type = name.equals("受托人") ? 5 : type;
		type = name.equals("其他") ? 6 : type;
		type = name.equals("兄弟") ? 7 : type;
		type = name.equals("姐妹") ? 8 : type;
		type = name.equals("兄弟姐妹") ? 9 : type;
		type = name.equals("岳父母") ? 10 : type;
		return type;
	}

	public static String getRelationNameByType(int type) {
		// Types outside 0 to 10 return an empty string.
		String name = "";
		switch (type){
			case 0:
                name = "本人";
				break;
			case 1:
                name = "配偶";
				break;
			case 2:
                name = "父母";
				break;
			case 3:
                name = "子女";
				break;
			case 4:
                name = "其他法定监护人";
				break;
			case 5:
                name = "受托人";
				break;
			case 6:
                name = "其他";
				break;
			case 7:
                name = "兄弟";
				break;
			case 8:
                name = "姐妹";
				break;
			case 9:
                name = "兄弟姐妹";
				break;
			case 10:
                name = "岳父母";
				break;
		}
		return name;
	}

	public static String getLocalFamilyRelationNameByType(int type){
		// Uses the five-entry local table. Types outside 0 to 4 return an empty string.
		String name = "";
		switch (type){
			case 0:
				name = "本人";
				break;
			case 1:
				name = "配偶";
				break;
			case 2:
				name = "父母";
				break;
			case 3:
				name = "子女";
				break;
			case 4:
				name = "其他";
				break;
		}
		return name;
	}

	public static boolean isSpouse(String relationName) {
		// relationName must be non-null because equals is called on it.
		return  relationName.equals("配偶");
	}

	public static boolean isChild(String relationName) {
		return  relationName.equals("子女");
	}

	/**
	 * Puts a self entry with id "0" and relation type 2 first, then only cached members of type 2
	 * or 3, skipping null entries. For example, cached types [1, 2, 3, 4] give self plus the
	 * members of type 2 and 3.
	 */
	public List<Family> getFamilyListWithRelation(){
		ArrayList<Family> resultList = new ArrayList<>();
		// 首先添加自己
		Family myself = new Family();
		myself.setMember_name("我");
		myself.setFamily_id("0");
		// This value differs from getMySelf, which sets type 4 when a user is present.
		myself.setRelation_type(2);

		User user = UserStateHelper.getInstance().getUser();
		if (user != null) {
			myself.setIdentity_no(user.getIdentity_no());
			myself.setIdentity_type(user.getIdentity_type());
		}
		resultList.add(myself);

		List<Family> caches = getFamilyList();
		if (caches != null) {
			for (int i = 0; i < caches.size(); i++) {
				Family family = caches.get(i);
				if (family == null) {
					continue;
				}
				if (family.getRelation_type() != 2 && family.getRelation_type() != 3) {
					continue;
				}
				resultList.add(family);
			}
		}
		return resultList;
	}

	public List<Family> getFamilyList(boolean has_self) {
		List<Family> familys = new ArrayList<>();

		if (has_self) {
			familys.add(getMySelf());
		}

		List<Family> caches = getFamilyList();
		if (null != caches) {
			// The result is a new list, so adding to or removing from it leaves the cache alone.
			// The Family objects themselves are shared.
			familys.addAll(caches);
		}
		return familys;
	}

	/**
	 * The id "0" and the three flags set to 1 are fixed. Profile fields, permissions and relation
	 * type 4 are filled only when a user is signed in.
	 */
	public Family getMySelf() {
		Family myself = new Family();
		myself.setMember_nick_name("我");
		myself.setFamily_id("0");
		myself.setCreate_health_record(1);
		myself.setDose_remind(1);
		myself.setTimed_send_drug(1);

		User user = UserStateHelper.getInstance().getUser();
		if (null != user) {
			myself.setMember_name(user.getReal_name());
			myself.setMember_mobile_no(user.getMobile_no());
			myself.setHead_thumb(user.getHead_thumb());
			myself.setUser_id(user.getUser_id());
			myself.setMember_user_id(user.getUser_id());
			myself.setSee_family_health_record(1);
			myself.setOp_family_health_record(1);
			myself.setUser_sex(user.getUser_sex());
			myself.setUser_height(user.getUser_height());
			myself.setUser_weight(user.getUser_weight());
			myself.setBirth_day(user.getBirth_day());
			myself.setRelation_type(4);
		}
		return myself;
	}


	public FamilyExtra convertFamilyExtra(Family family) {
		FamilyExtra familyToShow = new FamilyExtra();
		familyToShow.member_nick_name = family.getMember_nick_name();
		familyToShow.member_name = family.getMember_name();
		// Uses the local table, so relation types above 4 give an empty role name.
		familyToShow.opp_family_role_name = getLocalFamilyRelationNameByType(family.getRelation_type());
		familyToShow.head_thumb = family.getHead_thumb();
		familyToShow.member_user_id = family.getMember_user_id();
		familyToShow.user_id = family.getUser_id();
		familyToShow.family_id = family.getFamily_id();
		familyToShow.user_weight = family.getUser_weight();
		familyToShow.user_height = family.getUser_height();
		familyToShow.user_sex = family.getUser_sex();
		familyToShow.birth_day = family.getBirth_day();
		familyToShow.mobile_no = family.getMember_mobile_no();
		familyToShow.is_self = false;
		// Any nonzero value counts as permission.
		familyToShow.opFamilyHealth = family.getOp_family_health_record() != 0;
		familyToShow.is_old_member = true;
		familyToShow.is_bind = family.getIs_bind();
		familyToShow.create_health_record = family.getCreate_health_record();
		familyToShow.see_family_health_record = family.getSee_family_health_record();
		familyToShow.op_family_health_record = family.getOp_family_health_record();
		familyToShow.user_degree = family.getUser_degree();
		familyToShow.user_weight = family.getUser_weight();
		familyToShow.user_height = family.getUser_height();
		familyToShow.marital_state = family.getMarital_state();
		familyToShow.work_property = family.getWork_property();
		familyToShow.dose_remind = family.getDose_remind();
		return familyToShow;
	}

	/**
	 * With no signed-in user, this returns a FamilyExtra with only its default field values.
	 */
	public FamilyExtra convertMySelfFamilyExtra() {
		User user = UserStateHelper.getInstance().getUser();
		FamilyExtra familyToShow = new FamilyExtra();

		if(user != null) {
			familyToShow.member_nick_name = user.getNick_name();
			familyToShow.opp_family_role_name = "我";
			familyToShow.member_name = user.getReal_name();
			familyToShow.head_thumb = user.getHead_thumb();
			familyToShow.member_user_id = user.getUser_id();
			familyToShow.user_id = user.getUser_id();
			familyToShow.family_id = "0";
			familyToShow.user_weight = user.getUser_weight();
			familyToShow.user_height = user.getUser_height();
			familyToShow.user_sex = user.getUser_sex();
			familyToShow.birth_day = user.getBirth_day();
			familyToShow.mobile_no = user.getMobile_no();
			familyToShow.is_self = true;
			familyToShow.opFamilyHealth = true;
			familyToShow.is_old_member = false;
			familyToShow.is_bind = 1;
			familyToShow.create_health_record = 1;
			familyToShow.see_family_health_record = 1;
			familyToShow.op_family_health_record = 1;
			familyToShow.user_degree = user.getUser_degree();
			familyToShow.user_weight = user.getUser_weight();
			familyToShow.user_height = user.getUser_height();
			familyToShow.marital_state = user.getMarital_state();
			familyToShow.work_property = user.getWork_property();
			familyToShow.dose_remind = 1;
		}
		return familyToShow;
	}

	public List<FamilyExtra> getConvertFamily(boolean withMySelf){
		List<FamilyExtra> result = new ArrayList<>();
		if (withMySelf) {
			result.add(convertMySelfFamilyExtra());
		}

		// Reads the field directly, so a null list yields just the self entry when withMySelf is
		// true, and an empty list otherwise.
		if (mFamilyList != null){
			for (Family family : mFamilyList) {
				result.add(convertFamilyExtra(family));
			}
		}
		return result;
	}

	public void addFamilyResult(Family family) {
		mFamily = family;
		setChanged();
		// Code 17 marks an add-family result, distinct from the list-change code 1.
		notifyObservers(17);
	}

	public Family getAddFamilyResult(){
		return mFamily;
	}
}
