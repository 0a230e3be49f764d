/*
 * Wraps the filter parent list row: a ConstraintLayout root holding an arrow image and a name text
 * view. The layout resource comes from the app's own R, while bind finds the children with ids
 * from the R class imported at the top. inflate produces the view and defers to bind, which checks
 * both children in turn and throws if either is absent, so a returned binding always has both.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ListItemFilterParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView listItemArrow;

  @NonNull
  public final AppCompatTextView listItemParentName;

  private ListItemFilterParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView listItemArrow,
      @NonNull AppCompatTextView listItemParentName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.listItemArrow = listItemArrow;
    this.listItemParentName = listItemParentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because, in this file, the imported R supplies only the
    // child ids used by bind.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.list_item_filter_parent, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The arrow is checked before the name, so when both are absent the message names
      // list_item_arrow.
      id = R.id.list_item_arrow;
      AppCompatImageView listItemArrow = rootView.findViewById(id);
      if (listItemArrow == null) {
        break missingId;
      }

      id = R.id.list_item_parent_name;
      AppCompatTextView listItemParentName = rootView.findViewById(id);
      if (listItemParentName == null) {
        break missingId;
      }

      return new ListItemFilterParentBinding((ConstraintLayout) rootView, clRoot, listItemArrow,
          listItemParentName);
    }
    // id still holds the id of the lookup that failed, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
