package model;

import java.io.Serializable;

/**
 * DoctorExt 医生 (doctor with department and service details) as the server exchanges it; field names are the JSON keys.
 */
public class DoctorExt implements Serializable {
    private String doctor_id;
    private String doctor_name;
    private String head_thumb;
    private String dept_name;
    private String job_title_name;
    private String worked_hospital;
    private String special_skill;
    private Integer service_year;
    private String service_time;
    private Integer im_state;

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getJob_title_name() {
        return job_title_name;
    }

    public void setJob_title_name(String job_title_name) {
        this.job_title_name = job_title_name;
    }

    public String getWorked_hospital() {
        return worked_hospital;
    }

    public void setWorked_hospital(String worked_hospital) {
        this.worked_hospital = worked_hospital;
    }

    public String getSpecial_skill() {
        return special_skill;
    }

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public Integer getService_year() {
        return service_year;
    }

    public void setService_year(Integer service_year) {
        this.service_year = service_year;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public Integer getIm_state() {
        return im_state;
    }

    public void setIm_state(Integer im_state) {
        this.im_state = im_state;
    }

}
