/*
 * Shows a grid of images with a toggle on each cell and tracks which cells are selected. mImgUrls
 * holds every image added through update. mSelectedUrl maps a cell's position, as a string, to its
 * image. A click on a cell's toggle adds or removes that entry, reports the new count through
 * TextCallback and redraws the grid. The getters read the selection back as images or paths, and
 * updateSelectedUrl trims it to a given set of paths.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ImgUrl;

public class CloudImageGridAdapter extends YiBaoBaseAdapter {

    /**
     * Only grows, because update appends, so a position keeps pointing at the same image and the
     * position keys in mSelectedUrl stay valid.
     */
    public List<ImgUrl> mImgUrls = new ArrayList<ImgUrl>();
    /**
     * Keys are String.valueOf(position), for example "3" for the fourth cell.
     */
    public Map<String, ImgUrl> mSelectedUrl = new HashMap<String, ImgUrl>();
    private TextCallback mTextcallback = null;


    public interface TextCallback {
        public void onListen(int count);
    }

    public void setTextCallback(TextCallback listener) {
        mTextcallback = listener;
    }

    public CloudImageGridAdapter(Context context) {
        super(context);
    }

    /**
     * Null or empty input is ignored and leaves the grid unchanged.
     */
    public void update(List<ImgUrl> imgUrls) {
        if (imgUrls != null && imgUrls.size() > 0) {
            mImgUrls.addAll(imgUrls);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the path of every image in the grid, selected or not, in grid order.
     */
    public ArrayList<String> getPath() {
        ArrayList<String> mSelectedPathList = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            mSelectedPathList.add(mImgUrls.get(i).getImg_src());
        }
        return mSelectedPathList;
    }

    /**
     * Keeps only the selected entries whose path appears in imgUrls, along with their position
     * keys. Example: selection {"0":a, "3":b} and imgUrls [b's path] leaves {"3":b}. The inner
     * loop stops at the first match, so if two selected cells share a path, only one survives. A
     * null list leaves the selection as it is.
     */
    public void updateSelectedUrl(List<String> imgUrls) {
        if (imgUrls != null) {
            Map<String, ImgUrl> updateSelected = new HashMap<String, ImgUrl>();
            for (int i = 0; i < imgUrls.size(); i++) {
                String url = imgUrls.get(i);
                Iterator iterator = mSelectedUrl.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ImgUrl value = (ImgUrl) entry.getValue();
                    if (url.equals(value.getImg_src())) {
                        updateSelected.put((String) entry.getKey(), value);
                        break;
                    }
                }
            }
            mSelectedUrl = updateSelected;
            notifyDataSetChanged();
        }
    }

    /**
     * Order follows HashMap iteration, not grid position.
     */
    public ArrayList<ImgUrl> getSelectedUrl() {
        // 跟新后选中的url
        ArrayList<ImgUrl> mSelectedPathList = new ArrayList<ImgUrl>();
        Iterator iterator = mSelectedUrl.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ImgUrl value = (ImgUrl) entry.getValue();
            mSelectedPathList.add(value);
        }
        return mSelectedPathList;
    }

    public ArrayList<String> getSelectedUrlList() {
        // 跟新后选中的url
        ArrayList<String> mSelectedPathList = new ArrayList<String>();
        Iterator iterator = mSelectedUrl.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ImgUrl value = (ImgUrl) entry.getValue();
            mSelectedPathList.add(value.getImg_src());
        }
        return mSelectedPathList;
    }

    @Override
    public int getCount() {
        return mImgUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = createView(R.layout.item_image_grid, parent);
            holder.iv = (ImageView) convertView.findViewById(norvidor.protocal.R.id.image);
            holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ImgUrl info = (ImgUrl) getItem(position);


        ImageLoader.loadImageGlide(holder.iv, info.getImg_src());
        // The key is looked up on every bind because a recycled cell may have shown another
        // position.
        if (mSelectedUrl.get(String.valueOf(position)) != null) {
            holder.selected.setImageResource(R.drawable.icon_data_select);
        } else {
            holder.selected.setImageResource(R.drawable.me_family_pictur_frame);
        }
        // position and info are captured at bind time, so the toggle acts on the cell as it was
        // bound.
        holder.selected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSelectedUrl.get(String.valueOf(position)) != null) {
                    mSelectedUrl.remove(String.valueOf(position));
                } else {
                    mSelectedUrl.put(String.valueOf(position), info);
                }
                // The count is reported after the toggle has been applied.
                if (mTextcallback != null) {
                    mTextcallback.onListen(mSelectedUrl.size());
                }
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    public int getSelectedSize() {
        return mSelectedUrl.size();

    }

    public static class Holder {
        private ImageView iv;
        private ImageView selected;
    }

}
