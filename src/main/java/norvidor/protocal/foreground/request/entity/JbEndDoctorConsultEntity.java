/*
 * Parameters for ending a doctor consult: three integer ratings, a consult id, a user mark, a
 * choice flag, a comment text and a comment label id. The ratings are private and reached only
 * through their getters and setters. The consult fields are public and also have getters and
 * setters.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 实体类
 */
public class JbEndDoctorConsultEntity extends RequestEntity {
	
	/**
	 * The three rating fields are primitive ints, so any rating left unset is sent as 0.
	 */
	private int reply_rate;
	private int any_help;
	private int service_attitude;
	
	
	public int getReply_rate() {
		return reply_rate;
	}

	public void setReply_rate(int reply_rate) {
		this.reply_rate = reply_rate;
	}

	public int getAny_help() {
		return any_help;
	}

	public void setAny_help(int any_help) {
		this.any_help = any_help;
	}

	public int getService_attitude() {
		return service_attitude;
	}

	public void setService_attitude(int service_attitude) {
		this.service_attitude = service_attitude;
	}

	/**
	 * As primitive ints, consult_id, user_mark and chose_flag each read as 0 when never set.
	 */
	public int consult_id;//int 	会诊ID
	public int user_mark;//int 	用户评分
	public int chose_flag;
	/**
	 * Both string fields start as null when not set, unlike the int fields, which start at 0.
	 */
	public String comment_content;//String 	评论内容
	public String doctor_comment_label_id;//String 	医生评论快捷方式ID
	
	public int getConsult_id() {
		return consult_id;
	}
	public int getUser_mark() {
		return user_mark;
	}
	public int getChose_flag() {
		return chose_flag;
	}
	public String getComment_content() {
		return comment_content;
	}
	public String getDoctor_comment_label_id() {
		return doctor_comment_label_id;
	}
	public void setConsult_id(int consult_id) {
		this.consult_id = consult_id;
	}
	public void setUser_mark(int user_mark) {
		this.user_mark = user_mark;
	}
	public void setChose_flag(int chose_flag) {
		this.chose_flag = chose_flag;
	}
	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}
	public void setDoctor_comment_label_id(String doctor_comment_label_id) {
		this.doctor_comment_label_id = doctor_comment_label_id;
	}

}
