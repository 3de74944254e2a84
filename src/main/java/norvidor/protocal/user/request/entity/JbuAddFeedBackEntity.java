/*
 * Holds a feedback submission: the form of address and the contact are null until set, while the
 * feedback text starts as an empty string, so getFeedback_content returns "" rather than null when
 * nothing is set.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 提交意见反馈
 */
public class JbuAddFeedBackEntity extends RequestEntity {

	public String user_appellation = null;// 称呼
	public String user_contact = null;// 联系方式
	public String feedback_content = "";// 反馈内容

	public String getFeedback_content() {
		return feedback_content;
	}

	public String getUser_appellation() {
		return user_appellation;
	}

	public String getUser_contact() {
		return user_contact;
	}

	/**
	 * The body is empty, so calling makeTest changes none of the three fields.
	 */
	public void makeTest() {
	}

	public void setFeedback_content(String feedback_content) {
		this.feedback_content = feedback_content;
	}

	public void setUser_appellation(String user_appellation) {
		this.user_appellation = user_appellation;
	}

	public void setUser_contact(String user_contact) {
		this.user_contact = user_contact;
	}

}
