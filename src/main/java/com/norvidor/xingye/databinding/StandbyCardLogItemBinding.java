/*
 * Gives typed access to the five views of the standby_card_log_item layout: two images, a linear
 * container, and an address and a date text. inflate creates the layout with the inflater and
 * optionally adds it to a parent, and bind then looks up each child by id. Either every view is
 * found and wrapped in a new instance, or a NullPointerException names the first missing id. The
 * fields are public and final, so callers read them directly but cannot reassign them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class StandbyCardLogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardLogicaticsdLine;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView logicsicsAddress;

  @NonNull
  public final TextView logicsicsDate;

  @NonNull
  public final ImageView logicsticsdFirstpoints;

  private StandbyCardLogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardLogicaticsdLine, @NonNull LinearLayout linearLayout1,
      @NonNull TextView logicsicsAddress, @NonNull TextView logicsicsDate,
      @NonNull ImageView logicsticsdFirstpoints) {
    this.rootView = rootView;
    this.cardLogicaticsdLine = cardLogicaticsdLine;
    this.linearLayout1 = linearLayout1;
    this.logicsicsAddress = logicsicsAddress;
    this.logicsicsDate = logicsicsDate;
    this.logicsticsdFirstpoints = logicsticsdFirstpoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandbyCardLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbyCardLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than parent.
    // When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.standby_card_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbyCardLogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_logicaticsd_line;
      // ViewBindings.findChildViewById searches the tree under rootView and returns null when
      // nothing there has the id, so a null here means the view is absent from the layout.
      ImageView cardLogicaticsdLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLogicaticsdLine == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.logicsics_address;
      TextView logicsicsAddress = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsAddress == null) {
        break missingId;
      }

      id = R.id.logicsics_date;
      TextView logicsicsDate = ViewBindings.findChildViewById(rootView, id);
      if (logicsicsDate == null) {
        break missingId;
      }

      id = R.id.logicsticsd_firstpoints;
      ImageView logicsticsdFirstpoints = ViewBindings.findChildViewById(rootView, id);
      if (logicsticsdFirstpoints == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a view whose root
      // is another type, such as a root from a different layout.
      return new StandbyCardLogItemBinding((RelativeLayout) rootView, cardLogicaticsdLine,
          linearLayout1, logicsicsAddress, logicsicsDate, logicsticsdFirstpoints);
    }
    // id still holds the value set just before the failed lookup. For example, if the address and
    // date views are missing, id is R.id.logicsics_address, because that view is checked first and
    // breaks out before the date is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
