/*
 * Requests member data for one user id under the Parameters.HTTP_WEITIJIAN base. The reply is read
 * as a UserGroupResponseBody.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserGroupResponseBody;

public class GetUserGroupRequestBody extends RestfulRequestBody<UserGroupResponseBody> {

	/**
	 * This is a primitive int, so an unset id is sent as 0.
	 */
	private int user_id;
	
	public int getUser_id() {
		return user_id;
	}


	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}


	@Override
	public String getParams() {
		 
		return null;
	}


	@Override
	public Class<UserGroupResponseBody> getClassType() {
		return UserGroupResponseBody.class;
	}

	@Override
	public String getUrl() {
		
		// No separator is added before "member/", so the base constant must supply any trailing
		// slash.
		return Parameters.HTTP_WEITIJIAN+"member/"+getUser_id();
	}


}
