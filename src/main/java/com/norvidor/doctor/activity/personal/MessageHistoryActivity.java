/*
 * Shows one message type's messages as a paged list, where a long press on a row offers to delete
 * it. onCreate reads the type id from the launching Intent and closes the screen if the id is
 * absent. initState then asks for page 1, and onMore on the PullDownView asks for the page after
 * the last one that loaded. Every reply comes back through onDataResonse, which tells list results
 * from delete results by their Result class, fills or trims the adapter, and sets whether More is
 * offered. mNowPageNo and mMsgTypeId are the state these steps share.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.page.adapter.MessageInfoListAdapter;
import com.norvidor.doctor.data.MessageTypeListHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuDeleteMsgRequest;
import norvidor.protocal.user.request.JbuGetMsgListRequest;
import norvidor.protocal.user.request.entity.JbuDeleteMsgEntity;
import norvidor.protocal.user.request.entity.JbuGetMsgListEntity;

import model.MsgBox;

/**
 * 普通用户信息页面
 */
public class MessageHistoryActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key that the caller must set; a missing extra reads as -1 and closes the
     * screen.
     */
    public static final String EXTRA_MSGTYPE_ID = "msg_type_id";
    private static final int PAGE_SIZE              = 20;

    private MessageInfoListAdapter mListApdater;
    private PullDownView           mPullDownView;
    /**
     * Number of the last page that loaded successfully. It moves only on a successful list reply,
     * so after a failed page the next More asks for that same page again.
     */
    private int                    mNowPageNo       = 0;
    private int                    mMsgTypeId       = -1;


    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the delete for one message id and shows the loading indicator, which the delete branch
     * of onDataResonse hides. setTag(0, msgId) carries the id with the request, so that branch can
     * read it back with getTag(0) and drop the same row from the adapter.
     */
    private void deleteMsg(int msgId) {
        JbuDeleteMsgRequest request = new JbuDeleteMsgRequest();
        JbuDeleteMsgEntity entity = new JbuDeleteMsgEntity();
        entity.setMsg_id(msgId);
        request.setTag(0, msgId);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void getMessageList(int pageNo) {
        JbuGetMsgListRequest request = new JbuGetMsgListRequest();
        // The page number rides on the request as its tag. onDataResonse reads it back to decide
        // whether to clear the list and to set mNowPageNo.
        request.setTag(pageNo);

        JbuGetMsgListEntity reqEntity = new JbuGetMsgListEntity();
        reqEntity.setPage_no(pageNo);
        reqEntity.setPage_size(PAGE_SIZE);
        reqEntity.setMsg_type_id(mMsgTypeId);
        reqEntity.setSort_order(1);

        addRequest(request, new PostDataCreator().getPostData(
                request.getKey(),
                reqEntity));
    }

    @Override
    public void initManager() {
        // Uses mPullDownView, so initUI must have run before this.
        mListApdater = new MessageInfoListAdapter(this);
        // 列表加载逻辑
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mListApdater);
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalScrollBarEnabled(false);
        // More stays off (second argument false) until the first page reply sets it.
        mPullDownView.notifyComplete(true, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                // Example: with pages 1 and 2 loaded, mNowPageNo is 2, so this asks for page 3.
                MessageHistoryActivity.this.getMessageList(mNowPageNo + 1);
            }
            @Override
            public void onRefresh() {
            }
        });

        mListApdater.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(MessageHistoryActivity.this);
                dialog.show();
                dialog.showTipsCenter("确定删除此条消息?").setRightText("确定").setLeftText("取消")
                        .setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        // The row is looked up by the position captured at the long press, but
                        // only once the user confirms; a null item sends nothing.
                        MsgBox msgBox = mListApdater.getItem(position);
                        if (msgBox != null) {
                            int msgId = msgBox.getMsg_id();
                            MessageHistoryActivity.this.deleteMsg(msgId);
                        }
                    }
                });
                // Returns true to report the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void initState() {
        setTitle("我的消息");
        setTitleBarVisible(true);

        // Only this first request shows the loading indicator; the list branch of onDataResonse
        // hides it whether or not the request succeeded.
        getMessageList(1);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.message_listview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mMsgTypeId = intent.getIntExtra(EXTRA_MSGTYPE_ID, -1);
        // -1 is both the field's default and the value for a missing extra, so a real type id must
        // differ from -1. finish and return skip setContentView.
        if (mMsgTypeId == -1) {
            finish();
            return;
        }

        setContentView(R.layout.activity_message_history);
    }

    @Override
    public void onDataResonse(BaseHttpResult obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof JbuGetMsgListRequest.Result) {
            setLoadingVisible(false);
            JbuGetMsgListRequest.Result result = (JbuGetMsgListRequest.Result)obj;
            int pageNo = ((Integer)result.getTag()).intValue();
            if (result.ret_code == 0) {
                // Each successful page marks this message type as read through the shared helper.
                MessageTypeListHelper.getInstance().updateReadState(mMsgTypeId);
                mNowPageNo = pageNo;
                // Only page 1 passes clear as true, so reloading page 1 replaces the rows instead
                // of adding to them.
                boolean clear = (pageNo == 1);
                mListApdater.updateData(result.mMsgBoxList, clear);// 更新列表数据
            }

            int nDataCount = mListApdater.getCount();
            // The list view is hidden while the adapter has no rows, including after a failed
            // first page.
            mPullDownView.setVisibility(nDataCount == 0 ? View.GONE : View.VISIBLE);
            // More stays enabled when the page just loaded came back full, or when the request
            // failed so the same page can be asked for again. A short page turns it off.
            boolean bEnable = (result.ret_code != 0)
                    || (result.mMsgBoxList != null && result.mMsgBoxList.size() == PAGE_SIZE);
            mPullDownView.notifyComplete(false, bEnable);
        } else if (obj instanceof JbuDeleteMsgRequest.Result) {
            setLoadingVisible(false);
            JbuDeleteMsgRequest.Result result = (JbuDeleteMsgRequest.Result) obj;
            if (result.ret_code == 0) {
                // The id comes from the tag set in deleteMsg, not from the reply body. A failed
                // delete leaves the row in place.
                int msgId = (Integer) result.getTag(0);
                mListApdater.deleteMsg(msgId);
            }
        }
    }

}
