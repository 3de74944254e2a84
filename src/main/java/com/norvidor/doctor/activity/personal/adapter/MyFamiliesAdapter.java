/*
 * Binds family members into list rows with an avatar, a role name, the member name in brackets,
 * and one of two action areas chosen by whether the member is an old member. Data arrives through
 * update, which swaps the whole content. Clicks inside a row are forwarded with that row's
 * FamilyExtra to the listener set by setOnItemOptionListener, and are ignored while no listener is
 * set. Because rows are recycled, getView sets every text, image, visibility and click listener
 * again on each call.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.ViewBgUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class MyFamiliesAdapter extends YiBaoBaseAdapter {


  /**
   * Holds the members shown. update refills it and never replaces the object.
   */
  List<FamilyExtra> list = new ArrayList<>();
  private OnItemOptionListener mOnItemOptionListener;

  public MyFamiliesAdapter(Context context) {
    super(context);
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public FamilyExtra getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position itself serves as the row id.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = createView(R.layout.layout_my_families_list_item, parent);
      // The holder made for a new row is stored in the tag and read back just below, so new and
      // recycled rows both go through the same binding code.
      ViewHolder holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }

    ViewHolder holder = (ViewHolder) convertView.getTag();

    final FamilyExtra info = getItem(position);
    // An empty thumbnail sets the default portrait directly, so a recycled row does not keep the
    // previous member's picture.
    if (!TextUtils.isEmpty(info.head_thumb)) {
      ImageLoader
          .loadImageGlide(holder.mIvAvatar, info.head_thumb,
              R.drawable.me_message_head_portrait_two);
    } else {
      holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
    }
    holder.mTvFamilyCall.setText(info.opp_family_role_name);
    // For example, member_name "X" shows "(X)". An empty name clears the text so that text from an
    // earlier row is not left behind.
    if (!TextUtils.isEmpty(info.member_name)) {
      holder.mTvNickName.setText("("+info.member_name+")");
    } else {
      holder.mTvNickName.setText("");
    }
    // Old members get the upgrade area and other members get the message/call area. Each branch
    // sets both visibilities because a recycled row may have shown the other kind before.
    if(info.is_old_member) { //老用户
      holder.mFamilyMsgAndCall.setVisibility(View.GONE);
      holder.mFamilyUpgrade.setVisibility(View.VISIBLE);
      ViewBgUtils.addTouchDrak(holder.mIvAvatar, false);
      holder.mFamilyUpgrade.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnItemOptionListener != null) {
            mOnItemOptionListener.onFamilyUpgrade(info);
          }
        }
      });
    } else {
      holder.mFamilyMsgAndCall.setVisibility(View.VISIBLE);
      holder.mFamilyUpgrade.setVisibility(View.GONE);
      ViewBgUtils.addTouchDrak(holder.mIvAvatar, false);
      // The listener captures this row's info, so it is attached again on each bind and reports
      // the member currently shown.
      holder.mIvPhoneCall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnItemOptionListener != null) {
            mOnItemOptionListener.onPhoneCall(info);
          }
        }
      });
    }
    // Both the detail area and the avatar lead to onFamilyDetail for the same member.
    holder.mLayoutFamilyDetai.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(mOnItemOptionListener != null) {
          mOnItemOptionListener.onFamilyDetail(info);
        }
      }
    });
    holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(mOnItemOptionListener != null) {
          mOnItemOptionListener.onFamilyDetail(info);
        }
      }
    });
    return convertView;
  }

  public void update(List<FamilyExtra> list) {
    // A null list is ignored and the current rows stay. Otherwise the content is replaced and the
    // view refreshed.
    if (list != null) {
      this.list.clear();
      this.list.addAll(list);
      notifyDataSetChanged();
    }
  }

  public void setOnItemOptionListener(
      OnItemOptionListener mOnItemOptionListener) {
    this.mOnItemOptionListener = mOnItemOptionListener;
  }

  public static class ViewHolder {
    ImageView mIvAvatar;
    TextView mTvFamilyCall;
    TextView mTvNickName;
    ImageView mIvPhoneCall;
    View mFamilyMsgAndCall;
    View mFamilyUpgrade;
    View mLayoutFamilyDetai;

    public ViewHolder(View view) {
      mIvAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
      mTvFamilyCall = (TextView) view.findViewById(R.id.tv_family_call);
      mTvNickName = (TextView) view.findViewById(R.id.tv_family_nickname);
      mIvPhoneCall = (ImageView) view.findViewById(R.id.iv_phone_call);
      mLayoutFamilyDetai = view.findViewById(R.id.layout_family_detail);
      mFamilyUpgrade = view.findViewById(R.id.layout_family_upgrade);
      mFamilyMsgAndCall = view.findViewById(R.id.layout_family_msg_call);
    }
  }

  /**
   * Callbacks for row actions. Each one receives the FamilyExtra of the row that was clicked.
   */
  public interface OnItemOptionListener {

    void onFamilyUpgrade(FamilyExtra info);
    void onFamilyDetail(FamilyExtra info);
    void onPhoneCall(FamilyExtra info);
    }
}
