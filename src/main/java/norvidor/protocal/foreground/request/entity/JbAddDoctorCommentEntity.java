/*
 * Holds a user's rating of a doctor after a consultation, together with the consultation's
 * identifier and time window. Accessors read and write the public fields without checks. No field
 * has an initializer, so the strings start as null and the ints start as 0 until they are set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddDoctorCommentEntity extends RequestEntity 
{
    public String comment_content; 	//评论内容
    public int consult_log_id; 	//咨询记录标识
    public String consult_start_time; 	//对话开始时间
    public String consult_end_time; 	//对话结束时间
    /**
     * A String, unlike the int identifiers around it, so it is passed on exactly as given, with no
     * format enforced here.
     */
    public String doctor_comment_label_id; 	//医生评价标签ID
    public int doctor_id; 	//医生标识
    public int user_id; 	//用户标识
    /**
     * A plain int with no range check in this class, so any value set is sent unchanged.
     */
    public int user_mark; 	//用户评价
    
	public String getComment_content() 
	{
		return comment_content;
	}
	public void setComment_content(String comment_content) 
	{
		this.comment_content = comment_content;
	}
	
	public int getConsult_log_id() 
	{
		return consult_log_id;
	}
	public void setConsult_log_id(int consult_log_id) 
	{
		this.consult_log_id = consult_log_id;
	}
	
	public String getConsult_start_time() 
	{
		return consult_start_time;
	}
	public void setConsult_start_time(String consult_start_time) 
	{
		this.consult_start_time = consult_start_time;
	}

	public String getConsult_end_time() 
	{
		return consult_end_time;
	}
	public void setConsult_end_time(String consult_end_time) 
	{
		this.consult_end_time = consult_end_time;
	}
	
	public String getDoctor_comment_label_id() 
	{
		return doctor_comment_label_id;
	}
	public void setDoctor_comment_label_id(String doctor_comment_label_id) 
	{
		this.doctor_comment_label_id = doctor_comment_label_id;
	}
	
	public int getDoctor_id() 
	{
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) 
	{
		this.doctor_id = doctor_id;
	}
	
	public int getUser_id() 
	{
		return user_id;
	}
	public void setUser_id(int user_id) 
	{
		this.user_id = user_id;
	}
	
	public int getUser_mark() 
	{
		return user_mark;
	}
	public void setUser_mark(int user_mark) 
	{
		this.user_mark = user_mark;
	}
}
