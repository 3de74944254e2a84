/*
 * Shows a screen of six share targets for inviting others to download the app. Each click first
 * logs a click event. It then picks the share platform name that matches the clicked view: the
 * share SDK's constant for WeChat, WeChat Moments, Sina Weibo, QQ or QZone, or the literal
 * "message" for the sixth view. It hands that name to ShareManager.invitedDownload. The activity
 * sends no requests, and its data callback does nothing.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class InviteDownloadActivity extends YiBaoBaseActivity {
    private View mViewWeixChat;
    private View mViewWeixfriends;
    private View mViewSina;
    private View mViewQQFriends;
    private View mViewQzone;
    private View mViewMessage;

    @Override
    public void initState() {
        setTitle("邀请下载");
        setTitleBarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_download);
    }

    @Override
    public void initUI() {
        mViewWeixChat = findViewById(R.id.home_group_one);
        mViewWeixfriends = findViewById(R.id.home_group_two);
        mViewSina = findViewById(R.id.home_group_three);
        mViewQQFriends = findViewById(R.id.home_group_five);
        mViewQzone = findViewById(R.id.home_group_six);
        // The ids skip home_group_four, so the six fields map to ids one, two, three, five, six
        // and seven.
        mViewMessage = findViewById(R.id.home_group_seven);

        mViewWeixChat.setOnClickListener(this);
        mViewWeixfriends.setOnClickListener(this);
        mViewSina.setOnClickListener(this);
        mViewQQFriends.setOnClickListener(this);
        mViewQzone.setOnClickListener(this);
        mViewMessage.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult data) {

    }

    @Override
    public void onClick(View view) {
        // Logged for every click before the platform is resolved, so any view routed here is
        // counted.
        MbClickUtils.onClickEvent(this,"邀请下载_分享");
        // Stays empty if the clicked view matches none of the six fields, and the empty name is
        // still passed to invitedDownload.
        String plateform = "";
        // The checks are separate ifs, so the last matching one wins. With six distinct views, at
        // most one matches.
        if (view == mViewWeixChat) {
            plateform = Wechat.NAME;
        }

        if (view == mViewWeixfriends) {
            plateform = WechatMoments.NAME;
        }

        if (view == mViewSina) {
            plateform = SinaWeibo.NAME;
        }

        if (view == mViewQQFriends) {
            plateform = QQ.NAME;
        }

        if (view == mViewQzone) {
            plateform = QZone.NAME;
        }
        if (view == mViewMessage) {
            plateform = "message";
        }
        ShareManager.invitedDownload(this, plateform);


    }
}
