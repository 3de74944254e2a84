/*
 * Binds the layout dialog_signed, whose RelativeLayout root carries eleven required children:
 * image buttons and image views, a ConstraintLayout, a nested RelativeLayout, TextViews and a
 * plain View. inflate builds the tree and forwards its root to bind, which resolves the children
 * one by one in alphabetical order of their field names. It constructs the object only after all
 * eleven are found. Because the constructor is private and bind throws on the first absent view,
 * every field of an instance refers to a real view inside the root.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSignedBinding implements ViewBinding {
  /**
   * Distinct from the relativeLayout field: this is the root returned by getRoot, while
   * relativeLayout is a descendant found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnLuckyDraw;

  /**
   * Typed AppCompatImageView, not a button class; bind casts the view with ID btn_red_packet to
   * that type.
   */
  @NonNull
  public final AppCompatImageView btnRedPacket;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Searched for only among the root's children and their descendants, so this is never the root
   * itself even if the root carries the same ID.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvContinuousTips;

  @NonNull
  public final AppCompatTextView tvRedPacket;

  @NonNull
  public final View vEmpty;

  /**
   * Private, so instances come only from bind after each argument has been checked against null.
   */
  private DialogSignedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnLuckyDraw, @NonNull AppCompatImageView btnRedPacket,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCalendar, @NonNull ImageView ivClose,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvBeanCount,
      @NonNull TextView tvContinuousDays, @NonNull TextView tvContinuousTips,
      @NonNull AppCompatTextView tvRedPacket, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.btnLuckyDraw = btnLuckyDraw;
    this.btnRedPacket = btnRedPacket;
    this.clMain = clMain;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.tvBeanCount = tvBeanCount;
    this.tvContinuousDays = tvContinuousDays;
    this.tvContinuousTips = tvContinuousTips;
    this.tvRedPacket = tvRedPacket;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and its layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated RelativeLayout rather than parent; that
    // root is what bind casts.
    View root = inflater.inflate(R.layout.dialog_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_lucky_draw;
      AppCompatImageButton btnLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDraw == null) {
        break missingId;
      }

      id = R.id.btn_red_packet;
      AppCompatImageView btnRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPacket == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_bean_count;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_continuous_tips;
      TextView tvContinuousTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousTips == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      AppCompatTextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; the eleven found views are passed in the
      // constructor's parameter order.
      return new DialogSignedBinding((RelativeLayout) rootView, btnLuckyDraw, btnRedPacket, clMain,
          ivCalendar, ivClose, relativeLayout, tvBeanCount, tvContinuousDays, tvContinuousTips,
          tvRedPacket, vEmpty);
    }
    // If, say, the first five children are found but relativeLayout is not, id still holds
    // R.id.relativeLayout and the message names it; tv_bean_count and later IDs are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
