/*
 * ListView adapter for pending family invitations. Each row joins the role name with the real name
 * in parentheses, loads the avatar from head_thumb or falls back to a default drawable, and sends
 * its "look" button click to the registered OnLookListener with that invitation. update replaces
 * the whole list and ignores null.
 */
package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyInvite;

public class FamilyInvitedAdapter extends YiBaoBaseAdapter {
    private List<FamilyInvite> mData = new ArrayList<>();
    private OnLookListener mListener;

    public FamilyInvitedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a new holder only when no recycled view is available.
        if (convertView == null) {
            convertView = createView(R.layout.layout_family_invited_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FamilyInvite info = (FamilyInvite) getItem(position);
        // Builds the label from whichever parts are present: role "Mother" and name "Li" give
        // "Mother(Li)", only the name gives "(Li)", and neither gives an empty label.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(info.getFamily_role_name())) {
            builder.append(info.getFamily_role_name());
        }
        if (!TextUtils.isEmpty(info.getReal_name())) {
            builder.append("(");
            builder.append(info.getReal_name());
            builder.append(")");
        }
        holder.mTvName.setText(builder.toString());
        // The listener is read when the button is clicked, so setOnLookListener also takes effect
        // for rows already bound.
        holder.mBtnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onLook(info);
                }
            }
        });


        // The else branch is required because views are recycled; without it a row with no
        // thumbnail would show the previous row's photo.
        if (!TextUtils.isEmpty(info.getHead_thumb())){
            ImageLoader.loadImageGlide(holder.mIvAvatar,info.getHead_thumb());
        } else {
            holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }

        return convertView;
    }

    public void update(List<FamilyInvite> data) {
        // A null list is ignored; an empty list clears the rows.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

    }

    public void setOnLookListener(OnLookListener listener) {
        this.mListener = listener;
    }

    public interface OnLookListener {
        void onLook(FamilyInvite entity);
    }

    public static class ViewHolder {
        private Button mBtnLook;
        private ImageView mIvAvatar;
        private TextView mTvName;
        public ViewHolder(View itemView) {
            mTvName=(TextView) itemView.findViewById(R.id.tv_invited_name);
            mIvAvatar=(ImageView)itemView.findViewById(R.id.iv_avatar);
            mBtnLook=(Button)itemView.findViewById(R.id.btn_look);
        }

    }
}
