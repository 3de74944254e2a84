/*
 * Adapter for switching between cards: updateData copies a card list into mData and redraws, and
 * getView paints each row with the card's gradient, insurer name, spaced number and a label that
 * tells health service numbers from claims service numbers. The check icon is shown only on the
 * card whose number matches EcardListHelper's default card, and tapping it passes the tagged card
 * to the registered SelectCardListener. Views are reused through a ViewHolder stored in each row's
 * tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;

import model.MCard;

public class EcardSwitchAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {

    /**
     * Never reassigned, so it is never null; updateData only clears and refills it.
     */
    private List<MCard> mData=new ArrayList<>();
    private SelectCardListener mSelectCardListener;

    public EcardSwitchAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the entries, so later edits to the caller's list do not reach the adapter; a null
     * list keeps the current rows but still triggers a redraw.
     */
    public void updateData(List<MCard> list){
        if(list != null){
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null?mData.size(): 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row is reused as it is; only a new row is inflated and has its children
        // looked up.
        if(view == null){
            holder = new ViewHolder();
            view = createView(R.layout.ecard_switch_item,viewGroup);
            ViewHolder.setImageCard(holder,(ImageView)view.findViewById(R.id.image_ecard));
            ViewHolder.setTextCardNo(holder,(TextView)view.findViewById(R.id.text_ecard_no));
            ViewHolder.setTextInsurance(holder,(TextView)view.findViewById(R.id.text_ecard_insurance));
            ViewHolder.setCheckService(holder,(ImageView)view.findViewById(R.id.forget_service_visible));
            ViewHolder.setTextCardStyle(holder,(TextView)view.findViewById(R.id.text_card_style));
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        MCard card = getItem(i);
        if(card != null){
            if(card.getBackground_color() != null && !card.getBackground_color().equals("")){
                // Adds alpha 9f in front of the RGB digits, e.g. "#0099ff" becomes "#9f0099ff";
                // only a six-digit #RRGGBB value parses, and other forms make Color.parseColor
                // throw.
                String backgroundColor = "#9f" + card.getBackground_color().substring(1);
                // The image runs from translucent to solid, left to right, and the number strip
                // below runs the other way.
                int[] colors1 = {Color.parseColor(backgroundColor),Color.parseColor(card.getBackground_color())};
                GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors1);
                ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder),gradientDrawable1);

                int[] colors2 = {Color.parseColor(card.getBackground_color()),Color.parseColor(backgroundColor)};
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors2);
                ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder),gradientDrawable2);
            }else {
                // With no card colour, the same gradients are drawn from the fixed blue #0099ff
                // and its 9f-alpha variant.
                int[] colors1 ={ Color.parseColor("#9f0099ff"), Color.parseColor("#0099ff")};
                GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors1);
                ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder),gradientDrawable1);

                int[] colors2 ={Color.parseColor("#0099ff"),Color.parseColor("#9f0099ff")};
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors2);
                ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder),gradientDrawable2);
            }
            ViewHolder.getTextInsurance(holder).setText(CustomerConfig.getInsureCompanyName(card));
            String cardNo = card.getMcNO();
            // setTextSize(float) takes scaled pixels: 20 sp for numbers of up to 16 characters and
            // 18 sp for longer ones.
            if(cardNo.length() <= 16){
                ViewHolder.getTextCardNo(holder).setTextSize(20);
            }else{
                ViewHolder.getTextCardNo(holder).setTextSize(18.0f);
            }
            ViewHolder.getTextCardNo(holder).setText(GlobalManager.insertSpace(card.getMcNO()));
            // The tag carries this row's card so onClick can hand it to the listener.
            ViewHolder.getCheckService(holder).setTag(card);
            ViewHolder.getCheckService(holder).setOnClickListener(this);
            // Looked up again for every row, so changing the default card and redrawing moves the
            // check mark.
            MCard mCard = EcardListHelper.getInstance().getDefaultCard();
            // Cards match by number: if the default card's number equals this row's number the
            // icon is VISIBLE, any other number gives GONE, and with no default card no row shows
            // it.
            boolean isChosenCard = mCard != null && mCard.getMcNO().equals(card.getMcNO());
            ViewHolder.getCheckService(holder).setVisibility(isChosenCard? View.VISIBLE: View.GONE);

            // 标记是理赔服务号还是健康服务号
            ViewHolder.getTextCardStyle(holder).setText(EcardListHelper.getInstance().isJianboHealthCard(card) ? "健康服务号" : "理赔服务号");

        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.forget_service_visible:
                if(mSelectCardListener != null){
                    // getView set the tag to this row's card, so the cast yields the tapped card;
                    // with no listener registered the click is ignored.
                    mSelectCardListener.onCardSelect((MCard)view.getTag());
                }
                break;

        }
    }

    @Override
    public MCard getItem(int i) {
        // The index must be below getCount(), otherwise List.get throws.
        return mData != null?mData.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Caches a row's child views, including the card-style label; the accessors are static and
     * take the holder as their first argument.
     */
    public static class ViewHolder{
        private ImageView mImageCard;
        private TextView mTextCardNo;
        private TextView mTextInsurance;
        private ImageView mCheckService;
        private TextView mTextCardStyle;
        public ViewHolder(){

        }

        public static void setImageCard(ViewHolder viewHolder,ImageView imageCard){
            viewHolder.mImageCard = imageCard;
        }

        public static void setTextCardNo(ViewHolder viewHolder,TextView textCardNo){
            viewHolder.mTextCardNo = textCardNo;
        }

        public static void setTextInsurance(ViewHolder viewHolder,TextView textInsurance){
            viewHolder.mTextInsurance = textInsurance;
        }

        public static void setTextCardStyle(ViewHolder viewHolder,TextView textCardStyle){
            viewHolder.mTextCardStyle = textCardStyle;
        }

        public static void setCheckService(ViewHolder viewHolder,ImageView imageCheckService){
            viewHolder.mCheckService = imageCheckService;
        }

        public static ImageView getImageCard(ViewHolder viewHolder){
            return viewHolder.mImageCard;
        }

        public static TextView getTextCardNo(ViewHolder viewHolder){
            return viewHolder.mTextCardNo;
        }

        public static TextView getTextInsurance(ViewHolder viewHolder){
            return viewHolder.mTextInsurance;
        }

        public static TextView getTextCardStyle(ViewHolder viewHolder){
            return viewHolder.mTextCardStyle;
        }

        public static ImageView getCheckService(ViewHolder viewHolder){
            return viewHolder.mCheckService;
        }
    }
    /**
     * Only one listener is kept; a later call replaces it, and null stops the selection callbacks.
     */
    public void setSelectCardListener(SelectCardListener listener){
        this.mSelectCardListener = listener;
    }
    public interface SelectCardListener{
        void onCardSelect(MCard card);
    }
}
