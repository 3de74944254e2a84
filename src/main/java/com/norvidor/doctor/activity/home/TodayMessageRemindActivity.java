/*
 * Shows today's reminder messages from the server and lets the user delete one by long press or
 * clear all from a title menu. Each action sends a request through addRequest and turns on the
 * loading indicator. onDataResonse then tells replies apart by result type, hides the indicator
 * and updates the adapter, which starts with mTodayMessageList as its list. A delete carries the
 * message id on the request tag so the matching row can be removed when the reply arrives, and a
 * successful clear-all closes the screen.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.home.adapter.TodayMessageAdapter;
import com.norvidor.doctor.view.RecyclerViewDivider;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.user.request.JbuClearTodayMsgRequest;
import norvidor.protocal.user.request.JbuDeleteMsgRequest;
import norvidor.protocal.user.request.JbuGetTodayMsgListRequest;
import norvidor.protocal.user.request.entity.JbuDeleteMsgEntity;

import model.MsgBox;

/**
 * @description: 消息提醒
 */
public class TodayMessageRemindActivity extends YiBaoBaseActivity {

    private RecyclerView mRvMessage;
    /**
     * Created empty so the adapter built in initManager has a non-null list before the first fetch
     * returns.
     */
    private List<MsgBox> mTodayMessageList = new ArrayList<>();
    private TodayMessageAdapter mTodayMessageAdapter;

    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, TodayMessageRemindActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_message_remind);
    }

    @Override
    public void initState() {
        setTitle("消息提醒");
        setTitleBarVisible(true);
        // Menu id 0 is the clear-all entry handled in onMenuClick.
        setTitleMenu(0, "清空");
        setTitleBarMenuVisible(true);
        getTodayMsgList();
    }

    @Override
    public void initUI() {
        mRvMessage = findViewById(R.id.rv_message);
    }

    @Override
    public void initManager() {
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setColor(getResources().getColor(R.color.gray_F0F0F0))
                .setStyle(1)
                .setSize(0, ResolutionUtils.getScaleHeight() * 20)
                .build());
        mTodayMessageAdapter = new TodayMessageAdapter(mTodayMessageList);
        // A long press looks up the message at that position and asks for confirmation before
        // anything is deleted.
        mTodayMessageAdapter.setOnLongClickListener(new TodayMessageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                deleteMessage(mTodayMessageAdapter.getItem(position));
            }
        });
        mRvMessage.setAdapter(mTodayMessageAdapter);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // A null response, or a result of any type not checked below, is ignored and leaves the
        // loading indicator as it was.
        if (response != null) {
            if (response instanceof JbuClearTodayMsgRequest.Result) {
                // For each of these result types the indicator is hidden whatever ret_code is;
                // data changes only when ret_code is 0.
                setLoadingVisible(false);
                JbuClearTodayMsgRequest.Result mResult = (JbuClearTodayMsgRequest.Result) response;
                if (mResult.ret_code == 0) {
                    mTodayMessageAdapter.clearData();
                    // After a successful clear the screen closes instead of showing an empty list.
                    finish();
                }
            } else if (response instanceof JbuGetTodayMsgListRequest.Result) {
                setLoadingVisible(false);
                JbuGetTodayMsgListRequest.Result mResult = (JbuGetTodayMsgListRequest.Result) response;
                if (mResult.ret_code == 0) {
                    mTodayMessageAdapter.updateData(mResult.getMsgBoxList());
                }
            } else if (response instanceof JbuDeleteMsgRequest.Result) {
                setLoadingVisible(false);
                JbuDeleteMsgRequest.Result mResult = (JbuDeleteMsgRequest.Result) response;
                if (mResult.ret_code == 0) {
                    // Reads back the id stored with setTag(0, msgId) in deleteMsg and unboxes it,
                    // so the reply removes the row its own request was sent for.
                    int msgId = (int) mResult.getTag(0);
                    mTodayMessageAdapter.deleteMessage(msgId);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMenuClick(int menuID) {
        super.onMenuClick(menuID);
        if (menuID == 0) {
            // The dialog is shown first, then its text, buttons and listener are set on that same
            // instance.
            CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(this);
            dialog.show();

            // The prompt joins two strings; the second part is gray and scaled from size 24. For
            // example, with a 5-character prefix both spans cover index 5 to the end, and
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at index 5 would also take the style.
            String pre = getString(R.string.clear_all_msg_pre);
            SpannableStringBuilder builder = new SpannableStringBuilder(pre);
            builder.append(getString(R.string.clear_all_msg));
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray_6)), pre.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan((int)(ResolutionUtils.getScaleHeight() * 24)),
                    pre.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            dialog.showTipsLeftSpan(builder).setLeftText("取消")
                    .setRightText("清空所有数据")
                    .setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            clearTodayMsg();
                        }
                    });
        }
    }

    private void clearTodayMsg() {
        // No parameters are set on the entity; the request key is what separates this call from
        // the list fetch.
        JbuClearTodayMsgRequest jbuClearTodayMsgRequest = new JbuClearTodayMsgRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(jbuClearTodayMsgRequest, new PostDataCreator().getPostData(jbuClearTodayMsgRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    private void deleteMsg(int msgId) {
        JbuDeleteMsgRequest jbuDeleteMsgRequest = new JbuDeleteMsgRequest();
        JbuDeleteMsgEntity entity = new JbuDeleteMsgEntity();
        entity.setMsg_id(msgId);
        // Keeps the id on the request itself so onDataResonse can tell which row to remove.
        jbuDeleteMsgRequest.setTag(0, msgId);
        addRequest(jbuDeleteMsgRequest, new PostDataCreator().getPostData(jbuDeleteMsgRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    private void getTodayMsgList() {
        JbuGetTodayMsgListRequest getTodayMsgListRequest = new JbuGetTodayMsgListRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(getTodayMsgListRequest, new PostDataCreator().getPostData(getTodayMsgListRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Asks for confirmation and sends the delete request only when the right button is pressed;
     * cancelling sends nothing.
     */
    public void deleteMessage(MsgBox msgBox) {
        CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(this);
        dialog.show();
        dialog.showTipsCenter("确定删除此条消息?")
                .setRightText("确定")
                .setLeftText("取消")
                .setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        // A null msgBox does nothing, so no request or loading indicator is
                        // started for it.
                        if (msgBox != null) {
                            int msgId = msgBox.getMsg_id();
                            deleteMsg(msgId);
                        }
                    }
                });

    }


}
