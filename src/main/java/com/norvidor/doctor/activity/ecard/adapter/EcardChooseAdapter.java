/*
 * Adapter that shows the cards allowed for payment as list rows, loading them from EcardListHelper
 * in the constructor. getView inflates a row only when no recycled one is given, caches its child
 * views in a ViewHolder stored as the view tag, then rebinds every field: a two-way gradient from
 * the card's colour, the insurer name, the card number sized by length and spaced, and the card
 * itself on the check icon's tag. getCount and getItem both read mData, which updateData can
 * replace.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;

import model.MCard;

public class EcardChooseAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
        private List<MCard> mData=new ArrayList<>();

        public EcardChooseAdapter (Context context){
            super(context);
            // The list is loaded once here; updateData is the only other place it changes.
            mData = EcardListHelper.getInstance().getEcardListAllowPay();
        }



        @Override
        public int getCount() {
            return mData != null?mData.size(): 0;
        }

        @Override
        public View getView( int position,  View convertView,  ViewGroup parent) {
            ViewHolder holder = null;
            View view;
            // A null convertView means there is no recycled row, so the layout is inflated and
            // each child is looked up once and kept in the holder, letting reused rows skip
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                view =createView(R.layout.ecard_choose_item,parent);
                ViewHolder.setImageCard(holder,(ImageView)view.findViewById(R.id.image_ecard));
                ViewHolder.setTextCardNo(holder,(TextView)view.findViewById(R.id.text_ecard_no));
                ViewHolder.setTextInsurance(holder,(TextView)view.findViewById(R.id.text_ecard_insurance));
                ViewHolder.setCheckService(holder,(ImageView)view.findViewById(R.id.forget_service_visible));
                view.setTag(holder);
            } else {
                view = convertView;
                holder = ((ViewHolder)view.getTag());
            }
            MCard card = getItem(position);
            if(card != null){
                if(card.getBackground_color() != null && !card.getBackground_color().equals("")){
                    // Builds a translucent variant by putting alpha 9f in front of the RGB digits,
                    // e.g. "#0099ff" becomes "#9f0099ff"; only a six-digit #RRGGBB value gives a
                    // valid colour, and other forms make Color.parseColor throw.
                    String backgroundColor = "#9f" + card.getBackground_color().substring(1);
                    // The card image fades from translucent on the left to solid on the right, and
                    // the number strip below uses the reverse order.
                    int[] colors1 ={Color.parseColor(backgroundColor),Color.parseColor(card.getBackground_color())};
                    GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors1);
                    ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder),gradientDrawable1);

                    int[] colors2 ={Color.parseColor(card.getBackground_color()),Color.parseColor(backgroundColor)};
                    GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors2);
                    ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder),gradientDrawable2);
                }else {
                    // With no card colour, the same pair of gradients is drawn from the fixed blue
                    // #0099ff and its 9f-alpha variant.
                    int[] colors1 ={Color.parseColor("#9f0099ff"),Color.parseColor("#0099ff")};
                    GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors1);
                    ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder),gradientDrawable1);

                    int[] colors2 ={Color.parseColor("#0099ff"),Color.parseColor("#9f0099ff")};
                    GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors2);
                    ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder),gradientDrawable2);
                }
                ViewHolder.getTextInsurance(holder).setText(CustomerConfig.getInsureCompanyName(card));
                String cardNo = card.getMcNO();
                // Numbers of up to 16 characters get 40 px and longer ones 36 px, both multiplied
                // by the screen height scale; e.g. at scale 1.5 a 16-character number is drawn at
                // 60 px.
                if(cardNo.length() <= 16){
                    ViewHolder.getTextCardNo(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * ResolutionUtils.getScaleHeight());
                }else{
                    ViewHolder.getTextCardNo(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, 36 * ResolutionUtils.getScaleHeight());
                }
                ViewHolder.getTextCardNo(holder).setText(GlobalManager.insertSpace(card.getMcNO()));
                // The card rides on the icon's tag so a click handler can tell which row was
                // tapped.
                ViewHolder.getCheckService(holder).setTag(card);
                ViewHolder.getCheckService(holder).setOnClickListener(this);
            }
            return view;
        }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_service_visible:
                break;
        }
    }

    @Override
    public MCard getItem(int i) {
        // The index must be between 0 and getCount()-1, otherwise List.get throws.
        return mData!= null?mData.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    /**
     * Holds a row's child views; the static setters and getters take the holder as their first
     * argument.
     */
    public static class ViewHolder{
        private ImageView mImageCard;
        private TextView mTextCardNo;
        private TextView mTextInsurance;
        private ImageView mCheckService;
        public ViewHolder(){ }

        public static void setImageCard( ViewHolder viewHolder, ImageView imageCard) {
            viewHolder.mImageCard = imageCard;
        }

        public static void setTextCardNo( ViewHolder viewHolder, TextView textCardNo) {
            viewHolder.mTextCardNo = textCardNo;
        }

        public static void setTextInsurance( ViewHolder viewHolder, TextView textInsurance) {
            viewHolder.mTextInsurance = textInsurance;
        }

        public static void setCheckService( ViewHolder viewHolder, ImageView imageCheckService) {
            viewHolder.mCheckService = imageCheckService;
        }

        public static ImageView getImageCard( ViewHolder viewHolder) {
            return viewHolder.mImageCard;
        }

        public static TextView getTextCardNo( ViewHolder viewHolder) {
            return viewHolder.mTextCardNo;
        }

        public static TextView getTextInsurance( ViewHolder viewHolder) {
            return viewHolder.mTextInsurance;
        }

        public static ImageView getCheckService( ViewHolder viewHolder) {
            return viewHolder.mCheckService;
        }

    }
    /**
     * Keeps the caller's list itself rather than a copy and does not call notifyDataSetChanged, so
     * the caller must refresh the view; passing null leaves an empty list.
     */
    public void updateData(List<MCard> list){
        mData = list;
    }
}
