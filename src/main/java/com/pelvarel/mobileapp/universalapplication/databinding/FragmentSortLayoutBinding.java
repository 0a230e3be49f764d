/*
 * Binds the sort fragment's layout to typed fields. inflate builds the view tree from
 * fragment_sort_layout, bind checks that the required list view is present, and the private
 * constructor stores the results, so callers get non-null references or an exception.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentSortLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts the root rather than searching for it.
   */
  public final ConstraintLayout clRoot;

  public final RecyclerView recyclerViewSortFragment;

  private FragmentSortLayoutBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      RecyclerView recyclerViewSortFragment) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.recyclerViewSortFragment = recyclerViewSortFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSortLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSortLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching,
    // so the returned view is the layout root and not the parent, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSortLayoutBinding bind(View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    RecyclerView recyclerViewSortFragment = (RecyclerView) rootView.findViewById(R.id.recycler_view_sort_fragment);
    if (recyclerViewSortFragment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_view_sort_fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSortLayoutBinding((ConstraintLayout) rootView, clRoot,
        recyclerViewSortFragment);
  }
}
