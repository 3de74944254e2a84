package model;

import java.io.Serializable;
import java.util.Date;

/**
 * LogScore 积分记录 (points log entry) as the server exchanges it; field names are the JSON keys.
 */
public class LogScore implements Serializable {
    private Date ltime;
    private Integer type;
    private Integer score;

    public Date getLtime() {
        return ltime;
    }

    public void setLtime(Date ltime) {
        this.ltime = ltime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

}
