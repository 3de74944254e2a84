/*
 * Shows a help page of four collapsible sections that act as an accordion, so at most one
 * section's content is open at a time. Each section has a checkbox that records whether it is
 * open, a header view that receives clicks, and a content view whose visibility follows the
 * checkbox. After the layout is set, initState may retitle three headings, and initUI binds the
 * views and wires only the headers to onClick.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class MeasureOximeterHelpActivity extends YiBaoBaseActivity {


    /**
     * The same three-part pattern repeats for sections three, four and five, and the field suffix
     * matches the layout ids.
     */
    public CheckBox mCheckBoxOne;
    private View mViewOne;
    private View mContextViewOne;


    public CheckBox mCheckBoxThree;
    private View mViewThree;
    private View mContextViewThree;


    public CheckBox mCheckBoxFour;
    private View mViewFour;
    private View mContextViewFour;


    public CheckBox mCheckBoxFive;
    private View mViewFive;
    private View mContextViewFive;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_oximeter_help);

    }


    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        // When the helper flag is set, the three later headings are renumbered to start at 2 and
        // change their wording.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            ((TextView) findViewById(R.id.tv_title_three)).setText("2.血氧仪操作步骤?");
            ((TextView) findViewById(R.id.tv_title_four)).setText("3.常见问题?");
            ((TextView) findViewById(R.id.tv_title_five)).setText("4.操作注意事项");
        }
    }


    @Override
    public void initUI() {
        mCheckBoxOne = (CheckBox) findViewById(R.id.checkbox_one);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mContextViewOne = findViewById(R.id.context_one_view);

        mCheckBoxThree = (CheckBox) findViewById(R.id.checkbox_three);
        mViewThree = findViewById(R.id.blood_pressure_threeview);
        mContextViewThree = findViewById(R.id.context_three_view);

        mCheckBoxFour = (CheckBox) findViewById(R.id.checkbox_four);
        mViewFour = findViewById(R.id.blood_pressure_fourview);
        mContextViewFour = findViewById(R.id.context_four_view);

        mCheckBoxFive = (CheckBox) findViewById(R.id.checkbox_five);
        mViewFive = findViewById(R.id.blood_pressure_fiveview);
        mContextViewFive = findViewById(R.id.context_five_view);

        // Clicks are handled on the header views, so each checkbox serves only as the open or
        // closed marker for its section.
        mViewOne.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mViewFour.setOnClickListener(this);
        mViewFive.setOnClickListener(this);

    }


    @Override
    public void initManager() {
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {

    }


    @Override
    public void onClick(View v) {

        // Tapping an open header closes it. Tapping a closed one opens it and collapses the other
        // three; for example, tapping header four while one is open unchecks and hides one, three
        // and five, then shows four.
        if (v == mViewOne) {
            if (mCheckBoxOne.isChecked()) {
                mCheckBoxOne.setChecked(false);
            } else {
                mCheckBoxOne.setChecked(true);
                closeView(mCheckBoxThree, mContextViewThree);
                closeView(mCheckBoxFour, mContextViewFour);
                closeView(mCheckBoxFive, mContextViewFive);
            }
            // Visibility is read from the checkbox after it is toggled, so content and checkbox
            // stay in step.
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? (View.VISIBLE) : (View.GONE));
        } else if (v == mViewThree) {
            if (mCheckBoxThree.isChecked()) {
                mCheckBoxThree.setChecked(false);
            } else {
                mCheckBoxThree.setChecked(true);
                closeView(mCheckBoxOne, mContextViewOne);
                closeView(mCheckBoxFour, mContextViewFour);
                closeView(mCheckBoxFive, mContextViewFive);
            }
            mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? (View.VISIBLE) : (View.GONE));
        } else if (v == mViewFour) {
            if (mCheckBoxFour.isChecked()) {
                mCheckBoxFour.setChecked(false);
            } else {
                mCheckBoxFour.setChecked(true);
                closeView(mCheckBoxOne, mContextViewOne);
                closeView(mCheckBoxThree, mContextViewThree);
                closeView(mCheckBoxFive, mContextViewFive);
            }
            mContextViewFour.setVisibility(mCheckBoxFour.isChecked() ? (View.VISIBLE) : (View.GONE));
        } else if (v == mViewFive) {
            if (mCheckBoxFive.isChecked()) {
                mCheckBoxFive.setChecked(false);
            } else {
                mCheckBoxFive.setChecked(true);
                closeView(mCheckBoxOne, mContextViewOne);
                closeView(mCheckBoxThree, mContextViewThree);
                closeView(mCheckBoxFour, mContextViewFour);
            }
            mContextViewFive.setVisibility(mCheckBoxFive.isChecked() ? (View.VISIBLE) : (View.GONE));
        }

    }


    /**
     * Unchecks a section and hides its content with GONE, so the hidden section takes no layout
     * space.
     */
    private void closeView(CheckBox checkbox, View view) {
        checkbox.setChecked(false);
        view.setVisibility(View.GONE);
    }
}
