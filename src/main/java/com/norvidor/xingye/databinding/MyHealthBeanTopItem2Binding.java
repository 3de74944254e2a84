/*
 * Gives typed access to the my_health_bean_top_item2 layout: a LinearLayout root holding a Button
 * and a TextView in final fields. bind reads the same two ids, change_bean and make_bean_time,
 * that MyHealthBeanTopItemBinding reads from its own layout. Both inflate overloads end in bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MyHealthBeanTopItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeBean;

  @NonNull
  public final TextView makeBeanTime;

  private MyHealthBeanTopItem2Binding(@NonNull LinearLayout rootView, @NonNull Button changeBean,
      @NonNull TextView makeBeanTime) {
    this.rootView = rootView;
    this.changeBean = changeBean;
    this.makeBeanTime = makeBeanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthBeanTopItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthBeanTopItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_health_bean_top_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthBeanTopItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.change_bean;
      // The view is cast to Button on assignment, so a view of another class under change_bean
      // throws ClassCastException.
      Button changeBean = ViewBindings.findChildViewById(rootView, id);
      if (changeBean == null) {
        break missingId;
      }

      id = R.id.make_bean_time;
      TextView makeBeanTime = ViewBindings.findChildViewById(rootView, id);
      if (makeBeanTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the list item
      // holders. Any other type throws ClassCastException.
      return new MyHealthBeanTopItem2Binding((LinearLayout) rootView, changeBean, makeBeanTime);
    }
    // Example: if change_bean is found but make_bean_time is not, id holds R.id.make_bean_time,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
