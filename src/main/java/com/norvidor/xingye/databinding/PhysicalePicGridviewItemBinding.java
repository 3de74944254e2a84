/*
 * Binds physicale_pic_gridview_item, a RelativeLayout root holding one ImageView, gridviewPic.
 * inflate builds the tree and bind finds the image by ID. If it is absent, a NullPointerException
 * names its resource, so a returned binding always holds the ImageView.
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

public final class PhysicalePicGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private PhysicalePicGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridviewPic) {
    this.rootView = rootView;
    this.gridviewPic = gridviewPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item is built detached with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; attachToParent set to true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.physicale_pic_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalePicGridviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The lookup searches only below rootView. A non-ImageView with this ID throws
      // ClassCastException on assignment.
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, R.id.gridview_pic);
      if (gridviewPic == null) {
        // id is set only when the lookup fails. That is the block's only exit other than the
        // return, so id is always assigned when read.
        id = R.id.gridview_pic;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PhysicalePicGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    // Reached only through the break; the resource name identifies gridview_pic in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
