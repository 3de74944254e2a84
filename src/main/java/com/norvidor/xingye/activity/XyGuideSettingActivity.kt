/*
 * Lets a signed-in user fill in a profile of name, nickname, sex, birth date, height, weight and
 * marital state. initData pre-fills the form from the stored user through update. Confirming
 * checks the inputs, builds a ModifyUserRequest and hands it to the presenter. The presenter
 * reports back through modifyUserSuccess, which copies the request into UserStateHelper, sets the
 * login count to 2 and opens XyMainActivity. Skipping also sets the login count and opens the
 * "main" activity from ConfigModule, while back sends the user to the login screen instead.
 */
package com.norvidor.xingye.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welveto.utils.TimeUtil
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.HeightDialog
import com.norvidor.doctor.activity.dialog.WeightDialog
import com.norvidor.doctor.common.PickerDate
import com.norvidor.doctor.common.ValueCast
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.request.ModifyUserRequest
import com.norvidor.doctor.mvp.data.response.ModifyUserResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.xingye.ConfigModule
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.XyGuideSettingPresenter
import com.norvidor.xingye.presenter.contract.XyGuideSettingContract
import norvidor.GlobalManager
import model.User

class XyGuideSettingActivity :
    BaseActivity<XyGuideSettingContract.Presenter>(), XyGuideSettingContract.View,
    View.OnClickListener {
    /**
     * Each view is looked up on its first use, so none may be touched before the layout is set;
     * NONE skips locking because only the UI thread reads these.
     */
    private val mMyName by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.my_name) }
    private val mMyNickName by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.my_nick_name) }
    private val mSexMenCheckbox by lazy(LazyThreadSafetyMode.NONE) { findViewById<CheckBox>(R.id.sex_men_checkbox) }
    private val mSexMen by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.sex_men) }
    private val mSexWomenCheckbox by lazy(LazyThreadSafetyMode.NONE) { findViewById<CheckBox>(R.id.sex_women_checkbox) }
    private val mSexWomen by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.sex_women) }
    private val mMyBirth by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.my_birth) }
    private val mMyHeight by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.my_height) }
    private val mMyWeight by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.my_weight) }
    private val mBemarriedCheckbox by lazy(LazyThreadSafetyMode.NONE) { findViewById<CheckBox>(R.id.bemarried_checkbox) }
    private val mBemarried by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.bemarried) }
    private val mUnmarriedCheckbox by lazy(LazyThreadSafetyMode.NONE) { findViewById<CheckBox>(R.id.unmarried_checkbox) }
    private val mUnmarried by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.unmarried) }
    private val mSure by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.sure) }

    private val mBtnBack by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageButton>(
            R.id.btn_back
        )
    }
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(
            R.id.tv_title
        )
    }

    private val mBtnRight by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(
            R.id.btn_right
        )
    }

    /**
     * Built lazily with this activity as its view, so presenter callbacks such as
     * modifyUserSuccess and showProgress land here.
     */
    override val mPresenter: XyGuideSettingContract.Presenter by lazy { XyGuideSettingPresenter(this) }

    /**
     * Each picker dialog is created on the first tap and then reused, so its listener is set only
     * once.
     */
    private var mHeightChooseDialog: HeightDialog? = null
    private var mWeightChooseDialog: WeightDialog? = null

    override val layoutId: Int get() {
        return R.layout.xy_activity_guide_setting
    }


    override fun initViews() {
        mSexMen.setOnClickListener(this)
        mSexWomen.setOnClickListener(this)
        mMyBirth.setOnClickListener(this)
        mMyHeight.setOnClickListener(this)
        mMyWeight.setOnClickListener(this)
        mBemarried.setOnClickListener(this)
        mUnmarried.setOnClickListener(this)
        mSure.setOnClickListener(this)
        mBtnRight.setOnClickListener(this)
        mBtnBack.setOnClickListener(this)
    }

    /**
     * Nothing is pre-filled and the title is left unset when no user is stored; the skip label
     * appears only when the stored real_name is non-null.
     */
    override fun initData() {
        val user = UserStateHelper.getInstance().user
        if (user != null) {
            update(user)
            mTvTitle.setText("个人资料完善")
            val user_profile: String? = UserStateHelper.getInstance().user.real_name
            if (user_profile != null) {
                mBtnRight.setText("跳过")
            }
        }
    }

    override val titleString: String
        get() = "个人资料完善"

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    /**
     * The local user record is updated only after the presenter reports success, with the values
     * from the request that was sent rather than from the response.
     */
    override fun modifyUserSuccess(
        response: ModifyUserResponse?,
        request: ModifyUserRequest
    ) {
        UserStateHelper.getInstance().updateLoginCount(2)
        UserStateHelper.getInstance().updateUser(
            request.real_name, request.nick_name, request.user_sex,
            request.birth_day, request.user_height, request.user_weight,
            request.real_head_thumb
        )
        startActivity(Intent(this@XyGuideSettingActivity, XyMainActivity::class.java))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The local broadcast goes out before the login screen is shown and the activity closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action.login_leave"))
        ActivityUtils.showLoginActivity(this)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        if (v == mMyHeight) {
            if (mHeightChooseDialog == null) {
                mHeightChooseDialog =
                    HeightDialog(this).apply {
                        setGetHeightListener { height ->
                            mMyHeight.text = "$height"
                        }
                    }
            }
            mHeightChooseDialog?.show()
            // Called after show so the picker opens on the height already shown in the text view.
            mHeightChooseDialog?.updateSelect(mMyHeight.text.toString())
        } else if (v == mMyWeight) {
            if (mWeightChooseDialog == null) {
                mWeightChooseDialog = WeightDialog(this).apply {
                    // The two picked parts are joined with a dot, so a pick of 62 and 5 shows
                    // "62.5", which the branch below splits again.
                    setGetWeightListener { yuan, jiao -> mMyWeight.text = "$yuan.$jiao" }
                }
            }
            mWeightChooseDialog?.show()
            val weightValue = mMyWeight.text.toString()
            // A value such as "62.5" preselects 62 and 5; a value with no dot, such as "62",
            // preselects 62 and "0".
            if (weightValue.contains(".")) {
                val weightSplit = weightValue.split(".").toTypedArray()
                mWeightChooseDialog?.updateSelect(weightSplit[0], weightSplit[1])
            } else {
                mWeightChooseDialog?.updateSelect(weightValue, "0")
            }
        } else if (v == mSexMen) {
            // The two sex checkboxes are kept mutually exclusive by hand; tapping the row, not the
            // box, drives the choice.
            mSexMenCheckbox.isChecked = true
            mSexWomenCheckbox.isChecked = false
        } else if (v == mSexWomen) {
            mSexMenCheckbox.isChecked = false
            mSexWomenCheckbox.isChecked = true
        } else if (v == mMyBirth) {
            PickerDate.pickDate(mMyBirth, this)
        } else if (v == mBemarried) {
            mBemarriedCheckbox.isChecked = true
            mUnmarriedCheckbox.isChecked = false
        } else if (v == mUnmarried) {
            mBemarriedCheckbox.isChecked = false
            mUnmarriedCheckbox.isChecked = true
        } else if (v == mBtnRight) {
            // Skipping sends no request, so the profile stays as stored and only the login count
            // changes.
            UserStateHelper.getInstance().updateLoginCount(2)
            startActivity(
                Intent(
                    this,
                    ConfigModule.getInstance().get("main")
                )
            )
            finish()
        } else if (v == mSure) {
            // Trimming drops every character up to and including the space, so a name of only
            // spaces counts as empty.
            val name = mMyName.text.toString().trim { it <= ' ' }
            var nickName = mMyNickName.text.toString().trim { it <= ' ' }
            if (name == "") {
                MainAppLike.makeToast("请输入姓名")
                return
            } else if (!GlobalManager.isName(name)) {
                MainAppLike.makeToast("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字")
                return
            }
            // An empty nickname falls back to the validated name.
            if (nickName == "") {
                nickName = name
            }
            val sex = if (mSexWomenCheckbox.isChecked) "女士" else "男士"
            val myBirth = mMyBirth.text.toString()
            // The "未设置" placeholder (not set) is turned back into 1900-01-01, the same date update
            // maps to that placeholder.
            val birth = TimeUtil.stringToDate(if (myBirth == "未设置") "1900-01-01" else myBirth)
            // The toast says the date may not be later than today, so a true result here stops the
            // submit before any request is built.
            if (PickerDate.compareDate(birth)) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期")
                return
            }
            var height = 0f
            var weight = 0f
            val heightValue = mMyHeight.text.toString()
            // An empty height or weight is sent as 0f; a filled height must lie within 40 to 400,
            // so "35" is rejected.
            if (heightValue != "") {
                height = ValueCast.stringToFloat(heightValue)
                if (height > 400 || height < 40) {
                    MainAppLike.makeToast("请输入正常范围的身高值")
                    return
                }
            }
            val weightValue = mMyWeight.text.toString()
            if (weightValue != "") {
                weight = ValueCast.stringToFloat(weightValue)
                // Weight is checked only against an upper bound of 500.
                if (weight > 500) {
                    MainAppLike.makeToast("请输入正常范围的体重值")
                    return
                }
            }
            val marital = if (mBemarriedCheckbox.isChecked) "已婚" else "未婚"
            val request = ModifyUserRequest()
            request.birth_day = birth
            request.real_name = name
            request.nick_name = nickName
            request.user_sex = sex
            request.user_height = height
            request.user_weight = weight
            request.marital_state = marital
            // The default avatar follows the chosen sex: any choice other than "男士" falls to the
            // female paths.
            if ("男士" == sex) {
                request.head_thumb = "/headthumb/male_1.jpg"
                request.real_head_thumb = "http://avatar.example/headthumb/male_1.jpg"
            } else {
                request.head_thumb = "/headthumb/female_1.jpg"
                request.real_head_thumb =
                    "http://avatar.example/headthumb/female_1.jpg"
            }

            // The presenter owns the network call; success comes back through modifyUserSuccess,
            // and progress through showProgress and hideProgress.
            mPresenter.modifyUser(request)
        }
    }

    /**
     * Maps a stored user onto the form; a null user leaves every field unchanged.
     */
    @Suppress("DEPRECATION")
    private fun update(user: User?) {
        if (user != null) {
            mMyName.setText(if (user.real_name.isNullOrEmpty()) "" else user.real_name)
            mMyNickName.setText(if (user.nick_name.isNullOrEmpty()) "" else user.nick_name)
            // Puts the cursor at the end of the pre-filled name.
            mMyName.setSelection(mMyName.text.length)
            val sex = user.user_sex
            // Only "女士" selects women, so null or any other value selects men.
            mSexMenCheckbox.isChecked = sex != "女士"
            mSexWomenCheckbox.isChecked = sex == "女士"
            val myBirth = TimeUtil.getDateYmd(user.birth_day)
            // 1900-01-01 is treated as "not set" both here and in the submit path, so a missing
            // birth date survives a round trip.
            mMyBirth.text = if (myBirth == "1900-01-01") "未设置" else myBirth
            val height = ValueCast.stringToFloat(user.user_height.toString())
            // A height under 1, such as a stored 0, shows a default of 165.
            if(height < 1f){
                mMyHeight.text = "165"
            }else{
                // The stored height is shown without its decimal part by splitting its string at
                // the dot, so 170.0 shows as "170".
                if (height.toString().contains(".")) {
                    mMyHeight.text = user.user_height.toString().split(".")[0]
                } else {
                    mMyHeight.text = "${user.user_height}"
                }
            }
            // A weight under 1 shows a default of "55.0"; otherwise the stored value is shown as
            // is.
            if(ValueCast.stringToFloat(user.user_weight.toString()) < 1f){
                mMyWeight.text =  "55.0"
            }else{
                mMyWeight.text =  "${user.user_weight}"
            }
            val marital = user.marital_state
            // Only "已婚" checks married; null or any other value checks unmarried.
            mBemarriedCheckbox.isChecked = marital == "已婚"
            mUnmarriedCheckbox.isChecked = marital != "已婚"
        }
    }
}
