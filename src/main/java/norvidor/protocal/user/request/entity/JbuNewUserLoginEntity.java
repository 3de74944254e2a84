/*
 * Collects the values for a login request: user name and kind, password, verify code,
 * eb_pass_word, open id and source type, each with a getter and setter.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuNewUserLoginEntity extends RequestEntity {

	/**
	 * pass_word and user_name start as empty strings, while verify_code, eb_pass_word and open_id
	 * have no initializer and start null.
	 */
	public String pass_word = "";
	public String verify_code;
	public String eb_pass_word;
	public String open_id;
	/**
	 * source_type and user_kind are primitive ints, so they read 0 until set and can never be
	 * null.
	 */
	public int source_type = 0;
	public int user_kind = 0;
	public String user_name = "";

	public String getEb_pass_word() {
		return eb_pass_word;
	}

	public String getOpen_id() {
		return open_id;
	}

	public String getPass_word() {
		return pass_word;
	}

	public int getSource_type() {
		return source_type;
	}

	public int getUser_kind() {
		return user_kind;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getVerify_code() {
		return verify_code;
	}

	@Override
	public void makeTest() {
		
		
	}

	/**
	 * Stores eb_pass_word as given; no value is derived from pass_word here.
	 */
	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}

	public void setUser_kind(int user_kind) {
		this.user_kind = user_kind;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
