package model;

import java.io.Serializable;
import java.util.List;

/**
 * MedicineType 药品分类 with its sub-types, as the server exchanges it; field names are the JSON keys.
 */
public class MedicineType implements Serializable {
    private String med_type_id;
    private String type_name;
    private List<MedicineType> child_list;

    public String getMed_type_id() {
        return med_type_id;
    }

    public void setMed_type_id(String med_type_id) {
        this.med_type_id = med_type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<MedicineType> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<MedicineType> child_list) {
        this.child_list = child_list;
    }

}
