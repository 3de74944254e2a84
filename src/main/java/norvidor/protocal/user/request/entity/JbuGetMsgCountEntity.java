/*
 * Adds no fields of its own; makeTest has an empty body.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuGetMsgCountEntity 获取消息数量
 */
public class JbuGetMsgCountEntity extends RequestEntity {

	public void makeTest() {
	}

}
