/*
 * Binds the advances-record layout, whose root is a LinearLayout, to eight typed child views.
 * These are three TextViews with advances_ ids, a PullDownView list, a RelativeLayout title bar
 * holding back and title views, and a select-time Button. inflate builds the tree from
 * activity_advances_record and passes it to bind, which requires each id to be present before it
 * constructs the binding. Because construction is all-or-nothing, every public field is usable as
 * soon as a binding is returned. The lookups also reach views nested inside the title bar.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityAdvancesRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancesAll;

  @NonNull
  public final TextView advancesExpend;

  /**
   * Must be a PullDownView, the project's list view type, because bind assigns the lookup result
   * for advances_listview straight to this field.
   */
  @NonNull
  public final PullDownView advancesListview;

  @NonNull
  public final TextView advancesRefund;

  /**
   * The title bar container; commBack and commTitleid are looked up separately, so they are bound
   * whether or not they sit inside it.
   */
  @NonNull
  public final RelativeLayout advancesTitlebar;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleid;

  @NonNull
  public final Button selectTime;

  /**
   * Private, so only bind creates instances, after confirming all eight views exist.
   */
  private ActivityAdvancesRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancesAll, @NonNull TextView advancesExpend,
      @NonNull PullDownView advancesListview, @NonNull TextView advancesRefund,
      @NonNull RelativeLayout advancesTitlebar, @NonNull ImageView commBack,
      @NonNull TextView commTitleid, @NonNull Button selectTime) {
    this.rootView = rootView;
    this.advancesAll = advancesAll;
    this.advancesExpend = advancesExpend;
    this.advancesListview = advancesListview;
    this.advancesRefund = advancesRefund;
    this.advancesTitlebar = advancesTitlebar;
    this.commBack = commBack;
    this.commTitleid = commTitleid;
    this.selectTime = selectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root comes back rather than the parent; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_advances_record, parent, false);
    // Since attachment is manual, parent must be non-null when attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancesRecordBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in declaration order, and the first null exits with id holding it; if
    // advances_refund and select_time are both missing, advances_refund is the one named.
    missingId: {
      id = R.id.advances_all;
      TextView advancesAll = ViewBindings.findChildViewById(rootView, id);
      if (advancesAll == null) {
        break missingId;
      }

      id = R.id.advances_expend;
      TextView advancesExpend = ViewBindings.findChildViewById(rootView, id);
      if (advancesExpend == null) {
        break missingId;
      }

      id = R.id.advances_listview;
      PullDownView advancesListview = ViewBindings.findChildViewById(rootView, id);
      if (advancesListview == null) {
        break missingId;
      }

      id = R.id.advances_refund;
      TextView advancesRefund = ViewBindings.findChildViewById(rootView, id);
      if (advancesRefund == null) {
        break missingId;
      }

      id = R.id.advances_titlebar;
      RelativeLayout advancesTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (advancesTitlebar == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleid;
      TextView commTitleid = ViewBindings.findChildViewById(rootView, id);
      if (commTitleid == null) {
        break missingId;
      }

      id = R.id.select_time;
      Button selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root to match getRoot's type; a differently typed root
      // throws ClassCastException here.
      return new ActivityAdvancesRecordBinding((LinearLayout) rootView, advancesAll, advancesExpend,
          advancesListview, advancesRefund, advancesTitlebar, commBack, commTitleid, selectTime);
    }
    // Reached only through a break; getResourceName converts the failed id into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
