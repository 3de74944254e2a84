/*
 * Shows a grid of images with a tick on selected ones and lets the user toggle selection up to a
 * limit set by ImageGridActivity's current image tag. obatinList supplies the items and a Handler.
 * getView loads each thumbnail through ImageLoader and attaches an OnItemChildClick listener for
 * that position. The listener flips ImageItem.isSelected, keeps mSelectTotal and the path map mMap
 * in step, reports the map size through TextCallback, and sends message 0 to the Handler when the
 * limit is full. Static accessors let the nested listener reach the adapter's private state.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.home.ImageGridActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends YiBaoBaseAdapter {

    private List<ImageItem> mDataList;
    /**
     * Optional listener; it may stay null, and each use in the click listener checks it first.
     */
    private TextCallback mTextcallback = null;
    /**
     * Receives a message with what 0 whenever a click is refused because the selection limit is
     * full.
     */
    private Handler mHandler;
    /**
     * Keyed and valued by image path, so two selected items with the same path make one entry;
     * TextCallback is given this map's size, not mSelectTotal.
     */
    public Map<String, String> mMap = new HashMap<>();
    /**
     * Raised by each click that selects and lowered by each click that deselects; obatinList does
     * not reset it.
     */
    private int mSelectTotal = 0;

    public ImageGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Only a new cell is inflated and has its views looked up; a recycled cell reuses the
        // Holder kept in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = createView(R.layout.item_image_grid, parent);
            Holder.setIv(holder, ((ImageView) convertView.findViewById(norvidor.protocal.R.id.image)));
            Holder.setSelected(holder, ((ImageView) convertView.findViewById(R.id.isselected)));
            convertView.setTag(holder);
        } else {
            holder = ((Holder) convertView.getTag());
        }

        ImageItem item = mDataList.get(position);

        String path = item.imagePath;
        // The thumbnail is requested on every bind, so a recycled cell is given the new item's
        // path.
        ImageLoader.loadImageGlide(Holder.getIv(holder), path);
        // Both branches set the mark image because a recycled cell may still show the previous
        // item's tick.
        if (item.isSelected) {
            Holder.getSelected(holder).setImageResource(R.drawable.icon_data_select);
        } else {
            Holder.getSelected(holder).setImageResource(R.drawable.bg_transparent);
        }

        // A new listener is bound on every getView, so its captured position always matches the
        // item this cell now shows.
        Holder.getIv(holder).setOnClickListener(new OnItemChildClick(this, holder, position));

        return convertView;
    }

    public void obatinList(List<ImageItem> mDataList, Handler mHandler) {
        this.mDataList = mDataList;
        this.mHandler = mHandler;
        // Refreshes the grid at once, unlike update methods in the other adapters here.
        notifyDataSetChanged();
    }

    public static List getDataList(ImageGridAdapter adapter) {
        return adapter.mDataList;
    }

    public static Handler getHandler(ImageGridAdapter adapter) {
        return adapter.mHandler;
    }

    public static void setSelectTotal(ImageGridAdapter adapter, int mSelectTotal) {
        adapter.mSelectTotal = mSelectTotal;
    }

    public static int getSelectTotal(ImageGridAdapter adapter) {
        return adapter.mSelectTotal;
    }

    public static TextCallback getTextCallback(ImageGridAdapter adapter) {
        return adapter.mTextcallback;
    }

    public void setTextCallback(TextCallback listener) {
        mTextcallback = listener;
    }

    /**
     * Called after each selection change with the number of distinct selected paths.
     */
    public interface TextCallback {

        public void onListen(int count);

    }

    public static class Holder {
        private ImageView iv;
        private ImageView selected;

        public static void setIv(Holder holder, ImageView iv) {
            holder.iv = iv;
        }

        public static ImageView getIv(Holder holder) {
            return holder.iv;
        }

        public static void setSelected(Holder holder, ImageView selected) {
            holder.selected = selected;
        }

        public static ImageView getSelected(Holder holder) {
            return holder.selected;
        }
    }

    /**
     * Click listener for one grid cell that holds the adapter and holder weakly, so a listener
     * still attached to a view does not keep them reachable by itself.
     */
    public static class OnItemChildClick implements View.OnClickListener {

        private WeakReference<ImageGridAdapter> mWeakReference;
        private WeakReference<Holder> mHolderWeakReference;
        private int mPosition;

        public OnItemChildClick(ImageGridAdapter adapter, Holder holder, int position) {
            mWeakReference = new WeakReference<>(adapter);
            mHolderWeakReference = new WeakReference<>(holder);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            ImageGridAdapter imageGridAdapter = mWeakReference.get();
            Holder holder = mHolderWeakReference.get();

            // If either reference has been cleared, the click does nothing.
            if (imageGridAdapter != null && holder != null) {
                ImageItem item = ((ImageItem) getDataList(imageGridAdapter).get(mPosition));
                String path = ((ImageItem) getDataList(imageGridAdapter).get(mPosition)).imagePath;

                // Some image tags allow only a single selection
                int total;
                // Worked example: with tag 2 the limit is 1, so once one item is selected a click
                // on another unselected item only sends the handler message, while a click on the
                // selected one deselects it. Any tag other than 2, 5, 6, 7 or 8 allows 9.
                if (ImageGridActivity.getBasicMessageImageTag() == 2
                        || ImageGridActivity.getBasicMessageImageTag() == 5
                        || ImageGridActivity.getBasicMessageImageTag() == 6
                        || ImageGridActivity.getBasicMessageImageTag() == 7
                        || ImageGridActivity.getBasicMessageImageTag() == 8) {
                    total = 1;
                } else {
                    total = 9;
                }
                // Below the limit, a click toggles the item in either direction.
                if (getSelectTotal(imageGridAdapter) < total) {
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        Holder.getSelected(holder).setImageResource(R.drawable.icon_data_select);
                        // The count, the map and the tick are updated together so they agree after
                        // each click.
                        setSelectTotal(imageGridAdapter, getSelectTotal(imageGridAdapter) + 1);
                        imageGridAdapter.mMap.put(path, path);
                        if (getTextCallback(imageGridAdapter) != null) {
                            getTextCallback(imageGridAdapter).onListen(imageGridAdapter.mMap.size());
                        }
                    } else {
                        Holder.getSelected(holder).setImageResource(R.drawable.bg_transparent);
                        setSelectTotal(imageGridAdapter, getSelectTotal(imageGridAdapter) - 1);
                        imageGridAdapter.mMap.remove(path);
                        if (getTextCallback(imageGridAdapter) != null) {
                            getTextCallback(imageGridAdapter).onListen(imageGridAdapter.mMap.size());
                        }
                    }
                } else if (getSelectTotal(imageGridAdapter) >= total) {
                    if (item.isSelected) {
                        item.isSelected = !item.isSelected;
                        Holder.getSelected(holder).setImageResource(R.drawable.bg_transparent);
                        setSelectTotal(imageGridAdapter, getSelectTotal(imageGridAdapter) - 1);
                        imageGridAdapter.mMap.remove(path);
                        if (getTextCallback(imageGridAdapter) != null) {
                            getTextCallback(imageGridAdapter).onListen(imageGridAdapter.mMap.size());
                        }
                    } else {
                        // Message.obtain with what 0 targets the adapter's Handler, and
                        // sendToTarget delivers it to that Handler.
                        Message message = Message.obtain(getHandler(imageGridAdapter), 0);
                        message.sendToTarget();
                    }
                }

            }
        }
    }
}
