/*
 * Parameters for fetching evaluation info for an optional user id and an evaluation type; makeTest
 * is overridden empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetEvaluationEntity extends RequestEntity {
		
    /**
     * Null until set, so a request can leave the user id out entirely.
     */
    private Integer get_user_id = null;
    
    /**
     * eval_type = -1 表示全部评估信息
     * eval_type >= 0 表示具体类型评估信息
     */
    public int eval_type = -1;

	public int getEval_type() {
		return eval_type;
	}

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setEval_type(int eval_type) {
		this.eval_type = eval_type;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {
		
	}    
}
