/*
 * One class serves both actions, chosen by is_like; comment_content stays present when liking, and
 * leaving it null keeps it out of JSON written by JsonBuilder.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 评论/点赞亲情圈动态
 */
public class JbfcMsgAddCommentEntity extends RequestEntity {

	/** 动态Id */
	public Integer family_msg_id;
	/** 评论内容 */
	public String comment_content;
	/** 1：点赞，0：评论 */
	public Integer is_like;

	public Integer getFamily_msg_id() {
		return family_msg_id;
	}

	public void setFamily_msg_id(Integer family_msg_id) {
		this.family_msg_id = family_msg_id;
	}

	public String getComment_content() {
		return comment_content;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public Integer getIs_like() {
		return is_like;
	}

	public void setIs_like(Integer is_like) {
		this.is_like = is_like;
	}

}
