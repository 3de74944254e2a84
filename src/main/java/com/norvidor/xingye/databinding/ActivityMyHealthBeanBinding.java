/*
 * Binds the health-bean screen layout, whose root is a RelativeLayout. bind finds three views: the
 * healthean_listview PullDownView, the layout_title_bar view, which it wraps in a
 * LayoutTitlebarLeftBinding, and the no_data TextView. It keeps them, with the root, in final
 * fields. inflate creates the tree and delegates to bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyHealthBeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullDownView healtheanListview;

  @NonNull
  public final LayoutTitlebarLeftBinding layoutTitleBar;

  @NonNull
  public final TextView noData;

  private ActivityMyHealthBeanBinding(@NonNull RelativeLayout rootView,
      @NonNull PullDownView healtheanListview,
      @NonNull LayoutTitlebarLeftBinding layoutTitleBar, @NonNull TextView noData) {
    this.rootView = rootView;
    this.healtheanListview = healtheanListview;
    this.layoutTitleBar = layoutTitleBar;
    this.noData = noData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is this layout's top RelativeLayout, which
    // bind casts. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_health_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthBeanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.healthean_listview;
      PullDownView healtheanListview = ViewBindings.findChildViewById(rootView, id);
      if (healtheanListview == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Callers reach the title bar's own views through this nested holder. The raw
      // layout_title_bar view is not kept as a field.
      LayoutTitlebarLeftBinding binding_layoutTitleBar = LayoutTitlebarLeftBinding.bind(layoutTitleBar);

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. A root that is not a RelativeLayout still
      // fails on this cast with a ClassCastException.
      return new ActivityMyHealthBeanBinding((RelativeLayout) rootView, healtheanListview,
          binding_layoutTitleBar, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
