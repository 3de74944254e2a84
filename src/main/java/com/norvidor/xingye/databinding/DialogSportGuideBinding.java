/*
 * Binds the dialog_sport_guide layout, whose RelativeLayout root holds three ImageView guide
 * images. The root is returned by getRoot and also stored as guideRoot, both set from one cast in
 * bind. inflate builds the tree and passes it to bind, which finds image_guide_1, 2 and 3 in that
 * order and throws on the first absent one.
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

public final class DialogSportGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide2;

  @NonNull
  public final ImageView imageGuide3;

  private DialogSportGuideBinding(@NonNull RelativeLayout rootView,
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
  public static DialogSportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sport_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    RelativeLayout guideRoot = (RelativeLayout) rootView;

    // The root cast above happens first, so a root that is not a RelativeLayout fails with
    // ClassCastException before any image is looked up.
    int id;
    missingId: {
      // Searching stops at the first null. With image_guide_2 missing, image_guide_1 is found, id
      // stays at R.id.image_guide_2, and image_guide_3 is never checked.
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

      // rootView and guideRoot are passed as the same object, so the binding's root and guideRoot
      // fields are identical.
      return new DialogSportGuideBinding((RelativeLayout) rootView, guideRoot, imageGuide1,
          imageGuide2, imageGuide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
