/*
 * Inflates or wraps health_question_item and keeps typed references to its LinearLayout root and
 * six children: two LinearLayouts, two CheckBoxes and two TextViews. Every inflate path ends in
 * bind, which finds each id in turn and throws an exception naming the first one missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Lookups happen once, in bind. After that the final fields are read directly.
 */
public final class HealthQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final LinearLayout questionNo;

  @NonNull
  public final CheckBox questionNoCheckbox;

  @NonNull
  public final TextView questionNom;

  @NonNull
  public final LinearLayout questionYes;

  @NonNull
  public final CheckBox questionYesCheckbox;

  private HealthQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionContent, @NonNull LinearLayout questionNo,
      @NonNull CheckBox questionNoCheckbox, @NonNull TextView questionNom,
      @NonNull LinearLayout questionYes, @NonNull CheckBox questionYesCheckbox) {
    this.rootView = rootView;
    this.questionContent = questionContent;
    this.questionNo = questionNo;
    this.questionNoCheckbox = questionNoCheckbox;
    this.questionNom = questionNom;
    this.questionYes = questionYes;
    this.questionYesCheckbox = questionYesCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and drops its layout_ attributes, because there is no
    // parent to generate layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that it returns the item root and not the parent. Any
    // attaching is done by the next lines.
    View root = inflater.inflate(R.layout.health_question_item, parent, false);
    if (attachToParent) {
      // parent must not be null here, because it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthQuestionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with question_nom absent, three lookups succeed first, id stays at
    // R.id.question_nom, and question_yes and question_yes_checkbox are skipped.
    missingId: {
      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_no;
      LinearLayout questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.question_no_checkbox;
      CheckBox questionNoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (questionNoCheckbox == null) {
        break missingId;
      }

      id = R.id.question_nom;
      TextView questionNom = ViewBindings.findChildViewById(rootView, id);
      if (questionNom == null) {
        break missingId;
      }

      id = R.id.question_yes;
      LinearLayout questionYes = ViewBindings.findChildViewById(rootView, id);
      if (questionYes == null) {
        break missingId;
      }

      id = R.id.question_yes_checkbox;
      CheckBox questionYesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (questionYesCheckbox == null) {
        break missingId;
      }

      // Casting assumes the bound view is a LinearLayout. Any other type throws a
      // ClassCastException.
      return new HealthQuestionItemBinding((LinearLayout) rootView, questionContent, questionNo,
          questionNoCheckbox, questionNom, questionYes, questionYesCheckbox);
    }
    // Only a break reaches this line, and id then holds the first missing view's id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
