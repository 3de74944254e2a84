/*
 * Pairs a user id and a member nick name with one evaluation result held as text, unlike
 * UserSingleEvaluation, where the result is an Integer. All three setters store their argument
 * unchanged.
 */
package model;

public class UserEvaluation {

    private String evaluation_result;

    private String member_nick_name;

    private Integer user_id;

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

}
