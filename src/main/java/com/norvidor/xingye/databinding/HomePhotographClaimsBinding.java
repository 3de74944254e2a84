/*
 * Holds typed references to the eleven views of the photograph-claims layout (text views, cards,
 * images and linear layouts) under a RelativeLayout root. inflate builds the tree from
 * R.layout.home_photograph_claims and hands its root to bind. bind resolves each view by id in a
 * fixed order and fails on the first one that is absent. Every field is final and set once in the
 * private constructor, so a binding always refers to a single view tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class HomePhotographClaimsBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; the public fields are views found by
   * searching beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView claimsBalances;

  @NonNull
  public final RelativeLayout hintView;

  @NonNull
  public final CardView homeClaimsProgress;

  @NonNull
  public final CardView homePhotographUploading;

  @NonNull
  public final CardView homeProblemRecord;

  @NonNull
  public final ImageView ivErrorCaseRed;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTips;

  private HomePhotographClaimsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView claimsBalances, @NonNull RelativeLayout hintView,
      @NonNull CardView homeClaimsProgress, @NonNull CardView homePhotographUploading,
      @NonNull CardView homeProblemRecord, @NonNull ImageView ivErrorCaseRed,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout layoutTips,
      @NonNull LinearLayout llList, @NonNull TextView tvLeftTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.claimsBalances = claimsBalances;
    this.hintView = hintView;
    this.homeClaimsProgress = homeClaimsProgress;
    this.homePhotographUploading = homePhotographUploading;
    this.homeProblemRecord = homeProblemRecord;
    this.ivErrorCaseRed = ivErrorCaseRed;
    this.ivRightArrow = ivRightArrow;
    this.layoutTips = layoutTips;
    this.llList = llList;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotographClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout parameters until the
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotographClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterward keeps the returned view equal to the layout
    // root. With true, LayoutInflater would return parent itself, and bind would search for ids
    // under the wrong view.
    View root = inflater.inflate(R.layout.home_photograph_claims, parent, false);
    if (attachToParent) {
      // This requires a non-null parent: with attachToParent true and parent null, the call throws
      // NullPointerException. addView places the view after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotographClaimsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If both claims_balances and tv_tips
      // were absent, id would still hold R.id.claims_balances when the block is left, because the
      // first null check breaks out before id is reassigned.
      id = R.id.claims_balances;
      TextView claimsBalances = ViewBindings.findChildViewById(rootView, id);
      if (claimsBalances == null) {
        break missingId;
      }

      id = R.id.hint_view;
      RelativeLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.home_claims_progress;
      CardView homeClaimsProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeClaimsProgress == null) {
        break missingId;
      }

      id = R.id.home_photograph_uploading;
      CardView homePhotographUploading = ViewBindings.findChildViewById(rootView, id);
      if (homePhotographUploading == null) {
        break missingId;
      }

      id = R.id.home_problem_record;
      CardView homeProblemRecord = ViewBindings.findChildViewById(rootView, id);
      if (homeProblemRecord == null) {
        break missingId;
      }

      id = R.id.iv_error_case_red;
      ImageView ivErrorCaseRed = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCaseRed == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new HomePhotographClaimsBinding((RelativeLayout) rootView, claimsBalances, hintView,
          homeClaimsProgress, homePhotographUploading, homeProblemRecord, ivErrorCaseRed,
          ivRightArrow, layoutTips, llList, tvLeftTitle, tvTips);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle a binding
    // failure must catch that type, not an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
