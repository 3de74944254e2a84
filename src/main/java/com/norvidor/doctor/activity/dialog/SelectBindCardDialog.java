/*
 * Lets the user choose between a health card and a claim card. Either choice opens the shared bind
 * dialog with the matching type and closes this chooser. clear and close pass through to that bind
 * dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SelectBindCardDialog extends YiBaoDialog {
    /**
     * Created on first use and reused, so typed values stay in it across openings until clear().
     */
    private BindEbCardDialog mBindEbCardDialog;
    private View mTextClaimCard;
    private View mTextHealthCard;

    public SelectBindCardDialog(Context context) {
        super(context, R.layout.dialog_select_bindcard, R.style.hkwbasedialog);
    }

    private void handleClick(int type) {
        // mContext comes from the base dialog.
        if (this.mBindEbCardDialog == null) {
            this.mBindEbCardDialog = new BindEbCardDialog(mContext);
        }
        this.mBindEbCardDialog.show(type);
    }

    public void clear() {
        // Does nothing if no card type has been chosen yet.
        if (this.mBindEbCardDialog != null) {
            this.mBindEbCardDialog.clear();
        }
    }

    public void close() {
        // Closes only the bind dialog, not this chooser.
        if (this.mBindEbCardDialog != null) {
            this.mBindEbCardDialog.dismiss();
        }
    }

    @Override
    protected void initManager() {
    }

    @Override
    protected void initState() {
    }

    @Override
    protected void initUI() {
        this.mTextHealthCard = findViewById(R.id.health_card);
        this.mTextClaimCard = findViewById(R.id.claim_card);
        this.mTextHealthCard.setOnClickListener(this);
        this.mTextClaimCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.mTextHealthCard) {
            handleClick(BindEbCardDialog.TYPE_HEALTH_CARD);
            dismiss();
        }
        if (v == this.mTextClaimCard) {
            handleClick(BindEbCardDialog.TYPE_CLAIM_CARD);
            dismiss();
        }
    }
}
