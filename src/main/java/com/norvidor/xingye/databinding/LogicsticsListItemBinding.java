/*
 * Binds the logicstics_list_item layout, a RelativeLayout root with a LinearLayout, two TextViews
 * and an ImageView. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the four children by id in declaration order and either builds the holder or throws
 * naming the first id it could not find. The holder only keeps final references and does not
 * change any view itself.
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

public final class LogicsticsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView logicsicsAddress;

  @NonNull
  public final TextView logicsicsDate;

  @NonNull
  public final ImageView logicsticsdFirstpoints;

  private LogicsticsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView logicsicsAddress,
      @NonNull TextView logicsicsDate, @NonNull ImageView logicsticsdFirstpoints) {
    this.rootView = rootView;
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
  public static LogicsticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogicsticsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but never attached automatically, so
    // the returned root is the item view, not the parent.
    View root = inflater.inflate(R.layout.logicstics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogicsticsListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so this id must
      // belong to a descendant.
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

      // This is the last lookup: if it fails, the other three were found and the message names
      // logicsticsd_firstpoints.
      id = R.id.logicsticsd_firstpoints;
      ImageView logicsticsdFirstpoints = ViewBindings.findChildViewById(rootView, id);
      if (logicsticsdFirstpoints == null) {
        break missingId;
      }

      return new LogicsticsListItemBinding((RelativeLayout) rootView, linearLayout1,
          logicsicsAddress, logicsicsDate, logicsticsdFirstpoints);
    }
    // Converts the failing id to its resource name; the exception thrown is a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
