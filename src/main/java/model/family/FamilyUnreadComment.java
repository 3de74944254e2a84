/*
 * Gathers, in one flat serializable object, a family group message's id, type, title, body, image
 * and link fields, together with one comment's id and text, an avatar, the other side's role name
 * and a timestamp. It has no logic beyond its setters, and each setter stores its value as given,
 * with no trimming or domain handling.
 */
package model.family;

import java.io.Serializable;
import java.util.Date;

public class FamilyUnreadComment implements Serializable {
    private Integer family_msg_id;

    private Integer user_id;

    /**
     * Together with family_msg_id, identifies both the message and the comment that this row
     * joins.
     */
    private Integer family_msg_comment_id;

    /**
     * Stored raw, while FamilyC's avatar setter applies Img.addJBDomain; a value copied from
     * FamilyC's getter is therefore already transformed, and it is not transformed again here.
     */
    private String head_thumb;

    private String opp_family_role_name;

    /**
     * An Integer here but a Byte in FamilyMsg, so copying between them needs a widening conversion
     * and a null check before unboxing.
     */
    private Integer msg_type;

    private String msg_title;

    private String msg_content;

    private String img_src;

    private String corr_url;

    private String corr_title;

    /**
     * A String, matching FamilyMsg's corr_id, so the two can be copied across directly.
     */
    private String corr_id;

    /**
     * Stored untrimmed, unlike FamilyMsgComment's setter for the same text, so surrounding spaces
     * are kept if the caller passes them.
     */
    private String comment_content;

    private Date created_at;

    public Integer getFamily_msg_id() {
        return family_msg_id;
    }

    public void setFamily_msg_id(Integer family_msg_id) {
        this.family_msg_id = family_msg_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getFamily_msg_comment_id() {
        return family_msg_comment_id;
    }

    public void setFamily_msg_comment_id(Integer family_msg_comment_id) {
        this.family_msg_comment_id = family_msg_comment_id;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getOpp_family_role_name() {
        return opp_family_role_name;
    }

    public void setOpp_family_role_name(String opp_family_role_name) {
        this.opp_family_role_name = opp_family_role_name;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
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

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
