/*
 * Request payload naming a user by kind and name. Both fields have non-null defaults: user_kind
 * starts at 0 and user_name at the empty string.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetPublicKeyEntity  extends RequestEntity{

	public int user_kind = 0;
	public String user_name = "";

	public int getUser_kind() {
		return user_kind;
	}

	public String getUser_name() {
		return user_name;
	}

	@Override
	public void makeTest() {
		

	}

	public void setUser_kind(int user_kind) {
		this.user_kind = user_kind;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	
}
