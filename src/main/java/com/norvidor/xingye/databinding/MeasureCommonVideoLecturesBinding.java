/*
 * Binds the measure_common_video_lectures layout to five typed child views under a LinearLayout
 * root: a RelativeLayout area, a RecyclerView, two TextViews and a plain separator View. inflate
 * builds the tree, optionally adds it to a parent, and defers to bind. bind resolves the children
 * in a fixed order and builds the holder only when every one is present. The fields are final and
 * set once, so a binding stays tied to the views it was built from, and a fresh tree needs a new
 * inflate or bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MeasureCommonVideoLecturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutVideoLecture;

  @NonNull
  public final RecyclerView recyclerviewVideoLectures;

  @NonNull
  public final TextView textVideoLectureTitle;

  @NonNull
  public final TextView tvVideoLectureAll;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewVideoLecturesSep;

  private MeasureCommonVideoLecturesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutVideoLecture,
      @NonNull RecyclerView recyclerviewVideoLectures,
      @NonNull TextView textVideoLectureTitle, @NonNull TextView tvVideoLectureAll,
      @NonNull View viewVideoLecturesSep) {
    this.rootView = rootView;
    this.layoutVideoLecture = layoutVideoLecture;
    this.recyclerviewVideoLectures = recyclerviewVideoLectures;
    this.textVideoLectureTitle = textVideoLectureTitle;
    this.tvVideoLectureAll = tvVideoLectureAll;
    this.viewVideoLecturesSep = viewVideoLecturesSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params, and the caller must add the
    // view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_video_lectures, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonVideoLecturesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.layout_video_lecture;
      RelativeLayout layoutVideoLecture = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoLecture == null) {
        break missingId;
      }

      id = R.id.recyclerview_video_lectures;
      // The RecyclerView is only located here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView recyclerviewVideoLectures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoLectures == null) {
        break missingId;
      }

      id = R.id.text_video_lecture_title;
      TextView textVideoLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_lecture_all;
      TextView tvVideoLectureAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLectureAll == null) {
        break missingId;
      }

      id = R.id.view_video_lectures_sep;
      View viewVideoLecturesSep = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLecturesSep == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new MeasureCommonVideoLecturesBinding((LinearLayout) rootView, layoutVideoLecture,
          recyclerviewVideoLectures, textVideoLectureTitle, tvVideoLectureAll,
          viewVideoLecturesSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
