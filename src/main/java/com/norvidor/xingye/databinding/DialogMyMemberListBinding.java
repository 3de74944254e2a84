/*
 * Binds the member-list dialog layout: a RelativeLayout titlebar, an ImageView, a TextView and a
 * ListView, all found under a LinearLayout root. Both inflate routes pass the root to bind. bind
 * checks the four ids in order and constructs the holder only when all exist, so callers can use
 * every field without null checks.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogMyMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidmember;

  @NonNull
  public final ListView memberdialogListview;

  /**
   * Found by id anywhere under the root, and each field is looked up independently. The other
   * fields therefore need not be children of this view.
   */
  @NonNull
  public final RelativeLayout titlebar;

  private DialogMyMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commTitleidmember, @NonNull ListView memberdialogListview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitleidmember = commTitleidmember;
    this.memberdialogListview = memberdialogListview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent only influences layout parameters, then attaches when asked.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogMyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      // If the back image is present but this title text is not, the search stops here and the
      // exception names comm_titleidmember.
      id = R.id.comm_titleidmember;
      TextView commTitleidmember = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidmember == null) {
        break missingId;
      }

      id = R.id.memberdialog_listview;
      ListView memberdialogListview = ViewBindings.findChildViewById(rootView, id);
      if (memberdialogListview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new DialogMyMemberListBinding((LinearLayout) rootView, commBack, commTitleidmember,
          memberdialogListview, titlebar);
    }
    // Converts the failing id to a resource name. When only the title bar is absent, the message
    // reads "Missing required view with ID: package:id/titlebar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
