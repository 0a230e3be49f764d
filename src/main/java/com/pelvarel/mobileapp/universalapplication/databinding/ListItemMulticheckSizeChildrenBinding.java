/*
 * Binds a list row made of one FlexboxLayout, which wraps its children onto new lines as space
 * runs out. The layout has no children with ids, so bind performs no lookups: it checks for null,
 * casts, and stores the same FlexboxLayout as both the root and flexBoxLayoutParent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ListItemMulticheckSizeChildrenBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayoutParent;

  private ListItemMulticheckSizeChildrenBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexBoxLayoutParent) {
    this.rootView = rootView;
    this.flexBoxLayoutParent = flexBoxLayoutParent;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMulticheckSizeChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMulticheckSizeChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_multicheck_size_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMulticheckSizeChildrenBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would let it through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout view = (FlexboxLayout) rootView;

    return new ListItemMulticheckSizeChildrenBinding((FlexboxLayout) rootView, view);
  }
}
