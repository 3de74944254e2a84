/*
 * Public-field holder for one comment's content, ids and like value.
 */
package com.norvidor.doctor.data.entity;

public class CommentWrapper {
	public String content;
	public int familyMsgCommentId;
	public int familyMsgId;
	public int isLike;
}
