/*
 * Shows a help page for uric-acid measuring with four collapsible sections that behave as an
 * accordion: opening one closes the other three. initUI binds the views and routes the header taps
 * to onClick. initState, which needs those views already bound, loads a long step image into the
 * third section and can hide the second section. Each section's checkbox holds whether it is open,
 * and the content view's visibility follows that checkbox. The bitmap the page owns is recycled in
 * onDestroy.
 */
package com.norvidor.doctor.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.io.IOException;

import norvidor.protocal.base.BaseHttpResult;

/**
 * The checkboxes are not click listeners themselves; only taps on the header rows and the buy link
 * reach onClick, which sets the checkboxes in code.
 */
public class ManagerUricAcidHelpV2Activity extends YiBaoBaseActivity {
    private View mViewOne;
    private View mViewTwo;
    private View mViewThree;
    private View mViewAttentionMatter;

    /**
     * Checked means the section is open. After any header tap that opens a section, the other
     * three are unchecked.
     */
    public CheckBox mCheckBoxOne;
    private CheckBox mCheckBoxFour;
    public CheckBox mCheckBoxTwo;
    public CheckBox mCheckBoxThree;

    /**
     * Content panels for sections one to three; the fourth section's content is mTextFour.
     */
    private View mContextViewOne;
    private View mContextViewTwo;
    private ImageView mContextViewThree;
    private TextView mTextToBuy;
    private TextView mTextFour;
    /**
     * Owned by this activity from initState until onDestroy recycles it.
     */
    private Bitmap mBitmap;
    private TextView mTvTitleFour;
    private TextView mTvTitleThree;

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    /**
     * Reads mContextViewThree, mViewTwo and the title views, so initUI must have bound them before
     * this runs.
     */
    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        try {
            // If loading throws IOException, the trace is printed and the third section stays
            // without an image, but the rest of the setup still runs.
            mBitmap = BitmapUtils.loadLongPic(this, R.drawable.caozuobuzhou);
            mContextViewThree.setImageBitmap(mBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the second section is hidden, the later titles are renumbered "2." and "3." so the
        // numbering shown stays consecutive.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            mViewTwo.setVisibility(View.GONE);
            mTvTitleThree.setText("2.测量尿酸的正确步骤?");
            mTvTitleFour.setText("3.尿酸测量的注意事项?");
        }
    }

    @Override
    public void initUI() {
        mCheckBoxOne = findViewById(R.id.checkbox_one);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mContextViewOne = findViewById(R.id.context_one_view);

        mCheckBoxTwo = findViewById(R.id.checkbox_two);
        mViewTwo = findViewById(R.id.blood_pressure_twoview);
        mContextViewTwo = findViewById(R.id.context_two_view);

        mCheckBoxThree = findViewById(R.id.checkbox_three);
        mViewThree = findViewById(R.id.blood_pressure_threeview);
        mContextViewThree = findViewById(R.id.context_three_view);

        mTextToBuy = findViewById(R.id.to_buy);
        mViewAttentionMatter = findViewById(R.id.attention_matter);
        mCheckBoxFour = findViewById(R.id.checkbox_four);
        mTextFour = findViewById(R.id.context_four_view);
        mTvTitleFour = findViewById(R.id.tv_title_four);
        mTvTitleThree = findViewById(R.id.tv_title_three);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mTextToBuy.setOnClickListener(this);
        // mViewAttentionMatter is the header row of the fourth section, which checkbox four and
        // mTextFour belong to.
        mViewAttentionMatter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Example: section two is open and section one is tapped. The else branch checks one,
        // unchecks two, three and four, and hides their content. The line after the branch then
        // shows one's content.
        if (v == mViewOne) {
            // Closing a section only needs its own content hidden, because the others are already
            // closed.
            if (mCheckBoxOne.isChecked()) {
                mCheckBoxOne.setChecked(false);
            } else {
                mCheckBoxOne.setChecked(true);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mCheckBoxFour.setChecked(false);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
                mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
        }
        if (v == mViewTwo) {
            if (mCheckBoxTwo.isChecked()) {
                mCheckBoxTwo.setChecked(false);
            } else {
                mCheckBoxTwo.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mCheckBoxFour.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
                mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
        }
        if (v == mViewThree) {
            if (mCheckBoxThree.isChecked()) {
                mCheckBoxThree.setChecked(false);
            } else {
                mCheckBoxThree.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxFour.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
                mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (v == mTextToBuy) {
            ActivityUtils.goToDeviceShopForUricAcid(this);
        }
        if (v == mViewAttentionMatter) {
            if (mCheckBoxFour.isChecked()) {
                mCheckBoxFour.setChecked(false);
            } else {
                mCheckBoxFour.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
            }
            mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the help page is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_uric_acid_help_v2);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The isRecycled check avoids recycling twice. Clearing the field means nothing later sees
        // a recycled bitmap. This happens before super.onDestroy.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }
}
