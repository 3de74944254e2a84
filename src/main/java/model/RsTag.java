package model;

import java.io.Serializable;

/**
 * RsTag 商家标签 (shop grade or type tag) as the server exchanges it; field names are the JSON keys.
 */
public class RsTag implements Serializable {
    private String tagId;
    private String tagName;
    private String isShow;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

}
