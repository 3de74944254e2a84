/*
 * Holds one user's profile, account, body-measure and login data as a Serializable bean, with a
 * getter and a setter for each field. Most String setters trim surrounding whitespace and keep
 * null as null, so stored text carries no leading or trailing blanks. The Integer, Date,
 * BigDecimal and list setters store their argument unchanged. A few members add logic: the
 * one-argument head_thumb setter passes the trimmed value through Img.addJBDomain while its two
 * overloads skip that step, the integral setter turns null into 0, and the user name getter falls
 * back to the nick name.
 */
package model;

import android.text.TextUtils;

import define.img.Img;

import entity.ThirdUserInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

    private Integer user_id;

    private Integer org_id;

    /**
     * Separate from mobileNo below. This field is trimmed by its setter while mobileNo is stored
     * as given, and nothing here copies one into the other, so a value written to one is never
     * seen through the other.
     */
    private String mobile_no;

    private String pass_word;

    private String real_name;

    private String nick_name;

    /**
     * The stored form depends on which setter wrote it. Only the one-argument setter passes the
     * value through Img.addJBDomain; the two overloads store the bare trimmed text.
     */
    private String head_thumb;

    private Integer user_degree;

    private Integer identity_type;

    private String identity_no;

    private Date birth_day;

    private String marital_state;

    private Integer card_state;

    private Integer user_state;

    private Integer recommend_id;

    private String user_addr;

    private Integer province_id;

    private Integer city_id;

    private Integer county_id;

    private Integer shop_type;

    private Integer shop_id;

    private String user_name;

    private String user_email;

    private BigDecimal user_weight;

    private BigDecimal user_height;

    private String user_sign;

    private String user_remark;

    private Date last_login_time;

    private Date add_time;

    private String user_sex;

    private String user_qq;

    private String user_ask;

    private String user_answer;

    private Integer card_count;

    /**
     * Not linked to mobile_no: it has its own getter and setter and is stored without trimming.
     */
    private String mobileNo;

    private Integer im_state;

    private Integer user_type;

    private Short birthday_wish;

    private Date jbao_app_first_login_time;

    private Integer lbai_app_login_count;

    private Integer app_login_count;

    private Integer work_property;

    private Integer source_type;

    /**
     * A primitive, so unlike the boxed numeric fields it reads 0.0 on a fresh instance and can
     * never be null.
     */
    private float bmi_value;

    private String evaluation_result;

    /**
     * A fresh instance starts at 2 rather than null. setLogin_count can still replace it with any
     * value, null included.
     */
    private Integer login_count = 2;

    private String family_id;

    /**
     * Starts as an empty list so that getCard_list on a fresh instance is non-null. setCard_list
     * may later store null.
     */
    private List<NotActiveCard> card_list = new ArrayList<NotActiveCard>();

    private MCard mCard;

    private List<Family> family_list;

    private List<ThirdUserInfo> thirdUserInfo;

    /**
     * Starts at 0, and the setter maps null back to 0, so the setter alone never leaves this null.
     */
    private Float user_integral = 0f;

    /**
     * Trims before the domain step. A null argument reaches Img.addJBDomain as null, and what that
     * call returns for null is what gets stored.
     */
    public void setHead_thumb(String head_thumb) {
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }

    /**
     * Example: setUser_integral(null) stores 0f, and setUser_integral(12.5f) stores 12.5f.
     */
    public void setUser_integral(Float user_integral) {
        if (user_integral == null) {
            this.user_integral = 0f;
        } else {
            this.user_integral = user_integral;
        }
    }

    // Stores the value as given (without adding the image domain), only when apply is true
    public void setHead_thumb(String head_thumb, boolean apply) {
        // When apply is false the call does nothing, and any earlier value stays, including one
        // written by the domain-adding setter.
        if (apply) {
            this.head_thumb = head_thumb == null ? null : head_thumb.trim();
        }
    }

    // Stores the value as given (without adding the image domain); the second argument is ignored
    public void setHead_thumb(String head_thumb, Integer tag) {
        // A boolean cannot be null, so a call such as setHead_thumb(path, null) resolves to this
        // overload and stores the trimmed path.
        this.head_thumb = head_thumb == null ? null : head_thumb.trim();
    }

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getApp_login_count() {
        return app_login_count;
    }

    public Date getBirth_day() {
        return birth_day;
    }

    public Short getBirthday_wish() {
        return birthday_wish;
    }

    public float getBmi_value() {
        return bmi_value;
    }

    public Integer getCard_count() {
        return card_count;
    }

    /**
     * Returns the field's own list reference, so a caller that adds or removes items changes this
     * user's list directly.
     */
    public List<NotActiveCard> getCard_list() {
        return card_list;
    }

    public Integer getCard_state() {
        return card_state;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getCounty_id() {
        return county_id;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public String getFamily_id() {
        return family_id;
    }

    public List<Family> getFamily_list() {
        return family_list;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public Integer getIdentity_type() {
        return identity_type;
    }

    public Integer getIm_state() {
        return im_state;
    }

    public Date getJbao_app_first_login_time() {
        return jbao_app_first_login_time;
    }

    public Date getLast_login_time() {
        return last_login_time;
    }

    public Integer getLbai_app_login_count() {
        return lbai_app_login_count;
    }

    /**
     * Returns 2 on a fresh instance, and null only if setLogin_count(null) was called.
     */
    public Integer getLogin_count() {
        return login_count;
    }

    public String getMarital_state() {
        return marital_state;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Integer getOrg_id() {
        return org_id;
    }

    public String getPass_word() {
        return pass_word;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public Integer getRecommend_id() {
        return recommend_id;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public Integer getShop_type() {
        return shop_type;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public List<ThirdUserInfo> getThirdUserInfo() {
        return thirdUserInfo;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getUser_ask() {
        return user_ask;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    public String getUser_email() {
        return user_email;
    }

    public BigDecimal getUser_height() {
        return user_height;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Float getUser_integral() {
        return user_integral;
    }

    /**
     * TextUtils.isEmpty is true for null or length 0, and in that case the nick name is returned
     * instead. Example: user_name "" and nick_name "Tom" give "Tom". With both null, the result is
     * null. A non-empty user_name is always returned unchanged.
     */
    public String getUser_name() {
        return TextUtils.isEmpty(user_name) ? nick_name : user_name;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public Integer getUser_state() {
        return user_state;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public BigDecimal getUser_weight() {
        return user_weight;
    }

    public Integer getWork_property() {
        return work_property;
    }

    public MCard getmCard() {
        return mCard;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setApp_login_count(Integer app_login_count) {
        this.app_login_count = app_login_count;
    }

    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirthday_wish(Short birthday_wish) {
        this.birthday_wish = birthday_wish;
    }

    public void setBmi_value(float bmi_value) {
        this.bmi_value = bmi_value;
    }

    public void setCard_count(Integer card_count) {
        this.card_count = card_count;
    }

    /**
     * Stores the caller's list reference and accepts null, after which getCard_list returns null
     * instead of the initial empty list.
     */
    public void setCard_list(List<NotActiveCard> card_list) {
        this.card_list = card_list;
    }

    public void setCard_state(Integer card_state) {
        this.card_state = card_state;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    /**
     * Stored as given, with no trimming, unlike most other String setters here.
     */
    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    /**
     * Stored as given, with no trimming.
     */
    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setFamily_list(List<Family> family_list) {
        this.family_list = family_list;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no == null ? null : identity_no.trim();
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public void setIm_state(Integer im_state) {
        this.im_state = im_state;
    }

    public void setJbao_app_first_login_time(Date jbao_app_first_login_time) {
        this.jbao_app_first_login_time = jbao_app_first_login_time;
    }

    public void setLast_login_time(Date last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLbai_app_login_count(Integer lbai_app_login_count) {
        this.lbai_app_login_count = lbai_app_login_count;
    }

    /**
     * Accepts null, which replaces the starting value of 2.
     */
    public void setLogin_count(Integer login_count) {
        this.login_count = login_count;
    }

    public void setMarital_state(String marital_state) {
        this.marital_state = marital_state == null ? null : marital_state.trim();
    }

    /**
     * No trimming here, so " 138 " keeps its spaces, whereas setMobile_no would store "138".
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no == null ? null : mobile_no.trim();
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name == null ? null : nick_name.trim();
    }

    public void setOrg_id(Integer org_id) {
        this.org_id = org_id;
    }

    /**
     * Trimming removes surrounding whitespace from the password itself. Example: " ab1 " is stored
     * as "ab1", while inner spaces are kept.
     */
    public void setPass_word(String pass_word) {
        this.pass_word = pass_word == null ? null : pass_word.trim();
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name == null ? null : real_name.trim();
    }

    public void setRecommend_id(Integer recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_type(Integer shop_type) {
        this.shop_type = shop_type;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setThirdUserInfo(List<ThirdUserInfo> thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr == null ? null : user_addr.trim();
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer == null ? null : user_answer.trim();
    }

    public void setUser_ask(String user_ask) {
        this.user_ask = user_ask == null ? null : user_ask.trim();
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email == null ? null : user_email.trim();
    }

    public void setUser_height(BigDecimal user_height) {
        this.user_height = user_height;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * A blank argument such as "   " is trimmed to "". getUser_name then treats it as empty and
     * returns the nick name.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name == null ? null : user_name.trim();
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq == null ? null : user_qq.trim();
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark == null ? null : user_remark.trim();
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex == null ? null : user_sex.trim();
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign == null ? null : user_sign.trim();
    }

    public void setUser_state(Integer user_state) {
        this.user_state = user_state;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public void setUser_weight(BigDecimal user_weight) {
        this.user_weight = user_weight;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }

    public void setmCard(MCard mCard) {
        this.mCard = mCard;
    }

}
