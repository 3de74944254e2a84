/*
 * Holds the old password, the new password and an encryptPassword string for a password change.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**    
 * 修改密码
 */
public class JbuModifyPassWordEntity extends RequestEntity {
	
	/**
	 * All three fields start as empty strings, so the getters return an empty string rather than
	 * null for any field never set, unless a setter stores null.
	 */
	public String old_pass_word = "";
	public String new_pass_word = "";
	public String encryptPassword = "";
	
	public String getEncryptPassword() {
		return encryptPassword;
	}
	public String getNew_pass_word() {
		return new_pass_word;
	}
	public String getOld_pass_word() {
		return old_pass_word;
	}
	
	/**
	 * The override leaves the instance unchanged.
	 */
	public void makeTest(){
		
		
	}

	public void setEncryptPassword(String encryptPassword) {  
		this.encryptPassword = encryptPassword;
	}
	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}
	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}
}
