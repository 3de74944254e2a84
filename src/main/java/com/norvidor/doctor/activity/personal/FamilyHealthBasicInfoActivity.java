/*
 * Shows and edits the basic health profile of either the signed-in user or a family member
 * described by a FamilyExtra passed in the launch intent. The profile covers avatar, sex,
 * birthday, height, weight, marriage, education and work type, plus name, nickname, relation and
 * phone. The shared mFamilyExtra decides the mode. For the user itself the profile is fetched from
 * the server and edits go through user-modify requests, while for a member the extra is drawn
 * directly and edits go through family-modify requests. Each edit stores what it sent as a request
 * tag, and onDataResonse reads those tags back to update the views and the shared helpers. An
 * observer on FamilyListHelper and UserStateHelper replaces mFamilyExtra and redraws on change;
 * initState reads views bound in initUI, so initUI has to run first.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ChooseRelationDialog;
import com.norvidor.doctor.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.doctor.activity.family.UpdateFamilyNameActivity;
import com.norvidor.doctor.activity.family.UpdateFamilyPhoneActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.xingye.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetUserInfoRequest;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuGetUserInfoEntity;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

import model.User;

public class FamilyHealthBasicInfoActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the FamilyExtra; onCreate reads the same key written as a literal, so
     * both must change together.
     */
    public static final String EXTRA_FAMILY="family";
    /**
     * Set once the first self-profile fetch shows the loading indicator, so later calls to getInfo
     * do not show it again.
     */
    private boolean mHasLoading;
    private PhotoPickerDialog mPhotoPickerDialog;
    private WheelDateSelectedDialog mWheelDateDialog;
    /**
     * Profile being shown; replaced wholesale by the observer when a helper reports a change, and
     * handed to every editor screen opened from onClick.
     */
    private FamilyExtra mFamilyExtra;

    /**
     * The name, relation and phone rows and their separators are made visible only in the modes
     * chosen by initState; relation and phone only for an existing member.
     */
    private RelativeLayout mLayoutName;
    private TextView mTvNameValues;

    private LinearLayout mLayoutNameSep;

    private RelativeLayout mLayoutRelation;
    private TextView mTvRelationValues;

    private LinearLayout mLayoutRelationSep;

    private RelativeLayout mLayoutPhone;
    private TextView mTvPhoneValues;

    private LinearLayout mLayoutNicknameSep;

    private ChooseRelationDialog mChooseRelationDialog;

    private View mLayoutAvatar;
    private View mLayoutSex;
    private View mLayoutAge;
    private View mLayoutHeight;
    private View mLayoutWeight;
    private View mLayoutMarriage;
    private View mLayoutDegree;
    private View mLayoutWorkProperty;
    private RelativeLayout mLayoutNickname;
    private TextView mTvNickname;
    private ImageView mImageHeard;
    private TextView mTvSex;
    private TextView mTvAge;
    private TextView mTvHeight;
    private TextView mTvWeight;
    private TextView mTvMarriage;
    private TextView mTvDegreen;
    private TextView mTvWorkProperty;

    /**
     * One observer shared by both helper singletons; the integer argument tells which one changed.
     */
    private Observer mFamilyStateObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra= (FamilyExtra) getIntent().getSerializableExtra("family");
        setContentView(R.layout.activity_family_health_basic_info);

    }

    /**
     * Builds the intent callers use to open this screen, carrying the FamilyExtra as a
     * serializable extra under EXTRA_FAMILY.
     */
    public static Intent getLuanchIntent(Context mContext, FamilyExtra familyExtra) {
        Intent intent = new Intent(mContext,FamilyHealthBasicInfoActivity.class);
        intent.putExtra(EXTRA_FAMILY,familyExtra);
        return intent;
    }

    @Override
    public void initState() {

        setTitle("基础信息");
        setTitleBarVisible(true);

        // Self mode: every detail row is editable and the name and nickname rows are shown; the
        // nickname comes from the cached user rather than the extra, and null or empty becomes
        // blank.
        if(mFamilyExtra.is_self){
            updateViewClickStatus(true);
            mLayoutName.setVisibility(View.VISIBLE);
            mLayoutNameSep.setVisibility(View.VISIBLE);
            mTvNameValues.setText(mFamilyExtra.member_name);

            mLayoutNickname.setVisibility(View.VISIBLE);
            mLayoutNicknameSep.setVisibility(View.VISIBLE);
            String nickname = UserStateHelper.getInstance().getUser().getNick_name();
            mTvNickname.setText(TextUtils.isEmpty(nickname)?"":nickname);
        }
        else {
            // An existing family member shows name, relation and phone; the detail rows are
            // editable only when opFamilyHealth grants it.
            if(mFamilyExtra.is_old_member) {
                mLayoutName.setVisibility(View.VISIBLE);
                mLayoutNameSep.setVisibility(View.VISIBLE);
                mLayoutRelation.setVisibility(View.VISIBLE);
                mLayoutRelationSep.setVisibility(View.VISIBLE);
                mLayoutPhone.setVisibility(View.VISIBLE);
                mTvNameValues.setText(mFamilyExtra.member_name);
                mTvRelationValues.setText(mFamilyExtra.opp_family_role_name);
                mTvPhoneValues.setText(TextUtils.isEmpty(mFamilyExtra.mobile_no)?"":mFamilyExtra.mobile_no);

                updateViewClickStatus(mFamilyExtra.opFamilyHealth);
            }
            else{
                // Any other member is read-only: the arrow icons are hidden and no detail row
                // reacts to taps.
                hideRight();
                updateViewClickStatus(false);
            }
        }

        // Values are filled only after the row layout for the mode has been chosen.
        getInfo();


    }

    /**
     * Self mode fetches a fresh profile from the server and draws it later in onDataResonse;
     * member mode draws straight from the extra without any request.
     */
    private void getInfo() {
        if(mFamilyExtra.is_self){
            JbuGetUserInfoRequest request = new JbuGetUserInfoRequest();
            JbuGetUserInfoEntity entity = new JbuGetUserInfoEntity();
            addRequest(request, new PostDataCreator()
                    .getPostData(request.getKey(), entity));

            if(!mHasLoading){
                setLoadingVisible(true);
                mHasLoading = true;
            }
        }
        else{
            updateInfo(mFamilyExtra);
        }
    }

    @Override
    public void initUI() {
        mImageHeard = (ImageView) findViewById(R.id.account_head_portrait);

        mLayoutName = findViewById(R.id.layout_name);
        mTvNameValues=(TextView)findViewById(R.id.tv_name_values);
       
        mLayoutNameSep = findViewById(R.id.layout_name_sep);

        mLayoutRelation = findViewById(R.id.layout_relation);
        mTvRelationValues=(TextView)findViewById(R.id.tv_relation_values);
       
        mLayoutRelationSep = findViewById(R.id.layout_relation_sep);

        mLayoutPhone = findViewById(R.id.layout_phone);
        mTvPhoneValues=(TextView)findViewById(R.id.tv_phone_values);
       

        mLayoutNicknameSep = findViewById(R.id.layout_nickname_sep);

        mLayoutAvatar = findViewById(R.id.layout_avatar);
        mLayoutSex = findViewById(R.id.layout_sex);
        mLayoutAge = findViewById(R.id.layout_age);
        mLayoutHeight = findViewById(R.id.layout_height);
        mLayoutWeight = findViewById(R.id.layout_weight);
        mLayoutMarriage = findViewById(R.id.layout_marriage);
        mLayoutDegree = findViewById(R.id.layout_degree);
        mLayoutWorkProperty = findViewById(R.id.layout_work_property);

        mLayoutNickname = findViewById(R.id.layout_nickname);

        // setOnClickListener also makes a view clickable, so updateViewClickStatus in initState
        // has to run after these calls for read-only mode to take effect. onClick does no mode
        // checks of its own.
        mLayoutName.setOnClickListener(this);
        mLayoutNickname.setOnClickListener(this);
        mLayoutRelation.setOnClickListener(this);
        mLayoutPhone.setOnClickListener(this);
        mLayoutAvatar.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mLayoutAge.setOnClickListener(this);
        mLayoutHeight.setOnClickListener(this);
        mLayoutWeight.setOnClickListener(this);
        mLayoutMarriage.setOnClickListener(this);
        mLayoutDegree.setOnClickListener(this);
        mLayoutWorkProperty.setOnClickListener(this);

        mTvSex = findViewById(R.id.tv_sex_values);
        mTvAge = findViewById(R.id.tv_age_values);
        mTvHeight = findViewById(R.id.tv_height_values);
        mTvWeight = findViewById(R.id.tv_weight_values);
        mTvMarriage = findViewById(R.id.tv_marriage_values);
        mTvDegreen = findViewById(R.id.tv_degree_values);
        mTvWorkProperty = findViewById(R.id.tv_work_values);
        mTvNickname = findViewById(R.id.tv_nickname_values);

    }

    @Override
    public void initManager() {
        // Redraws only when the notifying helper matches the current mode; any other argument,
        // including non-integers, is ignored.
        mFamilyStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if(arg!=null&&arg instanceof Integer){
                    int state = (int) arg;

                    // 1: family list changed, 2: current user changed
                    if(state == 1){
                        // For an existing member the extra is rebuilt from the helper's list by
                        // family_id, so edits saved on other screens show up here.
                        if(getFamilyExtra(FamilyHealthBasicInfoActivity.this).is_old_member) {
                            setFamilyExtra(FamilyHealthBasicInfoActivity.this,
                                    FamilyListHelper.getInstance().convertFamilyExtra(FamilyListHelper.getInstance().getFamilyFromID(getFamilyExtra(FamilyHealthBasicInfoActivity.this).family_id)));
                            applyInfoFromExtra(FamilyHealthBasicInfoActivity.this,getFamilyExtra(FamilyHealthBasicInfoActivity.this));
                        }
                    }
                    else if(state == 2){
                        // In self mode the extra is rebuilt from the current user and the view
                        // redrawn from the User, which also copies work, degree and marital values
                        // into the new extra.
                        if(getFamilyExtra(FamilyHealthBasicInfoActivity.this).is_self){
                            setFamilyExtra(FamilyHealthBasicInfoActivity.this,
                                    FamilyListHelper.getInstance().convertMySelfFamilyExtra());
                            applyInfoFromUser(FamilyHealthBasicInfoActivity.this,UserStateHelper.getInstance().getUser());
                        }
                    }
                }
            }
        };
        // Registered on both singletons and removed in onDestroy; otherwise the helpers would keep
        // holding this activity and updating its views after it is gone.
        FamilyListHelper.getInstance().addObserver(mFamilyStateObserver);
        UserStateHelper.getInstance().addObserver(mFamilyStateObserver);
    }

    /**
     * Only the eight detail rows are affected; name, nickname, relation and phone rows depend on
     * visibility instead.
     */
    private void updateViewClickStatus(boolean isClick) {
        mLayoutAvatar.setClickable(isClick);
        mLayoutAge.setClickable(isClick);
        mLayoutSex.setClickable(isClick);
        mLayoutHeight.setClickable(isClick);
        mLayoutWeight.setClickable(isClick);
        mLayoutMarriage.setClickable(isClick);
        mLayoutDegree.setClickable(isClick);
        mLayoutWorkProperty.setClickable(isClick);
    }

    /**
     * INVISIBLE rather than GONE keeps each row's layout space while hiding the arrow.
     */
    private void hideRight(){
        findViewById(R.id.iv_avatar_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_sex_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_age_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_height_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_weight_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_marriage_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_degree_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_work_right).setVisibility(View.INVISIBLE);
    }

    /**
     * Each row opens its own editor; the detail editors all receive mFamilyExtra, so they see
     * whatever the observer or updateInfo last stored there.
     */
    @Override
    public void onClick(View v) {
        if(v == mLayoutSex){
            startActivity(SelectSexActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v==mLayoutAge){
            showWheelDateDialog();
        }
        else if(v==mLayoutHeight){
            startActivity(InputHeightActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v==mLayoutWeight){
            startActivity(InputWeightActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v==mLayoutMarriage){
            startActivity(SelectMarriageActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v==mLayoutDegree){
            startActivity(SelectDegreeActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v== mLayoutWorkProperty){
            startActivity(SelectWorkPropertyActivity.getLaunchIntent(this,mFamilyExtra));
        }
        else if(v==mLayoutName){
            // The user's real name is read from the displayed text, while a member's name and id
            // come from the extra.
            if(mFamilyExtra.is_self) {
                Intent intent = new Intent(this, ModifyUserNameActivity.class);
                intent.putExtra("real_name",mTvNameValues.getText().toString());
                startActivity(intent);
            }
            else{
                Intent intent=new Intent(this, UpdateFamilyNameActivity.class);
                intent.putExtra("family_id",mFamilyExtra.family_id);
                intent.putExtra("real_name",mFamilyExtra.member_name);
                startActivity(intent);
            }
        }
        else if(v==mLayoutRelation){
            showRelationDialog();
        }
        else if(v==mLayoutPhone){
            Intent intent=new Intent(this, UpdateFamilyPhoneActivity.class);
            intent.putExtra("family_id",mFamilyExtra.family_id);
            intent.putExtra("family_phone",mFamilyExtra.mobile_no);
            startActivity(intent);
        }
        else if(v==mLayoutAvatar){
            showPhotoSelectDialog();
        }
        else if(v==mLayoutNickname){
            Intent intent=new Intent(this,ModifyNickNameActivity.class);
            // Trimmed, so surrounding spaces in the displayed nickname are not passed to the
            // editor.
            intent.putExtra("nick_name",mTvNickname.getText().toString().trim());
            startActivity(intent);

        }

    }

    /**
     * Dialog and listener are built once and reused; the selected item is a relation name string
     * sent as a family update with no date or avatar.
     */
    private void showRelationDialog() {
        if(mChooseRelationDialog==null){
            mChooseRelationDialog=new ChooseRelationDialog(this);
            mChooseRelationDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object o) {

                    applyFamilyInfo(FamilyHealthBasicInfoActivity.this,null, (String) o);
                }
            });
        }
        mChooseRelationDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery or camera results are handled here; anything else is left to the
        // base class.
        if (RESULT_OK == resultCode && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            PhotoPickerDialog.getResultList(this, PictureSelector.obtainSelectorList(data));
            // Loading is shown while the picked image is handed to
            // PhotoPickerDialog.getResultList.
            setLoadingVisible(true);
        }
    }

    /**
     * Set up once for a single cropped image. The chosen avatar URL comes back through the
     * default-head listener into updatePhoto, which ignores the position.
     */
    private void showPhotoSelectDialog() {
        if (mPhotoPickerDialog == null) {
            mPhotoPickerDialog = new PhotoPickerDialog(this);
            mPhotoPickerDialog.setCrop(true);
            mPhotoPickerDialog.setMaxSelector(1);
            mPhotoPickerDialog.setDefaultHeadClickListener((postion, photoUrl) -> {
                FamilyHealthBasicInfoActivity.this.updatePhoto(postion, photoUrl);
            });
        }
        mPhotoPickerDialog.showAvatar(true);
        mPhotoPickerDialog.show();
    }
    public void updatePhoto(int postion, String photoUrl) {
        modifyUserHeadThumb(photoUrl);
    }

    /**
     * Self mode sends a user-modify request; member mode delegates to updateFamilyInfo with only
     * the avatar set.
     */
    private void modifyUserHeadThumb(String photoUrl) {
        setLoadingVisible(true);

        if(mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            // The tag keeps the full URL, which onDataResonse caches locally, while the server
            // receives it with the fixed host prefix removed, e.g. prefix plus /a/b.jpg is sent as
            // /a/b.jpg.
            request.setTag(photoUrl);

            String realUrl = photoUrl;
            if (photoUrl.contains("http://avatar-cdn.example")) {
                realUrl = photoUrl.replace("http://avatar-cdn.example", "");
            }

            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setHead_thumb(realUrl);

            addRequest(request, new PostDataCreator()
                    .getPostData(request.getKey(), entity));
        }
        else{
            updateFamilyInfo(null,null,photoUrl);
        }
    }

    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }

        // The listener is set again on every show, so the reused dialog always reports to this
        // activity instance.
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                // When TimeUtil.compareDate returns true the date is refused with a toast and
                // nothing is sent.
                if(!TimeUtil.compareDate(date)){
                    applyAge(FamilyHealthBasicInfoActivity.this,date);
                }
                else {
                    MainAppLike.makeToast("您的生日不能大于当前日期");
                }
            }
        });
        mWheelDateDialog.show();
        mWheelDateDialog.setCurrentDate(mTvAge);
    }

    /**
     * For the user the Date itself is the tag; onDataResonse recognises it by type to update the
     * age row and the cached user.
     */
    private void updateAge(Date date) {

        if(mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();

            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setBirth_day(date);
            request.setTag(date);

            addRequest(request, new PostDataCreator()
                    .getPostData(request.getKey(), entity));
        }
        else{
            updateFamilyInfo(date,null);
        }
        // Shown in both branches; member mode also shows it inside updateFamilyInfo.
        setLoadingVisible(true);
    }

    private void updateFamilyInfo(Date date,String relation){
        updateFamilyInfo(date,relation,null);
    }

    /**
     * Sends only the fields given: a null date or an empty relation or avatar leaves that field
     * and its indexed tag unset. Tags 0 and 1 are read back in onDataResonse to refresh the age
     * and relation rows. For example, picking a relation calls this with (null, name, null), so
     * only tag 1 and relation_type are set.
     */
    private void updateFamilyInfo(Date date, String relationName, String headThumb) {
        JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
        JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
        entity.setFamily_id(mFamilyExtra.family_id);

        if(date!=null){
            request.setTag(0,date);
            entity.setBirth_day(date);
        }

        if(!TextUtils.isEmpty(relationName)){
            request.setTag(1,relationName);
            // The request carries a relation type, resolved here from the chosen display name.
            entity.setRelation_type(FamilyListHelper.getLocalFamilyRelationTypeByName(relationName));
        }

        if(!TextUtils.isEmpty(headThumb)){
            request.setTag(2,headThumb);
            String realHeadThumb=headThumb;
            // Same prefix stripping as for the user avatar, while tag 2 keeps the full URL.
            if (headThumb.contains("http://avatar-cdn.example")){
             realHeadThumb=headThumb.replace("http://avatar-cdn.example","");
            }
            entity.setHead_thumb(realHeadThumb);
        }

        addRequest(request, new PostDataCreator()
                .getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Null results and results of other types are ignored; each handled type hides the loading
        // indicator.
        if (result != null) {
            if (result instanceof JbuGetUserInfoRequest.Result) {
                setLoadingVisible(false);
                JbuGetUserInfoRequest.Result res = (JbuGetUserInfoRequest.Result) result;
                // A failed fetch keeps what is already drawn and shows no message.
                if (res.ret_code == 0) {
                    updateInfo(res.mUser);
                }
            }
            else if (result instanceof JbuModifyUserRequest.Result) {
                JbuModifyUserRequest.Result res = (JbuModifyUserRequest.Result) result;
                setLoadingVisible(false);
                if (res.ret_code == 0) {
                    // The tag's type tells which edit this answers: Date means birthday, String
                    // means avatar URL.
                    if (res.getTag() instanceof Date) {
                        Date date= (Date) res.getTag();
                        mTvAge.setText(TimeUtil.getDateYmd(date));
                        // Only the birthday argument is filled; the other fields are passed as
                        // null.
                        UserStateHelper.getInstance().updateUser(null,null,null,date,null,null,null);

                    } else if (res.getTag() instanceof String) {
                        UserStateHelper.getInstance().updateUserHeadThumb((String) res.getTag());
                        // The full URL from the tag, not the stripped path, is stored both in the
                        // user cache and in the local database.
                        UserDBManager.updateHeadThumb(this,UserStateHelper.getInstance().getUserId(), (String) res.getTag());
                    }
                } else {
                    MainAppLike.makeToast("保存失败");
                }
            }
            else if(result instanceof JbuModifyFamilyRequest.Result) {
                setLoadingVisible(false);
                JbuModifyFamilyRequest.Result res= (JbuModifyFamilyRequest.Result) result;
                if (res.ret_code==0) {
                    // Tags that were never set come back as null or empty, so only the rows for
                    // fields actually sent are refreshed.
                    Date date= (Date) res.getTag(0);
                    if (date!=null){
                        mTvAge.setText(TimeUtil.getDateYmd(date));
                    }
                    String relationName= (String) res.getTag(1);
                    if(!TextUtils.isEmpty(relationName)){
                        mTvRelationValues.setText(relationName);
                    }
                    // Hands the server's copy of the member to FamilyListHelper so the list it
                    // keeps reflects the saved change.
                    FamilyListHelper.getInstance().addFamily(res.mFamily);
                }
                else {
                    MainAppLike.makeToast("保存失败");
                }
            }
        }
    }

    /**
     * Draws a member from the extra; a null argument leaves every view unchanged.
     */
    private void updateInfo(FamilyExtra familyHealth) {
        if(familyHealth != null){
            ImageLoader.loadImageWithPlaceAndErrorCrop(mImageHeard,familyHealth.head_thumb,R.drawable.report_default,R.drawable.report_default);
            mTvNameValues.setText(familyHealth.member_name);
            mTvRelationValues.setText(familyHealth.opp_family_role_name);
            mTvPhoneValues.setText(familyHealth.mobile_no);
            mTvSex.setText(familyHealth.user_sex);
            // The sentinel birthday string means none is stored; for a member the age row is left
            // empty.
            if (TimeUtil.getDateYmd(familyHealth.birth_day).equals("1900-01-01")) {
                mTvAge.setText("");
            } else {
                mTvAge.setText(TimeUtil.getDateYmd(familyHealth.birth_day));
            }
            // Height below 1 counts as unset; otherwise only the integer part is shown, with no
            // rounding, e.g. 172.6 shows as 172.
            float height=ValueCast.stringToFloat(String.valueOf(familyHealth.user_height));
            if(height<1f){
                mTvHeight.setText("未设置");
            }
            else {
                if (String.valueOf(height).contains(".")) {
                    mTvHeight.setText(String.valueOf(familyHealth.user_height).split("\\.")[0]);
                } else {
                    mTvHeight.setText(String.valueOf(familyHealth.user_height));
                }
            }
            // Weight below 1 counts as unset; larger values are formatted by
            // CommAppUtils.retainOneNumber.
            float weight=ValueCast.stringToFloat(String.valueOf(familyHealth.user_weight));
            if(weight<1f){
                mTvWeight.setText("未设置");
            }
            else {
                mTvWeight.setText(CommAppUtils.retainOneNumber(familyHealth.user_weight));
            }
            // Null marriage, degree or work values leave whatever text those rows already had.
            String maritalState= familyHealth.marital_state;
            if(maritalState!=null){
                mTvMarriage.setText(maritalState);
            }
            Integer degreen=familyHealth.user_degree;
            if(degreen!=null){
                mTvDegreen.setText(getDegreeStr(degreen));
            }
            Integer workProperty=familyHealth.work_property;
            if(workProperty!=null){
                mTvWorkProperty.setText(getWorkProperty(workProperty));
            }

        }
    }

    /**
     * Draws the signed-in user with the same rules as the member version, except that an unset
     * birthday shows the placeholder label instead of blank and the nickname row is filled too.
     */
    private void updateInfo(User user){
        if(user != null){
            ImageLoader.loadImageWithPlaceAndErrorCrop(mImageHeard,user.getHead_thumb(),R.drawable.report_default,R.drawable.report_default);
            mTvNameValues.setText(user.getReal_name());
            mTvNickname.setText(TextUtils.isEmpty(user.getNick_name())?"":user.getNick_name());
            mTvSex.setText(user.getUser_sex());
            if (TimeUtil.getDateYmd(user.getBirth_day()).equals("1900-01-01")) {
                mTvAge.setText("未设置");
            } else {
                mTvAge.setText(TimeUtil.getDateYmd(user.getBirth_day()));
            }
            float height=ValueCast.stringToFloat(String.valueOf(user.getUser_height()));
            if(height<1f){
                mTvHeight.setText("未设置");
            }
            else {
                if (String.valueOf(height).contains(".")) {
                    mTvHeight.setText(String.valueOf(user.getUser_height()).split("\\.")[0]);
                } else {
                    mTvHeight.setText(String.valueOf(user.getUser_height()));
                }
            }
            float weight=ValueCast.stringToFloat(String.valueOf(user.getUser_weight()));
            if(weight<1f){
                mTvWeight.setText("未设置");
            }
            else {
                mTvWeight.setText(CommAppUtils.retainOneNumber(user.getUser_weight()));
            }
            if(user.getMarital_state()!=null){
                mTvMarriage.setText(user.getMarital_state());
            }
            if(user.getUser_degree()!=null){
                mTvDegreen.setText(getDegreeStr(user.getUser_degree()));
            }
            if(user.getWork_property()!=null){
                mTvWorkProperty.setText(getWorkProperty(user.getWork_property()));
            }

            // Copies these three values into mFamilyExtra so the selection screens opened from
            // onClick are launched with the user's current choices.
            mFamilyExtra.work_property=user.getWork_property();
            mFamilyExtra.user_degree=user.getUser_degree();
            mFamilyExtra.marital_state=user.getMarital_state();

        }
    }

    /**
     * Maps work codes 0 to 3 to their labels; any other code yields an empty string.
     */
    private String getWorkProperty(int workp) {
        String workStr="";

        switch (workp) {
            case 0:
                workStr = "其他";
                break;
            case 1:
                workStr = "静坐为主";
                break;
            case 2:
                workStr = "轻度活动";
                break;
            case 3:
                workStr = "体力活动";
                break;
        }

        return workStr;
    }

    /**
     * Codes 0 and 1 share one label and 2 to 7 each have their own; any other code yields an empty
     * string, e.g. 5 gives the label in that case.
     */
    private String getDegreeStr(int degreen) {
        String degreeStr="";
        switch (degreen){
            case 0:
            case 1:
                degreeStr="其他";
                break;
            case 2:
                degreeStr="小学";
                break;
            case 3:
                degreeStr="初中";
                break;
            case 4:
                degreeStr="高中(中专)";
                break;
            case 5:
                degreeStr="大专";
                break;
            case 6:
                degreeStr="大学本科";
                break;
            case 7:
                degreeStr="硕士及以上";
                break;
        }

        return degreeStr;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second call harmless.
        if(mFamilyStateObserver !=null) {
            FamilyListHelper.getInstance().deleteObserver(mFamilyStateObserver);
            UserStateHelper.getInstance().deleteObserver(mFamilyStateObserver);
            mFamilyStateObserver =null;
        }
    }

    /**
     * These static helpers let the anonymous listeners and observer above reach private state and
     * methods through an explicit activity reference.
     */
    public static FamilyExtra getFamilyExtra(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity) {
        return familyHealthBasicInfoActivity.mFamilyExtra;
    }

    public static void setFamilyExtra(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity, FamilyExtra familyExtra) {
        familyHealthBasicInfoActivity.mFamilyExtra=familyExtra;
    }

    public static void applyAge(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity, Date birthDay) {
        familyHealthBasicInfoActivity.updateAge(birthDay);
    }

    public static void applyFamilyInfo(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity, Date birthday, String relation) {
        familyHealthBasicInfoActivity.updateFamilyInfo(birthday,relation);
    }

    public static void applyInfoFromUser(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity, User user) {
        familyHealthBasicInfoActivity.updateInfo(user);
    }

    public static void applyInfoFromExtra(FamilyHealthBasicInfoActivity familyHealthBasicInfoActivity,FamilyExtra familyExtra) {
        familyHealthBasicInfoActivity.updateInfo(familyExtra);
    }


}
