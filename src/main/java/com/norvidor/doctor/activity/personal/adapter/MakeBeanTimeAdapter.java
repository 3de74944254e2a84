/*
 * Shows sign-in entries for the health bean page, each with a time label and a "+value" button.
 * Rows alternate between two layouts by position parity. onBindViewHolder picks the button
 * background and the text colors from the position, the entry's sign flag and the mWhetherSignIn
 * flag set by updateSignIn. update replaces the whole list and redraws.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Earn;

/**
 * 我的健康豆页面(补签列表)
 */

public class MakeBeanTimeAdapter extends RecyclerView.Adapter<MakeBeanTimeAdapter.ViewHolder> {

    private Context mContext;
    private List<Earn> mData = new ArrayList<>();
    /**
     * Two distinct view type ids returned by getItemViewType; only their equality matters.
     */
    private static final int ARROW_UP = 1330;
    private static final int ARROW_DOWN = 1331;
    /**
     * While true, position 1 is drawn as signed no matter what its own sign flag says.
     */
    private Boolean mWhetherSignIn=false;

    public MakeBeanTimeAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list leaves the current data and view unchanged; a non-null list replaces the data
     * entirely.
     */
    public void update(List<Earn> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void updateSignIn(Boolean isSignIn){
        mWhetherSignIn=isSignIn;
        notifyDataSetChanged();
    }

    @Override
    public MakeBeanTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        // Even positions use the first layout and odd positions the second: positions 0 and 2 get
        // the first, 1 and 3 the second.
        if (viewType == ARROW_UP) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_health_bean_top_item, parent, false);
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_health_bean_top_item2, parent, false);
        }

        // Each row view is scaled once, when it is created, before the holder looks up its
        // children; bound rows reuse the scaled view.
        ResolutionUtils.scale(rootView);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MakeBeanTimeAdapter.ViewHolder viewHolder, int position) {
        Earn info = mData.get(position);

        viewHolder.mTextTime.setText(info.getEarn_key());
        viewHolder.mBtnChangeBean.setText("+" + info.getEarn_value());

        int btnBgResId;
        int btnTextColorResId;
        int timeTextColorResId;
        // Position 1 is checked first so it never falls into the odd branch below. It always uses
        // blue button text and white time text; only its background changes.
        if (position == 1) {
            if (info.getEarn_sign() == 1||mWhetherSignIn) {
                btnBgResId = R.drawable.healthbean_sign_in2;
                btnTextColorResId = R.color.healthbean_top_blue;
                timeTextColorResId = R.color.text_white;
            } else {
                btnBgResId = R.drawable.healthbean_today_no_sign_in;
                btnTextColorResId = R.color.healthbean_top_blue;
                timeTextColorResId = R.color.text_white;
            }

        } else if (position % 2 == 0) {
            // On even rows, an entry with sign 1 at position 2 gets blue button text and white
            // time text; with sign 0 the two colors swap.
            if (info.getEarn_sign() == 1) {
                btnBgResId = R.drawable.healthbean_sign_in1;
                btnTextColorResId = R.color.healthbean_top_blue;
                timeTextColorResId = R.color.text_white;
            } else {
                btnBgResId = R.drawable.healthbean_did_not_sign_in1;
                btnTextColorResId = R.color.text_white;
                timeTextColorResId = R.color.healthbean_top_blue;
            }

        } else {
            // The remaining odd rows (3, 5, ...) always use the same background and white button
            // text; only the time color follows the sign flag.
            btnBgResId = R.drawable.healthbean_did_not_sign_in2;
            btnTextColorResId = R.color.text_white;
            if (info.getEarn_sign() == 1) {
                timeTextColorResId = R.color.text_white;
            } else {
                timeTextColorResId = R.color.healthbean_top_blue;
            }
        }

        // Every branch above sets all three values, so a recycled row never keeps its old styling.
        viewHolder.mBtnChangeBean.setBackgroundResource(btnBgResId);
        viewHolder.mBtnChangeBean.setTextColor(ContextCompat.getColor(mContext, btnTextColorResId));

        viewHolder.mTextTime.setTextColor(ContextCompat.getColor(mContext, timeTextColorResId));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextTime;
        public Button mBtnChangeBean;

        public ViewHolder(View view) {
            super(view);
            mTextTime = (TextView) view.findViewById(R.id.make_bean_time);
            mBtnChangeBean = (Button) view.findViewById(R.id.change_bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return ARROW_UP;
        } else {
            return ARROW_DOWN;
        }
    }

}
