/*
 * Holds the fields of a booking change request, covering the person, the exam, the room choice,
 * the timing, and the ids that tie the booking to a shop, a team and a booking record. Each field
 * is public with a matching getter and setter, and no accessor converts or checks values. The
 * numeric fields other than price are primitive ints and read 0 when unset, while price and every
 * String read null.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbModifyBookEntity extends RequestEntity {

	// 性别
	public int gender;
	// 婚姻状况
	public int maritalStatus;
	// 年龄
	public int age;
	// 价格
	public Double price;
	// 体检人数
	public int personNum;
	// 身份证号
	public String idNo;
	// 体检机构
	public String examUnit;
	// 体检方案
	public String examName;
	// 体检地点
	public String examAddr;
	// 住房类型
	public String houseType;
	// 房间型号
	public String roomType;
	// 房间数量
	public int roomNum;
	// 联系人电话
	public String contact;
	// 入住时间
	public String checkinTime;
	// 退房时间
	public String checkoutTime;
	// 备注
	public String remark;
	// 姓名
	public String name;
	// 门店Id
	public String rsId;
	// 团队Id
	public int teamId;
	// 时间
	public String time;
	// 预约id
	public int bookId;

	/** 是否需要导诊信息 */
	public int needToNotify;

	public int getAge() {
		return age;
	}

	public int getBookId() {
		return bookId;
	}

	/**
	 * checkinTime and checkoutTime are plain Strings: no format is parsed or checked here, and
	 * nothing compares the two.
	 */
	public String getCheckinTime() {
		return checkinTime;
	}

	public String getCheckoutTime() {
		return checkoutTime;
	}

	public String getContact() {
		return contact;
	}

	public String getExamAddr() {
		return examAddr;
	}

	public String getExamName() {
		return examName;
	}

	public String getExamUnit() {
		return examUnit;
	}

	public int getGender() {
		return gender;
	}

	public String getHouseType() {
		return houseType;
	}

	public String getIdNo() {
		return idNo;
	}

	public int getMaritalStatus() {
		return maritalStatus;
	}

	public String getName() {
		return name;
	}

	/**
	 * needToNotify is an int, not a boolean, and is returned exactly as stored; it reads 0 if
	 * never set.
	 */
	public int getNeedToNotify() {
		return needToNotify;
	}

	public int getPersonNum() {
		return personNum;
	}

	/**
	 * price is the only boxed numeric field, so it alone can be null; the int fields cannot tell
	 * "unset" apart from 0.
	 */
	public Double getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public int getRoomNum() {
		return roomNum;
	}

	public String getRoomType() {
		return roomType;
	}

	public String getRsId() {
		return rsId;
	}

	/**
	 * teamId and bookId are ints, so an entity whose ids were never set returns 0 from these
	 * getters rather than null.
	 */
	public int getTeamId() {
		return teamId;
	}

	public String getTime() {
		return time;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setCheckinTime(String checkinTime) {
		this.checkinTime = checkinTime;
	}

	public void setCheckoutTime(String checkoutTime) {
		this.checkoutTime = checkoutTime;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setExamAddr(String examAddr) {
		this.examAddr = examAddr;
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public void setExamUnit(String examUnit) {
		this.examUnit = examUnit;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setMaritalStatus(int maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeedToNotify(int needToNotify) {
		this.needToNotify = needToNotify;
	}

	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}

	/**
	 * Takes a boxed Double, so passing null clears price, unlike the int setters, which always
	 * store a number.
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRoomNum(int roomNum) {
		this.roomNum = roomNum;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public void setRsId(String rsId) {
		this.rsId = rsId;
	}

	/**
	 * Takes an int, so it cannot store null, and the value is kept without any range check.
	 */
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
