/*
 * Binds the store list layout, whose root is a nested scroll view containing a constraint layout,
 * a recycler view and a title text view. inflate builds the tree and passes the root to bind. bind
 * checks the three child views in order and either returns a binding with every field set or
 * throws a NullPointerException naming the first missing id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentStoreListBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ConstraintLayout clStoreList;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  public final NestedScrollView nsvStoreListRoot;

  public final RecyclerView rvStoreList;

  public final AppCompatTextView tvListStoreTitle;

  private FragmentStoreListBinding(NestedScrollView rootView, ConstraintLayout clStoreList,
      NestedScrollView nsvStoreListRoot, RecyclerView rvStoreList,
      AppCompatTextView tvListStoreTitle) {
    this.rootView = rootView;
    this.clStoreList = clStoreList;
    this.nsvStoreListRoot = nsvStoreListRoot;
    this.rvStoreList = rvStoreList;
    this.tvListStoreTitle = tvListStoreTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentStoreListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStoreListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned view the layout
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreListBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failed id. For example, a
    // missing recycler view leaves id at rv_store_list, and the message names it.
    missingId: {
      id = R.id.cl_store_list;
      ConstraintLayout clStoreList = (ConstraintLayout) rootView.findViewById(id);
      if (clStoreList == null) {
        break missingId;
      }

      NestedScrollView nsvStoreListRoot = (NestedScrollView) rootView;

      id = com.footaction.footaction.R.id.rv_store_list;
      RecyclerView rvStoreList = (RecyclerView) rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_list_store_title;
      AppCompatTextView tvListStoreTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvListStoreTitle == null) {
        break missingId;
      }

      return new FragmentStoreListBinding((NestedScrollView) rootView, clStoreList, nsvStoreListRoot,
          rvStoreList, tvListStoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
