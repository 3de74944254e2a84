/*
 * Lets the user choose a new relation for a family member from a list. onCreate reads the current
 * relation and the family id from the intent and sets the layout only when both are present.
 * initManager builds the adapter around the current relation. Picking a different item sends a
 * modify-family request, and onDataResonse updates FamilyListHelper and closes the screen on
 * success.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.RelationAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

import org.json.JSONObject;

public class EditMemberRelationActivity extends YiBaoBaseActivity {

    private ListView       mListView;
    private RelationAdapter  mRelationAdapter;
    private String         mRelation;

    private String         mFamilyID;

    @Override
    public void initManager() {

        // This uses mListView, so initUI must already have found the list view.
        mRelationAdapter = new RelationAdapter(this, mRelation);
        mListView.setAdapter(mRelationAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String relation = mRelationAdapter.getItem(position);
                // Picking the relation the member already has closes the screen without sending a
                // request.
                if (relation.equals(mRelation)) {
                    finish();
                } else {
                    JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                    JbuModifyFamilyEntity bean = new JbuModifyFamilyEntity();
                    bean.setFamily_id(mFamilyID);
                    // The request carries a relation type that FamilyListHelper looks up from the
                    // item's display name, not the name itself.
                    bean.setRelation_type(FamilyListHelper.getLocalFamilyRelationTypeByName(relation));
                    JSONObject jsonObject = new PostDataCreator<JbuModifyFamilyEntity>().getPostData(request.getKey(), bean);
                    addRequest(request, jsonObject);
                    setLoadingVisible(true);
                }
            }
        });

    }

    @Override
    public void initState() {
        setTitle("选择关系");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.relation_list);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRelation = getIntent().getStringExtra("RELATION");
        mFamilyID = getIntent().getStringExtra("FAMILY_ID");

        // Null and empty strings both count as missing. For example, an absent FAMILY_ID finishes
        // the activity before setContentView is ever called.
        if (TextUtils.isEmpty(mFamilyID) || mRelation == null || mRelation.equals(""))
            finish();
        else
            setContentView(R.layout.activity_edit_member_relation);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {

        // Results of other request types are ignored and leave the loading indicator showing.
        if (data == null || !(data instanceof JbuModifyFamilyRequest.Result))
            return;

        // The indicator is hidden only here, once a modify-family result arrives, whether it
        // succeeded or failed.
        setLoadingVisible(false);
        JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) data;
        if (result.ret_code == 0) {
            MainAppLike.makeToast("修改成功");
            FamilyListHelper.getInstance().addFamily(result.mFamily);
            finish();
        } else {
            MainAppLike.makeToast("修改失败");
        }
    }
}
