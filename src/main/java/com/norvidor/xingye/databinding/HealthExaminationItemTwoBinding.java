/*
 * Exposes the five child views of the health_examination_item_two layout as typed fields: four
 * text views and one image view under a LinearLayout root. inflate creates the view tree and
 * forwards its root to bind. bind looks up each child by id in a fixed sequence and builds the
 * holder when all five are present. Otherwise it throws with the resource name of the first child
 * it could not find. The private constructor is reached only through bind, so every field is set.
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

import com.norvidor.xingye.R;

public final class HealthExaminationItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView myCollectItemName;

  @NonNull
  public final ImageView myCollectItemThumb;

  @NonNull
  public final TextView myCollextItemAttentionCount;

  @NonNull
  public final TextView tvStartTip;

  private HealthExaminationItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull TextView myCollectItemName,
      @NonNull ImageView myCollectItemThumb, @NonNull TextView myCollextItemAttentionCount,
      @NonNull TextView tvStartTip) {
    this.rootView = rootView;
    this.balance = balance;
    this.myCollectItemName = myCollectItemName;
    this.myCollectItemThumb = myCollectItemThumb;
    this.myCollextItemAttentionCount = myCollextItemAttentionCount;
    this.tvStartTip = tvStartTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthExaminationItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthExaminationItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater call so that bind receives the inflated
    // root instead of the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.health_examination_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthExaminationItemTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in this order: balance, name, thumb, attention count, tip. For a layout missing
    // only the thumb and the tip, the block is left at my_collect_item_thumb, and that name is the
    // one reported.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.my_collect_item_name;
      TextView myCollectItemName = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemName == null) {
        break missingId;
      }

      id = R.id.my_collect_item_thumb;
      ImageView myCollectItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemThumb == null) {
        break missingId;
      }

      id = R.id.my_collext_item_attention_count;
      TextView myCollextItemAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (myCollextItemAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_start_tip;
      TextView tvStartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new HealthExaminationItemTwoBinding((LinearLayout) rootView, balance, myCollectItemName,
          myCollectItemThumb, myCollextItemAttentionCount, tvStartTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
