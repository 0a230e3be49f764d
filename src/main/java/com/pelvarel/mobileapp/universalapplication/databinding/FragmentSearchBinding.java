/*
 * Binds the fragment_search layout to typed fields so callers can reach its views without their
 * own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required view by id, wraps the two included sub-layouts in their own binding classes, and
 * hands everything to the private constructor. If any view is missing, bind throws and no instance
 * is built, so every field of a returned object is non-null.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance holds references to one inflated view tree and is only built by bind once every
 * lookup has succeeded.
 */
public final class FragmentSearchBinding {
  /**
   * Returned by getRoot; it is the same object as constraintLayoutBodyRoot because bind passes the
   * cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included app bar, made by AppBarBinding.bind on the view found under
   * R.id.appbar, not the raw view itself.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final AppBarLayout appbarFilter;

  @NonNull
  public final AppCompatCheckBox cbShopPreferredStore;

  @NonNull
  public final ConstraintLayout clBarcode;

  @NonNull
  public final ConstraintLayout clShopPreferredStore;

  /**
   * The layout root itself, cast in bind, rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBodyRoot;

  @NonNull
  public final MaterialCardView cvRecentProductSearchItems;

  @NonNull
  public final View dividerViewPickupPerson;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  @NonNull
  public final AppCompatImageView ivBarcode;

  @NonNull
  public final AppCompatImageView ivBarcodeRight;

  @NonNull
  public final LinearLayout linearLayoutRecentProductSearchList;

  /**
   * A nested binding built from the view under R.id.preferred_pick_up_store, so its own child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutPickUpStoreBinding preferredPickUpStore;

  @NonNull
  public final RecyclerView recyclerViewShopSearchResult;

  @NonNull
  public final NestedScrollView svSearchResults;

  @NonNull
  public final AppCompatTextView tvScanBarcode;

  @NonNull
  public final AppCompatTextView tvScanBarcodeDesc;

  @NonNull
  public final InfoCard viewNoProductSearchResult;

  /**
   * Private so that only bind, after checking each view, can create an instance; it only stores
   * its arguments.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appbar,
      @NonNull AppBarLayout appbarFilter, @NonNull AppCompatCheckBox cbShopPreferredStore,
      @NonNull ConstraintLayout clBarcode, @NonNull ConstraintLayout clShopPreferredStore,
      @NonNull ConstraintLayout constraintLayoutBodyRoot,
      @NonNull MaterialCardView cvRecentProductSearchItems, @NonNull View dividerViewPickupPerson,
      @NonNull FrameLayout frameLayoutShimmer, @NonNull AppCompatImageView ivBarcode,
      @NonNull AppCompatImageView ivBarcodeRight,
      @NonNull LinearLayout linearLayoutRecentProductSearchList,
      @NonNull LayoutPickUpStoreBinding preferredPickUpStore,
      @NonNull RecyclerView recyclerViewShopSearchResult, @NonNull NestedScrollView svSearchResults,
      @NonNull AppCompatTextView tvScanBarcode, @NonNull AppCompatTextView tvScanBarcodeDesc,
      @NonNull InfoCard viewNoProductSearchResult) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarFilter = appbarFilter;
    this.cbShopPreferredStore = cbShopPreferredStore;
    this.clBarcode = clBarcode;
    this.clShopPreferredStore = clShopPreferredStore;
    this.constraintLayoutBodyRoot = constraintLayoutBodyRoot;
    this.cvRecentProductSearchItems = cvRecentProductSearchItems;
    this.dividerViewPickupPerson = dividerViewPickupPerson;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.ivBarcode = ivBarcode;
    this.ivBarcodeRight = ivBarcodeRight;
    this.linearLayoutRecentProductSearchList = linearLayoutRecentProductSearchList;
    this.preferredPickUpStore = preferredPickUpStore;
    this.recyclerViewShopSearchResult = recyclerViewShopSearchResult;
    this.svSearchResults = svSearchResults;
    this.tvScanBarcode = tvScanBarcode;
    this.tvScanBarcodeDesc = tvScanBarcodeDesc;
    this.viewNoProductSearchResult = viewNoProductSearchResult;
  }

  /**
   * Used as the fragment's content view; it is the object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, leaving the caller to add the
   * root to a container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. Attaching happens below so that bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_search, parent, false);
    // With attachToParent true and a null parent, this branch throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the id
    // that failed. That value is used after the block to build the error message.
    missingId: {
      // Ids come from two R classes, this one and com.pelvarel.mobileapp.universalapplication.R;
      // each lookup must use the class that defines that id.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // This nested bind runs its own lookups inside the included layout and may throw for a view
      // missing there, before the remaining views here are checked.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);

      id = com.pelvarel.mobileapp.universalapplication.R.id.appbar_filter;
      AppBarLayout appbarFilter = rootView.findViewById(id);
      if (appbarFilter == null) {
        break missingId;
      }

      id = R.id.cb_shop_preferred_store;
      AppCompatCheckBox cbShopPreferredStore = rootView.findViewById(id);
      if (cbShopPreferredStore == null) {
        break missingId;
      }

      id = R.id.cl_barcode;
      ConstraintLayout clBarcode = rootView.findViewById(id);
      if (clBarcode == null) {
        break missingId;
      }

      id = R.id.cl_shop_preferred_store;
      ConstraintLayout clShopPreferredStore = rootView.findViewById(id);
      if (clShopPreferredStore == null) {
        break missingId;
      }
      // No null check is needed here, but the cast throws ClassCastException if the inflated root
      // is not a ConstraintLayout.
      ConstraintLayout constraintLayoutBodyRoot = (ConstraintLayout) rootView;

      id = R.id.cv_recent_product_search_items;
      MaterialCardView cvRecentProductSearchItems = rootView.findViewById(id);
      if (cvRecentProductSearchItems == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.divider_view_pickup_person;
      View dividerViewPickupPerson = rootView.findViewById(id);
      if (dividerViewPickupPerson == null) {
        break missingId;
      }

      id = R.id.frame_layout_shimmer;
      FrameLayout frameLayoutShimmer = rootView.findViewById(id);
      if (frameLayoutShimmer == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_barcode;
      AppCompatImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_barcode_right;
      AppCompatImageView ivBarcodeRight = rootView.findViewById(id);
      if (ivBarcodeRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_recent_product_search_list;
      LinearLayout linearLayoutRecentProductSearchList = rootView.findViewById(id);
      if (linearLayoutRecentProductSearchList == null) {
        break missingId;
      }

      id = R.id.preferred_pick_up_store;
      View preferredPickUpStore = rootView.findViewById(id);
      if (preferredPickUpStore == null) {
        break missingId;
      }
      // Like the app bar, this include is wrapped right after it is found. A failure inside it
      // surfaces from LayoutPickUpStoreBinding.bind rather than from this method.
      LayoutPickUpStoreBinding binding_preferredPickUpStore = LayoutPickUpStoreBinding.bind(preferredPickUpStore);

      id = R.id.recycler_view_shop_search_result;
      RecyclerView recyclerViewShopSearchResult = rootView.findViewById(id);
      if (recyclerViewShopSearchResult == null) {
        break missingId;
      }

      id = R.id.sv_search_results;
      NestedScrollView svSearchResults = rootView.findViewById(id);
      if (svSearchResults == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_scan_barcode;
      AppCompatTextView tvScanBarcode = rootView.findViewById(id);
      if (tvScanBarcode == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_scan_barcode_desc;
      AppCompatTextView tvScanBarcodeDesc = rootView.findViewById(id);
      if (tvScanBarcodeDesc == null) {
        break missingId;
      }

      id = R.id.view_no_product_search_result;
      InfoCard viewNoProductSearchResult = rootView.findViewById(id);
      if (viewNoProductSearchResult == null) {
        break missingId;
      }

      // Reached only when all views were found; the root is passed twice, once as rootView and
      // once as constraintLayoutBodyRoot.
      return new FragmentSearchBinding(constraintLayoutBodyRoot, binding_appbar, appbarFilter,
          cbShopPreferredStore, clBarcode, clShopPreferredStore, constraintLayoutBodyRoot,
          cvRecentProductSearchItems, dividerViewPickupPerson, frameLayoutShimmer, ivBarcode,
          ivBarcodeRight, linearLayoutRecentProductSearchList, binding_preferredPickUpStore,
          recyclerViewShopSearchResult, svSearchResults, tvScanBarcode, tvScanBarcodeDesc,
          viewNoProductSearchResult);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the error
    // names the view rather than a bare integer. For example, if only tv_scan_barcode were absent,
    // every earlier lookup passes and id holds that entry's id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers catching it cannot tell it apart
    // from other null failures without reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
