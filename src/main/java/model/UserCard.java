/*
 * Represents one card tied to a user: the user id, the card record's own id, an mcard id, the card
 * number, a Short state, a default flag and an add time, with plain accessors. Only the card
 * number setter trims. Every other setter stores its argument unchanged, so an mcard_id with
 * surrounding spaces is kept as is.
 */
package model;

import java.util.Date;

public class UserCard {

    private Integer user_id;

    private Integer user_card_id;

    private String mcard_id;

    private String card_no;

    private Short card_state;

    private Integer is_default;

    private Date add_time;


    public Date getAdd_time() {
        return add_time;
    }

    public String getCard_no() {
        return card_no;
    }

    public Short getCard_state() {
        return card_state;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public String getMcard_id() {
        return mcard_id;
    }

    public Integer getUser_card_id() {
        return user_card_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    /**
     * Example: " 6201 " is stored as "6201", and null stays null.
     */
    public void setCard_no(String card_no) {
        this.card_no = card_no == null ? null : card_no.trim();
    }

    public void setCard_state(Short card_state) {
        this.card_state = card_state;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public void setMcard_id(String mcard_id) {
        this.mcard_id = mcard_id;
    }

    public void setUser_card_id(Integer user_card_id) {
        this.user_card_id = user_card_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

}
