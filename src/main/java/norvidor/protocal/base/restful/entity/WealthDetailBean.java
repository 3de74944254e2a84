/*
 * Holds one wealth detail record as plain mutable fields, each with a getter and a setter. No
 * method checks, converts or derives a value.
 */
package norvidor.protocal.base.restful.entity;

public class WealthDetailBean {

	/**
	 * The numeric fields are primitive ints, so a record built without them reads back as 0 rather
	 * than null. Callers cannot tell an absent value from a real zero.
	 */
	private int id;
	private String title;
	private String content;
	/**
	 * The creation time is kept as the raw string it was given; nothing here parses it or checks
	 * its format.
	 */
	private String created_at;
	private String remark;
	/**
	 * wealth is a signed int amount, and nothing here limits its sign or range.
	 */
	private int wealth;
	private int user_id;
	private String created_operator_name;
	private String created_operator_id;
	private String card_id;
	private String card_no;
	private int platform_flag;
	private String from_no;
	/**
	 * wealth_type is a String here, while QueryIntegralListRequestBody puts its wealth_type filter
	 * into the URL as a number. Compare the two as strings when matching entries against that
	 * filter.
	 */
	private String wealth_type;
	private int integral_rule_id;
	
	public String getCard_id() {
		return card_id;
	}
	public String getCard_no() {
		return card_no;
	}
	public String getContent() {
		return content;
	}
	public String getCreated_at() {
		return created_at;
	}
	public String getCreated_operator_id() {
		return created_operator_id;
	}
	public String getCreated_operator_name() {
		return created_operator_name;
	}
	public String getFrom_no() {
		return from_no;
	}
	public int getId() {
		return id;
	}
	public int getIntegral_rule_id() {
		return integral_rule_id;
	}
	public int getPlatform_flag() {
		return platform_flag;
	}
	public String getRemark() {
		return remark;
	}
	public String getTitle() {
		return title;
	}
	public int getUser_id() {
		return user_id;
	}
	public int getWealth() {
		return wealth;
	}
	public String getWealth_type() {
		return wealth_type;
	}
	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public void setCreated_operator_id(String created_operator_id) {
		this.created_operator_id = created_operator_id;
	}
	public void setCreated_operator_name(String created_operator_name) {
		this.created_operator_name = created_operator_name;
	}
	public void setFrom_no(String from_no) {
		this.from_no = from_no;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntegral_rule_id(int integral_rule_id) {
		this.integral_rule_id = integral_rule_id;
	}
	public void setPlatform_flag(int platform_flag) {
		this.platform_flag = platform_flag;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public void setWealth(int wealth) {
		this.wealth = wealth;
	}
	public void setWealth_type(String wealth_type) {
		this.wealth_type = wealth_type;
	}
}
