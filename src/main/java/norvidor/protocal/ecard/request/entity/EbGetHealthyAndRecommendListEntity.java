/*
 * Paged search request for healthy and recommended items, with a keyword plus area, platform and
 * channel filters.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetHealthyAndRecommendListEntity extends RequestEntity {
    /**
     * The non-empty marks on page_no and page_size cannot be checked on primitive ints. Unset
     * values read as 0.
     */
    public int page_no;//非空   页码
    public int page_size;// 非空  页大小
    public String key_word;//  关键字
    /**
     * Area, platform and channel are stored as given. Only the codes in these comments are
     * documented, and none is validated here.
     */
    public int areaId; //区域ID:1 济南，
    public int usePlat;//适用平台 2：安卓字符值
    /**
     * Kept as a String although its value is numeric, so it is passed on as text.
     */
    public String rpCode;//渠道字符值：40000 ：直销平台

    public int getAreaId() {
        return areaId;
    }

    public String getKey_word() {
        return key_word;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getRpCode() {
        return rpCode;
    }

    public int getUsePlat() {
        return usePlat;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRpCode(String rpCode) {
        this.rpCode = rpCode;
    }

    public void setUsePlat(int usePlat) {
        this.usePlat = usePlat;
    }
}
