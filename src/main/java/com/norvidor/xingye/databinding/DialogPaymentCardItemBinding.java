/*
 * Binds the dialog_payment_card_item layout, a RelativeLayout row with a selection image, a card
 * number text and a status text. inflate builds the row, and bind finds the three children; the
 * root itself also fills cardItemRoot. A missing child makes bind throw instead of returning a
 * binding.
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

public final class DialogPaymentCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root view, not to a child found by lookup.
   */
  @NonNull
  public final RelativeLayout cardItemRoot;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final TextView textCardNo;

  @NonNull
  public final TextView textStatus;

  private DialogPaymentCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardItemRoot, @NonNull ImageView imageSelect,
      @NonNull TextView textCardNo, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.cardItemRoot = cardItemRoot;
    this.imageSelect = imageSelect;
    this.textCardNo = textCardNo;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. Attachment happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout cardItemRoot = (RelativeLayout) rootView;

    // The root is cast above before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any child is searched. After that, id tracks each search so a
    // break names the first missing child. For example, if text_card_no is absent the message
    // reports text_card_no and text_status is skipped.
    int id;
    missingId: {
      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.text_card_no;
      TextView textCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textCardNo == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new DialogPaymentCardItemBinding((RelativeLayout) rootView, cardItemRoot, imageSelect,
          textCardNo, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
