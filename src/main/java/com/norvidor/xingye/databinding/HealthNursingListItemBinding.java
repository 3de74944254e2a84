/*
 * Inflates or wraps health_nursing_list_item and exposes its LinearLayout root and eight children:
 * two RelativeLayouts, one Button, two ImageViews and three TextViews. Both inflate overloads end
 * in bind, which checks the eight ids in a fixed order and throws on the first one absent. A
 * returned instance therefore never holds a null view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Only bind builds this, through the private constructor. Each public field is a final reference
 * that does not change afterwards.
 */
public final class HealthNursingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imagebgView;

  @NonNull
  public final Button loolNursingdetail;

  @NonNull
  public final TextView myCollectItemName;

  @NonNull
  public final ImageView myCollectItemThumb;

  @NonNull
  public final TextView myCollextItemAttentionCount;

  @NonNull
  public final ImageView nursingImagebg;

  @NonNull
  public final TextView nursingTitle;

  @NonNull
  public final RelativeLayout toothView;

  private HealthNursingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imagebgView, @NonNull Button loolNursingdetail,
      @NonNull TextView myCollectItemName, @NonNull ImageView myCollectItemThumb,
      @NonNull TextView myCollextItemAttentionCount, @NonNull ImageView nursingImagebg,
      @NonNull TextView nursingTitle, @NonNull RelativeLayout toothView) {
    this.rootView = rootView;
    this.imagebgView = imagebgView;
    this.loolNursingdetail = loolNursingdetail;
    this.myCollectItemName = myCollectItemName;
    this.myCollectItemThumb = myCollectItemThumb;
    this.myCollextItemAttentionCount = myCollextItemAttentionCount;
    this.nursingImagebg = nursingImagebg;
    this.nursingTitle = nursingTitle;
    this.toothView = toothView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNursingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item's layout_ attributes produce no layout parameters, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNursingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false yields the item's own LinearLayout
    // rather than the parent, which is what the cast in bind requires.
    View root = inflater.inflate(R.layout.health_nursing_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNursingListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only my_collext_item_attention_count is missing, the first four lookups succeed
    // and id is left at R.id.my_collext_item_attention_count. nursing_imagebg, nursing_title and
    // tooth_view are never searched.
    missingId: {
      id = R.id.imagebg_view;
      RelativeLayout imagebgView = ViewBindings.findChildViewById(rootView, id);
      if (imagebgView == null) {
        break missingId;
      }

      id = R.id.lool_nursingdetail;
      Button loolNursingdetail = ViewBindings.findChildViewById(rootView, id);
      if (loolNursingdetail == null) {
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

      id = R.id.nursing_imagebg;
      ImageView nursingImagebg = ViewBindings.findChildViewById(rootView, id);
      if (nursingImagebg == null) {
        break missingId;
      }

      id = R.id.nursing_title;
      TextView nursingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nursingTitle == null) {
        break missingId;
      }

      id = R.id.tooth_view;
      RelativeLayout toothView = ViewBindings.findChildViewById(rootView, id);
      if (toothView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of any other type passed to bind throws a
      // ClassCastException at this point.
      return new HealthNursingListItemBinding((LinearLayout) rootView, imagebgView,
          loolNursingdetail, myCollectItemName, myCollectItemThumb, myCollextItemAttentionCount,
          nursingImagebg, nursingTitle, toothView);
    }
    // The exception carries only the resource name of the id stored at the break, not any view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
