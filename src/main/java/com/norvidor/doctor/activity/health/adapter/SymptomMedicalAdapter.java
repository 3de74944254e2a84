/*
 * Shows one row per MedicineInfo with an image, a name and a maker line, over a list that update
 * stores by reference. getView picks the image source by whether an image URL exists and clears
 * the maker text when it is empty, so recycled rows never show stale values.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

import model.MedicineInfo;

public class SymptomMedicalAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Null until update receives a non-null list, so getCount returns 0 until then.
     */
    public List<MedicineInfo> mList;


    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public MedicineInfo getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses rows through the ViewHolder kept in the view's tag; a null item leaves the recycled
     * row unchanged.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = createView(R.layout.symptom_detail_medical_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mImageMedical = (ImageView) convertView.findViewById(R.id.medical_image);
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.medical_name);
            viewHolder.mTextCompany = (TextView) convertView.findViewById(R.id.medical_company);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MedicineInfo medicineInfo = getItem(position);
        if (medicineInfo != null) {
            String imageUrl = medicineInfo.getImg_src();
            // A null or empty URL shows the fixed medical_null_default image, and any other URL
            // goes to ImageLoader with medical_default passed alongside.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImageGlide(viewHolder.mImageMedical, medicineInfo.getImg_src(), R.drawable.medical_default);
            } else {
                viewHolder.mImageMedical.setImageResource(R.drawable.medical_null_default);
            }
            viewHolder.mTextName.setText(medicineInfo.getMed_name());
            // The maker text is set to "" when empty, so a recycled row drops the previous item's
            // maker.
            if (!TextUtils.isEmpty(medicineInfo.getMed_factory())) {
                viewHolder.mTextCompany.setText(medicineInfo.getMed_factory());
            } else {
                viewHolder.mTextCompany.setText("");
            }
        }

        return convertView;
    }

    public void onClick(View v) {

    }

    public static class ViewHolder {
        public ImageView mImageMedical;
        public TextView mTextName;
        public TextView mTextCompany;

        private ViewHolder() {}
    }

    /**
     * A null argument keeps the current list. A non-null one is stored as the same object, with no
     * copy and no redraw request, so redrawing is left to the caller.
     */
    public void update(List<MedicineInfo> medicineInfoList) {
        if (medicineInfoList != null) {
            mList = medicineInfoList;
        }
    }

    /**
     * Only forwards the context to the base adapter.
     */
    public SymptomMedicalAdapter(Context context){
        super(context);
    }
}
