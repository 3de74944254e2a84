/*
 * Request payload for applying for an additional card. It carries card, member, address, balance,
 * attachment and verification fields. Its one non-trivial accessor is getMemberId, which turns an
 * unset member into 0.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	申请附属卡
 */
public class EbOpAdditionalCardEntity extends RequestEntity {
	/**
	 * As a primitive int, cardId defaults to 0 when never set.
	 */
	public int cardId;
	public String attachmentURLs;
	/**
	 * card_type starts at 1, so a request built without calling setCard_type still sends 1.
	 */
	public int card_type= 1;//默认为1
	/**
	 * cardBalance is a boxed Double and stays null until set. Unboxing it to double before then
	 * throws a NullPointerException.
	 */
	public Double cardBalance;
	public String img_url;
	public String receive_addr_id;
	public String remark;
	public String verify_code;
	public String mcNO;
	/**
	 * memberId is a nullable Integer, but callers never see the null through the getter, which
	 * maps it to 0.
	 */
	public Integer memberId=null;
	public String mobilePhone;
	
	public String getAttachmentURLs() {
		return attachmentURLs;
	}
	public Double getCardBalance() {
		return cardBalance;
	}
	public int getCardId() {
		return cardId;
	}
	public int getCard_type() {
		return card_type;
	}
	public String getImg_url() {
		return img_url;
	}
	public String getMcNO() {
		return mcNO;
	}
	/**
	 * The null check avoids unboxing a null Integer. A fresh entity returns 0, and after
	 * setMemberId(7) it returns 7.
	 */
	public int getMemberId() {
		return memberId == null ? 0 : memberId;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getReceive_addr_id() {
		return receive_addr_id;
	}
	public String getRemark() {
		return remark;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setAttachmentURLs(String attachmentURLs) {
		this.attachmentURLs = attachmentURLs;
	}
	public void setCardBalance(Double cardBalance) {
		this.cardBalance = cardBalance;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public void setCard_type(int card_type) {
		this.card_type = card_type;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	/**
	 * The int parameter is autoboxed, so once this setter has run the field can no longer go back
	 * to null through any accessor. Only direct assignment to the public field can do that.
	 */
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
}
