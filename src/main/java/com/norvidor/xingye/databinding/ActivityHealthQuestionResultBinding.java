/*
 * Holds typed references to the four text views of the activity_health_question_result layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also be called on
 * a view that is already inflated. bind looks up each required child by id and builds the object
 * only when all four are found. The public fields are final, so a built holder always points at
 * the same views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityHealthQuestionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultAgain;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultExplain;

  @NonNull
  public final TextView resultTime;

  private ActivityHealthQuestionResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultAgain, @NonNull TextView resultContent,
      @NonNull TextView resultExplain, @NonNull TextView resultTime) {
    this.rootView = rootView;
    this.resultAgain = resultAgain;
    this.resultContent = resultContent;
    this.resultExplain = resultExplain;
    this.resultTime = resultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout
    // parameters and the returned view is the layout's own root rather than the parent. Attaching
    // is done by hand below. With attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails and control breaks out of the
    // labelled block, id still names the first missing view in lookup order. For example, if both
    // result_content and result_time are absent, only result_content is reported.
    int id;
    missingId: {
      id = R.id.result_again;
      TextView resultAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultAgain == null) {
        break missingId;
      }

      id = R.id.result_content;
      TextView resultContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_explain;
      TextView resultExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultExplain == null) {
        break missingId;
      }

      id = R.id.result_time;
      TextView resultTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTime == null) {
        break missingId;
      }

      return new ActivityHealthQuestionResultBinding((LinearLayout) rootView, resultAgain,
          resultContent, resultExplain, resultTime);
    }
    // Turns the numeric id into its resource name, so the thrown NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
