/*
 * Request payload holding a mobile number and a source type.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetThirdAccountEntity  extends RequestEntity{

	/**
	 * Neither field has an initializer, so both stay null until set, and source_type is boxed so
	 * it can stay null.
	 */
	public String mobile_no;
	public Integer source_type;
	
	public String getMobile_no() {
		return mobile_no;
	}
	public Integer getSource_type() {
		return source_type;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}
}
