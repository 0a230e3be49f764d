/*
 * Binds a loading placeholder card, a MaterialCardView that wraps a ShimmerFrameLayout and a set
 * of plain views standing in for an item's image, name, price, ship date and options, to typed
 * final fields. inflate inflates the layout unattached, adds it to a parent if asked, and
 * delegates to bind. bind checks eight children in a fixed order, takes the card from the root by
 * cast, and throws with the first missing child's resource name. Only the ShimmerFrameLayout and
 * the ConstraintLayout have specific types, so callers that drive the shimmer use that field
 * directly.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class CardViewLoadingShimmerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and most others here are typed as plain View. Through the binding they offer only
   * View methods, such as visibility and size, without a cast.
   */
  @NonNull
  public final View appcompatImageViewItemImage;

  @NonNull
  public final View appcompatTextViewExpectedShipDate;

  @NonNull
  public final View appcompatTextViewItemName;

  @NonNull
  public final View appcompatTextViewPrice;

  /**
   * This is the root card again, obtained by cast in bind, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final MaterialCardView cardViewShimmerRootCartItem;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final View linearLayoutUserChoice;

  /**
   * The only field typed as ShimmerFrameLayout. It is the view a caller would start or stop to
   * animate the placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View viewTextProtection;

  /**
   * There are ten positional arguments, several of them View. The order must match bind's call,
   * because swapping two View arguments still compiles.
   */
  private CardViewLoadingShimmerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View appcompatImageViewItemImage, @NonNull View appcompatTextViewExpectedShipDate,
      @NonNull View appcompatTextViewItemName, @NonNull View appcompatTextViewPrice,
      @NonNull MaterialCardView cardViewShimmerRootCartItem,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull View linearLayoutUserChoice,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View viewTextProtection) {
    this.rootView = rootView;
    this.appcompatImageViewItemImage = appcompatImageViewItemImage;
    this.appcompatTextViewExpectedShipDate = appcompatTextViewExpectedShipDate;
    this.appcompatTextViewItemName = appcompatTextViewItemName;
    this.appcompatTextViewPrice = appcompatTextViewPrice;
    this.cardViewShimmerRootCartItem = cardViewShimmerRootCartItem;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.linearLayoutUserChoice = linearLayoutUserChoice;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewTextProtection = viewTextProtection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewLoadingShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewLoadingShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the card itself. bind's cast to
    // MaterialCardView depends on that.
    View root = inflater.inflate(R.layout.card_view_loading_shimmer_item, parent, false);
    // Attaching requires a non-null parent. Calling with null and true fails at addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewLoadingShimmerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The image placeholder is checked first, so when every child is absent the error names
      // appcompat_image_view_item_image.
      id = R.id.appcompat_image_view_item_image;
      View appcompatImageViewItemImage = rootView.findViewById(id);
      if (appcompatImageViewItemImage == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_expected_ship_date;
      View appcompatTextViewExpectedShipDate = rootView.findViewById(id);
      if (appcompatTextViewExpectedShipDate == null) {
        break missingId;
      }

      id = R.id.appcompat_text_view_item_name;
      View appcompatTextViewItemName = rootView.findViewById(id);
      if (appcompatTextViewItemName == null) {
        break missingId;
      }

      // This id comes from a different generated R class. findViewById matches on the integer
      // alone.
      id = com.footaction.footaction.R.id.appcompat_text_view_price;
      View appcompatTextViewPrice = rootView.findViewById(id);
      if (appcompatTextViewPrice == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. If the root is not a MaterialCardView,
      // ClassCastException is raised before constraint_layout_root and the later ids are checked.
      MaterialCardView cardViewShimmerRootCartItem = (MaterialCardView) rootView;

      id = R.id.constraint_layout_root;
      ConstraintLayout constraintLayoutRoot = rootView.findViewById(id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.linear_layout_user_choice;
      View linearLayoutUserChoice = rootView.findViewById(id);
      if (linearLayoutUserChoice == null) {
        break missingId;
      }

      // Another id from the other generated R class. findViewById also matches the root itself, so
      // the root carrying this id would satisfy the lookup.
      id = com.footaction.footaction.R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Checked last. If only this view is missing, the message names view_text_protection.
      id = R.id.view_text_protection;
      View viewTextProtection = rootView.findViewById(id);
      if (viewTextProtection == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null and the cast has succeeded, so
      // every field of the new binding is set.
      return new CardViewLoadingShimmerItemBinding((MaterialCardView) rootView,
          appcompatImageViewItemImage, appcompatTextViewExpectedShipDate, appcompatTextViewItemName,
          appcompatTextViewPrice, cardViewShimmerRootCartItem, constraintLayoutRoot,
          linearLayoutUserChoice, shimmerViewContainer, viewTextProtection);
    }
    // id still holds the lookup that found nothing, and its full resource name is joined to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
