/*
 * Shows team entries, each with a thumbnail, product name, view count and larger background image,
 * and opens HealthNursingDetailActivity from the detail text or background image. mDataTag, set
 * through setTag, picks which of two layouts each row shows: "tooth", the default, shows the tooth
 * view, and any other value shows the background-image view. Each bind creates an OnItemChildClick
 * that stores the row position and holds the adapter weakly, then looks the team up again when
 * clicked.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.HealthNursingDetailActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.List;

import model.Team;

/**
 * 健康护理适配器
 */
public class HealthNursingAdapter extends YiBaoBaseAdapter {

    private List<Team> mData;

    /**
     * Compared with equals on every bind, so setTag must come before updateData if the first drawn
     * rows are to use the intended layout; a null tag would throw there.
     */
    private String mDataTag = "tooth";

    public HealthNursingAdapter(Context context) {
        super(context);
    }


    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            view = createView(R.layout.health_nursing_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mImageThumb = (ImageView) view.findViewById(R.id.my_collect_item_thumb);
            viewHolder.mTextName = (TextView) view.findViewById(R.id.my_collect_item_name);
            viewHolder.mTextAttention = (TextView) view.findViewById(R.id.my_collext_item_attention_count);
            viewHolder.mViewBgImage = view.findViewById(R.id.imagebg_view);
            viewHolder.mImageNursingbg = (ImageView) view.findViewById(R.id.nursing_imagebg);
            viewHolder.mTextNursingTitle = (TextView) view.findViewById(R.id.nursing_title);
            viewHolder.mTextNursingDetail = (TextView) view.findViewById(R.id.lool_nursingdetail);

            viewHolder.mViewTooth = view.findViewById(R.id.tooth_view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem is cast to Team without a null check; this holds because getCount is 0 while
        // mData is null.
        Team team = (Team) getItem(position);
        viewHolder.mViewBgImage.setVisibility(mDataTag.equals("tooth") ? View.GONE : View.VISIBLE);
        viewHolder.mViewTooth.setVisibility(mDataTag.equals("tooth") ? View.VISIBLE : View.GONE);
        // A URL is loaded into both images, with healthnursing_default passed to the loader.
        // Without a URL, pending Glide requests on the recycled views are cleared first so an
        // earlier item's image can't arrive late. The images are then removed and the frame
        // drawable is shown as background.
        if (team.getImgUrl() != null) {
            ImageLoader.loadImageGlide(viewHolder.mImageThumb, team.getImgUrl(), R.drawable.healthnursing_default);
            ImageLoader.loadImageGlide(viewHolder.mImageNursingbg, team.getImgUrl(), R.drawable.healthnursing_default);
        } else {
            Glide.with(view.getContext()).clear(viewHolder.mImageThumb);
            Glide.with(view.getContext()).clear(viewHolder.mImageNursingbg);
            viewHolder.mImageThumb.setImageDrawable(null);
            viewHolder.mImageNursingbg.setImageDrawable(null);
            viewHolder.mImageThumb.setBackground(view.getResources().getDrawable(R.drawable.convalescence_picture_frame_big));
            viewHolder.mImageNursingbg.setBackground(view.getResources().getDrawable(R.drawable.convalescence_picture_frame_big));
        }
        // A new listener per bind captures the current position, so a recycled row's clicks refer
        // to the item it now shows.
        OnItemChildClick onItemChildClick = new OnItemChildClick(this, position);

        // Title and name both show getProduct, while the detail screen receives getTitle as its
        // name.
        viewHolder.mTextNursingTitle.setText(team.getProduct());
        viewHolder.mTextName.setText(team.getProduct());
        viewHolder.mTextAttention.setText(String.valueOf(team.getViewNumber()));
        viewHolder.mImageNursingbg.setOnClickListener(onItemChildClick);
        viewHolder.mTextNursingDetail.setOnClickListener(onItemChildClick);
        viewHolder.mViewBgImage.setOnClickListener(onItemChildClick);

        return view;
    }

    public void updateData(List<Team> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setTag(String tag) {
        this.mDataTag = tag;
    }

    public static class ViewHolder {
        public ImageView mImageThumb;
        public TextView mTextName;
        public TextView mTextAttention;
        public View mViewBgImage;
        public ImageView mImageNursingbg;
        public TextView mTextNursingTitle;
        public TextView mTextNursingDetail;

        public View mViewTooth;
    }

    public static class OnItemChildClick implements View.OnClickListener {
        private WeakReference<HealthNursingAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;

        public OnItemChildClick(HealthNursingAdapter healthNursingAdapter, int position) {
            mHealthNursingAdapterWeakReference = new WeakReference<HealthNursingAdapter>(healthNursingAdapter);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // If the weakly held adapter has been collected, the click does nothing.
            HealthNursingAdapter healthNursingAdapter = mHealthNursingAdapterWeakReference.get();
            if (healthNursingAdapter != null) {
                Team team = (Team) healthNursingAdapter.getItem(mPosition);
                switch (v.getId()) {
                    // Only these two ids open the detail screen. mViewBgImage also has this
                    // listener but falls to default unless its id is one of them. The extras are
                    // objtag "ly", nursingname from the team title, and teamid as a string.
                    case R.id.lool_nursingdetail:
                    case R.id.nursing_imagebg:
                        Intent intent = new Intent(healthNursingAdapter.mContext, HealthNursingDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("objtag", "ly");
                        bundle.putString("nursingname", team.getTitle());
                        bundle.putString("teamid", team.getTeamId() + "");
                        intent.putExtras(bundle);
                        healthNursingAdapter.mContext.startActivity(intent);
                        break;
                    default:
                }
            }
        }
    }

}
