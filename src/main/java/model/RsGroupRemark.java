package model;

import java.io.Serializable;

/**
 * RsGroupRemark: one key/value remark of a shop group (for example o2o_city, letter).
 */
public class RsGroupRemark implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
