/*
 * Holds one service menu entry: a name, a description, an image source and a page source, each a
 * plain string with no check. The getters return exactly what the setters stored, so an unset
 * field is null.
 */
package model;

import java.io.Serializable;

/**
 * SpecialService 特色服务 (service menu entry) as the server exchanges it; field names are the JSON keys.
 */
public class SpecialService implements Serializable {
    private String type_name;
    private String type_desc;
    private String img_src;
    private String page_src;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getPage_src() {
        return page_src;
    }

    public void setPage_src(String page_src) {
        this.page_src = page_src;
    }

}
