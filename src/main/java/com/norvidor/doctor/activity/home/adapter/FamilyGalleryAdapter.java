/*
 * Shows family members as avatar-and-name cells in a list-style view and colors the name at the
 * selected position differently. Callers supply the list through update and mark the highlighted
 * position with setSelection. enbaleUseVersion2 picks the layout used for newly created cells.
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

public class FamilyGalleryAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    public  List<FamilyExtra> mList ;
    private int mSelection = 0 ;
    /**
     * Read only when a cell is inflated. Recycled cells keep the layout they were created with, so
     * the switch has to happen before the first cells are drawn.
     */
    private boolean mUseVersion2 = false ;
    public FamilyGalleryAdapter(Context context) {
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
            // The position must lie within the list, because List.get throws otherwise.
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
            if(!mUseVersion2) {
                convert = createView(R.layout.common_family_gallery_item, parent);
            } else {
                convert = createView(R.layout.common_family_gallery_item_v2, parent);
            }
            holder = new ViewHolder() ;
            holder.mImageAvater= (ImageView)convert.findViewById(R.id.image_avater) ;
            holder.mTextName = (TextView)convert.findViewById(R.id.text_name) ;
            convert.setTag(holder);
        } else {
            holder = (ViewHolder)(convert.getTag()) ;
        }
        FamilyExtra family = getItem(position) ;
        if (family != null) {
            // The selected name is drawn in #3399ff and every other name in black. Both branches
            // set a color because a recycled cell may still carry the other one.
            if (mSelection != position) {
                holder.mTextName.setTextColor(Color.BLACK);
            } else {
                holder.mTextName.setTextColor(Color.parseColor("#3399ff"));
            }
            holder.mTextName.setText(getShowName(family));
            ImageLoader.loadCycleImage(holder.mImageAvater,
                    family.head_thumb,
                    R.drawable.me_message_head_portrait_two);
        }
        return convert;
    }

    /**
     * Old members show member_nick_name and all others show opp_family_role_name. If the chosen
     * field is null or empty, the fixed placeholder label is returned without trying the other
     * field.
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

    public void enbaleUseVersion2() {
        mUseVersion2 = true ;
    }

    @Override
    public void onClick(View view) {
    }

    public static class ViewHolder {
        public ImageView mImageAvater ;
        public TextView mTextName ;
    }

    /**
     * Only stores the position; nothing is redrawn here.
     */
    public void setSelection(int postion) {
         mSelection = postion ;
    }

    /**
     * Null is ignored and the previous list is kept. A non-null list is kept by reference, and no
     * redraw is requested.
     */
    public void update(List<FamilyExtra> list) {
        if (list != null) {
            mList = list ;
        }
    }
}
