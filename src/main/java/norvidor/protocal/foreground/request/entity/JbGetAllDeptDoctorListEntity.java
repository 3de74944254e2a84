/*
 * Request parameter giving how many departments' doctors to list, as a single int that defaults to
 * 0.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 入参实体
 */
public class JbGetAllDeptDoctorListEntity extends RequestEntity{
	
	private int list_size;//显示几个科室下的医生
	
	public int getList_size() {
		return list_size;
	}

	public void setList_size(int list_size) {
		this.list_size = list_size;
	}

}
