/*
 * Binds the blood_sugar_help layout, a RelativeLayout root holding an ImageView and two TextViews,
 * into final fields. inflate builds the tree and hands it to bind. bind searches for
 * blood_sugar_image, blood_sugar_title and to_buy in that order and only then constructs the
 * binding, so a caller never sees a partly filled instance.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class BloodSugarHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bloodSugarImage;

  @NonNull
  public final TextView bloodSugarTitle;

  @NonNull
  public final TextView toBuy;

  /**
   * Private, so instances come only from bind, which passes the references in field order after
   * checking each one.
   */
  private BloodSugarHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bloodSugarImage, @NonNull TextView bloodSugarTitle,
      @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.bloodSugarImage = bloodSugarImage;
    this.bloodSugarTitle = bloodSugarTitle;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. parent, if given, shapes the root's layout
    // params, and attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.blood_sugar_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodSugarHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.blood_sugar_image;
      ImageView bloodSugarImage = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarImage == null) {
        break missingId;
      }

      id = R.id.blood_sugar_title;
      TextView bloodSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarTitle == null) {
        break missingId;
      }

      // Searched last. If blood_sugar_image or blood_sugar_title is missing, this lookup is
      // skipped and the earlier id is reported instead.
      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      return new BloodSugarHelpBinding((RelativeLayout) rootView, bloodSugarImage, bloodSugarTitle,
          toBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
