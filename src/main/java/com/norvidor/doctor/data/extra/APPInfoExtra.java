/*
 * Request-header bean holding platform, token, user and request-time strings, each with a getter
 * and setter. The fields are also public, so direct assignment skips the setters. The platform
 * field starts as ANDROID while the other three start null.
 */
package com.norvidor.doctor.data.extra;

public class APPInfoExtra {

	public String device_plat = "ANDROID";
	public String token_id;
	public String user_id;
	public String req_time;

	public String getDevice_plat() {
		return device_plat;
	}

	public String getReq_time() {
		return req_time;
	}

	public String getToken_id() {
		return token_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setDevice_plat(String device_plat) {
		this.device_plat = device_plat;
	}

	public void setReq_time(String req_time) {
		this.req_time = req_time;
	}

	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
