/*
 * Gives typed access to the views of the store detail layout: a coordinator root holding an app
 * bar, a collapsing toolbar, a map view, buttons, image views, linear and constraint layouts, and
 * text views. inflate builds the view tree and hands its root to bind. bind looks up each required
 * view in a fixed order and stops at the first one missing. Only bind calls the private
 * constructor, so a returned binding has every field set; otherwise a NullPointerException names
 * the missing resource id.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; all view fields are
 * public final and are set once in the constructor.
 */
public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the same object is also exposed as
   * coordinatorLayoutStoreDetail.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbarStoreDetail;

  public final AppCompatButton btnAddToCart;

  public final AppCompatButton btnSetStore;

  public final AppCompatButton btnShipToHome;

  public final AppCompatButton btnShopStore;

  public final ConstraintLayout clCall;

  public final ConstraintLayout clDirections;

  public final ConstraintLayout clStoreDetailsButtons;

  public final CollapsingToolbarLayout collapsingToolbarStoreDetail;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same object as
   * getRoot().
   */
  public final CoordinatorLayout coordinatorLayoutStoreDetail;

  public final AppCompatImageView ivCall;

  public final AppCompatImageView ivDirections;

  public final AppCompatImageView ivMyStore;

  public final LinearLayout llCall;

  public final LinearLayout llDirections;

  public final LinearLayout llTitleStoreDetail;

  /**
   * The binding only locates this map view and calls none of its lifecycle methods, which a Google
   * Maps MapView needs forwarded from its host before it shows a map.
   */
  public final MapView mvStoreDetail;

  public final Toolbar toolbarStoreDetail;

  public final AppCompatTextView tvAvailable;

  public final AppCompatTextView tvAvailableTimeframe;

  public final AppCompatTextView tvAvailableTodayTimeframe;

  public final AppCompatTextView tvCityState;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvMyStore;

  public final AppCompatTextView tvPhoneNumber;

  public final AppCompatTextView tvStoreDisplayName;

  public final AppCompatTextView tvStoreStreetAddress;

  public final AppCompatTextView tvUnavailable;

  /**
   * Declared as a plain View, so bind needs no cast for it and accepts any view type at that id.
   */
  public final View viewTextProtection;

  /**
   * Private, so bind is the only way in. bind passes the views in the same order as these
   * parameters, and the compiler would not catch two same-typed arguments being swapped.
   */
  private FragmentStoreDetailBinding(CoordinatorLayout rootView, AppBarLayout appbarStoreDetail,
      AppCompatButton btnAddToCart, AppCompatButton btnSetStore, AppCompatButton btnShipToHome,
      AppCompatButton btnShopStore, ConstraintLayout clCall, ConstraintLayout clDirections,
      ConstraintLayout clStoreDetailsButtons, CollapsingToolbarLayout collapsingToolbarStoreDetail,
      CoordinatorLayout coordinatorLayoutStoreDetail, AppCompatImageView ivCall,
      AppCompatImageView ivDirections, AppCompatImageView ivMyStore, LinearLayout llCall,
      LinearLayout llDirections, LinearLayout llTitleStoreDetail, MapView mvStoreDetail,
      Toolbar toolbarStoreDetail, AppCompatTextView tvAvailable,
      AppCompatTextView tvAvailableTimeframe, AppCompatTextView tvAvailableTodayTimeframe,
      AppCompatTextView tvCityState, AppCompatTextView tvDistance, AppCompatTextView tvMyStore,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvStoreDisplayName,
      AppCompatTextView tvStoreStreetAddress, AppCompatTextView tvUnavailable,
      View viewTextProtection) {
    this.rootView = rootView;
    this.appbarStoreDetail = appbarStoreDetail;
    this.btnAddToCart = btnAddToCart;
    this.btnSetStore = btnSetStore;
    this.btnShipToHome = btnShipToHome;
    this.btnShopStore = btnShopStore;
    this.clCall = clCall;
    this.clDirections = clDirections;
    this.clStoreDetailsButtons = clStoreDetailsButtons;
    this.collapsingToolbarStoreDetail = collapsingToolbarStoreDetail;
    this.coordinatorLayoutStoreDetail = coordinatorLayoutStoreDetail;
    this.ivCall = ivCall;
    this.ivDirections = ivDirections;
    this.ivMyStore = ivMyStore;
    this.llCall = llCall;
    this.llDirections = llDirections;
    this.llTitleStoreDetail = llTitleStoreDetail;
    this.mvStoreDetail = mvStoreDetail;
    this.toolbarStoreDetail = toolbarStoreDetail;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTimeframe = tvAvailableTimeframe;
    this.tvAvailableTodayTimeframe = tvAvailableTodayTimeframe;
    this.tvCityState = tvCityState;
    this.tvDistance = tvDistance;
    this.tvMyStore = tvMyStore;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStoreDisplayName = tvStoreDisplayName;
    this.tvStoreStreetAddress = tvStoreStreetAddress;
    this.tvUnavailable = tvUnavailable;
    this.viewTextProtection = viewTextProtection;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  public static FragmentStoreDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the returned view is the layout root, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_store_detail,
        parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, which the error message uses.
    int id;
    // Each lookup sets id first, then breaks out of this labeled block on null, so control skips
    // the constructor call and reaches the throw below. Views are checked in declaration order, so
    // only the first missing one is reported. For example, if btn_set_store were absent, the app
    // bar and add-to-cart lookups pass, id is left at btn_set_store, and the exception names that
    // resource.
    missingId: {
      id = R.id.appbar_store_detail;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // a view with this id has a different type, which is separate from the missing-view path.
      AppBarLayout appbarStoreDetail = (AppBarLayout) rootView.findViewById(id);
      if (appbarStoreDetail == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      AppCompatButton btnAddToCart = (AppCompatButton) rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_set_store;
      AppCompatButton btnSetStore = (AppCompatButton) rootView.findViewById(id);
      if (btnSetStore == null) {
        break missingId;
      }

      id = R.id.btn_ship_to_home;
      AppCompatButton btnShipToHome = (AppCompatButton) rootView.findViewById(id);
      if (btnShipToHome == null) {
        break missingId;
      }

      id = R.id.btn_shop_store;
      AppCompatButton btnShopStore = (AppCompatButton) rootView.findViewById(id);
      if (btnShopStore == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_call;
      ConstraintLayout clCall = (ConstraintLayout) rootView.findViewById(id);
      if (clCall == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_directions;
      ConstraintLayout clDirections = (ConstraintLayout) rootView.findViewById(id);
      if (clDirections == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.cl_store_details_buttons;
      ConstraintLayout clStoreDetailsButtons = (ConstraintLayout) rootView.findViewById(id);
      if (clStoreDetailsButtons == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.collapsing_toolbar_store_detail;
      CollapsingToolbarLayout collapsingToolbarStoreDetail = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarStoreDetail == null) {
        break missingId;
      }

      // The root is taken as-is with no null check; the cast fails with ClassCastException if the
      // layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayoutStoreDetail = (CoordinatorLayout) rootView;

      // The image and linear layout lookups follow the same pattern; their order only matters for
      // which id is reported when several are missing.
      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_call;
      AppCompatImageView ivCall = (AppCompatImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_directions;
      AppCompatImageView ivDirections = (AppCompatImageView) rootView.findViewById(id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.iv_my_store;
      AppCompatImageView ivMyStore = (AppCompatImageView) rootView.findViewById(id);
      if (ivMyStore == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = (LinearLayout) rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_directions;
      LinearLayout llDirections = (LinearLayout) rootView.findViewById(id);
      if (llDirections == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.ll_title_store_detail;
      LinearLayout llTitleStoreDetail = (LinearLayout) rootView.findViewById(id);
      if (llTitleStoreDetail == null) {
        break missingId;
      }

      id = R.id.mv_store_detail;
      MapView mvStoreDetail = (MapView) rootView.findViewById(id);
      if (mvStoreDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_store_detail;
      Toolbar toolbarStoreDetail = (Toolbar) rootView.findViewById(id);
      if (toolbarStoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_available;
      AppCompatTextView tvAvailable = (AppCompatTextView) rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_timeframe;
      AppCompatTextView tvAvailableTimeframe = (AppCompatTextView) rootView.findViewById(id);
      if (tvAvailableTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_available_today_timeframe;
      AppCompatTextView tvAvailableTodayTimeframe = (AppCompatTextView) rootView.findViewById(id);
      if (tvAvailableTodayTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_city_state;
      AppCompatTextView tvCityState = (AppCompatTextView) rootView.findViewById(id);
      if (tvCityState == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = (AppCompatTextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_my_store;
      AppCompatTextView tvMyStore = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyStore == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_display_name;
      AppCompatTextView tvStoreDisplayName = (AppCompatTextView) rootView.findViewById(id);
      if (tvStoreDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_store_street_address;
      AppCompatTextView tvStoreStreetAddress = (AppCompatTextView) rootView.findViewById(id);
      if (tvStoreStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      AppCompatTextView tvUnavailable = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Last required view; once it is found, every local is non-null and the binding can be
      // built.
      id = com.pelvarel.mobileapp.universalapplication.R.id.view_text_protection;
      View viewTextProtection = rootView.findViewById(id);
      if (viewTextProtection == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root appears twice, as rootView and as
      // coordinatorLayoutStoreDetail.
      return new FragmentStoreDetailBinding((CoordinatorLayout) rootView, appbarStoreDetail,
          btnAddToCart, btnSetStore, btnShipToHome, btnShopStore, clCall, clDirections,
          clStoreDetailsButtons, collapsingToolbarStoreDetail, coordinatorLayoutStoreDetail,
          ivCall, ivDirections, ivMyStore, llCall, llDirections, llTitleStoreDetail, mvStoreDetail,
          toolbarStoreDetail, tvAvailable, tvAvailableTimeframe, tvAvailableTodayTimeframe,
          tvCityState, tvDistance, tvMyStore, tvPhoneNumber, tvStoreDisplayName,
          tvStoreStreetAddress, tvUnavailable, viewTextProtection);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
