/*
 * Binds a search result row whose root ConstraintLayout contains one included product item, which
 * is exposed as its own nested binding rather than as a bare view. The inflate overloads build the
 * row and route it through bind, which finds the included view by id and builds the nested binding
 * before the outer binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class RecyclerViewItemSearchHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopProductItemBinding clMenuItem;

  @NonNull
  public final ConstraintLayout clSearchItem;

  private RecyclerViewItemSearchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopProductItemBinding clMenuItem, @NonNull ConstraintLayout clSearchItem) {
    this.rootView = rootView;
    this.clMenuItem = clMenuItem;
    this.clSearchItem = clSearchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachment is requested it is done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemSearchHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Only the included item is looked up, so its id is the only one this method can report as
    // missing.
    missingId: {
      id = R.id.cl_menu_item;
      View clMenuItem = rootView.findViewById(id);
      if (clMenuItem == null) {
        break missingId;
      }
      // ShopProductItemBinding.bind runs its own checks on the included view. This method only
      // checks that the view exists.
      ShopProductItemBinding binding_clMenuItem = ShopProductItemBinding.bind(clMenuItem);

      // clSearchItem is the row root itself, cast to ConstraintLayout, and is the same object that
      // getRoot returns.
      ConstraintLayout clSearchItem = (ConstraintLayout) rootView;

      return new RecyclerViewItemSearchHomeBinding((ConstraintLayout) rootView, binding_clMenuItem,
          clSearchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
