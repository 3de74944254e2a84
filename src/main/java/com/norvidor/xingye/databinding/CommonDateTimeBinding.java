/*
 * Wraps the common_date_time layout, a LinearLayout root holding a date TextView and a time
 * TextView, so callers reach both views through fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind, and bind also works on a tree
 * inflated elsewhere. bind looks up text_date and then text_time, and stores them with the root in
 * final fields, so one instance stays tied to one tree.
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

public final class CommonDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  private CommonDateTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from the
    // parent without adding the view to it. The view is added below only when asked, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CommonDateTimeBinding((LinearLayout) rootView, textDate, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
