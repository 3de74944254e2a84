/*
 * Gives typed access to the my_health_bean_item layout: a RelativeLayout root and three TextViews
 * held in final fields. The inflate overloads build the tree and delegate to bind. bind looks up
 * the three ids in order and either builds the holder or throws an exception naming the first
 * absent id.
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

import com.norvidor.xingye.R;

public final class MyHealthBeanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView healthBean;

  @NonNull
  public final TextView healthBeanTime;

  @NonNull
  public final TextView healthBeanTitle;

  private MyHealthBeanItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView healthBean,
      @NonNull TextView healthBeanTime, @NonNull TextView healthBeanTitle) {
    this.rootView = rootView;
    this.healthBean = healthBean;
    this.healthBeanTime = healthBeanTime;
    this.healthBeanTitle = healthBeanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthBeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthBeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is the separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_health_bean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthBeanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.health_bean;
      // The result is cast to TextView, so a view of another class with this id throws
      // ClassCastException.
      TextView healthBean = ViewBindings.findChildViewById(rootView, id);
      if (healthBean == null) {
        break missingId;
      }

      id = R.id.health_bean_time;
      TextView healthBeanTime = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanTime == null) {
        break missingId;
      }

      id = R.id.health_bean_title;
      TextView healthBeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthBeanTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MyHealthBeanItemBinding((RelativeLayout) rootView, healthBean, healthBeanTime,
          healthBeanTitle);
    }
    // Example: if health_bean is present and health_bean_time is absent, id holds
    // R.id.health_bean_time, and health_bean_title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
