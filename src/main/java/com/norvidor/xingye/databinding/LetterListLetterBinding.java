/*
 * Binds the letter_list_letter layout, whose only bound view is its ListView root. The inflate
 * overloads inflate the layout and pass the result to bind, which rejects null and casts the root
 * to ListView.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class LetterListLetterBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private LetterListLetterBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.letter_list_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListLetterBinding bind(@NonNull View rootView) {
    // Casting null never throws, so this explicit check is what keeps a null root from being
    // stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is some other view type, bind fails here with a ClassCastException.
    return new LetterListLetterBinding((ListView) rootView);
  }
}
