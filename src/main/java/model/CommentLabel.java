/*
 * Holds one comment label as a mutable bean: an integer id, a name, a description, a sort number
 * and a state stored as Byte, plus add and update timestamps. Every setter stores its argument
 * unchanged, without trimming.
 */
package model;

import java.util.Date;

public class CommentLabel {
    private Date add_time;

    private Integer comment_label_id;

    private String label_desc;

    private String label_name;

    /**
     * Byte, so the sort number is limited to -128 through 127; a larger value has to be narrowed
     * before it reaches the setter.
     */
    private Byte sort_no;

    private Byte state;

    private Date update_time;

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getComment_label_id() {
        return comment_label_id;
    }

    public String getLabel_desc() {
        return label_desc;
    }

    public String getLabel_name() {
        return label_name;
    }

    public Byte getSort_no() {
        return sort_no;
    }

    public Byte getState() {
        return state;
    }

    public Date getUpdate_time() {
        return update_time;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setComment_label_id(Integer comment_label_id) {
        this.comment_label_id = comment_label_id;
    }

    public void setLabel_desc(String label_desc) {
        this.label_desc = label_desc;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setSort_no(Byte sort_no) {
        this.sort_no = sort_no;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public void setUpdate_time(Date update_time) {
        this.update_time = update_time;
    }
}
