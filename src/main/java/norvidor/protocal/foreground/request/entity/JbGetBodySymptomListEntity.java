/*
 * Body symptom list request with no fields of its own; only makeTest is overridden, and it is
 * empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取症状列表入参
 */
public class JbGetBodySymptomListEntity extends RequestEntity {

	@Override
	public void makeTest() {
		
	}

}
