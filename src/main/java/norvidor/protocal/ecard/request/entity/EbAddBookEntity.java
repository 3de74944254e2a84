/*
 * Request entity describing one booking: exam details, check-in and check-out times, unit and
 * personal data, room choice, group member ids, package time and price. Its fields are public and
 * also wrapped by getters and setters that read and write them unchanged, so both access paths see
 * the same state.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbAddBookEntity extends RequestEntity{

	public String examName;//考试名称
	public String examUnit;//考试项目
	public String examAddr;//考试地点
	public String checkinTime;//入住时间
	public String checkoutTime;//退房时间
	/**
	 * teamId and the other int fields default to 0, so an unset value cannot be told apart from an
	 * explicit 0.
	 */
	public int teamId;//单位 ID
	public int  maritalStatus;//婚姻状况
	public int age;//年龄
	public int  gender;//性别
	public int needToNotify;//是否通知单位
	public int personNum;//同行人数
	public String contact;//专员姓名
	public String remark;//备注信息
	public String idNo;//专员身份证号
	public String houseType;//房间类别名称
	public String rsId;// 类别 ID
	public String name;// 专员姓名
	public String roomNum;// 房间数
	/**
	 * Holds the ids as one string, for example "3,7,12" for three members; nothing here splits or
	 * checks it.
	 */
	public String groupId;//组员 id列表 用逗号分割
	public String time; //套餐时间
	public String roomType; //房间类别名称
	/**
	 * Boxed Double, null until setPrice runs; unboxing getPrice() into a double while it is null
	 * throws a NullPointerException.
	 */
	public  Double price;

	/**
	 * Getters return each field as stored, with no formatting of the time strings.
	 */
	public String getCheckinTime() {
		return checkinTime;
	}

	public String getCheckoutTime() {
		return checkoutTime;
	}

	public int getAge() {
		return age;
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

	public String getGroupId() {
		return groupId;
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

	public int getNeedToNotify() {
		return needToNotify;
	}


	public int getPersonNum() {
		return personNum;
	}

	public Double getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public String getRoomType() {
		return roomType;
	}

	public String getRsId() {
		return rsId;
	}

	public int getTeamId() {
		return teamId;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Setters assign directly and validate nothing, for example any int is accepted for gender or
	 * age.
	 */
	public void setAge(int age) {
		this.age = age;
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

	public void setGroupId(String groupid) {
		this.groupId = groupid;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}


	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public void setMaritalStatus(int martialStatus) {
		this.maritalStatus = martialStatus;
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
	 * Accepts null, which puts the price back into its unset state.
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	

	public void setRsId(String rsId) {
		this.rsId = rsId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	/**
	 * time is stored separately from checkinTime and checkoutTime; setting one does not change the
	 * others.
	 */
	public void setTime(String time) {
		this.time = time;
	}
}
