/*
 * Wraps the report_gridview_item layout, a RelativeLayout root holding one image view. inflate
 * builds the tree and bind checks that the gridview_pic child exists before it creates the
 * binding.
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

public final class ReportGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private ReportGridviewItemBinding(@NonNull RelativeLayout rootView,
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
  public static ReportGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the root is added to parent by hand only on
    // request. That branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.report_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGridviewItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // gridview_pic. In that case the exception always names that id.
    missingId: {
      id = R.id.gridview_pic;
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPic == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens after the image lookup, so a wrong root
      // type appears as ClassCastException.
      return new ReportGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
