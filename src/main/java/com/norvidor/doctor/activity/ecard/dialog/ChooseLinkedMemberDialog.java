/*
 * A full-width dialog for picking a linked family member (CardHoldersFamily), used for either the
 * online claim flow or the supplementary card flow. The caller passes the members, the current
 * choice and a type through update. update fills the adapter and sets the header, add-button label
 * and remark text for that type. Tapping a member reports it to the inherited mItemSelectListener
 * and closes the dialog. The back button also closes it.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.LinkedMemberDialogAdapter;

import java.util.List;

import norvidor.protocal.R;

import model.CardHoldersFamily;

public class ChooseLinkedMemberDialog extends YiBaoDialog {
    /**
     * Values for the type argument of update. Any other value loads the list but leaves the labels
     * unchanged.
     */
    public static final int TYPE_ONLINE_CLAIM = 0;
    public static final int TYPE_SUPPLEMENT_CARD = 1;

    private ListView mListView;
    private TextView mTextBack;
    private TextView mTextRemark;
    private TextView mTextAdd;
    private LinkedMemberDialogAdapter mLinkedMemberChooseAdapter;
    private View mBtnBack;
    private String mMcNo;

    private int mType;




    public ChooseLinkedMemberDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_linked_member_choose, com.norvidor.xingye.R.style.hkwbasedialog);

    }



    @Override
    public void initState() {

    }

    public void initUI(){
        // This id resolves through the imported R class, while every other view here uses the
        // fully qualified app R class.
        mBtnBack = findViewById(R.id.btn_back);
        mTextBack = findViewById(com.norvidor.xingye.R.id.text_back);
        mBtnBack.setOnClickListener(this);
        mListView = findViewById(com.norvidor.xingye.R.id.family_list);
        // The footer is inflated against the list for its layout params but not attached (false).
        // It is then added with isSelectable false, so it is never delivered as a clickable item.
        // ResolutionUtils then scales it.
        View footerView = LayoutInflater.from(mContext).inflate(com.norvidor.xingye.R.layout.patient_choose_footer,mListView,false);
        mListView.addFooterView(footerView, null, false);
        ResolutionUtils.scale(footerView);
        mTextRemark = findViewById(com.norvidor.xingye.R.id.text_remark);
        mTextAdd = findViewById(com.norvidor.xingye.R.id.btn_add);
        mTextAdd.setOnClickListener(this);
    }



    @Override
    public void initManager() {
        setFullWidth();
        mLinkedMemberChooseAdapter = new LinkedMemberDialogAdapter(mContext);
        mListView.setAdapter(mLinkedMemberChooseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with no member behind them are ignored.
                CardHoldersFamily family = mLinkedMemberChooseAdapter.getItem(position);
                if(family != null){
                    // Without a listener the tap is ignored and the dialog stays open.
                    if(mItemSelectListener != null){
                        mItemSelectListener.onItemSelect(family);
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnBack){
            this.dismiss();
        }
    }

    /**
     * Needs initUI and initManager to have run, since it uses the adapter and the text views they
     * create. The family argument is handed to the adapter as the current member.
     */
    public void update(List<CardHoldersFamily> list,CardHoldersFamily family,int type){
        mLinkedMemberChooseAdapter.update(list);
        mLinkedMemberChooseAdapter.setFamily(family);
        mLinkedMemberChooseAdapter.notifyDataSetChanged();
        String remark;
        String supplementCardRemark;
        remark = mContext.getResources().getString(com.norvidor.xingye.R.string.online_claim_remark);
        supplementCardRemark = mContext.getResources().getString(com.norvidor.xingye.R.string.supplement_card_remark);
        // The type is remembered, and it picks which header, add-button text and remark string
        // resource are shown.
        mType = type;
        switch (type){
            case TYPE_ONLINE_CLAIM:
                mTextBack.setText("选择就诊人");
                mTextAdd.setText("新增就诊人");
                mTextRemark.setText(remark);
                break;
            case TYPE_SUPPLEMENT_CARD:
                mTextBack.setText("选择附属卡持卡人");
                mTextAdd.setText("新增持卡人");
                mTextRemark.setText(supplementCardRemark);
                break;
            default:break;
        }
    }

    public void setMcNo(String mcNo) {
        this.mMcNo = mcNo;
    }
}
