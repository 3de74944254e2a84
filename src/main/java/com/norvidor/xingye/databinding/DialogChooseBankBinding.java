/*
 * Binds the dialog_choose_bank layout, which needs a single ListView under a LinearLayout root.
 * The inflate overloads inflate the layout and call bind. bind either returns a binding holding
 * the list or throws when the list id is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogChooseBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bankListview;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private DialogChooseBankBinding(@NonNull LinearLayout rootView, @NonNull ListView bankListview) {
    this.rootView = rootView;
    this.bankListview = bankListview;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The inflater returns the layout root itself, and
    // addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Only one lookup is needed, so if the list is missing, id still holds bank_listview when
      // the block is left.
      id = R.id.bank_listview;
      ListView bankListview = ViewBindings.findChildViewById(rootView, id);
      if (bankListview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogChooseBankBinding((LinearLayout) rootView, bankListview);
    }
    // Reached only when bank_listview was not found, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
