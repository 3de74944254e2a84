/*
 * Request parameter for family health evaluation results: a single date string that starts empty
 * rather than null. makeTest is overridden empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@Description 家庭成员健康评估结果
 */
public class JbGetFamilyAllHealthEvaluationEntity extends RequestEntity {
	/**
	 * 如果为空，则默认获取当前日期
	 */
	public String get_date = "";

	public String getGet_date() {
		return get_date;
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	@Override
	public void makeTest() {
		
	}

	
}
