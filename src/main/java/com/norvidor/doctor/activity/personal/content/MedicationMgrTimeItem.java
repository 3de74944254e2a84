/*
 * Shows one reminder time as a row in a list container: update() fills in the time text, a tap
 * passes the text view to PickerTime for editing, and a long press opens a confirmation dialog
 * that removes the row from its parent view.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.DeleteDialog;
import com.norvidor.doctor.common.PickerTime;
import com.norvidor.xingye.R;

public class MedicationMgrTimeItem extends BaseViewContent implements View.OnLongClickListener {

    private DeleteDialog mDeleteDialog;
    private TextView mTextTime;

    public MedicationMgrTimeItem(Context context, ViewGroup container) {
        super(context, container, R.layout.medicationmgr_time_item);
    }

    @Override
    public void initUI() {
        // initUI must run before update, because update writes into this field.
        mTextTime = (TextView) findViewById(R.id.medicationmgr_time_item);
        getView().setOnClickListener(this);
        getView().setOnLongClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void update(Object data) {
        String time = (String) data;
        // Null or empty data leaves the time already shown in place instead of clearing it.
        if (time != null && !time.equals("")) {
            mTextTime.setText(time);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == getView()) {
            PickerTime.pickTime(mTextTime, getContext());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        showDeleteDialog();
        // Returning true consumes the long press, so the same gesture does not also reach onClick.
        return true;
    }


    private void showDeleteDialog() {
        // The dialog is built on the first long press and reused afterwards, so its OK listener is
        // attached only once.
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(getContext());
            mDeleteDialog.setMessage("确定要删除该提醒时间么？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    ((ViewGroup) getView().getParent()).removeView(getView());
                }
            });
        }
        mDeleteDialog.show();
    }
}
