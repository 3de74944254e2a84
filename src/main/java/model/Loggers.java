package model;

import java.io.Serializable;
import java.util.Date;

/**
 * Loggers: one tracking step of a parcel (time and note) as the server exchanges it; field names are the JSON keys.
 */
public class Loggers implements Serializable {
    private Date logtime;
    private String not;

    public Date getLogtime() {
        return logtime;
    }

    public void setLogtime(Date logtime) {
        this.logtime = logtime;
    }

    public String getNot() {
        return not;
    }

    public void setNot(String not) {
        this.not = not;
    }

}
