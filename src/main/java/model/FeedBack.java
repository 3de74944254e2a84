/*
 * Feedback record submitted by a user: who sent it and how to reach them, the content, its type
 * and complaint flag, a processing state, and a reply block with content, replier, time and read
 * marker. All behaviour is in the setters: the six free-text setters trim, while ids, codes and
 * dates are stored as given. Unlike several neighbouring models it is not Serializable.
 */
package model;

import java.util.Date;

/**
 * 问题反馈
 */
public class FeedBack {
	private Integer feedback_id;//编号
	private Integer user_id;//申请者用户id
	private String user_appellation;//问题反馈人称呼
	private String user_contact;//反馈人联系方式
	private String feedback_content;//反馈内容
	private Integer feedback_type;//问题反馈类型：1 漏洞反馈 2产品建议 3使用咨询 4 其他反馈 5订单咨询 6.投诉 7表扬 8 产品需求 9其他
	private String feedback_remark;//备注
	/**
	 * This is a Short, not an Integer like the other codes, so callers must pass a Short; a
	 * literal such as 3 needs a cast or Short.valueOf.
	 */
	private Short feedback_state;//处理状态0未处理 3已回复 1审核中  2审核通过每的  -1审核未通过
	private Integer source_type;//反馈来源 1用户反馈 2系统反馈
	private Integer is_complaint;//是否投诉  1是 2否
	/**
	 * add_time and modify_time are separate Date references; nothing here updates modify_time when
	 * other setters run.
	 */
	private Date add_time;//添加时间
	private Date modify_time;//修改时间
	private String reply_content;//回复内容
	/**
	 * Boxed, so -1, 0 and an unset null are three distinct values; in a newly built object the
	 * field starts as null.
	 */
	private Integer reply_read;//新回复标示   0 已读(默认) ，-1未读'
	private String reply_name;//回复人
	private Date reply_time;//回复时间
	private Integer reply_user_id;//回复人id
	
	public Date getAdd_time() {
		return add_time;
	}
	public String getFeedback_content() {
		return feedback_content;
	}
	public Integer getFeedback_id() {
		return feedback_id;
	}
	public String getFeedback_remark() {
		return feedback_remark;
	}
	public Short getFeedback_state() {
		return feedback_state;
	}
	public Integer getFeedback_type() {
		return feedback_type;
	}
	public Integer getIs_complaint() {
		return is_complaint;
	}
	public Date getModify_time() {
		return modify_time;
	}
	public String getReply_content() {
		return reply_content;
	}
	public String getReply_name() {
		return reply_name;
	}
	public Integer getReply_read() {
		return reply_read;
	}
	public Date getReply_time() {
		return reply_time;
	}
	public Integer getReply_user_id() {
		return reply_user_id;
	}
	public Integer getSource_type() {
		return source_type;
	}
	public String getUser_appellation() {
		return user_appellation;
	}
	public String getUser_contact() {
		return user_contact;
	}
	public Integer getUser_id() {
		return user_id;
	}
	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}
	public void setFeedback_content(String feedback_content) {
		// Trims content such as "  app crashes " to "app crashes", and null passes through
		// unchanged. The remark, reply content, reply name, appellation and contact setters follow
		// the same pattern.
		this.feedback_content = feedback_content==null?null:feedback_content.trim();
	}
	public void setFeedback_id(Integer feedback_id) {
		this.feedback_id = feedback_id;
	}
	public void setFeedback_remark(String feedback_remark) {
		this.feedback_remark = feedback_remark==null?null:feedback_remark.trim();
	}
	public void setFeedback_state(Short feedback_state) {
		this.feedback_state = feedback_state;
	}
	public void setFeedback_type(Integer feedback_type) {
		this.feedback_type = feedback_type;
	}
	public void setIs_complaint(Integer is_complaint) {
		this.is_complaint = is_complaint;
	}
	public void setModify_time(Date modify_time) {
		this.modify_time = modify_time;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content==null?null:reply_content.trim();
	}
	public void setReply_name(String reply_name) {
		this.reply_name = reply_name==null?null:reply_name.trim();
	}
	public void setReply_read(Integer reply_read) {
		this.reply_read = reply_read;
	}
	public void setReply_time(Date reply_time) {
		this.reply_time = reply_time;
	}
	public void setReply_user_id(Integer reply_user_id) {
		this.reply_user_id = reply_user_id;
	}
	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}
	public void setUser_appellation(String user_appellation) {
		this.user_appellation = user_appellation==null?null:user_appellation.trim();
	}
	public void setUser_contact(String user_contact) {
		this.user_contact = user_contact==null?null:user_contact.trim();
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}
