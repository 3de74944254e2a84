/*
 * Binds the activity_search layout to typed fields: ten child views of several types, among them
 * an EditText, an ImageView and a PullDownView from another package. inflate builds the tree and
 * forwards its root to bind, which looks up the children in field order and returns a binding only
 * when every one is present. getRoot hands back the same LinearLayout given to bind, so the
 * binding and the caller share one view tree, and the fields are final and never reassigned.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final PullDownView resultListview;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchMsgEdit;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final LinearLayout searchTitlebar;

  @NonNull
  public final RelativeLayout searchType;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout viewListview;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClear, @NonNull PullDownView resultListview,
      @NonNull LinearLayout searchBox, @NonNull EditText searchMsgEdit,
      @NonNull TextView searchNullText, @NonNull LinearLayout searchTitlebar,
      @NonNull RelativeLayout searchType, @NonNull TextView typeText,
      @NonNull LinearLayout viewListview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.resultListview = resultListview;
    this.searchBox = searchBox;
    this.searchMsgEdit = searchMsgEdit;
    this.searchNullText = searchNullText;
    this.searchTitlebar = searchTitlebar;
    this.searchType = searchType;
    this.typeText = typeText;
    this.viewListview = viewListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards gives both overloads one
    // path. With the one-argument overload the parent is null and nothing is attached, so the
    // caller must add getRoot to a window or container itself.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup stores its id and breaks out of this block, which skips the return. Only
    // then is the code after the block reached, so id is always set before it is read there.
    missingId: {
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }

      ImageView btnClear = ViewBindings.findChildViewById(rootView, R.id.btn_clear);
      if (btnClear == null) {
        id = R.id.btn_clear;
        break missingId;
      }

      // findChildViewById is generic and takes its return type from the assignment. If the view
      // under result_listview is not a PullDownView, this line throws ClassCastException instead
      // of yielding null.
      PullDownView resultListview = ViewBindings.findChildViewById(rootView, R.id.result_listview);
      if (resultListview == null) {
        id = R.id.result_listview;
        break missingId;
      }

      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, R.id.search_box);
      if (searchBox == null) {
        id = R.id.search_box;
        break missingId;
      }

      EditText searchMsgEdit = ViewBindings.findChildViewById(rootView, R.id.search_msg_edit);
      if (searchMsgEdit == null) {
        id = R.id.search_msg_edit;
        break missingId;
      }

      TextView searchNullText = ViewBindings.findChildViewById(rootView, R.id.search_null_text);
      if (searchNullText == null) {
        id = R.id.search_null_text;
        break missingId;
      }

      LinearLayout searchTitlebar = ViewBindings.findChildViewById(rootView, R.id.search_titlebar);
      if (searchTitlebar == null) {
        id = R.id.search_titlebar;
        break missingId;
      }

      RelativeLayout searchType = ViewBindings.findChildViewById(rootView, R.id.search_type);
      if (searchType == null) {
        id = R.id.search_type;
        break missingId;
      }

      TextView typeText = ViewBindings.findChildViewById(rootView, R.id.type_text);
      if (typeText == null) {
        id = R.id.type_text;
        break missingId;
      }

      LinearLayout viewListview = ViewBindings.findChildViewById(rootView, R.id.view_listview);
      if (viewListview == null) {
        id = R.id.view_listview;
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; a different root
      // type throws here after all ten lookups have succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, btnCancel, btnClear, resultListview,
          searchBox, searchMsgEdit, searchNullText, searchTitlebar, searchType, typeText,
          viewListview);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
