/*
 * Request payload that checks a cardholder's details before a password reset. It carries the card
 * number, cvv2, the holder's name, a pin and a verification code.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	密码重设验证
 */
public class EbResetCardPswdVerifyEntity extends RequestEntity {
	public String mc_no;     //卡号
	/**
	 * cvv2 and the other fields have no initializer, so each getter returns null until its setter
	 * runs. The setters do no length or format checks.
	 */
	public String cvv2;
	public String real_name;//姓名
	public String pin;//密码
	public String verify_code;


	public String getCvv2() {
		return cvv2;
	}

	public String getMc_no() {
		return mc_no;
	}
	public String getPin() {
		return pin;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getVerify_code() {
		return verify_code;
	}



	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setPin(String pin) {
        this.pin = pin;
    }

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
	
}
