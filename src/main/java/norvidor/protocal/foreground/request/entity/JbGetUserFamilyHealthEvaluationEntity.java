/*
 * Carries a single get_date string that defaults to empty; the public field and its setter write
 * the same value.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取当前某个家庭成员的健康评估信息
 * */
public class JbGetUserFamilyHealthEvaluationEntity extends RequestEntity {
	public String get_date = "";	

	public String getGet_date() {
		return get_date;
	}
	@Override
	public void makeTest() {
	}
	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}
}
