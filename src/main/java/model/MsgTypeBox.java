/*
 * Holds one message category row for a list: an id, a display name, an image source, how many
 * messages are unread, and the text and time of the newest one. Each field is a plain
 * getter/setter pair with no checks, so any field may be null until it is set, and values pass
 * through unchanged.
 */
package model;

import java.io.Serializable;

/**
 * MsgTypeBox 消息类型 (message category with its unread count and latest message) as the server exchanges it; field names are the JSON keys.
 */
public class MsgTypeBox implements Serializable {
    /**
     * Boxed Integer, so a category without an id stays null; callers comparing ids must handle
     * null before unboxing.
     */
    private Integer msg_type_id;
    private String type_name;
    private String img_src;
    private Integer unread_count;
    private String recent_msg_content;
    private String recent_msg_time;

    public Integer getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(Integer msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

    public String getRecent_msg_content() {
        return recent_msg_content;
    }

    public void setRecent_msg_content(String recent_msg_content) {
        this.recent_msg_content = recent_msg_content;
    }

    public String getRecent_msg_time() {
        return recent_msg_time;
    }

    public void setRecent_msg_time(String recent_msg_time) {
        this.recent_msg_time = recent_msg_time;
    }

}
