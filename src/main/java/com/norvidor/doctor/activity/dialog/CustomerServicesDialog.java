/*
 * A customer-service popup window with a single entry whose icon, text and color depend on the
 * user's default card. initUI tests the EcardListHelper flags in a fixed order and takes the first
 * match. onClick uses its own order of checks to either dial a fixed number or hand the click to
 * mItemSelectListener. setGravity moves the arrow and the service block by scaled right margins.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welveto.ResolutionUtils;
import com.welveto.utils.PhoneUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

/**
 * 客服选择对话框
 */
public class CustomerServicesDialog extends YiBaoWindow implements
        View.OnClickListener {
    private TextView mTvjbtCs;

    public CustomerServicesDialog(Context context) {
        super(context, R.layout.dialog_choose_customerservices);
    }

    public CustomerServicesDialog(Context context, Window window) {
        super(context, R.layout.dialog_choose_customerservices, window);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mTvjbtCs = (TextView) findViewById(R.id.tv_jbtcs);
        mTvjbtCs.setOnClickListener(this);
        // isShanghaiFM is checked first, so it wins over the ASC and XKCR branches when more than
        // one is true. The three matching branches use the title bar color from ThemeConfig; the
        // fallback uses a fixed blue.
        if (EcardListHelper.getInstance().isShanghaiFM()) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_top_fm_service, 0, 0, 0);
            mTvjbtCs.setText("合作方一客服");
            mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else if (EcardListHelper.getInstance().isDefaultCardByASC()) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pop_up_asc, 0, 0, 0);
            mTvjbtCs.setText("合作方二客服");
            mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_xkcrcs, 0, 0, 0);
            mTvjbtCs.setText("合作方三客服");
            mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_jbtcs, 0, 0, 0);
            mTvjbtCs.setText(getContext().getResources().getString(R.string.insurance_service));
            mTvjbtCs.setTextColor(ContextCompat.getColor(getContext(), R.color.new_main_blue));
        }

    }

    @Override
    public void onClick(View v) {
        // onClick does not test isShanghaiFM. A card that is ASC or XKCR dials directly whatever
        // label initUI showed, and every other case is passed to mItemSelectListener.
        if (v.getId() == R.id.tv_jbtcs) {
            if (EcardListHelper.getInstance().isDefaultCardByASC()) {
                PhoneUtils.callDial(getContext(), "4000000001");
            } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
                PhoneUtils.callDial(getContext(), "4000000002");
            } else {
                mItemSelectListener.onItemSelect(this);
            }
        }
    }

    /**
     * 设置小箭头和客服布局的位置
     */
    public void setGravity() {
        ImageView mIvArrow = (ImageView) findViewById(R.id.iv_arrow);

        LinearLayout mServiceLayout = (LinearLayout) findViewById(R.id.layout_service);
        // The casts require both views to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams arrowPar = (RelativeLayout.LayoutParams) mIvArrow.getLayoutParams();
        // The design margins scale with screen width and are truncated to int. For example, with a
        // scale of 1.5, the arrow gets 195 px and the service block 75 px.
        arrowPar.rightMargin = (int) (130 * ResolutionUtils.getScaleWidth());
        mIvArrow.setLayoutParams(arrowPar);

        RelativeLayout.LayoutParams servicePar = (RelativeLayout.LayoutParams) mServiceLayout.getLayoutParams();
        servicePar.rightMargin = (int) (50 * ResolutionUtils.getScaleWidth());
        mServiceLayout.setLayoutParams(servicePar);

    }

}
