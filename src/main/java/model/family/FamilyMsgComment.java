/*
 * Holds one response to a family group message, tied to it by family_msg_id, with its author,
 * text, a like flag, a deletion state and timestamps. It is a plain mutable bean; only
 * comment_content is trimmed on the way in.
 */
package model.family;

import java.util.Date;

public class FamilyMsgComment {
    private Integer family_msg_comment_id; // 家庭群消息回复id
	
	private Integer family_msg_id; //家庭群消息id 

    private Date created_at; // 创建时间

    private Integer user_id; // 用户id(我的)

    private String comment_content; // 回复内容

    /**
     * FamilyMsgExt fills both its like list and its comment list with this same class, and this
     * flag is the field that can tell the two kinds of row apart. Being boxed, it is null until
     * set.
     */
    private Byte is_like; //是否赞(1-赞，0-底)

    private Byte state; // 状态 0-正常  -1-已删除

    private Date updated_at; // 更新时间

    public Integer getFamily_msg_comment_id() {
        return family_msg_comment_id;
    }

    public void setFamily_msg_comment_id(Integer family_msg_comment_id) {
        this.family_msg_comment_id = family_msg_comment_id;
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

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        // Trims and keeps null as null, so " ok " becomes "ok"; a reply of only spaces becomes the
        // empty string.
        this.comment_content = comment_content == null ? null : comment_content.trim();
    }

    public Byte getIs_like() {
        return is_like;
    }

    public void setIs_like(Byte is_like) {
        this.is_like = is_like;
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

	public Integer getFamily_msg_id() {
		return family_msg_id;
	}

	public void setFamily_msg_id(Integer family_msg_id) {
		this.family_msg_id = family_msg_id;
	}
}
