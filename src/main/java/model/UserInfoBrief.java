package model;

import java.io.Serializable;

/**
 * UserInfoBrief: the brief public profile of a user found by account (id, name, avatar).
 */
public class UserInfoBrief implements Serializable {
    private Integer user_id;
    private String real_name;
    private String head_thumb;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

}
