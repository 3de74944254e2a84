/*
 * Plain holder for the same twelve header strings as NewRequestHeader, each with a getter and
 * setter that store and return the value unchanged. Unlike NewRequestHeader, every field here,
 * token_id and user_id included, starts as null, and nothing in this class fills them in.
 */
package com.norvidor.doctor.mvp.data.old;

public class RequestHeader {

    /**
     * Field names match the keys HeaderCreator puts into its header map, underscores included.
     */
    private String dev_model;
    private String dev_no;
    private String dev_ver;
    private String source_type;
    private String sub_source_type;
    private String dev_plat;
    private String push_id;
    private String soft_ver;
    private String ip_addr;
    private String shop_type;
    /**
     * No default here, so getToken_id and getUser_id return null until their setters run, whereas
     * NewRequestHeader returns empty strings.
     */
    private String token_id;
    private String user_id;

    public String getDev_model() {
        return this.dev_model;
    }

    public String getDev_no() {
        return this.dev_no;
    }

    public String getDev_plat() {
        return this.dev_plat;
    }

    public String getDev_ver() {
        return this.dev_ver;
    }

    public String getIp_addr() {
        return this.ip_addr;
    }

    public String getPush_id() {
        return this.push_id;
    }

    public String getShop_type() {
        return this.shop_type;
    }

    public String getSoft_ver() {
        return this.soft_ver;
    }

    public String getSource_type() {
        return this.source_type;
    }

    public String getSub_source_type() {
        return this.sub_source_type;
    }

    public String getToken_id() {
        return this.token_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    /**
     * Setters take any value, null or empty strings included, without validation.
     */
    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public void setDev_no(String dev_no) {
        this.dev_no = dev_no;
    }

    public void setDev_plat(String dev_plat) {
        this.dev_plat = dev_plat;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }

    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setSub_source_type(String sub_source_type) {
        this.sub_source_type = sub_source_type;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
