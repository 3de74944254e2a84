/*
 * Binds the dialog_opening_bank layout: a ConstraintLayout root with a title view, a clearable
 * text field for a bank name, a RecyclerView list, a save TextView, a titlebar view and an
 * empty-state text. inflate builds the tree, and bind finds the six children by id. The resulting
 * object exposes them as final fields. All six are required, so no partly bound instance is ever
 * created.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ClearableEditText;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

public final class DialogOpeningBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawableView commTitle;

  @NonNull
  public final ClearableEditText edtBankName;

  @NonNull
  public final RecyclerView rvOpeningBank;

  @NonNull
  public final TextView saveMessgae;

  /**
   * Stored as a plain View, so callers must cast it to use any subclass behaviour.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private DialogOpeningBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawableView commTitle, @NonNull ClearableEditText edtBankName,
      @NonNull RecyclerView rvOpeningBank, @NonNull TextView saveMessgae, @NonNull View titlebar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.commTitle = commTitle;
    this.edtBankName = edtBankName;
    this.rvOpeningBank = rvOpeningBank;
    this.saveMessgae = saveMessgae;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpeningBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root layout params from parent
    // while keeping it detached. It is added afterwards only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_opening_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeningBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the constructor arguments, and id is updated before each one so
    // that a break reports the view that failed. For example, a missing rv_opening_bank stops the
    // search before save_messgae, titlebar and tv_empty are tried.
    missingId: {
      id = R.id.comm_title;
      TextDrawableView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      ClearableEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.rv_opening_bank;
      RecyclerView rvOpeningBank = ViewBindings.findChildViewById(rootView, id);
      if (rvOpeningBank == null) {
        break missingId;
      }

      id = R.id.save_messgae;
      TextView saveMessgae = ViewBindings.findChildViewById(rootView, id);
      if (saveMessgae == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogOpeningBankBinding((ConstraintLayout) rootView, commTitle, edtBankName,
          rvOpeningBank, saveMessgae, titlebar, tvEmpty);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
