/*
 * Holds the settings and holder details for activating one card and moves them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor stream every field in one
 * fixed order, with booleans packed as single bytes, and CREATOR hands each incoming parcel to
 * that constructor. Apart from plain getters and setters, isAnonymous and isNormal derive answers
 * from name, pin and the isNormal code.
 */
package com.norvidor.doctor.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ActivateCardInfo implements Parcelable {
	private String mCardNO;
	private int mCardHaveCVV2Code;
	private String mInsuranceCompany;//保险公司
	/**
	 * Starts at 0 until setCardIssuser or a parcel changes it.
	 */
	private int mCardIssuser = 0;
	private boolean mNeedUserIdcard;
	private boolean mNeedSign;
	private boolean mNeedRegForm;
	private boolean needRelationshipImg;
	private boolean needFaceCheck;
	private int customerType;
	/**
	 * Starts as an empty string, and setCardPassword turns null into an empty string; a value read
	 * from a parcel is taken exactly as it was written.
	 */
	private String cardPassword = "";
	private String agtId;
	private int unitId;
	private String unitName;
	private String id_no;
	private String mcMobile;
	private String agtName;
	private String pin;
	private String name;
	private String mcId;
	/**
	 * Public, so callers can change it without going through setIdType.
	 */
	public int idType;
    private boolean canModifyMobile;
    private boolean needIdentityNo;

	public void setCardPassword(String ccv) {
		this.cardPassword = ccv == null ? "" : ccv;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mCardNO);
		dest.writeInt(mCardHaveCVV2Code);
		dest.writeString(mInsuranceCompany);
		dest.writeInt(mCardIssuser);
		// Each boolean goes out as one byte, 1 for true and 0 for false, which the reader turns
		// back with a != 0 test.
		dest.writeByte((byte) (mNeedUserIdcard ? 1 : 0));
		dest.writeByte((byte) (mNeedSign ? 1 : 0));
		dest.writeByte((byte) (mNeedRegForm ? 1 : 0));
		dest.writeByte((byte) (needRelationshipImg ? 1 : 0));
		dest.writeByte((byte) (needFaceCheck ? 1 : 0));
		dest.writeInt(customerType);
		dest.writeString(cardPassword);
		dest.writeString(agtId);
		dest.writeInt(unitId);
		dest.writeString(unitName);
		dest.writeString(id_no);
		dest.writeString(mcMobile);
		dest.writeString(agtName);
		dest.writeString(pin);
		dest.writeString(name);
		dest.writeString(mcId);
		dest.writeInt(idType);
		dest.writeByte((byte)(needIdentityNo ? 1 :0));
		dest.writeByte((byte)(canModifyMobile ? 1 : 0));
		// isNormal and other_attrs are declared near the end of the class but still travel last,
		// after canModifyMobile.
		dest.writeInt(isNormal);
		dest.writeString(other_attrs);
	}

	/**
	 * Lets the Android framework rebuild instances from a parcel and allocate typed arrays of
	 * them.
	 */
	public static final Creator<ActivateCardInfo> CREATOR = new Creator<ActivateCardInfo>() {
		@Override
		public ActivateCardInfo createFromParcel(Parcel in) {
			return new ActivateCardInfo(in);
		}

		@Override
		public ActivateCardInfo[] newArray(int size) {
			return new ActivateCardInfo[size];
		}
	};

	/**
	 * Reads values in exactly the order writeToParcel wrote them; for example the ninth read is
	 * the needFaceCheck byte, so a stored 1 becomes true.
	 */
	public ActivateCardInfo(Parcel in) {
		mCardNO = in.readString();
		mCardHaveCVV2Code = in.readInt();
		mInsuranceCompany = in.readString();
		mCardIssuser = in.readInt();
		mNeedUserIdcard = in.readByte() != 0;
		mNeedSign = in.readByte() != 0;
		mNeedRegForm = in.readByte() != 0;
		needRelationshipImg = in.readByte() != 0;
		needFaceCheck = in.readByte() != 0;
		customerType = in.readInt();
		cardPassword = in.readString();
		agtId = in.readString();
		unitId = in.readInt();
		unitName = in.readString();
		id_no = in.readString();
		mcMobile = in.readString();
		agtName = in.readString();
		pin = in.readString();
		name = in.readString();
		mcId = in.readString();
		idType = in.readInt();
		needIdentityNo = in.readByte() != 0;
		canModifyMobile = in.readByte() != 0;
        isNormal = in.readInt();
        other_attrs = in.readString();
	}

	/**
	 * Leaves fields at their defaults: cardPassword is "", mCardIssuser is 0, and the other
	 * strings stay null until set.
	 */
	public ActivateCardInfo() {
	}

	public int getCardHaveCVV2Code() {
		return mCardHaveCVV2Code;
	}

	public void setCardHaveCVV2Code(int cardHaveCCVCode) {
		this.mCardHaveCVV2Code = cardHaveCCVCode;
	}

	public String getInsuranceCompany() {
		return mInsuranceCompany;
	}

	public void setInsuranceCompany(String mInsuranceCompany) {
		this.mInsuranceCompany = mInsuranceCompany;
	}

	public String getCardNO() {
		return mCardNO;
	}

	public void setCardNO(String mCardNO) {
		this.mCardNO = mCardNO;
	}

	public boolean isNeedUserIdcard() {
		return mNeedUserIdcard;
	}

	public boolean isNeedSign() {
		return mNeedSign;
	}

	public boolean isNeedRegForm() {
		return mNeedRegForm;
	}

	public int getCardIssuser() {
		return mCardIssuser;
	}

	public void setNeedUserIdcard(boolean mNeedUserIdcard) {
		this.mNeedUserIdcard = mNeedUserIdcard;
	}

	public void setNeedSign(boolean mNeedSign) {
		this.mNeedSign = mNeedSign;
	}

	public void setNeedRegForm(boolean mNeedRegForm) {
		this.mNeedRegForm = mNeedRegForm;
	}

	public void setCardIssuser(int mCardIssuser) {
		this.mCardIssuser = mCardIssuser;
	}

	public boolean isNeedRelationshipImg() {
		return needRelationshipImg;
	}

	public void setNeedRelationshipImg(boolean needRelationshipImg) {
		this.needRelationshipImg = needRelationshipImg;
	}

	public boolean isNeedFaceCheck() {
		return needFaceCheck;
	}

	public void setNeedFaceCheck(boolean needFaceCheck) {
		this.needFaceCheck = needFaceCheck;
	}

	public int getCustomerType() {
		return customerType;
	}

	public void setCustomerType(int customerType) {
		this.customerType = customerType;
	}

	public String getCardPassword() {
		return cardPassword;
	}

	public String getAgtId() {
		return agtId;
	}

	public int getUnitId() {
		return unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public String getId_no() {
		return id_no;
	}

	public String getMcMobile() {
		return mcMobile;
	}

	public String getAgtName() {
		return agtName;
	}

	public String getPin() {
		return pin;
	}

	public String getName() {
		return name;
	}

	public String getMcId() {
		return mcId;
	}

	public void setAgtId(String agtId) {
		this.agtId = agtId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public void setMcMobile(String mcMobile) {
		this.mcMobile = mcMobile;
	}

	/**
	 * Returns the same field as isCanModifyMobile.
	 */
	public boolean getCanModifyMobile() {
		return canModifyMobile;
	}

	public boolean isCanModifyMobile() {
		return canModifyMobile;
	}

	public void setCanModifyMobile(boolean canModifyMobile) {
		this.canModifyMobile = canModifyMobile;
	}

	public void setAgtName(String agtName) {
		this.agtName = agtName;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public int getIdType() {
		return idType;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	/**
	 * Returns the same field as isNeedIdentityNo.
	 */
	public boolean getNeedIdentityNo() {
		return needIdentityNo;
	}

	public void setNeedIdentityNo(boolean needIdentityNo) {
		this.needIdentityNo = needIdentityNo;
	}

	public boolean isNeedIdentityNo() {
		return needIdentityNo;
	}

	/**
	 * 是否为匿名用户
	 * @return true 匿名， false 非匿名
	 */
	public boolean isAnonymous() {
		// TextUtils.isEmpty treats null and zero length alike, so a missing name or pin makes the
		// holder anonymous; name "A" with pin null gives true.
		return TextUtils.isEmpty(name) || TextUtils.isEmpty(pin);
	}

    /**
     * Raw code behind isNormal(), carried through the parcel as an int.
     */
    private int isNormal;

    public int getIsNormal() {
        return isNormal;
    }

    public boolean isNormal() {
        // Only a code of 0 counts as normal; 1 or any other value gives false.
        return isNormal == 0;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    private String other_attrs;

    public String getOther_attrs() {
        return other_attrs;
    }

    public void setOther_attrs(String other_attrs) {
        this.other_attrs = other_attrs;
    }
}
