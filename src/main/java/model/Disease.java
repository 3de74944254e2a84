package model;

import java.io.Serializable;

/**
 * Disease 疾病 as the server exchanges it; field names are the JSON keys.
 */
public class Disease implements Serializable {
    private String dis_id;
    private String dis_name;

    public String getDis_id() {
        return dis_id;
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public String getDis_name() {
        return dis_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

}
