/*
 * Serializable holder for a bank card account number and the bank where it was opened, filled by
 * its setters or by JSON conversion in EbGetBankAccountRequest.
 */
package norvidor.protocal.ecard.model;

import java.io.Serializable;

public class BankAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	private String accountNum; //	银行卡账户
	private String openingBank; //	开户行


	public String getAccountNum(){
		return this.accountNum;
	}

	public String getOpeningBank(){
		return this.openingBank;
	}

	public void setAccountNum(String accountNum){
		this.accountNum = accountNum;
	}

	public void setOpeningBank(String openingBank){
		this.openingBank = openingBank;
	}
}
