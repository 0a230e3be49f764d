/*
 * Gives typed access to the views of the fragment_product_core_pdp layout, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each required view by ID in a fixed order
 * and wraps every included sub-layout in its own binding. It then hands everything to the private
 * constructor, so an instance exists only when every lookup succeeded. The IDs come from two R
 * classes, the imported one and the fully qualified universalapplication one, so a moved ID has to
 * be changed in the matching class.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.NestedScrollViewFL;

/**
 * Every field is final and set once in the private constructor, so the references never change
 * after bind returns; holding an instance also holds references to all of these views.
 */
public final class FragmentProductCorePdpBinding implements ViewBinding {
  /**
   * The inflated root, which is the same object as clPdp because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clPdp;

  @NonNull
  public final View dividerSizeBopisSelection;

  /**
   * Each include field is a nested binding wrapping the root of an included layout, so that
   * layout's child views are reached through the nested binding's members, not through this class.
   */
  @NonNull
  public final LayoutPdpBarcodeBinding includeBarcode;

  @NonNull
  public final LayoutPdpFindInStoreBinding includePdpFindInStore;

  @NonNull
  public final LayoutPdpKlarnaFlxBinding includePdpFlxKlarna;

  @NonNull
  public final LayoutPdpGiftCardBinding includePdpGiftCard;

  @NonNull
  public final LayoutPdpImageBinding includePdpImage;

  @NonNull
  public final LayoutPdpRecommendationsBinding includePdpRecommendations;

  @NonNull
  public final LayoutPcorePdpTitleBinding includePdpTitle;

  @NonNull
  public final LayoutPdpProductDescriptionBinding includeProductDescription;

  @NonNull
  public final LayoutPdpSizeBinding includeSize;

  @NonNull
  public final LinearLayoutCompat llAddToCartButton;

  @NonNull
  public final LinearLayoutCompat llCompatProductCallouts;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  @NonNull
  public final NestedScrollViewFL svDetail;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so the only route to an instance is bind, directly or through inflate, which has
   * already checked every argument; the constructor itself checks nothing and only stores
   * references.
   */
  private FragmentProductCorePdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clPdp, @NonNull View dividerSizeBopisSelection,
      @NonNull LayoutPdpBarcodeBinding includeBarcode,
      @NonNull LayoutPdpFindInStoreBinding includePdpFindInStore,
      @NonNull LayoutPdpKlarnaFlxBinding includePdpFlxKlarna,
      @NonNull LayoutPdpGiftCardBinding includePdpGiftCard,
      @NonNull LayoutPdpImageBinding includePdpImage,
      @NonNull LayoutPdpRecommendationsBinding includePdpRecommendations,
      @NonNull LayoutPcorePdpTitleBinding includePdpTitle,
      @NonNull LayoutPdpProductDescriptionBinding includeProductDescription,
      @NonNull LayoutPdpSizeBinding includeSize, @NonNull LinearLayoutCompat llAddToCartButton,
      @NonNull LinearLayoutCompat llCompatProductCallouts, @NonNull AppCompatSpinner spinnerQuantity,
      @NonNull NestedScrollViewFL svDetail, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.clDetail = clDetail;
    this.clPdp = clPdp;
    this.dividerSizeBopisSelection = dividerSizeBopisSelection;
    this.includeBarcode = includeBarcode;
    this.includePdpFindInStore = includePdpFindInStore;
    this.includePdpFlxKlarna = includePdpFlxKlarna;
    this.includePdpGiftCard = includePdpGiftCard;
    this.includePdpImage = includePdpImage;
    this.includePdpRecommendations = includePdpRecommendations;
    this.includePdpTitle = includePdpTitle;
    this.includeProductDescription = includeProductDescription;
    this.includeSize = includeSize;
    this.llAddToCartButton = llAddToCartButton;
    this.llCompatProductCallouts = llCompatProductCallouts;
    this.spinnerQuantity = spinnerQuantity;
    this.svDetail = svDetail;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Meets the ViewBinding contract by returning the root given to bind; the ConstraintLayout
   * return type depends on bind's cast of that root having succeeded.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; without a parent the inflater has no parent LayoutParams to build, so
   * the root's layout size attributes are not applied until it is added to a container.
   */
  @NonNull
  public static FragmentProductCorePdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCorePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent only lets the inflater build LayoutParams,
    // and the explicit addView below does the attaching, so bind receives the inflated view itself
    // rather than parent.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_product_core_pdp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCorePdpBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed check leaves this labeled block with break and falls through to the error code
    // below it; the return inside the block is the only successful exit.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated ID binds whichever view comes first. A view of another type raises
      // ClassCastException, not the missing-view error.
      AppCompatButton btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_detail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      // The root itself serves as clPdp, so no lookup or null check is needed, but a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clPdp = (ConstraintLayout) rootView;

