/*
 * Shows recommended products in a RecyclerView. update copies a non-null list into the adapter's
 * own list and redraws. Each bound row loads the product image or a default, shows the product
 * name, and picks a price to display from the promotion and mobile prices. Tapping a row opens a
 * web page for the product and logs a click event.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {
    /**
     * update copies the entries into this list, so the caller's later changes do not affect it. A
     * null argument leaves the current rows in place.
     */
    private List<Recommend> recommends = new ArrayList<>();

    public void update(List<Recommend> recommends) {
        if (recommends != null) {
            this.recommends.clear();
            this.recommends.addAll(recommends);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Recommend info = recommends.get(position);
        String img = info.getImg_src();
        // A null or empty image address sets the default drawable directly instead of going
        // through the loader.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.loadImageGlide(viewHolder.mIvRecommend,img,R.drawable.dose_default);
        } else {
            viewHolder.mIvRecommend.setImageResource(R.drawable.dose_default);
        }
        viewHolder.mTvRecommendDesc.setText(info.getProduct_name());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the HOME_RECOMMEND_DETAIL prefix followed by the product id
                // and a fixed query suffix.
                String url = ActivityUtils.HOME_RECOMMEND_DETAIL + info.getProduct_id() + "?from=jbt0013";
                ActivityUtils.goToWebpage(viewHolder.itemView.getContext(), url, "老白网上药房");
                MbClickUtils.onClickEvent(viewHolder.itemView.getContext(),"首页_为您推荐");
            }
        });
        try {
            // Both prices are parsed as doubles. If either string fails to parse, the exception is
            // printed and both price views are left as they were.
            double promotion_price = Double.valueOf(info.getPromotion_price());
            double mobile_price = Double.valueOf(info.getMobile_price());
            // -1 means no promotion, so the mobile price shows without the down marker. Promotion
            // 8.5 with mobile 10 shows the marker and the promotion text. Promotion 12 with mobile
            // 10 shows the mobile price. The original string is displayed, so "9.90" keeps its
            // trailing zero.
            if (promotion_price == -1) {
                viewHolder.mTvRecommendDown.setVisibility(View.GONE);
                viewHolder.mTvRecommendMoney.setText("￥" + info.getMobile_price());
            } else if (promotion_price > 0 && promotion_price <= mobile_price) {
                viewHolder.mTvRecommendDown.setVisibility(View.VISIBLE);
                viewHolder.mTvRecommendMoney.setText("￥" + info.getPromotion_price());
            } else if (promotion_price > 0 && promotion_price > mobile_price) {
                viewHolder.mTvRecommendDown.setVisibility(View.GONE);
                viewHolder.mTvRecommendMoney.setText("￥" + info.getMobile_price());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View parentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_home_recommend_foryou_item, viewGroup, false);
        ResolutionUtils.scale(parentView);
        return new ViewHolder(parentView);
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvRecommend;
        TextView mTvRecommendDown;
        TextView mTvRecommendMoney;
        TextView mTvRecommendDesc;

        public ViewHolder(View view) {
            super(view);
            mIvRecommend = (ImageView) view.findViewById(R.id.iv_recommend);
            mTvRecommendDown = (TextView) view.findViewById(R.id.tv_recommend_down);
            mTvRecommendMoney = (TextView) view.findViewById(R.id.tv_recommend_money);
            mTvRecommendDesc = (TextView) view.findViewById(R.id.tv_recommend_desc);
        }
    }
}
