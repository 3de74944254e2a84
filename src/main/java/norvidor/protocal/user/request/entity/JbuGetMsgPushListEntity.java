/*
 * Request payload for a push-message list that adds no fields to RequestEntity.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetMsgPushListEntity extends RequestEntity{

	public void makeTest() {
		
	}
	
}
