/*
 * Binds the item_self_preservation_abnormal layout, a CardView root with four required children,
 * to typed fields. The inflate overloads create the view tree and delegate to bind. bind looks the
 * children up in a fixed order and stops at the first one missing, throwing NullPointerException
 * with its resource name. TextDrawableView comes from another package and is only stored here.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

public final class ItemSelfPreservationAbnormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextDrawableView tvStatus;

  private ItemSelfPreservationAbnormalBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatTextView tvMark,
      @NonNull AppCompatTextView tvName, @NonNull TextDrawableView tvStatus) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfPreservationAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfPreservationAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attachToRoot is false. addView runs
    // only when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_self_preservation_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfPreservationAbnormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run cl_item, tv_mark, tv_name, tv_status. If cl_item and tv_mark are found but
      // tv_name is not, the block breaks with id equal to tv_name, and tv_status is never
      // searched.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextDrawableView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a layout with another root type throws
      // ClassCastException here.
      return new ItemSelfPreservationAbnormalBinding((CardView) rootView, clItem, tvMark, tvName,
          tvStatus);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
