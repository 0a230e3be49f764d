/*
 * Binds the recycler_view_item_core_cart layout into typed fields. It looks up the same ids, in
 * the same order, as RecyclerViewItemCartBinding, so both layouts must carry the full set of
 * barriers, buttons, spinners, text views and the store block. inflate builds the view tree and
 * passes its root to bind, and bind can also be used alone on an existing root. Lookups run one by
 * one, and the object is built only once each has returned a view. On the first null, bind throws
 * an exception naming that resource. The store block is wrapped in its own ItemBopisStoreBinding,
 * and the root card is reachable through both getRoot and cvRootCartItem.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemCoreCartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierBtnRemove;

  @NonNull
  public final Barrier barrierImagePrice;

  @NonNull
  public final Barrier barrierPickupMessage;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnShippingOptions;

  /**
   * Not the view with id cl_bopis_store but the ItemBopisStoreBinding that bind builds over it.
   */
  @NonNull
  public final ItemBopisStoreBinding clBopisStore;

  @NonNull
  public final ConstraintLayout clItemCartRoot;

  /**
   * Taken from the root, so it has no lookup step and never appears in the missing-view message.
   */
  @NonNull
  public final MaterialCardView cvRootCartItem;

  @NonNull
  public final AppCompatImageView ivItemImage;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerQuantity;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerSize;

  @NonNull
  public final AppCompatTextView tvBopisOneDayPickupMessage;

  @NonNull
  public final AppCompatTextView tvBopisStandardPickupMessage;

  @NonNull
  public final AppCompatTextView tvExcludesFreeShipping;

  @NonNull
  public final AppCompatTextView tvExpectedShipDate;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  @NonNull
  public final AppCompatTextView tvRestriction;

  @NonNull
  public final AppCompatTextView tvWidth;

  /**
   * Private, so the only way to get an instance is bind, which reaches this call only with every
   * view found.
   */
  private RecyclerViewItemCoreCartBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierBtnRemove, @NonNull Barrier barrierImagePrice,
      @NonNull Barrier barrierPickupMessage, @NonNull AppCompatButton btnRemove,
      @NonNull AppCompatButton btnShippingOptions, @NonNull ItemBopisStoreBinding clBopisStore,
      @NonNull ConstraintLayout clItemCartRoot, @NonNull MaterialCardView cvRootCartItem,
      @NonNull AppCompatImageView ivItemImage, @NonNull ExtendedAppCompatSpinner spinnerQuantity,
      @NonNull ExtendedAppCompatSpinner spinnerSize,
      @NonNull AppCompatTextView tvBopisOneDayPickupMessage,
      @NonNull AppCompatTextView tvBopisStandardPickupMessage,
      @NonNull AppCompatTextView tvExcludesFreeShipping,
      @NonNull AppCompatTextView tvExpectedShipDate, @NonNull AppCompatTextView tvItemName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductCategory,
      @NonNull AppCompatTextView tvRestriction, @NonNull AppCompatTextView tvWidth) {
    this.rootView = rootView;
    this.barrierBtnRemove = barrierBtnRemove;
    this.barrierImagePrice = barrierImagePrice;
    this.barrierPickupMessage = barrierPickupMessage;
    this.btnRemove = btnRemove;
    this.btnShippingOptions = btnShippingOptions;
    this.clBopisStore = clBopisStore;
    this.clItemCartRoot = clItemCartRoot;
    this.cvRootCartItem = cvRootCartItem;
    this.ivItemImage = ivItemImage;
    this.spinnerQuantity = spinnerQuantity;
    this.spinnerSize = spinnerSize;
    this.tvBopisOneDayPickupMessage = tvBopisOneDayPickupMessage;
    this.tvBopisStandardPickupMessage = tvBopisStandardPickupMessage;
    this.tvExcludesFreeShipping = tvExcludesFreeShipping;
    this.tvExpectedShipDate = tvExpectedShipDate;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvProductCategory = tvProductCategory;
    this.tvRestriction = tvRestriction;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemCoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemCoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only supplies layout params.
    // attachToParent then adds the view by hand, which requires a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_item_core_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemCoreCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup first writes its id, so a break leaves id holding the view that came back null.
    // The message after the block relies on this assignment order. The search starts at the root
    // and walks its descendants.
    missingId: {
      id = R.id.barrier_btn_remove;
      Barrier barrierBtnRemove = rootView.findViewById(id);
      if (barrierBtnRemove == null) {
        break missingId;
      }

      id = R.id.barrier_image_price;
      Barrier barrierImagePrice = rootView.findViewById(id);
      if (barrierImagePrice == null) {
        break missingId;
      }

      id = R.id.barrier_pickup_message;
      Barrier barrierPickupMessage = rootView.findViewById(id);
      if (barrierPickupMessage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_remove;
      AppCompatButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_shipping_options;
      AppCompatButton btnShippingOptions = rootView.findViewById(id);
      if (btnShippingOptions == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.cl_bopis_store;
      // Fetched as a plain View because only the nested binding needs it.
      // ItemBopisStoreBinding.bind runs straight away, so its failures appear before
      // clItemCartRoot is searched.
      View clBopisStore = rootView.findViewById(id);
      if (clBopisStore == null) {
        break missingId;
      }
      ItemBopisStoreBinding binding_clBopisStore = ItemBopisStoreBinding.bind(clBopisStore);

      id = R.id.cl_item_cart_root;
      ConstraintLayout clItemCartRoot = rootView.findViewById(id);
      if (clItemCartRoot == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after clItemCartRoot
      // and the earlier lookups succeeded, not the missing-view exception.
      MaterialCardView cvRootCartItem = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.iv_item_image;
      AppCompatImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_quantity;
      ExtendedAppCompatSpinner spinnerQuantity = rootView.findViewById(id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_size;
      ExtendedAppCompatSpinner spinnerSize = rootView.findViewById(id);
      if (spinnerSize == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_bopis_one_day_pickup_message;
      AppCompatTextView tvBopisOneDayPickupMessage = rootView.findViewById(id);
      if (tvBopisOneDayPickupMessage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_bopis_standard_pickup_message;
      AppCompatTextView tvBopisStandardPickupMessage = rootView.findViewById(id);
      if (tvBopisStandardPickupMessage == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_excludes_free_shipping;
      AppCompatTextView tvExcludesFreeShipping = rootView.findViewById(id);
      if (tvExcludesFreeShipping == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_expected_ship_date;
      AppCompatTextView tvExpectedShipDate = rootView.findViewById(id);
      if (tvExpectedShipDate == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_item_name;
      AppCompatTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_category;
      AppCompatTextView tvProductCategory = rootView.findViewById(id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_restriction;
      AppCompatTextView tvRestriction = rootView.findViewById(id);
      if (tvRestriction == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_width;
      AppCompatTextView tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cvRootCartItem, which are the same object.
      return new RecyclerViewItemCoreCartBinding((MaterialCardView) rootView, barrierBtnRemove,
          barrierImagePrice, barrierPickupMessage, btnRemove, btnShippingOptions,
          binding_clBopisStore, clItemCartRoot, cvRootCartItem, ivItemImage, spinnerQuantity,
          spinnerSize, tvBopisOneDayPickupMessage, tvBopisStandardPickupMessage,
          tvExcludesFreeShipping, tvExpectedShipDate, tvItemName, tvPrice, tvProductCategory,
          tvRestriction, tvWidth);
    }
    // Converts the stored id into its package:type/entry name. For example, if spinner_size and
    // tv_item_name are both absent, the message names spinner_size, whose check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
