/*
 * Groups one user's evaluation entries into a list, together with the user id and the member nick
 * name. Each setter stores its argument unchanged.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class UserAllEvaluation {

    private Integer user_id;

    private String member_nick_name;

    /**
     * Starts as an empty list so a fresh instance returns non-null. The setter stores the caller's
     * reference, null included.
     */
    private List<UserSingleEvaluation> evaluation_list = new ArrayList<UserSingleEvaluation>();

    public List<UserSingleEvaluation> getEvaluation_list() {
        return evaluation_list;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setEvaluation_list(List<UserSingleEvaluation> evaluation_list) {
        this.evaluation_list = evaluation_list;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
