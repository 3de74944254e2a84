/*
 * Holds a unit's numeric id, name, number and a second numeric id, pUnitId, each kept exactly as
 * set.
 */
package model.msgpush;

public class InsuredUnit {
    private Integer unitId;
    private String unitName;
    private String unitNo;
    private Integer pUnitId;

    public Integer getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    /**
     * Under JavaBeans naming, getpUnitId and setpUnitId expose a property named pUnitId; both ids
     * are Integer, so an unset id reads null.
     */
    public Integer getpUnitId() {
        return pUnitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setpUnitId(Integer pUnitId) {
        this.pUnitId = pUnitId;
    }
}
