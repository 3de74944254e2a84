/*
 * Lists medical visit records for one family member, each with a disease, hospital, date, type
 * icon and grid of attached pictures. The member passed to the constructor decides whether
 * pending-confirm markers appear: they show only for the member's own records. A tap on a row's
 * checkbox goes to onClick, which finds the record from the position in the checkbox tag and adds
 * or removes its id in mSelectSet. update swaps in a new list, and getView reads rows through
 * getItem.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import model.HosImg;
import model.Hospitalize;
import model.HospitalizeListExt;
import model.ImgUrl;

/**
 * 就医记录适配器
 */
public class HospitalizeAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<HospitalizeListExt> mList;

    /**
     * Sorted set of selected hospitalize ids, created on the first checkbox tap; adding an id
     * twice keeps one entry.
     */
    public Set<String> mSelectSet;
    public FamilyExtra mFamilyExtra;

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextHospital;
        public TextView mTextTime;
        public CheckBox mCheckBox;
        public NoScrollGridView mGridView;
        public View mPendingConfirm;
        public View mViewDot;
        public ImageView mHospitalImg;
    }

    public HospitalizeAdapter(Context context, FamilyExtra familyExtra) {
        super(context);
        mFamilyExtra = familyExtra;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HospitalizeListExt getItem(int position) {
        // Any lookup failure, such as a position out of range, returns null, and callers skip null
        // entries.
        try {
            return mList != null ? mList.get(position) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = createView(R.layout.hospitalize_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.treament_name);
            holder.mTextHospital = (TextView) convertView.findViewById(R.id.treament_hospital);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.treament_checkbox);
            holder.mGridView = (NoScrollGridView) convertView.findViewById(R.id.treament_pic_gridview);
            holder.mTextTime = (TextView) convertView.findViewById(R.id.treament_time);
            holder.mPendingConfirm = convertView.findViewById(R.id.tv_pending_confirm);
            holder.mViewDot = convertView.findViewById(R.id.iv_red_dot);
            holder.mHospitalImg = (ImageView) convertView.findViewById(R.id.iv_hospital_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener and tag are reset on each bind because a recycled row may have shown
        // another position.
        holder.mCheckBox.setOnClickListener(this);
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setVisibility(View.GONE);
        
        HospitalizeListExt entry = getItem(position);
        
        if (entry != null) {
            holder.mTextName.setText(entry.getDisease_name());
            holder.mTextHospital.setText(entry.getHospital_name());
            holder.mTextTime.setText(TimeUtil.getDateYmd(entry.getHos_date()));

            if (mFamilyExtra != null && mFamilyExtra.is_self) {
                // Markers show only for source 1 with deal state 0. For example, source 1 with
                // state 0 shows both the label and the dot, while state 1 hides them. The null
                // checks come first because these values are unboxed for the comparison.
                if (entry.getHospitalize_from() != null && entry.getHospitalize_from() == 1 && entry.getDeal_state() != null && entry.getDeal_state() == 0) {
                    holder.mPendingConfirm.setVisibility(View.VISIBLE);
                    holder.mViewDot.setVisibility(View.VISIBLE);
                } else {
                    holder.mPendingConfirm.setVisibility(View.GONE);
                    holder.mViewDot.setVisibility(View.GONE);
                }
            } else {
                holder.mPendingConfirm.setVisibility(View.GONE);
                holder.mViewDot.setVisibility(View.GONE);
            }

            // Types 2 and 3 get their own icons; null or any other type falls back to the first
            // icon.
            if (entry.getHospitalize_type() != null && entry.getHospitalize_type() == 2) {
                holder.mHospitalImg.setImageResource(R.drawable.health_hospital2);
            } else if (entry.getHospitalize_type() != null && entry.getHospitalize_type() == 3) {
                holder.mHospitalImg.setImageResource(R.drawable.health_hospital3);
            } else {
                holder.mHospitalImg.setImageResource(R.drawable.health_hospital1);
            }

            List<HosImg> listImg = entry.getImg_list();
            if (listImg != null && listImg.size() > 0) {

                // Null image entries are skipped, so the grid can hold fewer pictures than the
                // record lists.
                List<ImgUrl> list = new ArrayList<>();

                for (HosImg img : listImg) {
                    if (img != null) {
                        list.add(new ImgUrl(img.getImg_src()));
                    }
                }

                // A new picture adapter is built on each bind, so a recycled row never keeps the
                // previous record's pictures.
                PicGridViewAdapter adapter = new PicGridViewAdapter(mContext);
                adapter.updatePic(list);
                holder.mGridView.setAdapter(adapter);
            } else {
                // Clearing the adapter empties the grid for records that have no pictures.
                holder.mGridView.setAdapter(null);
                holder.mCheckBox.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in getView. getItem returns null if the list has changed
        // and that position no longer exists.
        int nIndex = (Integer) v.getTag();
        Hospitalize entry = getItem(nIndex);
        int nId = v.getId();
        if (nId == R.id.treament_checkbox) {
            if (mSelectSet == null) {
                mSelectSet = new TreeSet<String>();
            }
            if (entry != null && v instanceof CheckBox) {
                if (((CheckBox) v).isChecked()) {
                    mSelectSet.add(entry.getHospitalize_id());
                } else {
                    mSelectSet.remove(entry.getHospitalize_id());
                }
                // Redraws so the rows reflect the new selection.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list is ignored and the current list is kept. A new list is held by reference, and
     * nothing is redrawn here.
     */
    public void update(List<HospitalizeListExt> list) {
        if (list != null) {
            this.mList = list;
        }
    }

}
