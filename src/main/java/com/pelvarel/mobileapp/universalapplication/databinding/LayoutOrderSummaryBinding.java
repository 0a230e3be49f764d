/*
 * Holds direct references to the views of the order summary layout, so callers can read and update
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * and then delegates to bind, or from bind on a view tree that already exists. bind looks up each
 * required child by id in a fixed order. It then returns a fully populated holder, or throws
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor, so the binding keeps no other state.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutOrderSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very same object as
   * constraintLayoutOrderSummaryItem, because bind takes both from the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutOrderSummaryCard;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOrderSummaryItem;

  @NonNull
  public final MaterialCardView cvOrderSummary;

  @NonNull
  public final View divider;

  /**
   * Its id is read from a fully qualified R class rather than the imported one, as are several of
   * the value text views below; the lookup only compares integers, so that value must match the id
   * set on the view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewPaymentContainer;

  @NonNull
  public final AppCompatTextView tvOrderSummary;

  @NonNull
  public final AppCompatTextView tvProductDiscounts;

  @NonNull
  public final AppCompatTextView tvProductDiscountsValue;

  @NonNull
  public final AppCompatTextView tvProductGiftCards;

  @NonNull
  public final AppCompatTextView tvProductGiftCardsValue;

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

  /**
   * Private, so instances come only through bind, which checks that every argument is non-null
   * before calling it.
   */
  private LayoutOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutOrderSummaryCard,
      @NonNull ConstraintLayout constraintLayoutOrderSummaryItem,
      @NonNull MaterialCardView cvOrderSummary, @NonNull View divider,
      @NonNull ShimmerFrameLayout shimmerViewPaymentContainer,
      @NonNull AppCompatTextView tvOrderSummary, @NonNull AppCompatTextView tvProductDiscounts,
      @NonNull AppCompatTextView tvProductDiscountsValue,
      @NonNull AppCompatTextView tvProductGiftCards,
      @NonNull AppCompatTextView tvProductGiftCardsValue,
      @NonNull AppCompatTextView tvProductShippingHandling,
      @NonNull AppCompatTextView tvProductShippingHandlingValue,
      @NonNull AppCompatTextView tvProductSubTotal,
      @NonNull AppCompatTextView tvProductSubTotalValue,
      @NonNull AppCompatTextView tvProductTax, @NonNull AppCompatTextView tvProductTaxValue,
      @NonNull AppCompatTextView tvProductTotal,
      @NonNull AppCompatTextView tvProductTotalValue) {
    this.rootView = rootView;
    this.constraintLayoutOrderSummaryCard = constraintLayoutOrderSummaryCard;
    this.constraintLayoutOrderSummaryItem = constraintLayoutOrderSummaryItem;
    this.cvOrderSummary = cvOrderSummary;
    this.divider = divider;
    this.shimmerViewPaymentContainer = shimmerViewPaymentContainer;
    this.tvOrderSummary = tvOrderSummary;
    this.tvProductDiscounts = tvProductDiscounts;
    this.tvProductDiscountsValue = tvProductDiscountsValue;
    this.tvProductGiftCards = tvProductGiftCards;
    this.tvProductGiftCardsValue = tvProductGiftCardsValue;
    this.tvProductShippingHandling = tvProductShippingHandling;
    this.tvProductShippingHandlingValue = tvProductShippingHandlingValue;
    this.tvProductSubTotal = tvProductSubTotal;
    this.tvProductSubTotalValue = tvProductSubTotalValue;
    this.tvProductTax = tvProductTax;
    this.tvProductTaxValue = tvProductTaxValue;
    this.tvProductTotal = tvProductTotal;
    this.tvProductTotalValue = tvProductTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is then
   * added with parent.addView.
   */
  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, while a non-null parent is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.layout_order_summary, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout root, which bind needs because
      // it casts that view to ConstraintLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path; id always holds
    // the id of the last lookup tried, so after a break it names the missing view.
    missingId: {
      id = R.id.constraint_layout_order_summary_card;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id is repeated in the tree, the first view found is the one bound.
      ConstraintLayout constraintLayoutOrderSummaryCard = rootView.findViewById(id);
      if (constraintLayoutOrderSummaryCard == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, after only the card lookup has run.
      ConstraintLayout constraintLayoutOrderSummaryItem = (ConstraintLayout) rootView;

      id = R.id.cv_order_summary;
      MaterialCardView cvOrderSummary = rootView.findViewById(id);
      if (cvOrderSummary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.shimmer_view_payment_container;
      ShimmerFrameLayout shimmerViewPaymentContainer = rootView.findViewById(id);
      if (shimmerViewPaymentContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_summary;
      AppCompatTextView tvOrderSummary = rootView.findViewById(id);
      if (tvOrderSummary == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so the first and third arguments are one object.
      return new LayoutOrderSummaryBinding((ConstraintLayout) rootView,
          constraintLayoutOrderSummaryCard, constraintLayoutOrderSummaryItem, cvOrderSummary,
          divider, shimmerViewPaymentContainer, tvOrderSummary, tvProductDiscounts,
          tvProductDiscountsValue, tvProductGiftCards, tvProductGiftCardsValue,
          tvProductShippingHandling, tvProductShippingHandlingValue, tvProductSubTotal,
          tvProductSubTotalValue, tvProductTax, tvProductTaxValue, tvProductTotal,
          tvProductTotalValue);
    }
    // Example: if the layout lacks the divider id, the block exits with id equal to R.id.divider
    // and the message ends with its full resource name in package:type/entry form; getResourceName
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing a required view fails once, at bind time, rather than
    // handing out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
