/*
 * Shows a full-width review form for one Consume record, with four star bars, a three-way
 * good/middle/bad choice and a free-text box, and posts the result as an evaluate request. The
 * caller passes the record in through obtinData; the title shows its name and submitting reads its
 * coId, so that call must come before the dialog is shown and submitted. initState makes every bar
 * exactly as tall as one star image and limits it to whole stars. On submit, every rating is
 * turned into an integer string; any zero blocks the request, and otherwise the entity is filled,
 * queued with addRequest and the host activity's loading indicator is turned on.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welveto.BaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.ecard.request.EbOpEvaluateRequest;
import norvidor.protocal.ecard.request.entity.EbOpEvaluateEntity;

import model.Consume;

/**
 * 发表评价
 */

public class SendEvamengDialog extends YiBaoDialog {
    private TextView mCommDialogTitle;
    private RatingBar mRatingBar1,mRatingBar2,mRatingBar3,mRatingBar4;
    private CheckBox mCheckGood,mCheckComments,mCheckBad;
    private EditText mEditText1;
    private Button mSubMinBtn;
    /**
     * Sent as the comment value: 3 for good, 2 for middle, 1 for bad; starts at 3, so a review
     * where none of the three is tapped goes out as good.
     */
    private int mCheckboxTag = 3;
    private TextView mCommtdiaitile;
    /**
     * The record under review, set only by obtinData; it gives the heading text, the coId and the
     * request tag.
     */
    private Consume advanObj;

    public SendEvamengDialog(Context context) {
        super(context, R.layout.activity_add_evmentpj, R.style.hkwbasedialog_full);
    }

    @Override
    public void initUI() {
        mCommDialogTitle = findViewById(R.id.comm_titleid);
        mCommDialogTitle.setText("发表评价");
        mCommtdiaitile = findViewById(R.id.send_evalalument_title);
        mCheckGood = findViewById(R.id.add_evmentpj_good_checkbox);
        mCheckComments = findViewById(R.id.add_evmentpj_middle_checkbox);
        mCheckBad = findViewById(R.id.add_evmentpj_bad_checkbox);
        mRatingBar1 = findViewById(R.id.ratingBar1);
        mRatingBar2 = findViewById(R.id.ratingBar2);
        mRatingBar3 = findViewById(R.id.ratingBar3);
        mRatingBar4 = findViewById(R.id.ratingBar4);
        mEditText1 = findViewById(R.id.editText1);
        mSubMinBtn = findViewById(R.id.submint_button);
        mCheckGood.setOnClickListener(this);
        mCheckComments.setOnClickListener(this);
        mCheckBad.setOnClickListener(this);
        mSubMinBtn.setOnClickListener(this);
        mCommDialogTitle.setOnClickListener(this);
        mRatingBar1.setOnClickListener(this);
        mSubMinBtn.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        // The name appears only if obtinData ran before initState, otherwise the heading keeps its
        // layout text.
        if (null != advanObj)
            mCommtdiaitile.setText(advanObj.getRsName());
        try {
            // The bitmap is decoded only to read its pixel height, so every bar is as tall as one
            // star; if anything here throws, the bars keep their layout sizes.
            Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.comment_goodstar);
            int height = mBitmap.getHeight();
            LinearLayout.LayoutParams rl1 = (LinearLayout.LayoutParams) mRatingBar1.getLayoutParams();
            rl1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rl1.height = height;
            mRatingBar1.setLayoutParams(rl1);
            // A step of 1 keeps ratings at whole stars, so the integer formatting on submit loses
            // nothing.
            mRatingBar1.setStepSize(1.0f);
            LinearLayout.LayoutParams rl2 = (LinearLayout.LayoutParams) mRatingBar2.getLayoutParams();
            rl2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rl2.height = height;
            mRatingBar2.setLayoutParams(rl2);
            mRatingBar2.setStepSize(1.0f);
            LinearLayout.LayoutParams rl3 = (LinearLayout.LayoutParams) mRatingBar3.getLayoutParams();
            rl3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rl3.height = height;
            mRatingBar3.setLayoutParams(rl3);
            mRatingBar3.setStepSize(1.0f);
            LinearLayout.LayoutParams rl4 = (LinearLayout.LayoutParams) mRatingBar4.getLayoutParams();
            rl4.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            rl4.height = height;
            mRatingBar4.setLayoutParams(rl4);
            mRatingBar4.setStepSize(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The title view also works as the close control; the following checks are separate ifs,
        // but only one can match the clicked view.
        if (v == mCommDialogTitle){
            dismiss();
        }
        // The three check boxes act as one radio group: the tapped one is forced back on even if
        // its own click just unchecked it, and the other two are cleared.
        if (v == mCheckGood){
            mCheckboxTag = 3;
            mCheckGood.setChecked(true);
            mCheckComments.setChecked(false);
            mCheckBad.setChecked(false);
        }
        if (v == mCheckComments){
            mCheckboxTag = 2;
            mCheckGood.setChecked(false);
            mCheckComments.setChecked(true);
            mCheckBad.setChecked(false);
        }
        if (v == mCheckBad){
            mCheckboxTag = 1;
            mCheckGood.setChecked(false);
            mCheckComments.setChecked(false);
            mCheckBad.setChecked(true);
        }
        if (v==mSubMinBtn) {
            // Pattern "0" formats a rating with no decimals, e.g. 4.0 gives "4", which parseInt
            // then turns into 4.
            String pattern = "0";
            NumberFormat df = new DecimalFormat(pattern);
            // A bar left at 0 stars formats to "0", so every one of the four bars needs at least
            // one star before anything is sent.
            if (df.format(mRatingBar1.getRating()).equals("0") || df.format(mRatingBar2.getRating()).equals("0") || df.format(mRatingBar3.getRating()).equals("0") || df.format(mRatingBar4.getRating()).equals("0")) {
                Toast.makeText(mContext, "星级评价不能为空", Toast.LENGTH_SHORT).show();
            } else {
                EbOpEvaluateRequest evaRequest = new EbOpEvaluateRequest();
                evaRequest.setTag(advanObj);
                EbOpEvaluateEntity evaEntity = new EbOpEvaluateEntity();
                evaEntity.setUetId(0);
                evaEntity.setCoId(advanObj.getCoId());
                evaEntity.setUetContent(mEditText1.getText().toString());
                // The bars do not map in order: bar 1 is server, bar 3 goods, bar 2 environment
                // and bar 4 opFamiliar.
                evaEntity.setServer(Integer.parseInt(df.format(mRatingBar1.getRating())));
                evaEntity.setGoods(Integer.parseInt(df.format(mRatingBar3.getRating())));
                evaEntity.setEnvironment(Integer.parseInt(df.format(mRatingBar2.getRating())));
                evaEntity.setOpFamiliar(Integer.parseInt(df.format(mRatingBar4.getRating())));
                evaEntity.setComment(mCheckboxTag);
                // The body is built from the request key and the entity; the cast needs the
                // dialog's context to be a BaseActivity.
                addRequest(evaRequest, new PostDataCreator<>().getPostData(evaRequest.getKey(), evaEntity));
                ((BaseActivity) mContext).setLoadingVisible(true);
            }
        }
    }
    public void obtinData(Consume advanObj) {
        this.advanObj = advanObj;
    }
}
