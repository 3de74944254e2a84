/*
 * Login-session bean. Public fields with initial values describe the account and session, and
 * private fields hold profile details. Every field has a getter and setter that read or write it
 * directly with no checks.
 */
package com.norvidor.doctor.data.extra;

public class CookieInfo {
	/**
	 * The public fields start non-null, so reading them before any setter call gives these initial
	 * values rather than null. user_type starts at 1, not 0.
	 */
	public int user_id = 0;
	public String token_id = "";
	public String user_name = "";
	public String real_name = "";
	public int user_type = 1;
	public String guid = "";
	public String client_ip = "";
	/**
	 * Times are kept as text in year-month-day hour:minute:second form. Nothing here parses or
	 * compares them, so a malformed value set later is stored exactly as given.
	 */
	public String add_time = "1980-01-01 00:00:00";
	public String expire_time = "1980-01-01 00:00:00";

	/**
	 * Unlike the public fields, these have no initializer: the strings read null and card_count
	 * reads 0 until a setter runs.
	 */
	private String user_sex;
	private String head_thumb;
	private String nick_name;
	private String birth_day;
	private String mobile_no;
	private int card_count;

	public String getAdd_time() {
		return add_time;
	}

	public String getBirth_day() {
		return birth_day;
	}

	public int getCard_count() {
		return card_count;
	}

	public String getClient_ip() {
		return client_ip;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getGuid() {
		return guid;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getToken_id() {
		return token_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setBirth_day(String birth_day) {
		this.birth_day = birth_day;
	}

	public void setCard_count(int card_count) {
		this.card_count = card_count;
	}

	public void setClient_ip(String client_ip) {
		this.client_ip = client_ip;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

}
