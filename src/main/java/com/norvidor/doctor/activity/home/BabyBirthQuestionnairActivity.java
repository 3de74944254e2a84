/*
 * Collects a newborn's details (nickname, sex, birth time, delivery mode, height, weight and
 * remark) and posts them as a JbAddFetusesRequest tied to the pregnancy id from the launch intent.
 * Each row launches a picker activity or a date wheel with the row's current text, and
 * onActivityResult writes the returned value back into that row's TextView, so those TextViews
 * hold the whole form state. commit validates the fields, maps display labels to numeric codes,
 * sends the request and shows loading. onDataResonse hides loading and, on ret_code 0, opens a
 * dialog that can clear the form or share, using text built from the FamilyExtra extra and the
 * current form values.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.UpgradeToBeMotherDialog;
import com.norvidor.doctor.activity.dialog.WheelDateTimeSelectedDialog;
import com.norvidor.doctor.activity.personal.InputHeightActivity;
import com.norvidor.doctor.activity.personal.InputWeightActivity;
import com.norvidor.doctor.activity.personal.SelectSexActivity;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.net.URLEncoder;
import java.util.Date;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddFetusesRequest;
import norvidor.protocal.foreground.request.entity.JbAddFetusesEntity;

import org.json.JSONObject;

public class BabyBirthQuestionnairActivity extends YiBaoBaseActivity {

    public static final String    EXTRA_PREGNANCY_ID = "pregnancy_id";
    public static final String    EXTRA_FAMILY = "family";
    /**
     * Request codes are distinct values, so onActivityResult can tell which picker a result came
     * from and which TextView it fills.
     */
    public static final int       REQUEST_NICKNAME = 880;
    public static final int       REQUEST_SEX = 881;
    public static final int       REQUEST_MODE_PRODUCTION = 882;
    public static final int       REQUEST_HEIGHT = 883;
    public static final int       REQUEST_WEIGHT = 884;

    View mLayoutName;
    View mLayoutSex;
    View mLayoutBirthday;
    View mLayoutModeProduction;
    View mLayoutHeight;
    View mLayoutWeight;
    Button mButton;

    TextView mTvName;
    TextView mTvSex;
    TextView mTvBirthday;
    TextView mTvModeProduction;
    TextView mTvHeight;
    TextView mTvWeight;

    EditText mEditText;

    WheelDateTimeSelectedDialog mWheelDateTimeSelectedDialog;
    UpgradeToBeMotherDialog     mUpgradeToBeMotherDialog;

    /**
     * Read by the share and tip builders without any fallback, so the launch intent must supply it
     * before the success dialog or sharing runs.
     */
    private FamilyExtra         mFamilyExtra;
    private int                 mPregnancyId;

    /**
     * Packs both extras under the keys that onCreate reads back.
     */
    public static Intent  getLauncherIntent(Context context, int pregnancyId, FamilyExtra familyExtra){
        Intent intent = new Intent(context, BabyBirthQuestionnairActivity.class);
        intent.putExtra(EXTRA_PREGNANCY_ID, pregnancyId);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, and that 0 is sent as the pregnancy id on commit.
        mPregnancyId = getIntent().getIntExtra(EXTRA_PREGNANCY_ID, 0);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        setContentView(R.layout.activity_baby_birth_questionnair);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("宝宝出生问卷");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLayoutName = findViewById(R.id.layout_name);
        mLayoutSex = findViewById(R.id.layout_sex);
        mLayoutBirthday = findViewById(R.id.layout_birthday);
        mLayoutModeProduction = findViewById(R.id.layout_mode_production);
        mLayoutHeight = findViewById(R.id.layout_height);
        mLayoutWeight = findViewById(R.id.layout_weight);

        mTvName = (TextView) findViewById(R.id.tv_name_value);
        mTvSex = (TextView) findViewById(R.id.tv_sex_value);
        mTvBirthday = (TextView) findViewById(R.id.tv_birthday_value);
        mTvModeProduction = (TextView) findViewById(R.id.tv_mode_production_value);
        mTvHeight = (TextView) findViewById(R.id.tv_height_value);
        mTvWeight = (TextView) findViewById(R.id.tv_weight_value);
        mEditText = (EditText) findViewById(R.id.edit_remark);

        // The commit button id comes from the protocol module's R class, not the app's own R.
        mButton = (Button) findViewById(norvidor.protocal.R.id.btn_commit);
        mButton.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mLayoutBirthday.setOnClickListener(this);
        mLayoutModeProduction.setOnClickListener(this);
        mLayoutHeight.setOnClickListener(this);
        mLayoutWeight.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so the row keeps its previous text.
        if (resultCode != RESULT_OK){
            return;
        }

        if (requestCode == REQUEST_SEX && data != null){
            mTvSex.setText(SelectSexActivity.getSex(data));

        } else if (requestCode == REQUEST_HEIGHT && data != null){
            // The picker returns height as text; parseDouble needs it to be numeric, and
            // retainOneNumber reformats the parsed value for display.
            mTvHeight.setText(CommAppUtils.retainOneNumber(Double.parseDouble(InputHeightActivity.getHeight(data))));

        } else if (requestCode == REQUEST_WEIGHT && data != null){
            mTvWeight.setText(CommAppUtils.retainOneNumber(Double.parseDouble(InputWeightActivity.getWeight(data))));

        } else if (requestCode == REQUEST_NICKNAME && data != null){
            mTvName.setText(InputBabyNickNameActivity.getNickName(data));
        } else if (requestCode == REQUEST_MODE_PRODUCTION && data != null){
            mTvModeProduction.setText(ModelProductionActivity.getModel(data));
        }
    }

    @Override
    public void onClick(View v) {
        // Every picker receives the row's current trimmed text, so reopening a row starts from the
        // value already chosen.
        if (v == mLayoutName){
            Intent intent = InputBabyNickNameActivity.getLauncherIntent(this, mTvName.getText().toString().trim());
            startActivityForResult(intent, REQUEST_NICKNAME);

        } else if (v == mLayoutSex){
            Intent intent = SelectSexActivity.getLaunchIntent(this, mTvSex.getText().toString().trim());
            startActivityForResult(intent, REQUEST_SEX);

        } else if (v == mLayoutBirthday){
            showBirthdayDialog();

        } else if (v == mLayoutModeProduction){
            Intent intent = ModelProductionActivity.getLaunchIntent(this, mTvModeProduction.getText().toString().trim());
            startActivityForResult(intent, REQUEST_MODE_PRODUCTION);

        } else if (v == mLayoutHeight){
            Intent intent = InputHeightActivity.getLaunchIntent(this, mTvHeight.getText().toString().trim());
            startActivityForResult(intent, REQUEST_HEIGHT);

        } else if (v == mLayoutWeight){
            Intent intent = InputWeightActivity.getLaunchIntent(this, mTvWeight.getText().toString().trim());
            startActivityForResult(intent, REQUEST_WEIGHT);

        } else if (v == mButton){
            commit();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results from other request types are ignored here and leave the loading indicator as it
        // is.
        if (result == null || !(result instanceof JbAddFetusesRequest.Result)){
            return;
        }
        setLoadingVisible(false);
        int resultCode = ((JbAddFetusesRequest.Result) result).ret_code;
        // A non-zero ret_code only hides loading; no message is shown for it here.
        if (resultCode == 0){
            showUpgradeToBeMotherDialog();
        }
    }

    /**
     * The dialog is created once and reused; its two listeners are set again on every show, each
     * replacing the previous one.
     */
    private void showUpgradeToBeMotherDialog(){
        if (mUpgradeToBeMotherDialog == null){
            mUpgradeToBeMotherDialog = new UpgradeToBeMotherDialog(this);
        }
        mUpgradeToBeMotherDialog.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties every field but keeps mPregnancyId, so a later submission goes to the
                // same pregnancy.
                clearForm(BabyBirthQuestionnairActivity.this);
            }
        });

        mUpgradeToBeMotherDialog.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFromDialog(BabyBirthQuestionnairActivity.this);
            }
        });
        mUpgradeToBeMotherDialog.show();
        // The tips are computed on success from the current form text, before any clear can run,
        // so they describe the baby just submitted.
        mUpgradeToBeMotherDialog.setTips(getShareTitle(), getShareDesc());
    }

    /**
     * The date listener is attached only when the dialog is first created. setCurrentDate is
     * passed the birthday TextView after show.
     */
    private void showBirthdayDialog(){
        if (mWheelDateTimeSelectedDialog == null) {
            mWheelDateTimeSelectedDialog = new WheelDateTimeSelectedDialog(this);
            mWheelDateTimeSelectedDialog.setDateSelectedListener(new WheelDateTimeSelectedDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    // getShareDesc parses this text with the pattern yyyy-MM-dd HH:mm, so this
                    // display format and that pattern must stay in step.
                    mTvBirthday.setText(TimeUtil.getDateYmdHm(date));
                }
            });
        }
        mWheelDateTimeSelectedDialog.show();
        mWheelDateTimeSelectedDialog.setCurrentDate(mTvBirthday);
    }

    /**
     * Checks run in a fixed order: name, sex, birthday, mode, weight. The first empty one shows a
     * toast and stops without sending anything. Height and remark are optional.
     */
    private void commit(){
        String name = mTvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            MainAppLike.makeToast("请输入宝宝的姓名");
            return;
        }
        String sex = mTvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sex)){
            MainAppLike.makeToast("请选择宝宝性别");
            return;
        }

        String birthdayTmp = mTvBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthdayTmp)){
            MainAppLike.makeToast("请选择宝宝出生日期");
            return;
        }
        // Converts the displayed date-time text into the string form the request carries.
        String birthday = TimeUtil.getDateYMDHMS(birthdayTmp);

        String modeProduction = mTvModeProduction.getText().toString().trim();
        if (TextUtils.isEmpty(modeProduction)){
            MainAppLike.makeToast("请选择您的生产方式");
            return;
        }

        String weight = mTvWeight.getText().toString().trim();
        if (TextUtils.isEmpty(weight)){
            MainAppLike.makeToast("请输入宝宝重量");
            return;
        }

        String height = mTvHeight.getText().toString().trim();
        String remark = mEditText.getText().toString().trim();

        JbAddFetusesRequest request = new JbAddFetusesRequest();
        JbAddFetusesEntity data = new JbAddFetusesEntity();
        data.setPregnancy_id(mPregnancyId);
        data.setBirth_day(birthday);
        data.setSex(getSex(sex));
        data.setBirth_mode(getModeProduction(modeProduction));
        data.setNick_name(name);
        if (!TextUtils.isEmpty(weight)) {
            data.setWeight(weight);
        }

        // Height and remark are set only when non-empty; otherwise those entity fields are left
        // unset.
        if (!TextUtils.isEmpty(height)) {
            data.setHeight(height);
        }

        if (!TextUtils.isEmpty(remark)) {
            data.setRemark(remark);
        }

        // The request key and the entity go through PostDataCreator to form the post body. Loading
        // stays visible until onDataResonse receives the matching result.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), data));

        setLoadingVisible(true);
    }

    /**
     * Static entry that the dialog's listener uses to reach the private clear.
     */
    public static void clearForm(BabyBirthQuestionnairActivity activity){
        activity.clear();
    }

    private void clear(){
        mTvName.setText("");
        mTvSex.setText("");

        mTvModeProduction.setText("");
        mTvBirthday.setText("");

        mTvHeight.setText("");
        mTvWeight.setText("");

        mEditText.setText("");
    }

    /**
     * Exact match on the displayed label: the first label gives 1, the second gives 2, and
     * anything else, empty included, gives 0.
     */
    private int getSex(String sex){
        if ("男士".equals(sex)){
            return 1;
        } else if ("女士".equals(sex)) {
            return 2;
        }
        return 0;
    }

    /**
     * Any text other than the second label, including an unknown one, maps to 1, the same code as
     * the first label.
     */
    private int getModeProduction(String modeProduction){
        if ("顺产".equals(modeProduction)){
            return 1;
        } else if ("剖腹产".equals(modeProduction)) {
            return 2;
        }
        return 1;
    }

    public static void shareFromDialog(BabyBirthQuestionnairActivity activity){
        activity.shareInfo();
    }

    /**
     * The message names the user in the first person when is_self is set, otherwise uses
     * member_name, then picks the father or mother word from isMale.
     */
    private void shareInfo(){
        StringBuilder builder = new StringBuilder();
        builder.append("快来恭喜");
        if (mFamilyExtra.is_self) {
            builder.append("我");
        } else {
            builder.append(mFamilyExtra.member_name);
        }
        builder.append("升级成");

        if (mFamilyExtra.isMale()) {
            builder.append("爸爸");
        } else {
            builder.append("妈妈");
        }
        builder.append("吧!");

        // An empty or null head_thumb becomes an empty string in the JSON payload, but the share
        // call below still receives the raw field.
        String headUrl = "";
        if (!TextUtils.isEmpty(mFamilyExtra.head_thumb)) {
            headUrl = mFamilyExtra.head_thumb;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("head_thumb", headUrl);
            object.put("con_title", getShareTitle());
            object.put("con_desc", getShareDesc());

            // Title, description and avatar go into one JSON object, which is URL-encoded as UTF-8
            // into the p parameter of the share page link.
            String url = ActivityUtils.FETAL_HEART_FINISHED_SHARE + "?p=" + URLEncoder.encode(object.toString(), "UTF-8");

            ShareConfig shareConfig = new ShareConfig();
            shareConfig.withShareDataType(ShareDataType.PREGANCY);

            ShareManager.doShareTextConfig(this, "自助理赔接好孕", builder.toString(),
                    url, mFamilyExtra.head_thumb, shareConfig);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private String getShareTitle(){
        StringBuilder builder = new StringBuilder();
        builder.append("恭喜");

        // Names longer than 3 characters are cut to their first 3 plus an ellipsis; a 5-character
        // name becomes 3 characters followed by "...". Shorter names are appended whole.
        if (!TextUtils.isEmpty(mFamilyExtra.member_name) && mFamilyExtra.member_name.length() > 3) {
            builder.append(mFamilyExtra.member_name.subSequence(0, 3));
            builder.append("...");
        } else {
            builder.append(mFamilyExtra.member_name);
        }

        builder.append("升级成");
        if (mFamilyExtra.isMale()) {
            builder.append("爸爸");
        } else {
            builder.append("妈妈");
        }
        return builder.toString();
    }

    private String getShareDesc(){
        StringBuilder builder = new StringBuilder();
        // Same truncation as the title, but at 6 characters, so a 7-character name becomes its
        // first 6 plus "...".
        if (!TextUtils.isEmpty(mFamilyExtra.member_name) && mFamilyExtra.member_name.length() > 6) {
            builder.append(mFamilyExtra.member_name.subSequence(0, 6));
            builder.append("...");
        } else {
            builder.append(mFamilyExtra.member_name);
        }

        // This suffix is added only when the member is male.
        if (mFamilyExtra.isMale()) {
            builder.append("的TA");
        }

        builder.append("于");

        // Reparses the displayed birthday, stored as yyyy-MM-dd HH:mm, into the
        // year/month/day/hour/minute pattern with Chinese unit characters.
        builder.append(TimeUtil.getDate(mTvBirthday.getText().toString().trim(),
                "yyyy-MM-dd HH:mm", "yyyy年MM月dd日HH时mm分"));
        builder.append("通过");
        builder.append(mTvModeProduction.getText().toString().trim());
        builder.append("成功诞下");

        // The weight and its kg unit appear only when a weight is shown.
        if (!TextUtils.isEmpty(mTvWeight.getText().toString().trim())){
            builder.append(mTvWeight.getText().toString().trim());
            builder.append("kg的");
        }

        // Only the first sex label selects the first noun; any other text, empty included, selects
        // the second.
        if ("男士".equals(mTvSex.getText().toString().trim())){
            builder.append("小王子");
        } else {
            builder.append("小公主");
        }

        // The closing phrase is added only when the member is not male.
        if (!mFamilyExtra.isMale()) {
            builder.append("喜获“辣妈”王冠");
        }

        return builder.toString();
    }

}
