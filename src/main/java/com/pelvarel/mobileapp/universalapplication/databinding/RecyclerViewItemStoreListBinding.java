/*
 * Holds references to the views of one store-list row so that row code can reach them without
 * repeated lookups. inflate builds the row from its layout without attaching it, adds it to a
 * parent only on request, and hands the root to bind; bind can also be called on a view that is
 * already inflated. bind finds each child by ID in a fixed order, stops at the first one that is
 * absent and throws, and otherwise passes every reference to the private constructor. As a result,
 * an instance exists only when all of its final fields are non-null.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.footaction.footaction.R;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerViewItemStoreListBinding {
  /**
   * The inflated row itself. bind fills clStoreListItemRoot from the same root view, so both
   * fields hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatButton btnSetStore;

  @NonNull
  public final AppCompatButton btnShipToHome;

  @NonNull
  public final AppCompatButton btnShopStore;

  @NonNull
  public final AppCompatCheckBox cbResiSelectStore;

  @NonNull
  public final ConstraintLayout clListItemBody;

  /**
   * Not looked up by ID: bind casts the root to LinearLayout, so this is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout clStoreListItemRoot;

  /**
   * A ConstraintLayout Group, which is used to change the visibility of the views it references in
   * the layout.
   */
  @NonNull
  public final Group clgMyStore;

  @NonNull
  public final MaterialCardView cvStoreListItemRoot;

  @NonNull
  public final AppCompatImageView ivBannerLogo;

  @NonNull
  public final AppCompatImageView ivMyStore;

  @NonNull
  public final AppCompatImageView ivRightArrow;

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
  public final View viewDivider;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It stores the
   * references as given.
   */
  private RecyclerViewItemStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatButton btnSetStore,
      @NonNull AppCompatButton btnShipToHome, @NonNull AppCompatButton btnShopStore,
      @NonNull AppCompatCheckBox cbResiSelectStore, @NonNull ConstraintLayout clListItemBody,
      @NonNull LinearLayout clStoreListItemRoot, @NonNull Group clgMyStore,
      @NonNull MaterialCardView cvStoreListItemRoot, @NonNull AppCompatImageView ivBannerLogo,
      @NonNull AppCompatImageView ivMyStore, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvAvailable, @NonNull AppCompatTextView tvAvailableTimeframe,
      @NonNull AppCompatTextView tvAvailableTodayTimeframe, @NonNull AppCompatTextView tvCityState,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvMyStore,
      @NonNull AppCompatTextView tvStoreStreetAddress, @NonNull AppCompatTextView tvStoreTitle,
      @NonNull AppCompatTextView tvUnavailable, @NonNull View viewDivider,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnSetStore = btnSetStore;
    this.btnShipToHome = btnShipToHome;
    this.btnShopStore = btnShopStore;
    this.cbResiSelectStore = cbResiSelectStore;
    this.clListItemBody = clListItemBody;
    this.clStoreListItemRoot = clStoreListItemRoot;
    this.clgMyStore = clgMyStore;
    this.cvStoreListItemRoot = cvStoreListItemRoot;
    this.ivBannerLogo = ivBannerLogo;
    this.ivMyStore = ivMyStore;
    this.ivRightArrow = ivRightArrow;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTimeframe = tvAvailableTimeframe;
    this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
    this.tvCityState = tvCityState;
    this.tvDistance = tvDistance;
    this.tvMyStore = tvMyStore;
    this.tvStoreStreetAddress = tvStoreStreetAddress;
    this.tvStoreTitle = tvStoreTitle;
    this.tvUnavailable = tvUnavailable;
    this.viewDivider = viewDivider;
    this.viewTitleDivider = viewTitleDivider;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the row is
   * not attached. The caller must place it itself.
   */
  @NonNull
  public static RecyclerViewItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout root instead of the parent. When a
    // parent is given, it only supplies layout params, and attaching happens below.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_store_list, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown while the row
    // is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs. The root itself must be a LinearLayout,
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static RecyclerViewItemStoreListBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if btn_ship_to_home is absent, the checks for btn_add_to_cart and btn_set_store
    // pass, and the block exits with id equal to R.id.btn_ship_to_home. Views after it are not
    // looked up.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findViewById searches rootView and its descendants and returns the first match, or null
      // when no view has this ID.
      AppCompatButton btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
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

      id = R.id.cb_resi_select_store;
      AppCompatCheckBox cbResiSelectStore = rootView.findViewById(id);
      if (cbResiSelectStore == null) {
        break missingId;
      }

      id = R.id.cl_list_item_body;
      ConstraintLayout clListItemBody = rootView.findViewById(id);
      if (clListItemBody == null) {
        break missingId;
      }

      // There is no null check here because the root itself fills this field, so it can never be
      // reported as missing.
      LinearLayout clStoreListItemRoot = (LinearLayout) rootView;

      id = R.id.clg_my_store;
      Group clgMyStore = rootView.findViewById(id);
      if (clgMyStore == null) {
        break missingId;
      }

      // This ID, the layout and view_title_divider are read from the fully qualified R class,
      // while the other IDs come from the imported R class. Each must equal the ID set in the
      // inflated layout for the lookup to succeed.
      id = com.pelvarel.mobileapp.universalapplication.R.id.cv_store_list_item_root;
      MaterialCardView cvStoreListItemRoot = rootView.findViewById(id);
      if (cvStoreListItemRoot == null) {
        break missingId;
      }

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

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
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

      // Reached only when no lookup returned null. rootView is cast again for the root field,
      // giving the same object as clStoreListItemRoot.
      return new RecyclerViewItemStoreListBinding((LinearLayout) rootView, btnAddToCart,
          btnSetStore, btnShipToHome, btnShopStore, cbResiSelectStore, clListItemBody,
          clStoreListItemRoot, clgMyStore, cvStoreListItemRoot, ivBannerLogo, ivMyStore,
          ivRightArrow, tvAvailable, tvAvailableTimeframe, tvAvailableTodayTimeframe, tvCityState,
          tvDistance, tvMyStore, tvStoreStreetAddress, tvStoreTitle, tvUnavailable, viewDivider,
          viewTitleDivider);
    }
    // getResourceName returns the package:type/entry form, such as a name ending in
    // :id/tv_distance. If the ID has no name, it throws Resources.NotFoundException instead of
    // reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view immediately as a NullPointerException, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
