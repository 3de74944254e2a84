package com.norvidor.doctor.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.dialog.DeleteFamilyConfirmDialog;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcDeleteFamilyRequest;
import norvidor.protocal.familycircle.request.JbfcModifyFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcModifyFamilyEntity;

/**
 * Settings of one family-circle member, opened from the member's detail page with the member as
 * "family_info": whether the member's dynamics show in my family circle (see_opp_family_msg), and
 * removing the member from the family circle after a confirmation.
 */
public class FcFamilySettingActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY_INFO = "family_info";

    private Button mBtnDelete;
    private ImageView mIvDynamicToggle;
    private FamilyExtra mFamilyInfo;
    /** The value sent with the pending toggle request. */
    private byte mPendingSeeMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyInfo = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        if (mFamilyInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_fcfamily_setting);
    }

    @Override
    public void initUI() {
        mBtnDelete = (Button) findViewById(R.id.btn_delete_family);
        mIvDynamicToggle = (ImageView) findViewById(R.id.iv_dynamic_toggle);
        mBtnDelete.setOnClickListener(this);
        mIvDynamicToggle.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("设置");
        setTitleBarVisible(true);
        showToggle();
    }

    private boolean isSeeMsg() {
        return mFamilyInfo.see_opp_family_msg == null || mFamilyInfo.see_opp_family_msg.byteValue() == 1;
    }

    private void showToggle() {
        mIvDynamicToggle.setSelected(isSeeMsg());
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnDelete) {
            DeleteFamilyConfirmDialog dialog = new DeleteFamilyConfirmDialog(this);
            dialog.setOnConfirmListener(new DeleteFamilyConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteFamily();
                }
            });
            dialog.show();
            dialog.showTipCenter("确定将" + mFamilyInfo.getShowName() + "移出家庭圈吗？");
        } else if (v == mIvDynamicToggle) {
            mPendingSeeMsg = (byte) (isSeeMsg() ? 0 : 1);
            ModifySeeMsgEntity entity = new ModifySeeMsgEntity();
            entity.setFamily_id(mFamilyInfo.family_id);
            entity.see_opp_family_msg = mPendingSeeMsg;
            JbfcModifyFamilyRequest request = new JbfcModifyFamilyRequest();
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    private void deleteFamily() {
        DeleteFamilyEntity entity = new DeleteFamilyEntity();
        entity.family_id = mFamilyInfo.family_id;
        JbfcDeleteFamilyRequest request = new JbfcDeleteFamilyRequest();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcDeleteFamilyRequest.Result) {
            setLoadingVisible(false);
            if (((JbfcDeleteFamilyRequest.Result) result).ret_code == 0) {
                FcFamilyListHelper.getInstance().deleteFamily(mFamilyInfo);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        } else if (result instanceof JbfcModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            if (((JbfcModifyFamilyRequest.Result) result).ret_code == 0) {
                mFamilyInfo.see_opp_family_msg = mPendingSeeMsg;
                FcFamilyListHelper.getInstance().notifyUpdateFamilyInfo(mFamilyInfo);
                showToggle();
            } else {
                MainAppLike.makeToast("设置失败");
            }
        }
    }

    /** The body of JbfcDeleteFamily: the family-circle relation to remove. */
    public static class DeleteFamilyEntity extends RequestEntity {
        public String family_id;
    }

    /** JbfcModifyFamily with the "see this member's dynamics" flag (1 shows them, 0 hides them). */
    public static class ModifySeeMsgEntity extends JbfcModifyFamilyEntity {
        public Byte see_opp_family_msg;
    }
}
