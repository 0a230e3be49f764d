/*
 * Binds the order-details layout to typed view references. inflate turns the
 * fragment_my_order_details layout into a view tree and passes its root to bind, which finds each
 * required child by id and hands them all to the private constructor. The result exposes every
 * view as a public final field plus getRoot, so callers reach views without repeated findViewById
 * calls. bind is all-or-nothing: the first id it cannot find stops the search and throws a
 * NullPointerException naming that id, so no instance is ever built with a null field. Beyond
 * these references the class keeps no state and does no work after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.NestedScrollViewFL;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMyOrderDetailsBinding {
  /**
   * Top-level view of the layout, handed back by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one; otherwise the cast throws
   * ClassCastException partway through bind, after the first seven lookups have already run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeGuidelines;

  @NonNull
  public final AppCompatButton btnStartReturnExchange;

  @NonNull
  public final ConstraintLayout clBillingAddress;

  @NonNull
  public final ConstraintLayout clGiftCardPayment;

  @NonNull
  public final ConstraintLayout clMyOrdersReturn;

  @NonNull
  public final ConstraintLayout clOrderDetailsBilling;

  @NonNull
  public final ConstraintLayout clOrderDetailsBillingInformation;

  /**
   * Not found by id. bind fills it with the root view itself, so this field, rootView and
   * getRoot() all refer to the same object.
   */
  @NonNull
  public final ConstraintLayout clOrderDetailsFragment;

  @NonNull
  public final ConstraintLayout clOrderDetailsPayment;

  @NonNull
  public final ConstraintLayout clOrderSummaryItem;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final MaterialCardView cvBillingAddress;

  @NonNull
  public final MaterialCardView cvCardPayment;

  @NonNull
  public final MaterialCardView cvGiftCardPayment;

  /**
   * Declared as a plain View, so whatever view class carries this id in the layout satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCardTypeIcon;

  @NonNull
  public final AppCompatImageView ivGiftCardIcon;

  @NonNull
  public final RecyclerView rvMyOrdersDetails;

  /**
   * Typed as the custom NestedScrollViewFL widget. If the view with this id in the layout is of
   * another class, assigning the findViewById result throws ClassCastException in bind instead of
   * taking the missing-view path.
   */
  @NonNull
  public final NestedScrollViewFL svOrderDetailsFragment;

  @NonNull
  public final AppCompatTextView tvBillingAddress;

  @NonNull
  public final AppCompatTextView tvBillingInfoAddressCity;

  @NonNull
  public final AppCompatTextView tvBillingInfoAddressLine;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderNumberAndTotal;

  @NonNull
  public final AppCompatTextView tvOrderSummary;

  @NonNull
  public final AppCompatTextView tvPaymentCardNumberType;

  @NonNull
  public final AppCompatTextView tvPaymentGiftCard;

  @NonNull
  public final AppCompatTextView tvPaymentInformation;

  @NonNull
  public final AppCompatTextView tvProductDiscounts;

  @NonNull
  public final AppCompatTextView tvProductDiscountsValue;

  @NonNull
  public final AppCompatTextView tvProductGiftCards;

  @NonNull
  public final AppCompatTextView tvProductGiftCardsValue;

  @NonNull
  public final AppCompatTextView tvProductItems;

  @NonNull
  public final AppCompatTextView tvProductShippingHandling;

  @NonNull
  public final AppCompatTextView tvProductShippingHandlingValue;

  @NonNull
  public final AppCompatTextView tvProductSubTotal;

  @NonNull
  public final AppCompatTextView tvProductSubTotalValue;

  @NonNull
  public final AppCompatTextView tvProductTax;

  @NonNull
  public final AppCompatTextView tvProductTaxValue;

  @NonNull
  public final AppCompatTextView tvProductTotal;

  @NonNull
  public final AppCompatTextView tvProductTotalValue;

  @NonNull
  public final AppCompatTextView tvReturnsTitle;

  private FragmentMyOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSeeGuidelines, @NonNull AppCompatButton btnStartReturnExchange,
      @NonNull ConstraintLayout clBillingAddress, @NonNull ConstraintLayout clGiftCardPayment,
      @NonNull ConstraintLayout clMyOrdersReturn, @NonNull ConstraintLayout clOrderDetailsBilling,
      @NonNull ConstraintLayout clOrderDetailsBillingInformation,
      @NonNull ConstraintLayout clOrderDetailsFragment, @NonNull ConstraintLayout clOrderDetailsPayment,
      @NonNull ConstraintLayout clOrderSummaryItem, @NonNull ConstraintLayout clPayment,
      @NonNull MaterialCardView cvBillingAddress, @NonNull MaterialCardView cvCardPayment,
      @NonNull MaterialCardView cvGiftCardPayment, @NonNull View divider,
      @NonNull AppCompatImageView ivCardTypeIcon, @NonNull AppCompatImageView ivGiftCardIcon,
      @NonNull RecyclerView rvMyOrdersDetails, @NonNull NestedScrollViewFL svOrderDetailsFragment,
      @NonNull AppCompatTextView tvBillingAddress,
      @NonNull AppCompatTextView tvBillingInfoAddressCity,
      @NonNull AppCompatTextView tvBillingInfoAddressLine, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderNumberAndTotal,
      @NonNull AppCompatTextView tvOrderSummary,
      @NonNull AppCompatTextView tvPaymentCardNumberType,
      @NonNull AppCompatTextView tvPaymentGiftCard,
      @NonNull AppCompatTextView tvPaymentInformation,
      @NonNull AppCompatTextView tvProductDiscounts,
      @NonNull AppCompatTextView tvProductDiscountsValue,
      @NonNull AppCompatTextView tvProductGiftCards,
      @NonNull AppCompatTextView tvProductGiftCardsValue, @NonNull AppCompatTextView tvProductItems,
      @NonNull AppCompatTextView tvProductShippingHandling,
      @NonNull AppCompatTextView tvProductShippingHandlingValue,
      @NonNull AppCompatTextView tvProductSubTotal, @NonNull AppCompatTextView tvProductSubTotalValue,
      @NonNull AppCompatTextView tvProductTax, @NonNull AppCompatTextView tvProductTaxValue,
      @NonNull AppCompatTextView tvProductTotal, @NonNull AppCompatTextView tvProductTotalValue,
      @NonNull AppCompatTextView tvReturnsTitle) {
    this.rootView = rootView;
    this.btnSeeGuidelines = btnSeeGuidelines;
    this.btnStartReturnExchange = btnStartReturnExchange;
    this.clBillingAddress = clBillingAddress;
    this.clGiftCardPayment = clGiftCardPayment;
    this.clMyOrdersReturn = clMyOrdersReturn;
    this.clOrderDetailsBilling = clOrderDetailsBilling;
    this.clOrderDetailsBillingInformation = clOrderDetailsBillingInformation;
    this.clOrderDetailsFragment = clOrderDetailsFragment;
    this.clOrderDetailsPayment = clOrderDetailsPayment;
    this.clOrderSummaryItem = clOrderSummaryItem;
    this.clPayment = clPayment;
    this.cvBillingAddress = cvBillingAddress;
    this.cvCardPayment = cvCardPayment;
    this.cvGiftCardPayment = cvGiftCardPayment;
    this.divider = divider;
    this.ivCardTypeIcon = ivCardTypeIcon;
    this.ivGiftCardIcon = ivGiftCardIcon;
    this.rvMyOrdersDetails = rvMyOrdersDetails;
    this.svOrderDetailsFragment = svOrderDetailsFragment;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingInfoAddressCity = tvBillingInfoAddressCity;
    this.tvBillingInfoAddressLine = tvBillingInfoAddressLine;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumberAndTotal = tvOrderNumberAndTotal;
    this.tvOrderSummary = tvOrderSummary;
    this.tvPaymentCardNumberType = tvPaymentCardNumberType;
    this.tvPaymentGiftCard = tvPaymentGiftCard;
    this.tvPaymentInformation = tvPaymentInformation;
    this.tvProductDiscounts = tvProductDiscounts;
    this.tvProductDiscountsValue = tvProductDiscountsValue;
    this.tvProductGiftCards = tvProductGiftCards;
    this.tvProductGiftCardsValue = tvProductGiftCardsValue;
    this.tvProductItems = tvProductItems;
    this.tvProductShippingHandling = tvProductShippingHandling;
    this.tvProductShippingHandlingValue = tvProductShippingHandlingValue;
    this.tvProductSubTotal = tvProductSubTotal;
    this.tvProductSubTotalValue = tvProductSubTotalValue;
    this.tvProductTax = tvProductTax;
    this.tvProductTaxValue = tvProductTaxValue;
    this.tvProductTotal = tvProductTotal;
    this.tvProductTotalValue = tvProductTotalValue;
    this.tvReturnsTitle = tvReturnsTitle;
  }

  /**
   * Returns the same view object that bind received, already cast to ConstraintLayout. Callers
   * that inflated through inflate(inflater, parent, true) get a view that is already in parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent, then binds. When attachToParent is true,
   * parent must be non-null, or the addView call below throws NullPointerException. Any missing
   * view surfaces as bind's exception after the tree has already been inflated and possibly
   * attached.
   */
  @NonNull
  public static FragmentMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. When
    // parent is non-null, the inflater still uses it to build layout params suited to that
    // container type.
    View root = inflater.inflate(R.layout.fragment_my_order_details, parent, false);
    // Attaching is done here by hand, after inflation. This keeps root as the layout's own root
    // view, which is what bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind. Any missing view surfaces as bind's NullPointerException,
    // which reaches the caller of inflate.
    return bind(root);
  }

  /**
   * Looks up every view the class exposes under the given root and builds the binding, or throws
   * if any one is absent. The lookups run in a fixed order, and the first null ends the search, so
   * only that view's id is reported. It works on any view whose tree holds these ids, not only one
   * freshly inflated here.
   */
  @NonNull
  public static FragmentMyOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left normally only through the return at its end. Every failed lookup
    // breaks out with id still holding the id that failed, so the code after the block runs only
    // when a view was missing.
    missingId: {
      id = R.id.btn_see_guidelines;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // the declared type on assignment. A view with the right id but an incompatible class
      // therefore throws ClassCastException rather than breaking out of the block.
      AppCompatButton btnSeeGuidelines = rootView.findViewById(id);
      if (btnSeeGuidelines == null) {
        break missingId;
      }

      id = R.id.btn_start_return_exchange;
      AppCompatButton btnStartReturnExchange = rootView.findViewById(id);
      if (btnStartReturnExchange == null) {
        break missingId;
      }

      id = R.id.cl_billing_address;
      ConstraintLayout clBillingAddress = rootView.findViewById(id);
      if (clBillingAddress == null) {
        break missingId;
      }

      id = R.id.cl_gift_card_payment;
      ConstraintLayout clGiftCardPayment = rootView.findViewById(id);
      if (clGiftCardPayment == null) {
        break missingId;
      }

      id = R.id.cl_my_orders_return;
      ConstraintLayout clMyOrdersReturn = rootView.findViewById(id);
      if (clMyOrdersReturn == null) {
        break missingId;
      }

      id = R.id.cl_order_details_billing;
      ConstraintLayout clOrderDetailsBilling = rootView.findViewById(id);
      if (clOrderDetailsBilling == null) {
        break missingId;
      }

      id = R.id.cl_order_details_billing_information;
      ConstraintLayout clOrderDetailsBillingInformation = rootView.findViewById(id);
      if (clOrderDetailsBillingInformation == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root itself. This cast, not the one in
      // the return, is where a root of another class first fails.
      ConstraintLayout clOrderDetailsFragment = (ConstraintLayout) rootView;

      id = R.id.cl_order_details_payment;
      ConstraintLayout clOrderDetailsPayment = rootView.findViewById(id);
      if (clOrderDetailsPayment == null) {
        break missingId;
      }

      id = R.id.cl_order_summary_item;
      ConstraintLayout clOrderSummaryItem = rootView.findViewById(id);
      if (clOrderSummaryItem == null) {
        break missingId;
      }

      id = R.id.cl_payment;
      ConstraintLayout clPayment = rootView.findViewById(id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.cv_billing_address;
      MaterialCardView cvBillingAddress = rootView.findViewById(id);
      if (cvBillingAddress == null) {
        break missingId;
      }

      id = R.id.cv_card_payment;
      MaterialCardView cvCardPayment = rootView.findViewById(id);
      if (cvCardPayment == null) {
        break missingId;
      }

      id = R.id.cv_gift_card_payment;
      MaterialCardView cvGiftCardPayment = rootView.findViewById(id);
      if (cvGiftCardPayment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.iv_card_type_icon;
      AppCompatImageView ivCardTypeIcon = rootView.findViewById(id);
      if (ivCardTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_card_icon;
      AppCompatImageView ivGiftCardIcon = rootView.findViewById(id);
      if (ivGiftCardIcon == null) {
        break missingId;
      }

      id = R.id.rv_my_orders_details;
      RecyclerView rvMyOrdersDetails = rootView.findViewById(id);
      if (rvMyOrdersDetails == null) {
        break missingId;
      }

      id = R.id.sv_order_details_fragment;
      NestedScrollViewFL svOrderDetailsFragment = rootView.findViewById(id);
      if (svOrderDetailsFragment == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      AppCompatTextView tvBillingAddress = rootView.findViewById(id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_info_address_city;
      AppCompatTextView tvBillingInfoAddressCity = rootView.findViewById(id);
      if (tvBillingInfoAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_billing_info_address_line;
      AppCompatTextView tvBillingInfoAddressLine = rootView.findViewById(id);
      if (tvBillingInfoAddressLine == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      AppCompatTextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number_and_total;
      AppCompatTextView tvOrderNumberAndTotal = rootView.findViewById(id);
      if (tvOrderNumberAndTotal == null) {
        break missingId;
      }

      id = R.id.tv_order_summary;
      AppCompatTextView tvOrderSummary = rootView.findViewById(id);
      if (tvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tv_payment_card_number_type;
      AppCompatTextView tvPaymentCardNumberType = rootView.findViewById(id);
      if (tvPaymentCardNumberType == null) {
        break missingId;
      }

      id = R.id.tv_payment_gift_card;
      AppCompatTextView tvPaymentGiftCard = rootView.findViewById(id);
      if (tvPaymentGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_payment_information;
      AppCompatTextView tvPaymentInformation = rootView.findViewById(id);
      if (tvPaymentInformation == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_discounts;
      AppCompatTextView tvProductDiscounts = rootView.findViewById(id);
      if (tvProductDiscounts == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_discounts_value;
      AppCompatTextView tvProductDiscountsValue = rootView.findViewById(id);
      if (tvProductDiscountsValue == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_gift_cards;
      AppCompatTextView tvProductGiftCards = rootView.findViewById(id);
      if (tvProductGiftCards == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_gift_cards_value;
      AppCompatTextView tvProductGiftCardsValue = rootView.findViewById(id);
      if (tvProductGiftCardsValue == null) {
        break missingId;
      }

      id = R.id.tv_product_items;
      AppCompatTextView tvProductItems = rootView.findViewById(id);
      if (tvProductItems == null) {
        break missingId;
      }

      id = R.id.tv_product_shipping_handling;
      AppCompatTextView tvProductShippingHandling = rootView.findViewById(id);
      if (tvProductShippingHandling == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_shipping_handling_value;
      AppCompatTextView tvProductShippingHandlingValue = rootView.findViewById(id);
      if (tvProductShippingHandlingValue == null) {
        break missingId;
      }

      id = R.id.tv_product_sub_total;
      AppCompatTextView tvProductSubTotal = rootView.findViewById(id);
      if (tvProductSubTotal == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_sub_total_value;
      AppCompatTextView tvProductSubTotalValue = rootView.findViewById(id);
      if (tvProductSubTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_product_tax;
      AppCompatTextView tvProductTax = rootView.findViewById(id);
      if (tvProductTax == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_tax_value;
      AppCompatTextView tvProductTaxValue = rootView.findViewById(id);
      if (tvProductTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_product_total;
      AppCompatTextView tvProductTotal = rootView.findViewById(id);
      if (tvProductTotal == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_product_total_value;
      AppCompatTextView tvProductTotalValue = rootView.findViewById(id);
      if (tvProductTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_returns_title;
      AppCompatTextView tvReturnsTitle = rootView.findViewById(id);
      if (tvReturnsTitle == null) {
        break missingId;
      }

      // Reached only when all 41 id lookups succeeded. The root is passed twice, once as rootView
      // and once as clOrderDetailsFragment, so both fields end up holding the same object.
      return new FragmentMyOrderDetailsBinding((ConstraintLayout) rootView, btnSeeGuidelines,
          btnStartReturnExchange, clBillingAddress, clGiftCardPayment, clMyOrdersReturn,
          clOrderDetailsBilling, clOrderDetailsBillingInformation, clOrderDetailsFragment,
          clOrderDetailsPayment, clOrderSummaryItem, clPayment, cvBillingAddress, cvCardPayment,
          cvGiftCardPayment, divider, ivCardTypeIcon, ivGiftCardIcon, rvMyOrdersDetails,
          svOrderDetailsFragment, tvBillingAddress, tvBillingInfoAddressCity,
          tvBillingInfoAddressLine, tvOrderDate, tvOrderNumberAndTotal, tvOrderSummary,
          tvPaymentCardNumberType, tvPaymentGiftCard, tvPaymentInformation, tvProductDiscounts,
          tvProductDiscountsValue, tvProductGiftCards, tvProductGiftCardsValue, tvProductItems,
          tvProductShippingHandling, tvProductShippingHandlingValue, tvProductSubTotal,
          tvProductSubTotalValue, tvProductTax, tvProductTaxValue, tvProductTotal,
          tvProductTotalValue, tvReturnsTitle);
    }
    // id still holds the first id that came back null, and getResourceName turns it into a
    // package:type/entry string for the message. For example, if tv_order_date is absent, the 21
    // lookups before it succeed, none after it run, and the message ends in id/tv_order_date.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not forced to catch it.
    // Only the first missing id appears in the message, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
