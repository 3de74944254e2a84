/*
 * Shown when no account exists for the entered phone: it shows a tip built from the family title
 * in the launch intent and offers QQ, WeChat and SMS buttons that each pass a platform name to
 * ShareManager.invitedDownload.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

/**
 * 添加家人 - 暂无自助理赔账号
 */
public class AddFamilyNoAccountActivity extends YiBaoBaseActivity {

    /**
     * Written by getLaunchIntent and read in initState.
     */
    public static final String EXTRA_FAMILY_CALL = "family_call";

    private TextView mTvNoAccountTips; // 提示

    public static Intent getLaunchIntent(Context context, String familyCall) {
        Intent intent = new Intent(context, AddFamilyNoAccountActivity.class);
        intent.putExtra(EXTRA_FAMILY_CALL, familyCall);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_no_account);
    }

    @Override public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        String familyCall = getIntent().getStringExtra(EXTRA_FAMILY_CALL);
        // Needs initUI to have bound mTvNoAccountTips before this runs.
        mTvNoAccountTips.setText(familyCall + "的自助理赔账号不存在");
    }

    @Override public void initUI() {
        mTvNoAccountTips = (TextView) findViewById(R.id.tv_no_account_tips);
        findViewById(R.id.layout_share_qq).setOnClickListener(this);
        findViewById(R.id.layout_share_wechat).setOnClickListener(this);
        findViewById(R.id.layout_share_message).setOnClickListener(this);
    }

    @Override public void initManager() {
    }

    /**
     * This screen sends no requests, so there is nothing to handle.
     */
    @Override public void onDataResonse(BaseHttpResult result) {

    }

    @Override public void onClick(View v) {
        // Dispatch is by view id; the three share layouts are registered in initUI.
        int id = v.getId();
        if (id == R.id.layout_share_qq) {// 分享到QQ
            share(QQ.NAME);
        } else if (id == R.id.layout_share_wechat) {
            share(Wechat.NAME);
        } else if (id == R.id.layout_share_message) {
            share("message");
        }
    }

    /**
     * 分享到 QQ[QQ.NAME]、微信好友[Wechat.NAME]、短信["message"]
     */
    private void share(String platform) {
        // The platform is a ShareSDK platform name or the literal "message".
        ShareManager.invitedDownload(this, platform);
    }
}
