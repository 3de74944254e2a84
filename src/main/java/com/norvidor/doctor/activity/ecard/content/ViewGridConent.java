package com.norvidor.doctor.activity.ecard.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyC;

/**
 * Quick-pick grid of the user's family members (from FcFamilyListHelper), one
 * linked_member_gridview_item cell each. A tap ticks the member and reports it to the listener;
 * clear() removes the tick.
 */
public class ViewGridConent {
    private static final int NUM_COLUMNS = 4;

    private Context mContext;
    private NoScrollGridView mGridView;
    private GridAdapter mAdapter;
    private final List<FamilyC> mFamilies = new ArrayList<>();
    /** Position of the ticked member, -1 when none is ticked. */
    private int mSelectPosition = -1;
    private GridViewItemOnClickListener mGridViewItemOnClickListener;

    public interface GridViewItemOnClickListener {
        void onClick(FamilyC family);
    }

    public ViewGridConent(Context context, ViewGroup parent) {
        mContext = context;
        mGridView = new NoScrollGridView(context);
        mGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mGridView.setNumColumns(NUM_COLUMNS);
        mAdapter = new GridAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mSelectPosition = position;
                mAdapter.notifyDataSetChanged();
                if (mGridViewItemOnClickListener != null) {
                    mGridViewItemOnClickListener.onClick(mFamilies.get(position));
                }
            }
        });
        loadFamilies();
    }

    private void loadFamilies() {
        mFamilies.clear();
        mFamilies.addAll(FcFamilyListHelper.getInstance().getFamilies());
        if (mSelectPosition >= mFamilies.size()) {
            mSelectPosition = -1;
        }
    }

    public View getView() {
        return mGridView;
    }

    public void setGridViewItemOnClickListener(GridViewItemOnClickListener listener) {
        mGridViewItemOnClickListener = listener;
    }

    /** Reloads the members from the cache and redraws the grid, keeping the tick. */
    public void notifyDataSetChanged() {
        loadFamilies();
        mAdapter.notifyDataSetChanged();
    }

    /** Removes the tick. */
    public void clear() {
        mSelectPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFamilies.size();
        }

        @Override
        public Object getItem(int position) {
            return mFamilies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.linked_member_gridview_item, parent, false);
            }
            TextView name = convertView.findViewById(R.id.family_name);
            ImageView tick = convertView.findViewById(R.id.image_tick);
            FamilyC family = mFamilies.get(position);
            // The real name is preferred, with a fallback to the member name, as the form does.
            name.setText(!TextUtils.isEmpty(family.getReal_name()) ? family.getReal_name() : family.getMember_name());
            tick.setVisibility(position == mSelectPosition ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
