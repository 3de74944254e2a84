/*
 * Binds the cloud_list_item layout and gives typed access to its avatar, two image views and two
 * text views. inflate(inflater) inflates without a parent, and the three-argument form can also
 * attach the result to a parent. Both go through bind, which resolves each child id in turn and
 * throws if any is absent. The avatar field has type ImageCircleView, so the view with that id
 * must be of that class, or the assignment in bind fails with ClassCastException.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class CloudListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgeArrow;

  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordNum;

  private CloudListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgeArrow,
      @NonNull ImageCircleView ivAvatar, @NonNull ImageView ivRedDot, @NonNull TextView tvName,
      @NonNull TextView tvRecordNum) {
    this.rootView = rootView;
    this.imgeArrow = imgeArrow;
    this.ivAvatar = ivAvatar;
    this.ivRedDot = ivRedDot;
    this.tvName = tvName;
    this.tvRecordNum = tvRecordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CloudListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imgeArrow, ivAvatar, ivRedDot, tvName, tvRecordNum. If ivRedDot
    // is absent, the break leaves id at R.id.iv_red_dot and the last two lookups are skipped.
    missingId: {
      id = R.id.imge_arrow;
      ImageView imgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      return new CloudListItemBinding((LinearLayout) rootView, imgeArrow, ivAvatar, ivRedDot,
          tvName, tvRecordNum);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
