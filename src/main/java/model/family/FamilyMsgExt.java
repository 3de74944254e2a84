/*
 * Extends FamilyMsg with two FamilyMsgComment lists, one for likes and one for comments, so a
 * message can travel with its responses. The setters keep the list passed in, and the getters
 * return null until set.
 */
package model.family;

import java.util.List;

public class FamilyMsgExt extends FamilyMsg {

	private List<FamilyMsgComment> msg_comment_like_list;
	private List<FamilyMsgComment> msg_comment_list;
	public List<FamilyMsgComment> getMsg_comment_like_list() {
		return msg_comment_like_list;
	}
	public List<FamilyMsgComment> getMsg_comment_list() {
		return msg_comment_list;
	}
	public void setMsg_comment_like_list(
			List<FamilyMsgComment> msg_comment_like_list) {
		this.msg_comment_like_list = msg_comment_like_list;
	}
	public void setMsg_comment_list(List<FamilyMsgComment> msg_comment_list) {
		this.msg_comment_list = msg_comment_list;
	}


}
