/*
 * Request payload that registers a device for push notifications. It carries a device token, a
 * push channel id, a push type code and an app number.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUploadPushIdEntity  extends RequestEntity{
	/**
	 * device_token and push_id have no initializer and are null until set.
	 */
	public String device_token ;//非必须; String ;机子的TOKEN
	public String push_id ;//必须; String;推送到哪个通道ID
	/**
	 * push_type and app_no are primitive ints that default to 0 when unset. Their setters store
	 * any int without checking it against the codes listed beside them.
	 */
	public int push_type;//必须; int ; 1 jpush 2 ios; 3 android; 4 xinge
	public int app_no;//必须; int ; 1用户端 2企业端
	public int getApp_no() {
		return app_no;
	}
	public String getDevice_token() {
		return device_token;
	}
	public String getPush_id() {
		return push_id;
	}
	public int getPush_type() {
		return push_type;
	}
	public void setApp_no(int app_no) {
		this.app_no = app_no;
	}
	public void setDevice_token(String device_token) {
		this.device_token = device_token;
	}
	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}
	public void setPush_type(int push_type) {
		this.push_type = push_type;
	}
	
	
}
