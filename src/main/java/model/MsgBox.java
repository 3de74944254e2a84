/*
 * Holds one in-app message: subject, body, category, a type with its colour and icon, an optional
 * image, a link and the time it was added. Every accessor stores or returns its field unchanged.
 * Callers decide how to follow the link from link_type. The boxed msg_id and link_type can be
 * null.
 */
package model;

import java.io.Serializable;
import java.util.Date;

/**
 * MsgBox 站内消息 (in-app message) as the server exchanges it; field names are the JSON keys.
 * link_type 1 opens link_value as a web page, 2 as an app route.
 */
public class MsgBox implements Serializable {
    /**
     * Boxed Integer. Compare two ids with equals, because == on boxed Integers compares identity
     * outside the cached range of -128 to 127.
     */
    private Integer msg_id;
    private String msg_subject;
    private String msg_content;
    private String msg_cate;
    private String msg_type;
    /**
     * Colour kept as text; this class does not parse it.
     */
    private String type_color;
    private String type_src;
    private String img_src;
    /**
     * Values other than 1 or 2, and null, are stored as they come, so a caller switching on it
     * must check for null before unboxing.
     */
    private Integer link_type;
    private String link_value;
    private Date add_time;

    public Integer getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Integer msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_subject() {
        return msg_subject;
    }

    public void setMsg_subject(String msg_subject) {
        this.msg_subject = msg_subject;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_cate() {
        return msg_cate;
    }

    public void setMsg_cate(String msg_cate) {
        this.msg_cate = msg_cate;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getType_color() {
        return type_color;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public String getType_src() {
        return type_src;
    }

    public void setType_src(String type_src) {
        this.type_src = type_src;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public Integer getLink_type() {
        return link_type;
    }

    public void setLink_type(Integer link_type) {
        this.link_type = link_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    public Date getAdd_time() {
        return add_time;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

}
