/*
 * Holds a message id and a message type id as boxed Integers that are null until set; this class
 * does not extend RequestEntity.
 */
package norvidor.protocal.user.request.entity;

/**
 * JbuDeleteMsgEntity 删除消息
 */
public class JbuDeleteMsgEntity {

	public Integer getMsg_id() {
		return msg_id;
	}

	public Integer getMsg_type_id() {
		return msg_type_id;
	}

	public void setMsg_id(Integer msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_type_id(Integer msg_type_id) {
		this.msg_type_id = msg_type_id;
	}

	private Integer msg_id;
	private Integer msg_type_id;
}
