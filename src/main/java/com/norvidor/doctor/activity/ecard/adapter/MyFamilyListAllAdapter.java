/*
 * Lists family members by name and puts a single check mark on the row at the position chosen
 * through setPosition. updateData keeps the data list by reference. Both updateData and
 * setPosition refresh the list, so every visible row re-evaluates the mark. Row views are looked
 * up once and cached in a ViewHolder tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;

public class MyFamilyListAllAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Position of the marked row. The starting value of -1 matches no row, so nothing is marked
     * until setPosition is called.
     */
    private  int mPosition = -1;
    private List<FamilyExtra> mData;

    public MyFamilyListAllAdapter(Context context){
        super(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if(mData != null){
            return mData.size();
        }
        return 0;
    }

    @Override
    public FamilyExtra getItem(int position) {
        if(mData != null){
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            view = createView(R.layout.my_members_listdialgitem, parent);
            holder.setNameText((TextView)view.findViewById(R.id.my_member_name));
            holder.setDeleteButton((RelativeLayout)view.findViewById(R.id.delete_btn));
            holder.setCheckedImage((ImageView)view.findViewById(R.id.checked_image));
            view.setTag(holder);

        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }

        // The layout's delete control is hidden on every bind, so this list never offers deletion.
        holder.getDeleteButton().setVisibility(View.GONE);
        FamilyExtra my_member = this.getItem(position);
        // The item is used without a null check. getView is only reached once updateData has
        // supplied a non-null list, since getCount returns 0 before that.
        holder.getNameText().setText(my_member.member_name);
        // Visibility is set both ways so a recycled row does not keep a mark from its earlier
        // position. For example, with mPosition at 2, only row 2 shows the image.
        holder.getCheckedImage().setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public void updateData(List<FamilyExtra> family_list) {
        this.mData = family_list;
        this.notifyDataSetChanged();
    }

    public void setPosition(int position) {
        mPosition = position;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder{
        private TextView mTextName;
        private RelativeLayout mDeleteBtn;
        private ImageView mImageChecked;

        public RelativeLayout getDeleteButton(){
            return this.mDeleteBtn;
        }

        public ImageView getCheckedImage(){
            return this.mImageChecked;
        }

        public TextView getNameText(){
            return this.mTextName;
        }

        public void setDeleteButton(RelativeLayout button){
            this.mDeleteBtn = button;
        }

        public void setCheckedImage(ImageView imageView){
            this.mImageChecked = imageView;
        }

        public void setNameText(TextView text){
            this.mTextName = text;
        }
    }
}
