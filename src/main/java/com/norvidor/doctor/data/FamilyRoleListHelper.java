/*
 * Holds an in-memory singleton cache of family roles and one currently selected role. Nothing is
 * persisted, so both start empty in each process.
 */
package com.norvidor.doctor.data;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyRole;

public class FamilyRoleListHelper {

	private static FamilyRoleListHelper mInstance;

	private List<FamilyRole> mFamilyRoles;
	private FamilyRole mCurFamilyRole;
	
	public static FamilyRoleListHelper getInstance() {
		if (mInstance == null) {
			mInstance = new FamilyRoleListHelper();
		}
		
		return mInstance;
	}
	
	public void clear() {
		// Drops the list, so the next getFamilyRoles call builds a fresh empty one. The selected
		// role is left unchanged.
		if (mFamilyRoles != null) {
			mFamilyRoles.clear();
			mFamilyRoles = null;
		}
	}
	
	
	public List<FamilyRole> getFamilyRoles() {
		if (mFamilyRoles == null) {
			mFamilyRoles = new ArrayList<FamilyRole>();
		}
		return mFamilyRoles;
	}
	
	private FamilyRoleListHelper() {
		mCurFamilyRole = null;
	}

	
    public FamilyRole getCurFamilyRole() {
		return mCurFamilyRole;
	}

	public boolean hasFamilyRole() {
    	if (mFamilyRoles != null && mFamilyRoles.size() > 0) {
			return true;
		}
    	return false;
    }
    
    public void setCurFamilyRole(FamilyRole familyRole) {
    	mCurFamilyRole = familyRole;
    }

    public void setFamilyRoles(List<FamilyRole> familys) {
    	// Stores the caller's list object itself, so later edits by the caller show up here.
    	mFamilyRoles = familys;
	}

}
