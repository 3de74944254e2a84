package entity;

import java.io.Serializable;

/**
 * RegForm 登记表 (registration form signed when a card is activated) as the server exchanges it; field names are the JSON keys.
 */
public class RegForm implements Serializable {
    private String id_no;
    private String phone;
    private String sign_img;
    private String validity_start;
    private String validity_end;

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign_img() {
        return sign_img;
    }

    public void setSign_img(String sign_img) {
        this.sign_img = sign_img;
    }

    public String getValidity_start() {
        return validity_start;
    }

    public void setValidity_start(String validity_start) {
        this.validity_start = validity_start;
    }

    public String getValidity_end() {
        return validity_end;
    }

    public void setValidity_end(String validity_end) {
        this.validity_end = validity_end;
    }

}
