/*
 * Wraps the views of the dialog_home_enter_guide layout in typed fields, so callers reach the root
 * and its three image children without their own lookups. The inflate methods build the view tree
 * and pass it to bind. Bind checks each required child and either returns a filled instance or
 * throws, and it can also wrap a tree inflated elsewhere.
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

public final class DialogHomeEnterGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root by a cast rather than
   * by a child lookup.
   */
  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide2;

  @NonNull
  public final ImageView imageGuide3;

  private DialogHomeEnterGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1,
      @NonNull ImageView imageGuide2, @NonNull ImageView imageGuide3) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
    this.imageGuide3 = imageGuide3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeEnterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeEnterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params, while
    // attaching is done separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_enter_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeEnterGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if children are also missing.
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

      id = R.id.image_guide_3;
      ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide3 == null) {
        break missingId;
      }

      return new DialogHomeEnterGuideBinding((RelativeLayout) rootView, guideRoot, imageGuide1,
          imageGuide2, imageGuide3);
    }
    // Example: if image_guide_2 and image_guide_3 are both absent, id still holds image_guide_2
    // here, so the message names that one in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
