/*
 * Describes one post in a family group feed: who posted it, its title, body and image, an optional
 * link to related content, a numeric type with a separate display name, a system-message flag and
 * a review state. It is a plain mutable bean and, unlike FamilyC, does not implement Serializable.
 * FamilyMsgExt extends it to attach comment lists.
 */
package model.family;

import java.util.Date;

public class FamilyMsg {
    private Integer family_msg_id; // 家庭群消息id

    private Date created_at; // 创建时间

    private Integer user_id; // 用户id(我的)

    private String msg_title; // 消息标题

    private String msg_content; // 消息内容

    /**
     * Stored as given, with no trimming and no Img.addJBDomain call, unlike the avatar setters in
     * FamilyC and FamilyInvite.
     */
    private String img_src; // 图片地址

    private String corr_url; // 关联url

    private String corr_title; // 关联标题

    /**
     * A String, while the message's own id is an Integer, so callers holding a numeric id must
     * convert it before setting.
     */
    private String corr_id; // 关联id  目前关联资讯id

    /**
     * The type code and msg_type_name are set independently; nothing here derives one from the
     * other, so they disagree if only one is updated.
     */
    private Byte msg_type; // 消息类型 群消息:0-健康资讯  1-微健康  2-健康定制 3-药品定制 

    private String msg_type_name; // 消息类型名称 

    /**
     * Boxed Byte, so an unset flag reads as null rather than 0.
     */
    private Byte is_system; // 是否系统消息(1-是，0-不是)

    private Byte state; // 状态 0-待审核 1-正常(审核通过)  -1-已删除

    private Date updated_at; // 更新时间

    public Integer getFamily_msg_id() {
        return family_msg_id;
    }

    public void setFamily_msg_id(Integer family_msg_id) {
        this.family_msg_id = family_msg_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        // Trims and keeps null as null, so "  Title " is stored as "Title".
        this.msg_title = msg_title == null ? null : msg_title.trim();
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        // Same trim-or-null rule for the body; the related-content fields below are stored
        // untrimmed.
        this.msg_content = msg_content == null ? null : msg_content.trim();
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getCorr_url() {
        return corr_url;
    }

    public void setCorr_url(String corr_url) {
        this.corr_url = corr_url;
    }

    public String getCorr_title() {
        return corr_title;
    }

    public void setCorr_title(String corr_title) {
        this.corr_title = corr_title;
    }

    public String getCorr_id() {
        return corr_id;
    }

    public void setCorr_id(String corr_id) {
        this.corr_id = corr_id;
    }

    public Byte getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Byte msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public Byte getIs_system() {
        return is_system;
    }

    public void setIs_system(Byte is_system) {
        this.is_system = is_system;
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }
}
