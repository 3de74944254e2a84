/*
 * Carries an edit of one blood-oxygen record: the record id, the member, the entry type, the spo2,
 * pi and pr readings, and the date and time as separate strings. Every field is boxed or a String,
 * so each is null until set, and the class neither extends RequestEntity nor checks any value.
 */
package norvidor.protocal.foreground.request.entity;

public class JbModifyOxygenEntity {

    /**
     * Boxed Integer, so an unset entry type stays null rather than reading as 0.
     */
    private Integer input_type;
    private Integer member_user_id;
    /**
     * The record id is a String here, while member_user_id is an Integer.
     */
    private String oxygen_id;
    private Double pi;
    private Double pr;
    /**
     * Date and time are separate unparsed strings, and no format is enforced.
     */
    private String record_date;
    private String record_time;
    private String remark;
    /**
     * Double, so a reading that was never supplied is null rather than 0.0.
     */
    private Double spo2;

    public Integer getInput_type() {
        return input_type;
    }

    public Integer getMember_user_id() {
        return member_user_id;
    }

    public String getOxygen_id() {
        return oxygen_id;
    }

    public Double getPi() {
        return pi;
    }

    public Double getPr() {
        return pr;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getRemark() {
        return remark;
    }

    public Double getSpo2() {
        return spo2;
    }

    public void setInput_type(Integer input_type) {
        this.input_type = input_type;
    }

    public void setMember_user_id(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }

    public void setOxygen_id(String oxygen_id) {
        this.oxygen_id = oxygen_id;
    }

    public void setPi(Double pi) {
        this.pi = pi;
    }

    public void setPr(Double pr) {
        this.pr = pr;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpo2(Double spo2) {
        this.spo2 = spo2;
    }
}
