/*
 * Holds a message id and a get_flag string for a message-detail request, each with a getter and
 * setter.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuGetMsgDetailEntity 根据id获取消息详情
 */
public class JbuGetMsgDetailEntity extends RequestEntity {

	public String getGet_flag() {
		return get_flag;
	}

	public int getMsg_id() {
		return msg_id;
	}

	public void makeTest() {

	}

	public void setGet_flag(String get_flag) {
		this.get_flag = get_flag;
	}

	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}

	/**
	 * msg_id starts at -1 rather than 0, and get_flag stays null until setGet_flag runs.
	 */
	public int msg_id = -1;
	public String get_flag = null;

}
