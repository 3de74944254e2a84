/*
 * Holds the parameters of a remind detail request: a family id, a member's user id and a record
 * date.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetRemindDetailEntity extends RequestEntity {
    private String family_id;
    /**
     * This field is read and written through getMemberuserid and setMemberuserid; as an Integer it
     * is null until set.
     */
    private Integer member_user_id;
    /**
     * The record date is kept as a String with no format check here.
     */
    private String record_date;

    public String getFamily_id() {
        return this.family_id;
    }

    public Integer getMemberuserid() {
        return this.member_user_id;
    }

    public String getRecord_date() {
        return this.record_date;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setMemberuserid(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }
}
