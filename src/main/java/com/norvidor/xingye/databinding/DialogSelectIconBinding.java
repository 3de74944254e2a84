/*
 * Binds the icon-selection dialog layout, whose RelativeLayout root holds a cancel button and a
 * RecyclerView. bind resolves those two children by id and reports the first missing one by name;
 * the root is exposed both through getRoot and through a public field.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSelectIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelHead;

  @NonNull
  public final RecyclerView selectHeadicon;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself instead of a
   * lookup.
   */
  @NonNull
  public final RelativeLayout viewHeadimageRoot;

  private DialogSelectIconBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelHead,
      @NonNull RecyclerView selectHeadicon, @NonNull RelativeLayout viewHeadimageRoot) {
    this.rootView = rootView;
    this.cancelHead = cancelHead;
    this.selectHeadicon = selectHeadicon;
    this.viewHeadimageRoot = viewHeadimageRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so inflate returns the layout root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIconBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // If cancel_head is missing, the error names it and select_headicon is never checked.
    missingId: {
      id = R.id.cancel_head;
      Button cancelHead = ViewBindings.findChildViewById(rootView, id);
      if (cancelHead == null) {
        break missingId;
      }

      id = R.id.select_headicon;
      RecyclerView selectHeadicon = ViewBindings.findChildViewById(rootView, id);
      if (selectHeadicon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail and the field equals
      // getRoot.
      RelativeLayout viewHeadimageRoot = (RelativeLayout) rootView;

      return new DialogSelectIconBinding((RelativeLayout) rootView, cancelHead, selectHeadicon,
          viewHeadimageRoot);
    }
    // Only cancel_head or select_headicon can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
