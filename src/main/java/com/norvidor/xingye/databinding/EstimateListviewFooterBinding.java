/*
 * Binds the estimate_listview_footer layout, a LinearLayout root with one TextView,
 * estimateFooter. Either inflate overload creates the tree and routes it through bind, and bind
 * alone serves a tree built elsewhere. A missing estimate_footer view ends in a
 * NullPointerException that names it, so a returned binding has no null fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class EstimateListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estimateFooter;

  private EstimateListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView estimateFooter) {
    this.rootView = rootView;
    this.estimateFooter = estimateFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets its layout parameters apply to the root, while the
    // false flag keeps the root detached until addView.
    View root = inflater.inflate(R.layout.estimate_listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateListviewFooterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.estimate_footer;
      // The lookup runs beneath rootView; a null result means the layout has no view with this ID.
      TextView estimateFooter = ViewBindings.findChildViewById(rootView, id);
      if (estimateFooter == null) {
        break missingId;
      }

      return new EstimateListviewFooterBinding((LinearLayout) rootView, estimateFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
