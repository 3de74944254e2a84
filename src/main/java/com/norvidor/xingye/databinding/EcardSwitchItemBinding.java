/*
 * Gives typed access to the views of the ecard_switch_item layout: a RelativeLayout root with two
 * ImageViews and three TextViews. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by ID and hands them to the private constructor, and it
 * can also be called on its own for a tree that already exists. A binding is created only when all
 * five children are present, so callers can use every field without a null check.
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

public final class EcardSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView forgetServiceVisible;

  @NonNull
  public final ImageView imageEcard;

  @NonNull
  public final TextView textCardStyle;

  @NonNull
  public final TextView textEcardInsurance;

  @NonNull
  public final TextView textEcardNo;

  private EcardSwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forgetServiceVisible, @NonNull ImageView imageEcard,
      @NonNull TextView textCardStyle, @NonNull TextView textEcardInsurance,
      @NonNull TextView textEcardNo) {
    this.rootView = rootView;
    this.forgetServiceVisible = forgetServiceVisible;
    this.imageEcard = imageEcard;
    this.textCardStyle = textCardStyle;
    this.textEcardInsurance = textEcardInsurance;
    this.textEcardNo = textEcardNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout parameters suited to it, but the flag
    // is fixed at false, so the inflater never attaches the view itself; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.ecard_switch_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardSwitchItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block, so the code after it runs only on failure, and the
    // return inside is reached only when all five lookups succeed.
    missingId: {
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

      id = R.id.text_card_style;
      TextView textCardStyle = ViewBindings.findChildViewById(rootView, id);
      if (textCardStyle == null) {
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

      // This cast needs the bound view to be a RelativeLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new EcardSwitchItemBinding((RelativeLayout) rootView, forgetServiceVisible, imageEcard,
          textCardStyle, textEcardInsurance, textEcardNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
