/*
 * Binds a RelativeLayout card-choice item with two ImageViews and two TextViews to final fields.
 * Both inflate overloads load R.layout.ecard_choose_item and pass the root to bind, which looks up
 * the four children in declaration order. The instance is built only when every child is present;
 * otherwise bind throws a NullPointerException naming the first absent one.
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

public final class EcardChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forgetServiceVisible;

  @NonNull
  public final ImageView imageEcard;

  @NonNull
  public final TextView textEcardInsurance;

  @NonNull
  public final TextView textEcardNo;

  /**
   * Only bind calls this, and only with four views it has found under rootView.
   */
  private EcardChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forgetServiceVisible, @NonNull ImageView imageEcard,
      @NonNull TextView textEcardInsurance, @NonNull TextView textEcardNo) {
    this.rootView = rootView;
    this.forgetServiceVisible = forgetServiceVisible;
    this.imageEcard = imageEcard;
    this.textEcardInsurance = textEcardInsurance;
    this.textEcardNo = textEcardNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params and
    // still returns the item root that bind needs.
    View root = inflater.inflate(R.layout.ecard_choose_item, parent, false);
    // With attachToParent true the caller must pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardChooseItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order is forget_service_visible, image_ecard, text_ecard_insurance, text_ecard_no, so
      // if both text views are missing, only text_ecard_insurance is reported.
      id = R.id.forget_service_visible;
      ImageView forgetServiceVisible = ViewBindings.findChildViewById(rootView, id);
      if (forgetServiceVisible == null) {
        break missingId;
      }

      id = R.id.image_ecard;
      ImageView imageEcard = ViewBindings.findChildViewById(rootView, id);
      if (imageEcard == null) {
        break missingId;
      }

      id = R.id.text_ecard_insurance;
      TextView textEcardInsurance = ViewBindings.findChildViewById(rootView, id);
      if (textEcardInsurance == null) {
        break missingId;
      }

      id = R.id.text_ecard_no;
      TextView textEcardNo = ViewBindings.findChildViewById(rootView, id);
      if (textEcardNo == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a RelativeLayout shows up as
      // ClassCastException, not as a missing view.
      return new EcardChooseItemBinding((RelativeLayout) rootView, forgetServiceVisible, imageEcard,
          textEcardInsurance, textEcardNo);
    }
    // For example, a root lacking image_ecard reaches here with id equal to R.id.image_ecard, and
    // the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
