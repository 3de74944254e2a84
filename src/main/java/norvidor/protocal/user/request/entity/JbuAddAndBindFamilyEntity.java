/*
 * Holds the mobile number, relation type code and verify code for a request that adds and binds a
 * family account. The fields are public, so callers may set them directly or through the setters.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 绑定亲情账户
 */
public class JbuAddAndBindFamilyEntity extends RequestEntity {

	public String mobile_no;
	/**
	 * As a primitive int this starts at 0 and can never be null, unlike the two strings, which
	 * start as null.
	 */
	public int relation_type;
	public String verify_code;

	public String getMobile_no() {
		return mobile_no;
	}

	public int getRelation_type() {
		return relation_type;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setRelation_type(int relation_type) {
		this.relation_type = relation_type;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
