/*
 * Holds a user-grade response body: icon paths, a description, an expiry, a grade code and name, a
 * min/max range and a total of wealth, a remark, a visibility flag and a change-status string.
 * Like its sibling response classes, it names itself as BaseGateResponse's type argument, so the
 * same type is both the response and its body. Every field has a plain getter and setter with no
 * checks, so unset strings are null and unset numbers are 0.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 用户等级回应
 */

@SuppressWarnings("unused")
public class UserGradeResponse extends BaseGateResponse<UserGradeResponse> {

    /**
     * big_icon_src : 图片路径
     * des : 描述
     * expire_date : 到期时间
     * grade_code : 等级代号
     * grade_name : 等级名字
     * icon_src : 路径
     * max_wealth : 最大福币数量
     * min_wealth : 最小福币数量
     * remark : 备注
     * showed : 是否显示
     * total_wealth : 总福币数量
     * up_or_keep_grade : 和上次比较后状态
     */

    private String big_icon_src;
    private String des;
    /**
     * The expiry is kept as the raw string received; no date parsing happens here.
     */
    private String expire_date;
    private int grade_code;
    private String grade_name;
    private String icon_src;
    /**
     * min_wealth and max_wealth are not checked against each other or against total_wealth, so
     * nothing here keeps min at or below max.
     */
    private int max_wealth;
    private int min_wealth;
    private String remark;
    private boolean showed;
    private int total_wealth;
    /**
     * Kept as a plain string; no set of allowed values is enforced in this class.
     */
    private String up_or_keep_grade;

    public String getBig_icon_src() {
        return big_icon_src;
    }

    public String getDes() {
        return des;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getGrade_code() {
        return grade_code;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public int getMax_wealth() {
        return max_wealth;
    }

    public int getMin_wealth() {
        return min_wealth;
    }

    public String getRemark() {
        return remark;
    }

    public int getTotal_wealth() {
        return total_wealth;
    }

    public String getUp_or_keep_grade() {
        return up_or_keep_grade;
    }

    /**
     * The boolean field uses the is-prefixed getter form, unlike the get-prefixed accessors of the
     * other fields.
     */
    public boolean isShowed() {
        return showed;
    }

    public void setBig_icon_src(String big_icon_src) {
        this.big_icon_src = big_icon_src;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setGrade_code(int grade_code) {
        this.grade_code = grade_code;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setMax_wealth(int max_wealth) {
        this.max_wealth = max_wealth;
    }

    public void setMin_wealth(int min_wealth) {
        this.min_wealth = min_wealth;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public void setTotal_wealth(int total_wealth) {
        this.total_wealth = total_wealth;
    }

    public void setUp_or_keep_grade(String up_or_keep_grade) {
        this.up_or_keep_grade = up_or_keep_grade;
    }
}
