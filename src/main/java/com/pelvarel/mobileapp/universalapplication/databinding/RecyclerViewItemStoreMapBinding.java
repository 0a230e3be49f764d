/*
 * Holds references to the views of one store-map item whose root is a MaterialCardView. inflate
 * builds the layout without attaching it, adds it to a parent only on request, and passes the root
 * to bind; bind can also be applied to a view that is already inflated. bind looks up the children
 * by ID in a fixed order, stops at the first one that is absent and throws, and otherwise hands
 * all of them to the private constructor. Compared with the list row, it also carries
 * btnResiSelect, btnResiUnselect, a ScrollView and viewAlphaItem.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemStoreMapBinding {
  /**
   * The card that getRoot returns. bind also stores the same card in cvStoreMapItemRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatButton btnResiSelect;

  @NonNull
  public final AppCompatButton btnResiUnselect;

  @NonNull
  public final AppCompatButton btnSetStore;

  @NonNull
  public final AppCompatButton btnShipToHome;

  @NonNull
  public final AppCompatButton btnShopStore;

  @NonNull
  public final ConstraintLayout clMapItemBody;

  /**
   * A ConstraintLayout Group, which is used to change the visibility of the views it references in
   * the layout.
   */
  @NonNull
  public final Group clgMyStore;

  /**
   * Filled by casting the root, not by an ID lookup, so it is never null once bind returns.
   */
  @NonNull
  public final MaterialCardView cvStoreMapItemRoot;

  @NonNull
  public final AppCompatImageView ivBannerLogo;

  @NonNull
  public final AppCompatImageView ivMyStore;

  /**
   * Looked up as a descendant of the card, so bind fails if the layout has no view with
   * sv_bopis_store.
   */
  @NonNull
  public final ScrollView svBopisStore;

  @NonNull
  public final AppCompatTextView tvAvailable;

  @NonNull
  public final AppCompatTextView tvAvailableTimeframe;

  @NonNull
  public final AppCompatTextView tvAvailableTodayTimeframe;

  @NonNull
  public final AppCompatTextView tvCityState;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvMyStore;

  @NonNull
  public final AppCompatTextView tvStoreStreetAddress;

  @NonNull
  public final AppCompatTextView tvStoreTitle;

  @NonNull
  public final AppCompatTextView tvUnavailable;

  @NonNull
  public final View viewAlphaItem;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Private so that instances come only from bind, after every required view has been found. The
   * arguments are stored as given.
   */
  private RecyclerViewItemStoreMapBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatButton btnResiSelect,
      @NonNull AppCompatButton btnResiUnselect, @NonNull AppCompatButton btnSetStore,
      @NonNull AppCompatButton btnShipToHome, @NonNull AppCompatButton btnShopStore,
      @NonNull ConstraintLayout clMapItemBody, @NonNull Group clgMyStore,
      @NonNull MaterialCardView cvStoreMapItemRoot, @NonNull AppCompatImageView ivBannerLogo,
      @NonNull AppCompatImageView ivMyStore, @NonNull ScrollView svBopisStore,
      @NonNull AppCompatTextView tvAvailable, @NonNull AppCompatTextView tvAvailableTimeframe,
      @NonNull AppCompatTextView tvAvailableTodayTimeframe, @NonNull AppCompatTextView tvCityState,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvMyStore,
      @NonNull AppCompatTextView tvStoreStreetAddress, @NonNull AppCompatTextView tvStoreTitle,
      @NonNull AppCompatTextView tvUnavailable, @NonNull View viewAlphaItem,
      @NonNull View viewDivider, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnResiSelect = btnResiSelect;
    this.btnResiUnselect = btnResiUnselect;
    this.btnSetStore = btnSetStore;
    this.btnShipToHome = btnShipToHome;
    this.btnShopStore = btnShopStore;
    this.clMapItemBody = clMapItemBody;
    this.clgMyStore = clgMyStore;
    this.cvStoreMapItemRoot = cvStoreMapItemRoot;
    this.ivBannerLogo = ivBannerLogo;
    this.ivMyStore = ivMyStore;
    this.svBopisStore = svBopisStore;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTimeframe = tvAvailableTimeframe;
    this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
    this.tvCityState = tvCityState;
    this.tvDistance = tvDistance;
    this.tvMyStore = tvMyStore;
    this.tvStoreStreetAddress = tvStoreStreetAddress;
    this.tvStoreTitle = tvStoreTitle;
    this.tvUnavailable = tvUnavailable;
    this.viewAlphaItem = viewAlphaItem;
    this.viewDivider = viewDivider;
    this.viewTitleDivider = viewTitleDivider;
  }

  /**
   * Returns the view that was passed to bind, typed as MaterialCardView.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the card's layout_ attributes are not turned into layout params and the card
   * is not attached. The caller must add it itself.
   */
  @NonNull
  public static RecyclerViewItemStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the card itself instead of the parent. A given
    // parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_store_map, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the card is already in the
    // parent.
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, and its subtree must hold every ID below. The first ID
   * not found ends the search.
   */
  @NonNull
  public static RecyclerViewItemStoreMapBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    // id keeps the last ID tried. For example, if btn_resi_unselect is missing, btn_add_to_cart
    // and btn_resi_select are found, and the block exits with id equal to R.id.btn_resi_unselect,
    // so that is the name reported. Nothing after it is looked up.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findViewById checks rootView and then its descendants, returning the first view with this
      // ID or null.
      AppCompatButton btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_resi_select;
      AppCompatButton btnResiSelect = rootView.findViewById(id);
      if (btnResiSelect == null) {
        break missingId;
      }

      id = R.id.btn_resi_unselect;
      AppCompatButton btnResiUnselect = rootView.findViewById(id);
      if (btnResiUnselect == null) {
        break missingId;
      }

      id = R.id.btn_set_store;
      AppCompatButton btnSetStore = rootView.findViewById(id);
      if (btnSetStore == null) {
        break missingId;
      }

      id = R.id.btn_ship_to_home;
      AppCompatButton btnShipToHome = rootView.findViewById(id);
      if (btnShipToHome == null) {
        break missingId;
      }

      id = R.id.btn_shop_store;
      AppCompatButton btnShopStore = rootView.findViewById(id);
      if (btnShopStore == null) {
        break missingId;
      }

      id = R.id.cl_map_item_body;
      ConstraintLayout clMapItemBody = rootView.findViewById(id);
      if (clMapItemBody == null) {
        break missingId;
      }

      id = R.id.clg_my_store;
      Group clgMyStore = rootView.findViewById(id);
      if (clgMyStore == null) {
        break missingId;
      }

      // The cast comes after eight lookups. A root that is not a card but holds those eight IDs
      // throws ClassCastException here, while a missing earlier ID throws the NullPointerException
      // below instead.
      MaterialCardView cvStoreMapItemRoot = (MaterialCardView) rootView;

      id = R.id.iv_banner_logo;
      AppCompatImageView ivBannerLogo = rootView.findViewById(id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_store;
      AppCompatImageView ivMyStore = rootView.findViewById(id);
      if (ivMyStore == null) {
        break missingId;
      }

      // This ID, the layout, view_alpha_item and view_title_divider are read from the fully
      // qualified R class; the rest come from the imported R class. Each must equal the ID in the
      // inflated layout.
      id = com.pelvarel.mobileapp.universalapplication.R.id.sv_bopis_store;
      ScrollView svBopisStore = rootView.findViewById(id);
      if (svBopisStore == null) {
        break missingId;
      }

      id = R.id.tv_available;
      AppCompatTextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_timeframe;
      AppCompatTextView tvAvailableTimeframe = rootView.findViewById(id);
      if (tvAvailableTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_available_today_timeframe;
      AppCompatTextView tvAvailableTodayTimeframe = rootView.findViewById(id);
      if (tvAvailableTodayTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_city_state;
      AppCompatTextView tvCityState = rootView.findViewById(id);
      if (tvCityState == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_my_store;
      AppCompatTextView tvMyStore = rootView.findViewById(id);
      if (tvMyStore == null) {
        break missingId;
      }

      id = R.id.tv_store_street_address;
      AppCompatTextView tvStoreStreetAddress = rootView.findViewById(id);
      if (tvStoreStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      AppCompatTextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      AppCompatTextView tvUnavailable = rootView.findViewById(id);
      if (tvUnavailable == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.view_alpha_item;
      View viewAlphaItem = rootView.findViewById(id);
      if (viewAlphaItem == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the root field,
      // giving the same card as cvStoreMapItemRoot.
      return new RecyclerViewItemStoreMapBinding((MaterialCardView) rootView, btnAddToCart,
          btnResiSelect, btnResiUnselect, btnSetStore, btnShipToHome, btnShopStore, clMapItemBody,
          clgMyStore, cvStoreMapItemRoot, ivBannerLogo, ivMyStore, svBopisStore, tvAvailable,
          tvAvailableTimeframe, tvAvailableTodayTimeframe, tvCityState, tvDistance, tvMyStore,
          tvStoreStreetAddress, tvStoreTitle, tvUnavailable, viewAlphaItem, viewDivider,
          viewTitleDivider);
    }
    // getResourceName returns the package:type/entry form of the missing ID. If the ID has no
    // name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the view's name instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
