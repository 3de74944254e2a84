/*
 * Binds the dialog_check_account_bank layout to typed fields so callers can reach its five
 * TextViews without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which then call bind, or passes an already inflated root straight to
 * bind. bind finds every required child by id and then either builds the immutable binding or
 * throws, so any binding it returns has all of its fields set. The layout root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogCheckAccountBankBinding implements ViewBinding {
  /**
   * Root of the layout, handed out unchanged by getRoot; it is the same view that was given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogButtonCancel;

  @NonNull
  public final TextView dialogButtonOk;

  @NonNull
  public final TextView texAccountNumber;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textOpeningbank;

  /**
   * Private, so an instance only comes from bind, after every child view has been found.
   */
  private DialogCheckAccountBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogButtonCancel, @NonNull TextView dialogButtonOk,
      @NonNull TextView texAccountNumber, @NonNull TextView textAccountName,
      @NonNull TextView textOpeningbank) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.texAccountNumber = texAccountNumber;
    this.textAccountName = textAccountName;
    this.textOpeningbank = textOpeningbank;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAccountBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAccountBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching. Attaching is done by the addView below, so bind always gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_check_account_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAccountBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order. The first child that is not found ends the block while id
      // still holds its value. For example, if dialog_button_cancel is present but
      // dialog_button_ok is not, the message names dialog_button_ok.
      id = R.id.dialog_button_cancel;
      TextView dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      TextView dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.tex_account_number;
      TextView texAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (texAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_account_name;
      TextView textAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountName == null) {
        break missingId;
      }

      id = R.id.text_openingbank;
      TextView textOpeningbank = ViewBindings.findChildViewById(rootView, id);
      if (textOpeningbank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DialogCheckAccountBankBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonOk, texAccountNumber, textAccountName, textOpeningbank);
    }
    // Reached only through a break. id is the view that was missing, and it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
