/*
 * Asks the user to confirm that a named person holds a given family relation to them, and
 * highlights the name and the relation in the tips line. Either button dismisses the dialog; only
 * the confirm button calls the registered listener, which takes no arguments.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 确定关系对话框
 */
public class FamilyUpgradeConfirRelationDialog extends YiBaoDialog {
    private OnConfirmListener listener;
    private TextView mTvRelationConfirm;

    public FamilyUpgradeConfirRelationDialog(Context context) {
        super(context, R.layout.dialog_family_upgrade_confirm_relation);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTvRelationConfirm = findViewById(R.id.tv_confirm_tips);

        View btnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        View btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first so the dialog closes for both buttons before any callback.
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showTips(String name, String relation) {
        SpannableStringBuilder tips = new SpannableStringBuilder();
        tips.append("确认");
        tips.append(name);
        tips.append("为您的");
        tips.append(relation);
        tips.append("吗？");

        int nameLength = name.length();
        int relationLength = relation.length();

        // The offsets follow the fixed parts: 确认 is two chars and 为您的 three, so with a two-char
        // name and a two-char relation the name spans 2 to 4 and the relation 7 to 9. Both
        // arguments must be non-null, and changing either fixed text means changing these offsets.
        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 2, 2 + nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 2 + nameLength + 3, 2 + nameLength + 3 + relationLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRelationConfirm.setText(tips);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
