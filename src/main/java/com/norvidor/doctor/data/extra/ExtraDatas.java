/*
 * Static converters that copy backend model objects into the app's Extra view classes field by
 * field. Each call builds a new object and reads the source through its getters, so a null
 * argument throws NullPointerException.
 */
package com.norvidor.doctor.data.extra;

import com.norvidor.doctor.common.ValueCast;

import entity.Product;

import model.Family;
import model.User;

/**
 * 扩展类辅助工具
 */
public class ExtraDatas {

	public static ProductExtra convertProductExtra(Product product) {
		ProductExtra productExtra = new ProductExtra();
		// The id arrives as a string and is turned into an int through ValueCast.stringToInt
		// before being boxed.
		productExtra.product_id = ValueCast.stringToInt(product.getProduct_id()); // 老服务这个就是字符串 和其他的不一样
		productExtra.product_name = product.getProduct_name();
		productExtra.img_src = product.getImg_src();
		productExtra.manu_facturer = product.getManu_facturer();
		productExtra.sale_price = product.getSale_price();
		return productExtra;
	}

	public static FamilyExtra convertFamilyExtra(Family family) {
		FamilyExtra familyExtra = new FamilyExtra();
		familyExtra.member_nick_name = family.getMember_nick_name();
		familyExtra.member_name = family.getMember_name();
		familyExtra.head_thumb = family.getHead_thumb();
		familyExtra.member_user_id = family.getMember_user_id();
		familyExtra.user_id = family.getUser_id();
		familyExtra.family_id = family.getFamily_id();
		familyExtra.user_weight = family.getUser_weight();
		familyExtra.user_height = family.getUser_height();
		familyExtra.user_sex = family.getUser_sex();
		familyExtra.birth_day = family.getBirth_day();
		familyExtra.mobile_no = family.getMember_mobile_no();
		// Entries built from a family record are always marked as not the current user.
		familyExtra.is_self = false;
		// Any nonzero value grants the permission, so 2 gives true as well as 1. A null from the
		// getter throws when unboxed.
		familyExtra.opFamilyHealth = family.getOp_family_health_record().intValue() != 0;
		return familyExtra;
	}

	/**
	 * Builds the entry for the account owner. Member and user ids are both the user's id, the
	 * family id is the fixed text 0, and is_self and opFamilyHealth are forced true.
	 */
	public static FamilyExtra convertFamilyExtra(User user) {
		FamilyExtra familyExtra = new FamilyExtra();
		familyExtra.member_nick_name = user.getNick_name();
		familyExtra.member_name = user.getReal_name();
		familyExtra.head_thumb = user.getHead_thumb();
		familyExtra.member_user_id = user.getUser_id();
		familyExtra.user_id = user.getUser_id();
		familyExtra.family_id = "0";
		familyExtra.user_weight = user.getUser_weight();
		familyExtra.user_height = user.getUser_height();
		familyExtra.user_sex = user.getUser_sex();
		familyExtra.birth_day = user.getBirth_day();
		familyExtra.mobile_no = user.getMobile_no();
		familyExtra.is_self = true;
		familyExtra.opFamilyHealth = true;
		return familyExtra;
	}

}
