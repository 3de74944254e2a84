/*
 * Binds the row layout longin_first_frame_item, a RelativeLayout root with a TextView
 * accountContext and an ImageView clearnAccout. inflate creates the row, optionally adds it to
 * parent, and hands it to bind. bind checks the two children in order and throws, naming the first
 * one that is absent, so a returned binding always holds both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LonginFirstFrameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountContext;

  @NonNull
  public final ImageView clearnAccout;

  private LonginFirstFrameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountContext, @NonNull ImageView clearnAccout) {
    this.rootView = rootView;
    this.accountContext = accountContext;
    this.clearnAccout = clearnAccout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LonginFirstFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonginFirstFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.longin_first_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonginFirstFrameItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.account_context;
      TextView accountContext = ViewBindings.findChildViewById(rootView, id);
      if (accountContext == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If accountContext was found but clearnAccout is
      // missing, the break leaves id at R.id.clearn_accout, and the message names that view.
      id = R.id.clearn_accout;
      ImageView clearnAccout = ViewBindings.findChildViewById(rootView, id);
      if (clearnAccout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException
      // here.
      return new LonginFirstFrameItemBinding((RelativeLayout) rootView, accountContext,
          clearnAccout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
