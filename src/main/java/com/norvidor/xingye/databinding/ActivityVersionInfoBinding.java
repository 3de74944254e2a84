/*
 * Binds the version-info layout, rooted at a RelativeLayout, into one object that holds three
 * TextViews and a LinearLayout as typed fields. Inflation goes through
 * R.layout.activity_version_info and ends in bind. bind looks up each child by id in a fixed order
 * and builds the object only if all four are found; otherwise it throws and names the first absent
 * id.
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

public final class ActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final LinearLayout versionCopyright;

  private ActivityVersionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView servicePhone, @NonNull TextView textVersion, @NonNull TextView tvCopyright,
      @NonNull LinearLayout versionCopyright) {
    this.rootView = rootView;
    this.servicePhone = servicePhone;
    this.textVersion = textVersion;
    this.tvCopyright = tvCopyright;
    this.versionCopyright = versionCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false attaches nothing yet; the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that could not be found.
    int id;
    // Example: if service_phone and text_version are present but tv_copyright is absent, the third
    // check breaks out with id set to R.id.tv_copyright, and the lookup of version_copyright never
    // runs.
    missingId: {
      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.version_copyright;
      // This lookup expects a LinearLayout; a view of another class under this id fails the
      // assignment with a ClassCastException.
      LinearLayout versionCopyright = ViewBindings.findChildViewById(rootView, id);
      if (versionCopyright == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so bind accepts only a view of that class.
      return new ActivityVersionInfoBinding((RelativeLayout) rootView, servicePhone, textVersion,
          tvCopyright, versionCopyright);
    }
    // Turns the id into a resource name, which the NullPointerException below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
