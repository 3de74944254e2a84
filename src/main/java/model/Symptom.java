package model;

import java.io.Serializable;

/**
 * Symptom 症状 as the server exchanges it; field names are the JSON keys.
 */
public class Symptom implements Serializable {
    private String sym_id;
    private String sym_name;

    public String getSym_id() {
        return sym_id;
    }

    public void setSym_id(String sym_id) {
        this.sym_id = sym_id;
    }

    public String getSym_name() {
        return sym_name;
    }

    public void setSym_name(String sym_name) {
        this.sym_name = sym_name;
    }

}
