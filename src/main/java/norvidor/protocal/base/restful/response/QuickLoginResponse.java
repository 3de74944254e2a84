/*
 * Holds a quick-login reply on a RestfulResponse: a token plus identity, contact, body and account
 * fields, mostly as strings. buildUser turns it into a model User, parsing the time and birthday
 * strings into dates and the type and state strings into ints. The getters therefore give raw
 * text, while the User receives typed values.
 */
package norvidor.protocal.base.restful.response;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import norvidor.protocal.base.restful.RestfulResponse;

import model.User;

public class QuickLoginResponse extends RestfulResponse {
	/**
	 * Several numeric-looking values, such as identityType, shopType, userType and userState, are
	 * strings here and only become ints inside buildUser.
	 */
	private String userName;
	private String tokenId;
	private String realName;
	private int userId;
	private String mobileNo;
	/**
	 * BigDecimal keeps height and weight exact; buildUser passes these same objects to the User.
	 */
	private BigDecimal userHeight;
	private BigDecimal userWeight;
	/**
	 * Must be in yyyy-MM-dd form for buildUser to parse it.
	 */
	private String birthDay;
	private String userSex;
	private String headThumb;
	private String userState;
	private String nickName;
	private int shopId;
	private String identityType;
	private String identityNo;
	private String userEmail;
	private String userType;
	private String shopType;
	private String maritalState;
	/**
	 * Both addTime and last_login_time must match yyyy-MM-dd HH:mm:ss, or buildUser throws.
	 */
	private String addTime;
	private String last_login_time;
	private int loginCount;
	private int card_count;
    public int getApp_login_count() {
        return app_login_count;
    }

    public void setApp_login_count(int app_login_count) {
        this.app_login_count = app_login_count;
    }

    private int app_login_count;

	public String getAddTime() {
		return addTime;
	}

	public int getCard_count() {
		return card_count;
	}

	public String getHeadThumb() {
		return headThumb;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public String getIdentityType() {
		return identityType;
	}

	public String getLast_login_time() {
		return last_login_time;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public String getMaritalState() {
		return maritalState;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getNickName() {
		return nickName;
	}

	public int getPasswordIsEmpty() {
		return passwordIsEmpty;
	}

	public String getRealName() { return realName;}

	public int getShopId() {
		return shopId;
	}

	public String getShopType() {
		return shopType;
	}

	private int passwordIsEmpty;

	public String getTokenId() {
		return tokenId;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public BigDecimal getUserHeight() {
		return userHeight;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserSex() {
		return userSex;
	}

	public String getUserState() {
		return userState;
	}

	public String getUserType() {
		return userType;
	}

	public BigDecimal getUserWeight() {
		return userWeight;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setCard_count(int card_count) {
		this.card_count = card_count;
	}

	public void setHeadThumb(String headThumb) {
		this.headThumb = headThumb;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	public void setLast_login_time(String last_login_time) {
		this.last_login_time = last_login_time;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public void setMaritalState(String maritalState) {
		this.maritalState = maritalState;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPasswordIsEmpty(int passwordIsEmpty) {
		this.passwordIsEmpty = passwordIsEmpty;
	}

	public void setRealName(String realName) {this.realName = realName;}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserHeight(BigDecimal userHeight) {
		this.userHeight = userHeight;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserState(String userState) {
		this.userState = userState;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Each call creates its own two SimpleDateFormat instances, so no formatter state is shared
	 * between calls or threads. If text does not match a pattern, parse throws ParseException; if
	 * a type string is not numeric, Integer.valueOf throws NumberFormatException. Either exception
	 * escapes through throws Exception, and no User is returned.
	 */
	public User buildUser() throws Exception {
		User user = new User();

		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// Parsed first, so a bad addTime aborts before any later field is read.
		user.setAdd_time(dateTimeFormat.parse(addTime));
		user.setApp_login_count(getApp_login_count());
		// Uses the date-only pattern. parse(String) reads from the start and may leave trailing
		// text unread, so a value that also carries a time part still parses.
		user.setBirth_day(dateFormat.parse(birthDay));
		user.setCard_count(card_count);
		user.setHead_thumb(headThumb);
		user.setIdentity_no(identityNo);
		// The ternary's type is int. A null or empty string gives 0, while "3" goes through
		// Integer.valueOf and is unboxed to 3.
		user.setIdentity_type(TextUtils.isEmpty(identityType) ? 0 : Integer.valueOf(identityType));

		// Reuses the same date-time formatter as addTime, with the same pattern rule.
		user.setLast_login_time(dateTimeFormat.parse(last_login_time));
		user.setLogin_count(loginCount);
		user.setMarital_state(maritalState);
		user.setMobile_no(mobileNo);
		user.setNick_name(nickName);
        user.setReal_name(realName);
		user.setShop_id(shopId);
		// The same empty-to-0 rule applies. " 2" with a leading space is not empty, so it reaches
		// Integer.valueOf, which does not trim, and throws.
		user.setShop_type(TextUtils.isEmpty(shopType) ? 0 : Integer.valueOf(shopType));
		user.setUser_email(userEmail);
		user.setUser_id(userId);
		user.setUser_sex(userSex);
		// The same BigDecimal reference goes to the User; BigDecimal is immutable, so the User
		// sees fixed values.
		user.setUser_height(userHeight);
		user.setUser_name(userName);
		user.setUser_type(TextUtils.isEmpty(userType) ? 0 : Integer.valueOf(userType));
		user.setUser_weight(userWeight);
		// Same rule as the other type strings: an empty state gives 0, and "1" gives 1.
		user.setUser_state(TextUtils.isEmpty(userState) ? 0 : Integer.valueOf(userState));

		return user;
	}
}
