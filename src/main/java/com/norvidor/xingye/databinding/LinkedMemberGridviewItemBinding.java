/*
 * Binds the linked_member_gridview_item layout: a RelativeLayout root with a name TextView, a
 * LinearLayout and a tick ImageView. Both inflate overloads end in bind, which resolves the three
 * ids in the order family_name, gridview_item, image_tick and builds the holder only when all
 * three are found; otherwise it throws naming the first absent id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LinkedMemberGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final ImageView imageTick;

  private LinkedMemberGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView familyName, @NonNull LinearLayout gridviewItem,
      @NonNull ImageView imageTick) {
    this.rootView = rootView;
    this.familyName = familyName;
    this.gridviewItem = gridviewItem;
    this.imageTick = imageTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedMemberGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedMemberGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root even when a parent is
    // given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.linked_member_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedMemberGridviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // If family_name and image_tick were both absent, this lookup breaks first, so the message
      // names family_name only.
      id = R.id.family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.gridview_item;
      LinearLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItem == null) {
        break missingId;
      }

      id = R.id.image_tick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      return new LinkedMemberGridviewItemBinding((RelativeLayout) rootView, familyName,
          gridviewItem, imageTick);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
