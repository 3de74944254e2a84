/*
 * Request entity for fetching reminders: a required family_id and a member_user_id, both Integer
 * and null until set; member_user_id is reached through getMemberuserid and setMemberuserid.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * [获取提醒列表，首页上，我的提醒中使用]
 */
public class JbGetRemindListEntity extends RequestEntity {
    /**必填 ： 亲情账户id*/
    private Integer family_id;				
    /**被监护人id*/
    private Integer member_user_id;					

   

    public Integer getFamily_id() {
        return family_id;
    }

    public Integer getMemberuserid() {
        return member_user_id;
    }

    public void setFamily_id(Integer family_id) {
        this.family_id = family_id;
    }

    public void setMemberuserid(Integer member_user_id) {
        this.member_user_id = member_user_id;
    }
}
