/*
 * Serializable view model for one family member, filled by ExtraDatas or by direct field
 * assignment. It adds display helpers that choose which name to show, plus a static age helper.
 * The name helpers fall back from nickname to real name to a fixed anonymous label. The
 * remark-name helpers depend only on the have_member_name flag, not on the remark text.
 */
package com.norvidor.doctor.data.extra;

import android.text.TextUtils;

import com.welveto.utils.TimeUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import norvidor.GlobalManager;

/**
 * 家人
 */
@SuppressWarnings("unused")
public class FamilyExtra implements Serializable {
	private static final long serialVersionUID = 1L;

	public String family_id;
	public BigDecimal user_weight;
	public BigDecimal user_height;
	public Integer see_family_health_record;
	public Integer op_family_health_record;// 操作Family健康档案
	public Integer user_degree;// 学历
	public String marital_state;// 婚姻状态
	public Integer work_property;// 工作性质
	public Integer member_user_id;
	public Integer user_id;
	public String member_nick_name;// 昵称
	public String member_name;// 姓名
	public String mobile_no;
	public String head_thumb;
	public String user_sex;
	public Date birth_day;
	public Byte see_opp_family_msg;
	// 关系名称
	public String opp_family_role_name;
	public String remark_name;
	public int have_member_name;// 是否有备注名

	public boolean is_self = false;
	public Integer is_bind;
	public Integer dose_remind;// 用药提醒
	public Integer create_health_record; // 是否创建了健康档案

	public boolean opFamilyHealth = false;
	public boolean is_old_member = true;

	/**
	 *用出生年月，计算年龄，算到天为单位
	 * @param birth
	 * @return
	 */
	public static int getUserAge(Date birth) {
		// -1 is returned whenever no age is computed. That happens when the date formats as the
		// filtered placeholder, or when formatting or GlobalManager throws, because the empty
		// catch swallows every exception.
		int age = -1;
		try {
			String sBirth = TimeUtil.getDateYmd(birth);
			if (!sBirth.equals("1900-01-01"))// 过滤错误数据
			{
				age = GlobalManager.getUserAge(birth);
			}
		} catch (Exception ex) {
		}
		return age;
	}
	
	public FamilyExtra() {
	}


	public boolean isMale() {
		// Only the exact value 女士 counts as female; null or any other text reports male.
		return user_sex == null || !user_sex.equals("女士");
	}

	public String getNickname() {
		// TextUtils.isEmpty treats null and zero-length alike. So the nickname wins when it has
		// any text, then the real name, then the anonymous label.
		if (!TextUtils.isEmpty(this.member_nick_name)) {
			return this.member_nick_name;
		}
		if (!TextUtils.isEmpty(this.member_name)) {
			return this.member_name;
		}
		return "匿名用户";
	}

	public String getRelationNickname() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.opp_family_role_name);
		// The nickname is wrapped in parentheses only when present, e.g. role 父亲 with nickname A
		// gives 父亲(A). Without a nickname only the role is returned.
		if (!TextUtils.isEmpty(this.member_nick_name)) {
			sb.append("(");
			sb.append(this.member_nick_name);
			sb.append(")");
		}
		return sb.toString();
	}

	public String getRelationRealname() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.opp_family_role_name);
		// Same shape as getRelationNickname, but the real name goes in the parentheses.
		if (!TextUtils.isEmpty(this.member_name)) {
			sb.append("(");
			sb.append(this.member_name);
			sb.append(")");
		}
		return sb.toString();
	}

	// 最要显示的家人姓名
	public String getShowName() {
		if (!TextUtils.isEmpty(this.member_name)) {
			return this.member_name;
		}
		return "匿名用户";
	}

	/**
	 * 备注名字
	 */
	public String showRemarkName() {
		// The flag decides, not the text. With have_member_name 1 the remark name is returned even
		// if it is null; otherwise the real name is returned, which may also be null.
		if (haveRemarkName()) {
			return this.remark_name;
		}
		return this.member_name;
	}


	public boolean haveRemarkName() {
		// Any value other than exactly 1, including the default 0, means no remark name.
		return have_member_name == 1;
	}

}
