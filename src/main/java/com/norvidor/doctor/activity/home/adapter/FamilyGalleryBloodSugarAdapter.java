/*
 * Shows family members as avatar-and-name cells from one fixed layout and highlights the selected
 * position. Besides changing the name color, selection hides an interval text view that every
 * other cell shows. The list arrives through update and the highlight through setSelection, and
 * neither call redraws the view.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;

public class FamilyGalleryBloodSugarAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    public  List<FamilyExtra> mList ;
    private int mSelection = 0 ;
    public FamilyGalleryBloodSugarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public FamilyExtra getItem(int position) {
        if (mList != null) {
            // The position must be within the list; an index outside it makes List.get throw.
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convert = convertView ;
        ViewHolder holder = null ;
        if (convert == null) {
            convert = createView(R.layout.common_family_gallery_item_bloodsugar_v2 , parent);
            holder = new ViewHolder() ;
            holder.mImageAvater= (ImageView)convert.findViewById(R.id.image_avater) ;
            holder.mTextName = (TextView)convert.findViewById(R.id.text_name) ;
            // The interval view is reached only through the ViewHolder's static accessors, because
            // its field is private.
            ViewHolder.setTextInterval(holder, (TextView)convert.findViewById(R.id.interval_text));
            convert.setTag(holder);
        } else {
            holder = (ViewHolder)(convert.getTag()) ;
        }
        FamilyExtra family = getItem(position) ;
        if (family != null) {
            // Unselected cells show the interval view and a black name. The selected cell hides
            // that view with GONE, which also frees its space, and draws the name in #3399ff.
            // Setting both states every time keeps recycled cells correct.
            if (mSelection != position) {
                holder.mTextName.setTextColor(Color.BLACK);
                ViewHolder.getTextInterval(holder).setVisibility(View.VISIBLE);
            } else {
                holder.mTextName.setTextColor(Color.parseColor("#3399ff"));
                ViewHolder.getTextInterval(holder).setVisibility(View.GONE);
            }
            holder.mTextName.setText(getShowName(family));

            ImageLoader.loadCycleImage(holder.mImageAvater,
                    family.head_thumb,
                    R.drawable.me_message_head_portrait_two);
        }
        return convert;
    }

    /**
     * Uses the same rule as FamilyGalleryAdapter: is_old_member picks member_nick_name, otherwise
     * opp_family_role_name is used. A null or empty choice yields the placeholder label.
     */
    public String getShowName(FamilyExtra familyExtra){
        if(familyExtra.is_old_member) {
            if(familyExtra.member_nick_name!=null && !familyExtra.member_nick_name.equals("")){
                return familyExtra.member_nick_name;
            }
        } else {
            if(familyExtra.opp_family_role_name!=null && !familyExtra.opp_family_role_name.equals("")){
                return familyExtra.opp_family_role_name;
            }
        }
        return "匿名用户" ;
    }

    @Override
    public void onClick(View view) {
    }

    public static class ViewHolder {
        public ImageView mImageAvater ;
        public TextView mTextName ;
        private TextView mTextInterval;
        public static TextView getTextInterval(ViewHolder holder){
            return holder.mTextInterval;
        }

        public static void setTextInterval(ViewHolder holder,TextView textView){
            holder.mTextInterval = textView;
        }
    }

    /**
     * Takes effect only when the cells are next drawn.
     */
    public void setSelection(int postion) {
        mSelection = postion ;
    }

    /**
     * A null list is ignored; otherwise the caller's list is held by reference.
     */
    public void update(List<FamilyExtra> list) {
        if (list != null) {
            mList = list ;
        }
    }
}
