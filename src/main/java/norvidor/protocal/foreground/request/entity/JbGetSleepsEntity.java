/*
 * Holds a user id, a request_date string and a user_type code; the public fields and their getters
 * and setters reach the same storage.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSleepsEntity extends RequestEntity {
	
	/**
	 * Starts at 0, as does user_type, since both are primitives and have no initializer.
	 */
	public int get_user_id;
	public String request_date;
	public int user_type;

	public int getGet_user_id() {
		return get_user_id;
	}

	public String getRequest_date() {
		return request_date;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setGet_user_id(int get_user_id) {
		this.get_user_id = get_user_id;
	}

	public void setRequest_date(String request_date) {
		this.request_date = request_date;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

}
