/*
 * Gives typed access to the dialog_insurance_guide_two layout: a RelativeLayout root, also held as
 * guideRoot, and the image views image_guide_1 and image_guide_2. The inflate methods and bind
 * follow one path. Inflation comes first, then bind returns a filled holder or throws at the first
 * missing child.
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

public final class DialogInsuranceGuideTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide2;

  private DialogInsuranceGuideTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1,
      @NonNull ImageView imageGuide2) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so there is no container for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_guide_two, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because this branch calls
    // addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceGuideTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // guideRoot comes from the root itself rather than from findChildViewById, since that lookup
      // searches only the views under the root.
      RelativeLayout guideRoot = (RelativeLayout) rootView;

      id = R.id.image_guide_1;
      ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide1 == null) {
        break missingId;
      }

      id = R.id.image_guide_2;
      ImageView imageGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide2 == null) {
        break missingId;
      }

      return new DialogInsuranceGuideTwoBinding((RelativeLayout) rootView, guideRoot, imageGuide1,
          imageGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
