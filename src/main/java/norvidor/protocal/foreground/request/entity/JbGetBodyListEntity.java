/*
 * Request parameter for a body list, a single int flag that reads as 0 when never set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取身体部位列表参数实体
 */
public class JbGetBodyListEntity extends RequestEntity{
	
	/**
	 * 是否需要指定身体端
	 */
	private int get_flag;

	public int getGet_flag() {
		return get_flag;
	}

	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}
	
	
}
