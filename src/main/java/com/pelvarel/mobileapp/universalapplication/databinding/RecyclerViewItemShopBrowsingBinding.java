/*
 * Wraps a browsing list item whose constraint layout root holds a frame layout, an included error
 * card, a recycler view and a title text. Both inflate overloads end in bind. bind looks up the
 * children in a fixed order and wraps the included card in its own InfoCardErrorBinding before it
 * finishes the remaining lookups. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemShopBrowsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, cast in bind, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clItemShopSearch;

  @NonNull
  public final FrameLayout itemContinueBrowsingFrameLayoutShimmer;

  /**
   * This holds a nested binding rather than a view, so the card's own children are reached through
   * it.
   */
  @NonNull
  public final InfoCardErrorBinding itemContinueBrowsingInfoCardError;

  @NonNull
  public final RecyclerView rvItemShopSearch;

  @NonNull
  public final AppCompatTextView tvItemContinueBrowsing;

  private RecyclerViewItemShopBrowsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemShopSearch,
      @NonNull FrameLayout itemContinueBrowsingFrameLayoutShimmer,
      @NonNull InfoCardErrorBinding itemContinueBrowsingInfoCardError,
      @NonNull RecyclerView rvItemShopSearch, @NonNull AppCompatTextView tvItemContinueBrowsing) {
    this.rootView = rootView;
    this.clItemShopSearch = clItemShopSearch;
    this.itemContinueBrowsingFrameLayoutShimmer = itemContinueBrowsingFrameLayoutShimmer;
    this.itemContinueBrowsingInfoCardError = itemContinueBrowsingInfoCardError;
    this.rvItemShopSearch = rvItemShopSearch;
    this.tvItemContinueBrowsing = tvItemContinueBrowsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemShopBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemShopBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the view is added below, and only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_shop_browsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemShopBrowsingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clItemShopSearch = (ConstraintLayout) rootView;

      id = R.id.item_continue_browsing_frame_layout_shimmer;
      FrameLayout itemContinueBrowsingFrameLayoutShimmer = rootView.findViewById(id);
      if (itemContinueBrowsingFrameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.item_continue_browsing_info_card_error;
      View itemContinueBrowsingInfoCardError = rootView.findViewById(id);
      if (itemContinueBrowsingInfoCardError == null) {
        break missingId;
      }
      // The card's view goes to InfoCardErrorBinding.bind as soon as it is found, so that call
      // runs before the recycler view and title are searched. Any exception it raises propagates
      // unchanged and never reaches the message below.
      InfoCardErrorBinding binditemContinueBrowsingInfoCardError = InfoCardErrorBinding.bind(itemContinueBrowsingInfoCardError);

      id = R.id.rv_item_shop_search;
      RecyclerView rvItemShopSearch = rootView.findViewById(id);
      if (rvItemShopSearch == null) {
        break missingId;
      }

      // This ID comes from the application package's R class, while the others use the imported
      // one. The lookup succeeds only if this constant matches the ID in the inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_item_continue_browsing;
      AppCompatTextView tvItemContinueBrowsing = rootView.findViewById(id);
      if (tvItemContinueBrowsing == null) {
        break missingId;
      }

      return new RecyclerViewItemShopBrowsingBinding((ConstraintLayout) rootView, clItemShopSearch,
          itemContinueBrowsingFrameLayoutShimmer, binditemContinueBrowsingInfoCardError,
          rvItemShopSearch, tvItemContinueBrowsing);
    }
    // Example: if the frame layout, card and recycler view are found but the title is not, id
    // holds tv_item_continue_browsing and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
