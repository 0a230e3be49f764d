/*
 * Binds the recent-search layout: a scroll view root holding two material card views, a linear
 * layout and a constraint layout. inflate builds the tree and passes its root to bind, which
 * checks the four child views in a fixed order and stops at the first one missing. A returned
 * binding therefore has every field non-null, with scrollViewRecentSearchRoot and the private
 * rootView pointing at the same object. A missing view ends in a NullPointerException naming its
 * resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentStoreRecentSearchBinding implements ViewBinding {
  private final ScrollView rootView;

  public final MaterialCardView cardViewRecentSearchItems;

  public final MaterialCardView cardViewRecentSearchTopActions;

  public final LinearLayout linearLayoutRecentSearchList;

  /**
   * Its type is ConstraintLayout, and bind casts to that, so a view of another type at this id
   * throws ClassCastException.
   */
  public final ConstraintLayout linearLayoutStoreRecentSearch;

  public final ScrollView scrollViewRecentSearchRoot;

  private FragmentStoreRecentSearchBinding(ScrollView rootView,
      MaterialCardView cardViewRecentSearchItems,
      MaterialCardView cardViewRecentSearchTopActions, LinearLayout linearLayoutRecentSearchList,
      ConstraintLayout linearLayoutStoreRecentSearch, ScrollView scrollViewRecentSearchRoot) {
    this.rootView = rootView;
    this.cardViewRecentSearchItems = cardViewRecentSearchItems;
    this.cardViewRecentSearchTopActions = cardViewRecentSearchTopActions;
    this.linearLayoutRecentSearchList = linearLayoutRecentSearchList;
    this.linearLayoutStoreRecentSearch = linearLayoutStoreRecentSearch;
    this.scrollViewRecentSearchRoot = scrollViewRecentSearchRoot;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentStoreRecentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStoreRecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the view handed to
    // bind is the layout root.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_store_recent_search,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreRecentSearchBinding bind(View rootView) {
    int id;
    // Each check sets id before the lookup so a break leaves it on the failing view. If
    // linear_layout_recent_search_list were missing, the two card lookups succeed, id stays at
    // that list's id, and the throw below names it.
    missingId: {
      id = R.id.card_view_recent_search_items;
      MaterialCardView cardViewRecentSearchItems = (MaterialCardView) rootView.findViewById(id);
      if (cardViewRecentSearchItems == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.card_view_recent_search_top_actions;
      MaterialCardView cardViewRecentSearchTopActions = (MaterialCardView) rootView.findViewById(id);
      if (cardViewRecentSearchTopActions == null) {
        break missingId;
      }

      id = R.id.linear_layout_recent_search_list;
      LinearLayout linearLayoutRecentSearchList = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutRecentSearchList == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.linear_layout_store_recent_search;
      ConstraintLayout linearLayoutStoreRecentSearch = (ConstraintLayout) rootView.findViewById(id);
      if (linearLayoutStoreRecentSearch == null) {
        break missingId;
      }

      // The root is taken last and without a lookup, since it is the scroll view itself rather
      // than a descendant.
      ScrollView scrollViewRecentSearchRoot = (ScrollView) rootView;

      return new FragmentStoreRecentSearchBinding((ScrollView) rootView,
          cardViewRecentSearchItems, cardViewRecentSearchTopActions, linearLayoutRecentSearchList,
          linearLayoutStoreRecentSearch, scrollViewRecentSearchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
