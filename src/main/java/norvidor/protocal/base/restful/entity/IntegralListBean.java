/*
 * Holds one in/out record of a user's health coins. Its field names follow the keys in the sample
 * below, plus title and id. Every accessor reads or writes a single field with no checks, so unset
 * strings stay null and unset numbers stay 0.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 健康币进出账信息
 */
public class IntegralListBean {

    /**
     * card_id : 100593157393
     * user_id : 175
     * integral_rule_id : 1003
     * platform_flag : 0
     * wealth_type : WLTH0002
     * wealth : 35
     * from_no : jbu61F29CCB4B4C0667
     * content : 完成健康档案信息录入
     * created_operator_id :
     * created_operator_name :
     * created_at : 2016-12-22 14:35:22
     * remark :
     * card_no : J********
     */

    private String card_id;
    /**
     * card_id above is a String even though the sample value is numeric. The sample value
     * 100593157393 is larger than the int maximum 2147483647, so it could not be held in an int
     * field like this one.
     */
    private int user_id;
    private int integral_rule_id;
    /**
     * The class never interprets this number; it is stored and returned as given.
     */
    private int platform_flag;
    /**
     * The wealth type here is text, such as the sample's WLTH0002, while UserWealth holds its
     * wealth_type as an int.
     */
    private String wealth_type;
    /**
     * A double holds both whole amounts like the sample's 35 and fractional ones. Whether the
     * record adds or removes coins is not derived anywhere in this class.
     */
    private double wealth;
    private String from_no;
    private String content;
    private String created_operator_id;
    private String created_operator_name;
    /**
     * The timestamp stays as text in the sample's "yyyy-MM-dd HH:mm:ss" shape and is never parsed,
     * so any ordering by time must parse it elsewhere.
     */
    private String created_at;
    private String remark;
    /**
     * The sample shows this number already masked with asterisks; the class stores whatever string
     * it is given.
     */
    private String card_no;
    /**
     记录标题
     */
    private String title;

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

    /**
     * Returns the id field declared at the end of the class. Java lets methods use a field
     * declared later in the class body.
     */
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

    public double getWealth() {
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

    /**
     * Like the other setters, this one accepts any int, including 0 or negatives.
     */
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

    public void setWealth(double wealth) {
        this.wealth = wealth;
    }

    public void setWealth_type(String wealth_type) {
        this.wealth_type = wealth_type;
    }

    /**
     * 积分收支记录id
     */
    private int id;
}
