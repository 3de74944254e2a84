/*
 * Shows a grid of family roles to choose from when adding a family member. It lists up to five
 * roles from the FamilyRoleListHelper cache, or fetches them with JbfcFamilyRoleRequest when the
 * cache is empty, and ends with a placeholder "更多" cell. Tapping the last cell opens
 * AddFamilySelectedMoreListActivity in FROM_SELECTED_LIST mode, and tapping any other cell opens
 * AddFamilyInputPhoneActivity for that role. The lifecycle must run initUI, then initManager, then
 * initState, because each step uses the views or the adapter set up by the step before.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norvidor.doctor.activity.GuideAddFamilyActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.adapter.AddFamilySelectedAdapter;
import com.norvidor.doctor.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FamilyRoleListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcFamilyRoleRequest;

import model.Family;
import model.family.FamilyRole;

public class AddFamilySelectedListActivity extends YiBaoBaseActivity {
    /**
     * These keys match the literals read in onNewIntent, so renaming only one side breaks how the
     * result is handed back.
     */
    public static final String EXTRA_ADD_FAMILY_RESULT = "add_family_result";
    public static final String EXTRA_RESULT = "add_result";
    /**
     * These are the values carried under "add_result". Only INTENT_ADD_FINISH makes onNewIntent
     * store the family and close this screen.
     */
    public static final int INTENT_ADD_CONTINUE = 1089;
    public static final int INTENT_ADD_FINISH = 1090;
    private AddFamilySelectedAdapter mAdapter;
    private AddFamilyAllowedLookDialog mDialog;
    private GridView mGridView;
    private View mViewNotJointInsured;

    /**
     * The request carries an empty RequestEntity. Its answer arrives in onDataResonse, which hides
     * the loading indicator shown here.
     */
    private void loadFamilyRoleList() {
        JbfcFamilyRoleRequest request = new JbfcFamilyRoleRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void showDialog() {
        // The dialog and its confirm listener are built once and then reused. The confirm text and
        // the left tip are set again after every show().
        if (mDialog == null) {
            mDialog = new AddFamilyAllowedLookDialog(this);
            mDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    AddFamilySelectedListActivity.this.startActivity(new Intent(AddFamilySelectedListActivity.this, GuideAddFamilyActivity.class));
                }


            });
        }
        mDialog.show();
        mDialog.setConfirmText("确认创建");
        mDialog.showTipsLeft(getString(R.string.add_local_family_tip));
    }

    private void showResult(List<FamilyRole> familyRoles) {
        // A null list leaves the grid as it was.
        if (familyRoles == null) {
            return;
        }
        List<FamilyRole> datas = new ArrayList<model.family.FamilyRole>();
        // For example, 8 roles give the first 5 plus "更多", which is 6 cells, and 3 roles give all
        // 3 plus "更多", which is 4 cells. The roles cut off here are the ones the "更多" screen lists
        // in FROM_SELECTED_LIST mode.
        if (familyRoles.size() > 5) {
            datas.addAll(familyRoles.subList(0, 5));
        } else {
            datas.addAll(familyRoles);
        }
        // The placeholder sets only a name. It must stay last, because the click handler treats
        // the last position as "更多".
        FamilyRole role = new FamilyRole();
        role.setFamily_role_name("更多");
        datas.add(role);
        mAdapter.update(datas);
    }

    @Override
    public void initManager() {
        mAdapter = new AddFamilySelectedAdapter(this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        setTitleMenu(0, "添加无手机家人");
        setTitleBarMenuVisible(true);
        // The not-joint-insured notice is visible only when the default card belongs to a bus
        // group.
        if (EcardListHelper.isBusGroup(EcardListHelper.getInstance().getDefaultCard())) {
            mViewNotJointInsured.setVisibility(View.VISIBLE);
        } else {
            mViewNotJointInsured.setVisibility(View.GONE);
        }
        if (FamilyRoleListHelper.getInstance().hasFamilyRole()) {
            showResult(FamilyRoleListHelper.getInstance().getFamilyRoles());
        } else {
            loadFamilyRoleList();
        }
    }

    @Override
    public void initUI() {
        mViewNotJointInsured = findViewById(R.id.layout_not_joint_insured);
        mGridView = (GridView) findViewById(R.id.grid_family);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell is the "更多" placeholder that showResult appends, so it opens the
                // full role list and passes no FamilyExtra.
                if (AddFamilySelectedListActivity.this.mAdapter.getCount() - 1 == position) {
                    AddFamilySelectedListActivity.this.startActivity(AddFamilySelectedMoreListActivity.getLaunchIntenr(AddFamilySelectedListActivity.this, AddFamilySelectedMoreListActivity.FROM_SELECTED_LIST, null));
                    return;
                }
                FamilyRole role = (FamilyRole) AddFamilySelectedListActivity.this.mAdapter.getItem(position);
                AddFamilySelectedListActivity.this.startActivity(AddFamilyInputPhoneActivity.getLaunchIntent(AddFamilySelectedListActivity.this, role));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_selected_list);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only role-list results are handled. The loading indicator is hidden whatever ret_code
        // is, but the cache and the grid change only on ret_code 0. Filling the cache lets the
        // "更多" screen skip its own request.
        if (result != null && (result instanceof JbfcFamilyRoleRequest.Result)) {
            setLoadingVisible(false);
            JbfcFamilyRoleRequest.Result resultData = (JbfcFamilyRoleRequest.Result) result;
            if (resultData.ret_code == 0) {
                FamilyRoleListHelper.getInstance().setFamilyRoles(resultData.mFamilyRoleList);
                showResult(resultData.mFamilyRoleList);
            }
        }
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        if (index == 0) {
            showDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "add_result" defaults to INTENT_ADD_FINISH, so an intent without it also
        // stores the family, possibly null, and closes the screen. INTENT_ADD_CONTINUE keeps the
        // screen open.
        int finish = intent.getIntExtra("add_result", INTENT_ADD_FINISH);
        Family family = (Family) intent.getSerializableExtra("add_family_result");
        if (finish == INTENT_ADD_FINISH) {
            FamilyListHelper.getInstance().addFamilyResult(family);
            finish();
        }
    }

    public static AddFamilySelectedAdapter getAdapter(AddFamilySelectedListActivity activity) {
        return activity.mAdapter;
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddFamilySelectedListActivity.class);
    }
}
