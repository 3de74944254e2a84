/*
 * Binds the health-bean header layout. bind looks up six ids below a RelativeLayout root, three
 * TextViews and three LinearLayouts, and stores them, with the root, in final fields. inflate
 * builds that tree from activity_my_health_bean_head and hands its root to bind; callers then read
 * the public fields and display getRoot. Binding fails with an exception on the first id that is
 * not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMyHealthBeanHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adjustableAmount;

  @NonNull
  public final TextView healthBeanCurrent;

  @NonNull
  public final LinearLayout layoutAdjustableAmount;

  @NonNull
  public final LinearLayout layoutHealthBeans;

  @NonNull
  public final LinearLayout makeBean;

  @NonNull
  public final TextView tvLimitIntegral;

  private ActivityMyHealthBeanHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adjustableAmount, @NonNull TextView healthBeanCurrent,
      @NonNull LinearLayout layoutAdjustableAmount, @NonNull LinearLayout layoutHealthBeans,
      @NonNull LinearLayout makeBean, @NonNull TextView tvLimitIntegral) {
    this.rootView = rootView;
    this.adjustableAmount = adjustableAmount;
    this.healthBeanCurrent = healthBeanCurrent;
    this.layoutAdjustableAmount = layoutAdjustableAmount;
    this.layoutHealthBeans = layoutHealthBeans;
    this.makeBean = makeBean;
    this.tvLimitIntegral = tvLimitIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the call returns this layout's root, which bind needs. With
    // attachment on, LayoutInflater would return parent, and bind would search the parent's
    // children instead.
    View root = inflater.inflate(R.layout.activity_my_health_bean_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthBeanHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adjustable_amount;
      // findChildViewById searches the children of rootView and their descendants and returns the
      // first match in child order. It returns null if rootView is not a ViewGroup, which sends
      // control straight to the exception with adjustable_amount named.
      TextView adjustableAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustableAmount == null) {
        break missingId;
      }

      id = R.id.health_bean_current;
      TextView healthBeanCurrent = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanCurrent == null) {
        break missingId;
      }

      id = R.id.layout_adjustable_amount;
      LinearLayout layoutAdjustableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjustableAmount == null) {
        break missingId;
      }

      id = R.id.layout_health_beans;
      LinearLayout layoutHealthBeans = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthBeans == null) {
        break missingId;
      }

      id = R.id.make_bean;
      LinearLayout makeBean = ViewBindings.findChildViewById(rootView, id);
      if (makeBean == null) {
        break missingId;
      }

      id = R.id.tv_limit_integral;
      TextView tvLimitIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitIntegral == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. Each field receives exactly the view found
      // for its id, in the constructor's parameter order.
      return new ActivityMyHealthBeanHeadBinding((RelativeLayout) rootView, adjustableAmount,
          healthBeanCurrent, layoutAdjustableAmount, layoutHealthBeans, makeBean, tvLimitIntegral);
    }
    // id is reassigned before each lookup, so after a break it names the one that failed. For
    // example, if adjustable_amount through layout_health_beans are found but make_bean is not,
    // the message names make_bean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
