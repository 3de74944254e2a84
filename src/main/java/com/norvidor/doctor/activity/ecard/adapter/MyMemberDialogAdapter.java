/*
 * Shows a list of names in a dialog with at most one checked row. updateData supplies the names,
 * setPosition chooses which row is checked, and each change redraws the list. Rows are built or
 * reused through ViewHolder, and the delete button in the row layout is always hidden.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class MyMemberDialogAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Index of the checked row. The start value -1 matches no row, so nothing is checked until
     * setPosition is called.
     */
    private int mPosition = -1;
    private ArrayList<String> mData;

    public MyMemberDialogAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Any value outside the list range also leaves every row unchecked.
     */
    public void setPosition(int pos) {
        mPosition = pos;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is only asked for positions inside mData.
        if(mData!=null){
          return mData.size();
        }else{
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        if(mData != null){
            return mData.get(position); 
        }else{
           return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder =null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = createView(R.layout.my_members_listdialgitem, parent);
            ViewHolder.setTextName(viewHolder,(TextView) view.findViewById(R.id.my_member_name));
            ViewHolder.setDeleteBtn(viewHolder,(RelativeLayout) view.findViewById(R.id.delete_btn));
            ViewHolder.setImageChecked(viewHolder,(ImageView) view.findViewById(R.id.checked_image));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Hidden on every bind, including recycled rows, so this list never offers deletion.
        ViewHolder.getDeleteBtn(viewHolder).setVisibility(View.GONE);
        ViewHolder.getTextName(viewHolder).setText(mData.get(position));//姓名
        // Set on each bind so a recycled row drops a check mark it had for an earlier position.
        // For example, after setPosition(2) only the third row shows the image.
        ViewHolder.getImageChecked(viewHolder).setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public static class ViewHolder {
        private TextView mTextName;
        private ImageView mImageChecked;
        private RelativeLayout mDeleteBtn;
      
        public static TextView getTextName(final ViewHolder holder) {
            return holder.mTextName;
        }

        public static ImageView getImageChecked(final ViewHolder holder) {
            return holder.mImageChecked;
        }

        public static RelativeLayout getDeleteBtn(final ViewHolder holder) {
            return holder.mDeleteBtn;
        }

        public static void setTextName(final ViewHolder holder, TextView text) {
            holder.mTextName = text;
        }

        public static void setImageChecked(final ViewHolder holder, ImageView image) {
            holder.mImageChecked = image;
        }

        public static void setDeleteBtn(final ViewHolder holder, RelativeLayout btn) {
            holder.mDeleteBtn = btn;
        }
    }
}
