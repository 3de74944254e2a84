/*
 * Plain holder for a bank account (bank, holder name, number) tied to mcard_id. Unlike most
 * entities in this package, it does not extend RequestEntity. All four fields are private, with
 * unchecked accessors.
 */
package norvidor.protocal.ecard.request.entity;

public class EbCollectBankAccountEntity {

	private String account_bank;
	private String account_name;
	private String account_no;
	private String mcard_id;

	public String getAccount_bank() {
		return account_bank;
	}

	public String getAccount_name() {
		return account_name;
	}

	public String getAccount_no() {
		return account_no;
	}

	public String getMcard_id() {
		return mcard_id;
	}

	public void setAccount_bank(String account_bank) {
		this.account_bank = account_bank;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	public void setAccount_no(String account_no) {
		this.account_no = account_no;
	}

	public void setMcard_id(String mcard_id) {
		this.mcard_id = mcard_id;
	}
}
