package model;

import java.io.Serializable;

/**
 * Earn 赚豆 (points task: label, points, done flag 1) as the server exchanges it; field names are the JSON keys.
 */
public class Earn implements Serializable {
    private String earn_key;
    private Integer earn_value;
    private Integer earn_sign;

    public String getEarn_key() {
        return earn_key;
    }

    public void setEarn_key(String earn_key) {
        this.earn_key = earn_key;
    }

    public Integer getEarn_value() {
        return earn_value;
    }

    public void setEarn_value(Integer earn_value) {
        this.earn_value = earn_value;
    }

    public Integer getEarn_sign() {
        return earn_sign;
    }

    public void setEarn_sign(Integer earn_sign) {
        this.earn_sign = earn_sign;
    }

}
