/*
 * Carries a brief user lookup: user_name holds the account text and user_kind a numeric kind code,
 * both unchecked and set independently of each other.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 按用户名查询用户简要信息
 */
public class JbuGetUserInfoBriefEntity extends RequestEntity {

	/** 用户名类型，3：手机号 */
	public Integer user_kind;
	/** 用户名 */
	public String user_name;

	public Integer getUser_kind() {
		return user_kind;
	}

	public void setUser_kind(Integer user_kind) {
		this.user_kind = user_kind;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
