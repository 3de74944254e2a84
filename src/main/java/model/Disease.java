package model;

import java.io.Serializable;

/**
 * Disease 疾病 as the server exchanges it; field names are the JSON keys.
 */
public class Disease implements Serializable {
    private String dis_name;

    public String getDis_name() {
        return dis_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

}
