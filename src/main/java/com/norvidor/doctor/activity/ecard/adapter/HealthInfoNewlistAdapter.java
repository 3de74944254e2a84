/*
 * Binds health information items to list rows, each showing a title, a date or a "今日资讯" label, an
 * image and a read or unread title color. getView resets the optional labels on every bind because
 * rows are recycled. The items live in mData. updateData(List) replaces it, and updateData(List,
 * boolean) clears or appends to it. The collect and read helpers edit it in place: each finds the
 * first item with a matching non-null id, changes it and calls notifyDataSetChanged.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import model.HealthyInfoAndRecommend;

/**
 * @Description: 健康咨询
 */

public class HealthInfoNewlistAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Starts as an empty list so updateData(data, refresh) can clear and append before any list is
     * set. After updateData(List) it is the caller's list object itself, so later clear and addAll
     * calls also change that list.
     */
    private List<HealthyInfoAndRecommend> mData = new ArrayList<HealthyInfoAndRecommend>();


    public HealthInfoNewlistAdapter(Context context) {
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
    public HealthyInfoAndRecommend getItem(int position) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View item;
        if (convertView == null) {
            holder = new ViewHolder();
            item = createView(R.layout.my_collect_message_item, parent);
            ViewHolder.setImageItem(holder, (ImageView) item.findViewById(R.id.my_collect_item_thumbs));
            ViewHolder.setTextName(holder, (TextView) item.findViewById(R.id.my_collect_item_names));
            ViewHolder.setTextRdad(holder, (TextView) item.findViewById(R.id.my_collect_read));
            ViewHolder.setTextTimer(holder, (TextView) item.findViewById(R.id.my_collect_timer));
            ViewHolder.setWebInfoContext(holder, (TextView) item.findViewById(R.id.my_collect_infocontextweb));
            ViewHolder.setTextAdvert(holder, (TextView) item.findViewById(R.id.my_collect_advert));
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        HealthyInfoAndRecommend info = getItem(position);
        // A recycled row may still show these labels from an earlier item, so all three are hidden
        // on every bind; only the advert label is shown again below.
        ViewHolder.getWebInfoContext(holder).setVisibility(View.GONE);
        ViewHolder.getTextRdad(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getTextAdvert(holder).setVisibility(View.INVISIBLE);

        if (info != null) {
            // getIsRecommend is null-checked before comparing. Only the value 1 takes the
            // recommended branch; null or any other value is treated as an ordinary item.
            if (info.getIsRecommend() != null && info.getIsRecommend() == 1) {
                //如果是广告，投掷服务器图片
                ViewHolder.getTextName(holder).setText(info.getInfoTitle());
                ViewHolder.getTextAdvert(holder).setVisibility(View.VISIBLE);
                // Recommended rows clear the timer text so a recycled row doesn't keep an old
                // date, and their fallback image is getDefaultImage(-1), which is
                // convalescence_five.
                ViewHolder.getTextTimer(holder).setText("");
                ImageLoader.loadImageWithPlaceAndErrorCrop(ViewHolder.getImageItem(holder),
                        info.getInfoHeadImg(), R.drawable.informationpicature, getDefaultImage(-1));
            } else {
                //其他资讯
                ViewHolder.getTextName(holder).setText(info.getInfoTitle());
                Date dateNow = new Date();
                // A post time that TimeUtil.inSameDay places on the same day as now shows "今日资讯";
                // any other time shows TimeUtil.getDateYmd's text.
                if (TimeUtil.inSameDay(info.getPostTime(), dateNow)) {
                    ViewHolder.getTextTimer(holder).setText("今日资讯");
                } else {
                    ViewHolder.getTextTimer(holder).setText(TimeUtil.getDateYmd(info.getPostTime()));
                }
                // The image request is made only when the item has an info type, and the type
                // picks the fallback drawable, e.g. type 2 gives convalescence_two.
                if (info.getInfoType() != null) {
                    int infoType = info.getInfoType();
                    ImageLoader.loadImageWithPlaceAndErrorCrop(ViewHolder.getImageItem(holder),
                            info.getInfoHeadImg(), R.drawable.informationpicature, getDefaultImage(infoType));
                }
            }
            // This applies to both branches: read titles are gray and unread titles black.
            // updateHealthInfoRead sets the flag.
            if (info.isReaded()) {
                ViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            } else {
                ViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            }
        }
        return item;
    }

    /**
     * 不需要联网
     */
    public void removeCollected(String infoId) {
        // Removes only the first item whose id equals infoId and whose favorite flag is 0; an item
        // still flagged 1 stays. The break right after remove stops the loop from reading indexes
        // shifted by the removal.
        for (int i = 0; i < getCount(); i++) {
            HealthyInfoAndRecommend health = mData.get(i);
            if (health.getInfoId() != null) {
                // 查看是否取消收藏
                if (Objects.equals(health.getInfoId(), (infoId)) && health.getIsFavorite() == 0) {
                    mData.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Flips the first matching item's favorite flag: 0 becomes 1 and any other value becomes 0.
     * Once it reaches 0, removeCollected with the same id removes the item.
     */
    public void updateCollected(String infoId) {

        for (int i = 0; i < getCount(); i++) {
            HealthyInfoAndRecommend health = mData.get(i);
            if (health.getInfoId() != null) {
                if (Objects.equals(health.getInfoId(), (infoId))) {
                    health.setIsFavorite(health.getIsFavorite() == 0 ? 1 : 0);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Replaces the list reference, dropping earlier items. A null list makes getCount return 0.
     */
    public void updateData(List<HealthyInfoAndRecommend> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Marks the first item with id infoId as read, so its title turns gray on the next bind. If no
     * id matches, no redraw is requested.
     */
    public void updateHealthInfoRead(String infoId) {
        for (int i = 0; i < getCount(); i++) {
            HealthyInfoAndRecommend health = mData.get(i);
            if (health.getInfoId() != null) {
                if (Objects.equals(health.getInfoId(), infoId)) {
                    health.setReaded(true);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * With refresh true, the current items are cleared before data is appended. For example, 10
     * shown items plus a 5-item page give 5 with refresh and 15 without. A null data still clears
     * when refresh is true.
     */
    public void updateData(List<HealthyInfoAndRecommend> data, boolean refresh) {
        if (refresh) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Types 1 to 4 pick convalescence_one to convalescence_four; -1 and any other value give
     * convalescence_five.
     */
    private int getDefaultImage(int infoType) {
        int defaultImage = R.drawable.convalescence_five;
        //非广告的资讯配图静态图片
        if (infoType != -1) {
            if (infoType == 1) {
                defaultImage = R.drawable.convalescence_one;
            } else if (infoType == 2) {
                defaultImage = R.drawable.convalescence_two;
            } else if (infoType == 4) {
                defaultImage = R.drawable.convalescence_four;
            } else if (infoType == 3) {
                defaultImage = R.drawable.convalescence_three;
            } else {
                defaultImage = R.drawable.convalescence_five;
            }
        }
        return defaultImage;
    }

    /**
     * Caches a row's views so recycled rows skip findViewById. Its fields are reached only through
     * the static getters and setters that take the holder.
     */
    public static class ViewHolder {
        private ImageView mImageItem;
        private TextView mTextAdvert;
        private TextView mTextName;
        private TextView mTextRdad;
        private TextView mTextTimer;
        private TextView mWebInfoContext;

        public static ImageView getImageItem(ViewHolder viewHolder) {
            return viewHolder.mImageItem;
        }

        public static TextView getTextAdvert(ViewHolder viewHolder) {
            return viewHolder.mTextAdvert;
        }

        public static TextView getTextName(ViewHolder viewHolder) {
            return viewHolder.mTextName;
        }

        public static TextView getTextRdad(ViewHolder viewHolder) {
            return viewHolder.mTextRdad;
        }

        public static TextView getTextTimer(ViewHolder viewHolder) {
            return viewHolder.mTextTimer;
        }

        public static TextView getWebInfoContext(ViewHolder viewHolder) {
            return viewHolder.mWebInfoContext;
        }

        public static void setImageItem(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.mImageItem = imageView;
        }

        public static void setTextAdvert(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextAdvert = textView;
        }

        public static void setTextName(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextName = textView;
        }

        public static void setTextRdad(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextRdad = textView;
        }

        public static void setTextTimer(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextTimer = textView;
        }

        public static void setWebInfoContext(ViewHolder viewHolder, TextView textView) {
            viewHolder.mWebInfoContext = textView;
        }

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
