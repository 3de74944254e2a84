/*
 * Request payload with no fields beyond those inherited from RequestEntity.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetUserInfoEntity extends RequestEntity{
	
	public void makeTest(){
		
	}
}
