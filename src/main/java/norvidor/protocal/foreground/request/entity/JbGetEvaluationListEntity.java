/*
 * Parameters for an evaluation list, holding only an optional user id that stays null until set;
 * makeTest is overridden empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetEvaluationListEntity extends RequestEntity {
		
    private Integer get_user_id = null;

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {
		
	}
    
}
