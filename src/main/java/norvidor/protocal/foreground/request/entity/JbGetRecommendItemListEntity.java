/*
 * Holds the parameters of a recommended item list request: an area id, an rpCode String and a
 * usePlat value.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetRecommendItemListEntity extends RequestEntity {
    /**
     * areaId reads as 0 until set, rpCode stays null, and usePlat starts at 2 unless setUsePlat
     * changes it; all three are public.
     */
    public int areaId;
    public String rpCode;
    public int usePlat = 2;

    public int getAreaId() {
        return this.areaId;
    }

    public String getRpCode() {
        return this.rpCode;
    }

    public int getUsePlat() {
        return this.usePlat;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setRpCode(String rpCode) {
        this.rpCode = rpCode;
    }

    public void setUsePlat(int usePlat) {
        this.usePlat = usePlat;
    }
}