      id = R.id.divider_size_bopis_selection;
      View dividerSizeBopisSelection = rootView.findViewById(id);
      if (dividerSizeBopisSelection == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_barcode;
      View includeBarcode = rootView.findViewById(id);
      if (includeBarcode == null) {
        break missingId;
      }
      // The nested binding is built from the found include root; any exception from that nested
      // bind call propagates out of this method before the remaining lookups run.
      LayoutPdpBarcodeBinding binding_includeBarcode = LayoutPdpBarcodeBinding.bind(includeBarcode);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_find_in_store;
      View includePdpFindInStore = rootView.findViewById(id);
      if (includePdpFindInStore == null) {
        break missingId;
      }
      LayoutPdpFindInStoreBinding binding_includePdpFindInStore = LayoutPdpFindInStoreBinding.bind(includePdpFindInStore);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_flx_klarna;
      View includePdpFlxKlarna = rootView.findViewById(id);
      if (includePdpFlxKlarna == null) {
        break missingId;
      }
      LayoutPdpKlarnaFlxBinding binding_includePdpFlxKlarna = LayoutPdpKlarnaFlxBinding.bind(includePdpFlxKlarna);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_gift_card;
      View includePdpGiftCard = rootView.findViewById(id);
      if (includePdpGiftCard == null) {
        break missingId;
      }
      LayoutPdpGiftCardBinding binding_includePdpGiftCard = LayoutPdpGiftCardBinding.bind(includePdpGiftCard);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_image;
      View includePdpImage = rootView.findViewById(id);
      if (includePdpImage == null) {
        break missingId;
      }
      LayoutPdpImageBinding binding_includePdpImage = LayoutPdpImageBinding.bind(includePdpImage);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_recommendations;
      View includePdpRecommendations = rootView.findViewById(id);
      if (includePdpRecommendations == null) {
        break missingId;
      }
      LayoutPdpRecommendationsBinding binding_includePdpRecommendations = LayoutPdpRecommendationsBinding.bind(includePdpRecommendations);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_pdp_title;
      View includePdpTitle = rootView.findViewById(id);
      if (includePdpTitle == null) {
        break missingId;
      }
      LayoutPcorePdpTitleBinding binding_includePdpTitle = LayoutPcorePdpTitleBinding.bind(includePdpTitle);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_product_description;
      View includeProductDescription = rootView.findViewById(id);
      if (includeProductDescription == null) {
        break missingId;
      }
      LayoutPdpProductDescriptionBinding binding_includeProductDescription = LayoutPdpProductDescriptionBinding.bind(includeProductDescription);

      id = com.pelvarel.mobileapp.universalapplication.R.id.include_size;
      View includeSize = rootView.findViewById(id);
      if (includeSize == null) {
        break missingId;
      }
      LayoutPdpSizeBinding binding_includeSize = LayoutPdpSizeBinding.bind(includeSize);

      id = R.id.ll_add_to_cart_button;
      LinearLayoutCompat llAddToCartButton = rootView.findViewById(id);
      if (llAddToCartButton == null) {
        break missingId;
      }

      id = R.id.ll_compat_product_callouts;
      LinearLayoutCompat llCompatProductCallouts = rootView.findViewById(id);
      if (llCompatProductCallouts == null) {
        break missingId;
      }

      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = rootView.findViewById(id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.sv_detail;
      NestedScrollViewFL svDetail = rootView.findViewById(id);
      if (svDetail == null) {
        break missingId;
      }

      // Like the other short R.id references, this ID comes from the imported R class.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is passed twice, once as the root
      // and once as clPdp.
      return new FragmentProductCorePdpBinding((ConstraintLayout) rootView, btnAddToCart, clDetail,
          clPdp, dividerSizeBopisSelection, binding_includeBarcode, binding_includePdpFindInStore,
          binding_includePdpFlxKlarna, binding_includePdpGiftCard, binding_includePdpImage,
          binding_includePdpRecommendations, binding_includePdpTitle, binding_includeProductDescription,
          binding_includeSize, llAddToCartButton, llCompatProductCallouts, spinnerQuantity, svDetail,
          swipeContainer);
    }
    // Turns the failing int ID into its full resource name, package:type/entry, so the message
    // names the view; a layout lacking spinner_quantity fails at that check with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
