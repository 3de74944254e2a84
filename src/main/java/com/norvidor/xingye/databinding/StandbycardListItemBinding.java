/*
 * Wraps one row of the standbycard_list_item layout, exposing its texts, buttons and sub-layouts
 * as typed public fields. Callers create the row with inflate, or wrap an existing view with bind.
 * Both routes run the same nineteen id lookups in a fixed order and either build an instance
 * holding every view or throw a NullPointerException naming the first id that was not found. This
 * class only finds views: it never sets text, visibility or listeners on them, so any
 * state-dependent display is up to the caller.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class StandbycardListItemBinding implements ViewBinding {
  /**
   * Unlike the title bar and log item bindings, this row's root is a LinearLayout, and bind casts
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven TextViews, seven Buttons, three LinearLayouts and two RelativeLayouts follow, each
   * filled by its own lookup in bind.
   */
  @NonNull
  public final TextView accountInfoState;

  @NonNull
  public final Button cardActivate;

  @NonNull
  public final LinearLayout cardActivateView;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final Button cardCancel;

  @NonNull
  public final TextView cardCanceled;

  @NonNull
  public final Button cardFreeze;

  @NonNull
  public final Button cardFreezeCancel;

  @NonNull
  public final LinearLayout cardFreezeView;

  @NonNull
  public final Button cardNormalCancel;

  @NonNull
  public final Button cardNormalManager;

  @NonNull
  public final LinearLayout cardNormalView;

  @NonNull
  public final Button cardThaw;

  @NonNull
  public final TextView mineSupplementIdno;

  @NonNull
  public final TextView mineSupplementName;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RelativeLayout stateLog;

  @NonNull
  public final RelativeLayout suppItemlayout;

  @NonNull
  public final TextView usableBalance;

  /**
   * Takes twenty positional arguments: the root followed by the nineteen found views. Many of them
   * share a type, so swapping two same-typed arguments in bind's call would still compile but
   * would silently put the wrong view in a field. Keep the argument order in bind's call matching
   * this signature.
   */
  private StandbycardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoState, @NonNull Button cardActivate,
      @NonNull LinearLayout cardActivateView, @NonNull TextView cardBalance,
      @NonNull Button cardCancel, @NonNull TextView cardCanceled, @NonNull Button cardFreeze,
      @NonNull Button cardFreezeCancel, @NonNull LinearLayout cardFreezeView,
      @NonNull Button cardNormalCancel, @NonNull Button cardNormalManager,
      @NonNull LinearLayout cardNormalView, @NonNull Button cardThaw,
      @NonNull TextView mineSupplementIdno, @NonNull TextView mineSupplementName,
      @NonNull TextView phoneNumber, @NonNull RelativeLayout stateLog,
      @NonNull RelativeLayout suppItemlayout, @NonNull TextView usableBalance) {
    this.rootView = rootView;
    this.accountInfoState = accountInfoState;
    this.cardActivate = cardActivate;
    this.cardActivateView = cardActivateView;
    this.cardBalance = cardBalance;
    this.cardCancel = cardCancel;
    this.cardCanceled = cardCanceled;
    this.cardFreeze = cardFreeze;
    this.cardFreezeCancel = cardFreezeCancel;
    this.cardFreezeView = cardFreezeView;
    this.cardNormalCancel = cardNormalCancel;
    this.cardNormalManager = cardNormalManager;
    this.cardNormalView = cardNormalView;
    this.cardThaw = cardThaw;
    this.mineSupplementIdno = mineSupplementIdno;
    this.mineSupplementName = mineSupplementName;
    this.phoneNumber = phoneNumber;
    this.stateLog = stateLog;
    this.suppItemlayout = suppItemlayout;
    this.usableBalance = usableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandbycardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbycardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row's own root. With true it would
    // return parent, and the LinearLayout cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.standbycard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbycardListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run in alphabetical order of their ids, and that order decides which id the
    // error names. For example, if both card_thaw and phone_number are absent, the message names
    // card_thaw, because it is checked earlier and breaks out first.
    missingId: {
      id = R.id.account_info_state;
      TextView accountInfoState = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoState == null) {
        break missingId;
      }

      id = R.id.card_activate;
      Button cardActivate = ViewBindings.findChildViewById(rootView, id);
      if (cardActivate == null) {
        break missingId;
      }

      id = R.id.card_activate_view;
      LinearLayout cardActivateView = ViewBindings.findChildViewById(rootView, id);
      if (cardActivateView == null) {
        break missingId;
      }

      id = R.id.card_balance;
      TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.card_cancel;
      Button cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.card_canceled;
      TextView cardCanceled = ViewBindings.findChildViewById(rootView, id);
      if (cardCanceled == null) {
        break missingId;
      }

      id = R.id.card_freeze;
      Button cardFreeze = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeze == null) {
        break missingId;
      }

      id = R.id.card_freeze_cancel;
      Button cardFreezeCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeCancel == null) {
        break missingId;
      }

      id = R.id.card_freeze_view;
      LinearLayout cardFreezeView = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezeView == null) {
        break missingId;
      }

      id = R.id.card_normal_cancel;
      Button cardNormalCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalCancel == null) {
        break missingId;
      }

      id = R.id.card_normal_manager;
      Button cardNormalManager = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalManager == null) {
        break missingId;
      }

      id = R.id.card_normal_view;
      LinearLayout cardNormalView = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalView == null) {
        break missingId;
      }

      id = R.id.card_thaw;
      Button cardThaw = ViewBindings.findChildViewById(rootView, id);
      if (cardThaw == null) {
        break missingId;
      }

      id = R.id.mine_supplement_idno;
      TextView mineSupplementIdno = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementIdno == null) {
        break missingId;
      }

      id = R.id.mine_supplement_name;
      TextView mineSupplementName = ViewBindings.findChildViewById(rootView, id);
      if (mineSupplementName == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // stateLog and suppItemlayout are typed as RelativeLayout, and this line's assignment checks
      // that type. A view with this id but a different class would throw ClassCastException rather
      // than return null.
      id = R.id.state_log;
      RelativeLayout stateLog = ViewBindings.findChildViewById(rootView, id);
      if (stateLog == null) {
        break missingId;
      }

      id = R.id.supp_itemlayout;
      RelativeLayout suppItemlayout = ViewBindings.findChildViewById(rootView, id);
      if (suppItemlayout == null) {
        break missingId;
      }

      id = R.id.usable_balance;
      TextView usableBalance = ViewBindings.findChildViewById(rootView, id);
      if (usableBalance == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new StandbycardListItemBinding((LinearLayout) rootView, accountInfoState, cardActivate,
          cardActivateView, cardBalance, cardCancel, cardCanceled, cardFreeze, cardFreezeCancel,
          cardFreezeView, cardNormalCancel, cardNormalManager, cardNormalView, cardThaw,
          mineSupplementIdno, mineSupplementName, phoneNumber, stateLog, suppItemlayout,
          usableBalance);
    }
    // id holds the id of the lookup that just failed, since each step writes id before searching.
    // getResourceName resolves it against rootView's resources for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
