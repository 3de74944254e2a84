/*
 * A bottom-anchored card picker: a ListView of payment cards with a footer row for binding a new
 * card and a close button. Close, footer and card taps all report through one item-select
 * listener: CLOSE_WINDOW or BIND_NEW_CARD for the first two, and the PaymentCard itself for a
 * payable card. The dialog never dismisses itself, so the listener decides what happens next.
 * Callers feed data through updatePaymentCardList and updateSelectCard, and switch the title
 * between its normal and refreshing text with updateState.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.pay.model.PaymentCard;

/**
 * 选择支付卡对话框
 */

public class PaymentChooseCardDialog extends YiBaoDialog {

    /**
     * Codes sent to the item-select listener; a card tap sends a PaymentCard object instead, so
     * the listener must tell the two apart.
     */
    public static final int CLOSE_WINDOW = 0;
    public static final int BIND_NEW_CARD = 1;

    /**
     * Values accepted by updateState; any other value leaves the title unchanged.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_REFRESHING = 2;

    private View mViewClose;
    private ListView mCardListView;
    private TextView mTextTitle;

    // 用于加载 Footer
    private View mFooterView;

    private MyCardAdapter mMyCardAdapter;

    public PaymentChooseCardDialog(Context context){
        super(context, R.layout.dialog_payment_choose_card, R.style.custom_payment_choose_card_dialog);
    }

    @Override
    public void initUI() {
        mTextTitle = (TextView) findViewById(R.id.text_title);
        mViewClose = findViewById(R.id.view_close);
        mCardListView = (ListView) findViewById(R.id.card_list);
        mViewClose.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // Inflated with the list as parent but not attached, so it gets list layout params; it is
        // added as a footer before setAdapter, which older Android versions require.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_card_footer, mCardListView, false);
        // Footer taps go to onClick as BIND_NEW_CARD instead of the item-click listener.
        mFooterView.setOnClickListener(this);
        mCardListView.addFooterView(mFooterView);
        ResolutionUtils.scale(mFooterView);
        mMyCardAdapter = new MyCardAdapter(mContext);
        mCardListView.setAdapter(mMyCardAdapter);
        mCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PaymentCard paymentCard = mMyCardAdapter.getItem(position);
                if(paymentCard != null) {
                    // Only cards marked payable reach the listener; others only show a toast and
                    // leave the selection unchanged.
                    if(paymentCard.isCanPay()) {
                        if (mItemSelectListener != null) {
                            mItemSelectListener.onItemSelect(mMyCardAdapter.getItem(position));
                        }
                    }else{
                        // Uses the server's rejection reason when present, otherwise a generic
                        // message that the card does not support the order or lacks balance.
                        if(TextUtils.isEmpty(paymentCard.getRejection_reason())){
                            MainAppLike.makeToast("该卡片不支持该订单或者余额不足！");
                        }else {
                            MainAppLike.makeToast(paymentCard.getRejection_reason());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        // Back and outside taps are ignored, so the close button, which only reports CLOSE_WINDOW,
        // is the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog; the listener must do it.
        if(v == mViewClose){
            if(mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }
        if(v == mFooterView){
            if(mItemSelectListener != null){
                mItemSelectListener.onItemSelect(BIND_NEW_CARD);
            }
        }
    }

    /**
     * The adapter keeps the list reference it is given, and a null list shows zero rows with just
     * the footer.
     */
    public void updatePaymentCardList(List<PaymentCard> cards){
        mMyCardAdapter.updateData(cards);
        mMyCardAdapter.notifyDataSetChanged();
    }

    public void updateSelectCard(String cardId){
        // Guarded because the adapter is only created in initManager.
        if(mMyCardAdapter != null) {
            mMyCardAdapter.updateSelectCardNo(cardId);
            mMyCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新 Title
     */
    public void updateState(int state){
        if(state == STATE_NORMAL){
            mTextTitle.setText(getContext().getResources().getString(R.string.select_claim_service_card));
        }else if(state == STATE_REFRESHING){
            mTextTitle.setText("正在更新列表..");
        }
    }

    /**
     * Adapter over the caller's card list; rows show company and last four digits, a quick-pay
     * label, a grey background for cards that cannot pay, and a check image on the selected card
     * number.
     */
    public static class MyCardAdapter extends YiBaoBaseAdapter{

        private List<PaymentCard> mCardList;
        /**
         * Starts empty, so no row is checked until updateSelectCardNo is called; null also checks
         * nothing.
         */
        private String mSelectCardNo = "";

        public MyCardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return mCardList != null ? mCardList.size():0;
        }

        @Override
        public PaymentCard getItem(int position) {
            return mCardList != null ? mCardList.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener works by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are looked up once per new row and kept in the tag; recycled rows reuse
            // the holder.
            ViewHolder holder = null;
            if(convertView == null){
                convertView = createView(R.layout.dialog_payment_card_item, parent);
                holder = new ViewHolder();
                holder.mViewRoot = convertView.findViewById(R.id.card_item_root);
                holder.mTextCardNo = (TextView) convertView.findViewById(R.id.text_card_no);
                holder.mTextStatus = (TextView) convertView.findViewById(R.id.text_status);
                holder.mImageSelector = (ImageView) convertView.findViewById(R.id.image_select);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            PaymentCard card = getItem(position);
            if(card != null){
                // Shows the company and the last four digits, e.g. card number "6222001234567890"
                // has length 16, so substring(12, 16) gives "7890" and the row reads
                // "Company(7890)".
                int length = card.getCard_no().length();
                holder.mTextCardNo.setText(card.getInsuranceCompany() + "(" + card.getCard_no().substring(length - 4, length) + ")");
                // Quick pay equal to 1 shows the label; INVISIBLE keeps its space so rows stay
                // aligned.
                if(card.getIs_quickPay() == 1){
                    holder.mTextStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTextStatus.setVisibility(View.INVISIBLE);
                }
                if(card.isCanPay()){
                    holder.mViewRoot.setBackgroundColor(Color.WHITE);
                }else{
                    holder.mViewRoot.setBackgroundColor(Color.LTGRAY);
                }
                // Compared against card_no, so the id given to updateSelectCard must be a card
                // number for the check to appear.
                if (mSelectCardNo != null && mSelectCardNo.equals(card.getCard_no())){
                    holder.mImageSelector.setVisibility(View.VISIBLE);
                }else{
                    holder.mImageSelector.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }

        public static class ViewHolder{
            public TextView mTextCardNo;
            public TextView mTextStatus;
            public ImageView mImageSelector;
            public View mViewRoot;
        }

        /**
         * Only swaps the list reference; the caller must call notifyDataSetChanged, as
         * updatePaymentCardList does.
         */
        public void updateData(List<PaymentCard> mCardList){
            this.mCardList = mCardList;
        }

        public void updateSelectCardNo(String cardId){
            mSelectCardNo = cardId;
        }
    }
}
