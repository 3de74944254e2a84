/*
 * Lists Team items as rows with a title and a price text. obtionList replaces the list and
 * redraws. getView binds each row through a ViewHolder stored in the row's tag and shows the
 * price, or 自选 when there is none.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Team;

public class PhysicaSetMealAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
    /**
     * Starts as an empty list, so the adapter shows zero rows before obtionList is called.
     * obtionList may still set it to null, and getCount treats that as zero too.
     */
    private List<Team> mChildData=new ArrayList<Team>();
      public PhysicaSetMealAdapter(Context context) {
        super(context);
        mContext=context;
    }
   
    @Override
    public int getCount() {
        if(mChildData!=null){
            return mChildData.size();
        }else{
            return 0;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        // New rows inflate the layout and cache the title and price views; recycled rows take
        // their holder from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = createView(R.layout.health_examination_item_one, parent);
            ViewHolder.setCommTextName(viewHolder,(TextView) view.findViewById(R.id.title_name));
            ViewHolder.setHealthPrice(viewHolder,(TextView) view.findViewById(R.id.health_price));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Team childData=getItem(position);
        ViewHolder.getCommTextName(viewHolder).setText(childData.getTitle());//标题
        // A null price and a price whose double value is 0.0 both show 自选. Any other price is
        // shown as ￥ followed by the price object's string form.
        if(childData.getPrice() != null && childData.getPrice().doubleValue()!=0.0){//价格
            ViewHolder.getHealthPrice(viewHolder).setText("￥"+childData.getPrice());
        }else{
            ViewHolder.getHealthPrice(viewHolder).setText("自选");
        }
        return view;
    }
 
    
    public void obtionList(List<Team> childData){
        mChildData=childData;
        notifyDataSetChanged();
    }
    @Override
    public Team getItem(int position) {
        if(mChildData!=null){
            return mChildData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when obtionList supplies a new list.
        return position;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
    
    
    public static class ViewHolder {
        private TextView mCommTextNmae;
        private TextView health_price;
        public static TextView getHealthPrice(final ViewHolder holder) {
            return holder.health_price;
        }
        public static TextView getCommTextName(final ViewHolder holder) {
            return holder.mCommTextNmae;
        }
        public static void setHealthPrice(final ViewHolder holder,TextView text) {
            holder.health_price = text;
        }
        public static void setCommTextName(final ViewHolder holder,TextView text) {
            holder.mCommTextNmae=text;
        }
    }
}
