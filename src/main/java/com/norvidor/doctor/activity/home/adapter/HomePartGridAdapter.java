/*
 * Backs a grid of home entries held as HomeGridManager.ItemInfo. Their badges and tap behaviour
 * depend on a mode tag set through notifyDadaState. Tags -1 and 0 give the home view, where a tap
 * opens the entry's screen. Tag 1 shows a minus badge and removes the tapped entry after a shrink
 * animation. Tags 2 to 6 show an add or check badge depending on the item's state. updateData must
 * supply the list before addItem or the reorder methods are used; replaceItemInfo, swapItemInfo
 * and updateItemOrder change the list without refreshing the grid. Long-click and drag listeners
 * are attached to each cell's background, and the cell matching setDragItemInfo is hidden.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.LOG;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager;
import com.norvidor.doctor.common.AnimHelper;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomePartGridAdapter extends YiBaoBaseAdapter {

    /**
     * Null until updateData runs. The adapter holds the caller's list itself, so removals and
     * reorders here also change the caller's list.
     */
    private ArrayList<HomeGridManager.ItemInfo> mItemList;
    /**
     * The mode tag read by both getView and the click handler. It starts at -1, which takes the
     * home branch.
     */
    private int mShowImageTag = -1;
    /**
     * When 1, the next bind of the last position plays a grow animation, and the flag is then
     * reset to 0.
     */
    private int mMainAnimationTag = 0;

    /**
     * Compared by reference in getView to decide which cell to hide.
     */
    private HomeGridManager.ItemInfo mDragItemInfo;

    public HomePartGridAdapter(Context context) {
        super(context);
    }

    public void addItem(HomeGridManager.ItemInfo itemInfo, int mainAniTag) {

        mMainAnimationTag = mainAniTag;

        // The item is appended, so it is the last position that the one-shot animation in getView
        // targets.
        mItemList.add(itemInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    public int getIndex(HomeGridManager.ItemInfo info) {
        return mItemList != null ? mItemList.indexOf(info) : -1;
    }

    @Override
    @TargetApi(11)
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.main_home_classify_item, parent);
            holder = new ViewHolder();
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
            holder.mImageState = (ImageView) convertView.findViewById(R.id.home_gridview_image_state);
            holder.mImageNew = (ImageView) convertView.findViewById(R.id.home_gridview_new_state);
            holder.mViewBg = convertView.findViewById(R.id.gridview_itembg);
            holder.mImageAd = (ImageView) convertView.findViewById(R.id.home_gridview_ad);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeGridManager.ItemInfo item = getItem(position);

        // With 8 items and tag 1, the animation plays on position 7 and the flag resets, so later
        // rebinds do not replay it.
        if (mMainAnimationTag == 1 && position == getCount() - 1) {
            holder.mViewBg.startAnimation(AnimHelper.smallToBigAnimation());
            mMainAnimationTag = 0;
        }

        // Listeners are only attached when set. The same listener objects are shared by every
        // cell.
        if (mOnLongClickListener != null) {
            holder.mViewBg.setOnLongClickListener(mOnLongClickListener);
        }

        if (mOnDragListener != null) {
            holder.mViewBg.setOnDragListener(mOnDragListener);
        }

        //非首页状态
        if (mShowImageTag == 1) {
            // Mode 1 shows a minus badge on a black background and hides both the new mark and the
            // ad image.
            holder.mImageState.setVisibility(View.VISIBLE);
            holder.mImageState.setImageResource(R.drawable.manage_minus);
            holder.mViewBg.setBackgroundResource(R.drawable.black);
            // ------------新功能标识------------------
            holder.mImageNew.setVisibility(View.GONE);
            holder.mImageAd.setVisibility(View.GONE);
        } else if (mShowImageTag == 2 || mShowImageTag == 3 || mShowImageTag == 4 || mShowImageTag == 5 || mShowImageTag == 6) {
            //全部分类状态
            //如果不存在首页,则用“+”表示，否则用“√”表示
            holder.mImageState.setImageResource(item.state == 1 ? R.drawable.manage_add : R.drawable.manage_check);
            // In modes 2 to 6 the badge set above is the add icon for items with state 1 and the
            // check icon for any other state. Only state-1 items trigger the listener when tapped
            // in these modes.
            holder.mViewBg.setBackgroundResource(R.drawable.black);
            holder.mImageState.setVisibility(View.VISIBLE);
            // ------------新功能标识------------------
            holder.mImageNew.setVisibility(View.GONE);
            holder.mImageAd.setVisibility(View.GONE);
        } else {
            // Any tag other than 1 through 6 lands here. Four specific entry texts show an ad
            // image whose source comes from ConstantHelper. Every other entry shows the new mark
            // only when HomeGridManager reports its mark as new.
            holder.mViewBg.setBackgroundResource(R.color.clr_white);
            //首页状态
            holder.mImageState.setVisibility(View.GONE);
            // ------------新功能标识------------------
            boolean isNew = HomeGridManager.isNewStateItem(mContext, item.mark);
            switch (item.text) {
                case "家庭医生":
                    holder.mImageAd.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getJTYSAd());
                    break;
                case "积分商城":
                    holder.mImageAd.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getLaobaiAd());
                    break;
                case "口腔健康":
                    holder.mImageAd.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getKQJKAd());
                    break;
                case "送药上门":
                    holder.mImageAd.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageBySize(holder.mImageAd, ConstantHelper.getInstance().getSYSMAd());
                    break;
                default:
                    holder.mImageNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
                    holder.mImageAd.setVisibility(View.GONE);
                    break;
            }

        }
        // The item is stored in the view tags so the click handler reads it from the tapped view
        // rather than from a captured position.
        holder.mImageState.setTag(item);
        holder.mViewBg.setTag(item);
        // mShowImageTag is read at tap time, so a mode change applies to taps even before the
        // cells are rebound.
        holder.mViewBg.setOnClickListener(v -> {
            if (mShowImageTag == -1 || mShowImageTag == 0) {
                HomeGridManager.ItemInfo iteminfo = (HomeGridManager.ItemInfo) v.getTag();
                MbClickUtils.onClickEvent(mContext, "首页_" + iteminfo.text);
                ActivityUtils.goToActivity(iteminfo.text, mContext);
                // The new mark for this entry is cleared only after navigation has been started.
                HomeGridManager.removeNewStateItem(mContext, iteminfo.mark);
            } else {
                final HomeGridManager.ItemInfo iteminfo = (HomeGridManager.ItemInfo) v.getTag();
                if (mShowImageTag == 1) {
                    // 非首页状态
                    Animation mAnimation = AnimHelper.bigToSmallAnimation();
                    v.startAnimation(mAnimation);
                    mAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mItemList.remove(iteminfo);
                            notifyDataSetChanged();
                            mUpdateTagListener.onTagUpdate(mShowImageTag, iteminfo);
                        }
                    });
                } else if (mShowImageTag == 2 || mShowImageTag == 3 || mShowImageTag == 4 || mShowImageTag == 5 || mShowImageTag == 6) {
                    if (iteminfo.state == 1) {
                        mUpdateTagListener.onTagUpdate(mShowImageTag, iteminfo);
                    }
                }
                // In every non-home mode, a tap clears the entry's new mark whether or not
                // anything else happened.
                HomeGridManager.removeNewStateItem(mContext, iteminfo.mark);
            }
        });


        // The dragged entry's cell is set to GONE and every other cell to VISIBLE. It reappears
        // after setDragItemInfo(null) and a refresh.
        if (mDragItemInfo == item) {
            holder.mViewBg.setVisibility(View.GONE);
        } else {
            holder.mViewBg.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            holder.mImageIcon.setImageResource(item.resId);
            holder.mTextName.setText(item.text);
            holder.mViewBg.setTag(item);
        }
        return convertView;
    }

    public ArrayList<HomeGridManager.ItemInfo> getItemList() {
        return mItemList;
    }

    public void notifyDadaState(int tag) {
        mShowImageTag = tag;
        notifyDataSetChanged();
    }

    /**
     * 替换首页中的某个图标
     */
    public void replaceItemInfo(HomeGridManager.ItemInfo oldItem, HomeGridManager.ItemInfo newItem) {
        if (mItemList != null) {
            // oldItem is located with indexOf, and newItem is placed at that same index. The grid
            // is not refreshed here.
            int index = mItemList.indexOf(oldItem);
            mItemList.remove(index);
            mItemList.add(index, newItem);
        }
    }

    public void swapItemInfo(HomeGridManager.ItemInfo info1, HomeGridManager.ItemInfo info2) {

        if (mItemList != null) {
            // Swaps field values rather than list positions. With A at 0 and B at 1, position 0
            // afterwards shows B's mark, text and icon. A copy of info2 is taken first because
            // info2 is overwritten before info1 is.
            HomeGridManager.ItemInfo temp = new HomeGridManager.ItemInfo(info2.mark, info2.text, info2.resId, info2.group, info2.state);
            info2.mark = info1.mark;
            info2.text = info1.text;
            info2.resId = info1.resId;
            info2.group = info1.group;
            info2.state = info1.state;
            info1.mark = temp.mark;
            info1.text = temp.text;
            info1.resId = temp.resId;
            info1.group = temp.group;
            info1.state = temp.state;

        }
    }

    public void updateData(ArrayList<HomeGridManager.ItemInfo> datas) {
        mItemList = datas;
        notifyDataSetChanged();
    }

    /**
     * 修改两个元素在集合中的顺序
     *
     * @param start 要移动到step位置的元素
     */
    public void updateItemOrder(HomeGridManager.ItemInfo start, HomeGridManager.ItemInfo step) {

        if (mItemList != null) {
            // For [A,B,C,D], start A and step C: inserting at 3 gives [A,B,C,A,D], and removing
            // index 0 gives [B,C,A,D], so A lands after C. For start D and step B: removing 3 and
            // inserting at 1 gives [A,D,B,C], so D lands before B. Equal indices leave the list
            // unchanged.
            int stepIndex = mItemList.indexOf(step);
            int startIndex = mItemList.indexOf(start);
            LOG.d("Test", "updateItemOrder start:" + stepIndex + "," + startIndex);
            if (startIndex < stepIndex) {
                mItemList.add(stepIndex + 1, start);// stepindex + 1 为要插入的位置
                mItemList.remove(startIndex);
            } else if (startIndex > stepIndex) {
                mItemList.remove(startIndex);
                mItemList.add(stepIndex, start);
            }
            LOG.d("Test", "updateItemOrder end:" + mItemList.indexOf(step) + "," + mItemList.indexOf(start));
        }
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    public void setDragItemInfo(HomeGridManager.ItemInfo itemInfo) {
        mDragItemInfo = itemInfo;
    }

    public static class ViewHolder {
        public ImageView mImageIcon;
        public TextView mTextName;
        public ImageView mImageState;
        public ImageView mImageNew;
        public ImageView mImageAd;
        public View mViewBg;
    }

    @TargetApi(11)
    public static class MyDragShadowBuilder extends View.DragShadowBuilder {

        private final WeakReference<View> mView;

        @SuppressLint("NewApi")
        public MyDragShadowBuilder(View v) {
            super(v);
            mView = new WeakReference<View>(v);
        }

        @TargetApi(11)
        @Override
        public void onDrawShadow(Canvas canvas) {
            final float SCALE = 1.1f;
            // The canvas is scaled before the view draws, so the image fills the enlarged size. A
            // 100 by 50 view gives a 110 by 55 shadow touched at 55, 27.
            canvas.scale(SCALE, SCALE);
            super.onDrawShadow(canvas);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            final float SCALE = 1.1f;
            final View view = mView.get();
            if (view != null) {
                outShadowSize.set((int) (view.getWidth() * SCALE), (int) (view.getHeight() * SCALE));
                outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
            }
        }
    }

    private View.OnLongClickListener mOnLongClickListener;

    public void setLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    private View.OnDragListener mOnDragListener;

    public void setDragListener(View.OnDragListener listener) {
        mOnDragListener = listener;
    }

    /**
     * Called with the current mode and item when mode 1 removes an entry, or when a mode 2 to 6
     * tap hits an item with state 1.
     */
    public UpdateTagListener mUpdateTagListener;

    public void setUpdateTagListener(UpdateTagListener listener) {
        mUpdateTagListener = listener;
    }

    public interface UpdateTagListener {
        public void onTagUpdate(int tag, HomeGridManager.ItemInfo iteminfo);
    }

}
