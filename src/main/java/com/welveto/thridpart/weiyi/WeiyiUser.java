/*
 * Holds the user's details as plain strings for WeiyiUtils.formatURL, which sends each non-empty
 * one as a query parameter named like its field. No field is checked or required; a null or empty
 * value is left out of the url.
 */
package com.welveto.thridpart.weiyi;

/**
 * The user handed to the online registration partner.
 */
public class WeiyiUser {

    private String ext_user_id;
    private String nick_name;
    private String name;
    private String mobile;
    private String idcard;

    public String getExt_user_id() {
        return ext_user_id;
    }

    public void setExt_user_id(String ext_user_id) {
        this.ext_user_id = ext_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
