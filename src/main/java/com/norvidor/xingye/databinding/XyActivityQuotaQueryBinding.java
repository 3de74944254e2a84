/*
 * Wraps the quota query screen layout. inflate builds the tree from the xy_activity_quota_query
 * layout, then bind finds each of twelve required children under the ConstraintLayout root and
 * passes them to the private constructor. Callers then reach those views through final fields. The
 * first id that cannot be found ends binding with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;
import com.norvidor.xingye.widgets.RingProgressBar;

/**
 * Only bind creates instances, after every lookup has succeeded, so none of the fields is ever
 * null.
 */
public final class XyActivityQuotaQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icKyee;

  @NonNull
  public final ImageView icSmff;

  @NonNull
  public final ImageView ivArrowSmff;

  @NonNull
  public final ImageView ivBackXy;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final RingProgressBar pbBalance;

  @NonNull
  public final RelativeLayout rlKyye;

  @NonNull
  public final RelativeLayout rlSmff;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUnit;

  @NonNull
  public final TextView tvKeyyValue;

  @NonNull
  public final TextView tvTitleBalance;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private XyActivityQuotaQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icKyee, @NonNull ImageView icSmff, @NonNull ImageView ivArrowSmff,
      @NonNull ImageView ivBackXy, @NonNull RelativeLayout layoutXyBar,
      @NonNull RingProgressBar pbBalance, @NonNull RelativeLayout rlKyye,
      @NonNull RelativeLayout rlSmff, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUnit,
      @NonNull TextView tvKeyyValue, @NonNull TextView tvTitleBalance) {
    this.rootView = rootView;
    this.icKyee = icKyee;
    this.icSmff = icSmff;
    this.ivArrowSmff = ivArrowSmff;
    this.ivBackXy = ivBackXy;
    this.layoutXyBar = layoutXyBar;
    this.pbBalance = pbBalance;
    this.rlKyye = rlKyye;
    this.rlSmff = rlSmff;
    this.tvBalance = tvBalance;
    this.tvBalanceUnit = tvBalanceUnit;
    this.tvKeyyValue = tvKeyyValue;
    this.tvTitleBalance = tvTitleBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivityQuotaQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the add below calls
   * parent.addView.
   */
  @NonNull
  public static XyActivityQuotaQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is done separately so this returns the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.xy_activity_quota_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivityQuotaQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any failed lookup breaks here and skips the return, so the lines after the block run only
    // when a view is missing.
    missingId: {
      // Assigning id before each lookup keeps the failing id for the message; if ic_kyee and
      // ic_smff are found but iv_arrow_smff is not, id still holds iv_arrow_smff after the break.
      id = R.id.ic_kyee;
      ImageView icKyee = ViewBindings.findChildViewById(rootView, id);
      if (icKyee == null) {
        break missingId;
      }

      id = R.id.ic_smff;
      ImageView icSmff = ViewBindings.findChildViewById(rootView, id);
      if (icSmff == null) {
        break missingId;
      }

      id = R.id.iv_arrow_smff;
      ImageView ivArrowSmff = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSmff == null) {
        break missingId;
      }

      id = R.id.iv_back_xy;
      ImageView ivBackXy = ViewBindings.findChildViewById(rootView, id);
      if (ivBackXy == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.pb_balance;
      // RingProgressBar is a type from the app's widgets package; if the view under pb_balance is
      // of another class, the assignment throws ClassCastException instead of breaking.
      RingProgressBar pbBalance = ViewBindings.findChildViewById(rootView, id);
      if (pbBalance == null) {
        break missingId;
      }

      id = R.id.rl_kyye;
      RelativeLayout rlKyye = ViewBindings.findChildViewById(rootView, id);
      if (rlKyye == null) {
        break missingId;
      }

      id = R.id.rl_smff;
      RelativeLayout rlSmff = ViewBindings.findChildViewById(rootView, id);
      if (rlSmff == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_unit;
      TextView tvBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_keyy_value;
      TextView tvKeyyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyyValue == null) {
        break missingId;
      }

      id = R.id.tv_title_balance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups succeed and throws
      // ClassCastException if the layout root is some other type.
      return new XyActivityQuotaQueryBinding((ConstraintLayout) rootView, icKyee, icSmff,
          ivArrowSmff, ivBackXy, layoutXyBar, pbBalance, rlKyye, rlSmff, tvBalance, tvBalanceUnit,
          tvKeyyValue, tvTitleBalance);
    }
    // The full resource name, in package:type/entry form, identifies the missing view more clearly
    // than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
