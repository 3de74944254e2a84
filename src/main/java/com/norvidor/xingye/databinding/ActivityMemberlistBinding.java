/*
 * Holds typed references to the views of the activity_memberlist layout, so callers can skip
 * repeated ID lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves all
 * ten child views in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Otherwise it wraps the root and the ten children in one instance whose
 * fields never change afterwards, and getRoot returns the LinearLayout root.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMemberlistBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFamily;

  @NonNull
  public final Button addFamilyBtn;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidmember;

  @NonNull
  public final LinearLayout havedataView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ListView memberdialogListview;

  @NonNull
  public final RelativeLayout nodataView;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private ActivityMemberlistBinding(@NonNull LinearLayout rootView, @NonNull TextView addFamily,
      @NonNull Button addFamilyBtn, @NonNull ImageView commBack,
      @NonNull TextView commTitleidmember, @NonNull LinearLayout havedataView,
      @NonNull TextView hintText, @NonNull ListView memberdialogListview,
      @NonNull RelativeLayout nodataView, @NonNull TextView textHint,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.addFamily = addFamily;
    this.addFamilyBtn = addFamilyBtn;
    this.commBack = commBack;
    this.commTitleidmember = commTitleidmember;
    this.havedataView = havedataView;
    this.hintText = hintText;
    this.memberdialogListview = memberdialogListview;
    this.nodataView = nodataView;
    this.textHint = textHint;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself rather than the parent, and that root is what bind needs; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_memberlist, parent, false);
    // Attaching is done here by hand, so with attachToParent true the parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was missing; a
    // successful pass never reaches the end of the block because its last statement returns.
    missingId: {
      id = R.id.add_family;
      TextView addFamily = ViewBindings.findChildViewById(rootView, id);
      if (addFamily == null) {
        break missingId;
      }

      id = R.id.add_family_btn;
      Button addFamilyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyBtn == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleidmember;
      TextView commTitleidmember = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidmember == null) {
        break missingId;
      }

      id = R.id.havedata_view;
      LinearLayout havedataView = ViewBindings.findChildViewById(rootView, id);
      if (havedataView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.memberdialog_listview;
      ListView memberdialogListview = ViewBindings.findChildViewById(rootView, id);
      if (memberdialogListview == null) {
        break missingId;
      }

      id = R.id.nodata_view;
      RelativeLayout nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityMemberlistBinding((LinearLayout) rootView, addFamily, addFamilyBtn,
          commBack, commTitleidmember, havedataView, hintText, memberdialogListview, nodataView,
          textHint, titlebar);
    }
    // For example, if hint_text is absent, id is still R.id.hint_text at this point, and the
    // message carries that resource's full name in package:id/hint_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
