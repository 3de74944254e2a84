/*
 * Adds a role name and avatar to a FamilyMsgExt, so one object carries a message, its comment
 * lists and those display details; both new setters store their value as given.
 */
package model.family;

public class FamilyMsgDetailExt extends FamilyMsgExt {

    private String family_role_name;
    private String head_thumb;

	public String getFamily_role_name() {
		return family_role_name;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public void setFamily_role_name(String family_role_name) {
		this.family_role_name = family_role_name;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

}
