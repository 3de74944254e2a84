package model;

import java.io.Serializable;

/**
 * Body 身体部位 (body part of the symptom finder) as the server exchanges it; field names are the JSON keys.
 */
public class Body implements Serializable {
    private String body_id;
    private String body_name;

    public String getBody_id() {
        return body_id;
    }

    public void setBody_id(String body_id) {
        this.body_id = body_id;
    }

    public String getBody_name() {
        return body_name;
    }

    public void setBody_name(String body_name) {
        this.body_name = body_name;
    }

}
