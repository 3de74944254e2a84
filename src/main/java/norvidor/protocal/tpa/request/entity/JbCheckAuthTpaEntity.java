/*
 * Request parameters for the TPA authorization check, holding only the member's user id, stored as
 * text.
 */
package norvidor.protocal.tpa.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * Description:授权TPA
 */
public class JbCheckAuthTpaEntity extends RequestEntity {

    private String member_user_id;

    public String getMember_user_id() {
        return member_user_id;
    }

    public void setMember_user_id(String member_user_id) {
        this.member_user_id = member_user_id;
    }
}
