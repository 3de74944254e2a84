/*
 * Pairs a phone number and its SMS code with the two role ids for one family account; the fields
 * are public and also reachable through setters, so both paths change the same state.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 添加手机号并升级为有账号家人
 */
public class JbfcAddAndPromoteFamilyEntity extends RequestEntity {

	/** 亲情账户Id */
	public String family_id;
	/** 家人手机号 */
	public String mobile_no;
	/** 短信验证码 */
	public String verify_code;
	/** 家人的称谓Id */
	public Integer opp_family_role_id;
	/** 我的称谓Id */
	public Integer family_role_id;

	public String getFamily_id() {
		return family_id;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	/**
	 * Keeps the number as text, which preserves leading zeros or a plus sign that a numeric type
	 * would lose; no format check runs here.
	 */
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public Integer getOpp_family_role_id() {
		return opp_family_role_id;
	}

	public void setOpp_family_role_id(Integer opp_family_role_id) {
		this.opp_family_role_id = opp_family_role_id;
	}

	public Integer getFamily_role_id() {
		return family_role_id;
	}

	public void setFamily_role_id(Integer family_role_id) {
		this.family_role_id = family_role_id;
	}

}
