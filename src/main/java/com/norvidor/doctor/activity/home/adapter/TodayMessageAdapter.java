/*
 * Shows a list of message boxes with one trailing footer row, binding each message's type label,
 * color, subject, content, formatted time and icon into a row view. The list passed to the
 * constructor is kept and changed in place by updateData, deleteMessage and clearData, each of
 * which refreshes the whole list afterward. getItemCount and getItemViewType together decide where
 * the footer goes. A tap hands the message to MessageInfoListAdapter.handleClick, and a long press
 * is reported by position to an optional listener.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.page.adapter.MessageInfoListAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

import model.MsgBox;

public class TodayMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the constructor's list object itself, not a copy, so clearing or adding here also
     * changes the caller's list.
     */
    private List<MsgBox> mMsgBoxes;

    public TodayMessageAdapter(List<MsgBox> msgBoxes) {
        mMsgBoxes = msgBoxes;
    }

    public MsgBox getItem(int position){
        return mMsgBoxes.get(position);
    }

    /**
     * A null argument is ignored and leaves the current rows untouched; otherwise the contents are
     * replaced and every row is redrawn.
     */
    public void updateData(List<MsgBox> msgBoxes) {
        if (msgBoxes != null) {
            mMsgBoxes.clear();
            mMsgBoxes.addAll(msgBoxes);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Type values come from getItemViewType, so only the last position gets the footer layout.
        // Both layouts are passed through ResolutionUtils.scale before use.
        if (type == TYPE_FOOTER) {
            View footer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer_today_message, viewGroup, false);
            ResolutionUtils.scale(footer);
            return new FooterVh(footer);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_today_message, viewGroup, false);
            ResolutionUtils.scale(view);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder vh = (ViewHolder) viewHolder;

            final MsgBox info = mMsgBoxes.get(position);

            vh.getTvMessageType().setText(info.getMsg_type());
            // A non-empty type_color must be a string Color.parseColor accepts, or binding throws;
            // an empty one falls back to a fixed grey.
            if (!TextUtils.isEmpty(info.getType_color())) {
                vh.getTvMessageType().setTextColor(Color.parseColor(info.getType_color()));
            } else {
                vh.getTvMessageType().setTextColor(Color.parseColor("#B8B8B8"));
            }
            vh.getTvMessageTitle().setText(info.getMsg_subject());
            vh.getTvMessageContent().setText(info.getMsg_content());
            String time = TimeUtil.formatDisplayTime(TimeUtil.getDateYmdHms(info.getAdd_time()));
            vh.getTvTime().setText(time);

            ImageLoader.loadImageGlide(vh.getIvMessageType(), info.getType_src(), R.drawable.default_message);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageInfoListAdapter.handleClick(vh.itemView.getContext(), info);
                }
            });
            // Returning true consumes the long press, so it is not also handled as a tap. The
            // position reported is the one captured when this row was bound.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongClickListener != null) {
                        mOnLongClickListener.onItemLongClick(position);
                    }
                    return true;
                }
            });
        }
    }
    private OnItemLongClickListener mOnLongClickListener;

    /**
     * Messages with a null id are skipped, and only the first match is removed. The break is
     * needed because continuing the for-each after a removal would make the iterator throw
     * ConcurrentModificationException.
     */
    public void deleteMessage(int msgId) {
        for (MsgBox msg : mMsgBoxes) {
            if (null != msg.getMsg_id() && msg.getMsg_id() == msgId) {
                mMsgBoxes.remove(msg);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there is content; for example, 3 messages give 4
        // items, and an empty list gives 0, so no lone footer is shown.
        return mMsgBoxes.size() > 0 ? mMsgBoxes.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages, positions 0 to 2 are content and position 3, equal to the size, is the
        // footer.
        return position == mMsgBoxes.size() ? TYPE_FOOTER : TYPE_CONTENT;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvMessageType;
        private TextView mTvMessageType;
        private TextView mTvTime;
        private TextView mTvMessageTitle;
        private TextView mTvMessageContent;

        public ViewHolder(View view) {
            super(view);
            mIvMessageType = view.findViewById(R.id.iv_message_type);
            mTvMessageType = view.findViewById(R.id.tv_message_type);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvMessageTitle = view.findViewById(R.id.tv_message_title);
            mTvMessageContent = view.findViewById(R.id.tv_message_content);
        }

        public ImageView getIvMessageType() {
            return mIvMessageType;
        }

        public TextView getTvMessageContent() {
            return mTvMessageContent;
        }

        public TextView getTvMessageTitle() {
            return mTvMessageTitle;
        }

        public TextView getTvMessageType() {
            return mTvMessageType;
        }

        public TextView getTvTime() {
            return mTvTime;
        }
    }

    public static class FooterVh extends RecyclerView.ViewHolder {

        public FooterVh(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    /**
     * Emptying the list also drops the footer, because getItemCount then returns 0.
     */
    public void clearData() {
        mMsgBoxes.clear();
        notifyDataSetChanged();
    }
}
