/*
 * Shows the message types with a total unread badge and keeps them current from the cache, from
 * pull-to-refresh, at start and on each return to the screen. initUI must run before initManager
 * and initState, because both use the views it finds. Each request goes through addRequest, and
 * its answer comes back in onDataResonse. That method caches the list in the shared
 * MessageTypeListHelper and redraws it through showMessageTypeList. A failed or empty answer
 * leaves the shown list as it was.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.page.adapter.MessageTypeListAdpater;
import com.norvidor.doctor.data.MessageTypeListHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetMsgTypeListRequest;
import norvidor.protocal.user.request.entity.JbuGetMsgTypeListEntity;

import model.MsgTypeBox;

/**
 * 我的消息: the message types with their unread counts. A type opens its history in
 * MessageHistoryActivity; the list reloads when the user comes back.
 */
public class MyMessageListActivity extends YiBaoBaseActivity {

    private PullDownView          mPullDownView;
    private MessageTypeListAdpater mListAdapter;
    /**
     * Badge holder, shown only when the summed unread count is above zero; mTextUnread holds the
     * number.
     */
    private View                  mViewMessage;
    private TextView              mTextUnread;
    private TextView              mTextMessage;
    private TextView              mTextTitle;
    /**
     * Bar asking the user to turn on notifications, visible only while they are off; it is checked
     * on every resume.
     */
    private View                  mLayoutOpenNotify;
    private TextView              mTvOpenNotify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_list);
    }

    @Override
    public void initUI() {
        mTextTitle = (TextView) findViewById(R.id.messsage_titlebar);
        mViewMessage = findViewById(R.id.view_message);
        mTextMessage = (TextView) findViewById(R.id.btn_message_text);
        mTextUnread = (TextView) findViewById(R.id.text_unread_message);
        mLayoutOpenNotify = findViewById(R.id.layout_open_notify);
        mTvOpenNotify = (TextView) findViewById(R.id.tv_open_notify);
        mPullDownView = (PullDownView) findViewById(R.id.message_listview);
        mTvOpenNotify.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mListAdapter = new MessageTypeListAdpater(this);
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mListAdapter);
        // A transparent selector, so a tapped row shows no highlight.
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows of the pull-down list shift the positions.
                int index = position - ((ListView) parent).getHeaderViewsCount();
                // A tap on a header or footer row gives an index outside the adapter and is
                // ignored; with one header, position 0 gives -1.
                if (index < 0 || index >= mListAdapter.getCount()) {
                    return;
                }
                MsgTypeBox box = mListAdapter.getItem(index);
                // A type without an id cannot be opened, so the tap does nothing.
                if (box != null && box.getMsg_type_id() != null) {
                    Intent intent = new Intent(MyMessageListActivity.this, MessageHistoryActivity.class);
                    // The history page gets the type id as a plain int.
                    intent.putExtra(MessageHistoryActivity.EXTRA_MSGTYPE_ID, box.getMsg_type_id().intValue());
                    startActivity(intent);
                }
            }
        });
        mPullDownView.notifyComplete(true, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                getMessageTypeList();
            }

            @Override
            public void onMore() {
            }
        });
        // The cached types show at once; the server's answer replaces them.
        showMessageTypeList(MessageTypeListHelper.getInstance().getMessageTypeList());
    }

    @Override
    public void initState() {
        setTitle("我的消息");
        setTitleBarVisible(true);
        mTextTitle.setText("消息");
        mTvOpenNotify.setText("去开启");
        // The request goes out before the loading indicator shows, and onDataResonse hides it when
        // this request type answers.
        getMessageTypeList();
        setLoadingVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without notification permission, pushed messages do not show; the bar offers the setting.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mLayoutOpenNotify.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from a history page: its read state changed on the server.
        getMessageTypeList();
    }

    /**
     * Called from initState, pull-to-refresh and onRestart; each answer replaces the whole list.
     */
    private void getMessageTypeList() {
        JbuGetMsgTypeListRequest request = new JbuGetMsgTypeListRequest();
        // The post body is built from the request's key and an empty entity, because the list
        // needs no parameters.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), new JbuGetMsgTypeListEntity()));
    }

    /**
     * Replaces the adapter's rows, then recomputes the badge by summing each type's unread_count
     * and skipping nulls; a null list counts as zero.
     */
    private void showMessageTypeList(List<MsgTypeBox> list) {
        mListAdapter.update(list);
        mListAdapter.notifyDataSetChanged();
        int unread = 0;
        if (list != null) {
            for (MsgTypeBox box : list) {
                if (box.getUnread_count() != null) {
                    unread += box.getUnread_count().intValue();
                }
            }
        }
        mViewMessage.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        mTextMessage.setText("未读消息");
        // Counts of 3, null and 120 sum to 123, which shows as "99+"; a sum of 0 hides the badge
        // in the line above.
        mTextUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    @Override
    public void onClick(View v) {
        // Only the open-notification button is wired to this listener here.
        if (v == mTvOpenNotify) {
            // Opens this app's system notification settings; onResume checks the bar's visibility
            // again when the user comes back.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult obj) {
        // Other results that reach this method are ignored here.
        if (obj instanceof JbuGetMsgTypeListRequest.Result) {
            // The loading view and the pull-down spinner stop on any answer, failed or not, so
            // neither stays on.
            setLoadingVisible(false);
            mPullDownView.refreshComplete();
            JbuGetMsgTypeListRequest.Result result = (JbuGetMsgTypeListRequest.Result) obj;
            // Only a successful answer with a list is cached and shown; the cache feeds the first
            // draw on the next visit in initManager.
            if (result.ret_code == 0 && result.mMsgTypeList != null) {
                MessageTypeListHelper.getInstance().setMessageTypeList(result.mMsgTypeList);
                showMessageTypeList(result.mMsgTypeList);
            }
        }
    }
}
