/*
 * Binds the views of the dialog_payment_choose_card layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and callers may also pass an
 * already inflated root straight to bind. bind resolves each required child by id and throws a
 * NullPointerException naming the first id it cannot find. Only after every lookup succeeds does
 * the private constructor run, so each public field of a returned instance is non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogPaymentChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cardList;

  @NonNull
  public final LinearLayout paymentDetailsRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView viewClose;

  /**
   * Private, so bind is the only way to build an instance and its null checks always run first.
   */
  private DialogPaymentChooseCardBinding(@NonNull LinearLayout rootView,
      @NonNull ListView cardList, @NonNull LinearLayout paymentDetailsRoot,
      @NonNull TextView textTitle, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.paymentDetailsRoot = paymentDetailsRoot;
    this.textTitle = textTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, and with attachToParent true and a null parent
    // that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentChooseCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.card_list;
      ListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // The root itself serves as paymentDetailsRoot, so that field and rootView are the same
      // LinearLayout. A root of any other type throws ClassCastException here, but only after
      // card_list was found.
      LinearLayout paymentDetailsRoot = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogPaymentChooseCardBinding((LinearLayout) rootView, cardList,
          paymentDetailsRoot, textTitle, viewClose);
    }
    // Example: if card_list is present but text_title is absent, id still holds R.id.text_title,
    // and getResourceName turns it into a readable name of the form package:id/text_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
