/*
 * Mutable record of a message type: an id, name, description, image path, creation and update
 * stamps, the updating operator and a state code, reached only through getters and setters.
 * JbmMsgTypeFront extends it, so any field added here also appears on that subclass.
 */
package model.msgpush;

import java.util.Date;

public class JbmMsgType {
    /**
     * id and state are primitive ints, so an unset instance reports 0 rather than null, and
     * passing a null Integer to setId or setState throws NullPointerException on unboxing.
     */
    private int id;
    private String typeName;
    private String typeDesc;
    private String imgSrc;
    private Date createdAt;
    /**
     * createTime is a String kept beside the Date createdAt; nothing here keeps the two in step,
     * so setting one leaves the other unchanged.
     */
    private String createTime;
    private String updatedTjbOperatorId;
    private String updatedTjbOperatorName;
    private Date updatedAt;
    private int state;

    public String getCreateTime() {
        return createTime;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public int getState() {
        return state;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getTypeName() {
        return typeName;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedTjbOperatorId() {
        return updatedTjbOperatorId;
    }

    public String getUpdatedTjbOperatorName() {
        return updatedTjbOperatorName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedTjbOperatorId(String updatedTjbOperatorId) {
        this.updatedTjbOperatorId = updatedTjbOperatorId;
    }

    public void setUpdatedTjbOperatorName(String updatedTjbOperatorName) {
        this.updatedTjbOperatorName = updatedTjbOperatorName;
    }
}
