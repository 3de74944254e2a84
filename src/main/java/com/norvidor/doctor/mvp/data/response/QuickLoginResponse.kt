/*
 * Holds the fields of a quick-login reply and turns them into a User through buildUser, which
 * parses the date strings and converts the numeric-string codes as it copies. Both date patterns
 * share one formatter, so the time-stamp fields must be parsed before the pattern switches to
 * date-only. needSetPassword reads the passwordIsEmpty flag on its own, with no link to buildUser.
 */
package com.norvidor.doctor.mvp.data.response

import android.text.TextUtils
import com.norvidor.doctor.mvp.data.BaseAbNormalRestfulResponse
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import model.User

class QuickLoginResponse : BaseAbNormalRestfulResponse() {
    var addTime: String? = null
    var app_login_count = 0
    var birthDay: String? = null
    var card_count = 0
    var headThumb: String? = null
    var identityNo: String? = null
    var identityType: String? = null
    var last_login_time: String? = null
    var loginCount = 0
    var maritalState: String? = null
    var mobileNo: String? = null
    var nickName: String? = null
    var passwordIsEmpty = 0
    var realName: String? = null
    var shopId = 0
    var shopType: String? = null
    var tokenId: String? = null
    var userEmail: String? = null
    var userHeight: Double? = null
    var userId = 0
    var userName: String? = null
    var userSex: String? = null
    var userState: String? = null
    var userType: String? = null
    var userWeight: Double? = null

    /**
     * Throws ParseException when a present date string does not match its pattern. Throws
     * NumberFormatException when a non-empty code string is not an integer.
     */
    @Throws(Exception::class)
    fun buildUser(): User {
        val user = User()
        // One formatter is reused. The addTime and last_login_time lines must run before the
        // pattern changes to "yyyy-MM-dd" below.
        val format = (DateFormat.getDateTimeInstance() as SimpleDateFormat)
        format.applyPattern("yyyy-MM-dd HH:mm:ss")
        user.setAdd_time(addTime?.let { format.parse(it) })
        user.setLast_login_time(last_login_time?.let { format.parse(it) })
        format.applyPattern("yyyy-MM-dd")
        user.setBirth_day(birthDay?.let { format.parse(it) })
        user.setApp_login_count(app_login_count)
        user.setCard_count(card_count)
        user.setHead_thumb(headThumb)
        user.setIdentity_no(identityNo)
        // A null or empty code becomes 0. For example, "3" gives 3, while "abc" throws.
        user.setIdentity_type(if (TextUtils.isEmpty(identityType)) 0 else identityType!!.toInt())
        user.setLogin_count(loginCount)
        user.setMarital_state(maritalState)
        user.setMobile_no(mobileNo)
        user.setNick_name(nickName)
        user.setReal_name(realName)
        user.setShop_id(shopId)
        user.setShop_type(if (TextUtils.isEmpty(shopType)) 0 else shopType!!.toInt())
        user.setUser_email(userEmail)
        user.setUser_id(userId)
        user.setUser_sex(userSex)
        // BigDecimal(Double) keeps the exact binary value. So 170.5 stays 170.5, but 0.1 turns
        // into a long decimal expansion.
        user.setUser_height(userHeight?.let { BigDecimal(it) })
        user.setUser_name(userName)
        user.setUser_type(if (TextUtils.isEmpty(userType)) 0 else userType!!.toInt())
        user.setUser_weight(userWeight?.let { BigDecimal(it) })
        user.setUser_state(if (TextUtils.isEmpty(userState)) 0 else userState!!.toInt())
        return user
    }

    /**
     * Returns true only when passwordIsEmpty is exactly 1. Zero or any other value gives false.
     */
    fun needSetPassword(): Boolean {
        return passwordIsEmpty == 1
    }
}
