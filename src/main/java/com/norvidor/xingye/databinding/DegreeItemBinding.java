/*
 * Wraps the degree_item layout, whose root is a single TextView, so getRoot and degreeName return
 * the same view object. The inflate overloads pass the view to bind, which checks for null and
 * casts without searching by id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class DegreeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView degreeName;

  private DegreeItemBinding(@NonNull TextView rootView, @NonNull TextView degreeName) {
    this.rootView = rootView;
    this.degreeName = degreeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DegreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DegreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.degree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DegreeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as degreeName. The cast throws ClassCastException for any root that is not
    // a TextView, and the same view is cast again for the constructor.
    TextView degreeName = (TextView) rootView;

    return new DegreeItemBinding((TextView) rootView, degreeName);
  }
}
