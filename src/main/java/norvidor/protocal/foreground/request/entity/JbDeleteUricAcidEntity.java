/*
 * Request parameters holding the string id of one uric acid record to delete, with a plain getter
 * and setter.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除尿酸记录参数
 */
public class JbDeleteUricAcidEntity extends RequestEntity {
	
	public String uric_acid_id;

	public String getUric_acid_id() {
		return uric_acid_id;
	}

	public void setUric_acid_id(String uric_acid_id) {
		this.uric_acid_id = uric_acid_id;
	}

	@Override
	public void makeTest() {
		
	}

	
	
}
