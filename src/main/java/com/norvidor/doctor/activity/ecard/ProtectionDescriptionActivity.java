/*
 * Shows the list of coverage duties for one card. onCreate reads a source id and card number from
 * the launch intent, getSecurityDuty posts them as a security-duty request, and onDataResonse
 * fills the list adapter from a successful reply. initUI must run before initManager, which
 * attaches the adapter to the list view that initUI finds. The adapter must exist by the time a
 * reply is handled. The button opens a web page whose address is a fixed prefix followed by the
 * source id.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.ProtectionDescriptionAdapter;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetSecurityDutyRequest;
import norvidor.protocal.ecard.request.entity.EbGetSecurityDutyEntity;

public class ProtectionDescriptionActivity extends YiBaoBaseActivity
{
    public static final String EXTRA_SRC_ID = "src_id";
    public static final String EXTRA_CARD_NO = "card_no";

    private ListView mLvProtectionDes;
    private Button mBtnProtectionDes;

    private ProtectionDescriptionAdapter mProtectionAdapter;

    private String mSrcId;
    private String mCardNo;

    /**
     * Builds the only intent shape onCreate accepts: both extras must be non-null, or the screen
     * closes itself.
     */
    public static Intent getLauncherIntent(Context context, String srcId, String cardNo)
    {
        Intent result = new Intent(context, ProtectionDescriptionActivity.class);
        result.putExtra(EXTRA_SRC_ID, srcId);
        result.putExtra(EXTRA_CARD_NO, cardNo);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mSrcId = getIntent().getStringExtra(EXTRA_SRC_ID);
        mCardNo = getIntent().getStringExtra(EXTRA_CARD_NO);
        // If either extra is missing the screen closes; getSecurityDuty later sends both values as
        // request fields.
        if (mSrcId == null || mCardNo == null)
        {
            finish();
        }

        setContentView(R.layout.activity_protection_description);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnProtectionDes)
        {
            // The explain page address is ActivityUtils.ENSURE_EXPLAIN with the source id
            // appended.
            ActivityUtils.goToWebpage(this, ActivityUtils.ENSURE_EXPLAIN + mSrcId);
        }
    }

    @Override
    public void initUI()
    {
        mBtnProtectionDes = findViewById(R.id.btn_protection_des);
        mBtnProtectionDes.setOnClickListener(this);

        mLvProtectionDes = findViewById(R.id.list_protection);
    }

    @Override
    public void initState()
    {
        setTitle("保障说明");
        setTitleBarVisible(true);

        getSecurityDuty();
    }

    @Override
    public void initManager()
    {
        mProtectionAdapter = new ProtectionDescriptionAdapter(this);
        mLvProtectionDes.setAdapter(mProtectionAdapter);
    }

    @Override
    public void onDataResonse(BaseHttpResult result)
    {
        // Only security-duty results are handled here. The loading indicator is hidden for any
        // such result, success or not, but the rows change only when ret_code is 0.
        if (result != null && result instanceof EbGetSecurityDutyRequest.Result)
        {
            setLoadingVisible(false);
            EbGetSecurityDutyRequest.Result security = (EbGetSecurityDutyRequest.Result) result;
            if (security.ret_code == 0)
            {
                mProtectionAdapter.update(security.duty_list);
                // Resizes the list view to fit its rows after the adapter receives new data.
                ViewUtils.setListViewHeightBasedOnChildren(mLvProtectionDes);
            }
        }
    }

    /**
     * Sends the source id as the entity's cr id, together with the card number. The loading
     * indicator shown here is hidden in onDataResonse.
     */
    private void getSecurityDuty()
    {
        EbGetSecurityDutyRequest request = new EbGetSecurityDutyRequest();
        EbGetSecurityDutyEntity entity = new EbGetSecurityDutyEntity();
        entity.setCrId(mSrcId);
        entity.setCardNo(mCardNo);
        PostDataCreator postDataCreator = new PostDataCreator();
        addRequest(request, postDataCreator.getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }


}
