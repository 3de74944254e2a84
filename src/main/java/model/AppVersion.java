/*
 * Mutable record describing one app version. It holds display and comparison version strings,
 * update text and link, an update type, platform, OS requirement, the operator who made it, and
 * creation and update times. Every string setter trims its input, and the other fields are stored
 * as passed.
 */
package model;

import java.util.Date;

public class AppVersion {
    private Integer appVersionId;
    private Integer appType;
    /**
     * dispVersion and compareVersion are separate strings. Nothing here keeps them in step or
     * parses either one as a number.
     */
    private String dispVersion;
    private String compareVersion;
    private String versionInfo;
    private String updateUrl;
    /**
     * Boxed Byte, so the value ranges from -128 to 127 and reads null until set.
     */
    private Byte updateType;
    private String operatorId;
    private String operatorName;
    /**
     * createTime and updateTime are never filled in automatically. Both stay null until their
     * setters are called, and the Date objects are kept by reference.
     */
    private Date createTime;
    private Date updateTime;
    private String devPlat;
    private String osRequire;


    public Integer getAppType() {
        return appType;
    }


    public Integer getAppVersionId() {
        return appVersionId;
    }


    public String getCompareVersion() {
        return compareVersion;
    }


    public Date getCreateTime() {
        return createTime;
    }


    public String getDevPlat() {
        return devPlat;
    }


    public String getDispVersion() {
        return dispVersion;
    }


    public String getOperatorId() {
        return operatorId;
    }


    public String getOperatorName() {
        return operatorName;
    }


    public String getOsRequire() {
        return osRequire;
    }


    public Date getUpdateTime() {
        return updateTime;
    }


    public Byte getUpdateType() {
        return updateType;
    }


    public String getUpdateUrl() {
        return updateUrl;
    }


    public String getVersionInfo() {
        return versionInfo;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setAppVersionId(Integer appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setCompareVersion(String compareVersion) {
        // Trimming affects equality: " 1.2 " and "1.2" become the same stored string.
        this.compareVersion = compareVersion == null ? null : compareVersion.trim();
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDevPlat(String devPlat) {
        this.devPlat = devPlat == null ? null : devPlat.trim();
    }

    public void setDispVersion(String dispVersion) {
        this.dispVersion = dispVersion == null ? null : dispVersion.trim();
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId == null ? null : operatorId.trim();
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName == null ? null : operatorName.trim();
    }

    public void setOsRequire(String osRequire) {
        this.osRequire = osRequire == null ? null : osRequire.trim();
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateType(Byte updateType) {
        this.updateType = updateType;
    }

    /**
     * Trims only surrounding whitespace. The URL text is otherwise stored unchanged and is not
     * checked for format.
     */
    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl == null ? null : updateUrl.trim();
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo == null ? null : versionInfo.trim();
    }
}
