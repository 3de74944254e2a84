/*
 * Lists family roles in a four-column grid and acts on the chosen role according to the "from_tpe"
 * mode read in onCreate. In FROM_SELECTED_LIST mode it shows only the roles after the first five
 * and opens phone input. In FROM_FAMILY_UPGRADE_NO_BIND mode it returns the role to the caller. In
 * FROM_FAMILY_UPGRADE_BIND mode it asks for confirmation and then sends a JbfcPromoteFamilyRequest
 * built from the FamilyExtra. Roles come from the FamilyRoleListHelper cache or from the network,
 * and both request types answer through onDataResonse.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.adapter.AddFamilySelectedMoreAdapter;
import com.norvidor.doctor.activity.family.dialog.FamilyUpgradeConfirRelationDialog;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.data.FamilyRoleListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.DividerGridItemDecoration;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcFamilyRoleRequest;
import norvidor.protocal.familycircle.request.JbfcPromoteFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcPromoteFamilyEntity;

import model.User;
import model.family.FamilyRole;
import model.family.FamilyRoleRelation;

public class AddFamilySelectedMoreListActivity extends YiBaoBaseActivity {
    /**
     * These keys match the literals used in getExtra, getLaunchIntenr, onCreate and
     * handlerItemSelected, so they must change together.
     */
    public static final String EXTRA_FAMILY_ROLE = "family_call";
    public static final String EXTRA_FAMILY_UPGRAD = "family_upgrade_info";
    public static final String EXTRA_FROM_TYPE = "from_tpe";
    /**
     * These are the mode values stored under "from_tpe". Any other value makes a role tap do
     * nothing.
     */
    public static final int FROM_FAMILY_UPGRADE_BIND = 1;
    public static final int FROM_FAMILY_UPGRADE_NO_BIND = 2;
    public static final int FROM_SELECTED_LIST = 0;
    private AddFamilySelectedMoreAdapter mAdapter;
    /**
     * This is set only from the launch intent. It is null when getLaunchIntenr got no extra, as in
     * FROM_SELECTED_LIST mode, but the upgrade paths read its fields.
     */
    private FamilyExtra mFamilyExtra;
    private FamilyUpgradeConfirRelationDialog mFamilyUpgradeDialog;
    private int mFromType = 0;
    private RecyclerView mRecycleView;

    /**
     * The promote request pairs the family id with two ids: the chosen role's own id as
     * opp_family_role_id, and the id of the matching relation as family_role_id.
     */
    private void familyUpgrade(FamilyRole role) {
        JbfcPromoteFamilyRequest request = new JbfcPromoteFamilyRequest();
        JbfcPromoteFamilyEntity entity = new JbfcPromoteFamilyEntity();
        entity.setFamily_id(this.mFamilyExtra.family_id);
        entity.setOpp_family_role_id(role.getFamily_role_id());
        entity.setFamily_role_id(getFamilyRoleId(role.getRole_relation_list()));
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    public static FamilyRole getExtra(Intent intent) {
        return (FamilyRole) intent.getSerializableExtra("family_call");
    }

    /**
     * The relations list must hold at least one entry, because index 0 is always read. With two or
     * more entries, the first is used only when its sex equals the logged-in user's sex; any null
     * or mismatch selects the second. For example, a user with sex "1" and a first relation with
     * sex "1" gets the first relation's opp id; a first relation with sex "2" gets the second's.
     */
    private int getFamilyRoleId(List<FamilyRoleRelation> relations) {
        if (relations.size() >= 2) {
            User user = UserStateHelper.getInstance().getUser();
            FamilyRoleRelation relation0 = relations.get(0);
            if (user == null || user.getUser_sex() == null || relation0.getSex() == null || !relation0.getSex().equals(user.getUser_sex())) {
                return relations.get(1).getOpp_family_role_id();
            }
            return relation0.getOpp_family_role_id();
        }
        return relations.get(0).getOpp_family_role_id();
    }

    public static Intent getLaunchIntenr(Context context, int type, FamilyExtra extra) {
        Intent intent = new Intent(context, AddFamilySelectedMoreListActivity.class);
        intent.putExtra("from_tpe", type);
        // The upgrade info is added only when given, so FROM_SELECTED_LIST launches carry no
        // "family_upgrade_info".
        if (extra != null) {
            intent.putExtra("family_upgrade_info", extra);
        }
        return intent;
    }

    private void handlerItemSelected(FamilyRole role) {
        if (this.mFromType == FROM_SELECTED_LIST) {
            startActivity(AddFamilyInputPhoneActivity.getLaunchIntent(this, role));
        } else if (this.mFromType == FROM_FAMILY_UPGRADE_NO_BIND) {
            // The launching intent is reused as result data, so the caller's own extras go back
            // along with "family_call".
            Intent _data = getIntent();
            // The caller reads the picked role from "family_call" in the result data.
            _data.putExtra("family_call", role);
            setResult(RESULT_OK, _data);
            finish();
        } else if (this.mFromType == FROM_FAMILY_UPGRADE_BIND) {
            showConfirmDialog(role);
        }
    }

    private void initData() {
        if (FamilyRoleListHelper.getInstance().hasFamilyRole()) {
            showResult(FamilyRoleListHelper.getInstance().getFamilyRoles());
        } else {
            loadFamilyRoleList();
        }
    }

    private void loadFamilyRoleList() {
        JbfcFamilyRoleRequest request = new JbfcFamilyRoleRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void showConfirmDialog(FamilyRole role) {
        // The dialog is created once, but its listener is replaced on every call. This way
        // confirming always promotes the role most recently tapped, which is captured in
        // familyRole.
        if (this.mFamilyUpgradeDialog == null) {
            this.mFamilyUpgradeDialog = new FamilyUpgradeConfirRelationDialog(this);
        }
        final FamilyRole familyRole = role;
        this.mFamilyUpgradeDialog.setOnConfirmListener(new FamilyUpgradeConfirRelationDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                AddFamilySelectedMoreListActivity.upgradeFamilyRole(AddFamilySelectedMoreListActivity.this, familyRole);
            }
        });
        this.mFamilyUpgradeDialog.show();
        String userName = "";
        // TextUtils.isEmpty covers both null and "", so the tip gets an empty name in either case.
        if (!TextUtils.isEmpty(this.mFamilyExtra.member_name)) {
            userName = this.mFamilyExtra.member_name;
        }
        this.mFamilyUpgradeDialog.showTips(userName, role.getFamily_role_name());
    }

    private void showResult(List<FamilyRole> familyRoles) {
        List<FamilyRole> datas = new ArrayList<model.family.FamilyRole>();
        // For example, 8 roles in FROM_SELECTED_LIST mode show roles 5 to 7, the three the
        // previous grid left out. Five or fewer roles, or any upgrade mode, show the whole list.
        // familyRoles must not be null, since size() is called on it.
        if (familyRoles.size() <= 5 || this.mFromType != FROM_SELECTED_LIST) {
            datas.addAll(familyRoles);
        } else {
            datas.addAll(familyRoles.subList(5, familyRoles.size()));
        }
        this.mAdapter.update(datas);
    }

    @Override
    public void initManager() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        this.mAdapter = new AddFamilySelectedMoreAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        this.mRecycleView.setHasFixedSize(true);
        this.mRecycleView.setLayoutManager(manager);
        DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(this);
        builder.setDrawableRes(R.drawable.bg_gray_seperator);
        this.mRecycleView.addItemDecoration(builder.build());
        this.mRecycleView.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemClickListener(new AddFamilySelectedMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FamilyRole role) {
                // Taps go through the static dispatchItemSelected to reach the private
                // handlerItemSelected.
                AddFamilySelectedMoreListActivity.dispatchItemSelected(AddFamilySelectedMoreListActivity.this, role);
            }
        });
    }

    @Override
    public void initState() {
        initData();
    }

    @Override
    public void initUI() {
        this.mRecycleView = (RecyclerView) findViewById(R.id.recycle_view_family_call);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "from_tpe" falls back to FROM_SELECTED_LIST.
        this.mFromType = getIntent().getIntExtra("from_tpe", FROM_SELECTED_LIST);
        this.mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra("family_upgrade_info");
        setContentView(R.layout.activity_add_family_selected_more_list);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // The loading indicator is hidden for either response type whatever ret_code is. Only
        // ret_code 0 updates the cache and the grid, or opens MyFamiliesActivity with a toast
        // after a promotion; this screen itself stays open.
        if (result != null) {
            if (result instanceof JbfcFamilyRoleRequest.Result) {
                setLoadingVisible(false);
                JbfcFamilyRoleRequest.Result resultData = (JbfcFamilyRoleRequest.Result) result;
                if (resultData.ret_code == 0) {
                    FamilyRoleListHelper.getInstance().setFamilyRoles(resultData.mFamilyRoleList);
                    showResult(resultData.mFamilyRoleList);
                }
            } else if (result instanceof JbfcPromoteFamilyRequest.Result) {
                setLoadingVisible(false);
                JbfcPromoteFamilyRequest.Result promoteResult = (JbfcPromoteFamilyRequest.Result) result;
                if (promoteResult.ret_code == 0) {
                    startActivity(new Intent(this, MyFamiliesActivity.class));
                    MainAppLike.makeToast("升级家人关系成功");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These static wrappers let the anonymous listeners call the private familyUpgrade and
     * handlerItemSelected.
     */
    public static void upgradeFamilyRole(AddFamilySelectedMoreListActivity activity, FamilyRole role) {
        activity.familyUpgrade(role);
    }

    public static void dispatchItemSelected(AddFamilySelectedMoreListActivity activity, FamilyRole role) {
        activity.handlerItemSelected(role);
    }
}
