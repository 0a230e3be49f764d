/*
 * Binds a list row whose whole layout is a single checked text view, so there are no children to
 * look up. bind casts the given view and stores it twice, as the root and as
 * listItemMulticheckChildrenName, letting callers reach it under either name.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ListItemMulticheckLineChildrenBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView listItemMulticheckChildrenName;

  private ListItemMulticheckLineChildrenBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView listItemMulticheckChildrenName) {
    this.rootView = rootView;
    this.listItemMulticheckChildrenName = listItemMulticheckChildrenName;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMulticheckLineChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMulticheckLineChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_multicheck_line_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMulticheckLineChildrenBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails here with a message naming rootView; without it the
    // cast below would accept null and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is changed to another view type.
    AppCompatCheckedTextView view = (AppCompatCheckedTextView) rootView;

    return new ListItemMulticheckLineChildrenBinding((AppCompatCheckedTextView) rootView, view);
  }
}
