package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows recommended products. The list is an adapter-owned copy, replaced only through update().
 */
public class MyProductAdapter extends RecyclerView.Adapter {

    private List<Recommend> recommends = new ArrayList<>();

    public MyProductAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, final int position) {
        MyProductAdapter.ViewHolder holder = (MyProductAdapter.ViewHolder) itemHolder;
        try {
            final Recommend info = recommends.get(position);

            if (!TextUtils.isEmpty(info.getImg_src()))
                ImageLoader.loadImageGlide(holder.mIvRecommend, info.getImg_src(), R.drawable.dose_default);//加载图片
            else
                holder.mIvRecommend.setImageResource(R.drawable.dose_default);

            holder.mTvRecommendDesc.setText(info.getProduct_name());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product id is concatenated unencoded after the base URL, followed by the
                    // fixed from parameter.
                    String url = ActivityUtils.LAOBAI_FITNESS_WEIGHT_URL + info.getProduct_id() + "&from=jbt0013";
                    ActivityUtils.goToWebpage(holder.itemView.getContext(), url);
                }
            });

            // Both prices are strings parsed here. A null or non-numeric value throws, and the
            // catch skips only the price row, since image, name and click were already bound.
            double promotionPrice = Double.valueOf(info.getPromotion_price());
            double mobilePrice = Double.valueOf(info.getMobile_price());
            // -1 means no promotion, so the mobile price shows without the markdown tag. Zero or
            // other negative values match no branch, so a recycled row keeps its previous price
            // text and tag visibility.
            if (promotionPrice == -1) {
                holder.mTvRecommendDown.setVisibility(View.GONE);
                holder.mTvRecommendMoney.setText("￥" + info.getMobile_price());
            } else if (promotionPrice > 0 && promotionPrice <= mobilePrice) {
                holder.mTvRecommendDown.setVisibility(View.VISIBLE);
                holder.mTvRecommendMoney.setText("￥" + info.getPromotion_price());
            } else if (promotionPrice > 0 && promotionPrice > mobilePrice) {
                holder.mTvRecommendDown.setVisibility(View.GONE);
                holder.mTvRecommendMoney.setText("￥" + info.getMobile_price());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null list leaves the current rows as they are. Otherwise the items are copied, so later
     * edits to the caller's list show only after the next update.
     */
    public void update(List<Recommend> recommends) {
        if (recommends != null) {
            this.recommends.clear();
            this.recommends.addAll(recommends);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_recommend_foryou_item, parent,false);
        ResolutionUtils.scale(view);
        return new MyProductAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recommends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvRecommend;
        TextView mTvRecommendDown;
        TextView  mTvRecommendMoney;
        TextView mTvRecommendDesc;

        public ViewHolder(View view) {
            super(view);
            mIvRecommend = view.findViewById(R.id.iv_recommend);
            mTvRecommendDown = view.findViewById(R.id.tv_recommend_down);
            mTvRecommendMoney = view.findViewById(R.id.tv_recommend_money);
            mTvRecommendDesc = view.findViewById(R.id.tv_recommend_desc);
        }

    }
}
