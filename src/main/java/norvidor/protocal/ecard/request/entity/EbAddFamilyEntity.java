/*
 * Request entity for one member linked to a main card: name, birthday, gender, identity number and
 * type, relationship, and two uploaded image addresses. Getters and setters pass values through
 * unchanged.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbAddFamilyEntity  extends RequestEntity {
	public String mcNO;//主卡卡号

	public String memberName;//账户持有人

	public String birthday;//出生日期

	/**
	 * gender, idType and relationship are boxed Integer, so each is null until set and unboxing it
	 * while null throws.
	 */
	public Integer gender;//性别

	public String identityNo;//证件号

	public Integer idType;//证件类型

	public Integer relationship;//和主卡关系

	/**
	 * Unlike the other fields these two are private, so only their getters and setters reach them.
	 */
	private String img_src1;//图片上传成功后返回的1号图片地址
	private String img_src2;//图片上传成功后返回的2号图片地址

	public String getBirthday() {
		return birthday;
	}

	public Integer getGender() {
		return gender;
	}

	public Integer getIdType() {
		return idType;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public String getImg_src1() {
		return img_src1;
	}

	public String getImg_src2() {
		return img_src2;
	}

	public String getMcNO() {
		return mcNO;
	}

	public String getMemberName() {
		return memberName;
	}

	public Integer getRelationship() {
		return relationship;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setIdType(Integer idType) {
		this.idType = idType;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}
	public void setImg_src1(String img_src1) {
		this.img_src1 = img_src1;
	}

	public void setImg_src2(String img_src2) {
		this.img_src2 = img_src2;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setRelationship(Integer relationship) {
		this.relationship = relationship;
	}
}
