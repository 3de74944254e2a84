/*
 * Holds one configuration dictionary entry as five string fields: id, item, value, display text
 * and memo. Every setter trims surrounding whitespace and passes null through, so a stored value
 * never has leading or trailing blanks, and the getters return it as stored.
 */
package model;

public class ConfigDictionary {
    private String cdDisplay;

    private String cdId;

    private String cdItem;

    private String cdMemo;

    private String cdValue;

    public String getCdDisplay() {
        return cdDisplay;
    }

    public String getCdId() {
        return cdId;
    }

    public String getCdItem() {
        return cdItem;
    }

    public String getCdMemo() {
        return cdMemo;
    }

    public String getCdValue() {
        return cdValue;
    }

    public void setCdDisplay(String cdDisplay) {
        this.cdDisplay = cdDisplay == null ? null : cdDisplay.trim();
    }

    public void setCdId(String cdId) {
        this.cdId = cdId == null ? null : cdId.trim();
    }

    public void setCdItem(String cdItem) {
        this.cdItem = cdItem == null ? null : cdItem.trim();
    }

    public void setCdMemo(String cdMemo) {
        this.cdMemo = cdMemo == null ? null : cdMemo.trim();
    }

    public void setCdValue(String cdValue) {
        this.cdValue = cdValue == null ? null : cdValue.trim();
    }
}
