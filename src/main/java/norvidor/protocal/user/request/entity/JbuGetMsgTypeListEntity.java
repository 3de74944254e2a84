/*
 * Request for the message-type list that declares nothing beyond RequestEntity.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetMsgTypeListEntity extends RequestEntity{
	
}
