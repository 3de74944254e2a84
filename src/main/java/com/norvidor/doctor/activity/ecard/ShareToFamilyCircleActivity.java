/*
 * Builds and posts a family-circle message that shares one health-information item, then closes
 * once the server accepts it. The item comes in as a serializable extra, is read in onCreate, is
 * shown in initUI, and fills the request entity in shareToFamilyCircle. Menu item 0 starts the
 * share, and onDataResonse hides the loading indicator that the share turned on.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcAddFamilyInfoMsgRequest;
import norvidor.protocal.familycircle.request.entity.JbfcAddFamilyInfoMsgEntity;

public class ShareToFamilyCircleActivity extends YiBaoBaseActivity {
    private static final String EXTRA_HEALTH_INFO = "health_info";

    private EditText mEditText;
    private TextView mTvHealthDesc;
    private ImageView mIvHealthIcon;
    /**
     * Set once in onCreate. initUI and shareToFamilyCircle both dereference it without a null
     * check.
     */
    private HealthInfoWrap healthInfoWrap;

    /**
     * 获取当前跳转的预置
     */
    public static Intent getLauncherIntent(Context context, HealthInfoWrap wrap) {
        Intent intent = new Intent(context, ShareToFamilyCircleActivity.class);
        intent.putExtra(EXTRA_HEALTH_INFO, wrap);
        return intent;
    }

    @Override
    public void onClick(View v) {

    }

    private void shareToFamilyCircle() {
        try {
            JbfcAddFamilyInfoMsgRequest request = new JbfcAddFamilyInfoMsgRequest();
            JbfcAddFamilyInfoMsgEntity entity = new JbfcAddFamilyInfoMsgEntity();
            String content = mEditText.getText().toString().trim();
            // The typed note is optional. After trimming, an empty or whitespace-only entry leaves
            // the message title unset rather than sending an empty string.
            if (!TextUtils.isEmpty(content)) {
                entity.setMsg_title(content);     //留言
            }
            entity.setMsg_content(healthInfoWrap.getHealthContext());    //内容
            entity.setCorr_title(healthInfoWrap.getHealthTitle());//健康资讯帖子标题
            entity.setMsg_type(21);    //动态类型 21：健康资讯
            entity.setImg_src(healthInfoWrap.getHealthImage());//图片
            entity.setCorr_url(healthInfoWrap.getUrl());//跳转
            entity.setCorr_id(healthInfoWrap.getHealthInfoId());//关联id
            PostDataCreator creator = new PostDataCreator();
            // PostDataCreator serializes the entity under the request's key. Loading is turned on
            // only after addRequest returns, so an exception before this point skips it and is
            // only printed.
            addRequest(request, creator.getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initState() {
        setTitle("分享到家庭圈");
        setTitleBarVisible(true);
        // Adds the share menu item with id 0, which is the id onMenuClick checks to start the
        // share.
        setTitleMenu(0, "分享");
    }

    @Override
    public void initUI() {
        mEditText = (EditText) findViewById(R.id.edit_share_desc);
        mTvHealthDesc = (TextView) findViewById(R.id.tv_health_desc);
        mIvHealthIcon = (ImageView) findViewById(R.id.iv_health_icon);
        mTvHealthDesc.setText(healthInfoWrap.getHealthContext());

        if (TextUtils.isEmpty(healthInfoWrap.getHealthImage())) {
            mIvHealthIcon.setImageResource(R.drawable.informationpicature);
        } else {
            ImageLoader.loadImageGlide(mIvHealthIcon, healthInfoWrap.getHealthImage(), R.drawable.informationpicature);
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate so the field is already set before any base-class startup
        // runs.
        healthInfoWrap = (HealthInfoWrap) getIntent().getSerializableExtra(EXTRA_HEALTH_INFO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_familycircle);

    }


    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only the add-message result is handled. Other result types are ignored and leave the
        // loading indicator as it is.
        if (result != null && result instanceof JbfcAddFamilyInfoMsgRequest.Result) {
            setLoadingVisible(false);
            JbfcAddFamilyInfoMsgRequest.Result addMsgResult = (JbfcAddFamilyInfoMsgRequest.Result) result;
            if (addMsgResult.ret_code == 0) {
                // On success the server prompt is toasted unless EcardListHelper reports that task
                // scores are hidden. The family-circle list is then told to refresh and the screen
                // closes in both cases.
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    MainAppLike.showToastCenter(addMsgResult.getPrompt());
                }
                //刷新家庭圈首页
                FcFamilyListHelper.getInstance().notifyFamilyCircleList();
                finish();
            } else {
                // On failure the server message is shown and the screen stays open, so the user
                // can retry from the menu.
                MainAppLike.showToastCenter(addMsgResult.ret_msg);

            }
        }
    }

    @Override
    public void onMenuClick(int menppuId) {
        if (menppuId == 0) {
            shareToFamilyCircle();
        }
        super.onMenuClick(menppuId);
    }


}
