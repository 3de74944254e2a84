/*
 * Holds typed references to the five text views of an insurance-balance list row and to its
 * LinearLayout root. A caller either inflates the item_my_insurance_balance layout or binds an
 * existing view. Both paths run bind, which resolves each child by id and throws a
 * NullPointerException naming the first id not found. The references are final and set once, so a
 * binding stays tied to the view tree it was built from.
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

public final class ItemMyInsuranceBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field is non-null once bind returns, because bind throws rather than passing along a
   * missing child.
   */
  @NonNull
  public final TextView tvBalanceMoney1;

  @NonNull
  public final TextView tvExpensereview;

  @NonNull
  public final TextView tvInitMoney1;

  @NonNull
  public final TextView tvUsedMoney1;

  @NonNull
  public final TextView tvYear1;

  /**
   * Private: the only caller is bind, after all five lookups succeed.
   */
  private ItemMyInsuranceBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalanceMoney1, @NonNull TextView tvExpensereview,
      @NonNull TextView tvInitMoney1, @NonNull TextView tvUsedMoney1, @NonNull TextView tvYear1) {
    this.rootView = rootView;
    this.tvBalanceMoney1 = tvBalanceMoney1;
    this.tvExpensereview = tvExpensereview;
    this.tvInitMoney1 = tvInitMoney1;
    this.tvUsedMoney1 = tvUsedMoney1;
    this.tvYear1 = tvYear1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching below with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_insurance_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInsuranceBalanceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Children are checked in field order: balance, expense review, initial, used, year. The
      // first missing one ends the block.
      id = R.id.tv_balance_money1;
      TextView tvBalanceMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_expensereview;
      TextView tvExpensereview = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensereview == null) {
        break missingId;
      }

      id = R.id.tv_init_money1;
      TextView tvInitMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInitMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_used_money1;
      TextView tvUsedMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_year1;
      TextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMyInsuranceBalanceBinding((LinearLayout) rootView, tvBalanceMoney1,
          tvExpensereview, tvInitMoney1, tvUsedMoney1, tvYear1);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
