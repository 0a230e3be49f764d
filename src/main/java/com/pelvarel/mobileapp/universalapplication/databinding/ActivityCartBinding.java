/*
 * Wraps the cart activity layout: checkout buttons, message area, item list, error card and
 * several included sub-layouts. bind checks each required child in a fixed order under the given
 * root. It wraps the four included layouts in their own binding classes and stops at the first
 * missing id. Success yields one holder that never changes, whose public fields the activity reads
 * directly. Both inflate overloads feed bind, so every holder passes through the same checks.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar is the binding for the included app bar layout. appBarLayout below is a separate view
   * found under its own id.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnCheckout;

  @NonNull
  public final AppCompatImageButton btnCheckoutGooglePay;

  @NonNull
  public final AppCompatImageButton btnCheckoutPaypal;

  @NonNull
  public final AppCompatButton btnHeresWhy;

  @NonNull
  public final CardViewFlxCallOutBinding cardViewFlxCallOut;

  /**
   * Same object as getRoot(), obtained by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout clCartActivity;

  @NonNull
  public final ConstraintLayout clCheckout;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final LayoutPaymentOptionsBinding layoutPaymentOptions;

  @NonNull
  public final LinearLayout llMessageContainer;

  @NonNull
  public final RecyclerView recyclerViewCartItems;

  @NonNull
  public final NestedScrollView svCartMessageContainer;

  @NonNull
  public final AppCompatTextView tvOneOrMore;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Binding for the included empty-cart view. The view is looked up and wrapped like the other
   * included layouts.
   */
  @NonNull
  public final ViewEmptyCartBinding viewEmptyCart;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed its null check.
   */
  private ActivityCartBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnCheckout,
      @NonNull AppCompatImageButton btnCheckoutGooglePay,
      @NonNull AppCompatImageButton btnCheckoutPaypal, @NonNull AppCompatButton btnHeresWhy,
      @NonNull CardViewFlxCallOutBinding cardViewFlxCallOut,
      @NonNull ConstraintLayout clCartActivity, @NonNull ConstraintLayout clCheckout,
      @NonNull InfoCard infoCardError, @NonNull LayoutPaymentOptionsBinding layoutPaymentOptions,
      @NonNull LinearLayout llMessageContainer, @NonNull RecyclerView recyclerViewCartItems,
      @NonNull NestedScrollView svCartMessageContainer, @NonNull AppCompatTextView tvOneOrMore,
      @NonNull AppCompatTextView tvTermsOfUse, @NonNull ViewEmptyCartBinding viewEmptyCart) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnCheckout = btnCheckout;
    this.btnCheckoutGooglePay = btnCheckoutGooglePay;
    this.btnCheckoutPaypal = btnCheckoutPaypal;
    this.btnHeresWhy = btnHeresWhy;
    this.cardViewFlxCallOut = cardViewFlxCallOut;
    this.clCartActivity = clCartActivity;
    this.clCheckout = clCheckout;
    this.infoCardError = infoCardError;
    this.layoutPaymentOptions = layoutPaymentOptions;
    this.llMessageContainer = llMessageContainer;
    this.recyclerViewCartItems = recyclerViewCartItems;
    this.svCartMessageContainer = svCartMessageContainer;
    this.tvOneOrMore = tvOneOrMore;
    this.tvTermsOfUse = tvTermsOfUse;
    this.viewEmptyCart = viewEmptyCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind casts. Passing true with
    // a null parent would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run top to bottom, each assigning id before its lookup. If several views are
    // absent, the first one in this sequence is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found. A later missing view therefore
      // discards the nested bindings already built along with everything else.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // The ids come from two R classes, the application module's and the imported one. Each is
      // resolved by findViewById against the same root and its descendants.
      id = com.footaction.footaction.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_checkout;
      AppCompatButton btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_checkout_google_pay;
      AppCompatImageButton btnCheckoutGooglePay = rootView.findViewById(id);
      if (btnCheckoutGooglePay == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_checkout_paypal;
      AppCompatImageButton btnCheckoutPaypal = rootView.findViewById(id);
      if (btnCheckoutPaypal == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.btn_heres_why;
      AppCompatButton btnHeresWhy = rootView.findViewById(id);
      if (btnHeresWhy == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.card_view_flx_call_out;
      View cardViewFlxCallOut = rootView.findViewById(id);
      if (cardViewFlxCallOut == null) {
        break missingId;
      }
      CardViewFlxCallOutBinding binding_cardViewFlxCallOut = CardViewFlxCallOutBinding.bind(cardViewFlxCallOut);

      // No lookup is needed here: the root itself is the cart ConstraintLayout, and a different
      // root type throws ClassCastException at this point, after the earlier views have been
      // checked.
      ConstraintLayout clCartActivity = (ConstraintLayout) rootView;

      id = com.footaction.footaction.R.id.cl_checkout;
      ConstraintLayout clCheckout = rootView.findViewById(id);
      if (clCheckout == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.layout_payment_options;
      View layoutPaymentOptions = rootView.findViewById(id);
      if (layoutPaymentOptions == null) {
        break missingId;
      }
      LayoutPaymentOptionsBinding binding_layoutPaymentOptions = LayoutPaymentOptionsBinding.bind(layoutPaymentOptions);

      id = R.id.ll_message_container;
      LinearLayout llMessageContainer = rootView.findViewById(id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.recycler_view_cart_items;
      RecyclerView recyclerViewCartItems = rootView.findViewById(id);
      if (recyclerViewCartItems == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.sv_cart_message_container;
      NestedScrollView svCartMessageContainer = rootView.findViewById(id);
      if (svCartMessageContainer == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_one_or_more;
      AppCompatTextView tvOneOrMore = rootView.findViewById(id);
      if (tvOneOrMore == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_terms_of_use;
      AppCompatTextView tvTermsOfUse = rootView.findViewById(id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.view_empty_cart;
      View viewEmptyCart = rootView.findViewById(id);
      if (viewEmptyCart == null) {
        break missingId;
      }
      ViewEmptyCartBinding binding_viewEmptyCart = ViewEmptyCartBinding.bind(viewEmptyCart);

      // The root is cast again for the private rootView field, so rootView and clCartActivity hold
      // the same object.
      return new ActivityCartBinding((ConstraintLayout) rootView, binding_appBar, appBarLayout,
          btnCheckout, btnCheckoutGooglePay, btnCheckoutPaypal, btnHeresWhy,
          binding_cardViewFlxCallOut, clCartActivity, clCheckout, infoCardError,
          binding_layoutPaymentOptions, llMessageContainer, recyclerViewCartItems,
          svCartMessageContainer, tvOneOrMore, tvTermsOfUse, binding_viewEmptyCart);
    }
    // For example, if every view up to tv_one_or_more is found but tv_terms_of_use is missing, id
    // still holds tv_terms_of_use. The exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
