/*
 * Holds one reminder record as a plain bean and lets Android pass it between components as a
 * Parcelable. The Parcel constructor and writeToParcel move seventeen of the fields in one fixed
 * order, and CREATOR hands that constructor to the framework when a parcel is unpacked.
 * health_calendar_id, record_id, remind_id and remind_type are not part of that sequence, so a
 * copy rebuilt from a parcel holds null for them. All other methods are plain getters and setters
 * with no checks.
 */
package norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindDetail implements Parcelable{
	private String remind_date;
	private String remind_time;
	private String remind_content;
	private String dose_user_name;
	private int risk_grade;
    private int status;
	private String evaluation_result;
	private String article_name;
	private boolean completed;
	private String completed_time;
	private String img_src;

	private String url;
	private boolean read;
	private int goal_step_count; //	目标计划计步数
	private int now_step_count; //	目前计步数
	private String health_calendar_id;
	private String content;
	private String record_id;
	private String remind_from;
	/**
	 * Boxed Integer, unlike the int fields, so it is null until set; unboxing it into an int while
	 * it is null throws a NullPointerException.
	 */
	private Integer remind_id;
	private Integer remind_type;

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getRemind_from() {
		return remind_from;
	}

	public void setRemind_from(String remind_from) {
		this.remind_from = remind_from;
	}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so any change to the order or types on one side must be mirrored on the other, or every
     * later field is misread.
     */
    public RemindDetail(Parcel in) {
        remind_date = in.readString();
        remind_time = in.readString();
        remind_content = in.readString();
        dose_user_name = in.readString();
        risk_grade = in.readInt();
        status = in.readInt();
        evaluation_result = in.readString();
        article_name = in.readString();
        // Booleans travel as one byte: writeToParcel stores true as 1 and false as 0, and any
        // nonzero byte reads back as true, so completed true is written as 1 and read back as
        // true.
        completed = in.readByte() != 0;
        completed_time = in.readString();
        img_src = in.readString();
        url = in.readString();
        read = in.readByte() != 0;
        goal_step_count = in.readInt();
        now_step_count = in.readInt();
        content = in.readString();
        remind_from = in.readString();
    }

    /**
     * Writes the same seventeen fields the constructor reads, in the same sequence; a field added
     * here needs its read at the matching position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remind_date);
        dest.writeString(remind_time);
        dest.writeString(remind_content);
        dest.writeString(dose_user_name);
        dest.writeInt(risk_grade);
        dest.writeInt(status);
        dest.writeString(evaluation_result);
        dest.writeString(article_name);
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeString(completed_time);
        dest.writeString(img_src);
        dest.writeString(url);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeInt(goal_step_count);
        dest.writeInt(now_step_count);
        dest.writeString(content);
        dest.writeString(remind_from);
    }

    /**
     * Returns 0 because only strings, ints and bytes are written, with no file descriptor that
     * would need flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static CREATOR field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of the requested size
     * filled with nulls.
     */
    public static final Creator<RemindDetail> CREATOR = new Creator<RemindDetail>() {
        @Override
        public RemindDetail createFromParcel(Parcel in) {
            return new RemindDetail(in);
        }

        @Override
        public RemindDetail[] newArray(int size) {
            return new RemindDetail[size];
        }
    };

    public int getGoal_step_count() {
		return goal_step_count;
	}

	public void setGoal_step_count(int goal_step_count) {
		this.goal_step_count = goal_step_count;
	}

	public int getNow_step_count() {
		return now_step_count;
	}

	public void setNow_step_count(int now_step_count) {
		this.now_step_count = now_step_count;
	}

	public String getHealth_calendar_id() {
		return health_calendar_id;
	}

	public void setHealth_calendar_id(String health_calendar_id) {
		this.health_calendar_id = health_calendar_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public String getRemind_date() {
		return remind_date;
	}

	public void setRemind_date(String remind_date) {
		this.remind_date = remind_date;
	}

	public String getRemind_time() {
		return remind_time;
	}

	public void setRemind_time(String remind_time) {
		this.remind_time = remind_time;
	}

	public String getRemind_content() {
		return remind_content;
	}

	public void setRemind_content(String remind_content) {
		this.remind_content = remind_content;
	}


	public String getDose_user_name() {
		return dose_user_name;
	}

	public void setDose_user_name(String dose_user_name) {
		this.dose_user_name = dose_user_name;
	}

	public int getRisk_grade() {
		return risk_grade;
	}

	public void setRisk_grade(int risk_grade) {
		this.risk_grade = risk_grade;
	}

	public String getEvaluation_result() {
		return evaluation_result;
	}

	public void setEvaluation_result(String evaluation_result) {
		this.evaluation_result = evaluation_result;
	}

	public String getArticle_name() {
		return article_name;
	}

	public void setArticle_name(String article_name) {
		this.article_name = article_name;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCompleted_time() {
		return completed_time;
	}

	public void setCompleted_time(String completed_time) {
		this.completed_time = completed_time;
	}

	public Integer getRemind_id() {
		return remind_id;
	}

	public void setRemind_id(Integer remind_id) {
		this.remind_id = remind_id;
	}

	public Integer getRemind_type() {
		return remind_type;
	}

	public void setRemind_type(Integer remind_type) {
		this.remind_type = remind_type;
	}
}
