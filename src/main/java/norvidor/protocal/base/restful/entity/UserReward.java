/*
 * Holds one reward item with the same fields as RewardPrizes, except that the task id is named
 * taskIdStr and the class does not implement Serializable. Its accessors only read and write
 * fields.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 用户奖励
 */

public class UserReward {

	/**
	 * The accessors come before the field declarations, which Java permits.
	 */
	public String getBg_img_src() {
		return bg_img_src;
	}

	public String getIcon_src() {
		return icon_src;
	}

	public String getPrize_name() {
		return prize_name;
	}

	public String getPrize_unit() {
		return prize_unit;
	}

	public String getRemark() {
		return remark;
	}

	public int getReward_type() {
		return reward_type;
	}

	public double getScore() {
		return score;
	}

	public String getStrId() {
		return strId;
	}

	public String getTaskIdStr() {
		return taskIdStr;
	}

	public void setBg_img_src(String bg_img_src) {
		this.bg_img_src = bg_img_src;
	}

	public void setIcon_src(String icon_src) {
		this.icon_src = icon_src;
	}

	public void setPrize_name(String prize_name) {
		this.prize_name = prize_name;
	}

	public void setPrize_unit(String prize_unit) {
		this.prize_unit = prize_unit;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setReward_type(int reward_type) {
		this.reward_type = reward_type;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public void setTaskIdStr(String taskIdStr) {
		this.taskIdStr = taskIdStr;
	}

	/**
	 * bg_img_src : icon_src : prize_name : 新人签到红包 prize_unit : 元 remark :
	 * 任务完成25个 score : 25.0 strId : » reward_type : 2 taskIdStr : »
	 */

	private String bg_img_src;
	private String icon_src;
	private String prize_name;
	private String prize_unit;
	private String remark;
	/**
	 * An int code that this class stores without interpreting it.
	 */
	private int reward_type;
	private String strId;
	/**
	 * Spelled taskIdStr, unlike taskStrId in RewardPrizes and NewTask, so code copying between
	 * these types has to map this field by hand.
	 */
	private String taskIdStr;
	/**
	 * A double, so the sample's 25.0 and other fractional amounts are held exactly as given.
	 */
	private double score;

}
