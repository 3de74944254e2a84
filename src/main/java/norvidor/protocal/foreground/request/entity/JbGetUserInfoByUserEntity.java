/*
 * Names the user to look up by get_user_id, a primitive int that holds -1 until it is set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetUserInfoByUserEntity extends RequestEntity 
{
	public int get_user_id = -1;
	
	public int getGet_user_id() {
		return get_user_id;
	}
	
	@Override
	public void makeTest() {
	}
	
	public void setGet_user_id(int get_user_id) {
		this.get_user_id = get_user_id;
	}
}
