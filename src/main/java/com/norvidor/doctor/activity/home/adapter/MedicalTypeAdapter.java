/*
 * A horizontal list of category tabs, each key labelled from the first recommendation grouped
 * under it. Tapping a tab reports the key to the listener, records it as selected and rebinds
 * every row so that only the chosen tab is drawn blue. Before any tap, the "-1" sentinel makes the
 * first tab the highlighted one.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.HashMap;
import java.util.List;

public class MedicalTypeAdapter extends RecyclerView.Adapter<MedicalTypeAdapter.ViewHolder> implements View.OnClickListener {
    public interface RecyclerViewItemClickListener {
        void onItemClick(String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextName;
        public View mView;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            mTextName = (TextView) v.findViewById(R.id.type_name);
        }
    }

    private Context mContext;
    private List<String> mList;
    private HashMap<String, List<Recommend>> mMap;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;
    /**
     * Selected category key; "-1" means nothing has been tapped yet, and then row 0 is drawn as
     * selected.
     */
    private String mSelect = "-1";

    public MedicalTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (mRecyclerViewItemClickListener != null) {
            // The row position comes from the tag set in onBindViewHolder, not from the holder.
            int pos = ((Integer) v.getTag()).intValue();
            String item = mList.get(pos);
            if (item != null) {
                mRecyclerViewItemClickListener.onItemClick(item);
                // The selection is stored only when a listener is registered, because this whole
                // block is skipped otherwise.
                mSelect = item;
                // A full rebind is needed because both the old and the new selected rows must
                // change color.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * list gives the tab order and map gives the recommendations for each key; the map must
     * contain a non-null value wherever list is non-null, because onBindViewHolder reads it.
     */
    public void update(List<String> list, HashMap<String, List<Recommend>> map) {
        mList = list;
        mMap = map;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        int colorB = mContext.getResources().getColor(R.color.textcolor_black);
        int colorBlue = mContext.getResources().getColor(R.color.textcolor_blue);
        if (mList != null) {
            String item = mList.get(position);
            if (item != null) {
                // If a key has no entries or an empty list, the label is left untouched, so a
                // recycled row keeps its old text.
                List<Recommend> list = mMap.get(item);
                if (list != null && list.size() > 0) {
                    holder.mTextName.setText(list.get(0).getRp_name());
                }
                holder.mView.setTag(Integer.valueOf(position));
                
                holder.mTextName.setTextColor(item.equals(mSelect) ? colorBlue : colorB);
                holder.mTextName.setBackgroundResource(item.equals(mSelect) ? R.drawable.convalescence_separator_blue : R.drawable.convalescence_separator_gray);
                // Overrides the colors above for row 0 while nothing is selected, so the first tab
                // looks chosen by default.
                if(mSelect.equals("-1") && position == 0){
                    holder.mTextName.setTextColor(colorBlue);
                    holder.mTextName.setBackgroundResource(R.drawable.convalescence_separator_blue);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_type_item, parent, false);
        ResolutionUtils.scale(v);

        ViewHolder vh = new ViewHolder(v);
        // One listener, the adapter itself, serves all rows; it tells them apart by the position
        // tag.
        v.setOnClickListener(this);
        return vh;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }
}
