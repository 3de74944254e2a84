/*
 * Holds the parameters of an improvement plan list request: a family id, a member's user id and a
 * year-month String.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *
 * Title:JbGetMonthImproveListEntity
 * <p/>
 * Description:获取改善方案列表
 */
public class JbGetMonthImproveListEntity extends RequestEntity{
    /**
     * Unlike member_user_id, the family id is a String, so it is kept as given with no numeric
     * check.
     */
    private String family_id;
    private Integer member_user_id;
    /**
     * A single String for the year and month together; its format is not checked here.
     */
    private String year_month;

    public String getFamily_id() {
        return family_id;
    }

    public Integer getMember_user_id() {
        return member_user_id;
    }

    public String getYear_month() {
        return year_month;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setMember_user_id(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }
}
