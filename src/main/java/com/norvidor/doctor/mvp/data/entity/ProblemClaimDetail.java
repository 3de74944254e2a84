/*
 * Carries one problem case's details between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and ErrorImage
 * follows the same pattern for each problem image. Adding a field therefore means adding it at the
 * same position in both methods, or every later field is read from the wrong bytes. Boxed fields
 * go through writeValue and readValue, so null survives the trip. Lists are written whole and come
 * back as new ArrayLists.
 */
package com.norvidor.doctor.mvp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题案件详情（特殊案件与非图片问题的案件）
 */
public class ProblemClaimDetail implements Parcelable {

    /**
     * Boxed Long, so null means no id; writeValue and readValue keep that null.
     */
    private Long divisionalCaseId;
    private String divisionalCaseNo;
    /** 申请时间 */
    private String createTime;
    /** 疑义原因 */
    private String doubtReason;
    /** 案件问题 */
    private String caseReason;
    /** 1：可放弃收据 */
    private Integer backPendingImgReason;
    /** 可基金赔付 */
    private boolean canFund;
    /** 可放弃赔付 */
    private boolean supportGiveUpToPay;
    /** 案件的全部影像 */
    private List<String> images;
    /** 有问题的影像 */
    private List<ErrorImage> errorImageList;
    /** 没有问题的影像，本地计算，不来自服务端 */
    private transient ArrayList<String> onlyCorrectImages;

    public ProblemClaimDetail() {
    }

    /**
     * Must mirror writeToParcel field by field and in the same order.
     */
    protected ProblemClaimDetail(Parcel in) {
        divisionalCaseId = (Long) in.readValue(Long.class.getClassLoader());
        divisionalCaseNo = in.readString();
        createTime = in.readString();
        doubtReason = in.readString();
        caseReason = in.readString();
        backPendingImgReason = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false.
        canFund = in.readByte() != 0;
        supportGiveUpToPay = in.readByte() != 0;
        // A list written as null comes back as null, not as an empty list.
        images = in.createStringArrayList();
        // Each element is rebuilt by ErrorImage.CREATOR, which uses ErrorImage's own Parcel
        // constructor.
        errorImageList = in.createTypedArrayList(ErrorImage.CREATOR);
        // transient only keeps the field out of serialisers that honour that keyword; the Parcel
        // still carries it here.
        onlyCorrectImages = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the value, which lets a null Long be written and
        // read back as null.
        dest.writeValue(divisionalCaseId);
        dest.writeString(divisionalCaseNo);
        dest.writeString(createTime);
        dest.writeString(doubtReason);
        dest.writeString(caseReason);
        dest.writeValue(backPendingImgReason);
        dest.writeByte((byte) (canFund ? 1 : 0));
        dest.writeByte((byte) (supportGiveUpToPay ? 1 : 0));
        dest.writeStringList(images);
        dest.writeTypedList(errorImageList);
        dest.writeStringList(onlyCorrectImages);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable looks this field up by the exact name CREATOR, so it must stay public static
     * final with that name.
     */
    public static final Creator<ProblemClaimDetail> CREATOR = new Creator<ProblemClaimDetail>() {
        @Override
        public ProblemClaimDetail createFromParcel(Parcel in) {
            return new ProblemClaimDetail(in);
        }

        @Override
        public ProblemClaimDetail[] newArray(int size) {
            // Lets Android create typed arrays of this class, for example when reading a list of
            // them.
            return new ProblemClaimDetail[size];
        }
    };

    public Long getDivisionalCaseId() {
        return divisionalCaseId;
    }

    public void setDivisionalCaseId(Long divisionalCaseId) {
        this.divisionalCaseId = divisionalCaseId;
    }

    public String getDivisionalCaseNo() {
        return divisionalCaseNo;
    }

    public void setDivisionalCaseNo(String divisionalCaseNo) {
        this.divisionalCaseNo = divisionalCaseNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDoubtReason() {
        return doubtReason;
    }

    public void setDoubtReason(String doubtReason) {
        this.doubtReason = doubtReason;
    }

    public String getCaseReason() {
        return caseReason;
    }

    public void setCaseReason(String caseReason) {
        this.caseReason = caseReason;
    }

    public Integer getBackPendingImgReason() {
        return backPendingImgReason;
    }

    public void setBackPendingImgReason(Integer backPendingImgReason) {
        this.backPendingImgReason = backPendingImgReason;
    }

    public boolean getCanFund() {
        return canFund;
    }

    public void setCanFund(boolean canFund) {
        this.canFund = canFund;
    }

    public boolean isSupportGiveUpToPay() {
        return supportGiveUpToPay;
    }

    public void setSupportGiveUpToPay(boolean supportGiveUpToPay) {
        this.supportGiveUpToPay = supportGiveUpToPay;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ErrorImage> getErrorImageList() {
        return errorImageList;
    }

    public void setErrorImageList(List<ErrorImage> errorImageList) {
        this.errorImageList = errorImageList;
    }

    /**
     * Returns the held list itself, so a caller's changes show up in this object.
     */
    public ArrayList<String> getOnlyCorrectImages() {
        return onlyCorrectImages;
    }

    public void setOnlyCorrectImages(ArrayList<String> onlyCorrectImages) {
        this.onlyCorrectImages = onlyCorrectImages;
    }

    /**
     * 有问题的一张影像
     */
    public static class ErrorImage implements Parcelable {
        private Long caseImageErrorId;
        private String seqNo;
        private String imgSrc;
        private String errorReason;

        public ErrorImage() {
        }

        /**
         * Reads in the order ErrorImage.writeToParcel writes: id, seqNo, imgSrc, errorReason.
         */
        protected ErrorImage(Parcel in) {
            caseImageErrorId = (Long) in.readValue(Long.class.getClassLoader());
            seqNo = in.readString();
            imgSrc = in.readString();
            errorReason = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here fixes the read order in the ErrorImage Parcel constructor.
            dest.writeValue(caseImageErrorId);
            dest.writeString(seqNo);
            dest.writeString(imgSrc);
            dest.writeString(errorReason);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ErrorImage> CREATOR = new Creator<ErrorImage>() {
            @Override
            public ErrorImage createFromParcel(Parcel in) {
                return new ErrorImage(in);
            }

            @Override
            public ErrorImage[] newArray(int size) {
                return new ErrorImage[size];
            }
        };

        public Long getCaseImageErrorId() {
            return caseImageErrorId;
        }

        public void setCaseImageErrorId(Long caseImageErrorId) {
            this.caseImageErrorId = caseImageErrorId;
        }

        public String getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(String seqNo) {
            this.seqNo = seqNo;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public String getErrorReason() {
            return errorReason;
        }

        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }
    }
}
