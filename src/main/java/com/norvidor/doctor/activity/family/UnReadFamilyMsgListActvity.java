package com.norvidor.doctor.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.adapter.UnReadFamilyMsgListAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.family.FamilyUnreadComment;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcGetUnReadCommentListRequest;

/**
 * The family circle's unread comments; a row opens the message it comments on.
 */
public class UnReadFamilyMsgListActvity extends YiBaoBaseActivity {

    private ListView mListView;
    private View mLayoutEmpty;
    private UnReadFamilyMsgListAdapter mAdapter;

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.list_unread_familymsglist);
        mLayoutEmpty = findViewById(R.id.layout_empty);
    }

    @Override
    public void initManager() {
        mAdapter = new UnReadFamilyMsgListAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            FamilyUnreadComment comment = mAdapter.getItem(position);
            if (comment.getFamily_msg_id() != null) {
                Intent intent = new Intent(this, FamilyMsgDetailActivity.class);
                intent.putExtra(FamilyMsgDetailActivity.EXTRA_FAMILY_MSG_ID, comment.getFamily_msg_id().intValue());
                startActivity(intent);
            }
        });
        queryUnreadComments();
    }

    @Override
    public void initState() {
        setTitle("未读消息");
        setTitleBarVisible(true);
    }

    private void queryUnreadComments() {
        JbfcGetUnReadCommentListRequest request = new JbfcGetUnReadCommentListRequest();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), new RequestEntity()));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_familylist);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcGetUnReadCommentListRequest.Result) {
            setLoadingVisible(false);
            JbfcGetUnReadCommentListRequest.Result data = (JbfcGetUnReadCommentListRequest.Result) result;
            List<FamilyUnreadComment> list = data.ret_code == 0 ? data.getFamilyUnreadComments() : null;
            mAdapter.update(list);
            mLayoutEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
