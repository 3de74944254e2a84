package model;

import java.io.Serializable;
import java.util.List;

/**
 * ExpressInfo 物流信息 (parcel of a card order) with its tracking steps, as the server exchanges it; field names are the JSON keys.
 */
public class ExpressInfo implements Serializable {
    private String courierNumber;
    private List<Loggers> loggers;

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public List<Loggers> getLoggers() {
        return loggers;
    }

    public void setLoggers(List<Loggers> loggers) {
        this.loggers = loggers;
    }

}
