/*
 * Holds today's step summary on a RestfulResponse: step totals for the day, week and month,
 * calorie and distance floats, a food description, three rank values and a nested UserInfoBean.
 * Every member is a getter or setter, and no value is derived from another here.
 */
package norvidor.protocal.base.restful.response;

import java.io.Serializable;

import norvidor.protocal.base.restful.RestfulResponse;

public class StepsTodayInfoResponse extends RestfulResponse{

	private float calorie;
	/**
	 * Ranks are typed Object, so whatever value arrives is kept without conversion; callers must
	 * check the runtime type, for example with instanceof, before using it.
	 */
	private Object curMonthRank;
	private int curMonthSteps;
	private Object curWeekRank;
	private int curWeekSteps;
	/**
	 * A float stored as given, not rounded or converted here.
	 */
	private float distance;
	private String foodDesc;
	private Object todayRank;
	/**
	 * Step counts are independent ints; this class never adds today's count into the week or month
	 * totals.
	 */
	private int todaySteps;
	/**
	 * Null until setUserInfo is called.
	 */
	private UserInfoBean userInfo;

	public float getCalorie() {
		return calorie;
	}

	public Object getCurMonthRank() {
		return curMonthRank;
	}

	public int getCurMonthSteps() {
		return curMonthSteps;
	}

	public Object getCurWeekRank() {
		return curWeekRank;
	}

	public int getCurWeekSteps() {
		return curWeekSteps;
	}

	public float getDistance() {
		return distance;
	}

	public String getFoodDesc() {
		return foodDesc;
	}

	public Object getTodayRank() {
		return todayRank;
	}

	public int getTodaySteps() {
		return todaySteps;
	}

	public UserInfoBean getUserInfo() {
		return userInfo;
	}

	public void setCalorie(float calorie) {
		this.calorie = calorie;
	}

	public void setCurMonthRank(Object curMonthRank) {
		this.curMonthRank = curMonthRank;
	}

	public void setCurMonthSteps(int curMonthSteps) {
		this.curMonthSteps = curMonthSteps;
	}

	public void setCurWeekRank(Object curWeekRank) {
		this.curWeekRank = curWeekRank;
	}

	public void setCurWeekSteps(int curWeekSteps) {
		this.curWeekSteps = curWeekSteps;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setFoodDesc(String foodDesc) {
		this.foodDesc = foodDesc;
	}

	public void setTodayRank(Object todayRank) {
		this.todayRank = todayRank;
	}

	public void setTodaySteps(int todaySteps) {
		this.todaySteps = todaySteps;
	}

	public void setUserInfo(UserInfoBean userInfo) {
		this.userInfo = userInfo;
	}


	/**
	 * A static nested class, so it can be created without an outer instance. It is Serializable
	 * and holds only display fields for one user.
	 */
	public static class UserInfoBean implements Serializable {
		private String headThumb;
		private String nickName;
		private String realName;
		private int userId;
		private String userSex;

		public String getHeadThumb() {
			return headThumb;
		}

		public String getNickName() {
			return nickName;
		}

		public String getRealName() {
			return realName;
		}

		public int getUserId() {
			return userId;
		}

		public String getUserSex() {
			return userSex;
		}

		public void setHeadThumb(String headThumb) {
			this.headThumb = headThumb;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserSex(String userSex) {
			this.userSex = userSex;
		}
	}
}
