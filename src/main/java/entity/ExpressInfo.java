package entity;

import java.io.Serializable;

/**
 * ExpressInfo: one tracking step of a shop order parcel (text and time), as the server exchanges it; field names are the JSON keys.
 */
public class ExpressInfo implements Serializable {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
