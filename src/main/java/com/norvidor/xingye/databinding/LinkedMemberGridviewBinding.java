/*
 * Binds the linked_member_gridview layout, a RelativeLayout root holding an indicator LinearLayout
 * and a ViewPager. Inflation goes through bind, which looks up both children by id in that order
 * and stops at the first missing one with an exception naming it. On success the three views are
 * kept in final fields for the caller.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.xingye.R;

public final class LinkedMemberGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linkedMemberIndicator;

  @NonNull
  public final ViewPager linkedMemberViewpager;

  private LinkedMemberGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linkedMemberIndicator, @NonNull ViewPager linkedMemberViewpager) {
    this.rootView = rootView;
    this.linkedMemberIndicator = linkedMemberIndicator;
    this.linkedMemberViewpager = linkedMemberViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedMemberGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedMemberGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when requested, happens through addView
    // below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.linked_member_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedMemberGridviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: a break skips the return and falls through to the error path, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.linked_member_indicator;
      LinearLayout linkedMemberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linkedMemberIndicator == null) {
        break missingId;
      }

      id = R.id.linked_member_viewpager;
      ViewPager linkedMemberViewpager = ViewBindings.findChildViewById(rootView, id);
      if (linkedMemberViewpager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new LinkedMemberGridviewBinding((RelativeLayout) rootView, linkedMemberIndicator,
          linkedMemberViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
