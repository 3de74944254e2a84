/*
 * Holds one consultation log entry: doctor and user ids, a user mark, the start and end times of
 * the consultation, and a comment with its time. It implements Serializable with a fixed
 * serialVersionUID. Only the comment setter trims its input; every other setter stores its
 * argument as given.
 */
package model;

import java.io.Serializable;
import java.util.Date;

public class ConsultLog implements Serializable  {
    private Integer consult_log_id;

    private Integer doctor_id;

    private Integer user_id;

    /**
     * Integer wrapper, so an unset mark reads as null rather than zero.
     */
    private Integer user_mark;

    private Date consult_start_time;

    private Date consult_end_time;

    private String comment_content;

    private Date comment_time;

    /**
     * Fixed at 1L, so serialized instances stay readable after compatible changes to the class;
     * changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String getComment_content() {
        return comment_content;
    }

    public Date getComment_time() {
        return comment_time;
    }

    public Date getConsult_end_time() {
        return consult_end_time;
    }

    public Integer getConsult_log_id() {
        return consult_log_id;
    }

    public Date getConsult_start_time() {
        return consult_start_time;
    }

    public Integer getDoctor_id() {
        return doctor_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getUser_mark() {
        return user_mark;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content == null ? null : comment_content.trim();
    }

    public void setComment_time(Date comment_time) {
        this.comment_time = comment_time;
    }

    public void setConsult_end_time(Date consult_end_time) {
        this.consult_end_time = consult_end_time;
    }

    public void setConsult_log_id(Integer consult_log_id) {
        this.consult_log_id = consult_log_id;
    }

    public void setConsult_start_time(Date consult_start_time) {
        this.consult_start_time = consult_start_time;
    }

    public void setDoctor_id(Integer doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUser_mark(Integer user_mark) {
        this.user_mark = user_mark;
    }
}
