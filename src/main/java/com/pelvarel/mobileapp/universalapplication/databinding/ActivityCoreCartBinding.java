/*
 * Wraps the cart screen's inflated view tree in an object whose final fields hold each required
 * child view or nested binding, so callers reach views without repeated lookups. Either inflate
 * overload loads the layout and hands the root to bind. Bind looks up every id in a fixed order,
 * wraps included sub-layouts in their own binding classes, and passes the results to the private
 * constructor. If any lookup returns null, bind stops at that id and throws with its resource
 * name, so a returned instance never holds a null field.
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

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCoreCartBinding {
  /**
   * The inflated root, exposed only through getRoot and getRoot_2; it is the same object as
   * clCartCoreActivity.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included app bar layout rather than the raw view; its own bind ran
   * against the view found under the app bar id.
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
   * Not found by id: bind assigns the root itself here, so this aliases rootView.
   */
  @NonNull
  public final ConstraintLayout clCartCoreActivity;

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

  @NonNull
  public final ViewEmptyCartBinding viewEmptyCart;

  /**
   * Only bind calls this, after every lookup has succeeded; it only stores references, so the
   * parameter order has no effect on the order of lookups.
   */
  private ActivityCoreCartBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnCheckout,
      @NonNull AppCompatImageButton btnCheckoutGooglePay,
      @NonNull AppCompatImageButton btnCheckoutPaypal, @NonNull AppCompatButton btnHeresWhy,
      @NonNull CardViewFlxCallOutBinding cardViewFlxCallOut,
      @NonNull ConstraintLayout clCartCoreActivity, @NonNull ConstraintLayout clCheckout,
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
    this.clCartCoreActivity = clCartCoreActivity;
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

  /**
   * Returns the root typed as a plain View; getRoot_2 returns the same object typed as a
   * ConstraintLayout.
   */
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until something adds it to
   * one.
   */
  @NonNull
  public static ActivityCoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach the view itself; when attachToParent is true the root is
   * added here with addView, so parent must then be non-null. Passing parent still lets the
   * inflater build layout params that suit that container.
   */
  @NonNull
  public static ActivityCoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the cart layout. For example, if the terms-of-use text view is
   * absent, id still holds its id when the block breaks, so the thrown message names that view and
   * no binding is returned.
   */
  @NonNull
  public static ActivityCoreCartBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a run in which
    // every lookup succeeds reaches the return inside it.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = rootView.findViewById(id);
      // The app bar test is inverted compared with the later checks: a null result skips the whole
      // block, which leaves id at the app bar id for the error message.
      if (appBar != null) {
        AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
        // From here most ids come from the fully qualified R class, while the layout, the app bar
        // id and the message container id use the imported one; each id must name a view inside
        // this layout or the lookup fails.
        id = com.footaction.footaction.R.id.app_bar_layout;
        // A view found under an id but of another class fails at this cast with
        // ClassCastException, not with the missing-view exception.
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.btn_checkout;
        AppCompatButton btnCheckout = (AppCompatButton) rootView.findViewById(id);
        if (btnCheckout == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.btn_checkout_google_pay;
        AppCompatImageButton btnCheckoutGooglePay = (AppCompatImageButton) rootView.findViewById(id);
        if (btnCheckoutGooglePay == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.btn_checkout_paypal;
        AppCompatImageButton btnCheckoutPaypal = (AppCompatImageButton) rootView.findViewById(id);
        if (btnCheckoutPaypal == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.btn_heres_why;
        AppCompatButton btnHeresWhy = (AppCompatButton) rootView.findViewById(id);
        if (btnHeresWhy == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.card_view_flx_call_out;
        View cardViewFlxCallOut = rootView.findViewById(id);
        if (cardViewFlxCallOut == null) {
          break missingId;
        }
        // The included card is wrapped only after its null check; its own bind may throw in turn
        // if views inside it are missing.
        CardViewFlxCallOutBinding binding_cardViewFlxCallOut = CardViewFlxCallOutBinding.bind(cardViewFlxCallOut);

        // The root is cast rather than searched, so a root that is not a ConstraintLayout fails
        // here with ClassCastException.
        ConstraintLayout clCartCoreActivity = (ConstraintLayout) rootView;

        id = com.footaction.footaction.R.id.cl_checkout;
        ConstraintLayout clCheckout = (ConstraintLayout) rootView.findViewById(id);
        if (clCheckout == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.info_card_error;
        InfoCard infoCardError = (InfoCard) rootView.findViewById(id);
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
        LinearLayout llMessageContainer = (LinearLayout) rootView.findViewById(id);
        if (llMessageContainer == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.recycler_view_cart_items;
        RecyclerView recyclerViewCartItems = (RecyclerView) rootView.findViewById(id);
        if (recyclerViewCartItems == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.sv_cart_message_container;
        NestedScrollView svCartMessageContainer = (NestedScrollView) rootView.findViewById(id);
        if (svCartMessageContainer == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.tv_one_or_more;
        AppCompatTextView tvOneOrMore = (AppCompatTextView) rootView.findViewById(id);
        if (tvOneOrMore == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.tv_terms_of_use;
        AppCompatTextView tvTermsOfUse = (AppCompatTextView) rootView.findViewById(id);
        if (tvTermsOfUse == null) {
          break missingId;
        }

        id = com.footaction.footaction.R.id.view_empty_cart;
        View viewEmptyCart = rootView.findViewById(id);
        if (viewEmptyCart == null) {
          break missingId;
        }
        ViewEmptyCartBinding binding_viewEmptyCart = ViewEmptyCartBinding.bind(viewEmptyCart);

        // The root is cast again for the rootView field, so rootView and clCartCoreActivity end up
        // as the same object.
        return new ActivityCoreCartBinding((ConstraintLayout) rootView, binding_appBar, appBarLayout,
            btnCheckout, btnCheckoutGooglePay, btnCheckoutPaypal, btnHeresWhy,
            binding_cardViewFlxCallOut, clCartCoreActivity, clCheckout, infoCardError,
            binding_layoutPaymentOptions, llMessageContainer, recyclerViewCartItems,
            svCartMessageContainer, tvOneOrMore, tvTermsOfUse, binding_viewEmptyCart);
      }
    }
    // Reached by a break or by a missing app bar; getResourceName turns the last id tried into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
