/*
 * Binds pic_gridview_item, a RelativeLayout root holding one ImageView, gridviewPic. inflate
 * builds the tree and bind finds the image by ID. If it is absent, a NullPointerException names
 * gridview_pic, so a returned binding always holds the ImageView.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PicGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private PicGridviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridviewPic) {
    this.rootView = rootView;
    this.gridviewPic = gridviewPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent, and attaching happens below. attachToParent set to true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pic_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicGridviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Only children of rootView are searched. A view of a type other than ImageView with this ID
      // throws ClassCastException here.
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, R.id.gridview_pic);
      if (gridviewPic == null) {
        // id is assigned only on this failure path. It is the sole way out of the block other than
        // the return, so id is always set when read.
        id = R.id.gridview_pic;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PicGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    // Reached only through the break; the resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
