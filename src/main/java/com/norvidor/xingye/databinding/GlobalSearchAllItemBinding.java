/*
 * View binding for the global_search_all_item layout: a LinearLayout root holding a type label, a
 * "more" label, a list of result items and a bottom separator. bind finds each required child by
 * id in a fixed order and throws on the first one it can't find. inflate never lets the inflater
 * attach the root; it adds the root to the parent itself when asked.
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

import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

public final class GlobalSearchAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoMore;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final ListViewWithSrollView searchItemContent;

  @NonNull
  public final View viewBottomSep;

  private GlobalSearchAllItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoMore,
      @NonNull TextView infoType, @NonNull ListViewWithSrollView searchItemContent,
      @NonNull View viewBottomSep) {
    this.rootView = rootView;
    this.infoMore = infoMore;
    this.infoType = infoType;
    this.searchItemContent = searchItemContent;
    this.viewBottomSep = viewBottomSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.global_search_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchAllItemBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; views after the
    // missing one are not checked.
    missingId: {
      id = R.id.info_more;
      TextView infoMore = ViewBindings.findChildViewById(rootView, id);
      if (infoMore == null) {
        break missingId;
      }

      id = R.id.info_type;
      TextView infoType = ViewBindings.findChildViewById(rootView, id);
      if (infoType == null) {
        break missingId;
      }

      id = R.id.search_item_content;
      ListViewWithSrollView searchItemContent = ViewBindings.findChildViewById(rootView, id);
      if (searchItemContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_sep;
      View viewBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GlobalSearchAllItemBinding((LinearLayout) rootView, infoMore, infoType,
          searchItemContent, viewBottomSep);
    }
    // The exception message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
