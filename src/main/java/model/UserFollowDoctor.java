/*
 * Records one user following a doctor: the record's own id, the user and doctor ids, a Byte state,
 * and the add and cancel times. Every setter stores its argument unchanged, and nothing here ties
 * the state to either time.
 */
package model;

import java.util.Date;

public class UserFollowDoctor {

    private Integer userFollowDoctorId;

    private Integer userId;

    private Integer doctorId;

    /**
     * A boxed Byte that is null until set. Unboxing it before any set throws NullPointerException.
     */
    private Byte state;

    private Date addTime;

    /**
     * Independent of addTime. Nothing here requires it to be later or sets it when the state
     * changes.
     */
    private Date cancelTime;


    public Date getAddTime() {
        return addTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public Byte getState() {
        return state;
    }

    public Integer getUserFollowDoctorId() {
        return userFollowDoctorId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public void setUserFollowDoctorId(Integer userFollowDoctorId) {
        this.userFollowDoctorId = userFollowDoctorId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
