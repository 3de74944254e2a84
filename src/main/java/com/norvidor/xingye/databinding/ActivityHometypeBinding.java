/*
 * Binds the activity_hometype layout: a LinearLayout root with a back ImageView, a title TextView,
 * a ListView and a title bar RelativeLayout. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the four children in order and returns a holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityHometypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commHometypetitleid;

  /**
   * The ListView found under selecthometye_listview. The binding holds only the reference, so
   * adapters and listeners are set by whoever owns this object.
   */
  @NonNull
  public final ListView selecthometyeListview;

  @NonNull
  public final RelativeLayout titlebar;

  private ActivityHometypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commHometypetitleid, @NonNull ListView selecthometyeListview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commHometypetitleid = commHometypetitleid;
    this.selecthometyeListview = selecthometyeListview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hometype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometypeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id that failed.
    // Each step overwrites it just before its lookup.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_hometypetitleid;
      TextView commHometypetitleid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commHometypetitleid == null) {
        break missingId;
      }

      id = R.id.selecthometye_listview;
      ListView selecthometyeListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (selecthometyeListview == null) {
        break missingId;
      }

      // Looked up under rootView like the others, so comm_back and comm_hometypetitleid are found
      // wherever they sit below the root, not only inside this bar.
      id = R.id.titlebar;
      RelativeLayout titlebar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityHometypeBinding((LinearLayout) rootView, commBack, commHometypetitleid,
          selecthometyeListview, titlebar);
    }
    // Reached only through a break, when id holds the failing lookup. Its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
