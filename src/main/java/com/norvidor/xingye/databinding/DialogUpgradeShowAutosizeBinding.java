/*
 * Gives typed access to the six required child views of the dialog_upgrade_show_autosize layout,
 * which has a ConstraintLayout root. Both inflate overloads lead into bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all six are found. Every field is
 * final and points into the single view tree returned by getRoot, so callers set texts, the image
 * and click listeners through these fields after inflating.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogUpgradeShowAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivMembershipMedal;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCongratulationGradeName;

  @NonNull
  public final TextView tvGradName;

  @NonNull
  public final AppCompatButton tvSubmit;

  private DialogUpgradeShowAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivClose, @NonNull AppCompatImageView ivMembershipMedal,
      @NonNull TextView tvCongratulation, @NonNull TextView tvCongratulationGradeName,
      @NonNull TextView tvGradName, @NonNull AppCompatButton tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMembershipMedal = ivMembershipMedal;
    this.tvCongratulation = tvCongratulation;
    this.tvCongratulationGradeName = tvCongratulationGradeName;
    this.tvGradName = tvGradName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeShowAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeShowAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade_show_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeShowAutosizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup record its id and jump straight to the throw
    // below. Only the first missing view in lookup order is reported: if iv_close and tv_submit
    // were both absent, the message names iv_close.
    missingId: {
      AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      AppCompatImageView ivMembershipMedal = ViewBindings.findChildViewById(rootView, R.id.iv_membership_medal);
      if (ivMembershipMedal == null) {
        id = R.id.iv_membership_medal;
        break missingId;
      }

      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, R.id.tv_congratulation);
      if (tvCongratulation == null) {
        id = R.id.tv_congratulation;
        break missingId;
      }

      TextView tvCongratulationGradeName = ViewBindings.findChildViewById(rootView, R.id.tv_congratulation_grade_name);
      if (tvCongratulationGradeName == null) {
        id = R.id.tv_congratulation_grade_name;
        break missingId;
      }

      TextView tvGradName = ViewBindings.findChildViewById(rootView, R.id.tv_grad_name);
      if (tvGradName == null) {
        id = R.id.tv_grad_name;
        break missingId;
      }

      AppCompatButton tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when given a view that
      // is not a ConstraintLayout.
      return new DialogUpgradeShowAutosizeBinding((ConstraintLayout) rootView, ivClose,
          ivMembershipMedal, tvCongratulation, tvCongratulationGradeName, tvGradName, tvSubmit);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message, so a missing submit button gives text ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
