/*
 * Fills a grid of home-screen entries, each cell holding an icon, a label, a new-state badge and
 * an ad image. The list is set through resetData or updateData, and updateData may append a
 * trailing 全部 entry. getView binds each cell, choosing the ad image or the badge by the entry's
 * label. Each cell also gets a click handler that clears the entry's new state, records a click
 * event and opens the page named by the label. The HomeGridManager given to setHomeGridManager is
 * used only to decide the badge on the 全部 entry.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager;
import com.norvidor.doctor.activity.home.logic.HomeGridManager.ItemInfo;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class EnterGridAdapter extends YiBaoBaseAdapter {
    private ArrayList<ItemInfo> mItemList;
    private HomeGridManager homeGridManager;

    @Override
    public int getCount() {
        // Returns zero before any data is set, so the grid never asks getView for an item while
        // the list is still null.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public ItemInfo getItem(int position) {
        if (mItemList != null) {
            return mItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public EnterGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell view is inflated only once, and its child views are stored in its tag, so later
        // binds of a recycled view skip the lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.main_home_enter_item, parent);
            holder = new ViewHolder();
            holder.mView = convertView;
            holder.mImageIcon = (ImageView)
                    convertView.findViewById(R.id.home_gridview_image);
            holder.mTextName = (TextView)
                    convertView.findViewById(R.id.home_gridview_text);
            holder.mImageNew = (ImageView)
                    convertView.findViewById(R.id.home_gridview_new_state);
            holder.mImageAd = (ImageView)
                    convertView.findViewById(R.id.home_gridview_ad);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ItemInfo item = getItem(position);
        holder.mImageIcon.setImageResource(item.resId);
        holder.mTextName.setText(item.text);
        // The badge is reset first so that a recycled cell does not keep the badge of its previous
        // entry; only the 全部 and default branches can turn it back on.
        holder.mImageNew.setVisibility(ImageView.INVISIBLE);
        // 处理广告图片
        switch (item.text) {
            // Switching on the label needs a non-null text. Each of the four named entries gets
            // its own ad image from ConstantHelper, while every other entry hides the ad image.
            case "家庭医生":
                ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getJTYSAd());
                break;
            case "积分商城":
                ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getLaobaiAd());
                break;
            case "送药上门":
                ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getSYSMAd());
                break;
            case "口腔健康":
                ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getKQJKAd());
                break;
            case "全部":
                // The badge on 全部 stays hidden until a HomeGridManager has been set.
                boolean hasNewFuntion = homeGridManager != null && homeGridManager.hasNewStateItem(mContext);
                holder.mImageNew.setVisibility(hasNewFuntion ? ImageView.VISIBLE : ImageView.INVISIBLE);
                holder.mImageAd.setVisibility(ImageView.GONE);
                break;
            default:
                boolean needShowNew = HomeGridManager.isNewStateItem(mContext, item.mark);
                holder.mImageNew.setVisibility(needShowNew ? ImageView.VISIBLE : ImageView.GONE);
                holder.mImageAd.setVisibility(ImageView.GONE);
                break;
        }
        // A new listener is set on each bind, so the captured item always matches the entry now
        // shown in this cell.
        holder.mView.setOnClickListener(view -> {
            HomeGridManager.removeNewStateItem(mContext, item.mark);
            String name = item.text;
            MbClickUtils.onClickEvent(mContext, "首页_" + name);
            ActivityUtils.goToActivity(name, mContext);
        });
        return convertView;
    }

    /**
     * Keeps the caller's list itself rather than a copy, turning null into an empty list; the grid
     * is not notified, so the caller has to refresh it.
     */
    public void resetData(ArrayList<ItemInfo> itemList) {
        mItemList = itemList;
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
    }

    /**
     * Keeps the caller's list and appends to it, so the caller's list grows as well. Calling this
     * twice with the same list adds a second 全部 entry. Like resetData, it does not notify the
     * grid.
     */
    public void updateData(ArrayList<ItemInfo> itemList) {
        mItemList = itemList;
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        // 全部按钮
        boolean hideAllModule = CustomerConfig.needHideAppFunction(
                EcardListHelper.getInstance().getDefaultCard(), "qbgn");
        // The 全部 entry is added unless the qbgn setting for the default card hides it.
        if (!hideAllModule) {
            ItemInfo itemInfo = new ItemInfo(0, "全部", R.drawable.home_all, 0, 1);
            mItemList.add(itemInfo);
        }
    }

    public void setHomeGridManager(HomeGridManager homeGridManager) {
        this.homeGridManager = homeGridManager;
    }

    public static class ViewHolder {
        public View mView;
        public ImageView mImageIcon;
        public TextView mTextName;
        public ImageView mImageNew;
        public ImageView mImageAd;
    }
}
