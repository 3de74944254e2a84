/*
 * Request parameters holding the string primary key of one disease whose detail is wanted;
 * makeTest is an empty override.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取病种详情参数
 */
public class JbGetDiseaseDetailEntity extends RequestEntity {
	/**
	 * 病种主键
	 */
	public String dis_id;

	public String getDis_id() {
		return dis_id;
	}

	public void setDis_id(String dis_id) {
		this.dis_id = dis_id;
	}

	@Override
	public void makeTest() {
		
	}
	
	

}
