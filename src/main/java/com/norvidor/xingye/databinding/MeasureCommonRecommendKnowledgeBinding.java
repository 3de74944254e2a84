/*
 * Wraps the measure_common_recommend_knowledge layout, whose LinearLayout root exposes a single
 * child, a plain View, found by id. inflate builds the root detached, adds it to the parent only
 * when asked, and passes it to bind. bind returns the binding, or throws a NullPointerException
 * naming the id when that view is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MeasureCommonRecommendKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewKnowledgeSep;

  private MeasureCommonRecommendKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull View viewKnowledgeSep) {
    this.rootView = rootView;
    this.viewKnowledgeSep = viewKnowledgeSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.measure_common_recommend_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonRecommendKnowledgeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The field is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.view_knowledge_sep;
      View viewKnowledgeSep = ViewBindings.findChildViewById(rootView, id);
      if (viewKnowledgeSep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MeasureCommonRecommendKnowledgeBinding((LinearLayout) rootView, viewKnowledgeSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
