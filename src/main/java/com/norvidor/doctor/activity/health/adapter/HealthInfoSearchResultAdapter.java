/*
 * Shows Knowledge search results as cards with a thumbnail, a keyword-highlighted title and a post
 * time, reusing a collection item layout. Results build up in mData through update, which appends
 * them or, on refresh, replaces them, and then redraws. Each bind resets the visibility of the
 * optional widgets, fills the row from its item and loads the image with a placeholder drawable.
 * updateCollected flips one entry's favourite flag in place.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.foreground.request.Knowledge;

public class HealthInfoSearchResultAdapter extends BaseSearchResultAdapter implements View.OnClickListener {

    /**
     * The fields are private and reached only through static accessors that take the holder, so
     * calls such as vh.setImageItem(vh, ...) pass the holder explicitly.
     */
    public static class ViewHolder {
        private ImageView mImageItem;
        private TextView mTextName;
        private TextView mTextAdvert;
        private TextView mTextRdad;
        private TextView mTextTimer;
        private TextView mWebInfoContext;

        public static ImageView getImageItem(ViewHolder vh) { return vh.mImageItem;}
        public static TextView getTextName(ViewHolder vh) { return vh.mTextName;}
        public static TextView getTextAdvert(ViewHolder vh) {return  vh.mTextAdvert;}
        public static TextView getTextRead(ViewHolder vh) {return  vh.mTextRdad;}
        public static TextView getTextTimer(ViewHolder vh) {return  vh.mTextTimer;}
        public static TextView getWebInfoContext(ViewHolder vh) {return vh.mWebInfoContext;}

        public static void setImageItem(ViewHolder vh, ImageView mImageItem) { vh.mImageItem = mImageItem;}
        public static void setTextName(ViewHolder vh, TextView mTextName) {vh.mTextName = mTextName;}
        public static void setTextAdvert(ViewHolder vh,TextView mTextAdv) {vh.mTextAdvert = mTextAdv;}
        public static void setTextRead(ViewHolder vh,TextView mTextRdad) {vh.mTextRdad = mTextRdad;}
        public static void setTextTimer(ViewHolder vh,TextView mTextTimer) {vh.mTextTimer = mTextTimer;}
        public static void setWebInfoContext(ViewHolder vh,TextView mWebInfoContext) {vh.mWebInfoContext = mWebInfoContext;}
    }

    /**
     * An owned list, created empty. update copies results into it rather than keeping the caller's
     * list.
     */
    private List<Knowledge> mData = new ArrayList<>();

    public HealthInfoSearchResultAdapter(Context con) {
        super(con);
    }

    @Override
    public int getCount() {
        if(mData == null) {
            return 0;
        }

        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if(convertView == null){
            vh = new ViewHolder();
            convertView = createView(R.layout.my_collect_message_item,parent);
            vh.setImageItem(vh,(ImageView)convertView.findViewById(R.id.my_collect_item_thumbs));
            vh.setTextName(vh,(TextView)convertView.findViewById(R.id.my_collect_item_names));
            vh.setTextRead(vh,(TextView)convertView.findViewById(R.id.my_collect_read));
            vh.setTextTimer(vh,(TextView)convertView.findViewById(R.id.my_collect_timer));
            vh.setWebInfoContext(vh,(TextView)convertView.findViewById(R.id.my_collect_infocontextweb));
            vh.setTextAdvert(vh,(TextView)convertView.findViewById(R.id.my_collect_advert));
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Knowledge item = getItem(position);
        // Visibility is reset on every bind because rows are recycled. The web content line is
        // removed from the layout, while the read count and advert keep their space but stay
        // hidden.
        vh.getWebInfoContext(vh).setVisibility(View.GONE);
        vh.getTextRead(vh).setVisibility(View.INVISIBLE);
        vh.getTextAdvert(vh).setVisibility(View.INVISIBLE);
        if (item != null) {
            vh.getTextName(vh).setText(highlightKeyWord(item.getName(), getKeyWord()));
            // The timer is made visible only on this path, together with setting the title, post
            // time and image.
            vh.getTextTimer(vh).setVisibility(View.VISIBLE);
            vh.getTextTimer(vh).setText(TimeUtil.getDateYmd(item.getPosttime()));
            // Passes the item's image source, the informationpicature drawable and the drawable
            // from getDefaultImage(1), which is convalescence_one.
            ImageLoader.loadImageWithPlaceAndErrorCrop(vh.getImageItem(vh),item.getImg_src(),R.drawable.informationpicature,getDefaultImage(1));
        }

        return convertView;
    }

    /**
     * Picks a default drawable by category. 1 to 4 map to convalescence_one through
     * convalescence_four, while -1, 5 and any other value give convalescence_five; for example, 7
     * falls through the switch to convalescence_five.
     */
    private int getDefaultImage(int categoryID) {

        switch (categoryID) {
            case -1:
            case 5:
                return R.drawable.convalescence_five;

            case 1:
                return R.drawable.convalescence_one;

            case 2:
                return R.drawable.convalescence_two;

            case 3:
                return R.drawable.convalescence_three;

            case 4:
                return R.drawable.convalescence_four;
        }

        return R.drawable.convalescence_five;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void update(List<Knowledge> list, boolean isRefresh) {

        // isRefresh clears the old results first, so a new search replaces the rows while a
        // following page appends to them. The view is redrawn either way.
        if(isRefresh) {
            mData.clear();
        }

        if (list != null) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {

        if (mData != null) {
            return mData.get(position);
        }

        return null;
    }

    // 切换对应条目的收藏状态
    public void updateCollected(String subID){
        // Matches by sub id and skips entries that have none. Only the first match changes: any
        // non-zero flag becomes 0 and 0 becomes 1. The view is not redrawn here.
        for(int i = 0;i < mData.size();i++){
            Knowledge knowledge = mData.get(i);
            if(knowledge.getSub_id() != null && knowledge.getSub_id().equals(subID)){
                knowledge.setIsFavorite(knowledge.getIsFavorite() == 0 ? 1 : 0);
                break;
            }
        }
    }
}
