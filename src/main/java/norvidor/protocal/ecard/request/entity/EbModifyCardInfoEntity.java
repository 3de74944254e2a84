/*
 * Holds the values of a card info change request as four public Strings with paired accessors.
 * mcNO, nickName and mcEmail start as "" and read non-null unless null is stored, while accountNum
 * has no initialiser and reads null until set.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbModifyCardInfoEntity extends RequestEntity{
	
	//买呗卡号
	public String mcNO = "";
	//	用户姓名 变更后的
	public String nickName = "";
	//电子邮箱
	public String mcEmail = "";
	//银行卡账号
	public String accountNum;
	
	
	public String getAccountNum() {
		return accountNum;
	}
	
	public String getMcEmail() {
		return mcEmail;
	}
	public String getMcNO() {
		return mcNO;
	}
	public String getNickName() {
		return nickName;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	public void setMcEmail(String mcEmail) {
		this.mcEmail = mcEmail;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
}
