/*
 * Shows a detail screen for one member held in FamilyListHelper, with a call button, a reminder
 * shortcut, a health list and a delete button. onCreate reads the FamilyExtra from the Intent, and
 * initUI builds the views and the list adapter that initManager's first showFamilyInfo call fills.
 * An observer on FamilyListHelper re-reads the member by family_id when code 1 is posted, and
 * closes the screen if the member is gone. Delete sends a request by family_id. A successful reply
 * removes the member from FamilyListHelper and finishes; a failed one shows a toast.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.PhoneUtils;
import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.personal.adapter.HealthCloundAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.doctor.view.RecyclerViewDivider;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuDeleteFamilyRequest;
import norvidor.protocal.user.request.entity.JbuDeleteFamilyEntity;

import model.Family;

public class FamilyDetailInfoOldActivity extends YiBaoBaseActivity {
    /**
     * Intent key that getLaunchIntent writes and onCreate reads.
     */
    public static final String EXTRA_FAMILY_INFO = "family_info";
    private LinearLayout mLayoutTitlebarBackArea;
    private TextView mTvTitle;
    private ImageCircleView mIvUserAvatar;
    private TextView mTvFamilyCall;
    private TextView mTvAge;
    private LinearLayout mLayoutOldFamily;
    private TextView mTvPhoneCallOld;
    private TextView mTvSetReminderOld;
    private RecyclerView mRecyclerview;
    private Button mBtnDeleteFamily;
    private TextDrawableView mTvAddRemark;
    private FamilyExtra mFamilyExtra;
    /**
     * Created in initUI and handed the current FamilyExtra on every showFamilyInfo call, so it
     * must exist before initManager's first draw.
     */
    HealthCloundAdapter mHealthCloundAdapter;
    /**
     * Kept in a field so onDestroy can remove this same instance from FamilyListHelper.
     */
    private Observer mFamilyStateObserver;


    /**
     * Sends the delete request keyed by family_id and shows the loading indicator. onDataResonse
     * hides it and acts on the reply.
     */
    private void deleteOldFamily() {
        JbuDeleteFamilyRequest request = new JbuDeleteFamilyRequest();
        JbuDeleteFamilyEntity bodyEntity = new JbuDeleteFamilyEntity();
        bodyEntity.setFamily_id(mFamilyExtra.family_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), bodyEntity));
        setLoadingVisible(true);
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra extra) {
        Intent intent = new Intent(context, FamilyDetailInfoOldActivity.class);
        intent.putExtra(EXTRA_FAMILY_INFO, extra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set by the time the base class's
        // onCreate runs.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_family_detail_info);
    }

    @Override
    public void initManager() {
        mFamilyStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // state code posted by FamilyListHelper
                if (arg != null && arg instanceof Integer) {
                    int state = ((Integer) arg).intValue();
                    // On code 1, the member is looked up again by family_id. If it is no longer
                    // present, the screen closes; otherwise the converted copy replaces
                    // mFamilyExtra and the screen is redrawn.
                    if (state == 1) {
                        Family family = FamilyListHelper.getInstance().getFamilyFromID(mFamilyExtra.family_id);
                        if (family != null) {
                            mFamilyExtra = FamilyListHelper.getInstance().convertFamilyExtra(family);
                            showFamilyInfo();
                        }else {
                            finish();
                        }
                    }
                }
            }
        };
        FamilyListHelper.getInstance().addObserver(mFamilyStateObserver);
        showFamilyInfo();
    }

    /**
     * Redraws the header and passes the member to the health list adapter. With no birth_day, the
     * age view keeps its previous text.
     */
    private void showFamilyInfo() {
        ImageLoader.loadImageGlide(mIvUserAvatar,mFamilyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
        
        if (mFamilyExtra.birth_day != null) {
            mTvAge.setText(Utils.getAge(mFamilyExtra.birth_day) + "岁");
        }

        // old family
        mLayoutOldFamily.setVisibility(View.VISIBLE);
        // An empty or null mobile number hides the call button. Nothing in this method shows it
        // again on later redraws.
        if (TextUtils.isEmpty(mFamilyExtra.mobile_no)) {
            mTvPhoneCallOld.setVisibility(View.GONE);
        }
        // Role name followed by member_name, formatted by FamilyConstant.getSubNameParentheses.
        mTvFamilyCall.setText(mFamilyExtra.opp_family_role_name+ FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));

        mHealthCloundAdapter.setFamilyExtra(mFamilyExtra);
    }


    @Override
    public void initState() {
        mTvTitle.setText("详细资料");
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = findViewById(R.id.layout_titlebar_back_area);
        // The title id comes from the protocal library's R class, not from the app's own R.
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvFamilyCall = findViewById(R.id.tv_family_call);
        mTvAge = findViewById(R.id.tv_age);
        mLayoutOldFamily = findViewById(R.id.layout_old_family);
        mTvPhoneCallOld = findViewById(R.id.tv_phone_call_old);
        mTvSetReminderOld = findViewById(R.id.tv_set_reminder_old);
        mRecyclerview = findViewById(R.id.recyclerview);
        mBtnDeleteFamily = findViewById(R.id.btn_delete_family);
        mTvAddRemark = findViewById(R.id.tv_add_remark);


        // Every clickable view routes to this activity's onClick, which tells them apart by
        // comparing view identity.
        mLayoutTitlebarBackArea.setOnClickListener(this);
        mTvPhoneCallOld.setOnClickListener(this);
        mTvSetReminderOld.setOnClickListener(this);
        mBtnDeleteFamily.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);


        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setNestedScrollingEnabled(true);
        RecyclerViewDivider.Builder build=new RecyclerViewDivider.Builder(this);
        // Transparent divider whose height scales with the screen:
        // ResolutionUtils.getScaleHeight() times 8, so a scale of 1.5 gives a 12-pixel gap between
        // items.
        build.setColor(ContextCompat.getColor(this, R.color.trans)).setSize(ResolutionUtils.getScaleHeight() * 8.0F)
                .setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.addItemDecoration(build.build());

        // The adapter is attached here, before initManager's first showFamilyInfo call needs it.
        mHealthCloundAdapter = new HealthCloundAdapter();
        mRecyclerview.setAdapter(mHealthCloundAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutTitlebarBackArea) {
            onBackPressed();
        }else if (v == mTvPhoneCallOld) {
            // Dials mobile_no through PhoneUtils; the button is hidden when that number is empty.
            PhoneUtils.callDial(this, mFamilyExtra.mobile_no);
        }else if (v == mTvSetReminderOld) {
            Intent intent = new Intent(this, MineRemindersActivity.class);
            // Passes the member under the key "family" to the reminders screen.
            intent.putExtra("family", mFamilyExtra);
            startActivity(intent);
        }else if (v == mBtnDeleteFamily) {
            deleteOldFamily();
        }else if (v == mIvUserAvatar) {
            startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(FamilyDetailInfoOldActivity.this, mFamilyExtra));
        }
    }

    @Override
    public void onDestroy() {
        if (mFamilyStateObserver != null) {
            // Unregisters from the shared FamilyListHelper singleton so it stops calling update on
            // this activity after it is destroyed.
            FamilyListHelper.getInstance().deleteObserver(mFamilyStateObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        // Only delete results are handled. ret_code 0 removes the member locally before closing;
        // any other code keeps the screen open and shows the "删除家人失败" toast.
        if (baseHttpResult != null && baseHttpResult instanceof JbuDeleteFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuDeleteFamilyRequest.Result result = (JbuDeleteFamilyRequest.Result) baseHttpResult;
            if (result.ret_code == 0) {
                FamilyListHelper.getInstance().removeFamily(mFamilyExtra.family_id);
                finish();
            }else {
                MainAppLike.makeToast("删除家人失败");
            }
        }
    }

}
