/*
 * Holds the card number and card password for a card-binding request, both starting as empty
 * strings rather than null.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 绑定一卡通户籍卡
 */
public class JbuBindEbCardEntity extends RequestEntity {

	public String mc_no = "";// 居民户籍卡号
	public String eb_pass_word = "";// 一卡通密码

	public String getEb_pass_word() {
		return eb_pass_word;
	}

	public String getMc_no() {
		return mc_no;
	}

	/**
	 * The body is empty, so neither field changes.
	 */
	public void makeTest() {

	}

	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

}
